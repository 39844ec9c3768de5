/*
 * Stores the IM account and token as strings, one key each, in a private shared-preferences file
 * named "nim". Saves use apply(), which updates memory at once and writes to disk in the
 * background, so a read right after a save already sees the new value. A key that was never saved
 * reads back as null.
 */
package com.brivolix.lhjs.nim.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivolix.lhjs.application.MyApplicationLike;

/**
 * 云信登录信息: the IM account and token of the last successful IM login, read back at start-up
 * for the automatic IM login.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    /**
     * Package-private so UserPreferences uses the same file; it looks the file up through
     * MyApplicationLike's context on every call.
     */
    static SharedPreferences getSharedPreferences() {
        return MyApplicationLike.getContext().getSharedPreferences("nim", Context.MODE_PRIVATE);
    }
}
