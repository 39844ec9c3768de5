/*
 * Respiration counts for one period at a timestamp: apnea, hypopnea and normal breaths.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChEcgRespData implements ChNoProguard {
    public long time;
    //呼吸暂停为1时则代表有发生一次呼吸暂停，此值仅为周期内呼吸暂停的次数
    public int apneaTimes;
    //呼吸低通气
    public int hypopneaTimes;
    //正常呼吸 仅仅是表示周期内正常呼吸出现的次数，需要结合前面的值，才能较好的判定呼吸暂停
    public int normalTimes;
}
