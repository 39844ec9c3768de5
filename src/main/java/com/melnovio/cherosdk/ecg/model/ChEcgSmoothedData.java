/*
 * Timestamped array of smoothed sample values plus an isLost flag.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChEcgSmoothedData implements ChNoProguard {
    public long time;
    public boolean isLost;
    public int[] values;
}
