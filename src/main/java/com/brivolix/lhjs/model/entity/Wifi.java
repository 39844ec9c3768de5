/*
 * Pairs a network name with its password as plain text, with getters and setters and no checks on
 * either value.
 */
package com.brivolix.lhjs.model.entity;

/**
 * The network a device should join.
 */
public class Wifi {
    private String ssid;
    private String pwd;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
