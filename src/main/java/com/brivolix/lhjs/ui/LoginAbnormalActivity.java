package com.brivolix.lhjs.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.utils.app.AppManager;

/**
 * 登录异常
 */
public class LoginAbnormalActivity extends BaseActivity {
    @Bind(R.id.tv_true)
    TextView tvTrue;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_login_abnormal);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onListener() {
        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close every activity first so the login page is the only screen left.
                AppManager.getAppManager().finishAllActivity(); //关闭所有activity
                startActivity(new Intent(LoginAbnormalActivity.this, LoginActivity.class)); //重新启动到登陆页面
            }
        });
    }

    /**
     * Skips the default key handling, so Back does not close this screen; the only way out is the
     * confirm button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
