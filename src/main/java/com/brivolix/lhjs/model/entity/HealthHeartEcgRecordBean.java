/*
 * Keeps one list row as three strings: id, autoTime and valueOne. Each is null until set and is
 * never parsed or validated here.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A row of the ECG record list.
 */
public class HealthHeartEcgRecordBean {
    private String id;
    private String autoTime;
    private String valueOne;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAutoTime() {
        return autoTime;
    }

    public void setAutoTime(String autoTime) {
        this.autoTime = autoTime;
    }

    public String getValueOne() {
        return valueOne;
    }

    public void setValueOne(String valueOne) {
        this.valueOne = valueOne;
    }
}
