/*
 * Holds the list of one day's readings, each a HeartRateBean with id, heartRate and time strings.
 * The list is stored and returned by reference. Its nested HeartRateBean is separate from the
 * like-named classes in the other heart beans.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * The heart rate readings of one day.
 */
public class HealthHeartRecordDayBean {
    private List<HeartRateBean> heartRate;

    public List<HeartRateBean> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(List<HeartRateBean> heartRate) {
        this.heartRate = heartRate;
    }

    public static class HeartRateBean {
        private String id;
        private String heartRate;
        /**
         * time is kept as received text; its format is not checked here.
         */
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
