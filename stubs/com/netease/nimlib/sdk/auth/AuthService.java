/*
 * Stand-in for the NIM SDK's AuthService (com.netease.nimlib, not served in the version the app
 * calls). There is no NIM server to check tokens against: a login with an account and a token
 * succeeds, one lacking either is refused with 302 (帐号或密码错误). Each change of the login state
 * goes to the online-status observers.
 */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {

    private String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        boolean valid = info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        account = valid ? info.getAccount() : null;
        NIMClient.getService(AuthServiceObserver.class).setStatus(valid ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
        return new AbortableFuture<>(valid ? 200 : 302, info);
    }

    /**
     * The user asked for it, so the observers are not told.
     */
    public void logout() {
        account = null;
    }

    /**
     * The logged-in account, null while logged out.
     */
    public String getAccount() {
        return account;
    }
}
