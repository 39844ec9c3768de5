package com.brivolix.lhjs.model.entity;

/**
 * The temperature, heart rate or ECG record just saved.
 */
public class HealthTempRecordAddBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
