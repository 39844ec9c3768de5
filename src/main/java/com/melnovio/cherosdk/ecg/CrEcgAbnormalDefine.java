/*
 * Integer codes for ECG abnormality and packet-status events. The values are sparse, so any lookup
 * must treat them as a set, not a range: rhythm codes 50–57 and 62–67, beat codes 5 and 9, and
 * packet codes 196–201.
 */
package com.melnovio.cherosdk.ecg;

public class CrEcgAbnormalDefine {
    public static final int CH_SINUS_TACHYCARDIA = 50; //窦性心动过速
    public static final int CH_SINUS_BRADYCARDIA = 51; ///< 窦性心动过缓
    public static final int CH_SINUS_ARREST = 52;
    public static final int CH_ARRHY_THMIA = 53;   ///< 心律不齐
    public static final int CH_TRIGEMINY = 54;   ///< 三联
    public static final int CH_BIGEMINAL_THYTHM = 55;   ///< 二联律
    public static final int CH_PREMATURE_BEAT = 56;
    public static final int CH_AF = 57;   ///< 房颤
    public static final int CH_TACHYCARDIA = 63;   ///< 心动过速
    public static final int CH_BRADYCARDIA = 64;
    /**
     * Numerically below the two codes declared just above it.
     */
    public static final int CH_CARDIAC_ARREST = 62;   ///< 心脏停跳
    public static final int CH_SV_TRIGEMINY = 65; ///< 室上三联
    public static final int CH_SV_BIGEMINAL_THYTHM = 66; ///< 室上二联
    public static final int CH_SV_PREMATURE_BEAT = 67;   ///< 室上早搏
    /**
     * Kept apart from the rhythm codes; it is numerically far below them.
     */
    public static final int CH_PVC = 5;
    public static final int CH_SVPB = 9;

    ///< 普通严重事件
    public static final int CH_NOISEPK = 196;   ///< 噪音
    public static final int CH_DELAYPK = 197;   ///< 延迟
    public static final int CH_NETLOSTPK = 198;  ///< 网络丢包
    public static final int CH_ALGLOSTPK = 199;
    public static final int CH_HFNOISEPK = 200;
    public static final int CH_IGNOREPK = 201;
}
