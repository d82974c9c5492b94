/*
 * Checks and requests runtime permissions for the camera and for video recording. Results come
 * back to the calling activity: permission results in onRequestPermissionsResult, and the return
 * from settings in onActivityResult. The activity must handle the request codes below.
 */
package com.dorrabex.newtrunk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查
 */
public class PermissionUtil {

    private static final int REQUEST_CAMERA = 10000;
    /**
     * 录像权限：申请或从设置页返回时使用的请求码
     */
    private static final int REQUEST_RECORD_VIDEO = 10001;

    /**
     * 检查相机权限，未授予时发起申请并返回false
     */
    public static boolean checkCameraPermission(Activity activity) {
        // When this returns false, the activity gets the result later in
        // onRequestPermissionsResult with code 10000.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        return false;
    }

    /**
     * 检查录像需要的相机、录音权限；被拒绝过时打开应用设置页，返回后（10001）再次检查
     */
    public static void checkRecordVideoPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        boolean deniedBefore = false;
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // true if the system says to show a rationale for any missing permission; then the
                // user is sent to settings.
                deniedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Nothing happens when both permissions are already granted.
        if (missing.isEmpty()) {
            return;
        }
        if (deniedBefore) {
            ToastUtil.showShort("请在设置中打开相机和录音权限");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
            // The same code 10001 is used for returning from settings and for the permission
            // request, so the caller can check again in either handler.
            activity.startActivityForResult(intent, REQUEST_RECORD_VIDEO);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_RECORD_VIDEO);
        }
    }
}
