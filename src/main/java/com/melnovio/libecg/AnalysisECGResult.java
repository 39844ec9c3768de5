/*
 * Holds per-beat ECG analysis values plus a 64-entry abnormalEcg array; getElementsArray only
 * sizes a zero-filled buffer.
 */
package com.melnovio.libecg;

import java.lang.reflect.Field;

public class AnalysisECGResult {

    public int beatType;
    public int heartRate;
    public int qrsIndex;
    public int qrsDelay;
    public int morphType;
    public int rrInterval;
    public int abnormalEcgNum;
    public int[] abnormalEcg = new int[64];

    /**
     * Eight fields, 64 slots and ten spare give int[82].
     */
    public int[] getElementsArray() {
        Field[] fields = this.getClass().getDeclaredFields();
        return new int[fields.length + abnormalEcg.length + 10];
    }

};
