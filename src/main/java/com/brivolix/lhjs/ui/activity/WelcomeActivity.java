package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.model.event.AdvertEvent;
import com.brivolix.lhjs.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class WelcomeActivity extends BaseActivity {
    private boolean isOneOpen;//是否是第一次打开app

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // Defaults to true, so a missing key is treated as the first launch.
        isOneOpen = (boolean) SharedPreferencesUtil.getData(this, "isOneOpen", true);
    }

    @Override
    public void initData() {
        // After 2000 ms on the main looper, opens the guide with type 1 on first launch or
        // MainActivity otherwise, then closes this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOneOpen) {
                    Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                } else {
                    handelPush();
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
                // Saved only after navigating, so quitting before the timer fires keeps the next
                // launch counted as the first.
                SharedPreferencesUtil.saveData(WelcomeActivity.this, "isOneOpen", false);
            }
        }, 2000);
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * 冷启动的推送: NotificationReceiver starts this screen with the push extras when the app is
     * not running. They become the AdvertEvent that the receiver posts while the app runs (same
     * result-to-type mapping), kept sticky for MainActivity, which is not created yet.
     */
    private void handelPush() {
        String pushResult = getIntent().getStringExtra("pushResult");
        if (TextUtils.isEmpty(pushResult)) {
            return;
        }
        String type = null;
        switch (pushResult) {
            case "100":
                type = getIntent().getStringExtra("pushType");
                break;
            case "120":
                type = "101";
                break;
            case "121":
                type = "104";
                break;
            case "122":
                type = "106";
                break;
            case "123":
                type = "105";
                break;
            case "124":
                type = "107";
                break;
        }
        if (type != null) {
            EventBus.getDefault().postSticky(new AdvertEvent(getIntent().getStringExtra("pushUrl"), type,
                    getIntent().getStringExtra("pushResourceId"), getIntent().getStringExtra("pushTitle"), true));
        }
    }
}
