/*
 * Holds activity state and step, walk, run and sleep totals as public ints; getElementsArray
 * returns an empty buffer, not the field values.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class ACCStatusInfo {
    public int type;
    public int substate;
    public int steady;
    public int timestamp;
    public int count;
    public int duration;

    public int totalSteps;
    public int totalWalkDuration;
    public int totalWalkCount;
    public int totalRunDuration;
    public int totalRunCount;
    public int totalSleepDuration;
    public int totalTntCount;
    public int isTntDetected;

    /**
     * Fourteen declared fields plus ten gives a zero-filled int[24].
     */
    public int[] getElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        return new int[fields.length + 10];
    }
}
