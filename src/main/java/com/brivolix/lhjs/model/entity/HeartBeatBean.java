/*
 * Holds one ecgStr string behind a getter and setter, using the implicit no-argument constructor.
 */
package com.brivolix.lhjs.model.entity;

public class HeartBeatBean {


    private String ecgStr;

    public String getEcgStr() {
        return ecgStr;
    }

    public void setEcgStr(String ecgStr) {
        this.ecgStr = ecgStr;
    }
}
