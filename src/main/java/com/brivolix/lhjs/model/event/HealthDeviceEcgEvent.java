package com.brivolix.lhjs.model.event;

/**
 * A run of ECG samples joined with "_".
 */
public class HealthDeviceEcgEvent {
    private String ecgNum;

    public HealthDeviceEcgEvent(String ecgNum) {
        this.ecgNum = ecgNum;
    }

    public String getEcgNum() {
        return ecgNum;
    }
}
