/*
 * Shows a registration step whose single next control opens the vehicle authentication screen.
 * Like the other screens in the flow, it registers with AppManager when created so a global finish
 * can close it. It also uses the same fade transition and the same API-dependent status bar
 * colour.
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
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class RegisterCardAuthActivity extends BaseActivity implements View.OnClickListener {
    private TextView nextTxt;

    public static void startAction(Activity activity,int flag) {
        Intent intent = new Intent(activity, RegisterCardAuthActivity.class);
        // The value is stored under the "flag" key for the started screen to read.
        intent.putExtra("flag",flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_cardauth_layout);
        AppManager.getAppManager().addActivity(this);
        // initTitleViews must come first, because initView sets the heading through
        // titleCenterText.
        initTitleViews();
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("注册");

        nextTxt = (TextView)findViewById(R.id.nxt_txt);
        nextTxt.setOnClickListener(this);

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
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A fixed flag of 0 is passed to the vehicle authentication screen.
            case R.id.nxt_txt:
                //认证车辆
                RegisterCarAuthActivity.startAction(this,0);
                break;
        }
    }
}
