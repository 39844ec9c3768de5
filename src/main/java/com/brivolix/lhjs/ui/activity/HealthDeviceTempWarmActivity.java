/*
 * Runs a device warm-up screen. A once-per-second Handler tick advances a progress count,
 * scanTime, which is shown in the bar and the label. EventBus temperature events, delivered on the
 * main thread, push that count forward, reset it or finish it, and battery events update the
 * battery text. When the open-armpit status arrives before the count reaches 100, the count jumps
 * to 100, ticking stops and the reading is posted to the server; a reply carrying data closes the
 * screen. onCreate binds views and registers for events, and onDestroy unregisters and drops
 * pending ticks.
 */
package com.brivolix.lhjs.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.HealthTempRecordAddBean;
import com.brivolix.lhjs.model.event.HealthDeviceConnectBatteryEvent;
import com.brivolix.lhjs.model.event.HealthDeviceTempEvent;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.DateUtil;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.log.LogUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HealthDeviceTempWarmActivity extends BaseActivity {
    @Bind(R.id.tv_type_name)
    TextView tvTypeName;
    @Bind(R.id.tv_battery)
    TextView tvBattery;
    @Bind(R.id.tv_temp_value)
    TextView tvTempValue;
    @Bind(R.id.img_state)
    ImageView imgState;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.tv_progress)
    TextView tvProgress;

    private String TAG = "HealthDeviceTempWarmActivity";
    /**
     * Warm-up progress in percent, shared by the Handler ticks and the status handlers. It starts
     * at 10 to match the bar value set in initView.
     */
    private int scanTime = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_device_temp_warm;
    }

    @Override
    public void initView() {
        setDefaultStyle("设备预热");
        //接受的测量内的数据

        if (!TextUtils.isEmpty(getIntent().getStringExtra("temp"))) {
            // The temp and batter extras are optional; each label is overwritten only when its
            // extra is non-empty.
            tvTempValue.setText(getIntent().getStringExtra("temp") + "℃");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("batter"))) {
            tvBattery.setText("电量: " + getIntent().getStringExtra("batter"));
        }
        // This matches scanTime's starting value, so the first tick moves the bar from 10 to 11.
        progressBar.setProgress(10);
    }

    @Override
    public void initData() {
        // Starts the tick chain at once; each tick that is handled below 99 schedules the next one
        // a second later.
        mHandler.sendEmptyMessage(1001);
    }

    //连接电量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceConnectBatteryEvent healthDeviceConnectBatteryEvent) {
        tvBattery.setText("电量: " + healthDeviceConnectBatteryEvent.getBattery());
    }

    //接受测量中的状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceTempEvent deviceTempEvent) {
        tvTempValue.setText(deviceTempEvent.getTemp() + "℃");
        // A reading at or below 31.5 restarts warm-up from 10 and shows the first prompt. Any
        // higher reading is judged by its device status instead.
        if (Float.parseFloat(deviceTempEvent.getTemp()) <= 31.5) {
            //将温度降低到几度以下
            scanTime = 10;
            // Removing pending ticks before sending a new one keeps a single tick chain alive.
            // Without it, two chains would each add 1 per second and the bar would advance twice
            // as fast.
            mHandler.removeMessages(1001);
            mHandler.sendEmptyMessage(1001);
            imgState.setBackground(getResources().getDrawable(R.mipmap.temp_warm_1));
            tvState.setText("请将设备取下并将温度降至31.50以下");
        } else {
            getStrForTisp(deviceTempEvent.getTemp(), deviceTempEvent.getStatus());
        }
    }

    /**
     * Each status only raises scanTime to a floor and never lowers it. At 42, OUT_BODY_STATUS
     * leaves 42, while OXTER_CLOSE_STATUS lifts it to 50. Statuses without a case change nothing.
     */
    private void getStrForTisp(String temp, ChTempStatus status) {
        switch (status) {
            case OUT_BODY_STATUS:
                LogUtil.e(TAG, "请放到腋下并且夹紧");
                imgState.setBackground(getResources().getDrawable(R.mipmap.temp_warm_2));
                tvState.setText("请将请将贴片夹至腋窝下并且夹紧即可开始预热");
                if (scanTime < 30) {
                    scanTime = 30;
                }
                break;
            case OXTER_CLOSE_STATUS:
                LogUtil.e(TAG, "请夹紧");
                imgState.setBackground(getResources().getDrawable(R.mipmap.temp_warm_3));
                tvState.setText("预热中，请保持夹紧");
                if (scanTime < 50) {
                    scanTime = 50;
                }
                break;
            case OXTER_OPEN_STATUS:
                LogUtil.e(TAG, "可以自由活动了");
                // The guard makes completion run once, because afterwards the count is 100.
                // Repeated open-armpit events then post no second record, unless a low reading has
                // reset the count.
                if (scanTime < 100) {
                    scanTime = 100;
                    // Pending ticks are dropped so the bar and label stay at 100.
                    mHandler.removeMessages(1001);
                    progressBar.setProgress(100);
                    tvProgress.setText("预热进度：" + scanTime + "%");
                    tvProgress.setTextColor(getResources().getColor(R.color.white));
                    handelAddHealthTempRecord(temp);
                }
                break;
        }
    }

    private void handelAddHealthTempRecord(String temp) {
        // Nothing is sent unless both the note id and the temp id stored in SharedPreferences are
        // non-empty.
        String mNoteId = "" + SharedPreferencesUtil.getData(this, Contans.NOTE_Id, "");
        if (!TextUtils.isEmpty(mNoteId)) {
            String time = DateUtil.stampToDate("" + System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            HashMap<String, String> map = new HashMap<>();
            // The stamp has the form yyyy-MM-dd HH:mm:ss, so the first ten characters are the date
            // and the rest, trimmed, is the time. autoTime rejoins them with one space, which
            // gives back the full stamp.
            map.put("createTime", time.substring(0, 10).trim());
            map.put("autoTime", time.substring(0, 10).trim() + " " + time.substring(10).trim());
            map.put("valueTwo", "2");
            map.put("noteId", mNoteId);
            map.put("type", "4");
            map.put("valueOne", temp);
            String mTempId = "" + SharedPreferencesUtil.getData(this, Contans.TEMP_Id, "");
            if (!TextUtils.isEmpty(mTempId)) {
                map.put("valueFour", mTempId);
                map.put("userId", "" + Config.uId);
                JSONObject js = new JSONObject(map);
                OkGo.post(UrlUtil.handelAddHealthTempRecord())
                                .upJson(js)
                                .tag(this)
                        .execute(new HttpCallBack<BaseBean<HealthTempRecordAddBean>>(this, false) {
                            @Override
                            public void onSuccess(BaseBean<HealthTempRecordAddBean> healthBeanBaseBean, Call call, Response response) {
                                // The screen closes only when the reply has result 1 and non-null
                                // data; any other reply leaves it open at 100%.
                                if (healthBeanBaseBean.getResult() == 1) {
                                    if (healthBeanBaseBean.getData() == null) {
                                        LogUtils.e(">>>>>为空");
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        });
            }

        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Each 1001 message adds one to scanTime. Below 100 it updates the bar and label, turns the
     * label white once progress passes 65, and schedules the next tick. At 99 ticking stops, until
     * a status event sets 100 or a low reading restarts it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1001:
                    scanTime = scanTime + 1;

                    if (scanTime < 100) {
                        progressBar.setProgress(scanTime);
                        tvProgress.setText("预热进度：" + scanTime + "%");
                        if (progressBar.getProgress() > 65) {
                            tvProgress.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvProgress.setTextColor(getResources().getColor(R.color._333333));
                        }

                        if (scanTime == 99) {
                            mHandler.removeMessages(1001);
                        } else {
                            sendEmptyMessageDelayed(1001, 1000);
                        }

                    } else {
                        // This branch runs only when a tick is handled with the count already at
                        // 99 or more. It shows the count and schedules no further tick.
                        if (scanTime == 100) {
                            tvProgress.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvProgress.setTextColor(getResources().getColor(R.color._333333));
                        }

                        tvProgress.setText("预热进度：" + scanTime + "%");
                        progressBar.setProgress(scanTime);
                    }


                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping pending ticks and the Handler reference stops scheduled updates from touching
        // views after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(1001);
            mHandler = null;
        }
    }
}
