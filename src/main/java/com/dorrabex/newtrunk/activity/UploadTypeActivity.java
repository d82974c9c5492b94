/*
 * Shows a screen with the web-login layout and the shared title bar, opened without expecting a
 * result; it closes from the title's back action and chooses its status bar colour by platform
 * version.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;

public class UploadTypeActivity extends BaseActivity {
    public static void startAction(Activity mActivity,
                                   String loginCode) {
        Intent intent = new Intent(mActivity, UploadTypeActivity.class);
        intent.putExtra("loginCode", loginCode);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_login);
        initTitleViews();
        initView();
    }

    private void initView() {

    }

    @Override
    public void finish(View v) {
        finish();
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * On Android 6.0 (API 23) and later the status bar uses common_ffffff; older versions use
     * common_374755.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
