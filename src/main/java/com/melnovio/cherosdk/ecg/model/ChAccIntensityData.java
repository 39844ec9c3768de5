/*
 * Plain holder pairing a timestamp with one integer intensity value.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChAccIntensityData implements ChNoProguard {
    public long time;
    public int value;
}
