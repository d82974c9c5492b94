/*
 * Shows a camera preview that decodes QR codes, hands the first non-empty text back to the caller
 * and closes. onCreate builds the view and makes this activity the ScanView's listener. onResume
 * and onPause open and release the camera in mirror order, so the camera is held only while the
 * page is in front. Decoded text reaches onScanSuccess, which returns it in the "result" extra
 * with RESULT_OK.
 */
package com.dorrabex.newtrunk.scanUtil;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

/**
 * 扫码页：扫到二维码后把内容放在 "result" 中以 RESULT_OK 返回
 */
public class CaptureActivity extends BaseActivity implements ScanListener {

    private ScanView mScanView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_layout);
        // Registered with AppManager so that a later finishAllActivity or finishActivity also
        // closes this page.
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("扫一扫");
        mScanView = findViewById(R.id.capture_scan_view);
        mScanView.setScanListener(this);
        mScanView.hideCard();
        checkPermissions(Manifest.permission.CAMERA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens before scanning starts, and onPause undoes these two steps in reverse
        // order.
        mScanView.openCamera();
        mScanView.startScan();
    }

    @Override
    protected void onPause() {
        mScanView.stopScan();
        mScanView.closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mScanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanSuccess(final String result) {
        // The toast, setResult and finish all run through runOnUiThread, which runs the block at
        // once when the caller is already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showShort("未识别出二维码信息");
                    // An empty decode keeps the page open and resumes scanning instead of
                    // returning nothing.
                    mScanView.restartScan();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onOpenCameraError() {
        ToastUtil.showShort("打开相机失败");
    }

    @Override
    public void finish(View view) {
        // Closing from the title bar sets no result, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // A white status bar needs dark icons, which Android offers from API 23, so older versions
        // get the darker color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
