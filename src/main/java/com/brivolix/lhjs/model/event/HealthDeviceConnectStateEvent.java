package com.brivolix.lhjs.model.event;

/**
 * The connect state of the device: "2" connecting, "3" connected, "4" lost, "5" found.
 */
public class HealthDeviceConnectStateEvent {
    private String scanState;

    public HealthDeviceConnectStateEvent(String scanState) {
        this.scanState = scanState;
    }

    public String getScanState() {
        return scanState;
    }
}
