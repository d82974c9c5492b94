/*
 * Entry screen that either skips straight to MainActivity when a saved access token exists, or
 * lets the user sign in by phone with a password or an SMS code. setLoginType flips isCodeLogin
 * and the visible inputs. getCodeData requests a code and starts the 60-second TimeCount that
 * locks the resend button. doLogin validates the inputs and picks the endpoint for the current
 * mode; on a reply holding a token and a user, saveLogin persists the session before MainActivity
 * opens. Failures from either request show the server's message through showFailure.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.newtrunk.MainActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.Constants;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.RegisterNewInfo;
import com.dorrabex.newtrunk.databinding.ActivityLoginLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Set;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 登录页（启动页）：已保存 token 时直接进入首页；密码登录 / 短信验证码登录
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginLayoutBinding dataBinding;
    /**
     * true 为验证码登录，false 为密码登录
     */
    private boolean isCodeLogin = false;
    /**
     * Only created when the login form is built; it stays null when onCreate forwards straight to
     * MainActivity, which is why onDestroy checks it.
     */
    private TimeCount timeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty token saved by saveLogin (and blanked by LogOffActivity.signOut) is taken as
        // a live session. The layout is never inflated on this path, so dataBinding stays null
        // too.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
            MainActivity.startActivity(this);
            finish();
            return;
        }
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_layout);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil.setStatusBarTextColor(this);
        // 60 000 ms in total with 1 000 ms ticks, so the code button is locked for about a minute
        // after each successful send.
        timeCount = new TimeCount(60000, 1000);
        dataBinding.titleCenterTxt.setText("登录");
        dataBinding.titleRightText.setText("注册");
        // This is the start screen, so the back control is hidden while still keeping its space in
        // the layout.
        dataBinding.backLayout.setVisibility(View.INVISIBLE);
        dataBinding.titleRightLayout.setOnClickListener(this);
        dataBinding.msgLoginTxt.setOnClickListener(this);
        dataBinding.codeLoginTxt.setOnClickListener(this);
        dataBinding.deleteIcon.setOnClickListener(this);
        dataBinding.deleteRightIcon.setOnClickListener(this);
        dataBinding.codeTxt.setOnClickListener(this);
        dataBinding.loginProTxt.setOnClickListener(this);
        dataBinding.privacyProTxt.setOnClickListener(this);
        dataBinding.loginTxt.setOnClickListener(this);
        dataBinding.setPwdTxt.setOnClickListener(this);
        // Password login is the initial mode.
        setLoginType(false);
    }

    /**
     * 切换密码登录 / 验证码登录
     */
    private void setLoginType(boolean codeLogin) {
        // Sets the mode that doLogin reads to choose the input, the endpoint and the form field.
        isCodeLogin = codeLogin;
        dataBinding.codeEdit.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        dataBinding.codeTxt.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        dataBinding.pwdEdit.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        dataBinding.deleteRightIcon.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        // onClick maps msgLoginTxt to code login and codeLoginTxt to password login. The label
        // whose mode is active gets common_2D80FF; for example, in code mode msgLoginTxt takes
        // that colour and codeLoginTxt turns common_7E848B.
        dataBinding.msgLoginTxt.setTextColor(getResources().getColor(codeLogin ? R.color.common_2D80FF : R.color.common_7E848B));
        dataBinding.codeLoginTxt.setTextColor(getResources().getColor(codeLogin ? R.color.common_7E848B : R.color.common_2D80FF));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleRightLayout:
                RegisterActivity.startAction(this);
                break;
            case R.id.msgLoginTxt:
                setLoginType(true);
                break;
            case R.id.codeLoginTxt:
                setLoginType(false);
                break;
            case R.id.deleteIcon:
                dataBinding.phoneEdit.setText("");
                break;
            case R.id.deleteRightIcon:
                dataBinding.pwdEdit.setText("");
                break;
            // Has no effect while TimeCount is running, because onTick makes codeTxt unclickable.
            case R.id.codeTxt:
                getCodeData();
                break;
            case R.id.loginProTxt:
                openWeb("https://driver.example/driver-h5/#/userAgreement", "用户协议");
                break;
            case R.id.privacyProTxt:
                openWeb("https://h5.example/driver-h5/#/privacyAgreement", "隐私政策");
                break;
            case R.id.setPwdTxt:
                SetPwdActivity.startAction(this, 1);
                break;
            case R.id.loginTxt:
                doLogin();
                break;
            default:
                break;
        }
    }

    /**
     * The web view service is looked up at run time and may be absent, in which case the tap does
     * nothing.
     */
    private void openWeb(String url, String title) {
        IWebViewService webViewService = AppServiceLoader.load(IWebViewService.class);
        if (null != webViewService) {
            webViewService.startWebViewActivity(this, url, title, true);
        }
    }

    /**
     * 校验手机号，正确时返回去空格后的号码，否则提示并返回 null
     */
    private String checkPhone() {
        // Trimmed, so leading or trailing spaces never fail CommonUtil.isMobileNO. Callers treat
        // null as already reported to the user and just return.
        String phone = dataBinding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入手机号");
            return null;
        }
        if (!CommonUtil.isMobileNO(phone)) {
            ToastUtil.showShort(getResources().getString(R.string.phone_error_message));
            return null;
        }
        return phone;
    }

    /**
     * 获取登录验证码
     */
    private void getCodeData() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        // Phone validation runs before the network check, so a bad number is reported even when
        // offline.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        LoadingDialog.showDialogForLoading(this, "", false);
        // The path is the constant prefix, then the phone number, then the login-code suffix; the
        // RequestParams carry no added form parts.
        HttpRequest.get(Constants.URL_GET_CODE + phone + "/sendVerifCodeForLogin", new RequestParams(this), new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort("验证码已发送");
                // The countdown starts only after the server accepted the request, so a failed
                // send leaves the button usable.
                timeCount.start();
            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                LoadingDialog.cancelDialogForLoading();
                showFailure(response);
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }
        });
    }

    /**
     * 密码登录或验证码登录
     */
    private void doLogin() {
        // Final because the success callback passes it on to saveLogin as the stored username.
        final String phone = checkPhone();
        if (phone == null) {
            return;
        }
        // Reads only the input that matches the current mode, so a leftover value in the hidden
        // field is ignored.
        String secret = isCodeLogin ? dataBinding.codeEdit.getText().toString().trim() : dataBinding.pwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(secret)) {
            ToastUtil.showShort(isCodeLogin ? "请输入验证码" : "请输入密码");
            return;
        }
        // Checks run in a fixed order: phone, secret, agreement checkbox, then network. The first
        // failure shows its toast and stops the login.
        if (!dataBinding.checkbox.isChecked()) {
            ToastUtil.showShort("请阅读并同意用户协议和隐私政策");
            return;
        }
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("mobile", phone);
        String url;
        // The mode also decides the form field name, code for SMS login and password otherwise;
        // both are sent alongside mobile.
        if (isCodeLogin) {
            url = "https://api-gate.example/auth/mobile/token/sms";
            params.addFormDataPart("code", secret);
        } else {
            url = "https://api-gate.example/auth/mobile/password/login";
            params.addFormDataPart("password", secret);
        }
        LoadingDialog.showDialogForLoading(this, "", false);
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LoadingDialog.cancelDialogForLoading();
                RegisterNewInfo info = new Gson().fromJson(response, RegisterNewInfo.class);
                // A logic success is not enough: the body must parse to a non-null RegisterNewInfo
                // with a token and a user, since saveLogin reads fields of both.
                if (info == null || TextUtils.isEmpty(info.getAccess_token()) || info.getUser() == null) {
                    ToastUtil.showShort("登录失败");
                    return;
                }
                saveLogin(info, phone);
                MainActivity.startActivity(LoginActivity.this);
                finish();
            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                LoadingDialog.cancelDialogForLoading();
                showFailure(response);
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }
        });
    }

    /**
     * Best-effort: empty bodies and replies without a message show nothing, and parse errors are
     * only printed.
     */
    private void showFailure(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            BaseResult info = new Gson().fromJson(response, BaseResult.class);
            if (info != null && !TextUtils.isEmpty(info.getMessage())) {
                ToastUtil.showShort(info.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存登录信息：数据库用户、token、公共请求头、推送别名
     */
    private void saveLogin(RegisterNewInfo info, String phone) {
        // Updates the record LoginManager already holds instead of building a new one, so fields
        // not set here, such as the head image and grades, keep their stored values.
        MyUserInfo myUserInfo = LoginManager.getUserInfo();
        myUserInfo.setAccess_token(info.getAccess_token());
        // The expiry is stored as text; for example, an expires_in of 7200 becomes "7200".
        myUserInfo.setExpires_in(String.valueOf(info.getExpires_in()));
        myUserInfo.setId(info.getUser().getId());
        myUserInfo.setIdentity(String.valueOf(info.getUser().getIdentity()));
        myUserInfo.setRealname(info.getUser().getRealname());
        myUserInfo.setRealnameAuth(String.valueOf(info.getUser().getRealnameAuth()));
        myUserInfo.setRefresh_token(info.getRefresh_token());
        myUserInfo.setToken_type(info.getToken_type());
        myUserInfo.setType(String.valueOf(info.getUser().getType()));
        myUserInfo.setUsername(phone);
        myUserInfo.setUserSerialNumber(info.getUser().getUserSerialNumber());
        // The login time in epoch milliseconds, also kept as a string.
        myUserInfo.setRefreshTime(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        if (LoginManager.isExists()) {
            LoginManager.modifyUserInfo(myUserInfo);
        } else {
            LoginManager.saveOrUpdate(myUserInfo);
        }
        // commit() writes synchronously, so the token is on disk before MainActivity starts and
        // the next launch skips the login form.
        BaseApplication.getInstance().getSp().edit().putString("access_token", info.getAccess_token()).commit();
        // Every later request made through OkHttpFinal carries this bearer token without each
        // caller adding it.
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer " + info.getAccess_token());
        // Registers the user id as the push alias; LogOffActivity.signOut clears it again.
        if (LoginManager.getUserInfo().getId() != null) {
            JPushInterface.setAlias(this, LoginManager.getUserInfo().getId(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                }
            });
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick reaches codeTxt after the activity is gone; timeCount
        // is null when onCreate took the early MainActivity path.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Drives the resend label on codeTxt. It touches dataBinding, so it exists only when the login
     * form was inflated.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            dataBinding.codeTxt.setText("重新获取验证码");
            dataBinding.codeTxt.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            dataBinding.codeTxt.setClickable(false);
            // Shows whole seconds, rounded down; for example, 59 400 ms left shows 59s.
            dataBinding.codeTxt.setText(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }
}
