/*
 * Screen that resets or sets an account password through an SMS verification code, in a mode taken
 * from the "flag" extra. In mode 1 the number is typed into a field; in any other mode the
 * logged-in user's name is shown as the number. Tapping the code button stores the number, marks
 * the code as requested and sends a GET for the code. A 200 reply starts a 60-second countdown
 * that blocks the button. Each edit in the four fields reruns afterTextChanged, which enables the
 * buttons by field lengths, and submit validates the input before posting number, code and new
 * password.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

//设置密码
public class SetPwdActivity extends BaseActivity implements TextWatcher {
    private EditText phoneEdit, msgEdit, pwdEdit, againEdit;
    private TextView phoneTxt, getCodeText, submitTxt;
    /**
     * phoneString is captured when the code is requested, not at submit, and that captured number
     * is what gets sent. verCode and newPwd are filled just before doSetPwd runs.
     */
    private String phoneString = "", verCode = "", newPwd = "";
    /**
     * Becomes true on the first code tap, whether or not the request succeeds, and is never set
     * back to false here; submit refuses to continue while it is false.
     */
    private Boolean isGetCode = false;
    /**
     * Built in initView and started only after a 200 reply to the code request.
     */
    private TimeCount timeCount;
    /**
     * Read from the intent in initView, defaulting to 1 when the extra is absent; onClick and
     * afterTextChanged branch only on the values 1 and 2.
     */
    private int flag = 1;//设置密码的flag 1：找回密码 2：设置密码

    /**
     * Passes the mode in the "flag" extra and applies a fade transition after starting the screen.
     */
    public static void startAction(Activity activity,int flag) {
        Intent intent = new Intent(activity, SetPwdActivity.class);
        intent.putExtra("flag",flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("设置密码");
        // The mode must be read before the branch below, which decides which phone view is visible
        // and whether the code button starts enabled.
        flag = getIntent().getIntExtra("flag",1);
        phoneTxt = (TextView) findViewById(R.id.phone_txt);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        getCodeText = (TextView) findViewById(R.id.getcode_text);
        if(flag==1){//找回密码，输入手机号
            phoneEdit.setVisibility(View.VISIBLE);
            phoneTxt.setVisibility(View.GONE);
        }else {//设置密码，不能修改手机号
            phoneEdit.setVisibility(View.GONE);
            phoneTxt.setVisibility(View.VISIBLE);
            phoneTxt.setText(LoginManager.getUserInfo().getUsername());
            getCodeText.setBackgroundResource(R.drawable.common_btn_shape);
            getCodeText.setEnabled(true);
            getCodeText.setTextColor(getResources().getColor(R.color.white));
        }
        msgEdit = (EditText) findViewById(R.id.msg_edittext);
        pwdEdit = (EditText) findViewById(R.id.pwd_edit1);
        againEdit = (EditText) findViewById(R.id.again_pwd);
        submitTxt = (TextView) findViewById(R.id.submit_text);
        // The activity itself handles clicks for both buttons, and onClick tells them apart by
        // view id.
        getCodeText.setOnClickListener(this);
        submitTxt.setOnClickListener(this);

        // All four fields share this watcher, so any edit re-evaluates both buttons.
        phoneEdit.addTextChangedListener(this);
        msgEdit.addTextChangedListener(this);
        pwdEdit.addTextChangedListener(this);
        againEdit.addTextChangedListener(this);

        // 60000 ms total with 1000 ms ticks gives about sixty label updates.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void finish(View view) {
        finish();

    }

    /**
     * Chooses between two color resources by whether the device runs API 23 (M) or newer.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode_text:
                // Mode 1 reads the field at tap time and mode 2 uses the logged-in user's name;
                // any other flag leaves phoneString unchanged.
                if(flag==1){//找回密码，输入手机号
                    phoneString = phoneEdit.getText().toString().trim();
                }else if(flag==2){//设置密码，不能修改手机号
                    phoneString = LoginManager.getUserInfo().getUsername();
                }
                // Set before the request is sent, so an offline or failed request still lets
                // submit pass the first check below.
                isGetCode = true;
                getCodeData();
                break;
            case R.id.submit_text:
                // The checks run in order and stop at the first failure, showing a toast, so a
                // missing code request is reported before an empty number or password.
                if (!isGetCode) {
                    ToastUtil.showShort("请获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(phoneString)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                if(flag==1){//找回密码，输入手机号
                    // Refuses a submit when the field was changed after the code was sent, for
                    // example when the code was requested for one number and the field now holds
                    // another.
                    if(!phoneString.equals(phoneEdit.getText().toString().trim())){
                        ToastUtil.showShort("请输入正确的手机号");
                        return;
                    }
                }
                //收起软键盘
                CommonUtil.hideSoftKeyboard(this);
                if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(againEdit.getText().toString())) {
                    ToastUtil.showShort("请输入确认密码");
                    return;
                }
                // Length is measured on the untrimmed text, while the match below and the value
                // sent use trimmed text.
                if(pwdEdit.getText().toString().length()<8){
                    ToastUtil.showShort("密码最少为8位");
                    return;
                }
                if (!pwdEdit.getText().toString().trim().equals(againEdit.getText().toString().trim())) {
                    ToastUtil.showShort("两次输入的密码不一致");
                    return;
                }
                newPwd = pwdEdit.getText().toString().trim();
                // The code's length is not rechecked here; only afterTextChanged requires exactly
                // six characters before enabling submit.
                verCode = msgEdit.getText().toString().trim();
                doSetPwd();
                break;
            default:

                break;
        }
    }

    //设置新密码
    private void doSetPwd() {
        // The dialog is shown before the network check, so the offline branch has to cancel it
        // again.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("cellPhoneNumber", phoneString);
        params.addFormDataPart("verCode", verCode);
        params.addFormDataPart("newpwd", newPwd);
        HttpRequest.post("https://gateway.example/admin/v1.0/user/reset/newPwd", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                LoadingDialog.cancelDialogForLoading();
                // Only 200 counts as success; any other code reaching this callback shows the
                // result string as a toast, if it is not empty.
                if (code == 200) {
                    //返回成功
                    SetPwdActivity.this.finish();
                    ToastUtil.showShort("设置密码成功");
                } else {
                    if (!TextUtils.isEmpty(result)) {
                        ToastUtil.showShort(result);
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String result) {
                super.onLogicFailure(code, result);
                LoadingDialog.cancelDialogForLoading();
                // A failure body is parsed as JSON into BaseResult, and only its message field is
                // shown; an empty body shows nothing.
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    BaseResult msg = gson.fromJson(result, BaseResult.class);
                    if (msg != null && !TextUtils.isEmpty(msg.getMessage())) {
                        ToastUtil.showShort(msg.getMessage());
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                // A network error shows the generic notice and dismisses the dialog, leaving the
                // form as it was.
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    //获取验证码
    private void getCodeData() {
        LoadingDialog.showDialogForLoading(this, "", false);
        // Same offline guard as in doSetPwd, with the same need to cancel the dialog shown just
        // above.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("cellPhoneNumber", phoneString);
        HttpRequest.get("https://gateway.example/admin/v1.0/user/reset/sendVerifCode", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                LoadingDialog.cancelDialogForLoading();
                // Other codes arriving here show nothing and leave the button label unchanged.
                if (code == 200) {
                    //返回成功
                    timeCount.start();
                }
            }

            @Override
            public void onLogicFailure(int code, String result) {
                super.onLogicFailure(code, result);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    BaseResult msg = gson.fromJson(result, BaseResult.class);
                    // Two toasts may be shown: msg only when the code is 1, and message whenever
                    // it is not empty.
                    if (msg != null) {
                        if (msg.getCode() == 1 && !TextUtils.isEmpty(msg.getMsg())) {
                            ToastUtil.showShort(msg.getMsg());
                        }
                        if (!TextUtils.isEmpty(msg.getMessage())) {
                            ToastUtil.showShort(msg.getMessage());
                        }
                    }

                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (flag == 1){//找回密码
            // In mode 1 the code button is enabled only for exactly 11 characters, so 10 or 12
            // characters disable it.
            if (TextUtils.isEmpty(phoneEdit.getText().toString()) || phoneEdit.getText().toString().length() != 11) {
                getCodeText.setBackgroundResource(R.drawable.common_88_shape);
                getCodeText.setEnabled(false);
                getCodeText.setTextColor(getResources().getColor(R.color.common_seven_w_color));
            } else {
                getCodeText.setBackgroundResource(R.drawable.common_btn_shape);
                getCodeText.setEnabled(true);
                getCodeText.setTextColor(getResources().getColor(R.color.white));
            }
            // Submit needs a non-empty number, a six-character code and both passwords non-empty;
            // the eight-character minimum is enforced only in onClick.
            if (TextUtils.isEmpty(phoneEdit.getText().toString())
                    || TextUtils.isEmpty(msgEdit.getText().toString())
                    || msgEdit.getText().toString().length() != 6
                    || TextUtils.isEmpty(pwdEdit.getText().toString())
                    || pwdEdit.getText().toString().length() <= 0
                    || TextUtils.isEmpty(againEdit.getText().toString())
                    || againEdit.getText().toString().length() <= 0) {
                submitTxt.setBackgroundResource(R.drawable.common_88_shape);
                submitTxt.setEnabled(false);
                submitTxt.setTextColor(getResources().getColor(R.color.common_seven_w_color));
            } else {
                submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
                submitTxt.setEnabled(true);
                submitTxt.setTextColor(getResources().getColor(R.color.white));
            }
        }else if(flag==2){//设置密码
            getCodeText.setBackgroundResource(R.drawable.common_btn_shape);
            getCodeText.setEnabled(true);
            getCodeText.setTextColor(getResources().getColor(R.color.white));

            if (TextUtils.isEmpty(msgEdit.getText().toString())
                    || msgEdit.getText().toString().length() != 6
                    || TextUtils.isEmpty(pwdEdit.getText().toString())
                    || pwdEdit.getText().toString().length() <= 0
                    || TextUtils.isEmpty(againEdit.getText().toString())
                    || againEdit.getText().toString().length() <= 0) {
                submitTxt.setBackgroundResource(R.drawable.common_88_shape);
                submitTxt.setEnabled(false);
                submitTxt.setTextColor(getResources().getColor(R.color.common_seven_w_color));
            } else {
                submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
                submitTxt.setEnabled(true);
                submitTxt.setTextColor(getResources().getColor(R.color.white));
            }
        }

    }

    /**
     * Countdown that keeps the code button locked while it runs. Edits call setEnabled, not
     * setClickable, so they do not unlock the button during the countdown.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCodeText.setText("重新获取验证码");
            getCodeText.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickable is cleared on every tick. The label shows whole seconds by integer
            // division, so 42999 ms remaining shows "42s后可重新获取".
            getCodeText.setClickable(false);
            getCodeText.setText(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }

}
