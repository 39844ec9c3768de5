package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.melnovio.cherosdk.tool.CrLog;

import java.util.LinkedList;
import java.util.UUID;

/**
 * BLE GATT client of one patch. It connects, discovers the services, reads the device information
 * and then runs the notification switches, command writes and RSSI reads of its controller.
 * The GATT stack takes one operation at a time, so they queue and each starts when the previous
 * one has reported back.
 * <p>
 * Every event goes to the handler as a Message (ChDeviceController.handleConnectMsg):
 * 0 disconnected, 1 connecting, 2 connected, 12 services discovered (ChBleStatus.gatt),
 * 6 notification and 4 read result (ChBleData), 5 write complete (ChBleStatus.characteristic),
 * 10 RSSI (ChBleStatus.rssi).
 */
public class GattListener {

    private final static UUID SERVICE_DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_HARDWARE_REVISION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public final static UUID CHARACTERISTIC_MODEL_NUMBER = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    private final static UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The connection codes equal the BluetoothProfile states.
     */
    private static final int MSG_DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;
    private static final int MSG_CONNECTING = BluetoothProfile.STATE_CONNECTING;
    private static final int MSG_CONNECTED = BluetoothProfile.STATE_CONNECTED;
    private static final int MSG_READ = 4;
    private static final int MSG_WRITE = 5;
    private static final int MSG_NOTIFY = 6;
    private static final int MSG_RSSI = 10;
    private static final int MSG_SERVICES_DISCOVERED = 12;

    private static final int OP_DISCOVER = 0;
    private static final int OP_READ = 1;
    private static final int OP_WRITE = 2;
    private static final int OP_WRITE_DESCRIPTOR = 3;
    private static final int OP_RSSI = 4;

    private static class GattOp {
        int type;
        BluetoothGattCharacteristic characteristic;
        BluetoothGattDescriptor descriptor;
        byte[] value;
    }

    private Context mContext;
    private ChScanResult mScanResult;
    private Handler mHandler;
    private BluetoothGatt mGatt;
    private volatile int mState = BluetoothProfile.STATE_DISCONNECTED;

    private final LinkedList<GattOp> mOps = new LinkedList<GattOp>();
    /**
     * True while an operation waits for its callback.
     */
    private boolean mOpBusy;

