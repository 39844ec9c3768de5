/*
 * Wraps a list of per-day entries, each holding a day stamp and that day's high and low readings
 * as text. The list is stored and returned as the same object, so edits made through
 * getTemperature change the bean.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * Temperature by day: the lowest and highest of each day.
 */
public class HealthTempRecordBean {
    private List<TemperatureBean> temperature;

    public List<TemperatureBean> getTemperature() {
        return temperature;
    }

    public void setTemperature(List<TemperatureBean> temperature) {
        this.temperature = temperature;
    }

    public static class TemperatureBean {
        private String createTime;
        /**
         * max and min are independent strings; nothing checks that max is not below min or that
         * either parses as a number.
         */
        private String maxTemperature;
        private String minTemperature;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMaxTemperature() {
            return maxTemperature;
        }

        public void setMaxTemperature(String maxTemperature) {
            this.maxTemperature = maxTemperature;
        }

        public String getMinTemperature() {
            return minTemperature;
        }

        public void setMinTemperature(String minTemperature) {
            this.minTemperature = minTemperature;
        }
    }
}
