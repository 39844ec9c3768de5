/*
 * Holds three fixed integers behind static getters; ChSdkManager forwards its ECG-rate and
 * product-id getters here.
 */
package com.melnovio.cherosdk;

public class CheroSdkConfig {

    private final static int ECG_SMOOTHED_RATE = 400;
    private final static int PRODUCT_ID = 1;
    private final static int ECG_ORIGIN_RATE = 512;

    public static int getEcgSmoothedRate() {
        return ECG_SMOOTHED_RATE;
    }

    public static int getProductId() {
        return PRODUCT_ID;
    }

    public static int getEcgOriginRate() {
        return ECG_ORIGIN_RATE;
    }

}
