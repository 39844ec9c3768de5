package com.brivolix.lhjs.model.event;

/**
 * A heart rate read from the ECG patch.
 */
public class HealthDeviceHeartEvent {
    private String heart;

    public HealthDeviceHeartEvent(String heart) {
        this.heart = heart;
    }

    public String getHeart() {
        return heart;
    }
}
