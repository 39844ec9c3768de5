/*
 * Settings screen that shows the signed-in account and opens the guide, about, version and log-out
 * pages. initData registers a receiver for the "logout" broadcast that closes this screen, and
 * onDestroy unregisters it, so the two calls must stay paired. The rows get ripples in initView
 * and click handling in onListener, and both rely on the binding done at the start of initView.
 */
package com.brivolix.lhjs.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.dialog.LogOutDialog;
import com.brivolix.lhjs.utils.user.UserUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lay_back)
    AutoLinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.tv_nickName)
    TextView tvNickName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_guide)
    TextView tvGuide;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_loginOut)
    TextView tvLoginOut;
    /**
     * The receiver is created with the activity, so the same instance can be registered in
     * initData and unregistered in onDestroy. It finishes this screen only for the "logout"
     * action.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //退出登录后关闭本页面
            if (intent.getAction().equals("logout"))
                finish();
        }
    };

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(tvGuide, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(tvAbout, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(tvVersion, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(tvLoginOut, 5, R.color.colorGrayLight);
    }

    @Override
    protected void initData() {
        tvTitle.setText("个人设置");
        // Reads UserUtil.userInfo directly, so the user info must already be loaded before this
        // screen starts.
        tvNickName.setText("当前账号:" + UserUtil.userInfo.getData().getName());
        tvPhone.setText(UserUtil.userInfo.getData().getAccount());
        registerBroadCast();
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        tvVersion.setOnClickListener(this);
        tvGuide.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutOurActivity.class));
                break;
            case R.id.tv_version:
                startActivity(new Intent(this, VersionActivity.class));
                break;
            case R.id.tv_guide:
                // GuideActivity receives the int extra "type" with the value 2 from this screen.
                Intent intent = new Intent(this, GuideActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_loginOut:
                // The dialog uses the mydialog style. What happens after the user confirms is
                // handled in LogOutDialog, and only a "logout" broadcast closes this screen.
                LogOutDialog logOutDialog = new LogOutDialog(this, R.style.mydialog);
                logOutDialog.show();
                break;
        }
    }

    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter("logout");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Android throws IllegalArgumentException for a receiver that was never registered, so
        // this call depends on initData having run.
        unregisterReceiver(receiver);
    }
}
