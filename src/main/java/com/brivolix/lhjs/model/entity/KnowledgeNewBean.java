/*
 * Holds one article row: an int id, display strings, a count kept as text, the resource link and
 * two boolean flags. The flags are primitives, so an article whose flags were never set reads as
 * not read and not updated today.
 */
package com.brivolix.lhjs.model.entity;

/**
 * An article of the knowledge list. read and todayUpdate mark a new article not yet read.
 */
public class KnowledgeNewBean {
    /**
     * id is an int here while the video and audio beans use String ids, so ids from different
     * lists are not directly comparable.
     */
    private int id;
    private String title;
    private String icon;
    private String doctorName;
    /**
     * count is a String, unlike the int count of the video and audio beans, so it cannot be summed
     * or compared numerically without parsing.
     */
    private String count;
    private String resourceUrl;
    private boolean read;
    private boolean todayUpdate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isTodayUpdate() {
        return todayUpdate;
    }

    public void setTodayUpdate(boolean todayUpdate) {
        this.todayUpdate = todayUpdate;
    }
}
