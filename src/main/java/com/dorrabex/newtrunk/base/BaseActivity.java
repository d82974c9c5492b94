/*
 * Common base for the app's screens. It colours the status bar on creation, wires the shared title
 * bar's back area to the subclass's finish(View), dims the window for pop-ups, asks for runtime
 * permissions, and fetches upload folder names into the app's shared preferences. It is also the
 * okhttpfinal request context, so requests made with it are filed under its task key and onDestroy
 * cancels them. Subclasses hook in by overriding getStatusBarColor, onStoragePermissionGranted and
 * onConfigLoaded.
 */
package com.dorrabex.newtrunk.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.RequestParams;

/**
 * 所有页面的基类：标题栏、状态栏颜色、背景透明度、权限申请与 OSS 上传目录。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, HttpCycleContext {

    /**
     * Separate codes let onRequestPermissionsResult act only on the camera-and-storage request;
     * results for REQUEST_PERMISSIONS get no follow-up here.
     */
    private static final int REQUEST_STORAGE = 1001;
    private static final int REQUEST_PERMISSIONS = 1002;

    /**
     * hashCode differs per instance, so two open copies of the same screen get different keys, and
     * destroying one does not cancel the other's requests.
     */
    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    //标题栏
    protected View titleLeftLayout;
    protected ImageView titleBackImage;
    protected TextView titleCenterText;
    protected TextView titleText;
    protected TextView titleRightText;
    protected View titleRightLayout;
    protected View titleRightButton;
    protected ImageView titleRightImage;
    protected TextView titleRightImgText;
    protected View authRightLayout;
    protected ImageView authImage;
    protected TextView authText;
    protected ImageView shareRightImage;
    protected View walletRightLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = getStatusBarColor();
        // Zero means leave the status bar as the theme set it; a subclass returns 0 to opt out.
        if (color != 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 状态栏颜色，返回 0 时不设置
     */
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_ffffff);
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    protected void setStatusBarTranslucent() {
        // Call this after super.onCreate, or the colour set there replaces the transparency.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 初始化公共标题栏，返回键关闭页面
     */
    protected void initTitleViews() {
        // Each lookup returns null when the layout lacks that view, so callers check the fields
        // they use; only the back area is guarded here.
        titleLeftLayout = findViewById(R.id.title_left_linearlayout);
        titleBackImage = findViewById(R.id.title_back_imageview);
        titleCenterText = findViewById(R.id.title_center_textview);
        // Both fields point at the same view, so setting either changes the centre title.
        titleText = titleCenterText;
        titleRightText = findViewById(R.id.title_right_text);
        titleRightLayout = findViewById(R.id.title_right_linearlayout);
        titleRightButton = findViewById(R.id.title_right_button);
        titleRightImage = findViewById(R.id.title_right_imageview);
        titleRightImgText = findViewById(R.id.title_right_img_text);
        authRightLayout = findViewById(R.id.auth_right_layout);
        authImage = findViewById(R.id.auth_img);
        authText = findViewById(R.id.auth_text);
        shareRightImage = findViewById(R.id.share_title_right_imageview);
        walletRightLayout = findViewById(R.id.wallet_right_layout);
        if (titleLeftLayout != null) {
            titleLeftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the abstract finish(View), not Activity.finish(), so each screen
                    // decides what back does.
                    BaseActivity.this.finish(v);
                }
            });
        }
    }

    /**
     * 标题栏返回
     */
    public abstract void finish(View view);

    @Override
    public void onClick(View v) {
    }

    public Context getContext() {
        return this;
    }

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }

    /**
     * 设置窗口背景透明度（弹窗时变暗）
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 申请未授予的权限
     */
    protected void checkPermissions(String... permissions) {
        // Only permissions not yet held are requested, in one dialog; if all are held, nothing
        // happens and no callback follows.
        List<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        if (!need.isEmpty()) {
            ActivityCompat.requestPermissions(this, need.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /**
     * 申请存储和相机权限，已授予时直接回调 onStoragePermissionGranted
     */
    protected void requestStoragePermission() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // On the first missing permission both are asked for together, and the outcome
                // arrives later through onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE);
                return;
            }
        }
        onStoragePermissionGranted();
    }

    protected void onStoragePermissionGranted() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // Any denied entry drops the request silently; onStoragePermissionGranted runs only
            // when no result is denied.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            onStoragePermissionGranted();
        }
    }

    /**
     * 获取 OSS 上传文件夹（SEND_CONFIRM、FEED_BACK、ORDER_REPORT），保存后回调 onConfigLoaded
     */
    protected void fetchOssDirectory() {
        HttpRequest.get("https://gate.example/order/v1.0/oss/directory", new RequestParams(this), new MyBaseHttpRequestCallback() {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                // An empty body leaves the stored folders unchanged, and onConfigLoaded is not
                // called.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    Iterator<String> keys = object.keys();
                    // Each key of the response is stored as a string under the same name,
                    // overwriting earlier values; keys missing from this response keep their old
                    // values.
                    while (keys.hasNext()) {
                        String key = keys.next();
                        BaseApplication.getInstance().getSp().edit().putString(key, object.optString(key)).commit();
                    }
                    // Called only after every key is saved, and not at all if parsing fails.
                    onConfigLoaded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void onConfigLoaded() {
    }

    @Override
    protected void onDestroy() {
        // Cancels every request filed under this screen's task key.
        OkHttpFinal.getInstance().cancel(HTTP_TASK_KEY);
        super.onDestroy();
    }
}
