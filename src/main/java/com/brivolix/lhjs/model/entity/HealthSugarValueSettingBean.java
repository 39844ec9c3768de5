/*
 * Keeps the three targets as strings with plain accessors, so no range check or ordering between
 * them is enforced.
 */
package com.brivolix.lhjs.model.entity;

/**
 * The blood sugar targets in mmol/L: fasting, after meals, lowest.
 */
public class HealthSugarValueSettingBean {
    /**
     * Stored as text, so a caller comparing a reading against it must parse it and handle null or
     * non-numeric values.
     */
    private String val1;
    private String val2;
    private String val3;

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

    public String getVal3() {
        return val3;
    }

    public void setVal3(String val3) {
        this.val3 = val3;
    }
}
