/*
 * Public-field record of one scanned patch; ChSdkManager.connect compares pid to decide whether to
 * reuse a controller and uses type to pick the controller class.
 */
package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChScanResult implements ChNoProguard {

    public final static int PATCH_TYPE_UNKNOWN = -1;
    public final static int PATCH_TYPE_ECG = 0;
    public final static int PATCH_TYPE_TEMP = 1;
    public final static int PATCH_TYPE_SLEEP = 2;

    public int type;
    public int subType;
    public String mac;
    public String pid;
    public int version;
    public int rssi;
    public BluetoothDevice device;
    public String name;
}
