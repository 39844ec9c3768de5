/*
 * Mutable static ECG settings. shouldHalf and the getters just return the current field values, so
 * a change made at runtime shows on the next read. The device controller reads shouldHalf and
 * REQUEST_SMOOTHING when it builds a start command.
 */
package com.melnovio.cherosdk.ecg;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * 配置类
 */
public class ChEcgConfig implements ChNoProguard {
    //对需要滤波的数据，发送该命令
    //APP 需要进行平滑处理
    public static int REQUEST_SMOOTHING = 0;
    //对需要滤波的数据，发送该命令
    //SDK 内部处理平滑内容，无需外部再处理
    public static int REQUEST_SDK_SMOOTHING = 1;

    /**
     * 对需要降2个点数据，发送该命令
     */
    public static boolean shouldHalf() {
        return sShouldHalf;
    }

    /**
     * Read through shouldHalf. In the version-2 start command, true sends 0x03 and false sends
     * 0x05.
     */
    public static boolean sShouldHalf = true;
    public static int sRate = 512;
    public static int edrFreq = 4;
    public static int sArrest = 5;

    public static int cheroFreqs = 400;
    public static int minPeakAmp = 8;

    public static int heartRateLow = 50;
    public static int heartRateHigh = 120;
    public static int filterID = 3;
    public static int phaseCorrect = 1;
    public static int heartRateCycle = 12;
    public static int productID = 4;
    public static int fix10mvMode = 0;
    public static int pulseMode = 0;

    //修改SDK内部参数
    public static int minRrInterval = 200;

    public static int strictHeartRate = 1;
    public static int hrvReportForMotion = 0;

    public static int getRate(){
        return sRate;
    }

    public static int getEdrFreq(){
        return edrFreq;
    }

    public static int getArrest(){
        return sArrest;
    }
}
