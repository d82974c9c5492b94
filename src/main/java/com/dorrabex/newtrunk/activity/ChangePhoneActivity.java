/*
 * Lets a logged-in user move their account to a new phone number: they enter the number, request
 * an SMS code, then confirm and submit. afterTextChanged gates the get-code and submit buttons on
 * the phone text being 11 characters and passing CommonUtil.isMobileNO, and onClick checks the
 * input again before calling getCodeData or opening a confirmation dialog. Confirming runs
 * doChangePhone, and on a 200 reply setLoginOut clears the local session, posts a logout event and
 * asks AppManager to finish all activities, so the user must sign in again. After each successful
 * send, the TimeCount field shows a 60-second countdown on the get-code button.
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
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends BaseActivity implements TextWatcher,
        CommonAlertDialog.OnConfirmParmerClickListener, CommonAlertDialog.OnCancelClickListener {
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView oldPhoneText;
    private TextView phoneText;
    private TextView getCodeText;
    private TextView submitText;
    /**
     * Trimmed new-number text, refreshed from phoneEdit in both onClick branches; getCodeData puts
     * it in the URL path and doChangePhone sends it as a form field.
     */
    private String newPhoneString = "";
    /**
     * Set only in the submit branch of onClick and read later by doChangePhone, once the dialog is
     * confirmed.
     */
    private String codeString = "";
    /**
     * Created once in initView with a 60000 ms total and 1000 ms ticks, and started only after a
     * code is sent successfully.
     */
    private TimeCount timeCount;//倒计时
    /**
     * 启动
     *
     * @param activity
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ChangePhoneActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_layout);
        AppManager.getAppManager().addTokenActivity(this);
        //初始化控件
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("更改手机号");
        phoneEdit=(EditText)findViewById(R.id.phone_edit);
        codeEdit=(EditText)findViewById(R.id.msg_edittext);
        phoneText=(TextView)findViewById(R.id.phone_text);
        getCodeText=(TextView) findViewById(R.id.getcode_text) ;
        getCodeText.setOnClickListener(this);
        submitText=(TextView) findViewById(R.id.submit_text);
        submitText.setOnClickListener(this);
        phoneEdit.addTextChangedListener(this);
        codeEdit.addTextChangedListener(this);
        getCodeText.setOnClickListener(this);
        oldPhoneText=(TextView)findViewById(R.id.old_phone_text);
        // The old number is the stored user's username; afterTextChanged compares the new input
        // against this text, while onClick compares against the username directly.
        oldPhoneText.setText(LoginManager.getUserInfo().getUsername());
        timeCount = new TimeCount(60000, 1000);

    }
    /** 关闭(按左上角) **/
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * 处理点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.getcode_text:
                newPhoneString=phoneEdit.getText().toString().trim();
                // Only the same-as-old case is checked here; the number's format is enforced by
                // afterTextChanged enabling or disabling the button.
                if(newPhoneString.equals(LoginManager.getUserInfo().getUsername())){
                    ToastUtil.showShort("新手机号不能与原手机号相同");
                }else {
                    getCodeData();
                }

                break;
            case R.id.submit_text:
                newPhoneString=phoneEdit.getText().toString().trim();
                codeString=codeEdit.getText().toString().trim();
                if(TextUtils.isEmpty(newPhoneString)){
                    ToastUtil.showShort("请输入新手机号码");
                }else if(TextUtils.isEmpty(codeString)){
                    ToastUtil.showShort("请输入验证码");
                }else {
                    // Submission goes through a confirmation dialog because a successful change
                    // logs the user out; confirming leads to onConfirmClick, and cancelling only
                    // dismisses the dialog.
                    CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
                    dialog.setContentText("更改手机号码后，需要重新登录");
                    dialog.setOnConfirmParmerClickListener(this,"");
                    dialog.setOnCancelClickListener(this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                }
                break;
            default:
                break;
        }
    }
    /**
     * 更改手机号
     */
    private void doChangePhone() {
        // The loading dialog is shown before the network check, so the no-network branch must
        // cancel it before returning.
        LoadingDialog.showDialogForLoading(this, "", true);

        if (!BaseApplication.getInstance().isNetworkAvailable(ChangePhoneActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        //请求参数
        RequestParams requestParams = new RequestParams(ChangePhoneActivity.this);
        // Sends the code, the current username as the old number, and the new number.
        requestParams.addFormDataPart("verCode", codeString);
        requestParams.addFormDataPart("oldUsername",LoginManager.getUserInfo().getUsername());
        requestParams.addFormDataPart("newUsername",newPhoneString);
        //post请求
        HttpRequest.post("https://api.example/admin/v1.0/user/alterUsername", requestParams, new MyBaseHttpRequestCallback<BaseResult>(ChangePhoneActivity.this) {
            @Override
            public void onLogicSuccess(int code, String errorMsg) {
                super.onLogicSuccess(code, errorMsg);
                LoadingDialog.cancelDialogForLoading();
                // Only code 200 counts as success and triggers the logout; any other logic-success
                // code shows a failure toast and keeps the session.
                if (code == 200) {
                    ToastUtil.showShort("手机号变更成功");
                    //退出登录
                    setLoginOut();
                } else {
                    ToastUtil.showShort("手机号变更失败");
                }
            }
            @Override
            public void onLogicFailure(int code, String errorMsg) {
                super.onLogicFailure(code, errorMsg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    // Only 400 failures have their body parsed as BaseResult JSON to show the
                    // server message; other codes show nothing here beyond what the base callback
                    // does.
                    if (code == 400) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(errorMsg, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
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
    /**
     * 退出登录
     */
    private void setLoginOut() {
        MobclickAgent.onProfileSignOff();   //统计退出事件
        BaseApplication.getInstance().deleteHeader(LoginManager.getUserInfo().getAccess_token());
        BaseApplication.getInstance().getSp().edit().putString("access_token", "").commit();
        BaseApplication.getInstance().getSp().edit().putString("open", "").commit();
        JPushInterface.clearAllNotifications(this);//清除所有通知
        JPushInterface.setAlias(this, "", null);
        JPushInterface.deleteAlias(this, 0);
        MyUserInfo userInfo = LoginManager.getUserInfo();
        userInfo.setAccess_token("");
        userInfo.setHeadImg("");
        userInfo.setRefresh_token("");
        userInfo.setRefreshTime("");
        userInfo.setIdentity("");
        userInfo.setBrokerGrade("");
        userInfo.setDriverGrade("");
        userInfo.setId("");
        userInfo.setSerialNumber("");
        userInfo.setUsername("");
        userInfo.setRealnameAuth("");
        // The blanked user is written either way: modifyUserInfo updates an existing record, and
        // saveOrUpdate is used otherwise.
        if (LoginManager.isExists()) {
            LoginManager.modifyUserInfo(userInfo);
        } else {
            LoginManager.saveOrUpdate(userInfo);
        }
        // Broadcasts PAGE_EXIT to EventBus subscribers, then asks AppManager to finish all
        // activities and finishes this one.
        EventBus.getDefault().post(new MsgEvent("退出登录", MsgEvent.PAGE_EXIT));
        AppManager.getAppManager().finishAllActivity();
        finish();
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any edit in either box. Both buttons stay disabled unless the trimmed phone
        // text is exactly 11 characters: at 10 digits both stay greyed, and the 11th digit brings
        // on the checks below.
        if ( !TextUtils.isEmpty(phoneEdit.getText().toString().trim()) && phoneEdit.getText().toString().trim().length()==11) {

            if(CommonUtil.isMobileNO(phoneEdit.getText().toString().trim())){
                // A valid number equal to the old one only shows a toast; the get-code button
                // keeps whatever state it already had.
                if(oldPhoneText.getText().toString().equals(phoneEdit.getText().toString().trim()) ){
                    ToastUtil.showShort(getResources().getString(R.string.phone_error_dw_message));
                }else {
                    getCodeText.setBackgroundResource(R.drawable.common_btn_shape);
                    getCodeText.setEnabled(true);
                }
            }else {
                getCodeText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
                getCodeText.setEnabled(false);
                ToastUtil.showShort(getResources().getString(R.string.phone_error_message));
            }
            // Submit is enabled once the phone passes the length gate and the code box is
            // non-blank; it does not depend on the isMobileNO result.
            if(!TextUtils.isEmpty(codeEdit.getText().toString().trim()) &&codeEdit.getText().toString().trim().length()>0){
                submitText.setBackgroundResource(R.drawable.common_btn_shape);
                submitText.setEnabled(true);
            }else {
                submitText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
                submitText.setEnabled(false);
            }

        }else {
            getCodeText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
            getCodeText.setEnabled(false);
            submitText.setBackgroundResource(R.drawable.common_e7ecf1_shape);
            submitText.setEnabled(false);

        }

    }
    //获取验证码
    private void getCodeData() {
        // The new number travels in the URL path: a number N becomes
        // "/N/sendVerifCodeForAlterUsername".
        String param = "/" + newPhoneString + "/sendVerifCodeForAlterUsername";
        LoadingDialog.showDialogForLoading(this, "", false);
        //检查网络
        if (!BaseApplication.getInstance().isNetworkAvailable(ChangePhoneActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams(this);
        HttpRequest.get("https://api.example/admin/v1.0/user" + param, requestParams, new MyBaseHttpRequestCallback<BaseResult>(ChangePhoneActivity.this) {
            @Override
            public void onLogicSuccess(int code, String errorMsg) {
                super.onLogicSuccess(code, errorMsg);
                if (code == 200) {
                    ToastUtil.showShort("发送成功");
                    // The countdown starts only after a 200 reply, so a failed send leaves the
                    // button free for another try.
                    timeCount.start();
                }
            }

            @Override
            public void onLogicFailure(int code, String errorMsg) {
                super.onLogicFailure(code, errorMsg);
                if (!TextUtils.isEmpty(errorMsg)) {
                    // Unlike doChangePhone, any failure code with a body is parsed here, and the
                    // message is shown only when it is non-empty.
                    BaseResult baseResult = new Gson().fromJson(errorMsg, BaseResult.class);
                    if (baseResult != null) {
                        if (!TextUtils.isEmpty(baseResult.getMessage())) {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {
                // The loading dialog is closed here for every outcome, which is why the callbacks
                // above do not cancel it themselves.
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String content) {
        // Dismisses the confirmation before the request starts so that the loading dialog takes
        // its place.
        dialog.dismiss();
        doChangePhone();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Drives the retry countdown shown on the get-code button.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 计时完毕时触发
         */
        @Override
        public void onFinish() {
            // Restores the retry label and clickability once the full 60 seconds have elapsed.
            getCodeText.setText("重新获取验证码");
            getCodeText.setClickable(true);
        }

        /**
         * 计时过程显示
         */
        @Override
        public void onTick(long l) {
            // Each tick blocks clicks and shows whole seconds left, using integer division: 59400
            // ms left gives 59400 / 1000 = 59, so "59s后可重新获取".
            getCodeText.setClickable(false);
            getCodeText.setText(l / 1000 + "s后可重新获取");
        }
    }
}
