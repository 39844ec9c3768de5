package com.brivolix.lhjs.wifi;

/**
 * WiFi状态: the SSID of the network just joined, or "AIHUI断开" when WiFi is disconnected.
 */
public class WifiEvent {
    private String ssid;

    public WifiEvent(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return ssid;
    }
}
