/*
 * Runs the final SMS-code step of binding a bank card: it shows the masked phone number, starts a
 * 60-second resend cooldown, and posts the entered code with the card data to the bank-binding
 * endpoint. The bank id, phone, card number and order number arrive as intent extras from
 * startAction, and all of them are sent with every request. A resend posts the same card data,
 * without the code or order number, to the endpoint the previous step used, and restarts the
 * cooldown on success. On a successful bind it broadcasts refresh events, shows a success dialog,
 * and after two seconds closes the dialog and the activity stack.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class BindCardCodeActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener {

    private EditText codeEdit;
    private TextView getCodeTxt;
    private TextView completeTxt;
    private TextView phoneText;
    private TextView kefuTxt;
    /**
     * Filled from the intent extra in initView and sent as "mobile" in both requests; it must have
     * at least 7 characters for the masking substring calls.
     */
    private String phoneString = "";
    private String bankId = "";
    private String cardNo = "";
    /**
     * Holds the SMS code typed by the user; it is read from codeEdit only when the complete button
     * is pressed and is then sent as the "msg" form field.
     */
    private String msg = "";
    /**
     * Order number from the previous step's response; it ties this bind request to the code that
     * was sent, and it is not sent on a resend.
     */
    private String merOrderNo = "";
    /**
     * Two-second timer created only by showSuccessDialog; it stays null until a bind succeeds,
     * which is what the null checks in onStop and onDestroy rely on.
     */
    private CountDownTimer mCountDownTimer;
    private CommonAlertDialog commonAlertDialog;

    /**
     * The extra keys must match the getStringExtra calls in initView; for example, the bank id
     * goes under "id", not "bankId".
     */
    public static void startAction(Activity activity, String id, String phoneString, String cardNo, String merOrderNo) {
        Intent intent = new Intent(activity, BindCardCodeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("phoneString", phoneString);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("merOrderNo", merOrderNo);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_code_layout);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("绑定银行卡");
        codeEdit = findViewById(R.id.code_edit);
        phoneText = findViewById(R.id.num_txt);
        completeTxt = findViewById(R.id.next_text);
        kefuTxt = findViewById(R.id.kefu_text);
        getCodeTxt = findViewById(R.id.getcode_text);
        bankId = getIntent().getStringExtra("id");
        phoneString = getIntent().getStringExtra("phoneString");
        cardNo = getIntent().getStringExtra("cardNo");
        merOrderNo = getIntent().getStringExtra("merOrderNo");
        // Keeps the first three characters and everything from index 7 on, so an 11-digit number
        // such as 12345678901 shows as 123****8901.
        phoneText.setText("验证码已发送至" + phoneString.substring(0, 3) + "****" + phoneString.substring(7, phoneString.length()));
        getCodeTxt.setOnClickListener(this);
        completeTxt.setOnClickListener(this);
        kefuTxt.setText("客服电话" + LoginManager.getUserInfo().getBasePhone());
        // The countdown starts as soon as the screen opens because the code was already requested
        // on the previous screen, so resending is blocked for about 60 seconds.
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode_text:
                getPhoneCode();
                break;
            case R.id.next_text:
                // The code is only checked for being empty here; its format is left to the server.
                msg = codeEdit.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort("请输入短信验证码");
                } else {
                    doGetBankInfo();
                }
                break;
        }
    }

    /**
     * 绑定银行卡
     */
    private void doGetBankInfo() {
        // The loading dialog is shown before the network check, so the early return has to cancel
        // it; otherwise onFinish cancels it after the request ends.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("bankId", bankId);
        params.addFormDataPart("cardNo", cardNo);
        params.addFormDataPart("mobile", phoneString);
        params.addFormDataPart("merOrderNo", merOrderNo);
        params.addFormDataPart("msg", msg);
        HttpRequest.post("https://pay-gate.example/pay/v1.0/pay/userbank/third", params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int logicCode, String strResult) {
                super.onLogicSuccess(logicCode, strResult);
                // Only logic code 200 counts as a bind; any other success code leaves the screen
                // unchanged.
                if (logicCode == 200) {
                    showSuccessDialog();
                }
            }

            @Override
            public void onLogicFailure(int logicCode, String strResult) {
                super.onLogicFailure(logicCode, strResult);
                if (!TextUtils.isEmpty(strResult)) {
                    Gson gson = new Gson();
                    // The server message is parsed as BaseResult and shown only for code 400 with
                    // a non-empty body; other failure codes show nothing here beyond what the base
                    // callback does.
                    if (logicCode == 400) {
                        ToastUtil.showShort(gson.fromJson(strResult, BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });

    }

    /**
     * 绑定成功显示提示框
     */
    private void showSuccessDialog() {
        // Both events are posted before the dialog is shown, so the bank-card and wallet pages can
        // refresh while the dialog is up.
        EventBus.getDefault().post(new MsgEvent("刷新银行卡信息", MsgEvent.PAGE_BANK_INFO));
        EventBus.getDefault().post(new MsgEvent("刷新账户信息", MsgEvent.PAGE_WALLET_PAGE));
        commonAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_ADDBANK_SUCCESS);
        commonAlertDialog.setOnCancelClickListener(this);
        commonAlertDialog.show();
        // The timer does nothing on each tick; it waits two seconds, then onFinish dismisses the
        // dialog, asks AppManager to finish all its activities, and finishes this one.
        mCountDownTimer = new CountDownTimer(2 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                commonAlertDialog.dismiss();
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
        }.start();
    }

    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * 状态栏颜色，6.0及以上为白色
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    /**
     * 重新获取验证码
     */
    private void getPhoneCode() {
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("bankId", bankId);
        params.addFormDataPart("mobile", phoneString);
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("cardNo", cardNo);
        // The resend sends the same four fields as the previous screen's request, and only a 200
        // reply restarts the cooldown, so a failed resend leaves the button clickable.
        HttpRequest.post("https://pay-gate.example/pay/v1.0/pay/userbank/second", params, new MyBaseHttpRequestCallback(BindCardCodeActivity.this) {
            @Override
            public void onLogicSuccess(int logicCode, String strResult) {
                super.onLogicSuccess(logicCode, strResult);
                if (logicCode == 200) {
                    timeCount.start();
                }
            }

            @Override
            public void onLogicFailure(int logicCode, String strResult) {
                super.onLogicFailure(logicCode, strResult);
                if (!TextUtils.isEmpty(strResult)) {
                    Gson gson = new Gson();
                    if (logicCode == 400) {
                        ToastUtil.showShort(gson.fromJson(strResult, BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Set up and first started in initView; getPhoneCode restarts the same instance, which begins
     * a fresh 60-second run.
     */
    TimeCount timeCount;

    /**
     * Drives the resend button: on each one-second tick it disables the button and shows the
     * remaining whole seconds (about 60 down to 1), then onFinish turns the label back to the
     * resend text and enables the button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeTxt.setText("重新获取验证码");
            getCodeTxt.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTxt.setClickable(false);
            getCodeTxt.setText(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }


    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        // The dialog is dismissed only if one was passed in.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling and then calling onFinish directly means that leaving during the two-second
        // success dialog still dismisses it and finishes the activities at once, rather than
        // leaving the timer to fire later.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
    }
}
