/*
 * Shared constants: an integer manufacturer ID and device-name strings, each built by appending a
 * suffix to the common prefix.
 */
package com.melnovio.cherosdk.constants;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChConstants implements ChNoProguard {
    public static final int MANUFACTURERID = 0x5243;
    public static final String PATCH_NAME_PRE = "Chero";
    public static final String PATCH_NAME_ECG = PATCH_NAME_PRE + "-HE";
    public static final String PATCH_NAME_TEMP = PATCH_NAME_PRE + "-HT";
    public static final String PATCH_NAME_SLEEP = PATCH_NAME_PRE + "-HS";
}
