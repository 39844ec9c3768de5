/*
 * Base class that manages one Bluetooth device connection. The constructor wires a GattListener to
 * a main-looper handler and starts a worker HandlerThread; the handler turns the listener's
 * numeric codes into hooks such as onConnected and onRead. connect and disConnect set the isWork
 * flag, which decides whether a dropped link is reconnected and whether scheduled rescans still
 * run. Scanning registers this object with the shared ChBgScanTask and cycles the scan on timers;
 * on the first result it stops scanning and connects. Subclasses supply postRunableInThread and
 * the monitor operations, and must call release to end the worker thread and scanning.
 */
package com.melnovio.cherosdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.CallSuper;

import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.GattListener;
import com.melnovio.cherosdk.bluetooth.scan.ChBgScanTask;
import com.melnovio.cherosdk.tool.CrLog;

import java.io.UnsupportedEncodingException;

/**
 * 手环/血氧总体管理工具，用于管理蓝牙连接，蓝牙命令控制
 * Management of bracelet / blood oxygen. Related to the Bluetooth connection，
 * Management and control of Bluetooth commands
 */
public abstract class ChDeviceController implements ChBgScanTask.CrScannerObserver {

    /**
     * 蓝牙管理工具类/Bluetooth related management tool class
     */
    protected GattListener listener;

    /**
     * 连接结果监听/connection result listening 
     */
    protected Handler mHandler;

    /**
     * Runs on the private worker thread started in the constructor; release empties its queue and
     * quits that thread.
     */
    protected Handler mWorkHandler;
    private HandlerThread mWorkerThread;

    protected Context mContext;

    /**
     * Its pid keys this controller's observer registration with ChBgScanTask.
     */
    protected  ChScanResult mScanResult;
    /**
     * 是否已在连接循环中/Is it already in the connection loop
     */
    private boolean isWork;

    protected boolean autoConnected;  //是否是自动连接,即通过扫描来连接,而非通过mac地址直接连接

    /**
     * Self-posted by requestReadRssi to repeat the RSSI read every 5 seconds while connected.
     */
    public static final int MSG_READRSSI = 0x0101;

    /**
     * Scan cycle: RESTART stops the running scan, then REALLYSCAN, sent 60 seconds later, starts
     * it again.
     */
    private static final int MSG_RESTART_SCAN = 0x1001;
    private static final int MSG_REALLYSCAN = 0x1002;

    /**
     * Set by startScan and cleared by stopScan; reScan, reallyRescan, parseScan, resumeScan and
     * onResult act only while it is true.
     */
    boolean isScan = false;
    long startScanTime;

