/*
 * Holds one daily activity as an int id plus a type and a name, each with a getter and setter that
 * store and return the value unchanged.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class HealthActivityDayBean extends BaseBean {

    private int id;
    /**
     * The type is a String, so its values compare as text.
     */
    private String dailyactivityType;
    private String dailyactivityName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDailyactivityType() {
        return dailyactivityType;
    }

    public void setDailyactivityType(String dailyactivityType) {
        this.dailyactivityType = dailyactivityType;
    }

    public String getDailyactivityName() {
        return dailyactivityName;
    }

    public void setDailyactivityName(String dailyactivityName) {
        this.dailyactivityName = dailyactivityName;
    }
}
