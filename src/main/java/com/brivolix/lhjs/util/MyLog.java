/*
 * Tag strings for log lines, each equal to its constant's own name.
 */
package com.brivolix.lhjs.util;

/**
 * 日志标签
 */
public class MyLog {
    public static final String LOG_APP_DOWNLOAD = "LOG_APP_DOWNLOAD";
    public static final String LOG_TINKER = "LOG_TINKER";
    public static final String LOG_WEBVIEW = "LOG_WEBVIEW";
}
