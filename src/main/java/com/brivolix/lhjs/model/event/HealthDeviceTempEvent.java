package com.brivolix.lhjs.model.event;

import com.melnovio.cherosdk.temp.model.ChTempStatus;

/**
 * A temperature read from the thermometer, with its state and the device id.
 */
public class HealthDeviceTempEvent {
    private String temp;
    private ChTempStatus status;
    private String pid;

    public HealthDeviceTempEvent(String temp, ChTempStatus status, String pid) {
        this.temp = temp;
        this.status = status;
        this.pid = pid;
    }

    public String getTemp() {
        return temp;
    }

    public ChTempStatus getStatus() {
        return status;
    }

    public String getPid() {
        return pid;
    }
}
