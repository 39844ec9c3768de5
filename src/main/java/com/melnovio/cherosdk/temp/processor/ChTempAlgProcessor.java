/*
 * Bridges SDK readings to the native temperature library. processAlg feeds in a body temperature
 * and two environment temperatures, then packs the predicted temperature and the library status
 * into a ChTempData. The library reports back through two callbacks on this object: saveParameter
 * stores its latest parameter string, which every later result carries, and CLog forwards its log
 * lines. Each init method resets the library state and then registers this object as the callback
 * again. mAlgPatchId is the first argument of every library call.
 */
package com.melnovio.cherosdk.temp.processor;

import com.melnovio.chero.libtemperature.libTemperatureCallBack;
import com.melnovio.chero.libtemperature.libTemperatureDefine;
import com.melnovio.chero.libtemperature.libTemperatureWrapper;
import com.melnovio.chero.libtemperature.log.libCLogCallback;
import com.melnovio.chero.libtemperature.log.libILoger;
import com.melnovio.cherosdk.temp.model.ChInnerTempModel;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.melnovio.cherosdk.tool.CrLog;

// 腋下温算法处理器
public class ChTempAlgProcessor implements libTemperatureCallBack, libILoger {

    private String mCurParam;//保存参数
    public int mAlgPatchId = 0;
    private String mPid;//设备pid

    public ChTempAlgProcessor(String pid) {
        mPid = pid;
        libCLogCallback.setImpl(this);
    }

    //处理算法
    public ChTempData processAlg(ChInnerTempModel temp) {
        // Passed unchanged as the prediction type on every call.
        int pre_type = 1;
        ChTempData result = new ChTempData();
        //compute predicted temperature
        float[] envTemps = temp.getEnvTemps();
        // Missing probes fall back: with no env temps both inputs equal the body temperature; with
        // one, e.g. {28.5}, both inputs are 28.5.
        float envTemp1 = (envTemps != null && envTemps.length > 0) ? envTemps[0] : temp.getBodyTemp();
        float envTemp2 = (envTemps != null && envTemps.length > 1) ? envTemps[1] : envTemp1;
        float pre_temp = libTemperatureWrapper.analysisTemperature(mAlgPatchId, temp.getBodyTemp(), envTemp1, envTemp2, pre_type, temp.isCache());

        temp.setPreTemp(pre_temp);
        // Holds whatever saveParameter last stored, which is null before the library has called
        // it.
        result.param = mCurParam;
        result.pid = mPid;
        result.temp = pre_temp;
        result.time = temp.getTime();
        result.temps = new float[3];
        result.temps[0] = temp.getBodyTemp();

        // Environment slots stay 0 unless at least two env temps exist; a single probe is not
        // copied here.
        if (temp.getEnvTemps() != null && temp.getEnvTemps().length >= 2) {
            result.temps[1] = temp.getEnvTemps()[0];
            result.temps[2] = temp.getEnvTemps()[1];
        }

        //更新状态
        libTemperatureDefine.OXTER_STATUS relaxStatus = libTemperatureWrapper.getAlgStatus(mAlgPatchId);

        // Status is read after the analysis call, so it reflects the reading just processed.
        result.status = transformState(relaxStatus);
        CrLog.d("processAlg relaxStatus=" + relaxStatus  + " data.status=" + result.status);

        result.isCache = temp.isCache();
        //show time
        result.time = System.currentTimeMillis();
        // The returned time is when processing ran, because it replaces the reading's own time set
        // earlier.
        return result;
    }

    // 用上次的参数和温度重新初始化算法，初始状态为离体
    private void resetAlg(ChTempData last) {
        String algParams = last.param;
        float lastAlgTemp = last.temp;

        libTemperatureDefine.OXTER_STATUS initStatus = transformState(last.status);

        //initialization
        libTemperatureWrapper.initLibTemperature(mAlgPatchId, lastAlgTemp, algParams, libTemperatureDefine.OXTER_STATUS.OUT_BODY_STATUS);
        libTemperatureWrapper.initialTemperaturePublicInterface(this);

    }

    /**
     * Restores library state from an earlier result's predicted temperature and status, with an
     * empty parameter string; a null result does nothing.
     */
    public void resetLastStatus(ChTempData last) {
        if (last != null) {
            String algParams = last.param;
            float lastAlgTemp = last.temp;

            libTemperatureDefine.OXTER_STATUS initStatus = transformState(last.status);
            CrLog.d("resetLastStatus algParams==" + algParams);
            libTemperatureWrapper.initLibTemperature(mAlgPatchId, lastAlgTemp, "", initStatus);
            libTemperatureWrapper.initialTemperaturePublicInterface(this);
        }
    }

    public void reStart() {
        CrLog.d("reStart algParams==");
        // Cold start at 25 degrees in out-of-body status, with no saved parameters.
        libTemperatureWrapper.initLibTemperature(mAlgPatchId, 25, "", libTemperatureDefine.OXTER_STATUS.OUT_BODY_STATUS);
        libTemperatureWrapper.initialTemperaturePublicInterface(this);
    }

    public void initialTemperaturePublicInterface() {
        libTemperatureWrapper.initialTemperaturePublicInterface(this);
    }

    /**
     * The two overloads map the three same-named states between the SDK enum and the library enum,
     * in opposite directions.
     */
    private libTemperatureDefine.OXTER_STATUS transformState(ChTempStatus state) {
        libTemperatureDefine.OXTER_STATUS initStatus = null;

        switch (state) {
            case OUT_BODY_STATUS:
                initStatus = libTemperatureDefine.OXTER_STATUS.OUT_BODY_STATUS;
                break;
            case OXTER_OPEN_STATUS:
                initStatus = libTemperatureDefine.OXTER_STATUS.OXTER_OPEN_STATUS;
                break;
            case OXTER_CLOSE_STATUS:
                initStatus = libTemperatureDefine.OXTER_STATUS.OXTER_CLOSE_STATUS;
                break;
        }

        return initStatus;
    }

    private ChTempStatus transformState(libTemperatureDefine.OXTER_STATUS state) {
        ChTempStatus initStatus = null;

        switch (state) {
            case OUT_BODY_STATUS:
                initStatus = ChTempStatus.OUT_BODY_STATUS;
                break;
            case OXTER_OPEN_STATUS:
                initStatus = ChTempStatus.OXTER_OPEN_STATUS;
                break;
            case OXTER_CLOSE_STATUS:
                initStatus = ChTempStatus.OXTER_CLOSE_STATUS;
                break;
        }

        return initStatus;
    }

    @Override
    public void saveParameter(int num, String parameter) {
        mCurParam = parameter;

    }

    @Override
    public void CLog(String s) {
        CrLog.d("lib clog==" + s);
    }
}
