/*
 * Drives a Bluetooth LE thermometer. On each service discovery it subscribes to battery level, and
 * while monitoring it subscribes to cached and live temperature notifications, handing incoming
 * bytes to a ChTempProcessor by characteristic. startMonitor enables the cache characteristic
 * first and opens a five-second cache window, during which live measurements are discarded. When
 * the window closes, live notifications are re-enabled 200 ms later if still connected and
 * monitoring. isMonitor is not cleared on disconnect, so a later service discovery restarts
 * monitoring after 400 ms.
 */
package com.melnovio.cherosdk.temp;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherosdk.ChDeviceController;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.bluetooth.ChBleStatus;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.processor.ChTempProcessor;
import com.melnovio.cherosdk.tool.CrLog;

import java.util.UUID;

public class ChTempDeviceController extends ChDeviceController {
    /**
     * Standard Bluetooth Health Thermometer service; 2A1C is its Temperature Measurement
     * characteristic, 180F and 2A19 are the standard Battery service and Battery Level, and 2A21
     * is Measurement Interval.
     */
    public static final UUID HT_SERVICE_UUID = UUID.fromString("00001809-0000-1000-8000-00805f9b34fb");
    private static final UUID UUID_MEASUREMENT_CHARACTERISTIC = UUID.fromString("00002A1C-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_BATTERY_SERVICE = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_BATTERY_LEVEL_CHARACTERISTIC = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_TEMP_CACHE_CHARACTERISTIC = UUID.fromString("00003001-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_TEMP_INTERVAL = UUID.fromString("00002a21-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * True during the cache window; onDataCome drops live measurements while it is set.
     */
    private boolean isCacheTime;
    /**
     * Set by startMonitor and cleared only by stopMonitor, so onServiceDiscovered can resume after
     * a reconnect.
     */
    private boolean isMonitor;

    public ChTempDeviceController(Context context, ChScanResult result) {
        super(context, result);
        // Field initializers run after super(...) returns and before this body, so mProcessor
        // already exists here although it is declared below.
        mProcessor.init(result.pid);
    }

    @Override
    public boolean isConnected() {
        return listener.isConnected();
    }

    /**
     * Main-thread handler that in this class carries only the cache-window and re-subscribe
     * timers, so listenCache can cancel both at once.
     */
    Handler mTempHandler = new Handler(Looper.getMainLooper());
    private ChTempProcessor mProcessor = new ChTempProcessor(mWorkHandler, ChTempDeviceController.this);

    public void resetLastTempStatus(ChTempData lastData) {
        if (mProcessor != null) {
            mProcessor.resetLastTempStatus(lastData);
        }
    }

    @Override
    public void postRunableInThread(final Runnable runnable) {
        mHandler.post(runnable);
    }

    @Override
    public void startMonitor() {
        // Runs on mHandler. listenCache goes first so that, when cache notifications start,
        // isCacheTime is already true before listenTemp enables live data, and early live readings
        // are dropped.
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                isMonitor = true;
                CrLog.d("startMonitor mProcessor=" + mProcessor);
                if (mProcessor != null) {
                    mProcessor.initCallback();
                }
                listenCache();
                listenTemp();
            }
        });
    }

    @Override
    public void reStart() {
        if (mProcessor != null) {
            mProcessor.reStart();
        }
    }

    @Override
    public void stopMonitor() {
        if (isConnected()) {        //断开时不需要停止体温测量
            stopListenTemp();
        }
        // Cleared even when disconnected, which stops the next service discovery from restarting
        // monitoring.
        isMonitor = false;
    }

    @Override
    public boolean isMonitor() {
        return isMonitor;
    }

    @Override
    public void release() {
        super.release();
        if (listener != null) {
            listener.release();
        }
    }

    @Override
    public void onServiceDiscovered(Message msg) {
        super.onServiceDiscovered(msg);
        ChBleStatus result = (ChBleStatus) msg.obj;
        //监听电池变化
        listenBattery(result);
        if (isMonitor) {        //重新开始监听体温数据
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startMonitor();
                }
            }, 400);
        }
    }

    /**
     * 监听电池状态变化
     *
     * @param result
     */
    private void listenBattery(ChBleStatus result) {
        // A missing battery service or characteristic is skipped silently. Otherwise notifications
        // are switched on at the device too, and one read fetches the current level.
        BluetoothGattService mBluetoothService = result.gatt.getService(UUID_BATTERY_SERVICE);
        if (mBluetoothService != null) {
            BluetoothGattCharacteristic characteristic = mBluetoothService.getCharacteristic(UUID_BATTERY_LEVEL_CHARACTERISTIC);
            if (characteristic != null) {
                listener.notifyCharacteristic(UUID_BATTERY_SERVICE, UUID_BATTERY_LEVEL_CHARACTERISTIC, true);
                result.gatt.readCharacteristic(characteristic);
            }
        }
    }

    @Override
    protected void onRead(Message msg) {
        super.onRead(msg);
        // Every read result is passed on as battery data, since battery level is the only
        // characteristic this class reads.
        onBatteryRead(msg);
    }

    @Override
    protected void onConnected() {
        super.onConnected();
    }

    private void onBatteryRead(Message msg) {
        ChBleData data = (ChBleData) msg.obj;
        mProcessor.addBatteryData(data.values);
    }

    private void listenTemp() {
        listener.notifyCharacteristic(HT_SERVICE_UUID, UUID_MEASUREMENT_CHARACTERISTIC, true);
    }

    private void listenCache() {
        //监听特征
        boolean r = listener.notifyCharacteristic(HT_SERVICE_UUID, UUID_TEMP_CACHE_CHARACTERISTIC, true);
        // The window opens only if cache notifications were enabled.
        // removeCallbacksAndMessages(null) first cancels any earlier window timer or pending
        // re-subscribe, so repeated starts yield one 5-second window counted from the latest call.
        if (r) {
            setCacheTime(true);
            mTempHandler.removeCallbacksAndMessages(null);
            mTempHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the re-subscribe if something closed the window before the 5 s
                    // elapsed.
                    if (isCacheTime) {
                        setCacheTime(false);
                    }
                }
            }, 5000L);
        }
    }

    public void setCacheTime(boolean cacheTime) {
        isCacheTime = cacheTime;
        // Only closing the window schedules anything; opening it just sets the flag.
        if (!cacheTime && isConnected() && isMonitor) {
            mTempHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listenTemp();
                }
            }, 200);
        }
    }

    public boolean isCacheTime() {
        return isCacheTime;
    }

    private void stopListenTemp() {
        listener.stopNotifyCharacteristic(HT_SERVICE_UUID, UUID_MEASUREMENT_CHARACTERISTIC);
    }

    @Override
    protected void onDataCome(Message msg) {
        ChBleData result = (ChBleData) msg.obj;
        if (UUID_BATTERY_LEVEL_CHARACTERISTIC.equals(result.characteristic.getUuid())) {
            mProcessor.addBatteryData(result.values);
        } else if (UUID_MEASUREMENT_CHARACTERISTIC.equals(result.characteristic.getUuid())) {    //测量结果
            CrLog.d("onDataCome  MEASUREMENT_CHARACTERISTIC value=" + result.values);
            // Live readings during the cache window are discarded, not queued.
            if (!isCacheTime) {
                mProcessor.addTempData(result.values);
            }
        } else if (UUID_TEMP_CACHE_CHARACTERISTIC.equals(result.characteristic.getUuid())) {
            CrLog.d("onDataCome cache value=" + result.values);
            mProcessor.addCache(result.values);
        }
    }

    @Override
    protected void onRssi(Message msg) {
        ChBleStatus result = (ChBleStatus) msg.obj;
        ChSdkManager.getInstance().getCallback().onRssiData(result.rssi);
    }

    @Override
    protected void onDisConnected() {
        super.onDisConnected();
    }
}
