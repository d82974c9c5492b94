/*
 * Shows the entry result and counts down five seconds, then closes every activity tracked by
 * AppManager and finally itself. The countdown and the back text end the screen the same way,
 * calling AppManager.finishAllActivity and then finish, and the screen registers itself with
 * AppManager in onCreate.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class EnterPriseResultInfoActivity extends BaseActivity {

    private TextView backInfoText, timeText;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, EnterPriseResultInfoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_resultinfo_layout);
        initTitleViews();
        initView();
        AppManager.getAppManager().addActivity(this);
    }

    private void initView() {
        titleCenterText.setText("进站信息结果");
        StatusBarUtil.setStatusBarTextColor(this);

        backInfoText = findViewById(R.id.infoback_text);
        timeText = findViewById(R.id.time_text);
        backInfoText.setOnClickListener(this);
        // 5050 ms rather than 5000 makes the first tick show 5: the long is cast to int before the
        // division, so a tick at 5050 ms shows 5050 / 1000 = 5 and one at 4050 ms shows 4.
        new CountDownTimer(5050L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setEnabled(false);
                timeText.setText((int) millisUntilFinished / 1000 + " 秒后自动返回");

            }

            @Override
            public void onFinish() {
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
        }.start().start();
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
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        // The back text is the only view given this listener, so its id is the only case handled;
        // it ends the screen the same way the countdown does.
        switch (v.getId()) {
            case R.id.infoback_text:
                AppManager.getAppManager().finishAllActivity();
                finish();
                break;
        }
    }
}
