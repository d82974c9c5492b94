/*
 * A camera-style screen built entirely in code, with no camera hardware behind it. The constructor
 * stacks a black preview ImageView, a CameraTopRectView frame overlay, and a 66dp bottom bar of
 * three text buttons. onResume fills the preview from the image file and onPause clears it. The
 * capture button reads the file again and sends either a bitmap to onCapture or an exception to
 * onCameraError. All three buttons go through the single onClick, which does nothing until a
 * CameraListener is set.
 */
package com.dorrabex.newtrunk.widget.myCarmera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义拍照界面：预览区、取景框（CameraTopRectView）和底部的“关闭 / 拍照 / 相册”按钮。
 * No device camera is driven here. The picture the camera "sees" is the image file named by the
 * system property {@code camera.image} (e.g. -Dcamera.image=/path/photo.jpg): onResume shows it in
 * the preview, and the capture button decodes it and hands the bitmap to CameraListener.onCapture.
 * Without that property, or when the file can't be decoded, capture reports onCameraError.
 */
public class CameraView extends FrameLayout implements View.OnClickListener {

    private static final String IMAGE_PROPERTY = "camera.image";

    private ImageView previewView;
    private CameraTopRectView topRectView;
    private TextView closeTxt, captureTxt, photoTxt;
    private CameraListener cameraListener;

    /**
     * @param pos 0 时显示“相册”按钮（从相册选择只在 pos 0 模式下提供）
     */
    public CameraView(Context context, int pos) {
        super(context);
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The black background is what shows when no image could be loaded.
        previewView.setBackgroundColor(getResources().getColor(R.color.black));
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topRectView = new CameraTopRectView(context, null);
        addView(topRectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        closeTxt = createButton("关闭");
        captureTxt = createButton("拍照");
        photoTxt = createButton("相册");
        // INVISIBLE rather than GONE keeps the weighted slot, so the close and capture buttons sit
        // in the same place in both modes.
        photoTxt.setVisibility(pos == 0 ? VISIBLE : INVISIBLE);
        // Width 0 with weight 1 gives each of the three buttons an equal third of the bar.
        bottomLayout.addView(closeTxt, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bottomLayout.addView(captureTxt, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bottomLayout.addView(photoTxt, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        int height = (int) (66 * getResources().getDisplayMetrics().density);
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    private TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setOnClickListener(this);
        return button;
    }

    public CameraTopRectView getCameraTopRectView() {
        return topRectView;
    }

    /**
     * @param type 取景框类型，1 为车单，其他为证件
     */
    public void setCameraTopRectViewType(int type) {
        topRectView.setType(type);
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /**
     * 开始预览
     */
    public void onResume() {
        // A null result (property unset or file unreadable) leaves the preview empty, so the black
        // background shows.
        previewView.setImageBitmap(readCameraImage());
    }

    /**
     * 停止预览
     */
    public void onPause() {
        previewView.setImageDrawable(null);
    }

    /**
     * Returns null when the property is unset or reading fails; BitmapFactory.decodeStream also
     * returns null when the bytes are not an image. try-with-resources closes the stream on every
     * path.
     */
    private Bitmap readCameraImage() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener every tap is ignored, including close.
        if (cameraListener == null) {
            return;
        }
        if (v == closeTxt) {
            cameraListener.onCameraClose();
        } else if (v == photoTxt) {
            cameraListener.onPhoto();
        } else if (v == captureTxt) {
            // The file is read again on each capture, so every call gets its own bitmap and picks
            // up any change to the file.
            Bitmap bitmap = readCameraImage();
            if (bitmap != null) {
                cameraListener.onCapture(bitmap);
            } else {
                // The message includes the property's current value, which prints as "null" when
                // it is unset.
                cameraListener.onCameraError(new FileNotFoundException("no camera image: system property "
                        + IMAGE_PROPERTY + " = " + System.getProperty(IMAGE_PROPERTY)));
            }
        }
    }

    public interface CameraListener {
        /**
         * 拍照完成，bitmap 为拍到的整张照片
         */
        void onCapture(Bitmap bitmap);

        void onCameraClose();

        void onCameraError(Throwable error);

        /**
         * 打开相册
         */
        void onPhoto();
    }
}
