/*
 * Receives raw device packets, runs all work on the worker Handler in posting order, and delivers
 * results through the SDK callback. Live packets go through ChTempParser and ChTempAlgProcessor at
 * once, and battery packets pass on their first byte. Cache packets are framed by start and stop
 * commands. Between them, readings are buffered in mCacheList in one of three layouts, chosen by
 * the version in the start command. The stop command replays the buffer through the algorithm.
 * init must run before any posted task runs, since it creates the parser and the algorithm
 * processor.
 */
package com.melnovio.cherosdk.temp.processor;

import android.os.Handler;

import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.temp.ChTempDeviceController;
import com.melnovio.cherosdk.temp.model.ChInnerTempModel;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.tool.CrLog;
import com.melnovio.cherosdk.tool.CrMathUtils;

import java.util.ArrayList;
import java.util.List;

public class ChTempProcessor {

    private Handler mWorkerHandler;
    private ChTempParser mParser;
    private ChTempAlgProcessor mAlgProcessor;

    private long startTime = 0;
    /**
     * Layout version taken from the last accepted cache command; it selects the decoder in
     * processTempCacheData.
     */
    private int version = 0;
    /**
     * Reading count announced by the last cache command; it is only compared with the buffer and
     * logged at stop.
     */
    private int cacheLen = 0;
    private ChTempDeviceController controller;
    /**
     * Filled and drained on the worker thread between the start and stop commands.
     */
    private List<ChInnerTempModel> mCacheList = new ArrayList<ChInnerTempModel>();

    public ChTempProcessor(Handler pWorkerHandler, ChTempDeviceController device) {
        controller = device;
        mWorkerHandler = pWorkerHandler;
    }

    public void init(String pid) {
        mParser = new ChTempParser();
        mAlgProcessor = new ChTempAlgProcessor(pid);
    }

    public void resetLastTempStatus(ChTempData temp) {
        if (mAlgProcessor != null) {
            mAlgProcessor.resetLastStatus(temp);
        }
    }


    public void initCallback() {
        if (mAlgProcessor != null) {
            mAlgProcessor.initialTemperaturePublicInterface();
        }
    }

    public void reStart() {
        if (mAlgProcessor != null) {
            mAlgProcessor.reStart();
        }
    }

