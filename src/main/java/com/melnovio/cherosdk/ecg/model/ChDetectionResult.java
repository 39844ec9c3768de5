/*
 * Public-field record of one beat's detection output: time, heart rate, R-wave index, RR interval,
 * QRS width in ms, beat type, abnormal event codes and an unused morph type.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChDetectionResult implements ChNoProguard {
    /**
     * 时间
     */
    public long time;
    /**
     * 心跳
     */
    public int heartRate;
    /**
     * R波位置
     */
    public int qrsIndex;
    /**
     * 心率间期HRV
     */
    public int rrInterval;
    /**
     * R波宽度，单位MS
     */
    public int qrsDelay;
    /**
     * 01代表正常，b表示室上早搏，v表示室性早搏
     */
    public int beatType;
    /**
     * 异常事件，比如 心动过速 传入进来的只要有1个免疫期，那么这一个事件便会上报
     */
    public int[] abnormalbeat;
    /**
     * 暂不用
     */
    public int morphType;
}
