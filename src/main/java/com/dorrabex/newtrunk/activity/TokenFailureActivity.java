/*
 * Blocks the user with a dialog that cannot be dismissed; its only button closes every registered
 * page, including the main one, and opens LoginActivity.
 */
package com.dorrabex.newtrunk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;

/**
 * 登录失效（token 刷新失败）：提示后关闭所有页面，回到登录页
 */
public class TokenFailureActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // the button is the only way out.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setPositiveButton("重新登录", (dialog, which) -> finish(null))
                .show();
    }

    @Override
    public void finish(View view) {
        AppManager.getAppManager().finishAllActivity();
        AppManager.getAppManager().finishMainActivity();
        // LoginActivity starts after the other pages are closed, and this page then finishes
        // itself.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
