/*
 * Formats and parses dates and numbers with per-thread java.text formatters, so no two threads
 * ever share one. A ThreadLocal lazily builds a map that holds a default DateFormat and a default
 * NumberFormat. Each public method fetches the matching entry, switches it to the caller's pattern
 * only when the pattern differs, then formats or parses. An applied pattern stays on that thread's
 * formatter for later calls, and a method returns null when the stored formatter is not the
 * pattern-based subclass it needs.
 */
package com.dorrabex.newtrunk.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 辅助类
 */

public class FormatHelper {

    /**
     * Map keys for the two formatters; the date and number entries are kept apart, so applying a
     * date pattern never disturbs the number pattern.
     */
    private final static String KEY_DATE = DateFormat.class.getSimpleName();
    private final static String KEY_NUMBER = NumberFormat.class.getSimpleName();


    /**
     * SimpleDateFormat and DecimalFormat keep mutable state and are not thread-safe, so each
     * thread gets its own map, built on its first get.
     */
    private static final ThreadLocal<Map<String, ? extends Format>> THREAD_LOCAL = new ThreadLocal<Map<String, ? extends Format>>() {
        // 返回该线程的初始值
        @Override
        protected Map<String, ? extends Format> initialValue() {
            return createDefaultFormats();
        }

        protected Map<String, Format> createDefaultFormats() {
            Map<String, Format> formats = new HashMap();
            formats.put(KEY_DATE, DateFormat.getInstance());
            formats.put(KEY_NUMBER, NumberFormat.getInstance());
            return formats;
        }

    };

    public static Date parse(String pattern, String dateTimeStr) {
        Format dateFormat = THREAD_LOCAL.get().get(KEY_DATE);
        if (dateFormat instanceof SimpleDateFormat) {
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) THREAD_LOCAL.get().get(KEY_DATE);
            try {
                // The pattern is reapplied only when it changes, and it then persists for this
                // thread's later calls.
                if (!simpleDateFormat.toPattern().equals(pattern))
                    simpleDateFormat.applyPattern(pattern);
                return simpleDateFormat.parse(dateTimeStr);
            } catch (ParseException e) {
                // Input that doesn't fit the pattern, e.g. "abc" for "yyyy", ends here, and the
                // method returns null.
                e.printStackTrace();
            }
        }
        return null;
    }


    public static SimpleDateFormat getDateFormat() {
        Format dateFormat = THREAD_LOCAL.get().get(KEY_DATE);
        if (dateFormat instanceof SimpleDateFormat) {
            return (SimpleDateFormat) THREAD_LOCAL.get().get(KEY_DATE);
        } else
            return null;
    }

    public static DecimalFormat getNumberFormat() {
        Format numberFormat = THREAD_LOCAL.get().get(KEY_NUMBER);
        if (numberFormat instanceof DecimalFormat) {
            return (DecimalFormat) THREAD_LOCAL.get().get(KEY_NUMBER);
        } else
            return null;
    }


    public static String format(String pattern, Date value) {
        SimpleDateFormat simpleDateFormat = getDateFormat();
        if (simpleDateFormat != null) {
            if (!simpleDateFormat.toPattern().equals(pattern)) {
                simpleDateFormat.applyPattern(pattern);
            }
            return simpleDateFormat.format(value);
        }
        return null;
    }


    public static String format(String pattern, double value) {
        DecimalFormat decimalFormat = getNumberFormat();
        if (decimalFormat != null) {
            if (!decimalFormat.toPattern().equals(pattern))
                decimalFormat.applyPattern(pattern);
            // Example: pattern "0.00" with 3.14159 gives "3.14".
            return decimalFormat.format(value);
        }
        return null;
    }


    /**
     * With format true, the long is read as epoch milliseconds and printed as a date; with false,
     * or when no SimpleDateFormat is stored, it is printed like the two-argument long overload.
     */
    public static String format(String pattern, long value, boolean format) {
        if (format) {
            SimpleDateFormat simpleDateFormat = getDateFormat();
            if (simpleDateFormat != null) {
                if (!simpleDateFormat.toPattern().equals(pattern)) {
                    simpleDateFormat.applyPattern(pattern);
                }
                return simpleDateFormat.format(new Date(value));
            }
        }
        DecimalFormat decimalFormat = getNumberFormat();
        if (decimalFormat != null) {
            if (!decimalFormat.toPattern().equals(pattern))
                decimalFormat.applyPattern(pattern);
            return decimalFormat.format(value);
        }
        return null;
    }

    public static String format(String pattern, long value) {
        DecimalFormat decimalFormat = getNumberFormat();
        if (decimalFormat != null) {
            if (!decimalFormat.toPattern().equals(pattern))
                decimalFormat.applyPattern(pattern);
            return decimalFormat.format(value);
        }
        return null;
    }

}
