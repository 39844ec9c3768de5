/*
 * Maps the whole chart answer, envelope included: result at the top, and DataBean holding a
 * temperature series and a heart rate series, each with its own min and max bounds. Every reading
 * is kept as text, so a caller converts the values before drawing or comparing them. The getters
 * return the stored objects and lists, which are null until set.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * The temperature or heart rate chart of a day, week, month or year. It is parsed from the raw
 * answer, so it carries result itself, compared as the text "1".
 */
public class QueryTemperatureRecordBean {
    /**
     * Text, not a number, so a success check is a string comparison with "1"; it is null until
     * set.
     */
    private String result;
    /**
     * Null until set, so callers need a null check before reading either series.
     */
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Overall bounds for the temperature series, held as text like every value here.
         */
        private String minTemperature;
        private String maxTemperature;
        /**
         * One TemperatureRecordBean per point, each with its own min and max.
         */
        private List<TemperatureRecordBean> temperatureRecord;
        /**
         * The same pair of text bounds, for the heart rate series.
         */
        private String minHeartRate;
        private String maxHeartRate;
        private List<HeartRateRecordBean> heartRateRecord;

        public String getMinTemperature() {
            return minTemperature;
        }

        public void setMinTemperature(String minTemperature) {
            this.minTemperature = minTemperature;
        }

        public String getMaxTemperature() {
            return maxTemperature;
        }

        public void setMaxTemperature(String maxTemperature) {
            this.maxTemperature = maxTemperature;
        }

        public List<TemperatureRecordBean> getTemperatureRecord() {
            return temperatureRecord;
        }

        public void setTemperatureRecord(List<TemperatureRecordBean> temperatureRecord) {
            this.temperatureRecord = temperatureRecord;
        }

        public String getMinHeartRate() {
            return minHeartRate;
        }

        public void setMinHeartRate(String minHeartRate) {
            this.minHeartRate = minHeartRate;
        }

        public String getMaxHeartRate() {
            return maxHeartRate;
        }

        public void setMaxHeartRate(String maxHeartRate) {
            this.maxHeartRate = maxHeartRate;
        }

        public List<HeartRateRecordBean> getHeartRateRecord() {
            return heartRateRecord;
        }

        public void setHeartRateRecord(List<HeartRateRecordBean> heartRateRecord) {
            this.heartRateRecord = heartRateRecord;
        }

        /**
         * One point of the temperature series: a time label with the lowest and highest reading at
         * that point, all as text.
         */
        public static class TemperatureRecordBean {
            private String autoTime;
            private String minTemp;
            private String maxTemp;

            public String getAutoTime() {
                return autoTime;
            }

            public void setAutoTime(String autoTime) {
                this.autoTime = autoTime;
            }

            public String getMinTemp() {
                return minTemp;
            }

            public void setMinTemp(String minTemp) {
                this.minTemp = minTemp;
            }

            public String getMaxTemp() {
                return maxTemp;
            }

            public void setMaxTemp(String maxTemp) {
                this.maxTemp = maxTemp;
            }
        }

        /**
         * The heart rate counterpart of TemperatureRecordBean: the same shape, with minHeart and
         * maxHeart in place of the temperature pair.
         */
        public static class HeartRateRecordBean {
            private String autoTime;
            private String minHeart;
            private String maxHeart;

            public String getAutoTime() {
                return autoTime;
            }

            public void setAutoTime(String autoTime) {
                this.autoTime = autoTime;
            }

            public String getMinHeart() {
                return minHeart;
            }

            public void setMinHeart(String minHeart) {
                this.minHeart = minHeart;
            }

            public String getMaxHeart() {
                return maxHeart;
            }

            public void setMaxHeart(String maxHeart) {
                this.maxHeart = maxHeart;
            }
        }
    }
}
