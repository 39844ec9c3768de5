/*
 * Decodes the version-2 byte stream. Packets are queued by addData and consumed one byte at a time
 * by run() on the handler thread. Each record opens with a header byte whose high nibble is the
 * type and low nibble the payload length. Only the pairs listed in checkDataValidity are read, and
 * each payload goes by type to a handler that reports through mResult. ECG samples are gathered
 * nine at a time and sent through onOriginRawV3 with sequence number -1.
 */
package com.melnovio.cherosdk.ecg.processor;

import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.tool.CrLog;
import com.melnovio.cherosdk.tool.CrMathUtils;

public class CrRawParserV2 extends CrRawParser {

    /**
     * Samples per batch handed to onOriginRawV3.
     */
    private final static int ARR_LENGTH = 9;

    private int [] raws = new int[ARR_LENGTH];
    private int rawPos;

    /**
     * Read cursor into nowArray, the packet being consumed; since bytes are read singly, a record
     * may span two packets.
     */
    private int nowPos = 0;
    private byte[] nowArray;
    private ChQueue<ChBleData> mQueue = new ChQueue<>(CrRawParser.CACHE_SIZE, "rawParseV2");
    /**
     * Written by start, stop and release on the caller's thread and read by run() on the handler
     * thread; volatile makes each change visible to the loop.
     */
    private volatile boolean mWork = false;

    @Override
    public void addData(ChBleData data) {
        //队列快满时先清空
        if (mQueue.getSize() >= CrRawParser.CACHE_SIZE - 2) {
            mQueue.release();
        }
        mQueue.offer(data);
    }

    /**
     * Unlike addData, blocks while the queue is full.
     */
    public void put(ChBleData data) throws InterruptedException {
        mQueue.put(data);
    }

    @Override
    public void start() {
        // Drops any partly filled sample batch left from an earlier run.
        rawPos = 0;
        mWork = true;
    }

    @Override
    public void stop() {
        mWork = false;
        // A run() blocked in take() waits for an item; this marker wakes it so it sees mWork false
        // and exits, while a non-empty queue already lets it wake.
        if (mQueue.getSize() == 0) {
            ChBleData data = new ChBleData();
            data.isEmptyMessage = true;
            addData(data);
        }
    }


    @Override
    public void release() {
        mWork = false;
        mQueue.release();
        super.release();
    }

    @Override
    public void clearData() {
        rawPos = 0;
        mQueue.release();
        super.clearData();
    }

    @Override
    public void run() {
        while (mWork ) {
            //从队列中得到数据包后，解包
            byte data = getNextByte();
            // getNextByte may have blocked and returned after stop without real data, so that byte
            // must not be parsed.
            if (!mWork) break;

            // Example: header 0x86 gives type 8 and length 6, an accelerometer record; 0x12 gives
            // type 1 and length 2, one ECG sample.
            byte len = (byte) (data & 0x0f);
            byte type = (byte) ((data >> 4) & 0x0f);
            //验证数据的合法性
            if (checkDataValidity(type, len)) {
                byte[] values = new byte[len];
                for (int i = 0; i < len; i++) {
                    values[i] = getNextByte();
                    if (!mWork) break;
                }

                // A record cut short by stop is dropped, not dispatched.
                if (!mWork) break;

                handlerCacheData(values, type, len);
            } else {
                //数据包不合法
                CrLog.e("心电解析发现错误 parse error !");
            }
        }
    }

    /**
     * Returns the next byte across packets, pulling a new packet when the current one is used up;
     * with no data, such as a packet whose values are null, it logs and returns 0.
     */
    private byte getNextByte() {
        byte result = 0;
        //如果【nowArray】为空，则取一个【nowArray】再操作
        if (nowArray == null) {
            refreshNowArray();
        }

        //如果取不到数据，则重新【nowArray】
        if (nowArray != null && nowPos >= nowArray.length) {
            refreshNowArray();
        }

        if (nowArray != null && nowArray.length > nowPos) {
            result = nowArray[nowPos];
            nowPos++;
        } else {
            CrLog.e("收到的原始数据为空， byte数组长度为0");
        }
        return result;
    }

