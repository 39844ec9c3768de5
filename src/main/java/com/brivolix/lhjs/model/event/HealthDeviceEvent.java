/*
 * Wraps one ChScanResult from the scan so it can be passed along; the result is set once in the
 * constructor and is only read afterwards.
 */
package com.brivolix.lhjs.model.event;

import com.melnovio.cherosdk.bluetooth.ChScanResult;

/**
 * A device found by the scan.
 */
public class HealthDeviceEvent {
    private ChScanResult scanResult;

    public HealthDeviceEvent(ChScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public ChScanResult getScanResult() {
        return scanResult;
    }
}
