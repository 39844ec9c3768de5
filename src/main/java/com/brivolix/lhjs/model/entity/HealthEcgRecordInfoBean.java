/*
 * Wraps one HeartRateBean that holds the date, heart rate, device id and file URL of the record,
 * all as strings. The outer object only stores the reference, so a reader must null-check
 * heartRate before reaching fileUrl.
 */
package com.brivolix.lhjs.model.entity;

/**
 * One ECG record. heartRate.fileUrl is the stored ECG file.
 */
public class HealthEcgRecordInfoBean {
    private HeartRateBean heartRate;

    public HeartRateBean getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(HeartRateBean heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * This nested HeartRateBean is a different type from the classes of the same name in the other
     * heart beans of this package. Refer to it as HealthEcgRecordInfoBean.HeartRateBean to avoid
     * importing the wrong one.
     */
    public static class HeartRateBean {
        private String date;
        private String heartRate;
        private String equipmentId;
        private String fileUrl;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