    public void addTempData(final byte[] data) {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                ChInnerTempModel model = mParser.parserTemp(data);
                ChTempData tempData = mAlgProcessor.processAlg(model);

                CrLog.d("addTempData status=" + tempData.status);
                ChSdkManager.getInstance().getCallback().onTempData(tempData);
            }
        });
    }

    public void addBatteryData(final byte[] battery) {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                if (battery != null && battery.length > 0) {
                    // Passed on as a signed byte, so the value ranges from -128 to 127.
                    int value = battery[0];
                    ChSdkManager.getInstance().getCallback().onBatteryData(value);
                }
            }
        });
    }

    public void addCache(final byte[] data) {
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                processTempCacheData(data);
            }
        });
    }

    private void processTempCacheData(byte[] data) {

        if (data == null || data.length == 0)
            return;
        // Commands are checked first, so a command frame is never decoded as readings; other data
        // is dropped unless the controller reports cache time.
        int ret = checkCmd(data);
        if (ret == 1) {
            log("cache start cmd " + CrMathUtils.getStringFromBytes(data));
            startCache();
        } else if (ret == 0) {
            log("cache stop cmd " + CrMathUtils.getStringFromBytes(data));
            endCache();
        } else if (isCacheTime()) {
            //在缓存时间内，按版本解析缓存数据
            switch (version) {
                case 0:
                    processCacheData_v0(data);
                    break;
                case 1:
                    processCacheData_v1(data);
                    break;
                case 2:
                    processCacheData_v2(data);
                    break;
                // Versions other than 1 and 2 use the two-byte layout.
                default:
                    processCacheData_v0(data);
                    break;
            }
        }
    }

    // 返回1为缓存开始命令，0为缓存结束命令，-1为非命令数据
    private int checkCmd(byte[] data) {
        // A frame is AA AA, then a length byte counting the bytes after it, then a byte with the
        // version in the high nibble and the type in the low nibble, then a two-byte size when the
        // length is at least 3. E.g. AA AA 03 11 0A 00 is 6 bytes = 3 + 3, with version 1 and type
        // 1, so it is a start command.
        if (data != null && data.length >= 4) {
            if ((data[0] & 0xFF) == 0xAA && (data[1] & 0xFF) == 0xAA) {
                int cmdLen = data[2];
                if (cmdLen + 3 == data.length) {
                    int ver = ((data[3] >> 4) & 0x0F);
                    int cmdType = (data[3] & 0x0F);
                    int cache_size = 0;
                    if (cmdLen >= 3) {
                        cache_size = CrMathUtils.getComplementValue(data[5], data[4]);
                        // cacheLen is stored before the type check, so a frame rejected afterwards
                        // still updates it.
                        cacheLen = cache_size;
                    }
                    if (cmdType == 0 || cmdType == 1) {
                        // A command is accepted only with a non-negative size, and only then is
                        // the version changed.
                        if (cache_size >= 0) {
                            version = ver;
                            return cmdType;
                        }
                    }
                }
            }
        }
        return -1;
    }

    private void processCacheData_v0(byte[] data) {
        log("zyb cache data v0 : " + CrMathUtils.getStringFromBytes(data));
        // Two bytes per reading in hundredths; both env temps copy the body value, and an odd
        // trailing byte is skipped.
        for (int i = 0; i < data.length; i += 2) {
            if (data.length > i + 1) {
                float body = CrMathUtils.getComplementValue(data[i + 1], data[i]) / 100f;
                float[] envtemp = new float[2];
                envtemp[0] = body;
                envtemp[1] = body;
                log("zyb cache body: " + body);

                ChInnerTempModel tempData = new ChInnerTempModel();
                tempData.setCache(true);
                // Cache models take temperatures directly, so their origin type and surface
                // temperature stay unset.
                tempData.setBodyTemp(body);
                tempData.setEnvTemps(envtemp);
                tempData.setTime(System.currentTimeMillis());
                mCacheList.add(tempData);
            }
        }
    }

    private void processCacheData_v1(byte[] data) {
        log("zyb cache data v1 : " + CrMathUtils.getStringFromBytes(data));
        for (int i = 0; i < data.length; i += 3) {
            if (data.length > i + 2) {
                float body = CrMathUtils.getComplementValue(data[i + 1], data[i]) / 100f;
                float[] envtemp = new float[2];
                // The unsigned diff byte, in hundredths, is subtracted from the body value for
                // both probes, e.g. body 36.50 with 150 gives 35.00.
                float dp = (data[i + 2] & 0xFF) / 100f;
                log("zyb cache body: " + body + " diff : " + dp);
                envtemp[0] = body - dp;
                envtemp[1] = body - dp;

                ChInnerTempModel tempData = new ChInnerTempModel();
                tempData.setCache(true);
                tempData.setBodyTemp(body);
                tempData.setEnvTemps(envtemp);
                tempData.setTime(System.currentTimeMillis());
                mCacheList.add(tempData);
            }
        }
    }

    private void processCacheData_v2(byte[] data) {
        log("zyb cache data v2 : " + CrMathUtils.getStringFromBytes(data));
        for (int i = 0; i < data.length; i += 6) {
            // Six bytes per reading: body, env1 and env2, each a two-byte value in hundredths; a
            // partial trailing group is skipped.
            if (data.length > i + 5) {
                float body = CrMathUtils.getComplementValue(data[i + 1], data[i]) / 100f;
                float[] envtemp = new float[2];
                float dp = CrMathUtils.getComplementValue(data[i + 3], data[i + 2]) / 100f;
                envtemp[0] = dp;
                dp = CrMathUtils.getComplementValue(data[i + 5], data[i + 4]) / 100f;
                envtemp[1] = dp;

                ChInnerTempModel tempData = new ChInnerTempModel();
                tempData.setCache(true);
                tempData.setBodyTemp(body);
                tempData.setEnvTemps(envtemp);
                tempData.setTime(System.currentTimeMillis());
                mCacheList.add(tempData);
            }
        }
    }

    private void startCache() {
        // Drops leftovers from an earlier cache run before the controller switches to cache time.
        clearCache();
        if (controller != null)
            controller.setCacheTime(true);
    }

    private void endCache() {
        // A count mismatch is only logged; whatever was buffered is still replayed.
        if (mCacheList != null && mCacheList.size() == cacheLen) {
            log("cache size is : " + cacheLen);
        } else {
            log("cache size is : " + cacheLen + " list size : " + mCacheList.size());
        }

        for (int i = 0; i < mCacheList.size(); i++) {
            ChTempData data = mAlgProcessor.processAlg(mCacheList.get(i));
            // Each replayed reading is stamped again with the delivery time just before its
            // callback.
            data.time = System.currentTimeMillis();
            ChSdkManager.getInstance().getCallback().onTempData(data);
            log("cache is : " + data.temp + " flag : " + data.isCache);
        }

        mCacheList.clear();

        if (controller != null) {
            // Switched off only after the replay; cache data handled after this point is dropped
            // until the next start command.
            controller.setCacheTime(false);
        }
    }

    private boolean isCacheTime() {
        return controller.isCacheTime();
    }

    public void clearCache() {
        mCacheList.clear();
    }

    private void log(String info) {
        // Every message in this class is written at error level.
        CrLog.e(info);
    }

}
