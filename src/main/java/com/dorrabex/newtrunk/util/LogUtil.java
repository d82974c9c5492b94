/*
 * Wraps android.util.Log so that debug builds log and other builds log nothing, depending on
 * BuildConfig.LOG_DEBUG.
 */
package com.dorrabex.newtrunk.util;

import android.util.Log;

import com.dorrabex.newtrunk.BuildConfig;

/**
 * 日志工具类，只在 BuildConfig.LOG_DEBUG 打开时输出
 */
public class LogUtil {

    private static final String TAG = "good-driver";

    public static void d(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf turns a null message into "null", so logging null does not fail.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.v(tag, String.valueOf(msg));
        }
    }
}
