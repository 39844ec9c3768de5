/*
 * Lets a user put a new phone number on the account in two server steps. The get-code view sends
 * an SMS code to the typed number and starts a 60-second countdown run by the handler, which
 * shares codeTime with updateBtn. The "完成" action checks that code with the server and on success
 * posts the new account through submitUser, which updates the in-memory user and the saved account
 * before closing the screen.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MineSettingAccountChangeNewPhoneActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_new;
    }

    @Override
    public void initView() {
        setDefaultStyle("更换手机号");
        setRightTextAndClickListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 2 selects the submitUser branch of checkCode; the typed number is passed
                // as typed, without trimming.
                checkCode(etNewPhone.getText().toString(),etCode.getText().toString(),2);
            }
        });
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onViewClick(View v) {

        // Only tv_getCode is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()){
            case R.id.tv_getCode:
                // Trimmed first, so spaces around the number don't count toward the required 11
                // characters.
                sendCode(etNewPhone.getText().toString().trim());
                break;
        }
    }

    @Bind(R.id.et_new_phone)
    EditText etNewPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;

    public void sendCode(String phone) {
        // Accepts only non-empty input of exactly 11 characters, with no check that they are
        // digits; anything else shows the phone warning and sends nothing.
        if (!phone.equals("") && !TextUtils.isEmpty(phone) && phone.length() == 11) {
            //获取验证码
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("purpose", "1");
            map.put("deviceId", Util.getUUID());
            map.put("accessKeyId", Contans.accessKeyId);
            map.put("accessKeySecret", Contans.accessKeySecret);
            // The countdown starts only in onSuccess, so a failed request leaves the button usable
            // at once.
            OkGo.<BaseBean<Void>>get(UrlUtil.getSendSMS())
                    .params(map)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(this, true, "正在发送") {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            ToastUtil.showToast(MineSettingAccountChangeNewPhoneActivity.this, "发送成功");
                            updateBtn();
                        }

                    });
        } else {
            ToastUtil.showWarningToast(this, "请输入手机号码");
        }


    }

    /**
     * Seconds left before another code may be requested; set by updateBtn and counted down by the
     * handler.
     */
    private int codeTime;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // One tick per second: show the current value, then decrement. Starting from 60 the
            // label runs 60 down to 1; at the tick that shows 0 the value drops to -1, so the else
            // branch resets the label and re-enables the button about 60 seconds after the first
            // tick.
            if (msg.what == 1002) {
                tvGetCode.setText(codeTime + "S后重新获取");
                codeTime--;
                if (codeTime >= 0) {
                    tvGetCode.setSelected(true);
                    // Rescheduling itself keeps the countdown going; removing message 1002 in
                    // onDestroy stops it.
                    sendEmptyMessageDelayed(1002, 1000);
                    tvGetCode.setEnabled(false);
                } else {
                    tvGetCode.setSelected(false);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setEnabled(true);
                }


            }
        }
    };

    private void updateBtn() {
        // The first message goes out with no delay, so the label shows 60 right away.
        codeTime = 60;
        handler.sendEmptyMessage(1002);

    }



    public void checkCode(String account, String code, int state) {
        // Same 11-character rule as sendCode; an empty code stops before any request with its own
        // warning.
        if (!account.equals("") && !TextUtils.isEmpty(account) && account.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showWarningToast(this, "请输入验证码");
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("account", account);
            map.put("code", code);
            map.put("accessKeyId", Contans.accessKeyId);
            map.put("accessKeySecret", Contans.accessKeySecret);
            OkGo.<BaseBean<Void>>get(UrlUtil.getvalidCode())
                    .params(map)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(this, true) {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {

                            // State 1 reopens this same screen and finishes the current one; state
                            // 2 submits the change.
                            if (state == 1) {
                                startActivity(new Intent(MineSettingAccountChangeNewPhoneActivity.this, MineSettingAccountChangeNewPhoneActivity.class));
                                finish();
                            } else if (state == 2) {

                                submitUser(account, code, true, null);
                            }
                        }
                    });

        } else {
            ToastUtil.showWarningToast(this, "请输入手机号码");
        }


    }

    /**
     * 更新个人信息
     */
    public void submitUser(final String usename, String code, boolean whether, final TextView tv_info) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        map.put("id", Config.uId + "");
        // Account and code are added only when non-empty, so the request can carry just the id,
        // keys and type.
        if (!TextUtils.isEmpty(usename)) {
            map.put("account", usename);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        // whether set to true sends type 0 and false sends type 1; the call from checkCode passes
        // true.
        if (whether) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }

        OkGo.<BaseBean<Void>>post(UrlUtil.getUpdateUser())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<Void>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                        // The local account, and the saved login's (the restart's), are updated and
                        // the screen closed only when an account was sent. With an empty usename
                        // the screen stays open.
                        if (!TextUtils.isEmpty(usename)) {
                            ToastUtil.showToast(MineSettingAccountChangeNewPhoneActivity.this, "更换成功");
                            Config.user.getConsumer().setAccount(usename);
                            SharedPreferencesUtil.saveData(MineSettingAccountChangeNewPhoneActivity.this, "account", usename);
                            finish();
                        }


                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Pending ticks are removed first; otherwise a delayed 1002 message could still run after
        // destroy and update tvGetCode.
        handler.removeMessages(1002);
        handler=null;
        super.onDestroy();
    }
}
