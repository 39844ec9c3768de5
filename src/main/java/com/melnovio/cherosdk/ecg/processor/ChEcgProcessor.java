/*
 * Connects the BLE ECG stream to the SDK callback. Incoming packets go to a protocol parser chosen
 * by version; it runs on the given Handler's thread and reports decoded values back through the
 * CrRawParserResult methods. Each raw ECG sample is preceded by an interpolated midpoint and sent
 * to CrCheroEcgAlg with the current electrode signal and a loss flag, and missing packets are
 * padded with zeros. Algorithm output arrives through the ChEcgALgCallback overrides and, like
 * accelerometer, battery and origin data, is forwarded to ChSdkManager's callback. Calls go
 * buildProcessor, then onDataCome per packet, then stopProcessor or release.
 */
package com.melnovio.cherosdk.ecg.processor;

import android.os.Handler;

import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.ecg.processor.alg.ChEcgALgCallback;
import com.melnovio.cherosdk.ecg.processor.alg.CrCheroEcgAlg;
import com.melnovio.cherosdk.tool.CrLog;

public class ChEcgProcessor extends ChEcgALgCallback implements CrRawParser.CrRawParserResult {
    private CrCheroEcgAlg mCheroAlg;     //算法
    private CrRawParser mParser;    //解析
    private Handler mWorkHandler;

    private boolean isLost;     //是否丢包
    /**
     * Latest electrode-contact value from onOriginSignal; every sample sent to the algorithm
     * carries it until the next update.
     */
    private int signal;        //电极脱落信号
    /**
     * Previous ECG sample, used to build the midpoint inserted before the next one; it starts at
     * 0, so the first midpoint is half the first sample.
     */
    private int preRaw;

    public final static int ARR_LENGTH = 10;
    /**
     * Sequence number reported in ChEcgAccData and ChEcgOriginData when the parser passes -1,
     * outside the 0 to 255 counter range handled in onOriginRawV3.
     */
    public final static int DEFAULT_SN = 65537;

    private int lastGsNum = -1;
    /**
     * Sequence number of the last packet seen by onOriginRawV3; -1 means none yet, so no gap can
     * be measured.
     */
    private int lastRawNum = -1;
    private int smoothedRawPos = 0;
    /**
     * Buffer for onRaw: up to ARR_LENGTH algorithm samples gather here before a ChEcgSmoothedData
     * batch is sent, and smoothedState is the loss flag of the samples in it.
     */
    private int smoothedRaws[] = new int[ARR_LENGTH];
    private boolean smoothedState = false;

    public ChEcgProcessor(Handler handler) {
        mWorkHandler = handler;
        mCheroAlg = new CrCheroEcgAlg();
        mCheroAlg.setListener(this);
    }


    /**
     * Creates a parser only on the first call, CrRawParserV2 below protocol version 6 and
     * CrRawParserV3 from 6 up, then starts it; later calls do nothing while mParser exists.
     */
    public void buildProcessor(int version) {
        CrLog.e("协议版本 version " + version);
        if (mParser == null) {
            if (version < 6) {
                mParser = new CrRawParserV2();
            } else {
                mParser = new CrRawParserV3();
                CrLog.e("now use parser version 3");
            }

            mParser.setResultListener(this);
            startProcessor();
        }
    }

    /**
     * The loop flag is set before posting because CrRawParserV2.run() exits at once while it is
     * false; the loop then holds the handler's thread until stopped.
     */
    public void startProcessor() {
        CrLog.i("[SDK Manager] startProcessor");
        mParser.start();
        mWorkHandler.post(mParser);
    }

    /**
     * With CrRawParserV2, release() empties the queue first, so stop() finds it empty and queues a
     * wake-up item for a run() blocked waiting on data.
     */
    public void stopProcessor() {
        if (mParser != null) {
            CrLog.i("[SDK Manager] stopProcessor");
            mParser.release();
            mParser.stop();
        }
    }