    /**
     * The no-argument Handler binds to the creating thread's looper, so the controller must be
     * constructed on a thread that has one.
     */
    private Handler scanHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RESTART_SCAN:
                    reScan();
                    break;
                case MSG_REALLYSCAN:
                    reallyRescan();
                    break;
            }
        }
    };

    /**
     * mHandler is built before being given to the listener, so GATT events are delivered on the
     * main looper from the start.
     */
    public ChDeviceController(Context context, ChScanResult scanResult) {
        mContext = context;
        mScanResult = scanResult;
        listener = new GattListener(context, scanResult);
        initHandler(Looper.getMainLooper());
        listener.setHandler(mHandler);
        mWorkerThread = new HandlerThread("cheroSdkThread");
        mWorkerThread.start();
        mWorkHandler = new Handler(mWorkerThread.getLooper());
    }

    /**
     * 设置是否是自动连接,即通过扫描来连接,而非通过mac地址直接连接
     * @param autoConnected  This is an auto-connect flag. It is not connected via a mac address
     */
    public void setAutoConnected(boolean autoConnected) {
        this.autoConnected = autoConnected;
    }

    private void startWork() {
        isWork = true;
    }

    private void stopWork() {
        isWork = false;
    }

    public ChScanResult getScanResult() {
        return mScanResult;
    }

    public boolean isConnected() {
        return listener.isConnected();
    }

    /**
     * 连接设备/connect device
     */
    public void connect() {
        CrLog.i("[SDK Manager] connect device delay 500..");
        // Waits 500 ms, then hands off through postRunableInThread, so isWork is set only when the
        // subclass runs the task; a disConnect called within that delay runs first, and the
        // connect still follows.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postRunableInThread(new Runnable() {
                    @Override
                    public void run() {
                        CrLog.i("[SDK Manager] start connect device..");
                        startWork();
                        listener.connect();
                    }
                });
            }
        }, 500);
    }

    /**
     * 断开连接/disconnected connection
     */
    public void disConnect() {
        CrLog.i("[SDK Manager] disconnect device entry...");
        // Clearing isWork before disconnecting stops onDisConnected from reconnecting and makes
        // pending rescans do nothing.
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                CrLog.i("[SDK Manager] start disconnect device");
                stopWork();
                listener.disconnect();
            }
        });
    }

    @CallSuper
    public void release() {
        // Drops queued worker tasks before quitting the thread, then ends scanning and the
        // reconnect loop; overriding subclasses must call super, as @CallSuper requires.
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacksAndMessages(null);
        }
        if (mWorkerThread != null) {
            mWorkerThread.quit();
        }
        stopScan();
        stopWork();
    }

    /**
     * 执行于工作线程
     * @param runnable 执行体
     */
    public abstract void postRunableInThread(Runnable runnable);

    public abstract void reStart();

    public abstract boolean isMonitor();

    public abstract void startMonitor();

    public abstract void stopMonitor();

    private void initHandler(Looper looper) {
        mHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                handleConnectMsg(msg);
            }
        };
    }

    // Message codes sent by GattListener
    private void handleConnectMsg(Message msg) {
        switch (msg.what) {
            case 2:
                onConnected();
                break;
            case 1:
                onConnecting();
                break;
            case 0:
                onDisConnected();
                break;
            case 12:
                onServiceDiscovered(msg);
                break;
            case 6:
                onDataCome(msg);
                break;
            case 4:
                onRead(msg);
                break;
            case 5:
                onWriteCompleted(msg);
                break;
            case 10:
                onRssi(msg);
                break;
            // Unlike the numeric codes, this message comes from requestReadRssi itself and shares
            // this handler's queue.
            case MSG_READRSSI:
                requestReadRssi();
                break;
        }
    }

    protected void onConnected() {
        // Stops scanning first so a late scan result cannot start another connect, then reports
        // the connection and begins the RSSI poll.
        stopScan();
        ChSdkManager.getInstance().getCallback().onConnected();
        requestReadRssi();
    }

    protected void requestReadRssi() {
        // Removing any pending poll keeps only one scheduled; once disconnected the chain stops
        // and restarts only on the next onConnected.
        mHandler.removeMessages(MSG_READRSSI);
        if (isConnected()) {
            listener.readRssi();
            mHandler.sendEmptyMessageDelayed(MSG_READRSSI, 5000);
        }
    }

    protected void onConnecting() {
        ChSdkManager.getInstance().getCallback().onConnecting();
    }

    protected void onDisConnected() {
        CrLog.i("[SDK Manager] onDisConnected.. work state:" + isWork);
        ChSdkManager.getInstance().getCallback().onDisConneted();
        // isWork is checked again inside the task because disConnect may clear it between posting
        // and running.
        if (isWork) {
            postRunableInThread(new Runnable() {
                @Override
                public void run() {
                    if (isWork) {
                        CrLog.i("[SDK Manager] onDisConnected.. try autoConnect device");
                        listener.connect();
                    }
                }
            });
        }
    }

    @CallSuper
    protected void onServiceDiscovered(Message msg) {
        CrLog.i("[SDK Manager] on Service Discovered..");
    }

    protected void onWriteCompleted(Message msg) {
    }

    protected void onDataCome(Message msg) {
    }

    @CallSuper
    protected void onRead(Message msg) {
        // The cast assumes GattListener puts a ChBleData in read messages; a null object or
        // characteristic is ignored.
        ChBleData bleData = (ChBleData) msg.obj;
        if (bleData != null && bleData.characteristic != null) {
            // Each recognised characteristic is decoded as UTF-8 and trimmed, which strips
            // trailing spaces and NUL padding: bytes for "1.2" followed by two zero bytes yield
            // "1.2". A null value reports null, and other characteristics are ignored.
            if (GattListener.CHARACTERISTIC_SOFTWARE_REVISION.equals(bleData.characteristic.getUuid())) {
                String version = null;

                try {
                    if (bleData.values != null) {
                        version = new String(bleData.values, "utf-8");
                    }
                    if (version != null) {
                        version = version.trim();
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 support is required on every Java platform, so this branch is not
                    // expected to run.
                    e.printStackTrace();
                }
                ChSdkManager.getInstance().getCallback().onSoftwareVersion(version);
            } else if (GattListener.CHARACTERISTIC_HARDWARE_REVISION.equals(bleData.characteristic.getUuid())) {
                String firmVersion = null;

                try {
                    if (bleData.values != null) {
                        firmVersion = new String(bleData.values, "utf-8");
                    }
                    if (firmVersion != null) {
                        firmVersion = firmVersion.trim();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ChSdkManager.getInstance().getCallback().onFirmwareVersion(firmVersion);
            }else if(GattListener.CHARACTERISTIC_MODEL_NUMBER.equals(bleData.characteristic.getUuid())){
                String modelNum = null;

                try {
                    if (bleData.values != null) {
                        modelNum = new String(bleData.values, "utf-8");
                    }
                    if (modelNum != null) {
                        modelNum = modelNum.trim();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ChSdkManager.getInstance().getCallback().onModelNum(modelNum);
            }
        }
    }

    protected void onRssi(Message msg) {
    }

    private void startScan() {
        // The isScan guard makes repeat calls do nothing until stopScan; waking the screen is best
        // effort, with an Exception logged and an Error ignored.
        if (!isScan) {
            try {
                wakeUpAndUnlock();
            } catch (Exception e) {
                CrLog.e(e);
            } catch (Error error) {

            }
            startScanTime = System.currentTimeMillis();
            ChBgScanTask.getInstance(mContext).registerObserver(mScanResult.pid, this);
            // Starts in high-power mode; the one-minute timer below leads to the balanced-mode
            // cycle.
            ChBgScanTask.getInstance(mContext).change2HighPowerScanMode();
            ChBgScanTask.getInstance(mContext).start();
            scanHandler.removeMessages(MSG_RESTART_SCAN);
            // 1 * 60 * 1000 = 60000 ms, after which reScan stops this first scan.
            scanHandler.sendEmptyMessageDelayed(MSG_RESTART_SCAN, 1 * 60 * 1000);
            isScan = true;
        }
    }

    private void reScan() {
        // Stops scanning and schedules reallyRescan 60 seconds later, giving a one-minute pause.
        if (isScan && isWork) {
            ChBgScanTask.getInstance(mContext).stop();
            scanHandler.removeMessages(MSG_REALLYSCAN);
            scanHandler.sendEmptyMessageDelayed(MSG_REALLYSCAN, 60 * 1000);
        }
    }

    private void reallyRescan() {
        if (isScan && isWork) {
            // Restarts in balanced mode and schedules the next stop after 30 * 60 * 1000 = 1800000
            // ms, so the steady cycle is 30 minutes scanning, then 1 minute paused.
            ChBgScanTask.getInstance(mContext).change2BlanceScanMode();
            log2File("restart scan highpower!");
            try {
                wakeUpAndUnlock();
            } catch (Exception e ) {
            }
            ChBgScanTask.getInstance(mContext).start();
            scanHandler.removeMessages(MSG_RESTART_SCAN);
            scanHandler.sendEmptyMessageDelayed(MSG_RESTART_SCAN, 30 * 60 * 1000);
        }
    }

    public void stopScan() {
        // isScan is cleared and both timers are removed, so pending rescans are cancelled and
        // later results fail the check in onResult; the observer is also unregistered for this
        // pid.
        isScan = false;
        scanHandler.removeMessages(MSG_RESTART_SCAN);
        scanHandler.removeMessages(MSG_REALLYSCAN);
        ChBgScanTask.getInstance(mContext).stop();
        ChBgScanTask.getInstance(mContext).unRegisterObserver(mScanResult.pid, this);
        log2File("stop scan!");
    }

    private void parseScan() {
        // Pauses the scan without clearing isScan or the timers, so resumeScan can start it again.
        log2File("parse scan!");
        if (isScan) {
            ChBgScanTask.getInstance(mContext).stop();
        }
    }

    private void resumeScan() {
        if (isScan) {
            ChBgScanTask.getInstance(mContext).start();
        }
    }

    @Override
    public void onResult(ChScanResult result) {
        // The first non-null result while scanning ends the scan, and stopScan makes any later
        // result fail this check. After 100 ms it connects only if work is still wanted and no
        // link exists; with connect's own 500 ms, the connect task is posted about 600 ms after
        // the result.
        if (isScan && result != null) {
            final long curTimeStamp = System.currentTimeMillis();

            stopScan();
            scanHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isWork && !isConnected()) {
                        connect();
                    }
                }
            }, 100);
        }

    }

    private void log2File(String text) {
        CrLog.e(text);
    }

    public void wakeUpAndUnlock() {
        // When the screen is off, a non-reference-counted wake lock with ACQUIRE_CAUSES_WAKEUP
        // turns it on and is released at once; the 10000 ms timeout only bounds the hold. Without
        // the WAKE_LOCK permission this throws SecurityException, which startScan catches.
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        if (!screenOn) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
            wl.setReferenceCounted(false);

            wl.acquire(10000);  //点亮屏幕

            wl.release();  //释放
        }
    }
}
