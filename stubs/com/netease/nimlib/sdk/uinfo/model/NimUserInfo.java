/*
 * Stand-in for the NIM SDK's NimUserInfo (com.netease.nimlib, not served in the version the app
 * calls): the profile of an account.
 */
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {

    private String name;

    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