    public void onDataCome(ChBleData data) {
        if (mParser != null) {
            mParser.addData(data);
        }
    }


    /**
     * Dereferences mParser without a check, so it must come after buildProcessor and before
     * release; clearing the trackers means the next packets start with no gap padding.
     */
    public void reset() {
        mParser.reset();
        mCheroAlg.reset();

        lastGsNum = -1;
        lastRawNum = -1;
    }

    /**
     * Same precondition as reset; afterwards mParser is null, so buildProcessor can create a new
     * parser, and pending handler messages are dropped.
     */
    public void release() {
        mParser.release();
        mParser.stop();

        mCheroAlg.release();

        mParser = null;
        mWorkHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onOriginRaw(int raw) {
        //原始心电算法用到
        if (mCheroAlg != null) {
            // Two inputs per sample: preRaw 100 and raw 120 give 110, then 120.
            int c = (preRaw + raw) / 2;
            mCheroAlg.addEcgRaw(c, signal, isLost ? 1 : 0);
            mCheroAlg.addEcgRaw(raw, signal, isLost ? 1 : 0);

            preRaw = raw;
        }
    }

    @Override
    public void onOriginHeartRate(int hr) {
    }

    @Override
    public void onOriginSignal(int signal) {
        this.signal = signal;
        ChSdkManager.getInstance().getCallback().onEcgSignal(signal);
    }


    @Override
    public void onOriginGs(int sn, int x, int y, int z) {
        if (lastGsNum == -1 || sn == -1) {
            lastGsNum = sn;
        }

        if (mCheroAlg != null) {
            mCheroAlg.addAcc(x, y, z);
        }

        ChEcgAccData mAccData = new ChEcgAccData();
        mAccData.time = System.currentTimeMillis();
        if (sn == -1) {
            mAccData.sn = DEFAULT_SN;
        } else {
            mAccData.sn = sn;
        }

        mAccData.x = x;
        mAccData.y = y;
        mAccData.z = z;

        ChSdkManager.getInstance().getCallback().onAccData(mAccData);
    }

    @Override
    public void onOriginTemp(float bodyTemp, float envTemp, boolean isAd) {

    }

    /**
     * CrRawParserV2 passes a one-byte array, so the level is its first byte.
     */
    @Override
    public void onBattery(byte[] battery) {
        ChSdkManager.getInstance().getCallback().onBatteryData(battery[0]);
    }

    @Override
    public void onCmd(int result) {

    }

    @Override
    public void onParseError() {

    }

    @Override
    public void onOriginRawSerialState(boolean isError, int prePos, int curPos) {

    }

    @Override
    public void onOriginGsSerialState(boolean isError, int prePos, int curPos) {

    }

    @Override
    public void onOriginRawV3(int sn, int [] raws) {

        //补包
        if (lastRawNum != -1) {
            // Parsers that send -1 (CrRawParserV2 always does) keep lastRawNum at -1, so gap
            // padding never runs for them.
            if(sn != -1){
                if (sn - lastRawNum == 1 || (sn == 0 && lastRawNum == 255) ) {
                    lastRawNum = sn;
                } else {
                    int count = 0;
                    // Missing packets: after 10, sn 13 gives 2; after 250, sn 2 wraps and gives
                    // 255 - 250 + 2 = 7 (251 to 255, 0 and 1).
                    if (sn > lastRawNum) {
                        count = sn - lastRawNum - 1;
                    } else if (sn <= lastRawNum) {
                        // A repeated sn also lands in this branch: sn equal to lastRawNum gives a
                        // count of 255.
                        count = 255 - lastRawNum +sn;
                    }

                    lastRawNum = sn;

                    //每个缺失的包补9个点
                    count = count*9;
                    for (int i = 0 ; i<count ; i++){
                        int c = 0;
                        //原始心电算法用到
                        if (mCheroAlg != null) {
                            // Each padding point goes in twice with loss flag 1, matching the two
                            // inputs per real sample; preRaw becomes 0, so the next real midpoint
                            // is half that sample.
                            mCheroAlg.addEcgRaw(c, signal, 1);
                            mCheroAlg.addEcgRaw(c, signal, 1);

                            preRaw = c;
                        }
                    }
                }
            } else {
                lastRawNum = sn;
            }
        } else {
            lastRawNum = sn;
        }

        for (int i = 0 ; i<raws.length ; i++){
            int raw = raws[i];
            if (mCheroAlg != null) {
                int c = (preRaw + raw) / 2;
                mCheroAlg.addEcgRaw(c, signal, 0);
                mCheroAlg.addEcgRaw(raw, signal, 0);
                preRaw = raw;
            }

        }

        ChEcgOriginData origin = new ChEcgOriginData();

        if (sn == -1) {
            origin.sn = DEFAULT_SN;
        } else {
            origin.sn = sn;
        }

        origin.time = System.currentTimeMillis();
        // The parser's array is passed on as is; CrRawParserV2 allocates a new one after each
        // call, so sent batches are not overwritten later.
        origin.values = raws;
        origin.signal = signal;

        ChSdkManager.getInstance().getCallback().onOriginRawData(origin);
    }

    @Override
    public void onHeartRate(ChHeartRate hr) {
        ChSdkManager.getInstance().getCallback().onHeartRate(hr);
    }

    /**
     * Batches algorithm output in groups of ARR_LENGTH, or shorter when the loss flag changes, and
     * sends each with the timestamp of its last sample.
     */
    @Override
    public void onRaw(boolean isLost, int raw, long timestamp) {
        smoothedRaws[smoothedRawPos] = raw;
        smoothedRawPos++;

        if(smoothedRawPos >= ARR_LENGTH || isLost != smoothedState){

            ChEcgSmoothedData data = new ChEcgSmoothedData();
            data.time = timestamp;
            // On a flag change the batch is labelled with the previous flag and includes the
            // sample just stored.
            data.isLost = smoothedState;

            // A flag change can flush a partly filled buffer, so only the filled part is copied: 4
            // stored samples give a 4-element array.
            if(isLost != smoothedState){
                data.values = new int[smoothedRawPos];
                System.arraycopy(smoothedRaws,0,data.values,0,smoothedRawPos);
            }else {
                // A full buffer is handed over whole; a new buffer replaces it below, so the sent
                // array is not reused.
                data.values = smoothedRaws;
            }
            ChSdkManager.getInstance().getCallback().onRawData(data);


            smoothedState = isLost;
            smoothedRaws = new int[10];
            smoothedRawPos = 0;

        }
    }

    @Override
    public void onResult(ChDetectionResult result) {
        ChSdkManager.getInstance().getCallback().onDetectionResult(result);
    }

    @Override
    public void onSleep(ChEcgSleepState result) {
        ChSdkManager.getInstance().getCallback().onSleepResult(result);
    }

    @Override
    public void onResp(ChEcgRespData result) {
        ChSdkManager.getInstance().getCallback().onRespResult(result);
    }

    @Override
    public void onAccIntensity(ChEcgAccIntensityData result) {
        ChSdkManager.getInstance().getCallback().onAccIntensityResult(result);
    }

    @Override
    public void onAccResult(ChEcgAccResultData result) {
        ChSdkManager.getInstance().getCallback().onAccReportResult(result);
    }


    /**
     * 检测序列号是否是递增的
     * @param lastNum 上一个序列号
     * @param newNum  现在的序列号
     */
    private boolean checkIsValidSerialNum(int lastNum,int newNum){
        // Accepts the number right after lastNum, the wrap from 255 to 0, or anything when lastNum
        // is -1; 3 after 1 returns false.
        if(newNum - lastNum == 1 || (newNum == 0 && lastNum == 255) || lastNum == -1){
            return true;
        }
        return false;
    }

}
