/*
 * Passes ECG and accelerometer data to a native analysis library and keeps per-channel sample
 * counters in static arrays. Callers register a LibECGCallback, set up a channel with LibECGInit
 * and setConfigParam, then push one ECG sample per requestECGAnalysis call and one accelerometer
 * reading per requestACCAnalysis call. Each of those calls feeds the sample to native code. When a
 * channel's counter reaches its interval, the call reads heart rate, EDR, respiration, CPC or
 * activity results back through int arrays and passes them to the callback. The sleep, HRV and
 * template methods are one-shot calls that pack inputs into arrays, call native code and unpack
 * the results into objects, returning null on failure.
 */
package com.melnovio.libecg;

import java.util.ArrayList;

/**
 * 算法库JNI对接类
 */
public class LibECG {
    /**
     * Set only through the setters below and shared by all channels. requestECGAnalysis,
     * requestACCAnalysis and the calibration methods dereference it without a check, so a callback
     * must be registered before the first sample arrives or a NullPointerException follows.
     */
    public static LibECGCallback appCallback;
    public static RawDataCallback rawDataCallback;

    /**
     * Static initializers run in textual order, so this load happens before the field initializers
     * further down call the native getMaxEcgChannel to size the per-channel arrays. If the arrays
     * were declared above this block, class init would fail with an UnsatisfiedLinkError.
     */
    static
    {
        System.loadLibrary("lib-ecg");
    }
    /**
     * Resets the Java-side counters before native init, so periodic reports restart from zero for
     * the channel. clearAllCounter indexes the arrays directly, so an id outside 0 to
     * getMaxEcgChannel()-1 throws ArrayIndexOutOfBoundsException before the native call is made.
     */
    public static int LibECGInit(int chanalId, int hwSampleRate)
    {
        clearAllCounter(chanalId);
        return nativeLibECGInit(chanalId, hwSampleRate);
    }
    public static native int nativeLibECGInit(int chanalId, int hwSampleRate);

    public static int LibECGExit()
    {
        return nativeLibECGExit();
    }
    public static native int nativeLibECGExit();

    /**
     * Returns -4 for a null path without reaching native code. Otherwise it returns whatever
     * status the native side gives.
     */
    public static int setFilePath(final String dirPath)
    {
        if(null == dirPath)
        {
            return -4;
        }

        return nativeSetFilePath(dirPath);
    }
    public static native int nativeSetFilePath(String dirPath);

    /**
     * The channel is checked before the null check, so a bad channel with a null configParam
     * reports ERR_ECG_CHANNEL rather than -4.
     */
    public static int setConfigParam(int chanalId, final ConfigParam configParam)
    {

        int ret = 0;

        if(chanalId >= getMaxEcgChannel())
        {
            ret = LibECGDefine.ERR_ECG_CHANNEL;
            return ret;
        }
        if(null == configParam)
        {
            return -4;
        }

        ret = setGlobalParam(chanalId, configParam.getElementsArray());
        // The Java copies of the ECG rate are updated whatever setGlobalParam returned.
        // g_respInfoFreqs must be recomputed here because its field initializer ran only once,
        // with the default rate. For example, ECGFreqs 250 gives a respiration interval of 7500
        // samples.
        g_ecgFreqs = configParam.ECGFreqs;
        g_respInfoFreqs = g_ecgFreqs*30;
        return ret;
    }
    public native static int setGlobalParam(int chanalId, int[] configParams);

    public native static String getVersion();

    public static int setLibECGCallBack(LibECGCallback callBack)
    {
        if(null == callBack)
        {
            return -4;
        }
        appCallback = callBack;

        return 0;
    }

    public static int setRawDataCallback(RawDataCallback callBack)
    {
        if(null == callBack)
        {
            return -4;
        }
        rawDataCallback = callBack;

        return 0;
    }

