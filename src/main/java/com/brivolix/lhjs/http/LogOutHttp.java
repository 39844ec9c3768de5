/*
 * Sends a logout request for the signed-in account and, only when the server answers with result
 * 1, wipes the session held in UserUtil, blanks the saved phone and password, sends three logout
 * broadcasts and closes the dialog it was given. logOut builds the form parameters, picking the
 * push client id source by ROM, and posts them through OkGoUtil with a progress message. clearUser
 * runs only from that success callback. getInstance creates one shared instance on its first call.
 */
package com.brivolix.lhjs.http;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.brivolix.lhjs.bean.BaseBean;
import com.brivolix.lhjs.utils.Contants;
import com.brivolix.lhjs.utils.SharedPreferencesUtil;
import com.brivolix.lhjs.utils.app.AndtoidRomUtil;
import com.brivolix.lhjs.utils.http.OkGoUtil;
import com.brivolix.lhjs.utils.http.UrlUtil;
import com.brivolix.lhjs.utils.log.ToastUtil;
import com.brivolix.lhjs.utils.user.UserUtil;

import java.util.HashMap;

/**
 * 注销登录接口
 */

public class LogOutHttp {
    /**
     * Set on the first getInstance call and reused after that.
     */
    public static LogOutHttp logOutHttp = null;

    public static LogOutHttp getInstance() {
        if (logOutHttp == null) {
            logOutHttp = new LogOutHttp();
        }
        return logOutHttp;
    }

    public void logOut(final Context context, final Dialog dialog) {
        HashMap<String, String> params = new HashMap<>();
        // Reads the account from UserUtil.userInfo, so a user must be logged in; if userInfo is
        // null this line throws a NullPointerException.
        params.put("account", UserUtil.userInfo.getData().getAccount());
        params.put("type", "4");
        // MIUI takes its client id from MiPushClient. EMUI and every other ROM use the PushManager
        // id and differ only in the "systems" label.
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
        params.put("conid", UserUtil.CONFID + "");
        OkGoUtil.doPost(context, true, "正在注销...", UrlUtil.getLogOut(), params, new OkGoUtil.MyRequestCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                BaseBean baseBean = new Gson().fromJson(responseInfo, BaseBean.class);
                // Any result other than 1 counts as failure: the server message is shown, and the
                // session and dialog are left as they were.
                if (baseBean.getResult() != 1) {
                    ToastUtil.showWarningToast(context, baseBean.getMsg());
                } else {
                    ToastUtil.showToast(context, "注销成功");
                    clearUser(context, dialog);
                }
            }
        });
    }

    private void clearUser(Context context, Dialog dialog) {
        //清除用户信息
        UserUtil.userInfo = null;
        // -1 is the no-user value; other request classes would now send "-1" as the user id.
        UserUtil.CONFID = -1;
        //清除本地保存的账号密码
        SharedPreferencesUtil.saveData(context, "phone", "");
        SharedPreferencesUtil.saveData(context, "pwd", "");
        context.sendBroadcast(new Intent(Contants.MAIN_LOGOUT));
        context.sendBroadcast(new Intent(Contants.MYINFO_LOGOUT));
        context.sendBroadcast(new Intent("logout"));
        // The dialog must be non-null, since it is dismissed without a check.
        dialog.dismiss();
    }
}
