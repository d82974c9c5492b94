/*
 * Shows a confirmation screen after points are converted. It reads an integralType extra from the
 * launching intent, picks the message for diesel or natural gas points, and closes from the
 * confirm button or the title's finish handler. Before building views it registers itself with
 * AppManager in both the activity list and the token list.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * @des 兑换积分提示
 */
public class IntegralChangeSuccessActivity extends BaseActivity {

    private TextView confirm_text;
    private TextView tv_message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_change_success);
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


    /**
     * 初始化view
     */
    private void initView() {
        // -1 is the default when the extra is absent, and any value other than 0 or 1 leaves
        // tv_message with the text from the layout.
        int integralType = getIntent().getIntExtra("integralType", -1);
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("兑换提示");
        confirm_text = findViewById(R.id.confirm_text);
        tv_message = findViewById(R.id.tv_message);
        if (integralType == 0){
            tv_message.setText("您的积分已经全部转化为柴油积分");
        }else if(integralType == 1){
            tv_message.setText("您的积分已经全部转化为天然气积分");
        }
        confirm_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