    /**
     * Rejects an out-of-range channel with -4 and a null buffer with -11, logging each. Otherwise
     * it hands the raw packet and its length to native code unchanged.
     */
    public static int analyseEcgData(int chanalId, byte[] inBuf, int packetLen)
    {
        if(chanalId >= getMaxEcgChannel())
        {
            System.out.println("LibECG analyseEcgData channel id = "
                    + chanalId + " error!");
            return -4;
        }

        if(null == inBuf)
        {
            System.out.println("LibECG analyseEcgData input buffer null!");
            return -11;
        }

        return nativeAnalyseEcgData(chanalId, inBuf, packetLen);
    }
    public static native int nativeAnalyseEcgData(int chanalId, byte[] inBuf, int packetLen);

    /**
     * Zeroes every per-channel counter, including the last signal status and the square-wave
     * phase. As a result, the first sample after LibECGInit is treated as following a no-signal
     * state.
     */
    public static void clearAllCounter(int chanalId)
    {
        g_heartRateCounter[chanalId] = 0;
        g_respCounter[chanalId] = 0;
        g_edrCounter[chanalId] = 0;
        g_accCounter[chanalId] = 0;
        g_accCalibrationCounter[chanalId] = 0;
        g_accIntensityCounter[chanalId] = 0;
        g_lastSignal[chanalId] = 0;
        g_wareTurnCnt[chanalId] = 0;
        g_reportBeatStopCounter[chanalId] = 0;
    }

    /**
     * Per-channel counters, one slot per channel, sized once at class init from the native channel
     * count. Each counts calls to requestECGAnalysis or requestACCAnalysis since its last report.
     */
    public static int[] g_heartRateCounter = new int[getMaxEcgChannel()];
    public static int[] g_reportBeatStopCounter = new int[getMaxEcgChannel()];
    public static int[] g_edrCounter = new int[getMaxEcgChannel()];
    public static int[] g_respCounter = new int[getMaxEcgChannel()];
    public static int[] g_accCounter = new int[getMaxEcgChannel()];
    public static int[] g_accCalibrationCounter = new int[getMaxEcgChannel()];
    public static int[] g_accIntensityCounter = new int[getMaxEcgChannel()];
    public static int[] g_lastSignal = new int[getMaxEcgChannel()];
    public static int[] g_wareTurnCnt = new int[getMaxEcgChannel()];
    /**
     * Default ECG rate, used as the heart-rate report interval in samples and the abnormal-beat
     * suppression length. setConfigParam replaces it.
     */
    public static int g_ecgFreqs = 512;
    public static int g_edrDataFreqs = 64;
    /**
     * Computed once from the default: 512 * 30 = 15360 samples between respiration and CPC
     * reports.
     */
    public static int g_respInfoFreqs = g_ecgFreqs*30;
    public static int g_accFreqs = 32;
    /**
     * Both intervals are fixed from g_accFreqs at class init: one activity report per 32 readings,
     * and one automatic calibration per 320 readings. Changing g_accFreqs later does not update
     * them.
     */
    public static int g_accInterval = g_accFreqs;
    public static int g_accCalibrationInterval = g_accFreqs*10;
    /**
     * A single count across all channels of analysisECG failures other than the three codes
     * excluded below.
     */
    public static long g_analyseErr = 0;

