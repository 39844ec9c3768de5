/*
 * Timestamp, heart rate and R-wave index, a subset of ChDetectionResult's fields.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChHeartRate implements ChNoProguard{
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
}
