package com.brivolix.lhjs.model.entity;

/**
 * What a scanned doctor QR code points at. channel is "pad" or "phone".
 */
public class DoctorCodeBean {
    private String channel;
    private String doctorId;
    private String mac;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