    private void refreshNowArray() {
        if (mWork) {
            try {
                // Blocks until a packet is queued; on interrupt the old array and cursor stay in
                // place.
                ChBleData data = mQueue.take();
                nowArray = data.values;
                nowPos = 0;
                if (nowArray == null) {
                    CrLog.e("收到的心电原始数据是 null !");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only these type and length pairs pass; any other header is logged and skipped, and the next
     * byte is read as a new header.
     */
    private boolean checkDataValidity(byte type, byte len) {
        if (type == 1 && len == 2) {   //心电原始数据
            return true;
        } else if (type == 6 && len == 4) {   //心电温度
            return true;
        } else if (type == 8 && len == 6) {   //加速度
            return true;
        } else if (type == 7 && len == 1) {   //电量
            return true;
        } else if (type == 2 && len == 1) {   //心率
            return true;
        } else if (type == 3 && len == 1) {   //信号 ，是否脱落
            return true;
        } else if (type == 5 && len == 4) {   //体温和环境温度
            return true;
        } else if (type == 4 && len == 1) {   //命令
            return true;
        }
        return false;
    }

    private void handlerCacheData(byte[] cache, byte type, byte len) {
        long curTime = System.currentTimeMillis();
        if (type == TYPE_ECG_RAW) {
            handlerEcgRaw(cache, type, len);
        } else if (type == TYPE_ECG_TEMP) {
            handlerEcgTemp(cache, type, len);
        } else if (type == TYPE_GS_VAL) {
            handlerGs(cache, type, len);
        } else if (type == TYPE_BATT_LVL) {
            handlerBattery(cache, type, len);
        } else if (type == TYPE_ECG_RATE) {
            handlerHeartRate(cache, type, len);
        } else if (type == TYPE_ECG_SIGNAL) {
            handlerSignal(cache, type, len);
        } else if (type == TYPE_HT_AD_TYPE) {
            handlerHtTemp(cache, type, len);
        } else if (type == TYPE_ECG_CMD) {
            handlerCmd(cache, type, len);
        }
    }

    private void handlerEcgRaw(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 2) {
            int raw = getValue(cache[0], cache[1]);

            raws[rawPos] = raw;
            rawPos++;
            // Once nine samples are stored the batch is handed on with sequence number -1.
            if(rawPos >= ARR_LENGTH ){
                if(mResult != null){
                    mResult.onOriginRawV3(-1, raws);
                }

                // A new array is needed because the previous one now belongs to the receiver.
                raws = new int[ARR_LENGTH];
                rawPos = 0;
            }
        }
    }

    private void handlerSignal(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 1) {
            // Masked to an unsigned value from 0 to 255.
            int signal = cache[0] & 0xff;
            if (mResult != null) {
                mResult.onOriginSignal(signal);
            }
        }
    }

    private void handlerCmd(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 1) {
            byte cmd = cache[0];
        }
    }

    private void handlerHeartRate(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 1) {
            int rate = cache[0] & 0xff;
            if (mResult != null) {
                mResult.onOriginHeartRate(rate);
            }
        }
    }

    private void handlerBattery(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 1) {
            if (mResult != null) {
                // The one-byte payload array itself is passed on.
                mResult.onBattery(cache);
            }
        }
    }

    private void handlerGs(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 6) {
            int x = getValue(cache[0], cache[1]);
            int y = getValue(cache[2], cache[3]);
            int z = getValue(cache[4], cache[5]);

            if (mResult != null) {
                // -1 is sent as the sequence number, which ChEcgProcessor reports as DEFAULT_SN.
                mResult.onOriginGs(-1, x, y, z);
            }
        }
    }

    private void handlerHtTemp(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 4) {
            int bodytemp = getValue(cache[0], cache[1]);
            int envtemp = getValue(cache[2], cache[3]);

            getValue(cache[1], cache[0]);

            CrLog.d("ecg ad :" + bodytemp + " " + envtemp);

            if (mResult != null) {
                // Values go out as raw ADC counts with isAd true; nothing is converted here.
                mResult.onOriginTemp(bodytemp, envtemp, true);
            }
        }
    }

    private void handlerEcgTemp(byte[] cache, byte type, byte len) {
        if (cache != null && cache.length == 4) {
            // Both values are scaled by 1/100: a body value of 3650 becomes 36.5.
            int bodyValue = getValue(cache[0], cache[1]);
            int envValue = getValue(cache[2], cache[3]);

            //10^-2
            float bodyTemp = ChTempTransfrom.parseTemp(bodyValue);
            float envtemp = ChTempTransfrom.parseTemp(envValue);

            CrLog.d("ecg temp : " + bodyTemp + " " + envtemp);

            if (mResult != null) {
                mResult.onOriginTemp(bodyTemp, envtemp, false);
            }
        }
    }

    /**
     * Every multi-byte field goes through this helper, so byte order and sign handling for all
     * fields are decided in CrMathUtils.getComplementValue.
     */
    private int getValue(byte b1, byte b2) {
        return CrMathUtils.getComplementValue(b1, b2);
    }
}