    public GattListener(Context context, ChScanResult scanResult) {
        mContext = context;
        mScanResult = scanResult;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public boolean isConnected() {
        return mState == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Drops any earlier link first. The device comes from the scan, or from the mac when the scan
     * result has none.
     */
    public synchronized void connect() {
        closeGatt();
        BluetoothDevice device = mScanResult.device;
        if (device == null) {
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mScanResult.mac);
        }
        CrLog.i("[GattListener] connect " + device.getAddress());
        mState = BluetoothProfile.STATE_CONNECTING;
        post(MSG_CONNECTING, null);
        if (Build.VERSION.SDK_INT >= 23) {
            mGatt = device.connectGatt(mContext, false, mCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mGatt = device.connectGatt(mContext, false, mCallback);
        }
        if (mGatt == null) {
            mState = BluetoothProfile.STATE_DISCONNECTED;
        }
    }

    /**
     * A connected link is closed once the stack reports the disconnection; a link still
     * connecting is closed at once.
     */
    public synchronized void disconnect() {
        if (mGatt == null) {
            return;
        }
        if (mState == BluetoothProfile.STATE_CONNECTED) {
            mGatt.disconnect();
        } else {
            closeGatt();
            post(MSG_DISCONNECTED, null);
        }
    }

    /**
     * Closes the link without reporting it; no message is sent after this.
     */
    public synchronized void release() {
        mHandler = null;
        closeGatt();
    }

    public synchronized void readRssi() {
        if (mGatt != null) {
            queueOp(OP_RSSI, null, null, null);
        }
    }

    /**
     * @return false when the link or the characteristic is missing; true once the write is queued,
     * and its completion comes as message 5
     */
    public synchronized boolean writeCmd(UUID service, UUID characteristic, byte[] cmd) {
        BluetoothGattCharacteristic c = findCharacteristic(service, characteristic);
        if (c == null) {
            return false;
        }
        queueOp(OP_WRITE, c, null, cmd);
        return true;
    }

    /**
     * Switches the local notification and writes the switch to the device's client configuration
     * descriptor (indication when the characteristic has no notify property).
     *
     * @return false when the link or the characteristic is missing or the stack refuses
     */
    public synchronized boolean notifyCharacteristic(UUID service, UUID characteristic, boolean enable) {
        BluetoothGattCharacteristic c = findCharacteristic(service, characteristic);
        if (c == null || !mGatt.setCharacteristicNotification(c, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = c.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            byte[] value;
            if (!enable) {
                value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
            } else if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            } else {
                value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            }
            queueOp(OP_WRITE_DESCRIPTOR, null, descriptor, value);
        }
        return true;
    }

    public boolean stopNotifyCharacteristic(UUID service, UUID characteristic) {
        return notifyCharacteristic(service, characteristic, false);
    }

    private BluetoothGattCharacteristic findCharacteristic(UUID service, UUID characteristic) {
        if (mGatt == null) {
            return null;
        }
        BluetoothGattService s = mGatt.getService(service);
        return s != null ? s.getCharacteristic(characteristic) : null;
    }

    /**
     * Software and hardware revision and model number, each read that the device offers.
     */
    private void readDeviceInfo(BluetoothGatt gatt) {
        BluetoothGattService info = gatt.getService(SERVICE_DEVICE_INFO);
        if (info == null) {
            return;
        }
        UUID[] uuids = {CHARACTERISTIC_SOFTWARE_REVISION, CHARACTERISTIC_HARDWARE_REVISION, CHARACTERISTIC_MODEL_NUMBER};
        for (UUID uuid : uuids) {
            BluetoothGattCharacteristic c = info.getCharacteristic(uuid);
            if (c != null) {
                queueOp(OP_READ, c, null, null);
            }
        }
    }

    private synchronized void queueOp(int type, BluetoothGattCharacteristic c, BluetoothGattDescriptor d, byte[] value) {
        GattOp op = new GattOp();
        op.type = type;
        op.characteristic = c;
        op.descriptor = d;
        op.value = value;
        mOps.add(op);
        nextOp();
    }

    private synchronized void opDone() {
        mOpBusy = false;
        nextOp();
    }

    /**
     * An operation the stack refuses is dropped, so it does not hold up the ones behind it. A
     * callback may come before the call returns; it then starts the next operation itself.
     */
    private synchronized void nextOp() {
        while (!mOpBusy && mGatt != null && !mOps.isEmpty()) {
            mOpBusy = true;
            if (!runOp(mGatt, mOps.poll())) {
                mOpBusy = false;
            }
        }
    }

    private boolean runOp(BluetoothGatt gatt, GattOp op) {
        switch (op.type) {
            case OP_DISCOVER:
                return gatt.discoverServices();
            case OP_READ:
                return gatt.readCharacteristic(op.characteristic);
            case OP_WRITE:
                op.characteristic.setValue(op.value);
                return gatt.writeCharacteristic(op.characteristic);
            case OP_WRITE_DESCRIPTOR:
                op.descriptor.setValue(op.value);
                return gatt.writeDescriptor(op.descriptor);
            case OP_RSSI:
                return gatt.readRemoteRssi();
        }
        return false;
    }

    private synchronized void closeGatt() {
        mOps.clear();
        mOpBusy = false;
        mState = BluetoothProfile.STATE_DISCONNECTED;
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
    }

    private void post(int what, Object obj) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /**
     * The value is copied when it arrives, since the characteristic is reused for the next one.
     */
    private static ChBleData makeData(BluetoothGattCharacteristic characteristic) {
        ChBleData data = new ChBleData();
        data.characteristic = characteristic;
        byte[] value = characteristic.getValue();
        data.values = value != null ? value.clone() : null;
        return data;
    }

    private final BluetoothGattCallback mCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            CrLog.i("[GattListener] state " + newState + " status " + status);
            synchronized (GattListener.this) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    mGatt = gatt;
                    mState = BluetoothProfile.STATE_CONNECTED;
                    post(MSG_CONNECTED, null);
                    queueOp(OP_DISCOVER, null, null, null);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    closeGatt();
                    post(MSG_DISCONNECTED, null);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ChBleStatus result = new ChBleStatus();
                result.gatt = gatt;
                post(MSG_SERVICES_DISCOVERED, result);
                readDeviceInfo(gatt);
            } else {
                // Without services the link is of no use; the controller reconnects after the drop.
                gatt.disconnect();
            }
            opDone();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                post(MSG_READ, makeData(characteristic));
            }
            opDone();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ChBleStatus result = new ChBleStatus();
                result.characteristic = characteristic;
                post(MSG_WRITE, result);
            }
            opDone();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            opDone();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            post(MSG_NOTIFY, makeData(characteristic));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ChBleStatus result = new ChBleStatus();
                result.rssi = rssi;
                post(MSG_RSSI, result);
            }
            opDone();
        }
    };
}
