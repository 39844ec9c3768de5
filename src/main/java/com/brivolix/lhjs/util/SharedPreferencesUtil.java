package com.brivolix.lhjs.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存: one preferences file for the whole app. The type of the value (or of the default
 * value when reading) picks the SharedPreferences accessor.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";

    /**
     * 保存数据, e.g. saveData(context, "uid", 12) stores an int and saveData(context, "uid", "")
     * a String.
     */
    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据: the default value's type decides how the key is read, so getData(context, "isOneOpen",
     * true) returns a Boolean and getData(context, key, "") a String.
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        return sp.getString(key, (String) defValue);
    }
}
