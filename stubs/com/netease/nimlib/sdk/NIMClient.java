/*
 * Stand-in for the NetEase NIM SDK's NIMClient (com.netease.nimlib, not served in the version the
 * app calls): an in-memory IM. It holds one instance of each service, keeps the notification
 * settings and runs the SDK's callbacks and observers on the main thread. There is no NIM server:
 * messages stay in this process.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    private static Handler handler;

    private static boolean notificationEnabled = true;

    private static StatusBarNotificationConfig notificationConfig;

    /**
     * Starts the SDK. A saved login, when given, is logged in again at once, as the SDK does on
     * start-up.
     */
    public static void init(Context context, LoginInfo loginInfo) {
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no NIM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    /**
     * Message notifications in the status bar on or off. Kept only: nothing arrives from other
     * accounts in this stand-in, so no notification is ever due.
     */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /**
     * Runs the given work on the main thread, after the current call has returned.
     */
    public static synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
