/*
 * Runs as a started Android service that initialises a wearable sensor SDK, receives its scan,
 * connection, ECG, heart-rate and temperature messages on one Handler, and rebroadcasts them to
 * the app through EventBus. Temperature and heart-rate readings are cached in fields and uploaded
 * to the server by two one-second countdowns, messages 1005 and 1006, whose lengths come from a
 * per-user duration request. The first data message of each kind starts its countdown. Each
 * countdown re-arms itself until it is stopped. The static helpers drive scanning, connecting and
 * monitoring through the SDK singleton that this service initialises in onStartCommand.
 */
package com.brivolix.lhjs.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.melnovio.cherosdk.tool.CrMathUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthDeviceTimeBean;
import com.brivolix.lhjs.model.entity.HealthTempRecordAddBean;
import com.brivolix.lhjs.model.event.HealthDeleteHeartRecordEvent;
import com.brivolix.lhjs.model.event.HealthDeleteTempRecordEvent;
import com.brivolix.lhjs.model.event.HealthDeviceConnectBatteryEvent;
import com.brivolix.lhjs.model.event.HealthDeviceConnectStateEvent;
import com.brivolix.lhjs.model.event.HealthDeviceEcgEvent;
import com.brivolix.lhjs.model.event.HealthDeviceEvent;
import com.brivolix.lhjs.model.event.HealthDeviceHeartEvent;
import com.brivolix.lhjs.model.event.HealthDeviceTempEvent;
import com.brivolix.lhjs.model.event.HealthHeartRecordEvent;
import com.brivolix.lhjs.model.event.HealthTempRecordEvent;
import com.brivolix.lhjs.model.event.MineHealthEvent;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CheroCombineService extends Service {

    /**
     * Log tag used by every LogUtils call in this service.
     */
    private String Tag = "CheroCombineService";
    /**
     * Receives both the SDK messages and the self-scheduled countdown ticks; null after onDestroy,
     * which makes the data handlers skip restarting the countdowns.
     */
    private Handler mHandler;

    /**
     * Last in-range temperature, at most five characters long; set to "0" after a successful
     * upload.
     */
    private String mTemp;
    /**
     * Last heart rate strictly between 30 and 220; reset to 0 after a successful upload, so a
     * fresh reading is needed before the next heart upload.
     */
    private int mHeart;
    /**
     * Mapped placement status from getStrForTisp; a temperature is uploaded only while this is
     * "3".
     */
    private String mTempStatus = "0";
    private String deviceTempTime;//体温时长
    private String deviceHeartTime;//心率时长


    /**
     * Negative means the next tick reloads the full duration; -10 only serves as the initial "not
     * loaded" value.
     */
    private int tempTime = -10;
    private int heartTime = -10;


    /**
     * Starts the service. Any exception thrown by startService is printed and not rethrown, so
     * callers never see a start failure.
     */
    public static void runCheroCombineService(Context context) {
        try {
            Intent intent = new Intent(context, CheroCombineService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binding is not supported; the service is used only through startService and the static
     * helpers.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Requests the durations early so the countdowns usually have a length by the time the
        // first data message arrives.
        handelHealthDeviceTime();//获取设备使用时长
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Every message first goes through the SDK dispatch; only the countdown codes 1005
                // and 1006 are also handled by the switch below.
                onReceviceEvent(msg);
                switch (msg.what) {
                    case 1005://体温倒计时
                        // Without a duration the tick fetches it again and does not re-arm, so the
                        // countdown stays idle until the next temperature message finds no 1005
                        // pending and sends one.
                        if (TextUtils.isEmpty(deviceTempTime)) {
                            handelHealthDeviceTime();
                        } else {
                            // Trace with a duration of 60: the first tick loads 60 and decrements
                            // it to 59, and the value reaches 0 on the 60th tick. The next tick
                            // takes 0 to -1, and the tick after that reloads 60, so later cycles
                            // last 61 ticks.
                            if (tempTime < 0) {
                                tempTime = Integer.parseInt(deviceTempTime);
                            }
                            tempTime--;
                            LogUtils.e(Tag, "温度倒计时" + tempTime);
                            if (tempTime == 0) {
                                // After a successful upload mTemp is "0", which is below 32. If no
                                // new reading arrives, the range check below stops this countdown
                                // at zero.
                                if (!TextUtils.isEmpty(mTemp)) {
                                    // 超出范围的体温不上传，倒计时也随之停止
                                    if (Float.parseFloat(mTemp) < 32 || Float.parseFloat(mTemp) > 44) {
                                        break;
                                    }
                                    LogUtils.e(Tag, "温度倒计时上传" + tempTime);
                                    if (mTempStatus.equals("3")) {
                                        handelAddHealthTempRecord("4");
                                    }
                                }
                            }
                            // Re-arms the one-second tick, so exactly one 1005 message is pending
                            // while the countdown runs.
                            sendEmptyMessageDelayed(1005, 1000);
                        }
                        break;
                    case 1006://心率倒计时
                        if (TextUtils.isEmpty(deviceHeartTime)) {
                            handelHealthDeviceTime();
                        } else {
                            if (heartTime < 0) {
                                heartTime = Integer.parseInt(deviceHeartTime);
                            }
                            heartTime--;
                            LogUtils.e(Tag, "心率倒计时" + heartTime + "  心率" + mHeart);
                            // Uses the same reload-and-decrement cycle as the temperature
                            // countdown. Here the range check only skips the upload, and the tick
                            // keeps re-arming.
                            if (heartTime == 0 && mHeart > 30 && mHeart < 220) {
                                handelAddHealthTempRecord("5");
                            }
                            sendEmptyMessageDelayed(1006, 1000);
                        }
                        break;
                }
            }
        };

        String appid = "YOUR_APP_ID";
        String appkey = "YOUR_APP_KEY";
        // Hands mHandler to the SDK, so all SDK callbacks arrive on the same handler as the
        // countdown ticks. It is built with the no-argument constructor, which binds it to the
        // calling thread's looper.
        ChSdkManager.getInstance().init(mHandler, getApplicationContext(), appid, appkey);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Routes each SDK message code to its handler. Codes that match no case, including the
     * countdown codes, fall through without effect.
     */
    private void onReceviceEvent(Message msg) {
        switch (msg.what) {
            case ChMsg.MSG_SCAN_START:
                onScanStart();
                break;
            case ChMsg.MSG_SCAN_STOP:
                onScanStop();
                break;
            case ChMsg.MSG_SCAN_RESULT:
                onScanResult((ChScanResult) msg.obj);
                break;
            case ChMsg.MSG_SCAN_FAIL:
                onScanFail(msg.arg1);
                break;
            case ChMsg.MSG_START_CMD_RESULT:
                onStartCmdFinshed(msg);
                break;
            case ChMsg.MSG_STOP_CMD_RESULT:
                onStopCmdFinished(msg);
                break;
            case ChMsg.MSG_ECG_RAW:
                onRaw(msg);
                break;
            case ChMsg.MSG_ECG_ORIGIN_RAW:
                onOriginRaw(msg);
                break;
            case ChMsg.MSG_ECG_HR:
                onHeartRate(msg);
                break;
            case ChMsg.MSG_ECG_RESULT:
                onEcgResult(msg);
                break;
            case ChMsg.MSG_ECG_ACC:
                onAcc(msg);
                break;
            case ChMsg.MSG_TEMP_DATA:
                onTempData(msg);
                break;
            case ChMsg.MSG_CONNECTING:
                onConnecting();
                break;
            case ChMsg.MSG_CONNECTED:
                onConnected();
                break;
            case ChMsg.MSG_DISCONNECTED:
                onDisconnect();
                break;
            case ChMsg.MSG_BATTERY:
                onBattery(msg);
                break;
            case ChMsg.MSG_RSSI:
                onRssi(msg);
                break;
        }
    }


    private void onScanStart() {
        LogUtils.e(Tag, "开始扫描");
    }

    private void onScanStop() {
        LogUtils.e(Tag, "停止扫描");
    }

    private void onScanResult(ChScanResult result) {
        LogUtils.e(Tag, "扫描到的设备" + result.pid);
        // Forwards each discovered device to subscribers, which can pass it back to connect().
        EventBus.getDefault().post(new HealthDeviceEvent(result));
    }

    private void onScanFail(int errorCode) {
        LogUtils.e(Tag, "开始扫描" + errorCode);
    }

    private void onConnected() {
        LogUtils.e(Tag, "已连接");
        // Connection states are posted as codes: "2" connecting, "3" connected, "4" disconnected,
        // and "5" once heart-rate or temperature data arrives.
        EventBus.getDefault().post(new HealthDeviceConnectStateEvent("3"));

    }

    private void onDisconnect() {
        LogUtils.e(Tag, "已经断开");
        EventBus.getDefault().post(new HealthDeviceConnectStateEvent("4"));//断开

    }

    private void onConnecting() {
        LogUtils.e(Tag, "正在连接");
        EventBus.getDefault().post(new HealthDeviceConnectStateEvent("2"));

    }

    //设备电量
    private void onBattery(Message msg) {
        // The SDK delivers the battery level as a boxed Integer in msg.obj, and it is posted with
        // a "%" suffix.
        Integer battery = (Integer) msg.obj;
        LogUtils.e(Tag, battery + "%");
        EventBus.getDefault().post(new HealthDeviceConnectBatteryEvent(battery + "%"));
    }

    //设备的信号量
    private void onRssi(Message msg) {
        Integer rssi = (Integer) msg.obj;
        LogUtils.e(Tag, rssi + "");
    }


    /**
     * Time of the last forwarded ECG waveform, used to throttle onRaw.
     */
    long lastTime = 0;

    /**
     * Forwards a smoothed ECG sample only when more than 50 ms have passed since the last
     * forwarded one. Samples in between are dropped, which limits posts to about 20 per second.
     */
    private void onRaw(Message msg) {
        ChEcgSmoothedData data = (ChEcgSmoothedData) msg.obj;
        long time = System.currentTimeMillis();
        if (time - lastTime > 50) {
            //波形值转为字符串
            String ecgNum = CrMathUtils.getStringFromInts(data.values);
            LogUtils.e(Tag, ecgNum);
            lastTime = time;
            EventBus.getDefault().post(new HealthDeviceEcgEvent(ecgNum));
        }
    }

    private void onHeartRate(Message msg) {
        // The first heart-rate message starts the 1006 countdown. Later ones find it pending and
        // only refresh mHeart.
        if (mHandler != null && !mHandler.hasMessages(1006)) {
            mHandler.sendEmptyMessage(1006);
        }
        ChHeartRate hr = (ChHeartRate) msg.obj;
        // State "5" is posted for every heart-rate message, even when the value is out of range
        // and is neither forwarded nor cached.
        EventBus.getDefault().post(new HealthDeviceConnectStateEvent("5"));
        if (hr.heartRate > 30 && hr.heartRate < 220) {
            EventBus.getDefault().post(new HealthDeviceHeartEvent(hr.heartRate + ""));
            mHeart = hr.heartRate;
            LogUtils.e(Tag, "心率" + hr.heartRate);
        }
    }

    /**
     * Throttle timestamps like lastTime; these two only limit logging.
     */
    private long lastOriginTime = 0;

    private void onOriginRaw(Message msg) {
        ChEcgOriginData data = (ChEcgOriginData) msg.obj;
        long time = System.currentTimeMillis();
        if (time - lastOriginTime > 50) {
            lastOriginTime = time;
            LogUtils.e(Tag, CrMathUtils.getStringFromInts(data.values));
        }
    }

    private long lastAcctime = 0;

    private void onAcc(Message msg) {
        ChEcgAccData data = (ChEcgAccData) msg.obj;
        long time = System.currentTimeMillis();
        if (time - lastAcctime > 50) {
            lastAcctime = time;
            LogUtils.e(Tag, "sn: " + data.sn + " value : " + data.x + " " + data.y + " " + data.z);
        }
    }

    Gson gson = new Gson();

    /**
     * Only logs the detection result as JSON; nothing is posted or stored.
     */
    private void onEcgResult(Message msg) {
        ChDetectionResult result = (ChDetectionResult) msg.obj;
        StringBuilder builder = new StringBuilder();
        LogUtils.e(Tag, "" + gson.toJson(result));
    }

    private void onStartCmdFinshed(Message msg) {
        // The SDK reports command success as a Boolean in msg.obj, which is unboxed here.
        boolean r = (boolean) msg.obj;
        if (r) {
            LogUtils.e(Tag, "启动成功");

        }
    }


    private void onStopCmdFinished(Message msg) {
        boolean r = (boolean) msg.obj;
        if (r) {
            LogUtils.e(Tag, "关闭成功");
        }
    }

    private void onTempData(Message msg) {
        // Like onHeartRate, the first temperature message starts the 1005 countdown, and the check
        // keeps it to a single chain of ticks.
        if (mHandler != null && !mHandler.hasMessages(1005)) {
            mHandler.sendEmptyMessage(1005);
        }
        ChTempData data = (ChTempData) msg.obj;
        LogUtils.e(Tag, data.temp + "℃");
        String temp = data.temp + "";
        // Readings below 32 or above 44 return early, leaving mTemp, mTempStatus and the
        // connection state unchanged.
        if (Float.parseFloat(temp) < 32 || Float.parseFloat(temp) > 44) {//排除数据问题
            return;
        } else {
            // Longer strings are cut to five characters, for example "36.5234" becomes "36.52".
            // The shorter branch posts the same string as temp.
            if (temp.length() <= 5) {
                mTemp = temp;
                EventBus.getDefault().post(new HealthDeviceTempEvent(data.temp + "", data.status, data.pid));
            } else {
                mTemp = temp.substring(0, 5);
                EventBus.getDefault().post(new HealthDeviceTempEvent(temp.substring(0, 5) + "", data.status, data.pid));
            }
            EventBus.getDefault().post(new HealthDeviceConnectStateEvent("5"));
            // A status outside the three mapped ones yields null, which the concatenation turns
            // into the string "null", so the temperature upload is skipped.
            mTempStatus = getStrForTisp(data.status) + "";
            LogUtils.e(Tag, getStrForTisp(data.status) + "");
            LogUtils.e(Tag, CheroCombineService.getTimeHMS(data.time));

        }
    }


    /**
     * Maps the SDK placement status to the codes "1", "2" and "3"; any other value returns null.
     */
    private String getStrForTisp(ChTempStatus tempStatus) {
        switch (tempStatus) {
            case OUT_BODY_STATUS:
                return "1";
            case OXTER_CLOSE_STATUS:
                return "2";
            case OXTER_OPEN_STATUS:
                return "3";
        }
        return null;
    }


    /*
     *时间戳转换时分秒
     */
    public static final String getTimeHMS(long time) {
        // Formats an epoch time in milliseconds as HH:mm:ss in the default locale and time zone,
        // with a new formatter on each call.
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /*
     * 开始扫描
     */
    public static void startScan() {
        // Drops any current connection first, so a scan always starts disconnected; 30 * 1000 is
        // passed as the scan duration.
        if (ChSdkManager.getInstance().isConnected()) {
            ChSdkManager.getInstance().disConnect();
        }
        ChSdkManager.getInstance().startScan(30 * 1000);
    }

    public static void stopScan() {
        ChSdkManager.getInstance().stopScan();
    }


    public static void connect(ChScanResult result) {
        // Disconnects an existing device before connecting, so only one device is connected
        // through the SDK at a time.
        if (ChSdkManager.getInstance().isConnected()) {
            ChSdkManager.getInstance().disConnect();
        }
        ChSdkManager.getInstance().connect(result);
    }

    public static void startMonitor() {
        ChSdkManager.getInstance().startMonitor();
    }


    /**
     * Stops monitoring only if it is active, then disconnects, so it can be called in any state.
     */
    public static void stopMonitor() {
        if (ChSdkManager.getInstance().isMonitoring()) {
            ChSdkManager.getInstance().stopMonitor();
        }
        if (ChSdkManager.getInstance().isConnected()) {
            ChSdkManager.getInstance().disConnect();
        }
    }

    /**
     * Builds a display label from the device type, 0 for ECG and 1 for temperature. A null result
     * or any other type gives "unknow".
     */
    public static String getPidName(ChScanResult result) {
        if (result == null) {
            return "unknow";
        } else if (result.type == 0) {
            return "心电:" + result.pid;
        } else if (result.type == 1) {
            return "体温:" + result.pid;
        } else {
            return "unknow";
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending countdown ticks and nulls the handler, so data handlers no longer restart
        // the countdowns.
        if (mHandler != null) {
            mHandler.removeMessages(1001);
            mHandler.removeMessages(1002);
            mHandler.removeMessages(1005);
            mHandler.removeMessages(1006);
            mHandler = null;
        }
    }


    /**
     * 体温、心率上传数据
     */
    private void handelAddHealthTempRecord(String type) {
        // Nothing is uploaded unless a note id has been stored in shared preferences.
        String mNoteId = "" + SharedPreferencesUtil.getData(this, Contans.NOTE_Id, "");
        if (!TextUtils.isEmpty(mNoteId)) {
            String currad = DateUtil.stampToDate(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm:ss");
            HashMap<String, String> map = new HashMap<>();

            // The stamp is "yyyy-MM-dd HH:mm:ss". The first ten characters are the date, and the
            // remainder, trimmed and rejoined with one space, rebuilds the full stamp for
            // autoTime.
            map.put("createTime", currad.substring(0, 10).trim());//创建日期
            map.put("autoTime", currad.substring(0, 10).trim() + " " + currad.substring(10).trim());//数据时间
            map.put("valueTwo", 2 + "");
            map.put("noteId", mNoteId);//笔记ID
            // "4" sends the cached temperature and "5" the cached heart rate. Each needs its
            // stored device id or the method returns without a request. Any other type sends the
            // common fields without type or valueOne.
            if (type.equals("4")) {//体温
                map.put("type", 4 + "");

                map.put("valueOne", mTemp);
                String mTempId = "" + SharedPreferencesUtil.getData(this, Contans.TEMP_Id, "");
                if (TextUtils.isEmpty(mTempId)) {
                    return;
                } else {
                    map.put("valueFour", mTempId);//设备Id
                }
            } else if (type.equals("5")) {//心率
                map.put("type", 5 + "");

                map.put("valueOne", mHeart + "");
                String mEcgId = "" + SharedPreferencesUtil.getData(this, Contans.ECG_Id, "");
                if (TextUtils.isEmpty(mEcgId)) {
                    return;
                } else {
                    map.put("valueFour", mEcgId);//设备Id
                }
            }
            map.put("userId", Config.uId + "");//用户ID
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<BaseBean<HealthTempRecordAddBean>>post(UrlUtil.handelAddHealthTempRecord())
                    .upJson(jsonObject)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<HealthTempRecordAddBean>>(this, false) {
                        @Override
                        public void onSuccess(BaseBean<HealthTempRecordAddBean> healthBeanBaseBean, Call call, Response response) {
                            // Both cached readings are cleared whichever type was uploaded, so the
                            // other countdown needs new data before it uploads again.
                            mHeart = 0;
                            mTemp = "0";
                            // Posts refresh events so health screens reload their records after
                            // each upload.
                            EventBus.getDefault().post(new MineHealthEvent());
                            EventBus.getDefault().post(new HealthDeleteHeartRecordEvent());
                            EventBus.getDefault().post(new HealthHeartRecordEvent());
                            EventBus.getDefault().post(new HealthTempRecordEvent());
                            EventBus.getDefault().post(new HealthDeleteTempRecordEvent());

                            if (healthBeanBaseBean.getResult() == 1) {
                                if (healthBeanBaseBean.getData() == null) {
                                    LogUtils.e(">>>>>为空");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 获取设备上传时长
     */
    private void handelHealthDeviceTime() {
        // The duration request is sent only when a user id is set. Otherwise the countdowns keep
        // asking again each time data restarts them.
        if (Config.uId != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", Config.uId + "");//用户ID
            JSONObject jsonObject = new JSONObject(map);
            OkGo.<BaseBean<HealthDeviceTimeBean>>post(UrlUtil.handelHealthDeviceTime())
                    .upJson(jsonObject)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<HealthDeviceTimeBean>>(this, false) {
                        @Override
                        public void onSuccess(BaseBean<HealthDeviceTimeBean> healthBeanBaseBean, Call call, Response response) {
                            if (healthBeanBaseBean.getData() != null) {
                                if (healthBeanBaseBean.getData().getTimeSize() != null
                                        && healthBeanBaseBean.getData().getTimeSize().size() > 0) {
                                    // Entries of type 4 set the temperature duration and type 5
                                    // the heart duration. A later entry of the same type
                                    // overwrites an earlier one, and other types are ignored.
                                    for (HealthDeviceTimeBean.TimeSizeBean sizeBean : healthBeanBaseBean.getData().getTimeSize()) {
                                        if (sizeBean.getType() == 4) {
                                            deviceTempTime = sizeBean.getTime() + "";//体温
                                        } else if (sizeBean.getType() == 5) {
                                            deviceHeartTime = sizeBean.getTime() + "";//心率
                                        }
                                    }
                                }

                            }
                        }
                    });
        }
    }
}
