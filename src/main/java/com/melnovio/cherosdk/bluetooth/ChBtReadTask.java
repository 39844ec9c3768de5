/*
 * Holds the standard Bluetooth Device Information service and characteristic UUIDs, with fields
 * for the values read from them and a listener interface for reporting each one. initService keeps
 * the given service and handler; the BluetoothGatt argument is not stored.
 */
package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;

import java.util.UUID;

public class ChBtReadTask {

    public final static UUID SERVICE_DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_MANUFACTURER_NAME = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_MODEL_NUMBER = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_FIRMWARE_REVISION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

    private Handler mHandler;
    IDeviceListener mListener;
    private BluetoothGattService mService;

    private String mManufacturerName;
    private String mModelNum;
    private String mFirmwareRevision;
    private String mSoftwareRevision;


    private CrReadValueConfig mFirmwareRevisionTask;
    private CrReadValueConfig mSoftwareRevisionTask;
    private CrReadValueConfig mReadModelNumTask;
    private CrReadValueConfig mReadNameTask;


    /**
     * One method per reported value: the patch id and the four Device Information strings.
     */
    public interface IDeviceListener {
        void onPatchid(String patchid);
        void onManufacturerName(String value);
        void onModelNum(String value);
        void onFirmWraeRevision(String value);
        void onSoftWareRevision(String value);
    }


    /**
     * Each call replaces the stored service and handler; passing null clears them.
     */
    public void initService(BluetoothGattService service, Handler handler, BluetoothGatt mBluetoothGatt) {
        mService = service;
        mHandler = handler;
    }


}
