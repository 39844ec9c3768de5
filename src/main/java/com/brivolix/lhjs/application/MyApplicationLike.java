package com.brivolix.lhjs.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brivolix.lhjs.nim.NIMCache;
import com.brivolix.lhjs.nim.config.preference.Preferences;
import com.brivolix.lhjs.nim.session.SessionHelper;
import com.brivolix.lhjs.tinker.TinkerManager;
import com.brivolix.lhjs.util.Config;
import com.brivolix.lhjs.util.SharedPreferencesUtil;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * 应用: MyApplication (Tinker's TinkerApplication) creates this and hands it every application
 * callback. It installs Tinker and does the start-up work: OkGo, the saved login, NIM.
 */
public class MyApplicationLike extends DefaultApplicationLike {
    private static Context context;

    public MyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                             long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * 全局Context: the Application.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        TinkerManager.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplication();
        //网络请求
        OkGo.init(getApplication());
        //恢复登录状态
        restoreLogin();
        //云信
        NIMClient.init(context, getLoginInfo());
        NimUIKit.init(context);
        NIMCache.setNotificationConfig(new StatusBarNotificationConfig());
        SessionHelper.init();
    }

    /**
     * The login that LoginBindActivity saved (loginToken, uId) and BaseActivity.clearUser clears
     * (loginToken "") is taken back into Config. The user's details come from the server again.
     */
    private void restoreLogin() {
        String loginToken = SharedPreferencesUtil.getData(context, "loginToken", "") + "";
        if (!TextUtils.isEmpty(loginToken)) {
            Config.loginToken = Long.parseLong(loginToken);
            Config.uId = (Integer) SharedPreferencesUtil.getData(context, "uId", 0);
        }
    }

    /**
     * 云信自动登录: the account and token of the last IM login, while the app's login is kept.
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (Config.uId != 0 && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NIMCache.setAccount(account);
            return new LoginInfo(account, token);
        }
        return null;
    }
}