    /**
     * Send ecg one data resampled to SAMPLERATE to algorithm library to analyse
     * @param data          one resampled ecg sample
     * @param packetlost    >0 --ecg raw data packet lost; 0 --not lost
     * @param status        current ecg status, 0 --no valid signal, a square wave is output instead; other --valid data
     */
    public static int requestECGAnalysis(int chanalId, int data, int packetlost, int status)
    {

        // results is the flat int view of EcgAnalysisResult that analysisECG fills. The fields are
        // read back by position below.
        AnalysisECGResult EcgAnalysisResult = new AnalysisECGResult();
        int[] results = EcgAnalysisResult.getElementsArray();
        int ret = 0;
        int[] smoothedECGData = new int[2];
        float[] digitalSquareWareData = new float[2];
        float digitalSquareWareTemp = 0;

        if(chanalId >= getMaxEcgChannel())
        {
            ret = LibECGDefine.ERR_ECG_CHANNEL;
            return ret;
        }

        // A lost packet restarts the three ECG counters at 1 so the increments below make them 2.
        // With g_ecgFreqs 512, the next heart-rate report then comes after 510 more samples rather
        // than mid-interval.
        if(packetlost > 0)
        {
            g_edrCounter[chanalId] = 1;
            g_respCounter[chanalId] = 1;
            g_heartRateCounter[chanalId] = 1;
        }
        g_edrCounter[chanalId] += 1;
        g_respCounter[chanalId] += 1;
        g_heartRateCounter[chanalId]++;
        // The previous status is passed along with the current one, so the native side sees signal
        // transitions. g_lastSignal must be updated only after this call.
        int analysisRet = analysisECG(chanalId, data, packetlost, g_lastSignal[chanalId], status, results);

        g_lastSignal[chanalId] = status;
        if(status != 0) {
            // Smoothed data is forwarded only when native code returns 0. Both array slots are
            // passed to the callback.
            ret = appGetSmoothedData(chanalId, smoothedECGData);
            if (0 == ret) {
                appCallback.smoothedDataReceived(chanalId, smoothedECGData[0], smoothedECGData[1]);
            }

            if (0 == analysisRet) {
                int i = 0;
                AnalysisECGResult resultTemp = new AnalysisECGResult();
                // Layout of results: slot 0 is qrsDelay. When it is nonzero, slots 1 to 6 hold
                // qrsIndex, rrInterval, heartRate, beatType, morphType and abnormalEcgNum, and
                // abnormal codes start at slot 7. After the seven i++ reads, i equals 7 for the
                // copy loop.
                resultTemp.qrsDelay = results[i++];
                if(0 != resultTemp.qrsDelay)
                {
                    resultTemp.qrsIndex = results[i++];
                    resultTemp.rrInterval = results[i++];
                    resultTemp.heartRate = results[i++];
                    resultTemp.beatType = results[i++];
                    resultTemp.morphType = results[i++];
                    resultTemp.abnormalEcgNum = results[i++];
                    for (int j = 0; j < resultTemp.abnormalEcgNum; j++)
                    {
                        resultTemp.abnormalEcg[j] = results[i + j];
                    }
                    appCallback.ecgResultsReceived(chanalId, 108, resultTemp);
                }
                else {
                    // With no QRS in this sample, the abnormal count and codes are read from the
                    // same fixed slots, 6 and 7 onward.
                    resultTemp.abnormalEcgNum = results[6];
                    if (0 != resultTemp.abnormalEcgNum)
                    {
                        // Throttles abnormal-only reports. After a report the counter is 1, and
                        // each later sample that still has abnormal codes advances it. At 512 it
                        // returns to 0, so 511 such samples are suppressed before the next report.
                        // Samples without abnormal codes do not advance it.
                        if(g_reportBeatStopCounter[chanalId] > 0) {
                            g_reportBeatStopCounter[chanalId]++;//上报后一段时间内不再上报
                            if(g_reportBeatStopCounter[chanalId] >= g_ecgFreqs) {
                                g_reportBeatStopCounter[chanalId] = 0;
                            }
                        }
                        else
                        {
                            for (int j = 0; j < resultTemp.abnormalEcgNum; j++)
                            {
                                resultTemp.abnormalEcg[j] = results[7 + j];
                            }
                            appCallback.ecgResultsReceived(chanalId, 108, resultTemp);
                            g_reportBeatStopCounter[chanalId]++;
                        }
                    }
                }
            }
            else if(-106 != analysisRet
                    && -108 != analysisRet
                    && -109 != analysisRet)
            {
                g_analyseErr++;
                System.out.println("LibECG analysisECG ret = " + analysisRet + " error counter = "+ g_analyseErr);
            }
            // One heart-rate report per g_ecgFreqs valid-signal samples, so once per 512 calls by
            // default. The counter is reset before the native read, so a failing read still waits
            // a full interval before the next try.
            if(g_heartRateCounter[chanalId] >= g_ecgFreqs)
            {
                g_heartRateCounter[chanalId] = 0;
                HeartRate heartRateResult = new HeartRate();
                int[]heartRateResults = heartRateResult.getElementsArray();
                ret = appGetHeartRate(chanalId, heartRateResults);
                if(ret == 0)
                {
                    int i = 0;
                    heartRateResult.qrsIndex = heartRateResults[i++];
                    heartRateResult.heartRate = heartRateResults[i++];
                    appCallback.heartRateReceived(chanalId,heartRateResult);
                }
                else
                {
                    System.out.printf("**** LibECG appGetHeartRate error: %d ********", ret);
                }
            }
            int productNum = getProductID();
            // EDR, respiration and CPC reports are produced only when getProductID returns 4 or
            // more. Otherwise their counters keep rising and are never reset here.
            if(productNum >= 4)
            {
                if (g_edrCounter[chanalId] >= g_edrDataFreqs)
                {
                    int[] edrDataResult = new int[2];
                    edrDataResult[0] = 0;
                    edrDataResult[1] = 0;
                    // The RRI and QRSa EDR reads share one two-slot buffer and report as types 0
                    // and 1. A positive return is the data length, and -206 is skipped without
                    // logging.
                    int lenth = getRRIEdrData(chanalId, edrDataResult);
                    if (lenth > 0) {
                        appCallback.edrReceived(chanalId, 0, lenth, edrDataResult);
                    } else if (lenth == -206)//无需告警
                    {

                    } else {
                        System.out.println("LibECG getEdrData ret = " + lenth);
                    }

                    lenth = getQRSaEdrData(chanalId, edrDataResult);
                    if (lenth > 0) {
                        appCallback.edrReceived(chanalId, 1, lenth, edrDataResult);
                    } else if (lenth == -206)//无需告警
                    {

                    } else {
                        System.out.println("LibECG getEdrData ret = " + lenth);
                    }
                    // The EDR counter is reset after both reads, whatever their results. This
                    // gives one attempt per 64 samples.
                    g_edrCounter[chanalId] = 0;
                }
                if (g_respCounter[chanalId] >= g_respInfoFreqs)
                {
                    g_respCounter[chanalId] = 0;
                    RespiratoryInfo respInfoResult = new RespiratoryInfo();
                    int[] RespResultes = respInfoResult.getElementsArray();
                    // Unpacked in slot order into seven respiration fields. A return of -209 is
                    // skipped without logging, and other nonzero codes are logged.
                    ret = getQRSaRespiratoryInfo(chanalId, RespResultes);
                    if (0 == ret) {
                        int i = 0;
                        respInfoResult.index = RespResultes[i++];
                        respInfoResult.nornalTimes = RespResultes[i++];
                        respInfoResult.lowTimes = RespResultes[i++];
                        respInfoResult.stopTimes = RespResultes[i++];
                        respInfoResult.sasType = RespResultes[i++];
                        respInfoResult.totalLowTimes = RespResultes[i++];
                        respInfoResult.totalStopTimes = RespResultes[i++];
                        appCallback.respInfoReceived(chanalId, 1, respInfoResult);
                    } else if (ret == -209) {
                        //无需告警
                    } else {
                        System.out.println("LibECG getQRSaRespiratoryInfo ret = " + ret);
                    }

                    CPCInfo cpcInfoResult = new CPCInfo();
                    int[] cpcInfoResultes = cpcInfoResult.getElementsArray();
                    ret = getCPCInfo(chanalId,  cpcInfoResultes);
                    if (0 == ret) {
                        int i = 0;
                        cpcInfoResult.index = cpcInfoResultes[i++];
                        cpcInfoResult.apneaState = cpcInfoResultes[i++];
                        cpcInfoResult.sleepState = cpcInfoResultes[i++];
                        cpcInfoResult.cpcRate = cpcInfoResultes[i++];
                        cpcInfoResult.totalLowTimes = cpcInfoResultes[i++];
                        cpcInfoResult.totalStopTimes = cpcInfoResultes[i++];
                        // Apnea and sleep states are forced to 0 unless the accelerometer user
                        // state is 4. The rest of the CPC values are reported as read. A return of
                        // -212 from getCPCInfo is skipped silently.
                        int AccStat = accGetUserState(chanalId);
                        if(AccStat != 4)
                        {
                            cpcInfoResult.apneaState = 0;       //强制呼吸暂停状态为0
                            cpcInfoResult.sleepState = 0;
                        }
                        appCallback.cpcInfoReceived(chanalId, cpcInfoResult);
                    } else if (ret == -212) {
                        //无需告警
                    } else {
                        System.out.println("LibECG getCPCInfo ret = " + ret);
                    }
                }
            }
            return 0;
        }
        else
        {
            //无有效信号时输出方波
            if(g_wareTurnCnt[chanalId] >= 205)
            {
                g_wareTurnCnt[chanalId] = 0;
            }
            g_wareTurnCnt[chanalId]++;
            if(g_wareTurnCnt[chanalId] >= 103)
            {
                digitalSquareWareTemp = 0;
            }
            else if(g_wareTurnCnt[chanalId] >= 0)
            {
                digitalSquareWareTemp = 218;
            }
            // The square-wave level goes through the native resampler. Only when that returns 0 is
            // its first output sent as smoothed data, with 0 as the second value.
            ret = reSample(chanalId, digitalSquareWareTemp, digitalSquareWareData);
            if(0 == ret)
            {
                appCallback.smoothedDataReceived(chanalId, (int)digitalSquareWareData[0], 0);
            }
            // With no valid signal, a heart rate of -1 with qrsIndex 0 is still reported every
            // g_ecgFreqs samples. The application therefore keeps receiving a rate tick.
            if(g_heartRateCounter[chanalId] >= g_ecgFreqs)
            {
                g_heartRateCounter[chanalId] = 0;
                HeartRate heartRateResult = new HeartRate();
                heartRateResult.getElementsArray();
                heartRateResult.qrsIndex = 0;
                heartRateResult.heartRate = -1;
                appCallback.heartRateReceived(chanalId, heartRateResult);
            }
            appGetSmoothedData(chanalId, smoothedECGData);
            return 0;
        }
    }
    /**
     * Native entry points. The callers here treat a return of 0 as success, with the passed arrays
     * filled in the layouts unpacked above.
     */
    public native static int analysisECG(int chanalId, int inputdata, int packetlost,
                                              int lastSignalStatus, int currentSignalStatus,int[] Result);
    public native static int appGetSmoothedData(int chanalId, int[] Result);
    public native static int getQRSaEdrData(int chanalId, int[] edrData);
    public native static int getRRIEdrData(int chanalId, int[] edrData);
    public native static int getQRSaRespiratoryInfo(int chanalId, int[] respInfo);
    public native static int getRRIRespiratoryInfo(int chanalId, int[] respInfo);
    public native static int getCPCInfo(int chanalId, int[] cpcInfo);
    public native static int appGetHeartRate(int chanalId, int[] heartRate);

