/*
 * Pairs a heart rate with its QRS index; getElementsArray returns a zero-filled int[12].
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class HeartRate {
    public int heartRate;
    public int qrsIndex;

    public int[] getElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        return new int[fields.length + 10];
    }
}
