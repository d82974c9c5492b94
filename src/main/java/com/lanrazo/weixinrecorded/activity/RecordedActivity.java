/*
 * Drives the camera screen. onCreate wires the controls and, once all-files access and the camera
 * permission are in place (here, or later through onActivityResult or onRequestPermissionsResult),
 * initCamera attaches the frame callback and opens the back camera on the preview surface. A long
 * press runs startRecord, which gives CameraHelp's open camera to a new RecordUtil; lifting the
 * finger, the timer reaching the limit, or the screen going away calls stopRecord. MyVideoEditor
 * overlays a kept take with a snapshot of the watermark views. A tap only sets a flag that the
 * next preview frame turns into a photo in shotPhoto.
 */
package com.lanrazo.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bean.WaterMarkBean;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.libyuv.LibyuvUtil;
import com.lanrazo.weixinrecorded.R;
import com.lanrazo.weixinrecorded.util.CameraHelp;
import com.lanrazo.weixinrecorded.util.DialogUtil;
import com.lanrazo.weixinrecorded.util.MyVideoEditor;
import com.lanrazo.weixinrecorded.util.RecordUtil;
import com.lanrazo.weixinrecorded.util.RxJavaUtil;
import com.lanrazo.weixinrecorded.util.Utils;
import com.lanrazo.weixinrecorded.util.VideoPermissionUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录像 / 水印相机页面. Holding the shutter records a video (shorter than MIN_VIDEO_TIME is dropped,
 * MAX_VIDEO_TIME stops it); the watermark shown over the preview (time, address, plate) is laid
 * onto the video. The video goes back under request code 1: result_data_type 1, "intent_path",
 * "intent_water_remark".
 * In watermark-camera mode a tap also takes a photo, which EditPictureActivity watermarks and
 * saves to the album; a video is saved to the album too, and nothing is returned.
 * Pictures and videos come from CameraHelp / RecordUtil; where no camera runs, the system
 * properties camera.image and camera.video supply them (see those classes).
 */
public class RecordedActivity extends BaseActivity {
    private SurfaceView surfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageView flashIv;
    private TextView timeTv;
    private TextView recordTimeTv;
    private View watermarkLl;
    private WaterMarkBean bean;
    private boolean isWatermarkCamera;
    private boolean isShotPhoto; // 下一帧预览时拍照 (frames arrive on the main thread)
    private final CameraHelp mCameraHelp = new CameraHelp();
    private final MyVideoEditor mVideoEditor = new MyVideoEditor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while a recording runs; startRecord, stopRecord, the camera switch, the
     * touch listener and teardown all test it.
     */
    private RecordUtil recordUtil;
    /**
     * Output of the current take; stopRecord deletes it when the take is dropped.
     */
    private String videoPath;
    /**
     * Taken from elapsedRealtime, so the timer and the minimum-length check are not affected by
     * changes to the wall clock.
     */
    private long recordStart;

    /**
     * Ticks once a second on the main thread, starting from startRecord; at MAX_VIDEO_TIME it
     * stops and keeps the video instead of rescheduling itself.
     */
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            long time = SystemClock.elapsedRealtime() - recordStart;
            if (time >= TakePictureActivity.MAX_VIDEO_TIME) {
                stopRecord(true);
                return;
            }
            // Whole seconds, truncated: 2999 ms shows as 2s.
            recordTimeTv.setText(time / 1000 + "s");
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Plain recorder mode, in which the video is returned to the caller instead of being saved.
     */
    public static void startActivity(Activity activity, WaterMarkBean bean) {
        startActivity(activity, bean, false);
    }

    /**
     * The bean may be null; it is read back with getSerializableExtra, and the caller receives the
     * result under request code 1.
     */
    public static void startActivity(Activity activity, WaterMarkBean bean, boolean isWatermarkCamera) {
        Intent intent = new Intent(activity, RecordedActivity.class);
        intent.putExtra("intent_water_remark", bean); // 水印文字
        intent.putExtra("watermark_camera", isWatermarkCamera);
        activity.startActivityForResult(intent, 1);
    }

