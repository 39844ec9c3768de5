/*
 * Turns SDK events into Android Messages posted to one Handler given at construction, with the
 * ChMsg codes as what. Connection and scan state events are sent as empty messages. Data events
 * carry their payload in obj, with ints and booleans autoboxed; onScanFail alone uses arg1. Each
 * method silently does nothing when the handler is null. Handler.sendMessage may be called from
 * any thread, and the receiver runs on the thread that owns the handler's looper, so GATT or
 * worker threads can call these methods directly.
 */
package com.melnovio.cherosdk;

import android.os.Handler;
import android.os.Message;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.libecg.ACCStatusInfo;

public class ChMsgCallback {
    /**
     * Assigned only in the constructor, so the target cannot change for this object; null disables
     * every callback.
     */
    private Handler mHandler;

    public ChMsgCallback(Handler handler) {
        this.mHandler = handler;
    }

    public void onConnected() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(ChMsg.MSG_CONNECTED);
        }
    }

    public void onConnecting() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(ChMsg.MSG_CONNECTING);
        }
    }

    /**
     * ChDeviceController.onDisConnected sends this on each drop, including drops followed by an
     * automatic reconnect attempt.
     */
    public void onDisConneted() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(ChMsg.MSG_DISCONNECTED);
        }
    }

    public void onScanStart() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(ChMsg.MSG_SCAN_START);
        }
    }

    public void onScanStop() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(ChMsg.MSG_SCAN_STOP);
        }
    }

    public void onScanResult(ChScanResult scanResult) {
        if (mHandler != null) {
            // Message.obtain takes a pooled instance; after sendMessage the looper owns it and
            // recycles it, so the message must not be reused here.
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_SCAN_RESULT;
            msg.obj = scanResult;
            mHandler.sendMessage(msg);
        }
    }

    public void onScanFail(int code) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_SCAN_FAIL;
            // The failure code is in arg1 rather than obj, so receivers read msg.arg1 for this
            // code only.
            msg.arg1 = code;
            mHandler.sendMessage(msg);
        }
    }

    public void onBatteryData(int battery) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_BATTERY;
            // The int is boxed to Integer in obj, so receivers must unbox it from Object.
            msg.obj = battery;
            mHandler.sendMessage(msg);
        }
    }

    public void onTempData(ChTempData tempData) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_TEMP_DATA;
            msg.obj = tempData;
            mHandler.sendMessage(msg);
        }
    }

    public void onStartCmdResult(boolean result) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_START_CMD_RESULT;
            // The boolean arrives as a boxed Boolean in obj; the stop result below is sent the
            // same way.
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    public void onStopCmdResult(boolean result) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_STOP_CMD_RESULT;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Smoothed samples use MSG_ECG_RAW, while the unsmoothed ChEcgOriginData below uses
     * MSG_ECG_ORIGIN_RAW, so receivers cast obj according to the code.
     */
    public void onRawData(ChEcgSmoothedData rawData) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_RAW;
            msg.obj = rawData;
            mHandler.sendMessage(msg);
        }
    }

    public void onOriginRawData(ChEcgOriginData rawData) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_ORIGIN_RAW;
            msg.obj = rawData;
            mHandler.sendMessage(msg);
        }
    }
    ///加速度X、Y、Z轴数据
    public void onAccData(ChEcgAccData rawData) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_ACC;
            msg.obj = rawData;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Status from the libecg package is passed through in obj without conversion.
     */
    public void onAccStatus(ACCStatusInfo rawData) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_ACCINFO;
            msg.obj = rawData;
            mHandler.sendMessage(msg);
        }
    }

    public void onHeartRate(ChHeartRate heartRate) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_HR;
            msg.obj = heartRate;
            mHandler.sendMessage(msg);
        }
    }

    public void onDetectionResult(ChDetectionResult detectionResult) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_RESULT;
            msg.obj = detectionResult;
            mHandler.sendMessage(msg);
        }
    }

    public void onSleepResult(ChEcgSleepState sleepResult) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_SLEEP;
            msg.obj = sleepResult;
            mHandler.sendMessage(msg);
        }
    }

    public void onRespResult(ChEcgRespData respResult) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_RESP;
            msg.obj = respResult;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Intensity and report data have separate codes, 0X311 and 0X312, so receivers can tell them
     * apart by what alone.
     */
    public void onAccIntensityResult(ChEcgAccIntensityData data) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_ACCINTENSITY;
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }

    public void onAccReportResult(ChEcgAccResultData data) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_ACCREPORT;
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * The RSSI value is boxed like battery and signal.
     */
    public void onRssiData(int rssi) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_RSSI;
            msg.obj = rssi;
            mHandler.sendMessage(msg);
        }
    }

    public void onEcgSignal(int signal) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_ECG_SIGNAL;
            msg.obj = signal;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * ChDeviceController.onRead passes the trimmed hardware revision here, or null when the
     * characteristic value was null.
     */
    public void onFirmwareVersion(String version) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_FIRMWARE_VERSION;
            msg.obj = version;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Software revision string, trimmed the same way and possibly null.
     */
    public void onSoftwareVersion(String version) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_SOFTWARE_VERSION;
            msg.obj = version;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Carries the model number string from ChDeviceController.onRead, possibly null, under
     * MSG_MODEL_NUM.
     */
    public void onModelNum(String version) {
        if (mHandler != null) {
            Message msg = Message.obtain();
            msg.what = ChMsg.MSG_MODEL_NUM;
            msg.obj = version;
            mHandler.sendMessage(msg);
        }
    }
}
