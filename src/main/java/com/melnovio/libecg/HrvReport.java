/*
 * Holds HRV output: a power spectrum and a histogram sized by the constructor, plus
 * frequency-domain and time-domain statistics.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class HrvReport {
    public float[]   power;
    public int OutPowerDataLen;
    public float tp;
    public float vlf;
    public float lf;
    public float hf;
    public float lfNorm;
    public float hfNorm;
    public float ratioLHF;
    public float sdnn;
    public float sdann;
    public float sdnni;
    public float rmsssd;
    public float pnn50;
    public int[]     histogram;
    public int histogramLen;
    public float triangularIndex;
    public float mean;

    /**
     * The histogramLen parameter only sizes the array; the histogramLen and OutPowerDataLen fields
     * stay 0.
     */
    public HrvReport(int powerLen, int histogramLen) {
        this.power = new float[powerLen];
        this.histogram = new int[histogramLen];
    }

    /**
     * Eighteen declared fields give length 18 here and in the float version.
     */
    public int[] getIntElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        return new int[fields.length];
    }

    public float[] getFloatElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        return new float[fields.length];
    }

}
