/*
 * Base for protocol parsers that take BLE packets through addData, decode them when run as a
 * Runnable, and report each value to the listener set by setResultListener. Subclasses use start
 * and stop to enable and end the decoding loop. release, reset and clearData do nothing unless a
 * subclass overrides them.
 */
package com.melnovio.cherosdk.ecg.processor;

import com.melnovio.cherosdk.bluetooth.ChBleData;

public abstract class CrRawParser implements Runnable {

    public final static int CACHE_SIZE = 1000;

    /**
     * Record type codes found in the high nibble of each record header byte; CrRawParserV2
     * dispatches on them.
     */
    public final static byte TYPE_ECG_RAW = 1;
    public final static byte TYPE_ECG_RATE = 2;
    public final static byte TYPE_ECG_SIGNAL = 3;
    public final static byte TYPE_ECG_CMD = 4;
    public final static byte TYPE_ECG_TEMP = 5;
    public final static byte TYPE_HT_AD_TYPE = 6;
    public final static byte TYPE_BATT_LVL = 7;
    public final static byte TYPE_GS_VAL = 8;

    protected CrRawParserResult mResult;

    public abstract void addData(ChBleData cache);

    public void setResultListener(CrRawParserResult listener) {
        mResult = listener;
    }

    public abstract void start();

    public abstract void stop();

    public void release(){

    }

    public void reset(){

    }

    public void clearData(){

    }

    /**
     * Receives decoded values on the thread that runs the parser.
     */
    public interface CrRawParserResult {

        void onOriginRaw(int raw);

        void onOriginRawV3(int sn,int [] raws);

        void onOriginHeartRate(int heartRate);

        void onOriginSignal(int signal);

        void onOriginGs(int sn, int x, int y, int z);

        void onOriginTemp(float bodyTemp, float envTemp, boolean isAd);

        void onBattery(byte[] battery);

        void onCmd(int cmd);

        void onOriginRawSerialState(boolean isError, int prepos, int curPos);

        void onOriginGsSerialState(boolean isError, int prepos, int curPos);

        void onParseError();
    }

}
