/*
 * Holds six public int results; getElementsArray returns a zero-filled int[16] (six fields plus
 * ten) without copying them.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class CPCInfo {

    public int cpcRate;
    public int sleepState;
    public int apneaState;
    public int index;
    public int totalStopTimes;
    public int totalLowTimes;

    public int[] getElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        return new int[fields.length + 10];
    }
}
