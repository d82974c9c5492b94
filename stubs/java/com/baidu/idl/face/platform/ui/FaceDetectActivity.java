/*
 * Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform.ui.FaceDetectActivity).
 * There is no camera: the screen is a plain text view, and once the subclass's onCreate is done the
 * detection ends with the face a run supplies. The system property "face.image" names a JPEG/PNG
 * file; its bytes, base64-encoded (no line breaks), become the best image "bestImage0" and the
 * status is FaceStatusEnum.OK. Without the property (or with an unreadable file) the detection
 * ends with FaceStatusEnum.Error_DetectTimeout and no images. Field v is true once a detection has
 * completed successfully.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

public class FaceDetectActivity extends Activity {
    /** A detection has completed with FaceStatusEnum.OK. */
    protected boolean v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setGravity(Gravity.CENTER);
        tips.setText("请将脸移入取景框");
        setContentView(tips);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    detect();
                }
            }
        });
    }

    private void detect() {
        String path = System.getProperty("face.image");
        HashMap<String, String> images = new HashMap<>();
        try {
            if (path != null) {
                byte[] face = Files.readAllBytes(new File(path).toPath());
                images.put("bestImage0", Base64.encodeToString(face, Base64.NO_WRAP));
            }
        } catch (Exception e) {
            images.clear();
        }
        if (images.isEmpty()) {
            onDetectCompletion(FaceStatusEnum.Error_DetectTimeout, "检测超时", null);
        } else {
            onDetectCompletion(FaceStatusEnum.OK, "采集成功", images);
        }
    }

    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            v = true;
        }
    }
}
