/*
 * Turns a stream of Bluetooth data chunks into typed device packets and reports each decoded
 * packet to the inherited mResult listener. Chunks are queued by addData or put, and run, looping
 * while mWork is set, pulls bytes one at a time through getNextByte. getNextByte keeps its
 * nowArray/nowPos cursor across chunks, so a packet may span several. Each packet is a type byte,
 * a length byte, that many payload bytes and a checksum byte; parsePackage frames and checks it,
 * and the handler chosen by the type checks the payload size and decodes it. Serial numbers of ECG
 * and accelerometer packets are tracked so gaps can be reported.
 */
package com.melnovio.cherosdk.ecg.processor;

import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.tool.CrLog;
import com.melnovio.cherosdk.tool.CrMathUtils;

/** 解包心电原始数据
 */
public class CrRawParserV3 extends CrRawParser {
    /** 获得新标识 ECG 信号包 */
    public final static byte TYPE_NEW_ECG_SIGNAL = (byte) 0x31;
    /** 获得新标识 ECG 命令包 */
    public final static byte TYPE_NEW_ECG_CMD = (byte) 0x41;
    /** 获得新标识 ECG 心率包 */
    public final static byte TYPE_NEW_ECG_RATE = (byte) 0x21;
    /** 获得新标识 ECG 原始数据包 */
    public final static byte TYPE_NEW_ECG_RAW = (byte) 0x12;
    /** 获取新标识的温度数据包 */
    public final static byte TYPE_NEW_ECG_TEMP = (byte) 0x54;
    /** 获取新标识 电池电量 数据包 */
    public final static byte TYPE_NEW_BATT_LVL = (byte) 0x71;
    /** 获取新标识 温度AD 数据包 */
    public final static byte TYPE_NEW_ECG_TEMP_AD = (byte) 0x64;
    /** 获取新标识 加速度计数据包 */
    public final static byte TYPE_NEW_GS_VAL = (byte) 0x86;

    /** 上一个心电数据包的序号 */
    private int lastNum = -1;
    /** 上一个加速度数据包的序号 */
    private int lastGsNum = -1;

    /** 缓存已经取出来的未使用的数据 */
    private byte[] nowArray;
    /** 记录已经使用数据的下标 */
    private int nowPos = 0;

    /**
     * Holds incoming chunks until the parsing loop consumes them; the capacity of 1000 is what
     * addData's 998 threshold is measured against.
     */
    private ChQueue<ChBleData> mQueue = new ChQueue<>(1000,"rawParseV3");
    /**
     * Volatile because start, stop and release set it from the caller's thread while run reads it
     * on the parsing thread.
     */
    private volatile boolean mWork = false;
    public CrRawParserV3(){
    }

    @Override
    public void addData(ChBleData data) {
       // Once 998 or more chunks are waiting, the queue is released before the new chunk is
       // offered.
       if(mQueue.getSize() >= 998){
           mQueue.release();
       }
       mQueue.offer(data);
    }

    /**
     * Unlike addData there is no size check here, and an InterruptedException from the queue is
     * passed to the caller.
     */
    public void put(ChBleData value) throws InterruptedException {
        mQueue.put(value);
    }

    @Override
     public void start() {
        // Only sets the flag; run must be called after this, because run's loop ends at once while
        // mWork is false.
        mWork = true;
    }

    @Override
    public void stop() {
        mWork = false;
        // With nothing queued, an empty-message chunk is added so the reading side has an item to
        // consume; run then sees mWork false and leaves its loop.
        if(mQueue.getSize() == 0){
            ChBleData data = new ChBleData();
            data.isEmptyMessage = true;
            addData(data);
        }
    }

    @Override
    public void reset() {
        // Setting both serial trackers back to -1 makes the next ECG and accelerometer packets
        // count as continuous.
        super.reset();
        lastGsNum = -1;
        lastNum = -1;
        mQueue.release();
    }

    @Override
    public void release() {
        mWork = false;
        mQueue.release();
        lastGsNum = -1;
        lastNum = -1;
        super.release();
    }

    @Override
    public void clearData() {
        mQueue.release();
        super.clearData();
    }

    @Override
    public  void run() {
        byte pkgType;
        // Leaves the loop only when mWork is cleared; it is checked again after each type byte
        // because the read may have waited on the queue.
        while (mWork) {
            //获取包类型
            pkgType = getNextByte();
            if(!mWork){
                break;
            }
            // Any other value, including the 0 that getNextByte returns when no data is available,
            // matches no case and is skipped, so the loop scans byte by byte until a known type
            // appears.
            switch (pkgType) {
                case TYPE_NEW_ECG_RAW: {
                    handlerEcgRaw();
                    break;
                }
                case TYPE_NEW_ECG_SIGNAL: {
                    handlerSignal();
                    break;
                }
                case TYPE_NEW_ECG_CMD: {
                    handlerCmd();
                    break;
                }
                case TYPE_NEW_ECG_RATE: {
                    handlerHeartRate();
                    break;
                }
                case TYPE_NEW_BATT_LVL: {
                    handlerBattery();
                    break;
                }
                case TYPE_NEW_GS_VAL: {
                    handlerGs();
                    break;
                }
                case TYPE_NEW_ECG_TEMP: {
                    handlerEcgTemp();
                    break;
                }
                case TYPE_NEW_ECG_TEMP_AD: {
                    handlerTempAd();
                    break;
                }
            }
        }
    }

