package com.melnovio.cherosdk.bluetooth.scan;

/**
 * Receives the events of a CrBleScanner.
 */
public interface IScanResultListener {

    void onResult(ScanResult result);

    void onStartScan();

    void onStopScan();

    /**
     * @param failCode the platform's scan error code, or -2016 when Bluetooth is off
     */
    void onFailed(int failCode);
}
