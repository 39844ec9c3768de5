/*
 * Registration form with an SMS code step. Tapping the send-code button asks RegisteredHttp to
 * send a code to the entered phone. On success the returned string is kept in checkCode, and a
 * 60-second countdown on the handler keeps the button disabled. Submit passes the five field texts
 * and checkCode to RegisteredHttp.registered. onDestroy stops the countdown and cancels SMS
 * requests.
 */
package com.brivolix.lhjs.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.http.RegisteredHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_confirmPwd)
    EditText etConfirmPwd;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_send_code)
    Button btnSendCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Seconds left; updateBtn resets it to 60 and each handler tick takes one off.
     */
    private int codeTime;//验证码获取的时长
    /**
     * The string that sendCode's success callback delivered; null until a send succeeds.
     */
    private String checkCode;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each 1002 message shows codeTime and then decrements it. Starting from 60, the ticks
            // show 60S down to 1S. On the tick that shows 0S the value drops to -1, so that same
            // tick restores the button text and enables it, about 60 seconds after the first tick.
            if (msg.what == 1002) {
                btnSendCode.setText(codeTime + "S");
                codeTime--;
                if (codeTime >= 0) {
                    //倒计时中，暂不可重新获取
                    btnSendCode.setSelected(false);
                    handler.sendEmptyMessageDelayed(1002, 1000);
                    btnSendCode.setEnabled(false);
                } else {
                    //验证码获取无效，需要进行重新获取的操作
                    btnSendCode.setSelected(true);
                    btnSendCode.setText(R.string.send_phonecode);
                    btnSendCode.setEnabled(true);
                }
            }
        }
    };

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.tv_registered);
        // Selected marks the button as ready to request a code; the countdown clears it and sets
        // it again when time runs out.
        btnSendCode.setSelected(true);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnSendCode, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnSubmit, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_send_code:
                sendCode();
                break;
            case R.id.btn_submit:
                RegisteredHttp.getInstance().registered(this,
                        etPhone.getText().toString(),
                        etName.getText().toString(),
                        etPwd.getText().toString(),
                        etConfirmPwd.getText().toString(),
                        etCode.getText().toString(),checkCode);
                break;
        }
    }

    /**
     * 更新倒计时的操作
     */
    private void updateBtn() {
        codeTime = 60;
        // Removing queued ticks first means a second successful send restarts the countdown
        // instead of running two chains that both decrement codeTime.
        handler.removeMessages(1002);
        handler.sendEmptyMessage(1002);
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        RegisteredHttp.getInstance().sendCode(this, etPhone.getText().toString(), new RegisteredHttp.OnSendCodeLinstener() {
            @Override
            public void success(String json) {
                checkCode = json;
                updateBtn();
            }
        },"1");
    }

    @Override
    protected void onDestroy() {
        // Dropping queued ticks before destruction keeps a pending tick from touching the button
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        OkGo.getInstance().cancelTag(UrlUtil.getSendSMS());
    }
}
