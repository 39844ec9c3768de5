/*
 * Holds one audio row: the same fields as the video bean minus icon, plus four strings about the
 * speaking doctor. The only image field is doctorIcon.
 */
package com.brivolix.lhjs.model.entity;

/**
 * An audio of the knowledge list. resourceLen is the play time as text.
 */
public class KnowledgeVoiceBean {
    private String id;
    private String title;
    private String type;
    private String h5Url;
    /**
     * resourceLen is kept as text and not converted to a duration.
     */
    private String resourceLen;
    /**
     * count is a primitive int that reads 0 when unset.
     */
    private int count;
    /**
     * The doctor fields sit flat on the item, not in a nested object, so each audio carries its
     * own copy of the doctor's name, title, department and icon, and nothing keeps them in step
     * across items.
     */
    private String doctorName;
    private String doctorTitle;
    private String doctorDepartment;
    private String doctorIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getResourceLen() {
        return resourceLen;
    }

    public void setResourceLen(String resourceLen) {
        this.resourceLen = resourceLen;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getDoctorIcon() {
        return doctorIcon;
    }

    public void setDoctorIcon(String doctorIcon) {
        this.doctorIcon = doctorIcon;
    }
}
