/*
 * Builds the list of permissions recording needs, collects the ones not yet granted and, if any
 * remain, requests them all in one platform prompt whose answer arrives later through the
 * activity's callback.
 */
package com.lanrazo.weixinrecorded.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera and microphone permissions for recording (plus storage below Android 11, where
 * all-files access doesn't cover it).
 */
public class VideoPermissionUtil {

    /**
     * True when all are granted; otherwise asks for the missing ones under request code 3620,
     * answered in the screen's onRequestPermissionsResult, and returns false.
     */
    public static boolean checkRecordVideoPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.CAMERA);
        needed.add(Manifest.permission.RECORD_AUDIO);
        // SDK 30 is Android 11. For example, on API 29 with only CAMERA granted, both RECORD_AUDIO
        // and WRITE_EXTERNAL_STORAGE are requested.
        if (Build.VERSION.SDK_INT < 30) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The false return comes back before the user answers, so the caller has to act on the
        // result callback instead.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 3620);
        return false;
    }
}
