/*
 * Stand-in for the NIM SDK's AuthServiceObserver (com.netease.nimlib, not served in the version the
 * app calls): tells the registered observers each login state the in-memory AuthService reaches.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.Observers;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    private final Observers<StatusCode> onlineStatus = new Observers<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineStatus.register(observer, register);
    }

    void setStatus(StatusCode status) {
        onlineStatus.fire(status);
    }
}
