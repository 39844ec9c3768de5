/*
 * Process-wide entry point that holds one Handler, one Context and at most one device controller,
 * and routes scan, connect, monitor and config calls to them. init must succeed first, since
 * scanning and controller creation pass on the stored context and handler. connect picks or keeps
 * a controller by the scanned patch's pid and type. Later calls act on that controller, or return
 * false or null when none exists.
 */
package com.melnovio.cherosdk;

import android.content.Context;
import android.os.Handler;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.scan.CrScanManager;
import com.melnovio.cherosdk.ecg.ChEcgConfig;
import com.melnovio.cherosdk.ecg.ChEcgDeviceController;
import com.melnovio.cherosdk.ecg.processor.alg.LibEcgImplManager;
import com.melnovio.cherosdk.temp.ChTempDeviceController;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.tool.ChNoProguard;
import com.melnovio.cherosdk.tool.CrLog;
import com.melnovio.libecg.EcgTemplate;
import com.melnovio.libecg.LibECG;

public class ChSdkManager implements ChNoProguard {

    public final static String VERSION = "V0.0.20";
    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares the
     * same handler, context and controller.
     */
    private static final ChSdkManager sInstance = new ChSdkManager();

    private Handler mHandler;
    private ChDeviceController mDeviceController;
    private Context mContext;
    private ChMsgCallback mCallBack;

    public static ChSdkManager getInstance() {
        return sInstance;
    }

    private ChSdkManager() {
    }

    /**
     * @param handler scan and other function will callback using hadnler
     * @param context for bt, we sugg. using app context
     * @param appuid not used
     * @param appkey not used
     * @return true, only handler and context not empty
     */
    public boolean init(Handler handler, Context context, String appuid, String appkey) {
        CrLog.e("init sdk version: " + VERSION);

        // On a null handler or context the fields keep whatever an earlier init stored and false
        // is returned; appuid and appkey are never read.
        boolean res = false;

        if (handler != null && context != null) {
            mHandler = handler;
            mContext = context;

            // A new ChMsgCallback is made on each successful init, replacing the one getCallback
            // returned before.
            mCallBack = new ChMsgCallback(mHandler);

            res = true;
        }

        return res;
    }

    public void release() {
        mContext = null;
        if (mHandler != null) {
            // Passing null removes every pending callback and message on the handler; the handler
            // reference and the device controller are kept.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public ChMsgCallback getCallback() {
        return mCallBack;
    }

    public void startScan(long delayPeriod) {
        CrScanManager.getInstance(mContext).start(delayPeriod, mHandler);
    }

    public void stopScan() {
        CrScanManager.getInstance(mContext).stop();
    }

    public void connect(ChScanResult curDevice) {
        if (mDeviceController == null) {
            mDeviceController = createDeviceController(curDevice);
        }else {
            // The controller is reused when the new scan result has the same pid, so pid A then A
            // keeps one controller, while A then B releases A's controller before building B's.
            if (!mDeviceController.getScanResult().pid.equals(curDevice.pid)) {
                //device changed  create another controller
                mDeviceController.release();
                mDeviceController = createDeviceController(curDevice);
            }
        }

        // Null here means the scan result was null or of a type createDeviceController does not
        // map, so no connect is attempted.
        if (mDeviceController != null) {
            mDeviceController.connect();
        }
    }

    private ChDeviceController createDeviceController(ChScanResult scanResult) {
        ChDeviceController controller = null;

        if (scanResult == null) {
            return controller;
        }

        // Sleep patches share the ECG controller class; PATCH_TYPE_UNKNOWN and any other value
        // leave the result null.
        if (scanResult.type == ChScanResult.PATCH_TYPE_TEMP) {
            controller = new ChTempDeviceController(mContext, scanResult);
        } else if (scanResult.type == ChScanResult.PATCH_TYPE_ECG) {
            controller = new ChEcgDeviceController(mContext, scanResult);
        } else if (scanResult.type == ChScanResult.PATCH_TYPE_SLEEP) {
            controller = new ChEcgDeviceController(mContext, scanResult);
        }

        return controller;
    }

    public void disConnect() {
        if (mDeviceController != null) {
            mDeviceController.disConnect();
        }
    }

    public void setHeartRateRange(final int heartRateLow, final int heartRateHigh) {
        // The range is written to ChEcgConfig before refreshConfig is called on either path.
        ChEcgConfig.heartRateLow = heartRateLow;
        ChEcgConfig.heartRateHigh = heartRateHigh;

        if (mDeviceController != null) {
            CrLog.i("[SDK Manager] setHeartRateRange entry..");
            Runnable runable = new Runnable() {
                @Override
                public void run() {
                    CrLog.i("[SDK Manager] setHeartRateRange to alg..");
                    LibEcgImplManager.getInstance().refreshConfig();
                }
            };

            // With a controller present, the refresh goes through postRunableInThread onto the
            // controller's thread; without one it runs at once on the caller's thread.
            mDeviceController.postRunableInThread(runable);
        } else {
            LibEcgImplManager.getInstance().refreshConfig();
        }

    }

    public void resetLastTempStatus(ChTempData lastTempData) {
        // Only a temperature controller takes the last reading; with an ECG controller or none,
        // the call does nothing.
        if (mDeviceController != null && mDeviceController instanceof ChTempDeviceController) {
            ((ChTempDeviceController)mDeviceController).resetLastTempStatus(lastTempData);
        }
    }

    public boolean startMonitor() {
        boolean res = false;

        // True only when a controller exists and reports connected, so calling before the
        // connection completes yields false.
        if (mDeviceController != null && mDeviceController.isConnected()) {
            mDeviceController.startMonitor();
            res = true;
        }

        return res;
    }

    public boolean stopMonitor() {
        boolean res = false;

        // Unlike startMonitor, true here only means a controller exists; its connection state is
        // not checked.
        if (mDeviceController != null) {
            mDeviceController.stopMonitor();
            res = true;
        }

        return res;
    }

    public boolean isConnected() {
        if (mDeviceController != null) {
            return mDeviceController.isConnected();
        }else {
            return false;
        }
    }

    public boolean isMonitoring() {
        if (mDeviceController != null) {
            return mDeviceController.isMonitor();
        }else {
            return false;
        }
    }

    public ChScanResult getCurrentDevice() {
        if (mDeviceController != null) {
            return mDeviceController.getScanResult();
        }else {
            return null;
        }
    }

    public String getVersion() {
        return VERSION;
    }

    public int getEcgSmoothedRate() {
        return CheroSdkConfig.getEcgSmoothedRate();
    }

    public int getProductId() {
        return CheroSdkConfig.getProductId();
    }

    public int getEcgOriginRate() {
        return CheroSdkConfig.getEcgOriginRate();
    }

    public static EcgTemplate[] getEcgTemplates() {
        // Static, so it works without init; the argument 0 is passed to LibECG unchanged.
        return LibECG.getEcgTemplates(0);
    }
}
