/*
 * Lets the user find, connect and watch either a thermometer or an ECG device, chosen by the
 * "deviceType" intent extra. Tapping tv_device_connect starts a service scan and a countdown
 * driven by mHandler; scan results arrive as EventBus events, are filtered by device type and
 * de-duplicated by pid into a list of raw results and a list of adapter rows. Tapping a row acts
 * on the first row's state code: connect, start monitoring, rescan or stop monitoring. State and
 * battery events rewrite every row, and temperature or heart events swap the hint for the matching
 * reading panel. Events are only received between register in onCreate and unregister in
 * onDestroy.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.model.entity.HealthDeviceBean;
import com.brivolix.lhjs.model.event.HealthDeviceConnectBatteryEvent;
import com.brivolix.lhjs.model.event.HealthDeviceConnectStateEvent;
import com.brivolix.lhjs.model.event.HealthDeviceEcgEvent;
import com.brivolix.lhjs.model.event.HealthDeviceEvent;
import com.brivolix.lhjs.model.event.HealthDeviceHeartEvent;
import com.brivolix.lhjs.model.event.HealthDeviceTempEvent;
import com.brivolix.lhjs.ui.adapter.HealthDeviceConnectAdapter;
import com.brivolix.lhjs.ui.service.CheroCombineService;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthDeviceConnectTempEcgActivity extends BaseActivity {
    @Bind(R.id.iv_wave)
    ImageView ivWave;
    @Bind(R.id.iv_wave_1)
    ImageView ivWave1;
    @Bind(R.id.iv_wave_2)
    ImageView ivWave2;
    @Bind(R.id.tv_device_connect)
    TextView tvDeviceConnect;
    @Bind(R.id.rc_device)
    RecyclerView rcDevice;
    @Bind(R.id.tv_temp)
    TextView tvTemp;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.ll_temp)
    LinearLayout llTemp;
    @Bind(R.id.tv_heart)
    TextView tvHeart;
    @Bind(R.id.ll_heart)
    LinearLayout llHeart;
    private HealthDeviceConnectAdapter deviceConnectAdapter;
    private String deviceType;
    private AlphaAnimation alphaAnimation;
    private ScaleAnimation scaleAnimation;
    /**
     * Filled from the "ecgFrom" extra only when it is non-empty; only the value "connectEcg" makes
     * an ECG event close this screen.
     */
    private String connectEcg;

    /**
     * Seconds left in the scan window; setting it to -1 makes the next pending countdown tick take
     * the stop branch.
     */
    private int scanTime = 30;
    private HealthDeviceBean healthDeviceBean;
    /**
     * Raw scan results kept so a tapped row can be matched back to the object
     * CheroCombineService.connect needs; rows and results are matched by pid, not by index.
     */
    private List<ChScanResult> chScanResultList;
    /**
     * The adapter holds this exact list, so it is only ever cleared and added to in place,
     * followed by notifyDataSetChanged.
     */
    private List<HealthDeviceBean> allScanResultList;
    /**
     * Stays null unless a non-empty "noteId" extra is given; it is saved under Contans.NOTE_Id
     * once a reading arrives.
     */
    private String mNoteId;
    // Counts the scan window down once per second and stops scanning when it runs out
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The first message is sent immediately, so 30 becomes 29 on screen at once; the
                // tick that shows 0 still reschedules, and the next one reaches -1, re-enables the
                // button and stops the scan, about 30 seconds after the start.
                case 1001:
                    scanTime--;
                    if (scanTime >= 0) {
                        sendEmptyMessageDelayed(1001, 1000);
                        tvDeviceConnect.setText("正在搜索..." + scanTime + "S");
                        tvDeviceConnect.setClickable(false);
                    } else {
                        tvDeviceConnect.setClickable(true);
                        tvDeviceConnect.setText("重新搜寻新设备");
                        CheroCombineService.stopScan();
                        stopAnim();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_device_connect_temp_ecg;
    }

    @Override
    public void initView() {

        if (!TextUtils.isEmpty(getIntent().getStringExtra("ecgFrom"))) {
            connectEcg = getIntent().getStringExtra("ecgFrom");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("noteId"))) {
            mNoteId = getIntent().getStringExtra("noteId");
        }
        // deviceType is required: equals is called on it, so a missing extra fails here, and a
        // value other than "temp" or "heart" sets no title and lets no scan result through the
        // filter.
        deviceType = getIntent().getStringExtra("deviceType");
        if (deviceType.equals("temp")) {
            setDefaultStyle("体温连接");
        } else if (deviceType.equals("heart")) {
            setDefaultStyle("心电连接");
        }
        tvDeviceConnect.setOnClickListener(this);
        tvHint.setVisibility(View.VISIBLE);
        llTemp.setVisibility(View.GONE);
        llHeart.setVisibility(View.GONE);
        tvHint.setText("搜索设备");
        chScanResultList = new ArrayList<>();
        allScanResultList = new ArrayList<>();
        deviceConnectAdapter = new HealthDeviceConnectAdapter(this, R.layout.item_health_device, allScanResultList);
        rcDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDevice.setAdapter(deviceConnectAdapter);

        // The service is started only if it is not already running, found by this fully qualified
        // class name, which must match CheroCombineService.
        boolean cherolife = Util.isServiceWork(this, "com.brivolix.lhjs.ui.service.CheroCombineService");
        if (!cherolife) {
            CheroCombineService.runCheroCombineService(this);
        }

    }

    @Override
    public void initData() {
        deviceConnectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The first row's state decides the action for a tap on any row; this works
                // because state events write the same state to every row, and after a connect only
                // one row remains.
                String state = allScanResultList.get(0).getState();
                if (state.equals("1")) {
                    // Finds the raw scan result whose pid equals the tapped row's SN, connects to
                    // it, stops scanning, and collapses the list to that single row.
                    for (ChScanResult chScanResult : chScanResultList) {
                        if (chScanResult.pid.equals(allScanResultList.get(position).getSN())) {
                            healthDeviceBean = allScanResultList.get(position);
                            CheroCombineService.connect(chScanResult);
                            CheroCombineService.stopScan();
                            stopAnim();
                            scanTime = -1;
                            allScanResultList.clear();
                            allScanResultList.add(healthDeviceBean);
                            deviceConnectAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else if (state.equals("3")) {
                    CheroCombineService.startMonitor();
                } else if (state.equals("4")) {
                    tvHint.setVisibility(View.VISIBLE);
                    llTemp.setVisibility(View.GONE);
                    llHeart.setVisibility(View.GONE);
                    scanTime = 30;
                    startAnim();
                    tvHint.setText("请将设备\n\r尽量靠近\n\r手机");
                    CheroCombineService.stopMonitor();
                    CheroCombineService.startScan();
                    mHandler.sendEmptyMessage(1001);
                    allScanResultList.clear();
                    chScanResultList.clear();
                    deviceConnectAdapter.notifyDataSetChanged();
                } else if (state.equals("5")) {
                    CheroCombineService.stopMonitor();
                    // This activity also subscribes to HealthDeviceConnectStateEvent, so the post
                    // sets every row to "3", and the next tap starts monitoring again.
                    EventBus.getDefault().post(new HealthDeviceConnectStateEvent("3"));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void startAnim() {
        // A single AnimationSet is shared by the three wave images; its 2000 ms duration is
        // applied to both children. Each call replaces the scale and alpha fields, so stopAnim
        // always acts on the latest pair.
        AnimationSet as = new AnimationSet(true);
        scaleAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation = new AlphaAnimation(1, 0.5f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        as.setDuration(2000);
        as.addAnimation(scaleAnimation);
        as.addAnimation(alphaAnimation);
        ivWave.startAnimation(as);
        ivWave1.startAnimation(as);
        ivWave2.startAnimation(as);
    }

    /**
     * Needs startAnim to have run first, since it changes the animations that startAnim created. A
     * finite repeat count lets the pulsing end.
     */
    private void stopAnim() {
        scaleAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatCount(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceEvent healthDeviceEvent) {
        // The temperature screen keeps scan results of type 1, the heart screen those of type 0.
        boolean isAdd = false;
        if (deviceType.equals("temp")) {
            if (healthDeviceEvent.getScanResult().type == 1) {
                isAdd = true;
            }
        } else if (deviceType.equals("heart")) {
            if (healthDeviceEvent.getScanResult().type == 0) {
                isAdd = true;
            }
        }
        if (isAdd) {
            // A pid already present as a row's SN is ignored, so repeated advertisements from one
            // device add nothing to either list.
            boolean isExit = false;
            for (HealthDeviceBean deviceBean : allScanResultList) {
                if (deviceBean.getSN().equals(healthDeviceEvent.getScanResult().pid)) {
                    isExit = true;
                }
            }
            if (!isExit) {
                HealthDeviceBean deviceBean = new HealthDeviceBean(healthDeviceEvent.getScanResult().pid, healthDeviceEvent.getScanResult().type, "1", "0");
                chScanResultList.add(healthDeviceEvent.getScanResult());
                allScanResultList.add(deviceBean);
                deviceConnectAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceConnectStateEvent deviceConnectStateEvent) {
        // Writes the same state to every row, which keeps the first-row check in the click handler
        // valid.
        for (HealthDeviceBean deviceBean : allScanResultList) {
            deviceBean.setState(deviceConnectStateEvent.getScanState());
        }
        deviceConnectAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceConnectBatteryEvent healthDeviceConnectBatteryEvent) {
        for (HealthDeviceBean deviceBean : allScanResultList) {
            deviceBean.setBattery(healthDeviceConnectBatteryEvent.getBattery());
        }
        deviceConnectAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceTempEvent deviceTempEvent) {
        // Runs for every deviceType except "heart".
        if (!deviceType.equals("heart")) {
            SharedPreferencesUtil.saveData(HealthDeviceConnectTempEcgActivity.this, Contans.NOTE_Id, mNoteId);
            tvHint.setVisibility(View.GONE);
            llHeart.setVisibility(View.GONE);
            llTemp.setVisibility(View.VISIBLE);
            // When no row exists, for instance if readings arrive without a scan on this screen, a
            // row is built from the event's pid so battery and state updates have somewhere to
            // land.
            if (allScanResultList.size() == 0) {
                tvDeviceConnect.setText("重新搜寻新设备");
                HealthDeviceBean deviceBean = new HealthDeviceBean(deviceTempEvent.getPid(), 1, "5", "0");
                allScanResultList.add(deviceBean);
                deviceConnectAdapter.notifyDataSetChanged();
            }
            tvTemp.setText(deviceTempEvent.getTemp());
            // The reading is parsed as a float: "30.8" is at or below 31.5 and opens the warning
            // screen straight away, while "36.5" only does so if the status check below matches.
            if (Float.parseFloat(deviceTempEvent.getTemp()) <= 31.5) {
                if (allScanResultList != null && allScanResultList.size() > 0) {
                    Intent intent = new Intent(HealthDeviceConnectTempEcgActivity.this, HealthDeviceTempWarmActivity.class);
                    intent.putExtra("temp", deviceTempEvent.getTemp());
                    intent.putExtra("batter", allScanResultList.get(0).getBattery());
                    startActivity(intent);
                }
            }else {
                getStrForTisp(deviceTempEvent.getTemp(), deviceTempEvent.getStatus());
            }
        }
    }

    /**
     * Only OUT_BODY_STATUS and OXTER_CLOSE_STATUS open the warning screen, passing the temperature
     * and the first row's battery; every other status does nothing.
     */
    private void getStrForTisp(String temp, ChTempStatus cherotempStatus) {
        switch (cherotempStatus) {
            case OUT_BODY_STATUS:
            case OXTER_CLOSE_STATUS:
                if (allScanResultList != null && allScanResultList.size() > 0) {
                    Intent intent = new Intent(HealthDeviceConnectTempEcgActivity.this, HealthDeviceTempWarmActivity.class);
                    intent.putExtra("temp", temp);
                    intent.putExtra("batter", allScanResultList.get(0).getBattery());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceEcgEvent ecgEvent) {
        // Only when opened with ecgFrom "connectEcg" does an ECG event save the note id and close
        // the screen; otherwise ECG events are ignored.
        if (connectEcg != null && connectEcg.equals("connectEcg")) {
            SharedPreferencesUtil.saveData(HealthDeviceConnectTempEcgActivity.this, Contans.NOTE_Id, mNoteId);
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HealthDeviceHeartEvent heartEvent) {
        if (!deviceType.equals("temp")) {
            SharedPreferencesUtil.saveData(HealthDeviceConnectTempEcgActivity.this, Contans.NOTE_Id, mNoteId);
            tvHint.setVisibility(View.GONE);
            llTemp.setVisibility(View.GONE);
            llHeart.setVisibility(View.VISIBLE);
            if (allScanResultList.size() == 0) {
                tvDeviceConnect.setText("重新搜寻新设备");
                // The serial comes from the value stored under Contans.ECG_Id; concatenating with
                // "" turns whatever getData returns into a String.
                String sn = "" + SharedPreferencesUtil.getData(HealthDeviceConnectTempEcgActivity.this, Contans.ECG_Id, "");
                HealthDeviceBean deviceBean = new HealthDeviceBean(sn, 1, "5", "0");
                allScanResultList.add(deviceBean);
                deviceConnectAdapter.notifyDataSetChanged();
            }
            // The rate is shown as three spaced digits padded with zeros: "8" gives "0  0  8",
            // "72" gives "0  7  2" and "105" gives "1  0  5"; zero or below shows "0  0  0".
            String oneNum = "0", twoNum = "0", threeNum = "0";
            int heartNum = Integer.parseInt(heartEvent.getHeart());
            String heartStr = heartEvent.getHeart();
            if (heartNum <= 0) {
                tvHeart.setText(oneNum + "  " + twoNum + "  " + threeNum);
            } else if (heartNum < 10) {
                threeNum = heartStr;
            } else if (heartNum < 100) {
                twoNum = heartStr.substring(0, 1);
                threeNum = heartStr.substring(1);
            } else if (heartNum >= 100) {
                oneNum = heartStr.substring(0, 1);
                twoNum = heartStr.substring(1, 2);
                threeNum = heartStr.substring(2);
            }
            tvHeart.setText(oneNum + "  " + twoNum + "  " + threeNum);
        }
    }

    @Override
    public void onViewClick(View v) {
        // Returns the screen to searching: hint shown, panels hidden, countdown reset to 30,
        // animation and scan restarted, and both lists emptied together so the rows and the raw
        // results stay in step.
        switch (v.getId()) {
            case R.id.tv_device_connect:
                tvHint.setVisibility(View.VISIBLE);
                llTemp.setVisibility(View.GONE);
                llHeart.setVisibility(View.GONE);
                scanTime = 30;
                startAnim();
                tvHint.setText("请将设备\n\r尽量靠近\n\r手机");
                CheroCombineService.stopMonitor();
                CheroCombineService.startScan();
                mHandler.sendEmptyMessage(1001);
                allScanResultList.clear();
                chScanResultList.clear();
                deviceConnectAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before registering so that event handlers find their fields set.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mHandler) {
            // Removing pending ticks stops the countdown from touching views or the service after
            // the activity is gone.
            mHandler.removeMessages(1001);
            mHandler = null;
        }
    }
}
