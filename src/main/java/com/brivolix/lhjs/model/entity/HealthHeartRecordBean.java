/*
 * Holds a list of HeartRateBean entries, one per day, each with createTime and that day's highest
 * and lowest rate as strings. The getter returns the stored list itself, so sorting or filtering
 * the result changes this object's data.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * Heart rate by day: the lowest and highest of each day.
 */
public class HealthHeartRecordBean {
    private List<HeartRateBean> heartRate;

    public List<HeartRateBean> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(List<HeartRateBean> heartRate) {
        this.heartRate = heartRate;
    }

    public static class HeartRateBean {
        private String createTime;
        /**
         * maxHeartRate and minHeartRate are strings, so parse them before comparing: as text,
         * "100" sorts before "99".
         */
        private String maxHeartRate;
        private String minHeartRate;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMaxHeartRate() {
            return maxHeartRate;
        }

        public void setMaxHeartRate(String maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        public String getMinHeartRate() {
            return minHeartRate;
        }

        public void setMinHeartRate(String minHeartRate) {
            this.minHeartRate = minHeartRate;
        }
    }
}
