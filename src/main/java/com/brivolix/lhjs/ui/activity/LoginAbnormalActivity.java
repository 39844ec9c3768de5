/*
 * Screen with a single confirm action that closes every activity tracked by AppManager and then
 * opens LoginActivity.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.util.app.AppManager;

/**
 * 登录异常
 */
public class LoginAbnormalActivity extends BaseActivity {
    @Bind(R.id.tv_true)
    TextView tvTrue;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_abnormal;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        tvTrue.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_true:
                AppManager.getAppManager().finishAllActivity(); //关闭所有activity
                startActivity(new Intent(LoginAbnormalActivity.this, LoginActivity.class)); //重新启动到登陆页面
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, skipping Activity's default key handling, so the
        // Back key doesn't dismiss this screen and tv_true is the way out.
        return false;
    }
}
