/*
 * Shows a result screen titled for the points-exchange password and registers it in both
 * AppManager lists. Its confirm_text button and the finish(View) handler both just close it.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Bundle;
import android.view.View;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/*****
 * 积分兑换密码
 */

public class SuccessActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_success);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void finish(View view) {
        finish();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("积分兑换密码");

        // The confirm button does nothing but finish, which returns the user to the activity below
        // this one in the task.
        findViewById(R.id.confirm_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
