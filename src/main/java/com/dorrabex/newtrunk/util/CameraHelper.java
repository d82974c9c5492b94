/*
 * Starts CameraActivity for a result and passes it the absolute path for the photo through
 * EXTRA_OUTPUT, along with the frame type and pos. The Uri of that path is returned right away,
 * before any photo exists, and the caller reads the file when the result for requestCode comes
 * back. takePicture uses shared external storage, while takePictureNew uses the app's own pictures
 * directory.
 */
package com.dorrabex.newtrunk.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorrabex.newtrunk.activity.CameraActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 打开应用自带的拍照页（CameraActivity），照片保存到返回的Uri所指的文件
 */
public class CameraHelper {

    /**
     * @param type        取景框类型（CameraActivity.BILL / CARD）
     * @param requestCode 返回结果的请求码
     * @param pos         传给CameraActivity的pos：非0时照片写入这里给出的路径
     * @return 照片文件的Uri
     */
    public static Uri takePicture(Activity activity, int type, int requestCode, int pos) {
        File file = new File(Environment.getExternalStorageDirectory(), "NewTrunk/" + newFileName());
        return start(activity, file, type, requestCode, pos);
    }

    /**
     * 与takePicture相同，照片放在应用自己的图片目录（Android 11起无需公共存储）
     */
    public static Uri takePictureNew(Activity activity, int type, int requestCode) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), newFileName());
        // pos is fixed at 1, which is non-zero, so the photo is written to this path.
        return start(activity, file, type, requestCode, 1);
    }

    private static Uri start(Activity activity, File file, int type, int requestCode, int pos) {
        if (!file.getParentFile().exists()) {
            // The parent directory is created before the path is handed to CameraActivity.
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file.getAbsolutePath());
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);
        activity.startActivityForResult(intent, requestCode);
        return Uri.fromFile(file);
    }

    private static String newFileName() {
        // Names carry the time only to the second, so two calls within the same second produce the
        // same path.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }
}
