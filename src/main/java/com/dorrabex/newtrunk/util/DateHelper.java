/*
 * Formats dates as yyyy-MM-dd strings and turns a second count into hour, minute and second text.
 */
package com.dorrabex.newtrunk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateHelper {

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String getToday() {
        // A new SimpleDateFormat on each call, because instances are not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * 本月第一天，格式 yyyy-MM-dd
     */
    public static String getTheFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 秒数转为倒计时文字，如 59 → "59秒"，3725 → "1小时2分5秒"
     */
    public static String convertVehicle(Float seconds) {
        // Null counts as 0, and fractions are cut off, so 59.9 gives "59秒".
        long total = seconds == null ? 0 : seconds.longValue();
        long hour = total / 3600;
        long minute = total % 3600 / 60;
        long second = total % 60;
        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        }
        // Example: 125 gives hour 0, minute 2, second 5, so "2分5秒".
        if (minute > 0) {
            return minute + "分" + second + "秒";
        }
        return second + "秒";
    }
}
