/*
 * Opens the scan screen with a fade transition and keeps the display awake while it is shown.
 * onCreate sets the layout, registers the activity twice with AppManager and then sets up the
 * title bar; taps are not handled.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;

/**
 * 扫描界面
 */

public class OrderScanActivity extends BaseActivity {

    /**
     * This starts OrderScanActivity, so onCreate below runs through this
     * entry point.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, OrderScanActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_layout);
        // The activity is added to both the general list and the token list kept by AppManager.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // FLAG_KEEP_SCREEN_ON acts only while this window is visible, so the device may sleep once
        // the user leaves.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitleViews();

    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return this.getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
