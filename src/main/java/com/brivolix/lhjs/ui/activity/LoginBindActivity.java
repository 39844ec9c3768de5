/*
 * Binds a phone number to an account known by an openId and then completes login. The user
 * requests an SMS code, which starts a 60-second countdown on the code button driven by the
 * handler, then submits phone, code and the intent's openId. login sends these and, on success,
 * stores the user in Config and calls handelGetLoginToken. That second request saves the token and
 * account to SharedPreferences, posts refresh events and routes to the attention screen or to a
 * target chosen by the className extra. Config.uId and Config.user carry data between the two
 * requests, so the token request must follow a successful login.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.base.BaseActivity;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.model.entity.LoginTokenBean;
import com.brivolix.lhjs.model.entity.ShoppingActivityEvent;
import com.brivolix.lhjs.model.entity.ShoppingFragmentEvent;
import com.brivolix.lhjs.model.event.AttentionDoctorEvent;
import com.brivolix.lhjs.model.event.CommunityInfoRefreshEvent;
import com.brivolix.lhjs.model.event.CommunityPushEvent;
import com.brivolix.lhjs.model.event.CommunitySendRefreshEvent;
import com.brivolix.lhjs.model.event.ExpertsDoctorInfoEvent;
import com.brivolix.lhjs.model.event.RecoveryPlayEvent;
import com.brivolix.lhjs.model.event.RecoveryRefreshEvent;
import com.brivolix.lhjs.model.event.WebViewEvent;
import com.brivolix.lhjs.ui.fragment.LoginAttentionAddFragment;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.app.AppHelper;
import com.brivolix.lhjs.util.log.ToastUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginBindActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.iv_check)
    ImageView ivCheck;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Seconds left in the code countdown; updateBtn sets it to 60 and each handler message lowers
     * it by one.
     */
    private int codeTime;
    /**
     * Value of the className extra, or null when that extra is empty; after login it decides which
     * events are posted and which screen opens.
     */
    private String className;

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace from updateBtn: "60S" is shown, codeTime drops to 59 and the message repeats a
            // second later; at 1 it drops to 0 and repeats once more; then "0S" is set, codeTime
            // becomes -1 and the else branch restores the label and re-enables the button, so the
            // button stays locked for 60 seconds.
            if (msg.what == 1002) {
                tvGetCode.setText(codeTime + "S");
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public void initView() {
        setHeadBoolean(true);
        // The agreement box starts checked, so login is allowed unless the user unchecks it.
        ivCheck.setSelected(true);
        tvGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        // Both watchers only hide the soft keyboard, once the phone reaches 11 characters or the
        // code reaches 4.
        etPhone.addTextChangedListener(new EditChangedListener());
        etCode.addTextChangedListener(new CodeChangedListener());
    }

    @Override
    public void initData() {
        // The extra is kept only when non-empty; otherwise className stays null and the routing
        // after login opens MainActivity.
        if ( !TextUtils.isEmpty(getIntent().getStringExtra("className"))){
            className = getIntent().getStringExtra("className");
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode:
                sendCode();
                break;
            case R.id.tv_login:
                // Login is refused while the agreement image is unselected; tapping iv_check
                // toggles that state.
                if (!ivCheck.isSelected()) {
                    ToastUtil.showWarningToast(LoginBindActivity.this,"请同意云杉协议");
                    return;
                }
                String code = etCode.getText().toString().trim();
                String phone = etPhone.getText().toString();
                // Any phone that is not exactly 11 characters fails, an empty one included; the
                // code is trimmed but the phone is not, so spaces count toward the 11.
                if (phone.equals("") || TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtil.showWarningToast(LoginBindActivity.this,"请输入手机号码");
                }else if (TextUtils.isEmpty(code)){
                    ToastUtil.showToast(LoginBindActivity.this,"验证码不能为空");
                }else {
                    // state picks the account kind: "2" passes openId as the qq argument (sent as
                    // qqNo), "3" as weixin (sent as wechatNo); any other value sends no request.
                    String state = getIntent().getStringExtra("state");
                    String openId = getIntent().getStringExtra("openId");
                    if (state.equals("2")) {
                        login(phone,code, openId,null);
                    } else if (state.equals("3")) {
                        login(phone,code,null, openId);
                    }
                }
                break;
            case R.id.iv_check:
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(LoginBindActivity.this,HomeH5ArticleActivity.class);
                intent.putExtra("url","http://file.yunshan.example/iOS-lh-provision.html");
                intent.putExtra("title","协议条款");
                intent.putExtra("type","网页");
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds the GET parameters: code, account, wechatNo and qqNo are added only when non-empty,
     * the rest always, with type "0", logType "1" and the device and Android ids. The request is
     * tagged with this activity.
     */
    public void login(String phone, String code, String qq, String weixin) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("account", phone);
        }
        if (!TextUtils.isEmpty(weixin)) {
            map.put("wechatNo", weixin);
        }
        if (!TextUtils.isEmpty(qq)) {
            map.put("qqNo", qq);
        }
        map.put("type", "0");
        map.put("logType", "1");
        map.put("deviceId", Util.getUUID());
        map.put("androidId", AppHelper.getAndroidId(this));
        map.put("accessKeyId",Contans.accessKeyId);
        map.put("accessKeySecret",Contans.accessKeySecret);
        OkGo.<BaseBean<LoginBean>>get(UrlUtil.getLogin())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<LoginBean>>(this,true) {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBaseBean, Call call, Response response) {
                        // Config.uId and Config.user must be set before handelGetLoginToken runs,
                        // because it reads uId for its request and user for the values it saves.
                        Config.uId = loginBaseBean.getData().getConsumer().getId();
                        Config.user = loginBaseBean.getData();
                        handelGetLoginToken();
                    }
                });
    }
    /**
     * Posts {"userId": uId} as JSON, with Config.uId turned into a string by concatenation. The
     * whole success path is skipped when the response data is null.
     */
    public void handelGetLoginToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<LoginTokenBean>>post(UrlUtil.handelGetLoginToken())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<LoginTokenBean>>(LoginBindActivity.this,false) {
                    @Override
                    public void onSuccess(BaseBean<LoginTokenBean> bean, Call call, Response response) {
                        if (bean.getData() != null){
                            handelLoginNim();
                            Config.loginToken = bean.getData().getLoginToken();
                            // The token, user id and account are saved under the keys loginToken,
                            // uId and account.
                            SharedPreferencesUtil.saveData(LoginBindActivity.this, "loginToken", "" + bean.getData().getLoginToken());
                            SharedPreferencesUtil.saveData(LoginBindActivity.this, "uId", Config.user.getConsumer().getId());
                            SharedPreferencesUtil.saveData(LoginBindActivity.this, "account", Config.user.getConsumer().getAccount());
                            // A missing name is replaced by the masked account: for 13812345678,
                            // substring(3,8) is 12345 and the name becomes 138****678.
                            if (TextUtils.isEmpty(Config.user.getConsumer().getName())){
                                Config.user.getConsumer().setName(Config.user.getConsumer().getAccount().replace(Config.user.getConsumer().getAccount().substring(3,8),"****"));
                            }
                            // The XgToken upload counter is reset to 0 in both Config and
                            // preferences before any known XgToken is uploaded below.
                            Config.upXgToken = 0;
                            SharedPreferencesUtil.saveData(LoginBindActivity.this, Contans.UP_XGTOKEN_NUM, "0");
                            MobclickAgent.onProfileSignIn(Config.uId + "");
                            EventBus.getDefault().post(new ShoppingFragmentEvent());
                            EventBus.getDefault().post(new RecoveryRefreshEvent());
                            if (Config.XgToken != null){
                                handelUpXgToken(Config.XgToken);
                            }
                            // A user with no disease data goes to LoginAttentionActivity, which
                            // receives className so the routing can continue there;
                            // LoginAttentionAddFragment.setList is called first.
                            if (Config.user.getDisease() == null) {
                                LoginAttentionAddFragment.setList();
                                Intent intent = new Intent(LoginBindActivity.this, LoginAttentionActivity.class);
                                intent.putExtra("className",className);
                                startActivity(intent);
                                finish();
                            }else {
                                // Each known className posts its own events and finishes, and
                                // GuideName also opens MainActivity; an unknown name posts
                                // RecoveryRefreshEvent and opens MainActivity, which is also what
                                // happens when className is empty.
                                if (!TextUtils.isEmpty(className)) {
                                    if (className.equals("GuideName")) {
                                        startActivity(new Intent(LoginBindActivity.this, MainActivity.class));
                                        finish();
                                    } else if (className.equals("CommunityInfoName")) {
                                        EventBus.getDefault().post(new CommunityPushEvent());
                                        EventBus.getDefault().post(new CommunityInfoRefreshEvent());
                                        finish();
                                    } else if (className.equals("CommunityDepartName")) {
                                        EventBus.getDefault().post(new CommunityPushEvent());
                                        finish();
                                    } else if (className.equals("CommunitySendName")) {
                                        EventBus.getDefault().post(new CommunityPushEvent());
                                        EventBus.getDefault().post(new CommunitySendRefreshEvent());
                                        finish();
                                    } else if (className.equals("messageName")) {
                                        finish();
                                    } else if (className.equals("webViewName")) {
                                        EventBus.getDefault().post(new WebViewEvent());
                                        finish();
                                    } else if (className.equals("RecoveryPlayName")) {
                                        EventBus.getDefault().post(new RecoveryPlayEvent());
                                        finish();
                                    } else if (className.equals("ExpertsDoctorInfoName")) {
                                        EventBus.getDefault().post(new ExpertsDoctorInfoEvent());
                                        EventBus.getDefault().post(new AttentionDoctorEvent());
                                        finish();
                                    } else if (className.equals("MineName")) {
                                        finish();
                                    } else if (className.equals("ShoppingFragmentName")) {
                                        finish();
                                    } else if (className.equals("ShoppingActivityName")) {
                                        EventBus.getDefault().post(new ShoppingActivityEvent());
                                        finish();
                                    } else {
                                        EventBus.getDefault().post(new RecoveryRefreshEvent());
                                        startActivity(new Intent(LoginBindActivity.this, MainActivity.class));
                                        finish();
                                    }
                                }else {
                                    startActivity(new Intent(LoginBindActivity.this, MainActivity.class));
                                    finish();
                                }
                            }
                        }
                    }
                });
    }
    class CodeChangedListener implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Hides the soft keyboard once the code reaches 4 characters; the other two callbacks do
         * nothing.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 4){
                InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
    class EditChangedListener implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Hides the soft keyboard once the phone reaches 11 characters, the same length the
            // send and login checks require.
            if (s.length() == 11){
                InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
    //获取短信验证码
    private void sendCode() {
        // Applies the same 11-character rule as login. The countdown starts only in onSuccess, so
        // a failed send leaves the button usable.
        if (etPhone.getText().toString().equals("") || TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.length() !=11) {
            ToastUtil.showWarningToast(LoginBindActivity.this,"请输入手机号码");
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone",etPhone.getText().toString());
            map.put("purpose", "1");
            map.put("deviceId",Util.getUUID());
            map.put("accessKeyId",Contans.accessKeyId);
            map.put("accessKeySecret",Contans.accessKeySecret);
            OkGo.<BaseBean<Void>>get(UrlUtil.getSendSMS())
                    .params(map)
                    .tag(this)
                    .execute(new HttpCallBack<BaseBean<Void>>(this,true,"正在发送") {
                        @Override
                        public void onSuccess(BaseBean<Void> voidBaseBean, Call call, Response response) {
                            ToastUtil.showToast(LoginBindActivity.this, "发送成功");
                            updateBtn();
                        }
                    });
        }
    }
    private void updateBtn() {
        // Starts the countdown at 60 with an immediate message; the handler then reschedules
        // itself once a second.
        codeTime = 60;
        handler.sendEmptyMessage(1002);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown messages so the handler stops changing the views once the
        // activity is destroyed.
        handler.removeMessages(1002);
        handler = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through LoginBindActivity$$ViewBinder; they are null until this
        // call.
        ButterKnife.bind(this);
    }
}
