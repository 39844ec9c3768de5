/*
 * Holds the plan card as five text fields with no logic of its own; any test on type is left to
 * callers.
 */
package com.brivolix.lhjs.model.entity;

/**
 * The recovery plan card: type "default" invites to a plan, "custom" is the user's plan.
 */
public class RecoveryNoUsePlayBean {
    /**
     * A string, so the checks against "default" or "custom" are text comparisons, and null matches
     * neither.
     */
    private String type;
    private String image;
    private String title;
    /**
     * The count is text, not a number, and must be parsed before any arithmetic.
     */
    private String count;
    private String programmeId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getProgrammeId() {
        return programmeId;
    }

    public void setProgrammeId(String programmeId) {
        this.programmeId = programmeId;
    }
}
