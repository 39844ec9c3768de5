/*
 * Timestamped raw ECG packet: sequence number, signal field and sample array.
 */
package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChEcgOriginData implements ChNoProguard {
    public long time;
    public int sn;
    public int signal;
    public int[] values;
}
