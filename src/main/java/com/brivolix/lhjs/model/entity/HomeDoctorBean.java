/*
 * Holds one search hit as four strings: id, title, a type string and the h5Url page address.
 * Nothing parses type, so callers branch on its raw text.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A knowledge resource (article, audio or video) found by a search.
 */
public class HomeDoctorBean {
    private String id;
    private String title;
    private String type;
    private String h5Url;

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
}
