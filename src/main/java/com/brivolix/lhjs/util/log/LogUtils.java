/*
 * Thin wrappers over android.util.Log. Concatenating with "" passes a null msg on as the text
 * "null".
 */
package com.brivolix.lhjs.util.log;

import android.util.Log;

/**
 * 日志工具: the one-argument forms log under the default tag.
 */
public class LogUtils {
    private static final String TAG = "lhjs";

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, "" + msg);
    }
}
