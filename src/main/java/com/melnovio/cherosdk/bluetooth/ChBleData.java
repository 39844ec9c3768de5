package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A value received from the device (notification or read), as GattListener posts it. values is a
 * copy taken when it arrived, so later changes of the characteristic do not reach it.
 */
public class ChBleData {
    public byte[] values;
    public BluetoothGattCharacteristic characteristic;
    /**
     * Set only on the item the ECG parsers queue to wake a blocked reader; it carries no values.
     */
    public boolean isEmptyMessage;

    public ChBleData() {
    }
}