    /** e.g. 2024-05-01 08:30:00 */
    public static String transformToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorded);
        // The editor SDK, its file directory and the native YUV library are set up before any
        // camera opens, since recording, photos and watermarking all use them.
        LanSoEditor.initSDK(this, null);
        LanSongFileUtil.setFileDir("/sdcard/shide/");
        LibyuvUtil.loadLibrary();
        // May be null; the address and plate labels then keep their layout text, and null is
        // passed on in the result and to EditPictureActivity.
        bean = (WaterMarkBean) getIntent().getSerializableExtra("intent_water_remark");
        isWatermarkCamera = getIntent().getBooleanExtra("watermark_camera", false);
        surfaceView = findViewById(R.id.surfaceView);
        flashIv = findViewById(R.id.iv_flash_video);
        timeTv = findViewById(R.id.time_tv);
        recordTimeTv = findViewById(R.id.record_time_tv);
        watermarkLl = findViewById(R.id.watermark_ll);
        // Shows the time the screen opened; startRecord refreshes it so the watermark laid on the
        // video carries the recording's start time.
        timeTv.setText(transformToDate(System.currentTimeMillis()));
        if (bean != null) {
            ((TextView) findViewById(R.id.address_tv)).setText(bean.getAddress());
            ((TextView) findViewById(R.id.plate_tv)).setText(bean.getPlate());
        }
        ((TextView) findViewById(R.id.hint_tv)).setText(isWatermarkCamera ? "轻触拍照，长按录像" : "长按录像");
        findViewById(R.id.back_tv).setOnClickListener(v -> finish());
        // Switching is refused during a recording because RecordUtil is using the current camera.
        // openCamera releases the old camera first, and the flash icon resets because a newly
        // opened camera starts with its flash off.
        findViewById(R.id.camera_mode_tv).setOnClickListener(v -> {
            if (recordUtil != null) {
                return;
            }
            mCameraHelp.openCamera(this, mCameraHelp.getCameraId() == 0
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK, mSurfaceHolder);
            flashIv.setImageResource(R.mipmap.video_flash_close);
        });
        flashIv.setOnClickListener(v -> {
            mCameraHelp.changeFlash();
            flashIv.setImageResource(mCameraHelp.isFlashOpen() ? R.mipmap.video_flash_open : R.mipmap.video_flash_close);
        });
        View recordIv = findViewById(R.id.record_iv);
        if (isWatermarkCamera) {
            // A tap only raises the flag; the photo is taken from the next preview frame in
            // initCamera's callback.
            recordIv.setOnClickListener(v -> isShotPhoto = true);
        }
        // Returning true consumes the long press, so no click (and no photo) follows it.
        recordIv.setOnLongClickListener(v -> {
            startRecord();
            return true;
        });
        // Lifting the finger ends the recording the long press started.
        recordIv.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            // stopRecord needs a live recorder, so a plain tap's ACTION_UP with nothing recording
            // falls through. Returning true also keeps the lift from firing a click.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && recordUtil != null) {
                stopRecord(true);
                return true;
            }
            return false;
        });
        // The files go to /sdcard/shide/, which needs all-files access from Android 11 on.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            // onActivityResult continues from here when the settings page returns.
            startActivityForResult(intent, TakePictureActivity.REQUEST_CODE_R);
        } else if (VideoPermissionUtil.checkRecordVideoPermission(this)) {
            initCamera();
        }
    }

    private void initCamera() {
        // Registered before any open, so every camera opened later, including after a switch,
        // delivers frames here. The flag is cleared before shotPhoto so one tap yields exactly one
        // photo while frames keep arriving.
        mCameraHelp.setPreviewCallback((data, camera) -> {
            if (isShotPhoto) {
                isShotPhoto = false;
                shotPhoto(data);
            }
        });
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Kept for startRecord and the camera switch, which need the same holder.
                mSurfaceHolder = holder;
                mCameraHelp.openCamera(RecordedActivity.this, Camera.CameraInfo.CAMERA_FACING_BACK, holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // A running take is dropped before the camera goes, because the recorder is using
                // that camera.
                if (recordUtil != null) {
                    stopRecord(false);
                }
                mCameraHelp.release();
            }
        });
        // After a permission dialog the surface may already exist.
        Surface surface = holder.getSurface();
        // Without this, the back camera would never open when the surface already existed before
        // the callback was added, since surfaceCreated does not fire again.
        if (surface != null && surface.isValid()) {
            mSurfaceHolder = holder;
            mCameraHelp.openCamera(this, Camera.CameraInfo.CAMERA_FACING_BACK, holder);
        }
        surfaceView.setOnClickListener(v -> mCameraHelp.callFocusMode()); // 调节聚焦
    }

    private void startRecord() {
        if (recordUtil != null) {
            return;
        }
        // A millisecond timestamp names the file, so successive takes don't overwrite each other.
        videoPath = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".mp4";
        recordUtil = new RecordUtil(mCameraHelp, mSurfaceHolder, videoPath);
        // On failure recordUtil stays null, so the timer never starts and the touch listener won't
        // try to stop a recording; RecordUtil has already released its recorder and relocked the
        // camera.
        try {
            recordUtil.start();
        } catch (Exception e) {
            e.printStackTrace();
            recordUtil = null;
            Toast.makeText(mContext, "录制失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after start succeeded, so the length counts from when recording actually began.
        recordStart = SystemClock.elapsedRealtime();
        timeTv.setText(transformToDate(System.currentTimeMillis()));
        // post rather than postDelayed, so the label shows 0s at once.
        handler.post(timeTask);
    }

    /** keep = false drops the recording (the screen is going away). */
    private void stopRecord(boolean keep) {
        // The timer goes first, so no later tick calls stopRecord again after recordUtil has been
        // cleared.
        handler.removeCallbacks(timeTask);
        boolean recorded = recordUtil.stop();
        recordUtil = null;
        recordTimeTv.setText("");
        long duration = SystemClock.elapsedRealtime() - recordStart;
        // Three ways the file is dropped: the screen is closing, the recorder wrote nothing
        // usable, or the take is too short. If MIN_VIDEO_TIME were 1000 ms, a press released after
        // 800 ms would be deleted with 录制时间过短.
        if (!keep || !recorded || duration < TakePictureActivity.MIN_VIDEO_TIME) {
            LanSongFileUtil.deleteFile(videoPath);
            // No toast when not keeping, as the screen is going away.
            if (keep) {
                Toast.makeText(mContext, recorded ? "录制时间过短" : "录制失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        addWaterMark(videoPath);
    }

    /**
     * Called on the main thread from stopRecord. The watermark views are drawn into an ARGB bitmap
     * here; Math.max(1, …) keeps createBitmap from throwing when they measure 0, leaving a 1x1
     * transparent mark. The overlay itself goes through RxJavaUtil's doInBackground, and onFinish
     * or onError then closes the progress dialog.
     */
    private void addWaterMark(final String rawPath) {
        // The watermark views are drawn as they show over the preview.
        final Bitmap mark = Bitmap.createBitmap(Math.max(1, watermarkLl.getWidth()),
                Math.max(1, watermarkLl.getHeight()), Bitmap.Config.ARGB_8888);
        watermarkLl.draw(new Canvas(mark));
        DialogUtil.showProgress(this, "视频处理中...");
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<String>() {
            @Override
            public String doInBackground() throws Throwable {
                String path = mVideoEditor.addWaterMark(rawPath, mark);
                // A null from the editor is turned into an error, so onError runs and deletes the
                // raw file.
                if (path == null) {
                    throw new IOException("watermark failed");
                }
                // The raw take is deleted only once the overlay has succeeded.
                LanSongFileUtil.deleteFile(rawPath);
                return path;
            }

            @Override
            public void onFinish(String path) {
                DialogUtil.dismissProgress();
                // In watermark-camera mode nothing is returned; otherwise the caller receives the
                // path, the video type and the bean.
                if (isWatermarkCamera) {
                    Utils.saveFileToAlbum(RecordedActivity.this, path);
                    Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Intent data = new Intent();
                    data.putExtra("intent_path", path);
                    data.putExtra("result_data_type", TakePictureActivity.RESULT_TYPE_VIDEO);
                    data.putExtra("intent_water_remark", bean);
                    setResult(RESULT_OK, data);
                }
                // Both modes close the screen once the video is done.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissProgress();
                // The screen stays open so the user can record again; the take is lost.
                LanSongFileUtil.deleteFile(rawPath);
                Toast.makeText(mContext, "视频处理失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void shotPhoto(final byte[] data) {
        DialogUtil.showProgress(this, "图片处理中...");
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // The sensor frame lies on its side: a quarter turn (and a mirror for the front
                // camera) makes the portrait photo, so its width is the frame's height.
                boolean isFrontCamera = mCameraHelp.getCameraId() == 1;
                // Frame size as delivered: a 1920x1080 NV21 frame is 1920*1080*3/2 = 3110400
                // bytes, so both buffers are that size, and the resulting bitmap is 1080 wide and
                // 1920 tall.
                int width = mCameraHelp.getWidth();
                int height = mCameraHelp.getHeight();
                byte[] i420 = new byte[data.length];
                byte[] turned = new byte[data.length];
                LibyuvUtil.convertNV21ToI420(data, i420, width, height);
                LibyuvUtil.compressI420(i420, width, height, turned, width, height,
                        isFrontCamera ? 270 : 90, isFrontCamera);
                // Width and height are swapped because the turned image is portrait.
                Bitmap bitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
                LibyuvUtil.convertI420ToBitmap(turned, bitmap, height, width);
                // Saved at full JPEG quality, then handed to EditPictureActivity.
                String path = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".jpeg";
                try (FileOutputStream fos = new FileOutputStream(path)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                return path;
            }

            @Override
            public void onFinish(String path) {
                DialogUtil.dismissProgress();
                // This screen stays open under the editor and closes only through
                // onActivityResult.
                EditPictureActivity.startAction(RecordedActivity.this, path, bean, true);
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissProgress();
                Toast.makeText(getApplicationContext(), "图片截取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is left to super.
        if (requestCode != 3620) { // 录像相关权限
            return;
        }
        // A single denial closes the screen; with an empty grantResults the loop finds no denial
        // and initCamera runs.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(mContext, "开启权限才能使用相机功能", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        initCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files settings page: with access granted the camera permission check
        // follows, as in onCreate; without it the screen cannot write its files and closes.
        if (requestCode == TakePictureActivity.REQUEST_CODE_R) {
            if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                if (VideoPermissionUtil.checkRecordVideoPermission(this)) {
                    initCamera();
                }
            } else {
                Toast.makeText(mContext, "存储权限获取失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            finish(); // 水印照片已保存到相册
        } else {
            // Any other result, such as the editor returning without saving, resets the icon,
            // because when the preview comes back the surface callback reopens the camera with its
            // flash off.
            flashIv.setImageResource(R.mipmap.video_flash_close);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A take still running is dropped and its file deleted; release() then tolerates a camera
        // that surfaceDestroyed already released, since it checks for null.
        if (recordUtil != null) {
            stopRecord(false);
        }
        handler.removeCallbacksAndMessages(null);
        mCameraHelp.release();
    }
}
