/*
 * Holds one video row with a String id, display strings, the h5Url page, play time text and an int
 * count. Only count is numeric; resourceLen is not converted to a duration here.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A video of the knowledge list. resourceLen is the play time as text.
 */
public class KnowledgeVideoBean {
    private String id;
    private String title;
    /**
     * type is free text and is not checked against the kind of item this class holds.
     */
    private String type;
    private String icon;
    private String h5Url;
    private String resourceLen;
    /**
     * count is a primitive int, so an unset count reads as 0.
     */
    private int count;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
}
