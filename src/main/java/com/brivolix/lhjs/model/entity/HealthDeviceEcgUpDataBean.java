package com.brivolix.lhjs.model.entity;

/**
 * The stored URL of an uploaded ECG file.
 */
public class HealthDeviceEcgUpDataBean {
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
