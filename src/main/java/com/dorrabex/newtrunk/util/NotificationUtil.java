/*
 * Checks whether this app may post notifications and, if not, shows a dialog whose positive button
 * opens the matching system settings page. Nothing happens when notifications are already on. The
 * activity must be able to show a dialog when this is called.
 */
package com.dorrabex.newtrunk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限检查
 */
public class NotificationUtil {

    /**
     * 通知被关闭时提示用户，确定后打开本应用的通知设置页
     */
    public static void checkNotificationAndOpen(final Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("通知已关闭，将收不到派单、运单等消息，是否去设置中开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent;
                    // From Android O there is a page for the app's notification settings; older
                    // versions fall back to the app details page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                    }
                    activity.startActivity(intent);
                })
                .show();
    }
}
