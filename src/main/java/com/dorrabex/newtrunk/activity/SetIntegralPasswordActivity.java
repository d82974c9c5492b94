/*
 * Lets a logged-in user set a six-digit points-exchange password. One button requests a captcha
 * for the stored username, sent as the mobile, and on success starts a 60-second resend countdown.
 * The other button validates the captcha field and both password fields, then posts them with the
 * user id. Each request shows a loading dialog that its callbacks cancel. On a response status of
 * 200 the cached user info is updated, a success screen opens and this screen finishes.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.databinding.ActivitySetIntegralPasswordBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.PasswordUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能:设置积分密码类
 */


public class SetIntegralPasswordActivity extends BaseActivity{

    /**
     * Holds the inflated layout. It is assigned in onCreate before initView, the countdown and the
     * request callbacks read any view through it.
     */
    private ActivitySetIntegralPasswordBinding dataBinding;
    /**
     * Created in initView and started only after a captcha request succeeds.
     */
    private TimeCount timeCount;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_integral_password);
        // DataBindingUtil.setContentView both sets the content view and returns the binding, so
        // the screen's views are reached through dataBinding.
        dataBinding= DataBindingUtil.setContentView(this,R.layout.activity_set_integral_password);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        // Must run after dataBinding is assigned and after initTitleViews, because it writes to
        // titleCenterText and to binding views.
        initView();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView(){
        titleCenterText.setText("积分兑换密码");
        // Counts 60000 ms in 1000 ms ticks, which drives the resend label in TimeCount.
        timeCount=new TimeCount(60000,1000);
        // The username is shown here and is also sent as the mobile field in both requests.
        dataBinding.tvPhone.setText(LoginManager.getUserInfo().getUsername());
        dataBinding.cardVewSendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
        dataBinding.cardVewSubmitPasswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswd();
            }
        });
    }
    /**
     * A non-static inner class, so its callbacks can reach dataBinding.
     */
    class TimeCount extends CountDownTimer{

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the full 60 seconds the label becomes clickable again and shows the retry
            // prompt.
            dataBinding.tvSendVerifyCode.setText("重新获取验证码");
            dataBinding.tvSendVerifyCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            dataBinding.tvSendVerifyCode.setClickable(false);
            // Integer division truncates: 59400 ms left gives "59s后可重新获取".
            dataBinding.tvSendVerifyCode.setText(millisUntilFinished / 1000 + "s后可重新获取");
        }

    }
    private void sendVerifyCode(){
        LoadingDialog.showDialogForLoading(this);
        RequestParams params = new RequestParams();
        params.addFormDataPart("mobile", LoginManager.getUserInfo().getUsername());
        HttpRequest.get("https://api.example/admin/v6.6.4/driver/payPass/captcha", params, new MyBaseHttpRequestCallback(SetIntegralPasswordActivity.this) {
            @Override
            public void onLogicSuccess(int i, String s) {
                LoadingDialog.cancelDialogForLoading();
                super.onLogicSuccess(i, s);
                // The countdown and the success toast happen only when the code is 200 and the
                // body is non-empty. Otherwise the label stays unchanged.
                if (i == 200) {
                    if (!TextUtils.isEmpty(s)) {
                        BaseResult baseResult = new Gson().fromJson(s, BaseResult.class);
                        timeCount.start();
                        ToastUtil.showShort("发送成功");

                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
                LoadingDialog.cancelDialogForLoading();
                super.onFailure(i, s);
            }
        });
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns without
     * sending any request.
     */
    private void submitPasswd(){
        if (StringUtils.isEmpty(dataBinding.tvVerifyCode.getText().toString())){
            ToastUtil.showShort("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(dataBinding.etPassword.getText().toString())){
            ToastUtil.showShort("请输入密码");
            return;
        }
        if (StringUtils.isEmpty(dataBinding.etPasswordAgain.getText().toString())){
            ToastUtil.showShort("请输入密码");
            return;
        }

        // Both entries must be exactly 6 characters: "12345" or "1234567" is rejected.
        if (!(dataBinding.etPassword.getText().toString().length()== 6&&dataBinding.etPasswordAgain.getText().length()== 6 )){
            ToastUtil.showShort("请设置6位密码");
            return;
        }
        // Runs after the length check, so two 6-character entries that differ are caught here.
        if (!StringUtils.equals(dataBinding.etPassword.getText().toString(),dataBinding.etPasswordAgain.getText().toString())){
            ToastUtil.showShort("两次密码不一样");
           return;
        }
        // Only the second entry is checked, which is enough because it already equals the first.
        // The password is rejected if any of the three PasswordUtil checks returns true.
        if (PasswordUtil.equalStr(dataBinding.etPasswordAgain.getText().toString())||PasswordUtil.isOrderNumeric(dataBinding.etPasswordAgain.getText().toString())||PasswordUtil.isDescendingNumeric(dataBinding.etPasswordAgain.getText().toString())){
            ToastUtil.showShort("不能是相同或者连续的数字");
            return;
        }
        // The password comes from the first field, the captcha from the code field, and the mobile
        // and userId from the cached login user.
        RequestParams params = new RequestParams();
        params.addFormDataPart("password", dataBinding.etPassword.getText().toString());
        params.addFormDataPart("mobile", LoginManager.getUserInfo().getUsername());
        params.addFormDataPart("captcha", dataBinding.tvVerifyCode.getText().toString());
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        // The dialog is shown only after validation passes, so the early returns never leave a
        // dialog open.
        LoadingDialog.showDialogForLoading(this);
        HttpRequest.post("https://api.example/admin/v6.6.4/driver/setPayPassword", params, new MyBaseHttpRequestCallback(SetIntegralPasswordActivity.this) {
            @Override
            public void onLogicSuccess(int i, String s) {
                LoadingDialog.cancelDialogForLoading();
                super.onLogicSuccess(i, s);
                // Success is decided by the status field of the parsed body, not by the callback
                // code i.
                BaseResult baseResult=new Gson().fromJson(s, BaseResult.class);
                if (baseResult.getStatus()==200){
                    // Stores a fixed string, not the entered password, in the cached user info.
                    LoginManager.getUserInfo().setPayPassword("aslkdjfhaklshdraweasfkldf");
                    ToastUtil.showShort(baseResult.getMessage());
                    Intent intent = new Intent(SetIntegralPasswordActivity.this, SuccessActivity.class);
                    startActivity(intent);
                    // Finishing after startActivity removes this screen, so going back from the
                    // success screen does not return here.
                    finish();
                }else {
                    ToastUtil.showShort(baseResult.getMessage());
                }

            }

            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onLogicFailure(int statusCode, String responseString) {
                super.onLogicFailure(responseString);
                LoadingDialog.cancelDialogForLoading();
                // Shows the server's message only for status 400 with a non-empty body. Other
                // failures show only what the superclass shows.
                if (!TextUtils.isEmpty(responseString)&&statusCode==400){
                    ToastUtil.showShort(new Gson().fromJson(responseString ,BaseResult.class).getMessage());
                }
            }
        });

    }
}
