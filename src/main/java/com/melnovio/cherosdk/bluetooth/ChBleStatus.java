package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A GATT event as GattListener posts it: gatt on service discovery, the written characteristic on
 * a completed write, rssi on a signal-strength read.
 */
public class ChBleStatus {
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic characteristic;
    public int rssi;
}
