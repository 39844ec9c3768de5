/*
 * Holds HRV input: beat types and RR intervals in arrays sized by the constructor, plus lengths,
 * sample rate and histogram bounds.
 */
package com.melnovio.libecg;

public class HrvInfo {
    public int[] beatType;
    public short[] rrInterVal;
    public int rrIntervalLen;
    public int powerDataLen;
    public int sampleRate;
    public float cutoffFrequency;
    public float histogramStart;
    public float histogramEnd;
    public float histogramInterval;

    public HrvInfo(int beatTypeLen, int rrInterValLen) {
        beatType    = new int[beatTypeLen];
        rrInterVal  = new short[rrInterValLen];
    }
}
