/*
 * Holds a single ecgStr string that must be supplied at construction and can later be replaced
 * through the setter; no no-argument constructor is declared.
 */
package com.brivolix.lhjs.model.entity;

public class HealthDeviceEcgWriteDataBean {
    private String ecgStr;

    public HealthDeviceEcgWriteDataBean(String ecgStr) {
        this.ecgStr = ecgStr;
    }

    public String getEcgStr() {
        return ecgStr;
    }

    public void setEcgStr(String ecgStr) {
        this.ecgStr = ecgStr;
    }
}
