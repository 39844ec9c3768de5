/*
 * Lists one TimeSizeBean per device type with its interval, and a caller looks up the entry by
 * type. With time in seconds, a value of 60 means one upload per minute, and an unset time stays
 * 0.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * Upload intervals of the devices. type 4 is temperature, 5 heart rate; time is in seconds.
 */
public class HealthDeviceTimeBean {
    private List<TimeSizeBean> timeSize;

    public List<TimeSizeBean> getTimeSize() {
        return timeSize;
    }

    public void setTimeSize(List<TimeSizeBean> timeSize) {
        this.timeSize = timeSize;
    }

    public static class TimeSizeBean {
        private int type;
        private int time;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
