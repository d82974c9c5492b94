/*
 * Shows a registration-complete screen with one confirm control. Confirming posts a home-page
 * MsgEvent on the default EventBus, then closes every activity held by AppManager and finally this
 * one. The screen does not add itself to AppManager in onCreate, so it ends itself with its own
 * finish call after the global close.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册成功activity
 */

public class RegisterSuccessActivity extends BaseActivity {

    private TextView confirmTxt;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RegisterSuccessActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("注册成功");

        confirmTxt = (TextView) findViewById(R.id.confirm_text);
        // The click goes to this activity's onClick, which handles only the confirm control.
        confirmTxt.setOnClickListener(this);

    }

    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * 设置状态栏背景颜色
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the status bar is white; older versions get the darker colour.
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_text:
                //发送EventBus消息
                EventBus.getDefault().post(new MsgEvent("首页", MsgEvent.PAGE_HOME));
                //关闭所有的activity
                AppManager.getAppManager().finishAllActivity();
                finish();
                break;
        }
    }
}
