/*
 * Lets the logged-in user set a six-digit password for points exchange, using a verification code
 * sent to the number stored as their username. initView finds the views, creates the 60-second
 * resend countdown and wires two cards: one calls sendVerifyCode, the other submitPassword.
 * sendVerifyCode starts the countdown only when the server's data field is true. submitPassword
 * runs local checks in a fixed order and posts the form. It opens SuccessActivity when that
 * request's data is true.
 */
package com.dorrabex.newtrunk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.SuccessActivity;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.PasswordUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import org.apache.commons.lang3.StringUtils;

public class IntegralPayPasswordFragment extends BaseFragment {
    /**
     * Cached instance shared by every getInstance call, so callers receive the same fragment
     * object each time.
     */
    private static IntegralPayPasswordFragment integralPayPasswordFragment;

    private TextView tv_phone;
    private TimeCount timeCount;
    private TextView tv_verify_code;
    private TextView tv_send_verify_code;
    private TextView et_password;
    private TextView et_password_again;
    private CardView cardVew_send_verify_code;
    private CardView cardVew_submit_passwd;

    private boolean isGetCode = false;

    /**
     * Creates the fragment only on the first call. Every call replaces its arguments with a new
     * Bundle holding paramStr under the key "arg".
     */
    public static IntegralPayPasswordFragment getInstance(String paramStr) {
        if (null == integralPayPasswordFragment) {
            integralPayPasswordFragment = new IntegralPayPasswordFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("arg", paramStr);
        integralPayPasswordFragment.setArguments(bundle);
        return integralPayPasswordFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses a view the fragment still holds instead of inflating the layout a second time.
        if (getView() != null) {
            return getView();
        } else {
            return inflater.inflate(R.layout.activity_set_integral_password, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != view) {
            initView(view);
        }
    }

    private void initView(View view) {
        StatusBarUtil.setStatusBarColor(getActivity(), R.color.black);
        // 60000 ms total with 1000 ms ticks, so the label counts down from roughly 59 to 0 seconds
        // before onFinish re-enables it.
        timeCount = new TimeCount(60000, 1000);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_verify_code = (TextView) view.findViewById(R.id.tv_verify_code);
        tv_send_verify_code = (TextView) view.findViewById(R.id.tv_send_verify_code);
        et_password = (TextView) view.findViewById(R.id.et_password);
        et_password_again = (TextView) view.findViewById(R.id.et_password_again);
        cardVew_send_verify_code = view.findViewById(R.id.cardVew_send_verify_code);
        cardVew_submit_passwd = view.findViewById(R.id.cardVew_submit_passwd);
        // The username is shown as the phone number, and the same value is sent as "mobile" in
        // both requests.
        tv_phone.setText(LoginManager.getUserInfo().getUsername());

        // Top padding equal to the status bar height keeps the content below the status bar, whose
        // colour is set just above.
        view.findViewById(R.id.ll_root).setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        view.findViewById(R.id.title_back_imageview).setVisibility(View.GONE);
        TextView title = (TextView)view.findViewById(R.id.title_center_textview);
        title.setText("积分兑换密码");

        cardVew_send_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });

        cardVew_submit_passwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        });
    }

    /**
     * Inner countdown that drives the resend label. It needs the label field assigned in initView
     * before start is called.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_send_verify_code.setText("重新获取验证码");
            tv_send_verify_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Re-applied on every tick, so the label cannot be clicked until onFinish makes it
            // clickable again.
            tv_send_verify_code.setClickable(false);
            // Integer division drops the remainder; for example, 42700 ms left shows as 42.
            tv_send_verify_code.setText(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }

    private void sendVerifyCode() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("mobile", LoginManager.getUserInfo().getUsername());
        HttpRequest.get("https://gateway.example/admin/v6.6.4/driver/payPass/captcha", params, new MyBaseHttpRequestCallback(getActivity()) {

            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                // The body is parsed only for code 200 and a non-empty response. The data field is
                // cast straight to boolean, so it must arrive as a JSON boolean.
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        boolean isSuccess = (boolean) baseResult.getData();
                        if (isSuccess) {
                            // The countdown and the code-sent flag start only after the server
                            // confirms, so a false result leaves the label clickable.
                            timeCount.start();
                            isGetCode = true;
                            ToastUtil.showShort("发送成功");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    /**
     * Checks run in order: code, password, confirmation, both lengths, equality, weak patterns,
     * network. The first failure shows a toast and returns, so no request is sent.
     */
    private void submitPassword() {
        if (StringUtils.isEmpty(tv_verify_code.getText().toString())) {
            ToastUtil.showShort("请输入验证码");
            return;
        }

        if (StringUtils.isEmpty(et_password.getText().toString())) {
            ToastUtil.showShort("请输入密码");
            return;
        }

        if (StringUtils.isEmpty(et_password_again.getText().toString())) {
            ToastUtil.showShort("请输入密码");
            return;
        }

        // Both entries must be exactly 6 characters long. A 5- or 7-character entry in either
        // field stops here.
        if (et_password.getText().toString().length() != 6 || et_password_again.getText().length() != 6) {
            ToastUtil.showShort("请设置6位密码");
            return;
        }

        if (!StringUtils.equals(et_password.getText().toString(), et_password_again.getText().toString())) {
            ToastUtil.showShort("两次密码不一样");
            return;
        }

        // Only the confirmation is tested, which is enough because the equality check above has
        // already passed. Any one of the three PasswordUtil checks returning true rejects the
        // password.
        if (PasswordUtil.equalStr(et_password_again.getText().toString())
                || PasswordUtil.isOrderNumeric(et_password_again.getText().toString())
                || PasswordUtil.isDescendingNumeric(et_password_again.getText().toString())) {
            ToastUtil.showShort("不能是相同或者连续的数字");
            return;
        }

        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        // The loading dialog is shown after all local checks pass and is dismissed in both
        // callbacks below.
        LoadingDialog.showDialogForLoading(getActivity(), "", false);
        RequestParams params = new RequestParams();
        params.addFormDataPart("password", et_password.getText().toString());
        params.addFormDataPart("mobile", LoginManager.getUserInfo().getUsername());
        params.addFormDataPart("captcha", tv_verify_code.getText().toString());
        // Besides the captcha and password, the request identifies the user by both the stored
        // username (as mobile) and the stored id.
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        HttpRequest.post("https://gateway.example/admin/v6.6.4/driver/setPayPassword", params, new MyBaseHttpRequestCallback(getActivity()) {

            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                // Dismissed before parsing, so the dialog closes whatever the code or body turns
                // out to be.
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        boolean isSuccess = (boolean) baseResult.getData();
                        // Only a true data value navigates to SuccessActivity. Any other result
                        // leaves the user on the form with nothing further done here.
                        if (isSuccess) {
                            Intent intent = new Intent(getActivity(), SuccessActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Closes the dialog before handing failure handling to the base callback.
                LoadingDialog.cancelDialogForLoading();
                super.onFailure(code, msg);
            }
        });
    }
}
