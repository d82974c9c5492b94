/*
 * A confirmation screen shown after a transfer succeeds. It displays the amount passed in the
 * "moneyString" extra, formatted by CommonUtil.formatMoney. Both the complete button and the
 * title's finish(View) call AppManager's finishAllActivity and then close this screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class TransferOutResultActivity extends BaseActivity {
    private TextView moneyText, completeText;
    private String moneyString = "";

    /**
     * The amount comes in as text, for example "250.5" from TransferOutActivity.
     */
    public static void startAction(Activity activity, String moneyString) {
        Intent intent = new Intent(activity, TransferOutResultActivity.class);
        intent.putExtra("moneyString", moneyString);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out_result_layout);

        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);

        initTitleViews();
        initView();
    }

    /**
     * view 初始化
     */
    private void initView() {
        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("转出");

        // A missing extra leaves moneyString null, and the amount label keeps its layout text.
        moneyString = getIntent().getStringExtra("moneyString");

        moneyText = findViewById(R.id.text2);
        if (!TextUtils.isEmpty(moneyString)) {
            moneyText.setText("¥" + CommonUtil.formatMoney(moneyString));
        }

        completeText = findViewById(R.id.complete_txt);
        completeText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_txt:
                // AppManager's activity list, which both transfer screens add themselves to in
                // onCreate, is finished first, then this screen.
                AppManager.getAppManager().finishAllActivity();
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getStatusBarColor() {
        // The same status bar colours as the transfer screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * The title's back action does the same as the complete button.
     */
    @Override
    public void finish(View view) {
        AppManager.getAppManager().finishAllActivity();
        finish();
    }
}
