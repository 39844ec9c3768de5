/*
 * Screen that fetches a Wi‑Fi SSID and password from the server and joins that network. A button
 * click checks connectivity. getSsidAndPwd then stores the credentials, registers a Wi‑Fi
 * broadcast receiver, and either scans at once or turns Wi‑Fi on first, recording the path in
 * state so the Wi‑Fi-enabled broadcast starts the scan only on the second path. checkSsid runs a
 * delayed scan on a timer thread and posts the result to handler, which connects or shows a
 * failure dialog. The receiver marks success when the connected SSID matches, and onDestroy
 * unregisters it, cancels the timers and drops handler.
 */
package com.brivolix.lhjs.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.dialog.WifiFailDialog;
import com.brivolix.lhjs.http.WifiHttp;
import com.brivolix.lhjs.utils.http.NetworkUtil;
import com.brivolix.lhjs.utils.http.WifiAutoConnectManager;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 连接WIFI
 */
public class WifiActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.btn_connWifi)
    Button btnConnWifi;

    private WifiManager manager;
    /**
     * Wraps the system WifiManager and is used for the active check, turning Wi‑Fi on, scanning
     * and connecting.
     */
    private WifiAutoConnectManager wifiManager;
    /**
     * Set only from the server response in getSsidAndPwd, and read later by the timer task,
     * handler and receiver.
     */
    private String wifiSsid, wifiPwd;
    private List<String> ssidList;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Becomes true once registerBroadCast runs, so onDestroy unregisters only a receiver that was
     * registered.
     */
    private boolean isRegisterBroadCase = false;
    /**
     * 0 when Wi‑Fi was already on and the scan started directly; 1 when Wi‑Fi is being turned on
     * and the scan waits for the WIFI_STATE_ENABLED broadcast.
     */
    private int state;
    private WifiFailDialog dialog;


    /**
     * Runs on the main thread, so the scan result computed on the timer thread is applied to views
     * here; msg.obj carries whether the target SSID was found.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111111) {
                boolean s = (boolean) msg.obj;
                if (s) { //说明存在
                    // Every connection attempt from this screen uses the WPA cipher type.
                    connWifi(wifiSsid, wifiPwd, WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA);
                } else {
                    dialog = new WifiFailDialog(WifiActivity.this, R.style.mydialog);
                    if (!dialog.isShowing())
                        dialog.show();
                    btnConnWifi.setText("连接失败");
                }
            }
        }
    };

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wifi);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("连接WIFI");
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnConnWifi, 100, R.color.colorGrayLight);
        manager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        wifiManager = new WifiAutoConnectManager(manager);
        if (wifiManager.isWiFiActive(this)) {
            // Drops the first and last character of the reported SSID, so a quoted name loses its
            // quotes. If it already equals the fixed name, the button starts disabled and shows
            // success.
            if (wifiManager.getSSID().substring(1, wifiManager.getSSID().length() - 1).equals("AIHUI5G")) {
                btnConnWifi.setEnabled(false);
                btnConnWifi.setText("连接成功");
            }
        }
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        btnConnWifi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_connWifi:
                //判断网络
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtil.showWarningToast(this, "请功能需要网络连接");
                    return;
                }
                btnConnWifi.setText("连接中");
                // 获取ssid 和pwd
                getSsidAndPwd();
                break;
        }
    }

    /**
     * 获取 WIFI 的Ssid 和 pwd
     */
    private void getSsidAndPwd() {

        // The callback gives a success flag plus ssid and pwd. On failure only the button text
        // changes, and no receiver or timer is set up.
        WifiHttp.getInstance().queryWifiSsidAndPwd(this, new WifiHttp.OnGetWifiSsidLinstener() {
            @Override
            public void getSsid(boolean isSuccess, String ssid, String pwd) {
                if (!isSuccess) {
                    btnConnWifi.setText("连接失败");
                    return;
                } else {
                    wifiSsid = ssid;
                    wifiPwd = pwd;
                    // Registered before Wi‑Fi is turned on, so the WIFI_STATE_ENABLED broadcast
                    // that follows openWifi reaches the receiver.
                    registerBroadCast();  // 注册广播 检测连接状态
                    //打开wifi
                    if (wifiManager.isWiFiActive(WifiActivity.this)) { //打开 先检测wifisid 是否存在
                        state = 0;
                        checkSsid();
                    } else {
                        state = 1;
                        openWifi();
                    }
                }
            }
        });

    }

    /**
     * 打开Wifi
     */
    private void openWifi() {
        // If turning Wi‑Fi on fails, the failure text is shown here and the flow stops, since
        // state stays 1 but no enabled broadcast follows.
        if (!wifiManager.openWifi()) { //没有成功
            ToastUtil.showWarningToast(this, "请在设置里面开启益好的WIFI权限");
            btnConnWifi.setText("连接失败");
        }

    }

    /**
     * 检测 wifi   wifiSsid 是否存在
     */
    private void checkSsid() {
        // Each call cancels and replaces timer and timerTask, so onDestroy cancels the latest ones.
        LogUtil.e(">>>>>checkSsid");
        if (timer != null) {
            timer.cancel();
        }
        // A fresh list is captured by this task and also stored in the field; the task clears and
        // refills it when it runs.
        final List<String> ssidList = new ArrayList<>();
        this.ssidList = ssidList;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                boolean isHaveSsid = false;
                ssidList.clear();
                ssidList.addAll(wifiManager.getSSIDList());
                LogUtil.i(">>>>>size:" + ssidList.size());
                for (String s : ssidList) {
                    LogUtil.i(">>>>>ssid:" + s);
                    if (s.equals(wifiSsid)) {
                        LogUtil.i(">>>>>有");
                        isHaveSsid = true;
                        break;
                    }

                }

                Message msg = new Message();
                msg.what = 111111;
                msg.obj = isHaveSsid;
                // Copies the field into a local, so once onDestroy has set handler to null the
                // result is dropped instead of posted.
                Handler h = handler;
                if (h != null) {
                    h.sendMessage(msg);
                }
            }
        };
        // Runs once, 5000 ms from now, on the timer's background thread.
        timer.schedule(timerTask, 5000);
    }

    /**
     * 连接Wifi
     *
     * @param SSId
     * @param pwd
     * @param type
     */
    private void connWifi(final String SSId, final String pwd, final WifiAutoConnectManager.WifiCipherType type) {

        // A separate one-shot timer, not the field, so onDestroy does not cancel it. It cancels
        // itself right after the connect call made 1000 ms later.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                wifiManager.connect(SSId, pwd, type);
                timer.cancel();
            }
        }, 1 * 1000);
    }

    /**
     * 注册广播
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        // The maximum priority places this receiver first among receivers of ordered broadcasts
        // for these actions.
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);

        registerReceiver(receiver, filter);
        isRegisterBroadCase = true;
    }

    /**
     * Wifi广播接收
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //WIFI_STATE_ENABLED    WIFI已打开，并可以使用
            if (intent.getAction().equals(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing extra reads as 0. Only the enabled state on the path that turned Wi‑Fi
                // on (state 1) starts the scan; on state 0 the scan was already started.
                if (intent.getIntExtra(android.net.wifi.WifiManager.EXTRA_WIFI_STATE, 0) == android.net.wifi.WifiManager.WIFI_STATE_ENABLED) {
                    if (state == 1) {  //检测 wifi   wifiSsid 是否存在
                        checkSsid();
                    }
                }
            }

            //NETWORK_STATE_CHANGED_ACTION  网络状态改变时
            if (intent.getAction().equals(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    // A CONNECTED event for any other network leaves the button unchanged. The
                    // comparison uses the same strip-first-and-last-character rule as initData.
                    if (wifiManager.getSSID().substring(1, wifiManager.getSSID().length() - 1).equals(wifiSsid)) {
                        btnConnWifi.setEnabled(false);
                        btnConnWifi.setText("连接成功");
                    }
                }
            }

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, so the flag decides.
        if (isRegisterBroadCase) {
            unregisterReceiver(receiver);
        }
        if (timer != null) {
            LogUtil.e(">>>>>注销");
            timer.cancel();
            timer = null;
            timerTask.cancel();
            timerTask = null;
        }
        // Drops a scan result still waiting in the queue, then nulls handler so a timer task that
        // finishes later posts nothing.
        handler.removeMessages(111111);
        handler = null;
    }
}