    /**从接收到的数据中取第一个byte的数据
     * @return 第一个byte
     */
    private byte getNextByte() {

        // This 0 is returned when no byte could be read.
        byte data = 0;

        //第一次进来
        if (nowArray == null) {
            // On the first call there is no chunk yet, so one is fetched before reading.
            refreshNowArray();
        }

        //如果读到的次数超过数组的长度,继续从缓存里面取数据
        if (nowArray != null && nowPos >= nowArray.length) {
            // When the current chunk is used up, the next one replaces it and the cursor restarts
            // at 0.
            refreshNowArray();
        }

        //如果缓存里面没取到数据  返回0
        if(nowArray != null && nowArray.length > nowPos){
            data = nowArray[nowPos];
            nowPos++;
        }
        else{
            // The 0 default is returned.
            CrLog.e("收到的原始数据为空， byte数组长度为0");
        }

        return data;
    }

    private void refreshNowArray() {
        try {
            if(mWork){
                // Only fetches while mWork is set, so after stop the cursor stays exhausted and
                // getNextByte returns 0.
                ChBleData nowData2 = mQueue.take();
                nowArray = nowData2.values;
                nowPos = 0;
                if (nowArray == null) {
                    CrLog.e("收到的心电原始数据是 null !");
                }
            }
        } catch (InterruptedException e) {
            // On interruption the old chunk and cursor are kept as they were.
            e.printStackTrace();
        }
    }

    /**
     * 校验数据
     */
    private byte[] parsePackage() {

        int len = getNextByte() & 0xff;

        byte[] datas = null;

        //检测长度位
        if (len > 42) {//最长上限42
            // A length above 42 returns null after only the length byte has been read, so the
            // bytes that follow are read as a new type byte.
            return null;
        }

        datas = new byte[len];

        byte nowcheck = 0;

        //取数据
        for (int i = 0; i < len; i++) {
            datas[i] = getNextByte();
            // The sum wraps in a byte: payload 0x10, 0xF5 adds up to 0x105, which keeps 0x05, so
            // the checksum byte must be 0x05.
            nowcheck += datas[i];
        }

        byte checksum = getNextByte();

        // On a mismatch the whole payload is discarded, although its bytes have already been
        // consumed.
        if (nowcheck != checksum) {
            datas = null;
        }

        return datas;
    }

    /**
     * 处理心电原始数据
     */
    private void handlerEcgRaw() {

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        if (datas == null || datas.length < 4) {
            notifyParseError();
            return;
        }

        if (mResult == null) {
            return;
        }

        int k = 0;
        int n = datas.length;

        //获取序列号
        int serialNum = datas[k++] & 0xff;
        // The check runs before lastNum is updated, so it compares this packet with the previous
        // one.
        boolean abnormal = !checkIsValidSerialNum(lastNum,serialNum);

        if (abnormal) {
            if (mResult != null) {
                mResult.onOriginRawSerialState(true, lastNum, serialNum);
            }
        } else {
            if (mResult != null) {
                mResult.onOriginRawSerialState(false, lastNum, serialNum);
            }
        }

        // Updated even after a gap, so the next packet is compared with this one rather than with
        // the last continuous one.
        lastNum = serialNum;

        //增量标志 1个字节
        byte modelByte = datas[k++];

        //取初始值 2个字节
        int rawNum = getValue(datas[k++],datas[k++]);
        //赋值初始值
        int[] raws = new int[9];
        // Payload layout: serial number, mode byte, a two-byte start value, then eight samples;
        // the start value fills slot 0 and the loop fills slots 1 to 8.
        raws[0] = rawNum;

        //取8个值出来
        for (int i = 0; i < 8; i++) {
            //判断增量类型
            byte a = (byte) (modelByte & (1 << i));
            // Bit i of the mode byte chooses the format of sample i: with mode 0xFF all eight are
            // one-byte deltas and the payload is 4 + 8 = 12 bytes; with 0x00 all are two-byte
            // values and it is 4 + 16 = 20 bytes.
            if (a != 0) {
                //单字节增量，数据不足时沿用上一个值
                if (n > k) {
                    // The delta is a signed byte, so 0xFE lowers the running value by 2.
                    rawNum += datas[k++];
                }
            } else {
                //两个字节的完整值
                if (n > k + 1) {
                    // Java evaluates arguments left to right, so the first argument is datas[k]
                    // and the second is datas[k+1].
                    rawNum = getValue(datas[k++],datas[k++]);
                } else {
                    // A truncated two-byte value aborts the packet with no samples reported,
                    // although a missing delta above only repeats the previous value.
                    notifyParseError();
                    return;
                }
            }
            raws[i + 1] = rawNum;
        }
        if (mResult != null) {
            mResult.onOriginRawV3(serialNum, raws);
        }
    }

