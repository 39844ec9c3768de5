package com.brivolix.lhjs.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brivolix.lhjs.application.MyApplicationLike;

import java.util.List;
import java.util.UUID;

/**
 * 通用工具
 */
public class Util {

    /**
     * OBS文件地址加上设备标识: the server's file and image URLs are loaded with the device id as
     * the mac parameter, the same value the web pages get as mac. An empty URL is returned as it is.
     */
    public static String obsAddMac(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "mac=" + getUUID();
    }

    /**
     * 设备唯一标识: the same value on every call on one device, built from the build fields and the
     * android id.
     */
    public static String getUUID() {
        String androidId = Settings.Secure.getString(MyApplicationLike.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + androidId;
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }

    /**
     * 沉浸式状态栏: the screen draws under a translucent status bar and the spacer view bang takes
     * its height. dark true gives dark status bar text. Call after the views are bound.
     */
    public static void setStatusBar(Activity context, Activity activity, View bang, boolean dark) {
        StatusBarUtil.setRootViewFitsSystemWindows(activity, false);
        StatusBarUtil.setTranslucentStatus(activity);
        ViewGroup.LayoutParams params = bang.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(context);
        bang.setLayoutParams(params);
        StatusBarUtil.setStatusBarDarkTheme(activity, dark);
    }

    /**
     * 截取两个标记之间的字符串, e.g. subString("confid=12&type=501", "confid=", "&type=501") is "12".
     * Returns "" when either marker is missing.
     */
    public static String subString(String str, String strStart, String strEnd) {
        int start = str.indexOf(strStart);
        if (start < 0) {
            return "";
        }
        start += strStart.length();
        int end = str.indexOf(strEnd, start);
        if (end < 0) {
            return "";
        }
        return str.substring(start, end);
    }

    /**
     * 屏幕宽度 in pixels
     */
    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 服务是否在运行, by the service's full class name.
     */
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : list) {
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用是否在运行: a running process of the package.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 应用的uid, -1 when the package is not installed.
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * 该uid的进程是否在运行
     */
    public static boolean isProcessRunning(Context context, int uid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.uid == uid) {
                    return true;
                }
            }
        }
        return false;
    }
}
