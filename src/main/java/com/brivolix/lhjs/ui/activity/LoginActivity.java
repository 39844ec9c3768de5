package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lzy.okgo.OkGo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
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
import com.brivolix.lhjs.wxapi.WXEntryActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 登录: phone number and SMS code, or QQ / WeChat. A QQ or WeChat account with no phone bound
 * goes on to LoginBindActivity. After the login the user is routed by the "className" extra of
 * the caller, the same way LoginBindActivity and LoginAttentionActivity do.
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.tv_qq)
    TextView tvQq;

    /**
     * Seconds left on the SMS countdown, as in LoginBindActivity.
     */
    private int codeTime;
    /**
     * Caller tag from the "className" extra; null when the extra is missing or empty.
     */
    private String className;
    private IWXAPI api;
    private Tencent tencent;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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

    /**
     * QQ登录回调: the answer carries the QQ openid.
     */
    IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                String openId = ((JSONObject) response).getString("openid");
                thirdLogin("2", openId);
            } catch (Exception e) {
                ToastUtil.showWarningToast(LoginActivity.this, "QQ登录失败");
            }
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showWarningToast(LoginActivity.this, "QQ登录失败");
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setDefaultStyle("登录");
        tvGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, Contans.WX_APPID, true);
        api.registerApp(Contans.WX_APPID);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // 微信登录回调: WXEntryActivity hands the authorisation code here.
        WXEntryActivity.setOnWXLoginLinstener(new WXEntryActivity.OnWXLoginLinstener() {
            @Override
            public void wxResult(int errCode, String code, String msg) {
                if (errCode == 0) {
                    thirdLogin("3", code);
                } else {
                    ToastUtil.showWarningToast(LoginActivity.this, msg);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only a non-empty extra overrides className, so an empty string counts as no extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("className"))) {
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
                String code = etCode.getText().toString().trim();
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtil.showWarningToast(LoginActivity.this, "请输入手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(LoginActivity.this, "验证码不能为空");
                } else {
                    login(phone, code, null, null);
                }
                break;
            case R.id.tv_wechat:
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showWarningToast(LoginActivity.this, "您还未安装微信客户端");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "lhjs_login";
                    api.sendReq(req);
                }
                break;
            case R.id.tv_qq:
                tencent.login(this, "all", qqListener);
                break;
        }
    }

    /**
     * QQ ("2") or WeChat ("3"): logs in with that id; an id with no phone bound gets the server's
     * message and goes on to LoginBindActivity, which binds a phone and logs in.
     */
    private void thirdLogin(final String state, final String openId) {
        HashMap<String, String> map = new HashMap<>();
        if (state.equals("2")) {
            map.put("qqNo", openId);
        } else {
            map.put("wechatNo", openId);
        }
        map.put("type", "0");
        map.put("logType", "1");
        map.put("deviceId", Util.getUUID());
        map.put("androidId", AppHelper.getAndroidId(this));
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        OkGo.<BaseBean<LoginBean>>get(UrlUtil.getLogin())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<LoginBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBaseBean, Call call, Response response) {
                        Config.uId = loginBaseBean.getData().getConsumer().getId();
                        Config.user0 = loginBaseBean.getData();
                        handelGetLoginToken();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Intent intent = new Intent(LoginActivity.this, LoginBindActivity.class);
                        intent.putExtra("state", state);
                        intent.putExtra("openId", openId);
                        intent.putExtra("className", className);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * The phone login, with the same parameters as LoginBindActivity.login.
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
        map.put("accessKeyId", Contans.accessKeyId);
        map.put("accessKeySecret", Contans.accessKeySecret);
        OkGo.<BaseBean<LoginBean>>get(UrlUtil.getLogin())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<LoginBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBaseBean, Call call, Response response) {
                        // uId must be set before handelGetLoginToken runs, because that method
                        // puts it in the request body.
                        Config.uId = loginBaseBean.getData().getConsumer().getId();
                        Config.user0 = loginBaseBean.getData();
                        handelGetLoginToken();
                    }
                });
    }

    /**
     * Fetches the login token, saves the login and routes by className, as LoginBindActivity does.
     */
    public void handelGetLoginToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", Config.uId + "");
        JSONObject js = new JSONObject(map);
        OkGo.<BaseBean<LoginTokenBean>>post(UrlUtil.handelGetLoginToken())
                .upJson(js)
                .tag(this)
                .execute(new HttpCallBack<BaseBean<LoginTokenBean>>(LoginActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean<LoginTokenBean> bean, Call call, Response response) {
                        if (bean.getData() != null) {
                            handelLoginNim();
                            Config.loginToken = bean.getData().getLoginToken();
                            SharedPreferencesUtil.saveData(LoginActivity.this, "loginToken", "" + bean.getData().getLoginToken());
                            SharedPreferencesUtil.saveData(LoginActivity.this, "uId", Config.user0.getConsumer().getId());
                            SharedPreferencesUtil.saveData(LoginActivity.this, "account", Config.user0.getConsumer().getAccount());
                            if (TextUtils.isEmpty(Config.user0.getConsumer().getName())) {
                                // With no name set, the account is masked for display: 13812345678
                                // shows as 138****678.
                                Config.user0.getConsumer().setName(Config.user0.getConsumer().getAccount().replace(Config.user0.getConsumer().getAccount().substring(3, 8), "****"));
                            }
                            Config.upXgToken = 0;
                            SharedPreferencesUtil.saveData(LoginActivity.this, Contans.UP_XGTOKEN_NUM, "0");
                            MobclickAgent.onProfileSignIn(Config.uId + "");
                            EventBus.getDefault().post(new ShoppingFragmentEvent());
                            EventBus.getDefault().post(new RecoveryRefreshEvent());
                            if (Config.XgToken != null) {
                                handelUpXgToken(Config.XgToken);
                            }
                            // Users without disease data go to LoginAttentionActivity first, with
                            // className passed on unchanged.
                            if (Config.user0.getDisease() == null) {
                                LoginAttentionAddFragment.setList();
                                Intent intent = new Intent(LoginActivity.this, LoginAttentionActivity.class);
                                intent.putExtra("className", className);
                                startActivity(intent);
                                finish();
                            } else {
                                if (!TextUtils.isEmpty(className)) {
                                    if (className.equals("GuideName")) {
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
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
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        finish();
                                    }
                                } else {
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                }
                            }
                        }
                    }
                });
    }

    //获取短信验证码
    private void sendCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.length() != 11) {
            ToastUtil.showWarningToast(LoginActivity.this, "请输入手机号码");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", etPhone.getText().toString());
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
                            ToastUtil.showToast(LoginActivity.this, "发送成功");
                            codeTime = 60;
                            handler.sendEmptyMessage(1002);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1002);
    }
}
