package com.melnovio.cherosdk.bluetooth.scan;

import android.bluetooth.le.ScanRecord;
import android.util.SparseArray;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * The parts of a BLE advertisement the SDK reads: the local name and the manufacturer specific
 * data by company id. Works the same on every API level, from raw bytes or a platform ScanRecord.
 */
public class CrBleScannerRecord {

    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final String mDeviceName;
    private final SparseArray<byte[]> mManufacturerSpecificData;

    private CrBleScannerRecord(String deviceName, SparseArray<byte[]> manufacturerData) {
        mDeviceName = deviceName;
        mManufacturerSpecificData = manufacturerData;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * The payload after the 2-byte company id, or null when the advertisement has none for it.
     */
    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return mManufacturerSpecificData.get(manufacturerId);
    }

    /**
     * The record is a run of AD structures: a length byte, then a type byte and length - 1 data
     * bytes. A zero length or the end of the array ends it; a structure running past the end is
     * dropped. Manufacturer data starts with the company id, low byte first.
     */
    public static CrBleScannerRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        String name = null;
        SparseArray<byte[]> manufacturerData = new SparseArray<byte[]>();
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos++] & 0xFF;
            if (length == 0 || pos + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos] & 0xFF;
            int start = pos + 1;
            int dataLength = length - 1;
            switch (type) {
                case DATA_TYPE_LOCAL_NAME_SHORT:
                case DATA_TYPE_LOCAL_NAME_COMPLETE:
                    name = new String(scanRecord, start, dataLength, Charset.forName("UTF-8"));
                    break;
                case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                    if (dataLength >= 2) {
                        int id = ((scanRecord[start + 1] & 0xFF) << 8) | (scanRecord[start] & 0xFF);
                        manufacturerData.put(id, Arrays.copyOfRange(scanRecord, start + 2, start + dataLength));
                    }
                    break;
            }
            pos += length;
        }
        return new CrBleScannerRecord(name, manufacturerData);
    }

    /**
     * Reads the raw advertisement the platform kept with the record.
     */
    public static CrBleScannerRecord copyFromScanRecord(ScanRecord record) {
        return parseFromBytes(record.getBytes());
    }
}
