/*
 * Adds QQ and WeChat sign-in to the phone login it inherits. Each third-party path ends in
 * thirdLogin with a kind code and an id: QQ's openid comes from qqListener, and WeChat's
 * authorisation code comes from WXEntryActivity's static listener. A known id goes on to the
 * parent's token step; an unknown one is handed to LoginBindActivity together with the kind, the
 * id and the caller's className.
 */
package com.brivolix.lhjs.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lzy.okgo.OkGo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.callback.http.HttpCallBack;
import com.brivolix.lhjs.callback.http.UrlUtil;
import com.brivolix.lhjs.model.base.BaseBean;
import com.brivolix.lhjs.model.entity.LoginBean;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.Contans;
import com.brivolix.lhjs.util.Util;
import com.brivolix.lhjs.util.app.AppHelper;
import com.brivolix.lhjs.util.log.ToastUtil;
import com.brivolix.lhjs.wxapi.WXEntryActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 登录: phone number and SMS code, or QQ / WeChat. The SMS code, the login, the saved session and
 * the route by the caller's "className" extra are LoginBindActivity's; a QQ or WeChat account with
 * no phone bound goes on to LoginBindActivity itself.
 */
public class LoginActivity extends LoginBindActivity {
    @Bind(R.id.tv_wechat)
    TextView tvWechat;
    @Bind(R.id.tv_qq)
    TextView tvQq;

    private IWXAPI api;
    private Tencent tencent;

    /**
     * QQ登录回调: the answer carries the QQ openid.
     */
    IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                // A failed cast or a missing key throws, and ends in the same failure toast as
                // onError.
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

        // Cancelling the QQ screen does nothing, not even a toast.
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
        // The parent's setup runs first; this method only adds the QQ and WeChat parts.
        super.initView();
        tvWechat.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, Contans.WX_APPID, true);
        // The app is registered with WeChat under its app id before any sendReq is made.
        api.registerApp(Contans.WX_APPID);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // 微信登录回调: WXEntryActivity hands the authorisation code here.
        WXEntryActivity.setOnWXLoginLinstener(new WXEntryActivity.OnWXLoginLinstener() {
            @Override
            public void wxResult(int errCode, String code, String msg) {
                // errCode 0 is WeChat's success code; the authorisation code, not an openid, is
                // what gets sent as wechatNo.
                if (errCode == 0) {
                    thirdLogin("3", code);
                } else {
                    ToastUtil.showWarningToast(LoginActivity.this, msg);
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // This case replaces the parent's handling of the login button; every other id reaches
            // the default branch and goes to the parent.
            case R.id.tv_login:
                // LoginBindActivity's checks, then the phone login with no QQ or WeChat id
                String code = etCode.getText().toString().trim();
                String phone = etPhone.getText().toString();
                // Checks run in order: agreement box, then phone, then code, and only the first
                // failure is shown. The phone check looks only at length, so "1380013800" with ten
                // digits is refused and any eleven characters pass.
                if (!ivCheck.isSelected()) {
                    ToastUtil.showWarningToast(LoginActivity.this, "请同意云杉协议");
                } else if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtil.showWarningToast(LoginActivity.this, "请输入手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(LoginActivity.this, "验证码不能为空");
                } else {
                    login(phone, code, null, null);
                }
                break;
            case R.id.tv_wechat:
                // Without the WeChat app installed the request is not sent, and a toast explains
                // why.
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showWarningToast(LoginActivity.this, "您还未安装微信客户端");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for profile access; WeChat echoes state back with its
                    // answer.
                    req.scope = "snsapi_userinfo";
                    req.state = "lhjs_login";
                    api.sendReq(req);
                }
                break;
            case R.id.tv_qq:
                // QQ's answer comes back through onActivityResult, which hands it to qqListener.
                tencent.login(this, "all", qqListener);
                break;
            default:
                super.onViewClick(v);
        }
    }

    /**
     * QQ ("2") or WeChat ("3"): logs in with that id; an id with no phone bound gets the server's
     * message and goes on to LoginBindActivity, which binds a phone and logs in.
     */
    private void thirdLogin(final String state, final String openId) {
        HashMap<String, String> map = new HashMap<>();
        // Any kind other than "2" is treated as WeChat.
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
        // Sends a GET with the map as query parameters, tagged with this activity.
        OkGo.<BaseBean<LoginBean>>get(UrlUtil.getLogin())
                .tag(this)
                .params(map)
                .execute(new HttpCallBack<BaseBean<LoginBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseBean<LoginBean> loginBaseBean, Call call, Response response) {
                        // The global uId and user are set before handelGetLoginToken runs, so that
                        // step runs with this login in place.
                        Config.uId = loginBaseBean.getData().getConsumer().getId();
                        Config.user = loginBaseBean.getData();
                        handelGetLoginToken();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The parent's error handling runs first in every case.
                        super.onError(call, response, e);
                        // No response or a non-2xx status stops here; only an HTTP success that
                        // HttpCallBack still reports as an error leads on to the bind screen.
                        if (response == null || !response.isSuccessful()) {
                            return;
                        }
                        Intent intent = new Intent(LoginActivity.this, LoginBindActivity.class);
                        intent.putExtra("state", state);
                        intent.putExtra("openId", openId);
                        // Passing className on lets the bind screen route the same way this screen
                        // would have.
                        intent.putExtra("className", getIntent().getStringExtra("className"));
                        startActivity(intent);
                        // Finished so that Back from the bind screen skips this screen.
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ's login screen reports through activity results; this forwards them so that
        // qqListener's callbacks run.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }
}