    /**
     * Returns null for a bad channel, any null array, or a nonzero native result. sleepInfo is
     * read without a null check, so it must be supplied.
     */
    public static SleepReport getSleepReport(int chanalId, short[] accIntensity , short[] heartRate, short[] sleeptype,  SleepInfo sleepInfo)
    {
        SleepReport report =null;

        if (chanalId >= getMaxEcgChannel()) {
            System.out.println("LibECG getSleepReport channel id = "  + chanalId + " error!");
            return report;
        }

        if (null == accIntensity || null == heartRate || null == sleeptype) {
            System.out.println("LibECG getSleepReport input buffer null!");
            return report;
        }

        // The state-result buffer is sized from the sleeptype input length.
        report = new SleepReport(sleeptype.length);
        int[] sleepResultInt = report.getElementsArray();
        // The int array serves as both input and output. Slots 0 to 2 carry hypopnea, apnea and
        // body-turn counts in. On success, native code replaces slots 0 to 4 with score, sleep
        // length, efficiency, AHI and the length of valid data in sleepStatesResult.
        sleepResultInt[0] = sleepInfo.cpcHypopnea;
        sleepResultInt[1] = sleepInfo.cpcApnea;
        sleepResultInt[2] = sleepInfo.bodyTntCount;

        int ret = calcSleepReport(chanalId, accIntensity , heartRate, sleeptype, sleepResultInt, report.sleepStatesResult);
        if(ret != 0)
        {
            report = null;
        }
        else
        {
            int i=0;
            report.score = sleepResultInt[i++];
            report.inSleepLen = sleepResultInt[i++];
            report.sleepEfficiency = sleepResultInt[i++];
            report.AHI = sleepResultInt[i++];
            report.sleepStatesDataLen = sleepResultInt[i++];
        }
        return report;
    }
    public native static int calcSleepReport(int chanalId, short[] accIntensity , short[] heartRate, short[] sleeptype, int[] sleepResultInt, short[] sleeptypeResult);

