/*
 * Bridges the native LibECG analysis library to up to five per-channel listeners keyed by ids 0 to
 * 4, adding wall-clock times in milliseconds to smoothed samples, R-wave results and heart rates.
 * One shared instance owns one LibECGCallback. Smoothed samples arriving through it build a per-id
 * list of sample timestamps, and R-wave results and heart-rate reports later take their time from
 * that list instead of the clock. refreshConfig pushes ChEcgConfig settings into the library and,
 * for each id the library accepts, clears that id's timing state so timestamps start afresh. One
 * lock serializes these callbacks with those resets.
 */
package com.melnovio.cherosdk.ecg.processor.alg;

import com.melnovio.cherosdk.ecg.ChEcgConfig;
import com.melnovio.cherosdk.tool.CrLog;
import com.melnovio.libecg.ACCStatusInfo;
import com.melnovio.libecg.AnalysisECGResult;
import com.melnovio.libecg.CPCInfo;
import com.melnovio.libecg.ConfigParam;
import com.melnovio.libecg.HeartRate;
import com.melnovio.libecg.LibECG;
import com.melnovio.libecg.LibECGCallback;
import com.melnovio.libecg.LostPktInfo;
import com.melnovio.libecg.RespiratoryInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LibEcgImplManager {
    /**
     * True while either refreshConfig runs, and reset before it returns, also on the out-of-range
     * early return.
     */
    public static boolean sIsConfigProcess = false;
    /**
     * Shared by the three timing callbacks and refreshCache, which all rewrite the same per-id
     * arrays and lists.
     */
    private Lock mLock = new ReentrantLock();
    private LibECGCallback mCallback;
    private AlgCompCallBack[] mListeners = new AlgCompCallBack[MAX_PARSE_NUM];
    /**
     * Latest sample time per id, kept as a double so fractional steps such as 1000/cheroFreqs add
     * up without rounding; 0 means no sample since start or reset.
     */
    private double[] mSmoothTime = new double[MAX_PARSE_NUM];
    private boolean[] mPreSmoothLost = new boolean[MAX_PARSE_NUM];
    private final static int SMOOTH_TIME_CACHE_NUM = 500 * 24;
    private ArrayList<ArrayList<Double>> mSmoothDataTime = new ArrayList<>();
    /**
     * How many timestamps each id has dropped from the front of its list; subtracting it turns an
     * absolute sample count into a list position.
     */
    private long[] mSmoothTimeIndex = new long[MAX_PARSE_NUM];
    private long[] mHeartRateIndex = new long[MAX_PARSE_NUM];
    /**
     * Running sum of rrInterval per id, used as the absolute sample position of the latest R wave.
     */
    private long[] mDetectRWaveIndex = new long[MAX_PARSE_NUM];
    private static LibEcgImplManager sInstance;
    private final static int MAX_PARSE_NUM = 5;
    private LibEcgImplManager() {
        for (int i = 0; i < MAX_PARSE_NUM; i++) {
            mSmoothDataTime.add(new ArrayList<Double>());
        }
        initCallback();
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static LibEcgImplManager getInstance() {
        if (sInstance == null) {
            synchronized (LibEcgImplManager.class) {
                if (sInstance == null) {
                    sInstance = new LibEcgImplManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces any earlier listener for the id; null clears it, and ids of 5 or more are ignored.
     */
    public void registerCallback(int id, AlgCompCallBack callback) {
        if (id < mListeners.length) {
            mListeners[id] = callback;
        }
    }

    public LibECGCallback getCallback() {
        return mCallback;
    }

    private void initCallback() {
        mCallback = new LibECGCallback() {
            @Override
            public void edrReceived(int i, int i1, int i2, int[] ints) {

            }

            @Override
            public void accCalibrationInfoReceived(int i, int i1, int i2, int i3, int i4) {

            }

            @Override
            public void accReportReceived(int id, ACCStatusInfo accStatusInfo) {
                if (mListeners[id] != null) {
                    mListeners[id].accReportReceived(id, accStatusInfo);
                }
            }

            @Override
            public void respInfoReceived(int id, int i, RespiratoryInfo respiratoryInfo) {

            }

            @Override
            public void cpcInfoReceived(int id, CPCInfo cpcInfo) {

            }

            @Override
            public void smoothedDataReceived(int id, int data, int lostNum) {
                boolean isLost = false;
                mLock.lock();
                if (lostNum > 0) {
                    isLost = true;
                }
                try {
                    // The clock is re-read only for the first sample after start or reset, or for
                    // the first good sample after a lossy one, and it is taken only if ahead, so
                    // times never go backward. Otherwise one period is added, e.g. cheroFreqs 250
                    // gives 4 ms steps: 1000, 1004, 1008.
                    if ((!isLost && mPreSmoothLost[id]) || (mSmoothTime[id] == 0)) {
                        long currentTime = System.currentTimeMillis();
                        if (currentTime > mSmoothTime[id]) {
                            mSmoothTime[id] = currentTime;
                        } else {
                            mSmoothTime[id] += 1000.0 / ChEcgConfig.cheroFreqs;
                        }
                    } else {
                        mSmoothTime[id] += 1000.0 / ChEcgConfig.cheroFreqs;
                    }

                    ArrayList<Double> smoothTimeList = mSmoothDataTime.get(id);
                    smoothTimeList.add(mSmoothTime[id]);
                    // Each removal shifts later entries down one place, which mSmoothTimeIndex
                    // counts: after 12001 samples the list holds 12000 and the index is 1.
                    if (smoothTimeList.size() > SMOOTH_TIME_CACHE_NUM) {
                        smoothTimeList.remove(0);
                        mSmoothTimeIndex[id]++;
                    }
                    if (mListeners[id] != null) {
                        mListeners[id].smoothedDataReceived(id, data, lostNum, (long) mSmoothTime[id]);
                    }
                    // Stored last so the next sample can tell whether this one came with loss.
                    mPreSmoothLost[id] = isLost;
                } finally {
                    mLock.unlock();
                }
            }

            @Override
            public void ecgResultsReceived(int id, int wavePolar, AnalysisECGResult analysisECGResult) {
                mLock.lock();
                try {
                    // E.g. if the rrInterval sum reaches 350 while 100 timestamps were dropped,
                    // index is 250 and the R wave gets the time at list position 249.
                    mDetectRWaveIndex[id] += analysisECGResult.rrInterval;
                    double detectTime;
                    long index = mDetectRWaveIndex[id] - mSmoothTimeIndex[id];
                    ArrayList<Double> smoothTimeList = mSmoothDataTime.get(id);
                    // Zero or less means the R wave's sample is no longer in the list, so nothing
                    // is delivered; the return still runs finally and releases the lock.
                    if (index <= 0) {
                        CrLog.e("[SDK Manager] index:" + id);
                        CrLog.e("[SDK Manager]threadId:" + Thread.currentThread().getId() + "out of array mSmoothTimeIndex:" +
                                mSmoothTimeIndex[id] + " mDetectRWaveIndex:" +
                                mDetectRWaveIndex[id]
                                + " timeList count:" + smoothTimeList.size());
                        return;
                    } else {
                        detectTime = smoothTimeList.get((int) index - 1);
                        if (mListeners[id] != null) {
                            mListeners[id].ecgResultsReceived(id, wavePolar, analysisECGResult, (long) detectTime);
                        }
                    }
                } finally {
                    mLock.unlock();
                }
            }

            @Override
            public void heartRateReceived(int id, HeartRate heartRate) {
                mLock.lock();
                try {
                    // The time is the newest sample's; qrsIndex and mHeartRateIndex are only
                    // logged.
                    mHeartRateIndex[id]++;
                    CrLog.i("[SDK Manager] heartRateReceived index:" + mHeartRateIndex[id] + " qrsIndex:" + heartRate.qrsIndex);
                    ArrayList<Double> smoothTimeList = mSmoothDataTime.get(id);
                    double detectTime;
                    detectTime = smoothTimeList.get(smoothTimeList.size() - 1);
                    if (mListeners[id] != null) {
                        mListeners[id].heartRateReceived(id, heartRate, (long) detectTime);
                    }
                } finally {
                    mLock.unlock();
                }
            }

            @Override
            public void accIntensityReceived(int id, short intensity) {

            }
        };
    }

    /**
     * Reads ChEcgConfig anew on each call, so its current values apply at every refresh.
     */
    private ConfigParam makeConfig() {
        ConfigParam mDefaultConfig = new ConfigParam();
        mDefaultConfig.ECGFreqs = ChEcgConfig.getRate();
        mDefaultConfig.edrFreq = ChEcgConfig.edrFreq;
        mDefaultConfig.arrest = ChEcgConfig.sArrest;
        mDefaultConfig.cheroFreqs = ChEcgConfig.cheroFreqs;
        mDefaultConfig.minPeakAmp = ChEcgConfig.minPeakAmp;
        mDefaultConfig.heartRateLow = ChEcgConfig.heartRateLow;
        mDefaultConfig.heartRateHigh = ChEcgConfig.heartRateHigh;
        mDefaultConfig.filterID = ChEcgConfig.filterID;
        mDefaultConfig.phaseCorrect = ChEcgConfig.phaseCorrect;
        mDefaultConfig.heartRateCycle = ChEcgConfig.heartRateCycle;
        mDefaultConfig.productID = ChEcgConfig.productID;
        mDefaultConfig.fix10mvMode = ChEcgConfig.fix10mvMode;
        mDefaultConfig.pulseMode = ChEcgConfig.pulseMode;
        mDefaultConfig.minRrInterval = ChEcgConfig.minRrInterval;
        mDefaultConfig.strictHeartRate = ChEcgConfig.strictHeartRate;
        mDefaultConfig.hrvReportForMotion = ChEcgConfig.hrvReportForMotion;
        CrLog.e("");
        return mDefaultConfig;
    }

    /**
     * Ids for which setConfigParam does not return 0 keep their old timestamps and counters.
     */
    public void refreshConfig() {
        sIsConfigProcess = true;
        ConfigParam mDefaultConfig = getInstance().makeConfig();
        for (int i = 0; i < 5; i++) {
            int result = LibECG.setConfigParam(i, mDefaultConfig);
            CrLog.i("[SDK Manager] libecg set config param result:" + result + " id:" + i);
            if (result == 0) {
                refreshCache(i);
            }
        }
        sIsConfigProcess = false;
    }

    public void refreshConfig(int id) {
        sIsConfigProcess = true;
        ConfigParam mDefaultConfig = getInstance().makeConfig();
        // The config is already built, but an id outside 0 to 4 never reaches the library.
        if (id >= MAX_PARSE_NUM || id < 0) {
            sIsConfigProcess = false;
            return;
        }
        int result = LibECG.setConfigParam(id, mDefaultConfig);
        CrLog.i("[SDK Manager] libecg set config param result:" + result + " id:" + id);
        if (result == 0) {
            refreshCache(id);
        }
        sIsConfigProcess = false;
    }

    /**
     * A zero stamp makes the next smoothed sample re-read the clock, and zeroing all counters
     * along with the list keeps the R-wave position arithmetic aligned with the empty list.
     */
    private void refreshCache(int id) {
        mLock.lock();
        try {
            CrLog.i("[SDK Manager] threadId:" + Thread.currentThread().getId() + " refreshCache index:" + id);
            mSmoothTime[id] = 0;
            mPreSmoothLost[id] = false;
            mSmoothDataTime.get(id).clear();
            mSmoothTimeIndex[id] = 0;
            mHeartRateIndex[id] = 0;
            mDetectRWaveIndex[id] = 0;
        } finally {
            mLock.unlock();
        }
    }

    public void setLostPacketInfo(int id, boolean lostPacket, int lostNum, int kindNum) {
        LostPktInfo lostPktInfo = new LostPktInfo();
        lostPktInfo.bPacketLost = lostPacket ? 1 : 0;
        lostPktInfo.lostNum = lostNum;
    }
}
