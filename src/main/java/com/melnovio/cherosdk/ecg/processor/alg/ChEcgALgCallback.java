package com.melnovio.cherosdk.ecg.processor.alg;

import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;

/** 算法回调函数 */
public abstract class ChEcgALgCallback {
    /**
     * 心率回调函数
     */
    public abstract void onHeartRate(ChHeartRate rate);

    /**
     * 心电数据回调函数
     * @param isLost 是否丢包
     * @param rawData 心电原始数据
     * @param timestamp 时间戳
     */
    public abstract void onRaw(boolean isLost , int rawData , long timestamp);

    /**
     * 心电诊断结果回调函数
     */
    public abstract void onResult(ChDetectionResult result);

    /**
     * 呼吸信息回调
     */
    public abstract void onResp(ChEcgRespData data);

    /**
     * 睡眠信息回调
     */
    public abstract void onSleep(ChEcgSleepState state);

    /**
     * TNT步数回调
     */
    public abstract void onAccResult(ChEcgAccResultData data);

    /**
     * 加速度强度回调
     */
    public abstract void onAccIntensity(ChEcgAccIntensityData data);
}
