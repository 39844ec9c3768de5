package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.model.entity.ShoppingActivityEvent;
import com.brivolix.lhjs.model.event.ChangeAddressEvent;
import com.brivolix.lhjs.ui.wight.ProgressWebView;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.MyLog;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城网页: shows the mall page in the "url" extra. "type" is "shop" for mall pages (address,
 * bill, orders, goods) and "service" for a service package, which also carries "orderChannel"
 * (sent as an int by some callers and as a string by others). The page can ask for a login and
 * hand back a chosen delivery address.
 */
public class ShoppingMallWebActivity extends BaseActivity {

    @Bind(R.id.pwv_shopping)
    ProgressWebView pwvShopping;

    private String url;
    private String type = "";
    private String orderChannel = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_mall;
    }

    @Override
    public void initView() {
        setDefaultStyle("商城");
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        // Read without a type, because both an int and a String arrive under this key.
        if (getIntent().getExtras() != null && getIntent().getExtras().get("orderChannel") != null) {
            orderChannel = getIntent().getExtras().get("orderChannel") + "";
        }
        pwvShopping.setDomEnable(true);
        pwvShopping.getWebView().addJavascriptInterface(new webInterface(), "Android");
        // The title follows the page once it has loaded.
        pwvShopping.setOnUrlLoadFinishListener(new ProgressWebView.OnUrlLoadFinishListener() {
            @Override
            public void onUrlLoadFinish(String url) {
                if (!TextUtils.isEmpty(pwvShopping.getTitle())) {
                    setTitle(pwvShopping.getTitle());
                }
            }
        });
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            pwvShopping.loadUrl(shoppingUrl());
        }
    }

    /**
     * The page URL with the user (consumerId, only when logged in) and, for a service package,
     * its orderChannel. The caller's URL may already carry a query.
     */
    private String shoppingUrl() {
        String param = String.format("consumerType=0&channelJudge=2&version=2&mac=%s", Util.getUUID());
        if (Config.uId != 0) {
            param = param + "&consumerId=" + Config.uId;
        }
        if (type.equals("service")) {
            param = param + "&orderChannel=" + orderChannel;
        }
        String path = url + (url.contains("?") ? "&" : "?") + param;
        LogUtils.i(MyLog.LOG_WEBVIEW + "商城" + path);
        return path;
    }

    @Override
    public void onViewClick(View v) {

    }

    class webInterface {

        /**
         * 商城页面要求登录; the login screen posts ShoppingActivityEvent for this className.
         */
        @JavascriptInterface
        public void mallLogin() {
            startActivity(new Intent(ShoppingMallWebActivity.this, LoginActivity.class).putExtra("className", "ShoppingActivityName"));
        }

        /**
         * 选择收货地址: the page hands over the chosen address as the JSON of
         * MedicineUserAddressBean, and the order screen takes it from ChangeAddressEvent.
         */
        @JavascriptInterface
        public void changeAddress(String address) {
            EventBus.getDefault().post(new ChangeAddressEvent(address));
            finish();
        }
    }

    //登录后带上用户重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShoppingActivityEvent shoppingActivityEvent) {
        if (!TextUtils.isEmpty(url)) {
            pwvShopping.loadUrl(shoppingUrl());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && pwvShopping.goBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
