package com.brivolix.lhjs.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: conversions between date strings, patterns and millisecond stamps, and the day, week,
 * month and year steps of the health charts. Weeks run from Monday to Sunday. A date string that
 * does not match its pattern is returned unchanged by the String methods.
 */
public class DateUtil {

    private static final String[] WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 当前时间, e.g. getCurren("yyyy-MM-dd") is today's date.
     */
    public static String getCurren(String pattern) {
        return format(pattern).format(new Date());
    }

    /**
     * 时间戳(毫秒)转日期, e.g. stampToDate("0", "yyyy") is "1970" in UTC.
     */
    public static String stampToDate(String stamp, String pattern) {
        return format(pattern).format(new Date(Long.parseLong(stamp)));
    }

    /**
     * 毫秒转日期
     */
    public static String longToStr(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    /**
     * 日期转时间戳(毫秒)
     */
    public static long dateToStamp(String date, String pattern) throws ParseException {
        return format(pattern).parse(date).getTime();
    }

    /**
     * 日期格式转换, e.g. ("2019年05月06日", "yyyy年MM月dd日", "yyyy-MM-dd") gives "2019-05-06". Text after
     * the date, such as the second half of a week range "a~b", is ignored.
     */
    public static String changeDateFormat(String date, String fromPattern, String toPattern) {
        Calendar c = parse(date, fromPattern);
        if (c == null) {
            return date;
        }
        return format(toPattern).format(c.getTime());
    }

    /**
     * 加减天数, e.g. ("2019-05-06", 6, ...) is 2019-05-12.
     */
    public static String subOraddTime(String date, int days, String fromPattern, String toPattern) {
        return add(date, Calendar.DAY_OF_MONTH, days, fromPattern, toPattern);
    }

    /**
     * 加减月数
     */
    public static String subOraddMonth(String date, int months, String fromPattern, String toPattern) {
        return add(date, Calendar.MONTH, months, fromPattern, toPattern);
    }

    /**
     * 加减年数
     */
    public static String subOraddYear(String date, int years, String fromPattern, String toPattern) {
        return add(date, Calendar.YEAR, years, fromPattern, toPattern);
    }

    /**
     * 本周一: the Monday of the week that holds date.
     */
    public static String getMonDay(String date, String fromPattern, String toPattern) {
        return monday(date, 0, fromPattern, toPattern);
    }

    /**
     * 上周一: the Monday of the week before the one that holds date.
     */
    public static String getPreMonDay(String date, String fromPattern, String toPattern) {
        return monday(date, -7, fromPattern, toPattern);
    }

    /**
     * 下周一: the Monday of the week after the one that holds date.
     */
    public static String getLastMonDay(String date, String fromPattern, String toPattern) {
        return monday(date, 7, fromPattern, toPattern);
    }

    /**
     * 星期下标: 0 for Monday up to 6 for Sunday.
     */
    public static int getWeekIndex(String date, String pattern) {
        return getWeekIndex(parse(date, pattern));
    }

    /**
     * 日下标: the day of the month less one, so the 1st is 0.
     */
    public static int getDayIndex(String date, String pattern) {
        return parse(date, pattern).get(Calendar.DAY_OF_MONTH) - 1;
    }

    /**
     * 月下标: the month less one, so January is 0.
     */
    public static int getMonthIndex(String date, String pattern) {
        return parse(date, pattern).get(Calendar.MONTH);
    }

    /**
     * 星期名 for the chart axis, whose x is the week index plus one: 1 is 周一 and 7 周日; other
     * values have no label.
     */
    public static String getWeekByIndex(int index) {
        if (index < 1 || index > WEEKS.length) {
            return "";
        }
        return WEEKS[index - 1];
    }

    /**
     * 小时段: the hour index "7" is shown as "07:00-08:00".
     */
    public static String getHoursByIndex(String index) {
        int hour = Integer.parseInt(index);
        return String.format(Locale.CHINA, "%02d:00-%02d:00", hour, hour + 1);
    }

    /**
     * 某年某月的天数, month counted from 1.
     */
    public static int getDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 友好时间: 刚刚 within a minute, "n分钟前" within an hour, "n小时前" the same day, 昨天 HH:mm
     * the day before, MM-dd HH:mm this year and the date itself before that.
     */
    public static String formatDisplayTime(String date, String pattern) {
        Calendar c = parse(date, pattern);
        if (c == null) {
            return date;
        }
        long diff = System.currentTimeMillis() - c.getTimeInMillis();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (diff >= 0 && diff < 60 * 1000) {
            return "刚刚";
        } else if (diff >= 0 && diff < 60 * 60 * 1000) {
            return diff / (60 * 1000) + "分钟前";
        } else if (diff >= 0 && !c.before(today)) {
            return diff / (60 * 60 * 1000) + "小时前";
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (diff >= 0 && !c.before(today)) {
            return "昨天 " + format("HH:mm").format(c.getTime());
        }
        if (c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("MM-dd HH:mm").format(c.getTime());
        }
        return format("yyyy-MM-dd").format(c.getTime());
    }

    private static Calendar parse(String date, String pattern) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format(pattern).parse(date));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String add(String date, int field, int amount, String fromPattern, String toPattern) {
        Calendar c = parse(date, fromPattern);
        if (c == null) {
            return date;
        }
        c.add(field, amount);
        return format(toPattern).format(c.getTime());
    }

    private static String monday(String date, int days, String fromPattern, String toPattern) {
        Calendar c = parse(date, fromPattern);
        if (c == null) {
            return date;
        }
        c.add(Calendar.DAY_OF_MONTH, days - getWeekIndex(c));
        return format(toPattern).format(c.getTime());
    }

    private static int getWeekIndex(Calendar c) {
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }
}
