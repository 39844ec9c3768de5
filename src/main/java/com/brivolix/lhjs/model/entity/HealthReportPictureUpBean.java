package com.brivolix.lhjs.model.entity;

/**
 * The stored URL of an uploaded report picture.
 */
public class HealthReportPictureUpBean {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