    /**
     * 处理信号标识。
     */
    private void handlerSignal() {

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        if (datas == null) {
            notifyParseError();
            return;
        }

        if(datas.length != 1){
            notifyParseError();
            return;
        }

        int signal = datas[0] & 0xff;

        if (mResult != null) {
            mResult.onOriginSignal(signal);
        }

    }

    /**
     * 处理指令。
     */
    private void handlerCmd() {

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        if (datas == null || datas.length != 1) {
            notifyParseError();
            return;
        }

        // Not masked with 0xff, so bytes above 0x7F arrive as negative commands: 0xF0 gives -16,
        // while the heart-rate handler would give 240.
        int cmd = datas[0];

        if (mResult != null) {
            mResult.onCmd(cmd);
        }

    }

    /**
     * 处理心率
     */
    private void handlerHeartRate() {

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        if (datas == null || datas.length != 1) {
            notifyParseError();
            return;
        }

        // Masked to read the byte as unsigned, 0 to 255.
        int heartRate = datas[0] & 0xff;

        if (mResult != null) {
            mResult.onOriginHeartRate(heartRate);
        }

    }

    /**
     * 处理电池电量
     */
    private void handlerBattery() {

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        if (datas == null || datas.length != 1) {
            notifyParseError();
            return;
        }

        if (mResult != null) {
            // The one-byte payload is passed on undecoded.
            mResult.onBattery(datas);
        }

    }

    /**
     * 处理加速度计
     */
    private void  handlerGs(){

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        // Seven bytes: a serial number followed by x, y and z as two-byte values.
        if (datas == null || datas.length != 7) {
            notifyParseError();
            return;

        }

        int n = 0;
        int serialNum = datas[n++] & 0xff;

        boolean abnormal = !checkIsValidSerialNum(lastGsNum,serialNum);

        if (abnormal) {
            if (mResult != null) {
                mResult.onOriginGsSerialState(true, lastGsNum, serialNum);
            }
        } else {
            if (mResult != null) {
                mResult.onOriginGsSerialState(false, lastGsNum, serialNum);
            }
        }

        // As with ECG packets, the tracker follows the latest serial number even after a gap.
        lastGsNum = serialNum;

        int x = getValue(datas[n++],datas[n++]);

        int y = getValue(datas[n++],datas[n++]);

        int z = getValue(datas[n++],datas[n++]);

        if (mResult != null) {
            mResult.onOriginGs(serialNum, x, y, z);
        }
    }

    /**
     * 处理 AD
     */
    private void handlerTempAd(){

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        if (datas == null || datas.length != 4) {
            notifyParseError();
            return;
        }

        int n = 0;

        int body_temp = getValue(datas[n++],datas[n++]);

        int env_temp = getValue(datas[n++],datas[n++]);

        if (mResult != null) {
            // Same decoding as handlerEcgTemp; only this true flag tells the listener the values
            // came from a temperature AD packet.
            mResult.onOriginTemp(body_temp,env_temp,true);
        }
    }

    /**
     * 处理温度
     */
    private void handlerEcgTemp() {

        byte[] datas = parsePackage();

        if(!mWork){
            return;
        }

        if (datas == null || datas.length != 4) {
            notifyParseError();
            return;
        }

        int n = 0;

        int body_temp = getValue(datas[n++],datas[n++]);

        int env_temp = getValue(datas[n++],datas[n++]);

        if (mResult != null) {
            // false marks a plain temperature packet; a temperature AD packet passes true.
            mResult.onOriginTemp(body_temp,env_temp,false);
        }
    }

    /**
     * 获得数据 2 个 byte 的计算值
     */
    private int getValue(byte b1,byte b2){
        return CrMathUtils.getComplementValue(b1, b2);
    }

    private void notifyParseError(){
        if(mResult != null){
            mResult.onParseError();
        }
    }

    private boolean checkIsValidSerialNum(int last, int now){
        // Continuous when now is last + 1, when the count wraps from 255 to 0, or on the first
        // packet (last is -1). Examples: 254 then 255 is valid, 255 then 0 is valid, 10 then 12 is
        // a gap.
        return (now - last == 1) || (now == 0 && last == 255) || last == -1;//只要不是这种，就不是连续
    }
}
