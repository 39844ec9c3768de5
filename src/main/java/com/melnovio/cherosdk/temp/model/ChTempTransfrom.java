/*
 * Converts raw sensor integers to degrees Celsius.
 */
package com.melnovio.cherosdk.temp.model;

public class ChTempTransfrom {

    /**
     * Value is in hundredths of a degree, e.g. 3650 becomes 36.5.
     */
    public static final float parseTemp(float value) {
        return value / 100.0f;
    }

    /**
     * Applies the thermistor B-parameter equation to a raw AD count through the ratio dst /
     * (MAXREF - dst), returning Celsius.
     */
    public static float ad2Temp(float dst) {
        final float T2 = 298.15f;
        final float B = 4250.0f;
        final float R2 = 16383.0f;

        final float MAXR = 16384;
        final int MAXREF = 0x7fff;
        float RR2 = 1.0f * R2 / MAXR;
        float RR1 = 1.0f * dst / (MAXREF - dst);

        //温度  返回摄氏度
        return (float) (1.0f / (1.0f / T2 - 1.0f / B * Math.log(RR2 / RR1))) - 273.15f;
    }
}
