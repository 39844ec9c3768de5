/*
 * Defines the what-codes of messages that ChMsgCallback posts to the application Handler, grouped
 * by hexadecimal range. The ranges are 0x1xx scan, 0x2xx connection, 0x3xx temperature and ECG
 * data, 0x4xx RSSI, 0x5xx battery, 0x6xx command results and 0x7xx device information.
 */
package com.melnovio.cherosdk;

import com.melnovio.cherosdk.tool.ChNoProguard;

public class ChMsg implements ChNoProguard {

    public static final int MSG_INIT_RESULT = 0X01;

    public static final int MSG_SCAN_FAIL = 0X100;
    public static final int MSG_SCAN_RESULT = 0X101;
    public static final int MSG_SCAN_START = 0X102;
    public static final int MSG_SCAN_STOP = 0X103;

    public static final int MSG_CONNECTED = 0X201;
    public static final int MSG_DISCONNECTED = 0X202;
    public static final int MSG_CONNECTING = 0X203;

    public static final int MSG_TEMP_DATA = 0X301;

    public static final int MSG_ECG_RAW = 0X302;
    public static final int MSG_ECG_HR = 0X303;
    public static final int MSG_ECG_RESULT = 0X304;
    public static final int MSG_ECG_ORIGIN_RAW = 0X305;
    public static final int MSG_ECG_ACC = 0X306;
    public static final int MSG_ECG_ACCINFO = 0X307;
    public static final int MSG_ECG_SIGNAL = 0X308;
    public static final int MSG_ECG_SLEEP = 0X309;
    /**
     * These are hexadecimal, so 0X309 (777) is followed by 0X310 (784); receivers must switch on
     * the constants, not on decimal numbers.
     */
    public static final int MSG_ECG_RESP = 0X310;
    public static final int MSG_ECG_ACCINTENSITY = 0X311;
    public static final int MSG_ECG_ACCREPORT = 0X312;

    public static final int MSG_START_CMD_RESULT = 0X601;
    public static final int MSG_STOP_CMD_RESULT = 0X602;

    public static final int MSG_RSSI = 0X401;
    public static final int MSG_BATTERY = 0X501;

    /**
     * Posted for the hardware revision characteristic that ChDeviceController.onRead forwards
     * through onFirmwareVersion.
     */
    public static final int MSG_FIRMWARE_VERSION = 0X702;
    public static final int MSG_SOFTWARE_VERSION = 0X701;
    public static final int MSG_MODEL_NUM = 0X703;
}
