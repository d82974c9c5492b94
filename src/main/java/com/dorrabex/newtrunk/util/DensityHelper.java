/*
 * Converts dp to pixels and reads the screen size from the context's display metrics.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;

/**
 * 屏幕尺寸与dp换算
 */
public class DensityHelper {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds to nearest, for example 10dp at density 2.75 is 27.5 + 0.5, which
        // gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
