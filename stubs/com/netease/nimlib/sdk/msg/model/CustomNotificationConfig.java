/*
 * Stand-in for the NIM SDK's CustomNotificationConfig (com.netease.nimlib, not served in the
 * version the app calls): whether a custom notification is pushed and counted as unread.
 */
package com.netease.nimlib.sdk.msg.model;

public class CustomNotificationConfig {

    public boolean enablePush = true;

    public boolean enableUnreadCount = true;
}
