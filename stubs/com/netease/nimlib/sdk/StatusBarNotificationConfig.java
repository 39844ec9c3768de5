/*
 * Stand-in for the NIM SDK's StatusBarNotificationConfig (com.netease.nimlib, not served in the
 * version the app calls): how message notifications would ring and vibrate.
 */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {

    public boolean ring = true;

    public boolean vibrate = true;
}
