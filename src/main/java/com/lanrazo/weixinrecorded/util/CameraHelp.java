/*
 * Owns one android.hardware.Camera at a time: openCamera always releases the previous one, sets
 * size, NV21 format and focus, and starts the preview with whatever callback setPreviewCallback
 * stored, so the callback may be set before or after opening. width and height describe the
 * current frames, and the screens read them to interpret the NV21 bytes. When camera.image is set,
 * a main-thread Runnable replays one precomputed NV21 frame through the same callback until
 * release removes it. release is the single teardown path, used by openCamera, by a failed open
 * and by the screens.
 */
package com.lanrazo.weixinrecorded.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * 相机: opens the back or front camera (android.hardware.Camera) for a portrait preview on a
 * SurfaceHolder, hands its NV21 preview frames to the screen's callback, and works focus and
 * flash. Camera id 0 is the back camera, 1 the front one.
 * <p>
 * Device input where no camera runs: when the system property {@code camera.image} names a
 * picture file, the preview frames are that picture, laid the way a portrait phone's sensor sees
 * it (so the screens' own quarter turn puts it upright again), delivered on the main thread every
 * 100 ms while the camera is open. The camera opens when the screen's SurfaceView surface is
 * created (under Robolectric, fire the callbacks of ShadowSurfaceView's FakeSurfaceHolder).
 */
public class CameraHelp {
    private static final int FRAME_INTERVAL_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private int cameraId;
    private int width;
    private int height;
    private boolean flashOpen;
    private Camera.PreviewCallback previewCallback;
    /**
     * The scheduled picture-frame task; release clears it, which also tells an already running
     * task not to reschedule.
     */
    private Runnable frameTask;

    public void openCamera(Activity activity, int cameraId, SurfaceHolder holder) {
        release();
        this.cameraId = cameraId;
        // A newly opened camera starts with its flash off, so the flag restarts too.
        flashOpen = false;
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(activity, parameters);
            width = size.width;
            height = size.height;
            parameters.setPreviewSize(width, height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90); // 竖屏预览
            camera.setPreviewDisplay(holder);
            // The stored callback is attached here, so switching to the other camera keeps
            // delivering frames.
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the half-opened camera is released and camera stays null, so focus,
            // flash and RecordUtil all see no camera.
            release();
        }
        // Checked after the try, so picture frames run whether or not a hardware camera opened,
        // and they overwrite width and height.
        String image = System.getProperty("camera.image");
        if (image != null) {
            startImageFrames(image);
        }
    }

    /** The supported size nearest the screen's shape, the largest of equals. */
    private static Camera.Size choosePreviewSize(Activity activity, Camera.Parameters parameters) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Long side over short side, whatever the orientation: 2340x1080 gives about 2.167.
        float screenRatio = 1f * Math.max(dm.widthPixels, dm.heightPixels) / Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));
        // Starts from the camera's current preview size, which is also what is returned when the
        // supported list is null.
        Camera.Size best = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                float diff = Math.abs(1f * size.width / size.height - screenRatio);
                float bestDiff = Math.abs(1f * best.width / best.height - screenRatio);
                // A size wins if it is closer by more than 0.01, or within 0.01 and wider: when
                // 1280x720 and 1920x1080 both sit at 1.778 and are nearest, 1920x1080 ends up
                // chosen.
                if (diff < bestDiff - 0.01f || (diff < bestDiff + 0.01f && size.width > best.width)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void startImageFrames(String path) {
        // A file that doesn't decode starts no frames.
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null) {
            return;
        }
        Matrix matrix = new Matrix();
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
            matrix.postRotate(90);
        } else {
            matrix.postRotate(-90);
        }
        Bitmap frame = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        // Rounded down to even, since NV21 needs whole 2x2 blocks: a 1080x1920 portrait picture
        // becomes a 1920x1080 frame, and a 1081-pixel side would become 1080.
        width = frame.getWidth() / 2 * 2;
        height = frame.getHeight() / 2 * 2;
        // Converted once; every tick resends the same array.
        final byte[] nv21 = toNV21(frame, width, height);
        frameTask = new Runnable() {
            @Override
            public void run() {
                if (previewCallback != null) {
                    // camera is null when no hardware camera opened, so callbacks must not rely on
                    // that argument.
                    previewCallback.onPreviewFrame(nv21, camera);
                }
                // A task that release or a later openCamera has replaced stops here instead of
                // rescheduling.
                if (frameTask == this) {
                    handler.postDelayed(this, FRAME_INTERVAL_MS);
                }
            }
        };
        // The first frame arrives after one interval, not at once.
        handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
    }

    /** ARGB to NV21 (BT.601): the Y plane, then one V/U pair per 2x2 block. */
    private static byte[] toNV21(Bitmap bitmap, int width, int height) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // A Y plane of width*height bytes followed by width*height/2 interleaved chroma bytes:
        // 1920x1080 gives 2073600 + 1036800 = 3110400.
        byte[] nv21 = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // Limited-range luma: white (255,255,255) gives ((220*255+128)>>8)+16 = 235, and
                // black gives 16.
                nv21[j * width + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma is sampled from the top-left pixel of each 2x2 block, not averaged.
                if (j % 2 == 0 && i % 2 == 0) {
                    // V is written before U, which is the NV21 order; for grey pixels both come
                    // out at 128.
                    nv21[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        // With a camera already open the new callback takes effect at once; otherwise openCamera
        // attaches it later.
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /** 点击对焦 */
    public void callFocusMode() {
        if (camera == null) {
            return;
        }
        try {
            // Exceptions from the focus calls are printed and ignored, so a tap on the preview
            // never crashes the screen.
            camera.cancelAutoFocus();
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Torch on/off; a camera without a flash stays off. */
    public void changeFlash() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // FLASH_MODE_TORCH keeps the light on steadily rather than firing once.
            parameters.setFlashMode(flashOpen ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            // The flag flips only after setParameters succeeded.
            flashOpen = !flashOpen;
        } catch (RuntimeException e) {
            flashOpen = false;
        }
    }

    public boolean isFlashOpen() {
        return flashOpen;
    }

    public int getCameraId() {
        return cameraId;
    }

    /** Preview frame width (the sensor's long side). */
    public int getWidth() {
        return width;
    }

    /**
     * Frame height, the sensor's short side; together with getWidth it sizes the NV21 buffer as
     * width*height*3/2.
     */
    public int getHeight() {
        return height;
    }

    /** The open camera, or null. */
    public Camera getCamera() {
        return camera;
    }

    public void release() {
        if (frameTask != null) {
            handler.removeCallbacks(frameTask);
            frameTask = null;
        }
        if (camera != null) {
            // The callback is detached before stopping, so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null means "no camera" for every other method here and for RecordUtil.
            camera = null;
        }
    }
}
