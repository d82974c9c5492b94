/*
 * Hosts the operate_scan_layout screen with a title bar, which startAction opens with a fade
 * transition. The screen keeps the display on and registers itself with AppManager in both its
 * general and token lists.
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

public class OperateScanActivity extends BaseActivity {

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, OperateScanActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operate_scan_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // The display stays on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initTitleViews();
    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Uses the common_ffffff colour on Android M and later, and common_374755 on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }


    @Override
    public void onClick(View v) {
    }
}
