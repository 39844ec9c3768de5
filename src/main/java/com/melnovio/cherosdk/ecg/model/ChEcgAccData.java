/*
 * Timestamped accelerometer sample with a sequence number and x, y, z values.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChEcgAccData implements ChNoProguard {
    public long time;
    public int sn;
    public int x;
    public int y;
    public int z;
}
