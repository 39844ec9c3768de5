package com.brivolix.lhjs.ui;

import android.content.Intent;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.utils.SharedPreferencesUtil;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {
    private boolean isOneOpen;//是否是第一次打开app

    @Override
    protected void getIntentData() {
        // Defaults to true, so a missing key is treated as the first launch.
        isOneOpen = (boolean) SharedPreferencesUtil.getData(this, "isOneOpen", true);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initData() {
        // After 2000 ms on a Timer thread, opens the guide with type 1 on first launch or
        // MainActivity otherwise, then closes this screen.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (isOneOpen) {
                    Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                } else {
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
    protected void onListener() {

    }
}
