/*
 * Recovers a password in two steps: send an SMS code to the entered phone, then check the typed
 * code before moving on to SetPwdActivity. The code and the phone it was sent to are kept from the
 * send callback, and checkCode compares both against the inputs. A Handler runs a countdown on the
 * send button that blocks resending until it reaches zero. onDestroy stops the countdown and
 * cancels any pending SMS request.
 */
package com.brivolix.lhjs.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.http.FindPwdHttp;
import com.brivolix.lhjs.http.RegisteredHttp;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.view.ViewUtil;

public class FindPwdActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_send_code)
    Button btnSendCode;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Code returned by the send request, or null until a send succeeds.
     */
    private String checkCode;
    /**
     * Phone number the stored code was sent to.
     */
    private String codePhone;
    /**
     * Seconds left on the resend countdown; 0 at first, -1 once a countdown has finished.
     */
    private int codeTime;

    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_findpwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.tv_find_pwd);
        // Selected marks the button as ready to send; the countdown clears this while it runs and
        // sets it again when it ends.
        btnSendCode.setSelected(true);
        ViewUtil.addRippleToView(layBack, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnSendCode, 5, R.color.colorGrayLight);
        ViewUtil.addRippleToView(btnNext, 5, R.color.colorGrayLight);
    }

    @Override
    protected void onListener() {
        layBack.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_code:
                sendCode();
                break;
            case R.id.btn_next:
                checkCode();
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void checkCode() {
        if (TextUtils.isEmpty(etCode.getText().toString()) || etCode.getText().toString().equals("")) {
            ToastUtil.showWarningToast(this, "请输入验证码");
        } else {
            // Both the code and the phone must match what the send step recorded. If the phone is
            // edited after sending, or no send has succeeded (checkCode is null), this shows the
            // wrong-code warning.
            if (!etCode.getText().toString().equals(checkCode) || !etPhone.getText().toString().equals(codePhone)) {
                ToastUtil.showWarningToast(this, "验证码错误");
            } else {
                Intent intent = new Intent(FindPwdActivity.this, SetPwdActivity.class);
                // Hands the verified phone to SetPwdActivity as its "account" extra.
                intent.putExtra("account", etPhone.getText().toString());
                startActivity(intent);
            }
        }
    }

    /**
     * 开始60秒倒计时
     */
    private void updateBtn() {
        codeTime = 60;
        // Removes any tick still queued so only one countdown chain runs after a restart.
        handler.removeMessages(1002);
        handler.sendEmptyMessage(1002);
    }

    /**
     * Each 1002 message shows the current value, then counts down. From 60 the button shows 60S,
     * 59S and so on down to 0S, then codeTime becomes -1 and the button returns to its send label.
     * That is 61 ticks, one second apart.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1002) {
                btnSendCode.setText(codeTime + "S");
                codeTime--;
                if (codeTime >= 0) {
                    btnSendCode.setSelected(false);
                    handler.sendEmptyMessageDelayed(1002, 1000);
                } else {
                    btnSendCode.setSelected(true);
                    btnSendCode.setText(R.string.send_phonecode);
                }
            }
        }
    };
    private void sendCode() {
        // Blocks a resend while the countdown is above 0; the values 0 and -1 both let a new
        // request through.
        if (codeTime > 0) {
            return;
        }
        // Captured before the request so that success records the number the code was actually
        // sent to, even if the field changes meanwhile.
        final String phone = etPhone.getText().toString();
        FindPwdHttp.getInstance().sendCode(this, phone, new RegisteredHttp.OnSendCodeLinstener() {
            @Override
            public void success(String code) {
                checkCode = code;
                codePhone = phone;
                updateBtn();
            }
        }, "5");
    }

    @Override
    protected void onDestroy() {
        // Removes queued ticks first, so no countdown message updates the button after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        OkGo.getInstance().cancelTag(UrlUtil.getSendSMS());
    }
}
