/*
 * Converts between dates written as yyyy.MM.dd and millisecond epoch timestamps held as decimal
 * strings, in both directions. Both methods build a new SimpleDateFormat on each call, so they use
 * the default time zone and share no state.
 */
package com.brivolix.lhjs.utils.http;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyTimeUtils {

    /**
     * 将字符串转为时间戳
     *
     * @param user_time 时间
     * @return
     */
    public static String getTime(String user_time) {
        // Stays null if parsing fails, so callers get "" for empty input but null for unparseable
        // text.
        String re_time = null;
        if (TextUtils.isEmpty(user_time)) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date d;
        try {
            // Only date fields are parsed, so the time is midnight local time and getTime() gives
            // its epoch milliseconds.
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /**
     * 将时间戳转为字符串
     *
     * @param cc_time
     * @return
     */
    public static String getStrTime(String cc_time) {
        String re_StrTime = "";
        if (TextUtils.isEmpty(cc_time)) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // Non-numeric text throws NumberFormatException here, and this method does not catch it.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }

}
