/*
 * Stand-in for the NIM SDK's StatusCode (com.netease.nimlib, not served in the version the app
 * calls): the login state of the in-memory IM.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED,
    // 帐号或密码错误: the SDK does not try again by itself
    PWD_ERROR;

    public boolean wontAutoLoginForever() {
        return this == PWD_ERROR;
    }
}
