/*
 * Lets the user join a Wi-Fi network whose SSID and password come from the server. onCreate binds
 * the views and registers with EventBus, and initView registers a receiver for Wi-Fi state,
 * network and supplicant changes and creates the Wi-Fi helper. A click on the connect button
 * checks connectivity, turns Wi-Fi on, shows the connecting state and posts a request. On success
 * the returned SSID is stored in wifiSsid and the network is added through the helper. WifiEvent
 * messages then update the label and button on the main thread. onDestroy cancels pending requests
 * and unregisters the receiver and EventBus.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.Wifi;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.util.net.NetworkUtil;
import com.brivolix.lhjs.wifi.WifiBroadcastReceiver;
import com.brivolix.lhjs.wifi.WifiControlUtils;
import com.brivolix.lhjs.wifi.WifiEvent;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiOldActivity extends BaseActivity {
    private WifiBroadcastReceiver wifiBroadcastReceiver;
    private WifiControlUtils wifiControlUtils;
    /**
     * SSID from the last successful server request, used by onMessageEvent to recognise that
     * network; null until a request succeeds.
     */
    private String wifiSsid;
    @Bind(R.id.tv_connWifi) TextView tvConnWifi;
    @Bind(R.id.btn_connWifi) RelativeLayout btnConnWifi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    public void initView() {
        setDefaultStyle("连接WIFI");
        //注册广播
        wifiBroadcastReceiver = new WifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // WIFI打开与否
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //网络状态变化的广播
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //supplicant连接状态变化
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Paired with unregisterReceiver in onDestroy, so the receiver lives only as long as this
        // activity.
        registerReceiver(wifiBroadcastReceiver, intentFilter);
        wifiControlUtils = new WifiControlUtils(this);
        // The activity itself is passed as the click listener, and the connect click is handled in
        // onViewClick.
        btnConnWifi.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WifiEvent event) {
        // Compares against the fixed labels and the network the server named. Any other ssid
        // value leaves the views unchanged.
        if (event.getSsid().equals("IAIHUI") || event.getSsid().equals(wifiSsid)) {
            btnConnWifi.setEnabled(false);
            tvConnWifi.setText(event.getSsid() + "连接成功");
        } else if (event.getSsid().equals("AIHUI断开")) {
            // A disconnect event is ignored while the label shows the connecting text, so a drop
            // during a new attempt does not re-enable the button halfway through it.
            if (!tvConnWifi.getText().toString().equals("连接中")) {
                tvConnWifi.setText("未连接");
                btnConnWifi.setEnabled(true);
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connWifi:
                // The credentials come from the server, so without a network the click only shows
                // a warning and the button stays enabled.
                if (!NetworkUtil.isNetworkConnected(WifiOldActivity.this)) {
                    ToastUtil.showWarningToast(WifiOldActivity.this, "请功能需要网络连接");
                    return;
                }
                wifiControlUtils.openWifi();
                tvConnWifi.setText("连接中");
                // Disabled to stop repeated requests; it is enabled again only by onError or by a
                // disconnect event.
                btnConnWifi.setEnabled(false);
                getSsidAndPwd();
                break;
        }
    }

    //获取ssid和pwd
    private void getSsidAndPwd() {
        // Tagged with the activity so onDestroy can cancel the request by that tag.
        OkGo.<BaseBean<Wifi>>post(UrlUtil.getWifiList())//
                .tag(this)//
                .execute(new HttpCallBack<BaseBean<Wifi>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Wifi> wifiBaseBean, Call call, Response response) {
                        // Stored before the network is added, so the WifiEvent that follows for
                        // this SSID matches in onMessageEvent; the last argument 2 is passed to
                        // addNetWork unchanged.
                        wifiSsid = wifiBaseBean.getData().getSsid();
                        wifiControlUtils.addNetWork(wifiBaseBean.getData().getSsid(), wifiBaseBean.getData().getPwd(), 2);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the base error handling first, then restores the idle label and
                        // button so the user can try again.
                        super.onError(call, response, e);
                        tvConnWifi.setText("连接失败");
                        btnConnWifi.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        unregisterReceiver(wifiBroadcastReceiver);
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder before EventBus is registered,
        // so events never reach views that are not bound yet.
        ButterKnife.bind(this);
        //注册
        EventBus.getDefault().register(this);
    }
}
