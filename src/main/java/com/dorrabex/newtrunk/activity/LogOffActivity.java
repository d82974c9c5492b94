/*
 * Deletes the signed-in user's account on the server and then signs the user out on the device. A
 * tap on next_btn runs doLogOff, which posts the stored user id and the phone number shown on
 * screen. Only a reply code of 200 leads to signOut. A 400 failure instead shows the server's
 * reason in a dialog. signOut wipes the token, stored preferences, push alias and most user
 * fields, then clears the activity stack behind a fresh LoginActivity, whose onCreate then finds
 * no token and stays on the login form.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.databinding.ActivityLogOffBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 注销账号
 */
public class LogOffActivity extends BaseActivity {

    private ActivityLogOffBinding dataBinding;
    /**
     * Filled from the stored user's username in initView; the same value is displayed and sent as
     * cellPhoneNumber, so the request always matches what the user sees.
     */
    private String phone = "";

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, LogOffActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_log_off);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("注销账号");
        // Assumes a stored user exists; the username here is the phone number that
        // LoginActivity.saveLogin wrote.
        phone = LoginManager.getUserInfo().getUsername();
        dataBinding.phoneTv.setText(phone);
        dataBinding.logOffAgreementTv.setText("注销后，该账号的个人信息、运单记录和钱包余额将无法找回，请谨慎操作。");
        dataBinding.nextBtn.setOnClickListener(this);
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 the status bar can be white because the platform allows dark status-bar
        // icons there; older versions fall back to common_374755 so light icons stay readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                doLogOff();
                break;
        }
    }

    private void doLogOff() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        // Non-cancelable loading dialog; every callback below dismisses it, including the
        // network-error path.
        LoadingDialog.showDialogForLoading(this, "", false);
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("cellPhoneNumber", phone);
        HttpRequest.post("https://api.example/admin/v1.0/user/logOff", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                LoadingDialog.cancelDialogForLoading();
                // Any other code on the success path only dismisses the dialog, leaving the
                // account and local session untouched.
                if (code == 200) {
                    ToastUtil.showShort("账号已注销");
                    signOut();
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                // A 400 reply carries a JSON body whose message explains why the account cannot be
                // removed; other failure codes, or an empty body, only close the loading dialog
                // here.
                if (!TextUtils.isEmpty(msg) && code == 400) {
                    //不能注销的原因
                    BaseResult result = new Gson().fromJson(msg, BaseResult.class);
                    CommonAlertDialog dialog = new CommonAlertDialog(LogOffActivity.this, CommonAlertDialog.LOG_OFF_TYPE);
                    dialog.initLogOff(phone, result.getMessage());
                    dialog.show();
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

    /**
     * 本地退出登录（同设置页退出登录）
     */
    private void signOut() {
        //友盟退出
        MobclickAgent.onProfileSignOff();
        // Reads the access token while it is still stored; once the fields below are blanked it
        // would be empty.
        BaseApplication.getInstance().deleteHeader(LoginManager.getUserInfo().getAccess_token());
        // An empty access_token is what LoginActivity.onCreate checks, so after this the app opens
        // on the login form instead of jumping to MainActivity.
        BaseApplication.getInstance().getSp().edit().putString("access_token", "").commit();
        BaseApplication.getInstance().getSp().edit().putString("open", "").commit();
        BaseApplication.getInstance().getSp().edit().putString("companyId", "").commit();
        //清理掉所有的通知栏
        JPushInterface.clearAllNotifications(this);
        //清除别名
        JPushInterface.setAlias(this, "", null);
        // The alias is first reset to empty and then deleted with sequence 0, detaching the user
        // id that LoginActivity.saveLogin registered.
        JPushInterface.deleteAlias(this, 0);
        MyUserInfo mUserInfo = LoginManager.getUserInfo();
        // Posts a PAGE_CLEAR_SELECTED event for "list" subscribers before the user data is
        // cleared.
        EventBus.getDefault().post(new MsgEvent("list", MsgEvent.PAGE_CLEAR_SELECTED));
        mUserInfo.setAccess_token("");
        mUserInfo.setHeadImg("");
        mUserInfo.setRefresh_token("");
        mUserInfo.setRefreshTime("");
        mUserInfo.setIdentity("");
        mUserInfo.setBrokerGrade("");
        mUserInfo.setDriverGrade("");
        mUserInfo.setId("");
        mUserInfo.setSerialNumber("");
        mUserInfo.setUsername("");
        mUserInfo.setRealname("");
        mUserInfo.setRealnameAuth("");
        mUserInfo.setDomainNameTwo("");
        mUserInfo.setDomainName("");
        // The blanked record is written back rather than deleted, updating the existing row when
        // LoginManager reports one.
        if (LoginManager.isExists()) {
            LoginManager.modifyUserInfo(mUserInfo);
        } else {
            LoginManager.saveOrUpdate(mUserInfo);
        }
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        // LoginActivity is started first so the task still has a screen once every tracked
        // activity, including this one, is finished.
        AppManager.getAppManager().finishMainActivity();
        AppManager.getAppManager().finishAllActivity();
        this.finish();
    }
}
