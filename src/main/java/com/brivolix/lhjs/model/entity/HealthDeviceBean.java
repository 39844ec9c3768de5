/*
 * Describes one found device through a constructor that sets all four fields at once, while the
 * setters let the list update state and battery in place. type is an int, but state and battery
 * are strings, so state is compared as text such as "1" rather than as a number.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A found thermometer or ECG patch in the connect list. state "1".."5" is the connect state.
 */
public class HealthDeviceBean {
    private String SN;
    private int type;
    private String state;
    /**
     * battery is kept as text; its unit and range are not fixed here.
     */
    private String battery;

    public HealthDeviceBean(String SN, int type, String state, String battery) {
        this.SN = SN;
        this.type = type;
        this.state = state;
        this.battery = battery;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }
}