    /**
     * hrvInfo is read without a null check. The method returns null for a bad channel, null or
     * unequal-length beatType and rrInterVal arrays, a zero histogram interval, a non-positive
     * histogram length, or a nonzero native result.
     */
    public static HrvReport getHrvReport(int  chanalId, final HrvInfo hrvInfo){
        HrvReport report = null;
        int ret = 0;

        if (chanalId >= getMaxEcgChannel()) {
            System.out.println("LibECG getSleepReport channel id = "  + chanalId + " error!");
            return report;
        }

        if (null == hrvInfo.beatType || null == hrvInfo.rrInterVal) {
            System.out.println("LibECG getHrvReport input buffer null!");
            return report;
        }

        // Rejecting a zero interval keeps the histogram-length division below from dividing by
        // zero.
        if(hrvInfo.beatType.length != hrvInfo.rrInterVal.length || 0 == hrvInfo.histogramInterval)
        {
            System.out.println("LibECG getHrvReport: The length of beatType should be same as RRInterVal!");
            return report;
        }

        int[] inIntInfo = new int[3];
        float[] inFloatInfo = new float[4];

        inIntInfo[0] = hrvInfo.rrIntervalLen;
        inIntInfo[1] = hrvInfo.sampleRate;
        inIntInfo[2] = hrvInfo.powerDataLen;
        inFloatInfo[0] = hrvInfo.cutoffFrequency;
        inFloatInfo[1] = hrvInfo.histogramInterval;
        inFloatInfo[2] = hrvInfo.histogramStart;
        inFloatInfo[3] = hrvInfo.histogramEnd;

        // For example, start 300, end 2005 and interval 10 gives ceil(170.5) = 171 bins. A range
        // that is empty or reversed gives 0 or less and is rejected.
        int histogramLen = (int)Math.ceil((hrvInfo.histogramEnd - hrvInfo.histogramStart)/hrvInfo.histogramInterval);
        if(histogramLen <= 0)
        {
            System.out.println("LibECG getHrvReport: histogramLen error!");
            return report;
        }
        else
        {
            // The power and histogram buffers are allocated 10 entries larger than the requested
            // lengths. The actual lengths native code wrote come back in the int results.
            report = new HrvReport(hrvInfo.powerDataLen + 10, histogramLen + 10);
        }
        float[] hrvResultFloat = report.getFloatElementsArray();
        int[] hrvResultInt = report.getIntElementsArray();
        float[] power = report.power;
        int[] histogram = report.histogram;
        System.out.println("LibECG calcHrvReport calling... hrvResultInt.length: " + hrvResultInt.length + " hrvResultFloat.length: " + hrvResultFloat.length);
        System.out.println("LibECG rrInterVal.length: " + hrvInfo.rrInterVal.length + " beatType.length: "+ hrvInfo.beatType.length + " powerDataLen: "+hrvInfo.powerDataLen);
        ret = calcHrvReport(chanalId, inIntInfo, inFloatInfo, hrvInfo.beatType, hrvInfo.rrInterVal, hrvResultInt, hrvResultFloat, power, histogram);
        if(ret != 0)
        {
            System.out.println("LibECG calcHrvReport ret: " + ret);
            report = null;
        }
        else
        {
            int i=0;
            // The 14 float results are unpacked in this fixed order, which must match the native
            // layout. The int results then restart at slot 0 for the power and histogram lengths.
            report.mean = hrvResultFloat[i++];
            report.sdnn = hrvResultFloat[i++];
            report.sdann = hrvResultFloat[i++];
            report.sdnni = hrvResultFloat[i++];
            report.rmsssd = hrvResultFloat[i++];
            report.pnn50 = hrvResultFloat[i++];
            report.tp = hrvResultFloat[i++];
            report.vlf = hrvResultFloat[i++];
            report.lf = hrvResultFloat[i++];
            report.hf = hrvResultFloat[i++];
            report.lfNorm = hrvResultFloat[i++];
            report.hfNorm = hrvResultFloat[i++];
            report.ratioLHF = hrvResultFloat[i++];
            report.triangularIndex = hrvResultFloat[i++];
            i=0;
            report.OutPowerDataLen = hrvResultInt[i++];
            report.histogramLen = hrvResultInt[i++];
        }
        return report;
    }
    public native static int calcHrvReport( int  chanalId, int[] inIntInfo, float[] inFloatInfo, int[]beatType, short[] rrInterval, int[] resultInt, float[] resultFloat, float[] power, int[] histogram);

