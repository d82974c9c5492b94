/*
 * Final page after a successful freight deposit. Its complete button and its title back action
 * both close the activities registered with AppManager and then this one. It registers itself in
 * onCreate, after the money page's finishAllActivity call has already run.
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

/**
 * 运费补存成功页面
 */
public class TransportCostSuccessActivity extends BaseActivity {
    private TextView completeTxt;//完成

    /**
     * Carries no extras, so the page shows only its fixed layout content.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, TransportCostSuccessActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_success_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {

        /**状态栏颜色*/
        StatusBarUtil.setStatusBarTextColor(TransportCostSuccessActivity.this);
        titleCenterText.setText("运费调价");

        completeTxt = (TextView)findViewById(R.id.complete_txt);
        completeTxt.setOnClickListener(this);
    }

    @Override
    public void finish(View view) {
        // Closes every activity registered with AppManager, then finishes this page explicitly.
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.complete_txt://完成
                AppManager.getAppManager().finishAllActivity();
                finish();
                break;

        }

    }
}
