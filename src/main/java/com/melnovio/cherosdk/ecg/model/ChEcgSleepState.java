/*
 * Timestamp paired with a state code whose values 0–2 are listed below.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChEcgSleepState implements ChNoProguard {
    public long time;
    /**
     * 心电体动状态，取值：[0, 1, 2 ]依次为：清醒，睡眠，呼吸暂停
     */
    public int state;
}
