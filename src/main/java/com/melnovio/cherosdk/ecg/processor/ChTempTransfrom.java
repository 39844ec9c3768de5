/*
 * parseTemp scales hundredths by 1/100, and ad2Temp turns ADC counts into Celsius through the
 * thermistor Beta equation with B 4250 and a 25 °C reference.
 */
package com.melnovio.cherosdk.ecg.processor;

public class ChTempTransfrom {
    public final static float parseTemp(float value) {
        return value / 100;
    }

    public static float ad2Temp(float ad) {
        float T2 = 273.15f + 25;
        float B = 4250;
        float Rp = 16383;
        float RR2 = 1.0f * Rp / 16384;
        float RR1 = 1.0f * ad / (32767 - ad);
        return (float) (1 / (1 / T2 - 1 / B * Math.log(RR2 / RR1))) - 273.15f;
    }

}
