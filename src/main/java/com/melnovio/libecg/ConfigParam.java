/*
 * Holds analysis settings as public ints, and getElementsArray flattens them into an int array
 * whose slots follow the order of the field declarations.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class ConfigParam {
    public int heartRateLow;
    public int heartRateHigh;
    public int arrest;
    public int ECGFreqs;
    public int cheroFreqs;
    public int minPeakAmp;
    public int edrFreq;
    public int filterID;
    public int phaseCorrect;
    public int heartRateCycle;
    public int productID;
    public int fix10mvMode;
    public int pulseMode;
    public int minRrInterval;
    public int strictHeartRate;
    public int hrvReportForMotion;

    /**
     * The array is sized from getDeclaredFields but filled by hand. A new field without its own
     * line below leaves a zero in the last slot. The order of these lines alone fixes which value
     * lands at which index, for example heartRateLow at 0 and hrvReportForMotion at 15.
     */
    public int[] getElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        int[] configArray = new int[fields.length];
        int index = 0;

        configArray[index++] = this.heartRateLow;
        configArray[index++] = this.heartRateHigh;
        configArray[index++] = this.arrest;
        configArray[index++] = this.ECGFreqs;
        configArray[index++] = this.cheroFreqs;
        configArray[index++] = this.minPeakAmp;
        configArray[index++] = this.edrFreq;
        configArray[index++] = this.filterID;
        configArray[index++] = this.phaseCorrect;
        configArray[index++] = this.heartRateCycle;
        configArray[index++] = this.productID;
        configArray[index++] = this.fix10mvMode;
        configArray[index++] = this.pulseMode;
        configArray[index++] = this.minRrInterval;
        configArray[index++] = this.strictHeartRate;
        configArray[index++] = this.hrvReportForMotion;

        return configArray;
    }
}
