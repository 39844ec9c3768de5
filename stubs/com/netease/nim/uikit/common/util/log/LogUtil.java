/*
 * Stand-in for the NIM UIKit's LogUtil (com.netease.nim.uikit, a source module not served): writes
 * to the Android log.
 */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
