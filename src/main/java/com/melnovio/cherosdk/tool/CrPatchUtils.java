/*
 * Turns a Bluetooth scan result into a ChScanResult by reading one manufacturer-specific data
 * record. The advertised name picks the parser: "Chero-HT" goes to the temperature parser and
 * "Chero-HE" to the ECG parser. Both read the same layout: byte 0 type, byte 1 version, bytes 2 to
 * 5 a little-endian unsigned patch id and, from version 7, byte 6 a subtype. A missing record or
 * rejected field gives null; otherwise the scan's address, device, RSSI and name are copied in.
 */
package com.melnovio.cherosdk.tool;

import android.content.Context;
import android.text.TextUtils;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.scan.ScanResult;

public class CrPatchUtils {

    public static final int MAX_NAME_LEN = 50;


    public static ChScanResult createPatchData(Context context, ScanResult scanResult)
    {
        String name  = scanResult.getName();
        ChScanResult itemData = null;
        // Null or empty names, and names other than the two below, yield null.
        if(TextUtils.isEmpty(name))
        {
            itemData = null;
        }else
        {
            if(name.equals("Chero-HT")){
                itemData =  makeTempPatchDataFromRecord(context.getApplicationContext(),scanResult);
            }else if(name.equals("Chero-HE")){ //ecg
                itemData =  makeEcgPatchDataFromRecord(context.getApplicationContext(),scanResult);
            }

            // Scan details are copied only after a parser has accepted the record.
            if(itemData !=null )
            {
                itemData.mac = scanResult.getAddress();
                itemData.device = scanResult.getDevice();
                itemData.rssi = scanResult.getRssi();
                itemData.name = scanResult.getName();
            }
        }

        return itemData;
    }



    /**
     * 温度贴
     */
    private static ChScanResult makeTempPatchDataFromRecord(Context context, ScanResult scanResult)
    {
        ChScanResult itemData = new ChScanResult();

        byte[] data = scanResult.getRecord().getManufacturerSpecificData(21059);
        if(data == null )
        {
            return null;
        }

        int version = parseVerson(data);
        if(version < 0 )
        {
            return null;
        }

        itemData.version = version;

        int nTypeRet = parseType(data,version);
        // Only type byte 1 passes here; type-2 records parse to 0 or 2 and are rejected.
        if(nTypeRet < 0 || nTypeRet != 1)
            return null;

        itemData.type = nTypeRet;
        long patchid = parsePatchId(data);
        // A record shorter than 6 bytes gives the id string "-1".
        itemData.pid = String.valueOf(patchid);


        return itemData;
    }

    /**
     * ecg patch
     */
    private static ChScanResult makeEcgPatchDataFromRecord(Context context, ScanResult scanResult)
    {

        ChScanResult itemData = new ChScanResult();

        byte[] data = scanResult.getRecord().getManufacturerSpecificData(21059);
        if(data == null )
        {
            return null;
        }


        int version = parseVerson(data);
        if(version < 0 )
        {
            return null;
        }

        itemData.version = version;

        int nTypeRet = parseType(data,version);
        // Unlike the temperature path, results 0 and 2 pass too, so any record whose first byte is
        // 1 or 2 is kept.
        if(nTypeRet == -1)
            return null;

        itemData.type = nTypeRet;


        int subType = parseSubType(data,version);

        itemData.subType = subType;

        long patchid = parsePatchId(data);
        itemData.pid = String.valueOf(patchid);

        return itemData;

    }

    /**
     * 解析type
     */
    private static int parseType(byte[] data, int version)
    {
        byte[] typeData = new byte[1];
        System.arraycopy(data,0,typeData,0,1);
        // Masking reads the byte as unsigned, 0 to 255, before comparing.
        int type = typeData[0] & 0X0FF;
        if(type == 1)
        {
            return 1;
        }else if(type == 2)
        {
            // 补丁贴数据decode特殊处理

            if(version >= 7)
            {
                // Type 2 maps to 2 only when the version is at least 7 and byte 6 is 0x04; other
                // type-2 records, including shorter ones, return 0.
                if(data.length >=7) {
                    if (data[6] == 0x04) {
                        return 2;
                    }
                }
            }

            return 0;


        }

        return -1;

    }

    /**
     * 解析子类型
     */
    private static int parseSubType(byte[] data, int version)
    {
        byte[] typeData = new byte[1];
        System.arraycopy(data,0,typeData,0,1);
        int type = typeData[0] & 0X0FF;
        if(type == 1)
        {
            return 0;
        }else if(type == 2)
        {
            // From version 7, with at least 7 bytes, byte 6 read as unsigned becomes the subtype.
            if(version >= 7 && data.length >=7) {
                return data[6] & 0X0FF;
            }

            return 3;  // 旧数据


        }

        return -1;

    }


    /**
     * 解析版本号
     */
    private static int parseVerson(byte[] data)
    {
        byte[] verData = new byte[1];
        // Requiring 2 bytes here also covers the byte 0 reads in parseType and parseSubType, which
        // run only after this check passes.
        if(data.length < 2)
        {
            return -1;
        }
        System.arraycopy(data,1,verData,0,1);
        return verData[0] & 0X0FF;

    }


    /**
     * 解析补丁ID
     */
    private static long parsePatchId(byte[] data)
    {
        if(data.length < 6)
        {
            return -1;
        }

        byte[] patchIdData = new byte[4];
        System.arraycopy(data,2,patchIdData,0,4);

        return byte2Long(patchIdData);
    }


    /**
     * Each byte is masked to unsigned and widened to long before shifting, so the result stays
     * within 0 to 4294967295; bytes 01 02 00 00 give 0x0201 = 513, and FF FF FF FF give 4294967295
     * rather than -1.
     */
    private static final long byte2Long(byte[] res) {
        // 小端序，4个字节按无符号数组合
        return (long) (res[3] & 0xff) << 24 | (long) (res[2] & 0xff) << 16 |
                (long) (res[1] & 0xff) << 8 | (long) (res[0] & 0xff);
    }


}
