/*
 * Captures a single still photo from the camera preview, saves it as a JPEG and opens
 * EditPictureActivity with it, then passes that screen's result back to its own caller. On API 30
 * and above, without all-files access, it first opens the system settings screen and sets up the
 * camera only after returning with access granted. Otherwise it goes straight to the
 * record-permission check. initMediaRecorder opens the back camera once the surface exists and
 * installs a preview callback that watches the isShotPhoto flag. A shutter tap sets that flag, so
 * the next preview frame is rotated, turned into a bitmap and written to disk off the main thread.
 * The segment, aac and time lists are only checked for emptiness and cleared here.
 */
package com.lanrazo.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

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
import com.lanrazo.weixinrecorded.util.VideoPermissionUtil;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 拍照页面
 */
public class TakePictureActivity extends BaseActivity {
    public static final int REQUEST_CODE_KEY = 100;
    //录制视频时间限制
    public static final float MAX_VIDEO_TIME = 15000f;
    public static final float MIN_VIDEO_TIME = 2000f;
    public static final int RESULT_TYPE_VIDEO = 1; // 录像
    /**
     * Sent as "result_data_type" both by onActivityResult here and by PicturePreviewActivity, so
     * callers can tell a photo result from a video result.
     */
    public static final int RESULT_TYPE_PHOTO = 2; // 拍照
    /**
     * Request code for the all-files-access settings screen. onActivityResult uses it to tell that
     * return apart from the EditPictureActivity result.
     */
    public static int REQUEST_CODE_R = 7001;

    private ImageView recordView;
    private ImageView backIv;
    private ImageView iv_change_camera, iv_flash_video;
    private SurfaceView surfaceView;
    private WaterMarkBean bean;
    private SurfaceHolder mSurfaceHolder;
    private RecordUtil recordUtil;

    private ArrayList<String> segmentList = new ArrayList<>();
    private ArrayList<String> aacList = new ArrayList<>();
    private ArrayList<Long> timeList = new ArrayList<>();
    private long recordTime;
    private long videoDuration;
    /**
     * Set by the shutter click and read and cleared by the preview callback, so one tap consumes
     * exactly one preview frame.
     */
    private AtomicBoolean isShotPhoto = new AtomicBoolean(false); // 下一帧预览时拍照
    private RecordUtil.OnPreviewFrameListener mOnPreviewFrameListener;
    private CameraHelp mCameraHelp = new CameraHelp();
    private MyVideoEditor mVideoEditor = new MyVideoEditor();
    private boolean isEditVideo = false;
    private boolean isUp = false;
    /**
     * True while the all-files-access settings screen is open. onResume checks it so that it does
     * not finish the activity before the user has had a chance to grant access.
     */
    private boolean isWaitingStorageAccess = false;

    /**
     * Always uses request code 2, which is the code PicturePreviewActivity's onActivityResult acts
     * on.
     */
    public static void startActivity(Activity activity, WaterMarkBean bean) {
        Intent intent = new Intent(activity, TakePictureActivity.class);
        intent.putExtra("intent_water_remark", bean); // 水印文字
        activity.startActivityForResult(intent, 2);
    }

