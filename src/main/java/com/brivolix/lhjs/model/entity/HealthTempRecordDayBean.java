/*
 * Wraps a single day's readings as a list of entries, each with its own id, the reading as text
 * and a time string. The getter hands back the stored list itself, not a copy.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * The temperature readings of one day.
 */
public class HealthTempRecordDayBean {
    private List<TemperatureBean> temperature;

    public List<TemperatureBean> getTemperature() {
        return temperature;
    }

    public void setTemperature(List<TemperatureBean> temperature) {
        this.temperature = temperature;
    }

    public static class TemperatureBean {
        private String id;
        /**
         * The reading is a String; no unit or numeric range is enforced here.
         */
        private String temperature;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
