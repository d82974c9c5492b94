/*
 * Shows a screen with the scan layout and the shared title views. It has no click handling of its
 * own, and its finish(View) hook just closes it.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;

public class ScanActivity extends BaseActivity {
    /**
     * Starts the screen with a fade transition and no extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_layout);
        initTitleViews();
    }


    @Override
    protected int getStatusBarColor() {
        // White status bar from API 23 (M); older versions get the dark colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void finish(View view) {
        finish();
    }
}
