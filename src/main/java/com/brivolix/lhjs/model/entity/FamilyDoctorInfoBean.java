package com.brivolix.lhjs.model.entity;

/**
 * The user's family doctor and whether a coupon waits.
 */
public class FamilyDoctorInfoBean {
    private String doctorId;
    private boolean coupon;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }
}
