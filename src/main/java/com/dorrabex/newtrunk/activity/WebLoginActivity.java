/*
 * Confirms a web login from a scanned QR code. The code comes in as an intent extra; confirm posts
 * it to the server and cancel closes the screen with no request. The title bar's back button is
 * hidden, so those two buttons are the exits this screen offers.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * web端二维码扫描登录
 */
public class WebLoginActivity extends BaseActivity {
    private TextView confirmTxt, cancelTxt;
    /**
     * Set from the extra in initView and appended to the request's query string.
     */
    private String loginCode = "";

    public static void startAction(Activity activity, String loginCode) {
        Intent intent = new Intent(activity, WebLoginActivity.class);
        intent.putExtra("loginCode", loginCode);
        activity.startActivity(intent);
        // Fades in instead of using the default slide.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_login);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("登录确认");
        loginCode = getIntent().getStringExtra("loginCode");
        // Hides the back button, leaving confirm and cancel as the exits.
        titleLeftLayout.setVisibility(View.GONE);
        confirmTxt = findViewById(R.id.confirm_txt);
        cancelTxt = findViewById(R.id.cancel_txt);
        confirmTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }


    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.getResources().getColor(R.color.common_ffffff);
        } else {
            return this.getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void finish(View view) {

    }

    @Override
    public void onClick(View v) {
        // Cancel closes the screen without contacting the server.
        switch (v.getId()){
            case R.id.cancel_txt:// 取消
                finish();
                break;
            case R.id.confirm_txt:// 确定
                doWebLogin();
                break;
        }
    }

    /**
     * 扫描二维码登录web
     */
    private void doWebLogin() {
        // The dialog is shown before the network check, so the offline branch has to close it
        // again.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        // The request sends no body; the login code travels only in the URL.
        RequestParams params = new RequestParams(this);
        HttpRequest.post("https://gateway.example/admin/qrCodeLogin?qrCode=" + loginCode, params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String bean) {
                super.onLogicSuccess(code, bean);
                // On code 200 the dialog closes, a success toast shows and the screen finishes.
                if (code == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showShort("授权登录成功");
                    finish();
                }
            }

            @Override
            public void onLogicFailure(int code, String bean) {
                super.onLogicFailure(code, bean);
                // With a non-empty body the dialog closes; the server's message is shown only for
                // a 400.
                if (!TextUtils.isEmpty(bean)) {
                    LoadingDialog.cancelDialogForLoading();
                    if (code == 400) {
                        BaseResult result = new Gson().fromJson(bean, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }
}
