/*
 * Lets base-module screens set status-bar text colour by forwarding the call unchanged to the
 * app-level utility of the same name.
 */
package com.dorrabex.base.utils;

import android.app.Activity;

/**
 * Status bar helper of the base module; the work is done by the app's
 * {@link com.dorrabex.newtrunk.util.StatusBarUtil}.
 */
public class StatusBarUtil {

    public static void setStatusBarTextColor(Activity activity) {
        com.dorrabex.newtrunk.util.StatusBarUtil.setStatusBarTextColor(activity);
    }
}
