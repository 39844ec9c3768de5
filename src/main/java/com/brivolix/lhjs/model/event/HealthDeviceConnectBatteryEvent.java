package com.brivolix.lhjs.model.event;

/**
 * The battery of the connected device, as text such as "80%".
 */
public class HealthDeviceConnectBatteryEvent {
    private String battery;

    public HealthDeviceConnectBatteryEvent(String battery) {
        this.battery = battery;
    }

    public String getBattery() {
        return battery;
    }
}