    /**
     * Returns null only for a bad channel. Otherwise it returns exactly getMaxTemplates entries,
     * each with a data buffer of getBeatTemplateRate ints.
     */
    public static EcgTemplate[] getEcgTemplates(int chanalId)
    {
        EcgTemplate[]rtnTemplats = null;
        if(chanalId >= getMaxEcgChannel())
        {
            System.out.println("LibECG getEcgTemplates channel id = " + chanalId + " error!");
            return rtnTemplats;
        }
        int templateSize = getBeatTemplateRate();
        EcgTemplate ecgTemplate = new EcgTemplate(templateSize);
        // This index/type/count array is shared across the loop. Each getTemplateInfo call
        // overwrites it, so its values are copied into the template's fields before the next
        // iteration.
        int[] ecgTemplateLen = ecgTemplate.getElementsArray();
        ArrayList<EcgTemplate> rtnList = new ArrayList<EcgTemplate>();
        int usedTempalteCounts = getMaxTemplates();
        for(int i = 0 ; i < usedTempalteCounts; i++)
        {
            EcgTemplate tmpTemplate = new EcgTemplate(templateSize);
            getTemplateInfo(chanalId, i, ecgTemplateLen, tmpTemplate.data);
            tmpTemplate.index = ecgTemplateLen[0];
            tmpTemplate.type = ecgTemplateLen[1];
            tmpTemplate.counts = ecgTemplateLen[2];
            rtnList.add(tmpTemplate);
            ecgTemplate = tmpTemplate;
        }
        rtnTemplats = new EcgTemplate[rtnList.size()];
        rtnList.toArray(rtnTemplats);
        return rtnTemplats;
    }

