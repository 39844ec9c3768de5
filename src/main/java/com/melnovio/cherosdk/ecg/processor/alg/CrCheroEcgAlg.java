/*
 * Connects the SDK to the native LibECG analysis library for one patch, whose id is fixed at 0 in
 * mPatchId. The constructor reads the sample rate, makes a Handler on the main looper and runs
 * init, which registers this instance with LibEcgImplManager and initializes the library.
 * addEcgRaw and addAcc feed samples in. Results come back through the AlgCompCallBack methods,
 * which turn them into SDK model objects for the ChEcgALgCallback set with setListener.
 * Respiration, sleep, ECG result and acceleration callbacks are posted to the main thread, while
 * smoothed samples and heart rate go to the listener directly on the calling thread.
 */
package com.melnovio.cherosdk.ecg.processor.alg;

import android.os.Handler;
import android.os.Looper;

import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.ecg.ChEcgConfig;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.libecg.ACCStatusInfo;
import com.melnovio.libecg.AnalysisECGResult;
import com.melnovio.libecg.CPCInfo;
import com.melnovio.libecg.HeartRate;
import com.melnovio.libecg.LibECG;
import com.melnovio.libecg.RespiratoryInfo;

import java.util.ArrayList;
import java.util.List;

public class CrCheroEcgAlg implements AlgCompCallBack {

    public static final int CH_SINUS_TACHYCARDIA = 0; //Sinus tachycardia
    public static final int CH_SINUS_BRADYCARDIA = 1; //Sinus Bradycardia
    public static final int CH_SINUS_ARREST = 2; //SinusArrest
    public static final int CH_ARRHY_THMIA = 3; //Arrhythmia
    public static final int CH_TRIGEMINY = 4; //Trigeminy
    public static final int CH_BIGEMINAL_THYTHM = 5; //Bigeminal rhythm
    public static final int CH_PREMATURE_BEAT = 6; //Paired Premature Beat
    public static final int CH_AF = 7; //AtrialFibrillation
    public static final int CH_PVC = 8; //Ventricular Premature Beat
    public static final int CH_CARDIAC_ARREST = 9; //Cardiac Arrest
    public static final int CH_TACHYCARDIA = 10; //Tachycardia
    public static final int CH_BRADYCARDIA = 11; //Bradycardia

    /** 能检测出的最大类型数。 */
    public static final int MAX_DETECTION_TYPES = 12;

    /** 算法结果类型对应的中文名称 */
    public static String[] CH_RESULTS_STRS = new String[]{
            "窦性心律过速",//窦性心动过速
            "窦性心律过缓",
            "窦性停搏",
            "窦性心律不齐",//窦性失律
            "室性三联律",
            "室性二联律",
            "室性早搏成对",
            "房颤",
            "室性早搏",
            "心动停止",
            "心动过速",
            "心动过缓",//心动过缓
    };

    private final static int CACHE_SIZE = 10;

    private ChEcgDetectionResult mResult;
    /**
     * Sample rate handed to LibECGInit; the constructor replaces this 512 with
     * ChEcgConfig.getRate() before init runs.
     */
    private int mRate = 512;
    private ChEcgALgCallback mCallback;
    /** 算法ID, 对应一个patch */
    private int mPatchId = 0;
    /**
     * Created on the main looper, so every runnable posted through it runs on the main thread in
     * posting order.
     */
    private Handler mAlgHandler;
    /**
     * Stays null until reset calls initCache, which is why clearDetections checks for null.
     */
    List<CheroDetectionResult> mDetectionCache;

    public CrCheroEcgAlg() {
        // Must be read before init, because init passes mRate to the library.
        mRate = ChEcgConfig.getRate();
        mAlgHandler = new Handler(Looper.getMainLooper());
        init();
    }

    /** 重置记录结果 */
    public void resetRecord(){
        mResult = new ChEcgDetectionResult();
    }

    public void release() {
    }

    public void setListener(ChEcgALgCallback listener) {
        mCallback = listener;
    }

    /**
     * 算法内部初始化方法
     * */
    private void init() {
        // This instance is registered for mPatchId before the library is initialized and given the
        // manager's callback object, so the manager can pass results for this patch id here.
        LibEcgImplManager.getInstance().registerCallback(mPatchId, this);
        LibECG.LibECGInit(mPatchId, mRate);
        LibECG.setLibECGCallBack(LibEcgImplManager.getInstance().getCallback());
        resetRecord();
        initDefalutConfig();
    }

