/*
 * Shows a fixed result screen and, five seconds after it is built, opens
 * EnterPriseResultInfoActivity on top of it. The screen registers itself with AppManager, and its
 * only state is the handler holding that delayed task.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class EnterPriseResultActivity extends BaseActivity {

    /**
     * Created in initView on the main thread, so the delayed Runnable runs on the UI thread, where
     * starting an activity is allowed.
     */
    private Handler mHandler;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, EnterPriseResultActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_result_layout);
        initTitleViews();
        initView();
        AppManager.getAppManager().addActivity(this);

    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("二维码");

        // The delayed post is removed in onDestroy, so the info screen does not open once this
        // activity has been closed.
        mHandler = new Handler();
        // After 5000 ms the info screen opens; this activity is not finished, so it stays
        // underneath.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EnterPriseResultInfoActivity.startAction(EnterPriseResultActivity.this);
            }
        }, 5000L);
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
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