    /**
     * Returns 0 once the channel is valid, whatever the native calls report. Failures reach the
     * caller only through the log or through missing callbacks.
     */
    public static int requestACCAnalysis(int chanalId, int x, int y, int z)
    {
        int ret = 0;
        int[] resultx = new int[1];
        resultx[0] = 0;
        int[] accStatusInfo = new int[6];
        //convert to 1000LSB/g
        int accTempX = x*1000/ 1024;
        int accTempY = y*1000/ 1024;
        int accTempZ = z*1000/ 1024;
        for(int i =0 ; i < accStatusInfo.length;i++)
            accStatusInfo[i] = 0;

        if(chanalId >= getMaxEcgChannel())
        {
            ret = LibECGDefine.ERR_ECG_CHANNEL;
            return ret;
        }

        // The intensity value from this sample is kept and reported only when the intensity
        // interval below is reached.
        short accIntensityTemp = analysisACC(chanalId, accTempX, accTempY, accTempZ);

        g_accCounter[chanalId]++;
        g_accCalibrationCounter[chanalId]++;
        // One activity report per g_accInterval readings, so every 32 calls by default. The 14
        // result slots are unpacked in the fixed native order.
        if(g_accCounter[chanalId] >= g_accInterval)
        {
            g_accCounter[chanalId] = 0;
            ACCStatusInfo accStatusInfoResult = new ACCStatusInfo();
            int[] results = accStatusInfoResult.getElementsArray();
            ret = getReportACC(chanalId, results);
            if (0 == ret) {
                int i = 0;
                accStatusInfoResult.timestamp = results[i++];
                accStatusInfoResult.type = results[i++];
                accStatusInfoResult.duration = results[i++];
                accStatusInfoResult.count = results[i++];
                accStatusInfoResult.substate = results[i++];
                accStatusInfoResult.totalSteps = results[i++];
                accStatusInfoResult.isTntDetected = results[i++];
                accStatusInfoResult.totalWalkCount = results[i++];
                accStatusInfoResult.totalRunCount = results[i++];
                accStatusInfoResult.totalTntCount = results[i++];
                accStatusInfoResult.totalWalkDuration = results[i++];
                accStatusInfoResult.totalRunDuration = results[i++];
                accStatusInfoResult.totalSleepDuration = results[i++];
                accStatusInfoResult.steady = results[i++];
                appCallback.accReportReceived(chanalId, accStatusInfoResult);
            } else {
                System.out.print("LibECG getReportACC error:" + ret);
            }
        }

        int productNum = getProductID();
        if(productNum >= 4)
        {
            g_accIntensityCounter[chanalId]++;
            // On product IDs of 4 or more, intensity is reported every 32 * 30 = 960 readings,
            // using the value from the current reading only.
            if(g_accIntensityCounter[chanalId] >= (g_accInterval * 30))
            {
                g_accIntensityCounter[chanalId] = 0;
                appCallback.accIntensityReceived(chanalId, accIntensityTemp);
            }
        }
        if(g_accCalibrationCounter[chanalId] >= g_accCalibrationInterval)
        {
            int[] calibrationResult = new int[3];
            calibrationResult[0] = 0;
            calibrationResult[1] = 0;
            calibrationResult[2] = 0;
            g_accCalibrationCounter[chanalId] = 0;
            // Automatic calibration runs in mode 0 at position 1 every 320 readings and uses the
            // raw, unscaled x, y and z. The callback fires only when the native call returns true.
            boolean timeOut = CalibrationACC(chanalId, 0, 1, x, y, z, calibrationResult);
            if(timeOut)
            {
                appCallback.accCalibrationInfoReceived(chanalId, 1, calibrationResult[0],  calibrationResult[1], calibrationResult[2]);
            }
        }
        return 0;
    }

