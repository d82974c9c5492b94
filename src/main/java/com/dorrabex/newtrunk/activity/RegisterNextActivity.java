/*
 * Collects a phone number, an SMS verification code and an optional invitation code, requests the
 * code, and submits the registration. afterTextChanged and the agreement toggle keep both buttons
 * in step with the inputs. The code button needs an 11-character phone number. The register button
 * also needs a non-empty code and an accepted agreement. getCodeData sets isRegister from the
 * server's answer, and onClick will not register while it is true. On success, doRegister saves
 * the returned tokens and user fields through LoginManager, shared preferences and the HTTP
 * client's common header, binds the push alias, and opens SuccessResultActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.Constants;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.RegisterInfo;
import com.dorrabex.newtrunk.bean.RegisterNewInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.Calendar;
import java.util.Set;

public class RegisterNextActivity extends BaseActivity implements TextWatcher {
    private TextView codeText;
    private EditText phoneEdit,codeEdit,invitationEdit;
    private ImageView agreeIcon;
    private TextView proText,tipsText;
    private TextView registerText;

    private TimeCount timeCount;//获取验证码倒计时
    /**
     * Starts true, so the register button can be enabled without first tapping the agreement icon.
     * Each tap on the icon flips it.
     */
    private Boolean isAgree=true;//协议是否被同意
    /**
     * initView overwrites this from the "flag" extra, defaulting to 1 when the extra is absent. It
     * is sent as the identity form field.
     */
    private int flag = 1;//注册类型

    /**
     * These are snapshots of the inputs, read from the fields only when a button is tapped, not on
     * every keystroke.
     */
    private String phoneString = "",codeString = "",inviteCode ="";
    /**
     * Set only by the code request: true after a 201 answer and false after a 200 answer. While it
     * is true, the register tap stops with a toast.
     */
    private Boolean isRegister = false;
    private String customerNumber = "";
    public static void startAction(Activity activity,int identity) {
        Intent intent = new Intent(activity, RegisterNextActivity.class);
        intent.putExtra("flag",identity);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next_layout);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("注册");
        // Falls back to 1 when the extra is missing, the same value RegisterActivity passes.
        flag = getIntent().getIntExtra("flag",1);

        codeText = (TextView)findViewById(R.id.getcode_text);
        tipsText = (TextView)findViewById(R.id.tips_text);
        phoneEdit = (EditText)findViewById(R.id.phone_edit);
        codeEdit = (EditText)findViewById(R.id.code_edit);
        invitationEdit = (EditText)findViewById(R.id.invitade_text);
        agreeIcon = (ImageView)findViewById(R.id.agree_icon);
        proText = (TextView)findViewById(R.id.login_pro_text);
        registerText = (TextView)findViewById(R.id.register_text);

        codeText.setOnClickListener(this);
        agreeIcon.setOnClickListener(this);
        proText.setOnClickListener(this);
        registerText.setOnClickListener(this);

        // Both fields share this activity as their watcher. afterTextChanged re-reads both fields
        // instead of using the Editable it is given, so it does not matter which field fired.
        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);

        // 60000 ms in total with 1000 ms ticks gives a 60-second lockout shown in whole seconds.
        // The timer is created once and restarted after each successful code request.
        timeCount = new TimeCount(60000,1000);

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
            case R.id.agree_icon:
                // Turning the agreement off disables register at once. Turning it on re-checks the
                // same conditions as afterTextChanged, because no text change will fire to do it.
                if(isAgree){
                    agreeIcon.setImageResource(R.mipmap.login_agree);
                    isAgree = false;
                    registerText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
                    registerText.setEnabled(false);
                }else{
                    agreeIcon.setImageResource(R.mipmap.agree_select_icon);
                    isAgree = true;
                    // The emptiness test uses the trimmed text, but the length test uses the raw
                    // text, which must be exactly 11 characters.
                    if(!TextUtils.isEmpty(phoneEdit.getText().toString().trim())&&phoneEdit.getText().toString().length() == 11){
                        if(!TextUtils.isEmpty(codeEdit.getText().toString().trim())&&
                                codeEdit.getText().toString().trim().length()>0&&isAgree){
                            registerText.setBackgroundResource(R.drawable.common_btn_shape);
                            registerText.setEnabled(true);
                        }else{
                            registerText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
                            registerText.setEnabled(false);
                        }
                    }else{
                        registerText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
                        registerText.setEnabled(false);
                    }
                }
                // Tapping the agreement icon also dismisses the soft keyboard if it is open.
                if (CommonUtil.isSoftShowing(this)) {
                    CommonUtil.hideSoftKeyboard(this);
                }

                break;
            case R.id.getcode_text:
                // getCodeData builds its URL from this value, so it must be captured before the
                // call.
                phoneString = phoneEdit.getText().toString().trim();
                getCodeData();
                break;
            case R.id.login_pro_text:
                // The agreement page opens through a service found at runtime. If no
                // implementation is loaded, the tap does nothing.
                IWebViewService webViewService = AppServiceLoader.load(IWebViewService.class);
                if (null != webViewService) {
                    webViewService.startWebViewActivity(this, "https://driver.example/driver-h5/#/userAgreement",
                            "好司机产品服务协议",true);
                }
                break;
            case R.id.register_text:
                codeString = codeEdit.getText().toString().trim();
                inviteCode = invitationEdit.getText().toString().trim();
                phoneString = phoneEdit.getText().toString().trim();
                // The invitation code is optional, but when entered it must pass
                // CommonUtil.isMobileNO, the same check used for phone numbers.
                if(!TextUtils.isEmpty(inviteCode)&&!CommonUtil.isMobileNO(inviteCode)){
                    ToastUtil.showShort("您输入的邀请码不正确");
                    return;
                }
                // isRegister reflects only the last code request. If no code was requested it is
                // still false and registration goes ahead.
                if(isRegister){
                    ToastUtil.showShort("该账号已注册，请核对！");
                    return;
                }
                doRegister();
                break;
        }
    }
    /**
     * 获取验证码
     */
    private void getCodeData(){
        // The phone number forms a path segment between the base URL and the action name.
        String url = Constants.URL_GET_CODE+phoneString+"/sendVerifCodeForRegister";
        // The dialog is shown before the network check, so the offline branch must cancel it
        // before returning.
        LoadingDialog.showDialogForLoading(this, "", false);
        // 判断网络
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        HttpRequest.get(url, new RequestParams(this), new MyBaseHttpRequestCallback<BaseResult>() {

            @Override
            public void onLogicSuccess(int errorCode, String msg) {
                super.onLogicSuccess(errorCode, msg);

                LoadingDialog.cancelDialogForLoading();

                //注册验证码调取成功  后续操作
                if(errorCode == 200){
                    tipsText.setVisibility(View.GONE);
                    timeCount.start();
                    isRegister = false;
                }else if(errorCode == 201){
                    ToastUtil.showShort(getResources().getString(R.string.registerd));
                    isRegister = true;
                    tipsText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                LoadingDialog.cancelDialogForLoading();
                // An empty body gives nothing to show. Otherwise the body is parsed as BaseResult,
                // and its message is shown only if it is present.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                BaseResult info = new Gson().fromJson(msg, BaseResult.class);
                if (info != null) {
                    if(!TextUtils.isEmpty(info.getMessage())){
                        ToastUtil.showShort(info.getMessage());
                    }
                }
            }


            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                // Network errors also close the loading dialog, so the screen is not left blocked.
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }

        });
    }


    /**
     * 注册
     */
    private void doRegister(){
        String registerUrl = "https://gate.example/admin/v1.0/user/register";
        LoadingDialog.showDialogForLoading(this, "", false);
        // 判断网络
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams(this);
        // The form carries the identity from the launching flag, the phone and code captured in
        // onClick, and a fixed registerWay of 1.
        params.addFormDataPart("identity", flag);
        params.addFormDataPart("cellPhoneNumber", phoneString);
        params.addFormDataPart("registerWay", 1);
        params.addFormDataPart("verCode", codeString);
        params.addFormDataPart("customerNumber", customerNumber);
        // With no invitation code the inviteCode key is left out of the form entirely, instead of
        // being sent empty.
        if(!TextUtils.isEmpty(inviteCode)){
            params.addFormDataPart("inviteCode", inviteCode);
        }
        HttpRequest.post(registerUrl, params, new MyBaseHttpRequestCallback<RegisterInfo>() {

            @Override
            public void onLogicSuccess(int errorCode, String msg) {
                super.onLogicSuccess(errorCode, msg);
                Gson gson = new Gson();
                LoadingDialog.cancelDialogForLoading();
                //注册成功  后续操作
                if(errorCode == 200){
                    // The raw body is parsed again with Gson as RegisterNewInfo. The user details
                    // come from its nested user object.
                    RegisterNewInfo info = gson.fromJson(msg, RegisterNewInfo.class);
                    // Starts from the stored user record and overwrites its fields, turning
                    // numeric values into strings.
                    MyUserInfo myUserInfo = LoginManager.getUserInfo();
                    myUserInfo.setAccess_token(info.getAccess_token());
                    myUserInfo.setExpires_in(String.valueOf(info.getExpires_in()));
                    myUserInfo.setId(info.getUser().getId());
                    myUserInfo.setIdentity(String.valueOf(info.getUser().getIdentity()));
                    myUserInfo.setRealname(info.getUser().getRealname());
                    myUserInfo.setRealnameAuth(String.valueOf(info.getUser().getRealnameAuth()));

                    myUserInfo.setRefresh_token(info.getRefresh_token());
                    myUserInfo.setToken_type(info.getToken_type());
                    myUserInfo.setType(String.valueOf(info.getUser().getType()));
                    // The username is the phone number entered here, not a value from the
                    // response.
                    myUserInfo.setUsername(phoneString);
                    myUserInfo.setUserSerialNumber(info.getUser().getUserSerialNumber());
                    // Stamps the current time in milliseconds as the refresh time.
                    myUserInfo.setRefreshTime(String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    // Updates the existing record if there is one, and otherwise saves a new one.
                    if (LoginManager.isExists()) {
                        LoginManager.modifyUserInfo(myUserInfo);
                    } else {
                        LoginManager.saveOrUpdate(myUserInfo);
                    }
                    // setAlias reads the id back from LoginManager, so it must run after the
                    // record is saved above.
                    setAlias();
                    // commit writes synchronously, so the token is stored before the next screen
                    // starts.
                    BaseApplication.getInstance().getSp().edit().putString("access_token", info.getAccess_token()).commit();
                    // From here on, every request through OkHttpFinal carries the new token as a
                    // Bearer Authorization header.
                    OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer "+info.getAccess_token());
                    SuccessResultActivity.startAction(RegisterNextActivity.this,1,false,"");
                }else if(errorCode == 201){
                    ToastUtil.showShort(getResources().getString(R.string.registerd));
                    tipsText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                LoadingDialog.cancelDialogForLoading();
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                BaseResult info = new Gson().fromJson(msg, BaseResult.class);
                ToastUtil.showShort(info.getMessage());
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
        // The code button needs only a valid phone number. The register button also needs a
        // non-empty code and an accepted agreement.
        if(!TextUtils.isEmpty(phoneEdit.getText().toString().trim())&&phoneEdit.getText().toString().length() == 11){
            codeText.setBackgroundResource(R.drawable.common_btn_shape);
            codeText.setEnabled(true);
            if(!TextUtils.isEmpty(codeEdit.getText().toString().trim().trim())&&codeEdit.getText().toString().trim().length()>0&&isAgree){
                registerText.setBackgroundResource(R.drawable.common_btn_shape);
                registerText.setEnabled(true);
            }else{
                registerText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
                registerText.setEnabled(false);
            }
        }else{
            codeText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
            codeText.setEnabled(false);
            registerText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
            registerText.setEnabled(false);
        }
    }
    /**
     * The countdown locks the code button. onTick and onFinish change only clickability, so the
     * enabled state stays under afterTextChanged's control.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            codeText.setText("重新获取验证码");
            codeText.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            codeText.setClickable(false);
            // Integer division shows whole seconds; for example, 59400 ms remaining shows as 59.
            codeText.setText(millisUntilFinished / 1000 + "s后可重新获取");

        }
    }
    /**
     * 设置别名
     */
    private void setAlias() {
        // 极光推送 设置别名
        if (LoginManager.getUserInfo().getId() != null) {
            // Binds the push service alias to the stored user id so pushes can be addressed to
            // this user. The result callback ignores the outcome.
            JPushInterface.setAlias(this, LoginManager.getUserInfo().getId(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }
    }



}