    public static void startActivity(Activity activity, WaterMarkBean bean, int requestCode) {
        Intent intent = new Intent(activity, TakePictureActivity.class);
        intent.putExtra("intent_water_remark", bean); // 水印文字
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_picture);
        //lansong初始化
        LanSoEditor.initSDK(this, null);
        LanSongFileUtil.setFileDir("/sdcard/shide/");
        // The native libyuv library has to be loaded before shotPhoto calls its conversion
        // methods.
        LibyuvUtil.loadLibrary();
        initUI();
        initData();
        // On API 30 and above without all-files access, camera setup is deferred to
        // onActivityResult for REQUEST_CODE_R. Otherwise initMediaRecorder runs here only when the
        // record permissions are already held.
        if (Build.VERSION.SDK_INT >= 30) {    //安卓11以上
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                isWaitingStorageAccess = true;
                startActivityForResult(intent, REQUEST_CODE_R);
            } else {
                if (VideoPermissionUtil.checkRecordVideoPermission(TakePictureActivity.this)) {
                    initMediaRecorder();
                }
            }
        } else {
            if (VideoPermissionUtil.checkRecordVideoPermission(TakePictureActivity.this)) {
                initMediaRecorder();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is already true on the first onResume after onCreate, so this check is skipped
        // then. On return from settings, onActivityResult clears the flag first, so if access is
        // still missing the screen finishes here.
        if (Build.VERSION.SDK_INT >= 30 && !isWaitingStorageAccess) {
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(mContext, "存储权限获取失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_R) {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager()) {
                    if (VideoPermissionUtil.checkRecordVideoPermission(TakePictureActivity.this)) {
                        initMediaRecorder();
                    }
                } else {
                    Toast.makeText(mContext, "存储权限获取失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

        }

        // Any denied entry shows a toast and finishes the screen. The camera is set up only when
        // no entry is denied, which also holds for an empty grantResults array.
        if (requestCode == 3620) { // 录像相关权限
            boolean isOpen = true;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    isOpen = false;
                    Toast.makeText(mContext, "开启权限才能使用相机功能", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                }
            }
            if (isOpen) {
                initMediaRecorder();
            }
        }
    }

    private void initUI() {
        surfaceView = findViewById(R.id.surfaceView);
        recordView = findViewById(R.id.take_picture_iv);
        iv_flash_video = findViewById(R.id.iv_flash_video);
        iv_change_camera = findViewById(R.id.iv_camera_mode);
        backIv = findViewById(R.id.back_iv);
    }

    private void initMediaRecorder() {
        // 初始化预览组件
        surfaceView.setVisibility(View.VISIBLE);
        // Posted so that it runs after layout, when getWidth and getHeight are no longer 0. For
        // example, a 1000x1600 view gives a ratio of 0.625, which is above 0.5625, so the width
        // stays 1000 and the height becomes 1000/0.625 = 1600.
        surfaceView.post(() -> {
            int width = surfaceView.getWidth();
            int height = surfaceView.getHeight();
            float viewRatio = 1.0f * width / height;
            ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
            if (viewRatio > 9f / 16) {
                params.width = width;
                params.height = (int) (width / viewRatio);
            } else {
                params.width = (int) (height * viewRatio);
                params.height = height;
            }
            surfaceView.setLayoutParams(params);
        });

        // Runs for every preview frame but does nothing unless the shutter has armed isShotPhoto.
        // Clearing the flag before shotPhoto stops later frames from starting a second capture.
        mCameraHelp.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (isShotPhoto.get()) {
                    isShotPhoto.set(false);
                    shotPhoto(data);
                }
            }
        });

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                // The camera can only be opened once the surface holder exists, so opening is tied
                // to surfaceCreated rather than to onCreate.
                mCameraHelp.openCamera(TakePictureActivity.this, Camera.CameraInfo.CAMERA_FACING_BACK, mSurfaceHolder); // 先开后置摄像头
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releases the camera whenever the surface goes away. onDestroy calls release
                // again as well.
                mCameraHelp.release();
            }
        });

        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraHelp.callFocusMode(); // 调节聚焦
            }
        });
    }

    private void shotPhoto(byte[] data) {
        // The progress dialog is dismissed in both onFinish and onError, so a failed capture does
        // not leave it showing.
        DialogUtil.showProgress(this, "图片处理中...");
        RxJavaUtil.run(new RxJavaUtil.OnRxAndroidListener<String>() {
            @Override
            public String doInBackground() throws Throwable {
                // Camera id 1 is treated as the front camera, which gets a 270-degree rotation
                // plus the mirror flag. Any other id gets 90 degrees.
                boolean isFrontCamera = mCameraHelp.getCameraId() == 1;
                int degree = isFrontCamera ? 270 : 90;
                // Both work buffers match the NV21 frame size, because I420 also uses 1.5 bytes
                // per pixel. A 1280x720 frame, for example, needs 1,382,400 bytes.
                int inputSize = data.length;
                final byte[] processInput = new byte[inputSize];
                final byte[] output = new byte[inputSize];
                int inputHeight = mCameraHelp.getHeight();
                int inputWidth = mCameraHelp.getWidth();
                LibyuvUtil.convertNV21ToI420(data, processInput, mCameraHelp.getWidth(), mCameraHelp.getHeight());
                LibyuvUtil.compressI420(processInput, mCameraHelp.getWidth(), mCameraHelp.getHeight(),
                        output, mCameraHelp.getWidth(), mCameraHelp.getHeight(),
                        degree, isFrontCamera); // 旋转图片
                int outHeight = inputHeight;
                int outWidth = inputWidth;
                // Width and height are swapped because a 90 or 270 degree rotation turns the
                // landscape frame upright. A 1280x720 preview, for example, becomes a 720x1280
                // bitmap.
                Bitmap bitmap = Bitmap.createBitmap(outHeight, outWidth, Bitmap.Config.ARGB_8888);
                LibyuvUtil.convertI420ToBitmap(output, bitmap, outHeight, outWidth);
                // The default file name is a millisecond timestamp. A bean with a file name
                // replaces it, so repeated shots with the same bean overwrite the same file.
                String path = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".jpeg";
                if (bean != null && bean.getFileName() != null) {
                    path = LanSongFileUtil.DEFAULT_DIR + bean.getFileName() + ".jpeg";
                }
                // Any exception while writing is routed to onError, which shows a failure toast
                // and keeps the camera screen open.
                FileOutputStream fos = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                return path;
            }

            @Override
            public void onFinish(String result) {
                DialogUtil.dismissProgress();
                // The saved path goes to EditPictureActivity, and its result comes back through
                // onActivityResult below.
                EditPictureActivity.startAction(TakePictureActivity.this, result
                        , bean);
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissProgress();
                Toast.makeText(TakePictureActivity.this.getApplicationContext(), "图片截取失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initData() {
        bean = (WaterMarkBean) getIntent().getSerializableExtra("intent_water_remark");

        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shutter only arms a capture while segmentList is empty.
                if (segmentList.size() == 0) {
                    // 设置拍照
                    isShotPhoto.set(true);
                }
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePictureActivity.this.finish();
            }
        });
        iv_change_camera.setOnClickListener(v -> {
            // Camera id 0 is treated as the back camera, so each tap opens the other one. The
            // flash icon is reset to closed after the switch.
            if (mCameraHelp.getCameraId() == 0) { // 前后摄像头切换
                mCameraHelp.openCamera(TakePictureActivity.this, Camera.CameraInfo.CAMERA_FACING_FRONT, mSurfaceHolder);
            } else {
                mCameraHelp.openCamera(TakePictureActivity.this, Camera.CameraInfo.CAMERA_FACING_BACK, mSurfaceHolder);
            }
            iv_flash_video.setImageResource(R.mipmap.video_flash_close);
        });
        iv_flash_video.setOnClickListener(v -> {
            // The icon is chosen from isFlashOpen after the toggle, so it shows the state
            // changeFlash actually reached.
            mCameraHelp.changeFlash();
            if (mCameraHelp.isFlashOpen()) {
                iv_flash_video.setImageResource(R.mipmap.video_flash_open);
            } else {
                iv_flash_video.setImageResource(R.mipmap.video_flash_close);
            }
        });
    }

    /**
     * Empties the three recording lists and shows the back button again. onDestroy calls it.
     */
    private void cleanRecord() {
        segmentList.clear();
        aacList.clear();
        timeList.clear();
        backIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanRecord();

        if (mCameraHelp != null) {
            mCameraHelp.release();
        }

        if (recordUtil != null) {
            recordUtil.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the settings screen. The flag is cleared and the camera is set up only if
        // access was granted and the record permissions are held. Either way the method returns
        // here, and onResume finishes the screen if access is still missing.
        if (requestCode == REQUEST_CODE_R) {
            isWaitingStorageAccess = false;
            if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()
                    && VideoPermissionUtil.checkRecordVideoPermission(TakePictureActivity.this)) {
                initMediaRecorder();
            }
            return;
        }
        // Any other RESULT_OK result that carries data, such as the one from EditPictureActivity,
        // passes on its path and watermark bean as a photo result and closes this screen.
        // Otherwise the camera stays open and only the flash icon is reset.
        if (resultCode == RESULT_OK && data != null) {
            Intent putIntentData = new Intent();
            putIntentData.putExtra("intent_path", data.getStringExtra("intent_path"));
            putIntentData.putExtra("result_data_type", RESULT_TYPE_PHOTO); // 结果是照片类型
            putIntentData.putExtra("intent_water_remark", data.getSerializableExtra("intent_water_remark")); // 水印文字
            setResult(Activity.RESULT_OK, putIntentData);
            finish();
        } else {
            iv_flash_video.setImageResource(R.mipmap.video_flash_close);
        }
    }
}
