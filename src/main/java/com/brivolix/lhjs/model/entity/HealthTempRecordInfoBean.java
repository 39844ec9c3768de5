/*
 * Wraps exactly one reading object, not a list, with its source, device id, date, time and value,
 * all as strings. The outer bean holds only the nested TemperatureBean, which is null until
 * setTemperature runs, so callers must check it before reading its fields.
 */
package com.brivolix.lhjs.model.entity;

/**
 * One temperature reading. source "1" is manual, "2" the device.
 */
public class HealthTempRecordInfoBean {
    private TemperatureBean temperature;

    public TemperatureBean getTemperature() {
        return temperature;
    }

    public void setTemperature(TemperatureBean temperature) {
        this.temperature = temperature;
    }

    public static class TemperatureBean {
        /**
         * source is a string, so comparisons must use "1" or "2" as text; any other value is
         * stored without complaint.
         */
        private String source;
        /**
         * Nothing in the code links equipmentId to source; it may be set or null whatever source
         * holds.
         */
        private String equipmentId;
        private String date;
        private String time;
        private String temperature;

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

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
