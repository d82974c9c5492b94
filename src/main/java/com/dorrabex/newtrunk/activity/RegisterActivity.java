/*
 * Shows the first registration screen, with a bold heading and a bold "next" control, and sends
 * the user on to the phone and verification-code step. Clicking next passes the role value in
 * statusBar to RegisterNextActivity, which reads it as the registration identity. On creation the
 * screen registers itself with AppManager, so a later finishAllActivity call can close it along
 * with the rest of the flow.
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

public class RegisterActivity extends BaseActivity {
    private TextView nextText;

    /**
     * Never changed from 1 in this class. It is sent as the "flag" extra and becomes the identity
     * form field at registration.
     */
    private int statusBar = 1;//当前登录角色

    private TextView mTextView;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        // Every screen in this flow uses the fade animations in place of the default window
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_layout);
        AppManager.getAppManager().addActivity(this);
        // The title views must be set up before initView runs, because initView writes the heading
        // into titleCenterText.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("注册");
        nextText = (TextView) findViewById(R.id.next_text);
        nextText.setOnClickListener(this);

        mTextView = (TextView) findViewById(R.id.text_txt);
        mTextView.getPaint().setFakeBoldText(true);
        nextText.getPaint().setFakeBoldText(true);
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
        // From API 23 the status bar is white; older versions get the darker colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_text:
                RegisterNextActivity.startAction(this, statusBar);
                break;
        }
    }
}
