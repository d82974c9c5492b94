/*
 * Shows the confirmation of a started withdrawal: onCreate reads the bank name, card tail and
 * amount from the launching intent and binds them with the current time into the layout. Both the
 * complete button and finish(View) open WalletActivity and then close this screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.databinding.ActivityTransferOutSuccessBinding;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * description ：转出发起成功页面
 */
public class TransferOutSuccessActivity extends BaseActivity {

    private ActivityTransferOutSuccessBinding dataBinding;
    private String bankName, bankNum;
    private double totalMoney;

    /**
     * Builds the intent with the three extras bankName, bankNum and totalMoney, which onCreate
     * reads back under the same keys, so a renamed key must change in both places.
     */
    public static void startActivity(Activity activity, String bankName, String bankNum, double totalMoney) {
        Intent intent = new Intent(activity, TransferOutSuccessActivity.class);
        intent.putExtra("bankName", bankName);
        intent.putExtra("bankNum", bankNum);
        intent.putExtra("totalMoney", totalMoney);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_out_success);
        StatusBarUtil.setStatusBarTextColor(this);
        initTitleViews();
        bankName = getIntent().getStringExtra("bankName");
        bankNum = getIntent().getStringExtra("bankNum");
        // A missing amount extra reads as 0, so the page shows a formatted zero instead of
        // failing.
        totalMoney = getIntent().getDoubleExtra("totalMoney", 0);
        // For bankName "Bank" and bankNum "1234" the bound text is "Bank (尾号1234)"; a null extra
        // is joined in as the text "null".
        dataBinding.setBank(bankName + " (尾号" + bankNum + ")");
        dataBinding.setTotalMoney(CommonUtil.formatDecimal(totalMoney) + "元");
        dataBinding.setTime(CommonUtil.getCurrentDate());
        titleCenterText.setText("转出发起成功");
        // The activity itself is the listener, so the tap arrives in onClick below.
        dataBinding.completeBtn.setOnClickListener(this);
    }

    @Override
    public void finish(View view) {
        //跳到账户余额界面，不退回转入界面
        WalletActivity.startAction(this);
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 (M) the status bar is white; lower levels get the darker colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complete_btn://完成
                //跳到账户余额界面，不退回转入界面
                WalletActivity.startAction(this);
                finish();
                break;
            default:
                break;
        }
    }
}
