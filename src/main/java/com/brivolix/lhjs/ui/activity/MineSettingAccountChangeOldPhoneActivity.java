/*
 * First step of changing the account phone: the user proves access to the current number before
 * the new-number screen opens. The number comes from Config.user, shown by initData and used by
 * both sendCode and checkCode instead of typed input. Getting a code sends an SMS and starts the
 * same 60-second countdown in the handler; "下一步" checks the code with the server and, on success,
 * opens MineSettingAccountChangeNewPhoneActivity and finishes this one.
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
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class MineSettingAccountChangeOldPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_old;
    }

    @Override
    public void initView() {
        setDefaultStyle("更换手机号");
        setRightTextAndClickListener("下一步", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the stored account, not user input. Config.user must be set when this is
                // clicked, because only initData guards against null.
                checkCode(Config.user.getConsumer().getAccount(), etCode.getText().toString().trim());
            }
        });
        tvGetCode.setOnClickListener(this);


    }

    @Override
    public void initData() {
        // Without a user the phone label keeps whatever text the layout gives it.
        if (Config.user != null) {
            tvPhone.setText(Config.user.getConsumer().getAccount());
        }
    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_getCode:
                // Sends to the stored account, so Config.user must be set when this view is
                // clicked as well.
                sendCode(Config.user.getConsumer().getAccount());
                break;
        }

    }


    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_mine_phone)
    TextView tvPhone;


    public void checkCode(String account, String code) {
        // The stored account must be exactly 11 characters; otherwise the phone warning appears
        // even though the user typed no number here.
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
                            // Finishing after the start means Back from the new-phone screen does
                            // not return to this one.
                            startActivity(new Intent(MineSettingAccountChangeOldPhoneActivity.this, MineSettingAccountChangeNewPhoneActivity.class));
                            finish();
                        }
                    });

        } else {
            ToastUtil.showWarningToast(this, "请输入手机号码");
        }


    }

    public void sendCode(String phone) {
        // Non-empty and exactly 11 characters, otherwise a warning and no request.
        if (!phone.equals("") && !TextUtils.isEmpty(phone) && phone.length() == 11) {
            //获取验证码
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("purpose", "1");
            map.put("deviceId", Util.getUUID());
            map.put("accessKeyId", Contans.accessKeyId);
            map.put("accessKeySecret", Contans.accessKeySecret);
            OkGo.<BaseBean<Void>>get(UrlUtil.getSendSMS())
                    .params(map)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(this, true, "正在发送") {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            ToastUtil.showToast(MineSettingAccountChangeOldPhoneActivity.this, "发送成功");

                            // The countdown begins only after the server reports success.
                            updateBtn();
                        }

                    });
        } else {
            ToastUtil.showWarningToast(this, "请输入手机号码");
        }


    }

    private int codeTime;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Same tick as the new-phone screen: starting from 60, the labels 60 to 1 show one per
            // second, and the tick that takes the value to -1 restores the label and enables the
            // button.
            if (msg.what == 1002) {
                tvGetCode.setText(codeTime + "S后重新获取");
                codeTime--;
                if (codeTime >= 0) {
                    tvGetCode.setSelected(true);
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
        codeTime = 60;
        // Sent without delay so the label changes as soon as the send succeeds.
        handler.sendEmptyMessage(1002);

    }

    @Override
    protected void onDestroy() {
        // Dropping queued ticks first keeps a delayed message from touching tvGetCode after the
        // activity is gone.
        handler.removeMessages(1002);
        handler=null;
        super.onDestroy();
    }
}
