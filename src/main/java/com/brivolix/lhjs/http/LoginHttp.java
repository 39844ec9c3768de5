/*
 * Logs in with phone and password, either from the login screen (login) or silently from saved
 * credentials (loginOnBack). Both send the same GET parameters: the account, the password hashed
 * by SecretUtil.parseStrToMd5U16, fixed type and logType codes, the Android id, the stored access
 * keys, a ROM label and a push client id. On result 1 both fill UserUtil with the returned id, the
 * whole bean and three scores, then save phone and the entered password for the next silent login.
 * login also sends the LOGIN_RESULT and "NURSERANK" broadcasts and finishes the activity, while
 * loginOnBack passes the bean to a listener.
 */
package com.brivolix.lhjs.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.brivolix.lhjs.R;
import com.brivolix.lhjs.bean.LoginBean;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.SecretUtil;
import com.brivolix.lhjs.utils.SharedPreferencesUtil;
import com.brivolix.lhjs.utils.app.AndtoidRomUtil;
import com.brivolix.lhjs.utils.app.AppHelper;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.LogUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;

/**
 * 登录接口
 */

public class LoginHttp {

    /**
     * Created by the first getInstance call and shared after that.
     */
    public static LoginHttp loginHttp;

    public static LoginHttp getInstance() {
        if (loginHttp == null) {
            loginHttp = new LoginHttp();
        }
        return loginHttp;
    }

    public void login(final Activity activity, final Context context, final String phone, final String pwd) {
        // The length test alone decides this, because an empty string also fails it. For example,
        // a 10-character "1380013800" is rejected with error_phone. A null phone would throw at
        // equals.
        if (phone.equals("") || TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showWarningToast(context, R.string.error_phone);
            return;
        }
        // The result of ToastUtil.isNull is not used, so an empty pwd goes on to the length check
        // below. That check rejects it, since 0 < 6.
        ToastUtil.isNull(pwd, R.string.error_confirmpwd, context);
        // For example, "12345" (5 characters) is rejected and "123456" passes.
        if (pwd.length() < 6) {
            ToastUtil.showWarningToast(context, "请输入6位以上密码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("password", SecretUtil.parseStrToMd5U16(pwd));
        params.put("type", "2");
        params.put("logType", "1");
        params.put("androidId", AppHelper.getAndroidId(context));
        params.put("accessKeyId", UserUtil.accessKeyId);
        params.put("accessKeySecret", UserUtil.accessKeySecret);
        // This is the same ROM selection as in LogOutHttp. Only MIUI sends the MiPushClient
        // registration id.
        if (AndtoidRomUtil.isMIUI()) {
            params.put("systems", "MIUI");
            params.put("clientId", MiPushClient.getRegId(context));
        } else if (AndtoidRomUtil.isEMUI()) {
            params.put("systems", "EMUI");
            params.put("clientId", PushManager.getInstance().getClientid(context));
        } else {
            params.put("systems", "OTHER");
            params.put("clientId", PushManager.getInstance().getClientid(context));
        }
        // This logs the PushManager id on every ROM, including MIUI, where a different id is the
        // one sent.
        LogUtil.i(">>>>>cid:" + PushManager.getInstance().getClientid(context));
        OkGoUtil.doGet(context, true, "正在登录...", UrlUtil.getLogin(), params, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                LoginBean loginBean = new Gson().fromJson(responseInfo, LoginBean.class);
                // On failure the warning is shown, no state changes and the activity stays open.
                if (loginBean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, loginBean.getMsg());
                } else {
                    // CONFID becomes the id that the other request classes send as suffererId or
                    // id.
                    UserUtil.CONFID = loginBean.getData().getId();
                    UserUtil.userInfo = loginBean;
                    UserUtil.score = loginBean.getData().getScore();
                    UserUtil.incomeScore = loginBean.getData().getIncomeScore();
                    UserUtil.spendScore = loginBean.getData().getSpendScore();
                    // Receivers of these two broadcasts are told that a login has completed.
                    Intent loginIntent = new Intent();
                    loginIntent.setAction(Contants.LOGIN_RESULT);
                    context.sendBroadcast(loginIntent);
                    Intent intent = new Intent("NURSERANK");
                    context.sendBroadcast(intent);
                    // These values are what loginOnBack reads back later.
                    SharedPreferencesUtil.saveData(context, "phone", phone);
                    SharedPreferencesUtil.saveData(context, "pwd", pwd);
                    ToastUtil.showToast(context, R.string.login_success);
                    // The login screen closes only after a successful login.
                    activity.finish();
                }
            }
        });

    }

    /**
     * Receives the LoginBean after a successful silent login.
     */
    public interface OnLoginLinstener {
        void Login(LoginBean bean);
    }

    /**
     * Replays the saved credentials without the phone or length checks, because both values were
     * stored only after an earlier successful login. It does nothing when either value is empty,
     * which is the state LogOutHttp.clearUser leaves behind.
     */
    public void loginOnBack(final Context context, final OnLoginLinstener linstener) {
        final String phone = SharedPreferencesUtil.getData(context, "phone", "").toString();
        final String pwd = SharedPreferencesUtil.getData(context, "pwd", "").toString();
        if (phone.equals("") || pwd.equals("")) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("password", SecretUtil.parseStrToMd5U16(pwd));
        params.put("type", "2");
        params.put("logType", "1");
        params.put("androidId", AppHelper.getAndroidId(context));
        params.put("accessKeyId", UserUtil.accessKeyId);
        params.put("accessKeySecret", UserUtil.accessKeySecret);
        if (AndtoidRomUtil.isMIUI()) {
            params.put("systems", "MIUI");
            params.put("clientId", MiPushClient.getRegId(context));
        } else if (AndtoidRomUtil.isEMUI()) {
            params.put("systems", "EMUI");
            params.put("clientId", PushManager.getInstance().getClientid(context));
        } else {
            params.put("systems", "OTHER");
            params.put("clientId", PushManager.getInstance().getClientid(context));
        }
        // This still shows the "正在登录..." progress dialog, even though the login is silent.
        OkGoUtil.doGet(context, true, "正在登录...", UrlUtil.getLogin(), params, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                LoginBean loginBean = new Gson().fromJson(responseInfo, LoginBean.class);
                // On failure the listener is not called.
                if (loginBean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, loginBean.getMsg());
                } else {
                    UserUtil.CONFID = loginBean.getData().getId();
                    UserUtil.userInfo = loginBean;
                    UserUtil.score = loginBean.getData().getScore();
                    UserUtil.incomeScore = loginBean.getData().getIncomeScore();
                    UserUtil.spendScore = loginBean.getData().getSpendScore();
                    SharedPreferencesUtil.saveData(context, "phone", phone);
                    SharedPreferencesUtil.saveData(context, "pwd", pwd);
                    // Unlike login, this path sends no broadcasts and finishes nothing; the
                    // listener handles what follows.
                    linstener.Login(loginBean);
                }
            }
        });
    }
}
