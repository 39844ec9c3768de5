/*
 * Timestamp paired with a single tntCount value, nothing else.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChEcgAccResultData implements ChNoProguard {
    public long time;
    public int tntCount;
}
