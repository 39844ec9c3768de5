package com.brivolix.lhjs.model.entity;

/**
 * Whether a scanned doctor can be served; state "yes" means yes.
 */
public class ExpertsScanDoctorCodeBean {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