    /**
     * Manual calibration uses mode 1 with the caller's position and raw axes. Like the automatic
     * path, it forwards a result only when the native call returns true.
     */
    public static int requestAccCalibration(int chanalId, int position, int x, int y, int z)
    {
        int[] calibrationResult = new int[3];
        calibrationResult[0] = 0;
        calibrationResult[1] = 0;
        calibrationResult[2] = 0;
        if(chanalId >= getMaxEcgChannel())
        {
            return LibECGDefine.ERR_ECG_CHANNEL;
        }

        boolean timeOut = CalibrationACC(chanalId, 1, position, x, y, z, calibrationResult);
        if(timeOut)
        {
            appCallback.accCalibrationInfoReceived(chanalId, position, calibrationResult[0], calibrationResult[1], calibrationResult[2]);
        }
        return 0;
    }

    /**
     * Sets calibration values for a position directly and returns the native status. An
     * out-of-range channel returns ERR_ECG_CHANNEL.
     */
    public static int setAccCalibration(int chanalId, int position, int x, int y, int z)
    {
        if(chanalId >= getMaxEcgChannel())
        {
            return LibECGDefine.ERR_ECG_CHANNEL;
        }
        return calibrationSetAcc(chanalId, position, x, y, z);
    }

    public native static short analysisACC(int chanalId, int x, int y, int z);
    public native static int getReportACC(int chanalId, int[] resultParam);
    public native static boolean CalibrationACC(int chanalId, int mode, int position, int resultX,  int resultY, int resultZ, int[]resultParam);
    public native static int calibrationSetAcc(int chanalId, int position, int resultX,  int resultY, int resultZ);
    public native static void setResampleParams(int inFreq, int outFreq);
    public native static int reSample(int chanalId, float temp, float[]outTemp);
    public native static int getTemplateInfo(int chanalId, int index, int[] ecgTemplateLen, int[] ecgTempaltes);
    public native static int getProductID();
    public native static int getBeatTemplateRate();
    public native static int getMaxTemplates();
    public native static int getMaxEcgChannel();
    public native static int accGetUserState(int chanalId);
}
