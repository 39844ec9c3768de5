package com.brivolix.lhjs.model.entity;

/**
 * Whether a scanned doctor code has expired.
 */
public class ExpertsScanDoctorCodeTimeBean {
    private boolean expired;

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
