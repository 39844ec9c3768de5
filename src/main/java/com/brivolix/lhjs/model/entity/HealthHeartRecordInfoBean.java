/*
 * Wraps one HeartRateBean holding the source, device id, date, time and rate of a single reading,
 * all as strings. Readers must null-check heartRate first. Date and time are kept in separate
 * fields, so building a full timestamp needs both.
 */
package com.brivolix.lhjs.model.entity;

/**
 * One heart rate reading. source "1" is manual, "2" the device.
 */
public class HealthHeartRecordInfoBean {
    private HeartRateBean heartRate;

    public HeartRateBean getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(HeartRateBean heartRate) {
        this.heartRate = heartRate;
    }

    public static class HeartRateBean {
        /**
         * source is a string, so test it with equals("1") or equals("2"). Any other value, or
         * null, falls into neither case.
         */
        private String source;
        private String equipmentId;
        private String date;
        private String time;
        /**
         * The rate is text; parse it before doing arithmetic or numeric comparison.
         */
        private String heartRate;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }
    }
}
