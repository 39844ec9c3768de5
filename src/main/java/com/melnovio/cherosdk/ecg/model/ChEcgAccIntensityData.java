/*
 * Timestamped intensity value together with an integer tntCount field.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChEcgAccIntensityData implements ChNoProguard {
    public long time;
    public int value;
    public int tntCount;
}
