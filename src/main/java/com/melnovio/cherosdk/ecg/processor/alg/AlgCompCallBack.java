package com.melnovio.cherosdk.ecg.processor.alg;

import com.melnovio.libecg.ACCStatusInfo;
import com.melnovio.libecg.AnalysisECGResult;
import com.melnovio.libecg.CPCInfo;
import com.melnovio.libecg.HeartRate;
import com.melnovio.libecg.RespiratoryInfo;

/**
 * 算法结果回调接口
 */
interface AlgCompCallBack {

    /**
     * @param patchID
     *          算法 ID 库内唯一
     * @param x
     * @param y
     * @param z
     *          加速度计值
     * @param fallState
     *          跌倒状态
     * */
    void accCalibrationInfoReceived(int  patchID, int x, int y, int z, int fallState);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param value
     *          经过smooth和抗干扰处理后的数据
     * @param loseFlag
     *          丢包标志
     * @param timestamp
     *          时间戳
     * @return void
     * */
    void smoothedDataReceived(int patchID, int value, int loseFlag, long timestamp);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param hearrate
     *          {heartRate: 心率信息、含有率信息、接触信息, qrsIndex: R波峰值}
     * @param timestamp
     *          时间戳
     * @return void
     * */
    void heartRateReceived(int patchID, HeartRate hearrate, long timestamp);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param sampleRate
     *          采样率
     * @param validNumInBuffer
     *          编码buffer大小
     * @param edrBuffer
     *          编码buffer
     * @return void
     * */
    void edrReceived(int patchID, int sampleRate, int validNumInBuffer, int[] edrBuffer);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param type
     *          类型
     * @param info
     *          {nornalTimes: 正常次数, lowTimes: 低通气次数, stopTimes: 停止次数}
     * @return void
     * */
    void respInfoReceived(int patchID, int type, RespiratoryInfo info);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param info
     *          {sleepState: 睡眠状态, noTNum: 无TNT个数， posture: 姿态}
     * @return void
     * */
    void cpcInfoReceived(int patchID, CPCInfo info);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param type
     *          类型
     * @param result
     *          结果具体看看具体内容的参数说明
     * @param timestamp
     *          时间戳
     * @return void
     * */
    void ecgResultsReceived(int patchID, int type, AnalysisECGResult result, long timestamp);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param states
     *          报告的加速度强度
     * @return void
     * */
    void accIntensityReceived(int patchID, short states);

    /**
     * @param patchID
     *          算法ID, 对应一个patch
     * @param status
     *          accStatus的状态
     * @return void
     * */
    void accReportReceived(int patchID, ACCStatusInfo status);
}