    /** Set default algorithm configuration. */
    private void initDefalutConfig() {
        LibEcgImplManager.getInstance().refreshConfig(mPatchId);
    }

    public void reset() {
        // Re-running init re-initializes the library and starts a fresh record; initCache then
        // drops pending posted results and installs an empty cache.
        init();
        initCache();
    }

    /** 清空算法内部的检测结果 */
    public void clearDetections() {
        // 如果缓存不为null，才清空。
        if(mDetectionCache != null){
            // Posted so the clear runs on the main thread with the other posted work; the runnable
            // reads the field when it runs, so it clears whichever list is current at that time.
            mAlgHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDetectionCache.clear();
                }
            });
        }
    }

    /** 原始数据序列更新。 */
    public void onPkgLostStateChanged(boolean isLost, int resume, int lost){

    }

    /** 添加原始数据 */
    public void addEcgRaw(int raw, int signal, int isLost){
        // Samples are dropped, not buffered, while LibEcgImplManager.sIsConfigProcess is true.
        if(!LibEcgImplManager.sIsConfigProcess){
            LibECG.requestECGAnalysis(mPatchId,raw,isLost,signal);
        }
    }

    /** 添加三维加速度数据 */
    public void addAcc(int x, int y, int z) {
        if(!LibEcgImplManager.sIsConfigProcess) {
            LibECG.requestACCAnalysis(mPatchId,x,y,z);
        }
    }

    public ChEcgDetectionResult getLatestDetectionResult() {
        return mResult;
    }

    public static class CheroDetectionResult{
        /** 诊断结果内容。 */
        public AnalysisECGResult result;
        /** 检测结果的回调时间。 */
        public long time;

    }

    public static class CheroAccResult{
        public ACCStatusInfo result;
        public long time;
        /** 加速度数据结果。 */
        public boolean isSteady;
    }

    /**
     * 校准信息，此处不做处理。
     */
    @Override
    public void accCalibrationInfoReceived(int patchID, int x, int y, int z, int fallState) {

    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param value 经过smooth和抗干扰处理后的数据
     * @param loseFlag 丢包标志
     * @param timestamp 时间戳
     * */
    @Override
    public void smoothedDataReceived(int patchID, int value, int loseFlag, long timestamp) {
        // Not posted, so the listener's onRaw runs on whatever thread the library calls from.
        onEcgRawCome(value,loseFlag,timestamp);
    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param heartRate 心率信息、含有率信息、接触信息
     * @param timestamp 时间戳
     * @see HeartRate
     * */
    @Override
    public void heartRateReceived(int patchID, HeartRate heartRate, long timestamp) {
        // A null heart rate is dropped without calling the listener.
        if(heartRate != null){
            onHeartRateCome(heartRate,timestamp);
        }
    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param sampleRate 采样率
     * @param validNumInBuffer 编码buffer大小
     * @param edrBuffer 编码buffer
     * */
    @Override
    public void edrReceived(int patchID, int sampleRate, int validNumInBuffer, int[] edrBuffer) {

    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param type 类型
     * @param respiratoryInfo 呼吸信息
     * */
    @Override
    public void respInfoReceived(final int patchID, final int type, final RespiratoryInfo respiratoryInfo) {
        mAlgHandler.post(new Runnable() {
            @Override
            public void run() {
                // 只处理类型为 1 的呼吸信息
                if(type == 1){
                    if(mCallback != null){
                        ChEcgRespData result = new ChEcgRespData();
                        // Stamped with the phone's current time, since this callback carries no
                        // timestamp; ecgResultsReceived uses the library's timestamp instead.
                        result.time = System.currentTimeMillis();
                        result.normalTimes = respiratoryInfo.nornalTimes;
                        result.apneaTimes = respiratoryInfo.stopTimes;
                        result.hypopneaTimes = respiratoryInfo.lowTimes;
                        mCallback.onResp(result);
                    }
                }
            }
        });
    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param cpcInfo 信息
     * */
    @Override
    public void cpcInfoReceived(int patchID, final CPCInfo cpcInfo) {
        mAlgHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null){
                    ChEcgSleepState result = new ChEcgSleepState();
                    result.time = System.currentTimeMillis();
                    result.state = cpcInfo.sleepState;
                    mCallback.onSleep(result);
                }
            }
        });
    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param type 类型
     * @param analysisECGResult 结果具体看看具体内容的参数说明
     * @param timestamp 时间戳
     * */
    @Override
    public void ecgResultsReceived(int patchID, final int type, final AnalysisECGResult analysisECGResult, final long timestamp) {
        mAlgHandler.post(new Runnable() {
            @Override
            public void run() {
                // 只有类型 108 的结果才回调，107 和 106 忽略
                if(type == 107){

                }else if(type == 106){

                }else if(type == 108){
                    if(mCallback != null){
                        ChDetectionResult result = new ChDetectionResult();
                        result.time = timestamp;
                        result.beatType = analysisECGResult.beatType;
                        result.heartRate = analysisECGResult.heartRate;
                        result.morphType = analysisECGResult.morphType;
                        result.qrsDelay = analysisECGResult.qrsDelay;
                        result.qrsIndex = analysisECGResult.qrsIndex;
                        result.rrInterval = analysisECGResult.rrInterval;
                        // Copies only the first abnormalEcgNum entries; when the count is 0,
                        // abnormalbeat keeps whatever default ChDetectionResult gives it.
                        if(analysisECGResult.abnormalEcgNum > 0){
                            result.abnormalbeat = new int[analysisECGResult.abnormalEcgNum];
                            for(int i = 0; i < analysisECGResult.abnormalEcgNum; i++){
                                result.abnormalbeat[i] = analysisECGResult.abnormalEcg[i];
                            }
                        }
                        mCallback.onResult(result);
                    }
                }
            }
        });
    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param accIntensity 加速度强度
     * */
    @Override
    public void accIntensityReceived(int patchID, final short accIntensity) {
        mAlgHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null){
                    ChEcgAccIntensityData result = new ChEcgAccIntensityData();
                    result.time = System.currentTimeMillis();
                    result.value = accIntensity;
                    mCallback.onAccIntensity(result);
                }
            }
        });
    }

    /**
     * @param patchID 算法ID(库内唯一)
     * @param accStatusInfo 加速度信息
     * */
    @Override
    public void accReportReceived(int patchID, final ACCStatusInfo accStatusInfo) {
        mAlgHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mCallback != null){
                    ChEcgAccResultData result = new ChEcgAccResultData();
                    result.time = System.currentTimeMillis();
                    if(accStatusInfo.isTntDetected == 1){
                        // The result is a new object on every call, so this adds one for this
                        // report only; no count builds up across calls.
                        result.tntCount ++;
                    }
                    mCallback.onAccResult(result);
                }
            }
        });
        // Runs at once on the calling thread, before the posted runnable reaches the listener.
        ChSdkManager.getInstance().getCallback().onAccStatus(accStatusInfo);
    }

    private void parse(CheroDetectionResult result){
    }

    private void parseOld(AnalysisECGResult result){
    }

    private void onHeartRateCome(HeartRate hr, long timestamp){
        if(mCallback != null){
            ChHeartRate rate = new ChHeartRate();
            rate.heartRate = hr.heartRate;
            rate.qrsIndex = hr.qrsIndex;
            rate.time = timestamp;
            mCallback.onHeartRate(rate);
        }
    }

    private void onEcgRawCome(int raw, int isLost, long timestamp){
        if(mCallback != null){
            // Any positive flag counts as lost; 0 or a negative value counts as received.
            boolean lostFlag = isLost > 0;
            mCallback.onRaw(lostFlag,raw,timestamp);
        }
    }

    private void initCache(){
        if(mAlgHandler != null){
            // Removes every runnable still pending on this Handler, so results posted before the
            // reset are never delivered.
            mAlgHandler.removeCallbacksAndMessages(null);
        }
        mDetectionCache = new ArrayList<>();
    }

    private void addDetectionResult(AnalysisECGResult result){
        CheroDetectionResult detectionResult = new CheroDetectionResult();
        detectionResult.result = result;
        detectionResult.time = System.currentTimeMillis();
        // Needs initCache to have run first, since mDetectionCache is null until then.
        mDetectionCache.add(detectionResult);
    }

    private boolean isValidState(CheroAccResult result){
        // A null result counts as not steady.
        return result != null ? result.isSteady : false;
    }

    private void onValidResult(boolean isValidState){
    }
}
