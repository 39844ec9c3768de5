package com.brivolix.lhjs.nim;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信缓存: the IM account logged in (the uId as a string) and the default status bar
 * notification setup, both set at start-up by MyApplicationLike.
 */
public class NIMCache {
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NIMCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        NIMCache.notificationConfig = notificationConfig;
    }
}
