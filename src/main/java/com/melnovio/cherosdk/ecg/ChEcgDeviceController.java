/*
 * Drives an ECG patch over the BLE link held by the base controller. It writes start and stop
 * commands to the data-switcher characteristic and passes incoming data messages to a
 * ChEcgProcessor. It reports write results and RSSI through the SDK manager's callback. Start
 * commands and processor resets run on the work handler, with the processor paused around each
 * posted task. The scan result's protocol version picks both how the processor is built and the
 * start-command format.
 */
package com.melnovio.cherosdk.ecg;

import android.content.Context;
import android.os.Message;

import com.melnovio.cherosdk.ChDeviceController;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.bluetooth.ChBleStatus;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.processor.ChEcgProcessor;
import com.melnovio.cherosdk.tool.CrLog;

import java.util.UUID;

/**
 * 设备控制器
 * <ul>
 * 封装了对设备的基本操作，包括：
 * <li>连接</li>
 * <li>写入开始监测命令</li>
 * <li>写入结束监测命令</li>
 * <li>特征数据回调处理</li>
 * </ul>
 */
public class ChEcgDeviceController extends ChDeviceController {
    public static final UUID UUID_ECG_SERVICE = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");
    public static final UUID UUID_ECG_CHARACTERISTIC = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");
    public static final UUID UUID_ECG_DATA_SWITCHER = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb9");
    /**
     * Set only inside the posted start task, so isMonitor() can still read false just after
     * startMonitor returns. stopMonitor clears it even when disconnected.
     */
    private boolean isMonitor;
    private ChEcgProcessor processor;

    public ChEcgDeviceController(Context context, ChScanResult scanResult) {
        super(context, scanResult);
        initProcessor();
    }

    private void initProcessor() {
        // Called from the constructor, so processor is set from then on. The scan result's version
        // decides how it is built.
        processor = new ChEcgProcessor(mWorkHandler);
        processor.buildProcessor(mScanResult.version);
    }

    @Override
    public ChScanResult getScanResult() {
        return mScanResult;
    }

    /**
     * 停止处理器，在工作线程执行指定任务后，恢复处理器运行
     */
    @Override
    public void postRunableInThread(Runnable runnable) {
        CrLog.i("[SDK Manager] postRunableInThread..");
        // The processor is stopped before the task is queued and restarted by a second post to the
        // same work handler, placed after the task.
        processor.stopProcessor();
        mWorkHandler.post(runnable);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                processor.startProcessor();
            }
        });
    }

    @Override
    public boolean isConnected() {
        return listener.isConnected();
    }

    @Override
    public void connect() {
        super.connect();
    }

    @Override
    public void disConnect() {
        super.disConnect();
    }

    @Override
    public void startMonitor() {
        CrLog.i("[SDK Manager] start monitor entry..");
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                isMonitor = true;
                CrLog.i("[SDK Manager] run start monitor listenr state:" + listener.isConnected());
                if (processor != null) {
                    // Processor state is cleared before the new start command goes out.
                    processor.reset();
                }
                writeStartCmd();
            }
        });
    }

    @Override
    public void reStart() {
    }

    @Override
    public void stopMonitor() {
        // The stop command is skipped when disconnected, but the flag is still cleared, so the
        // delayed check in onServiceDiscovered will not restart monitoring.
        if (listener.isConnected()) {
            writeStopCmd();
        }
        isMonitor = false;
    }

    @Override
    public boolean isMonitor() {
        return isMonitor;
    }

    private void writeStopCmd() {
        if (listener != null) {
            byte[] stop = new byte[]{0x04};
            listener.writeCmd(UUID_ECG_SERVICE, UUID_ECG_DATA_SWITCHER, stop);
        }
    }

    private void writeStartCmd() {
        if (listener != null) {
            byte[] start;
            // Version 3 or higher gets the three-byte command; every lower value gets the one-byte
            // command. For example, version 1 with shouldHalf true sends {0x03}.
            if (mScanResult.version >= 3){
                start = makeStartCmd_Version3();
            }else if(mScanResult.version == 2){
                start = makeStartCmd_Version2();
            }else {
                //默认使用协议版本2
                start = makeStartCmd_Version2();
            }
            boolean result = listener.writeCmd(UUID_ECG_SERVICE, UUID_ECG_DATA_SWITCHER, start);
            CrLog.i("write cmd result:" + result);
        }
    }

    /**
     * Three bytes: 0x03, then REQUEST_SMOOTHING cast to a byte (0 by default), then 0x03.
     */
    private byte[] makeStartCmd_Version3() {
        byte[] start = new byte[3];
        if (ChEcgConfig.shouldHalf()) {
            start[0] = 0x03;
        } else {
            start[0] = 0x03;
        }
        start[1] = (byte)ChEcgConfig.REQUEST_SMOOTHING;
        start[2] = 0x03;
        return start;
    }

    private byte[] makeStartCmd_Version2() {
        byte[] start = new byte[1];
        // The single byte is 0x03 when shouldHalf is true (the default) and 0x05 otherwise;
        // onWriteCompleted treats both as a start.
        if (ChEcgConfig.shouldHalf()) {
            start[0] = 0x03;
        } else {
            start[0] = 0x05;
        }
        return start;
    }

    @Override
    public void release() {
        super.release();
        listener.release();
        if (processor != null) {
            processor.release();
        }
    }

    @Override
    public void onServiceDiscovered(Message message) {
        super.onServiceDiscovered(message);
        if (listener != null) {
            listener.notifyCharacteristic(UUID_ECG_SERVICE, UUID_ECG_CHARACTERISTIC, true);
            // Runs 5000 ms after discovery on mHandler; startMonitor is called only if the flag is
            // still set at that moment.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMonitor) {
                        CrLog.i("[SDK Manager] Auto Monitor...");
                        startMonitor();
                    }
                }
            }, 5000);
        }
    }

    @Override
    protected void onDisConnected() {
        super.onDisConnected();
    }

    @Override
    public void onWriteCompleted(Message message) {
        ChBleStatus status = (ChBleStatus) message.obj;
        // Writes with no characteristic, or to any other characteristic, are ignored.
        if (status.characteristic == null || !status.characteristic.getUuid().equals(UUID_ECG_DATA_SWITCHER)) {
            return;
        }
        byte[] result = status.characteristic.getValue();
        if (result == null || result.length <= 0) {
            return;
        }
        // Only the first byte is checked, so the three-byte version-3 command, which begins with
        // 0x03, also counts as a start. Any other first byte reports nothing.
        if (result[0] == 0x03 || result[0] == 0x05) {
            onStartCmdWritten();
        } else if (result[0] == 0x04) {
            onStopCmdWritten();
        }
    }

    private void onStartCmdWritten() {
        ChSdkManager.getInstance().getCallback().onStartCmdResult(true);
    }

    private void onStopCmdWritten() {
        ChSdkManager.getInstance().getCallback().onStopCmdResult(true);
    }

    @Override
    protected void onDataCome(Message message) {
        ChBleData data = (ChBleData) message.obj;
        // Incoming data goes to the processor whether or not isMonitor is set.
        if (processor != null) {
            processor.onDataCome(data);
        }
    }

    @Override
    protected void onRssi(Message message) {
        ChBleStatus status = (ChBleStatus) message.obj;
        ChSdkManager.getInstance().getCallback().onRssiData(status.rssi);
    }

    @Override
    protected void onConnected() {
        super.onConnected();
    }
}
