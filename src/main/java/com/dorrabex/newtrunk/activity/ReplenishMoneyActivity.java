/*
 * Shows the freight amounts handed over by the launching screen, checks the account balance
 * against the supplementary freight, and pays that amount once an SMS code is confirmed. initView
 * reads the Intent extras, fills the labels and calls getAccoutData, whose success handler enables
 * or disables submitTxt depending on the balance. Tapping submit calls getPayCode(0), which on a
 * 200 reply starts the 60 second timer and opens the code dialog. The dialog's resend button calls
 * getPayCode(1), and its confirm button passes the typed code to doSubmitData. TimeCount writes
 * its countdown into phoneCodeDialog, the dialog built by showPhoneCodeDialog.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.dorrabex.newtrunk.bean.AccountInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.NoAccountOrderInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * The activity registers itself on the code dialog as its cancel, confirm and get-code listener,
 * so the three dialog buttons land in onCancelClick, onConfirmClick and onGetClick below.
 */
public class ReplenishMoneyActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener,CommonAlertDialog.OnConfirmParmerClickListener,CommonAlertDialog.OnGetCodeClickListener{

    private TextView transferInTxt,submitTxt;
    /**
     * The three freight amounts are kept as strings exactly as the Intent delivers them.
     * getStringExtra replaces these initial values with null when an extra is missing.
     */
    private String payableFreight = "";
    private String depositFreight = "";
    private String supplementFreight = "";
    private TextView moneyTxt1,moneyTxt2,moneyTxt3,moneyTxt4;
    /**
     * The order records passed in by the caller; doSubmitData reads only element 0.
     */
    private ArrayList<NoAccountOrderInfo> mDatas;
    /**
     * The countdown for the resend button, created once in initView and restarted by every
     * successful code request.
     */
    private TimeCount timeCount;
    private TextView moneyTxt,flagTxt;
    /**
     * Filled by getAccoutData's success handler; the balance shown and the submit button state
     * come from it.
     */
    private AccountInfo mAccountInfo;
    private CommonAlertDialog phoneCodeDialog;

    /**
     * The Intent built here carries no extras, while initView reads the freight strings and mDatas
     * from the launching Intent.
     */
    public static void startAction(Activity context) {
        Intent intent = new Intent(context, ReplenishMoneyActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish_money_layout);
        initTitleViews();
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("补充运费");
        transferInTxt = findViewById(R.id.transfer_in_txt);
        // Users of type "2" get no transfer-in entry; every other type sees it.
        if ("2".equals(LoginManager.getUserInfo().getType())){
            transferInTxt.setVisibility(View.GONE);
        }else {
            transferInTxt.setVisibility(View.VISIBLE);
        }
        submitTxt = findViewById(R.id.confirm_text);
        transferInTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
        // 60000 ms in steps of 1000 ms, so onTick fires about once a second. For example, with
        // 45500 ms left the button reads "45s后可重新获取".
        timeCount = new TimeCount(60000, 1000);
        payableFreight = getIntent().getStringExtra("payableFreight");
        depositFreight = getIntent().getStringExtra("depositFreight");
        supplementFreight = getIntent().getStringExtra("supplementFreight");
        mDatas = new ArrayList<>();
        mDatas = (ArrayList<NoAccountOrderInfo>) getIntent().getSerializableExtra("mDatas");
        moneyTxt1 = findViewById(R.id.money_txt1);
        moneyTxt2 = findViewById(R.id.money_txt2);
        moneyTxt3 = findViewById(R.id.money_txt3);
        moneyTxt4 = findViewById(R.id.money_txt4);
        // Each label is written only when its value is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(payableFreight)){
            moneyTxt1.setText(payableFreight + "元");
        }
        if (!TextUtils.isEmpty(depositFreight)){
            moneyTxt2.setText(depositFreight + "元");
        }
        if (!TextUtils.isEmpty(supplementFreight)){
            moneyTxt3.setText(supplementFreight + "元");
        }
        if (!TextUtils.isEmpty(supplementFreight)){
            // moneyTxt4 shows the same supplement amount as moneyTxt3, but formatted by
            // CommonUtil.formatMoney with a ¥ prefix instead of a 元 suffix.
            moneyTxt4.setText("¥" + CommonUtil.formatMoney(supplementFreight));
        }
        flagTxt = findViewById(R.id.flag_txt);
        moneyTxt = findViewById(R.id.able_txt);
        // Runs after flagTxt and moneyTxt are looked up, because the asynchronous callback writes
        // into both views.
        getAccoutData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.transfer_in_txt:
                TransferInActivity.startAction(ReplenishMoneyActivity.this,1);
                break;
            case R.id.confirm_text:
                // payType 0 marks the first request, which also opens the code dialog on success.
                getPayCode(0);
                break;
        }
    }

    /**
     * Asks the server to send a verification code for the logged-in username. On a 200 reply,
     * payType 0 starts the timer and opens the dialog, and payType 1 (resend from inside the
     * dialog) only restarts the timer. Any other value only sends the request.
     */
    private void getPayCode(final int payType){
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            // Closes any loading dialog still on screen before giving up without a network.
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/goods/v1.0/goods/freight/" + LoginManager.getUserInfo().getUsername() + "/verCode", params, new MyBaseHttpRequestCallback<BaseResult>(ReplenishMoneyActivity.this) {
            @Override
            public void onLogicSuccess(int code, String resultStr) {
                super.onLogicSuccess(code, resultStr);
                if (code == 200){
                    if (payType == 0){
                        timeCount.start();
                        showPhoneCodeDialog();
                    }else if (payType == 1){
                        timeCount.start();
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String resultStr) {
                super.onLogicFailure(code, resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    // Only 400 replies are turned into a toast, using the message field parsed
                    // from the JSON body; other failure codes get no handling here beyond the base
                    // callback.
                    if (code == 400){
                        BaseResult baseResult = new Gson().fromJson(resultStr, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String verCode) {
        // verCode is whatever the user typed in the code dialog; it is sent unchecked to the
        // server.
        doSubmitData(verCode);
    }

    @Override
    public void onGetClick(CommonAlertDialog dialog) {
        getPayCode(1);
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        // Only the dialog is closed; timeCount keeps running.
        dialog.dismiss();
    }

    /**
     * Posts the supplementary payment with the broker id, username, typed code and the fields of
     * the first order record. mDatas must be non-null and non-empty, or get(0) throws before any
     * request is sent.
     */
    private void doSubmitData(String verCode){
        // The loading dialog opens before the network check, so the no-network branch must close
        // it again.
        LoadingDialog.showDialogForLoading(this,"",false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("brokerId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("goodsId", mDatas.get(0).getGoodsId());
        params.addFormDataPart("goodsNumber", mDatas.get(0).getGoodsNumber());
        params.addFormDataPart("totalWeight", mDatas.get(0).getTotalWeight());
        params.addFormDataPart("surplusWeight", mDatas.get(0).getSurplusWeight());
        params.addFormDataPart("transportWeight", mDatas.get(0).getTransportWeight());
        params.addFormDataPart("startPlaceName", mDatas.get(0).getStartPlaceName());
        params.addFormDataPart("endPlaceName", mDatas.get(0).getEndPlaceName());
        // The freight values sent come from the order record, not from the Intent strings
        // displayed on screen.
        params.addFormDataPart("payableFreight", mDatas.get(0).getPayableFreight());
        params.addFormDataPart("depositFreight", mDatas.get(0).getDepositFreight());
        params.addFormDataPart("supplementFreight", mDatas.get(0).getSupplementFreight());
        params.addFormDataPart("userName", LoginManager.getUserInfo().getUsername());
        params.addFormDataPart("verCode", verCode);
        HttpRequest.post("https://gate.example/goods/v1.0/goods/broker/supplementFreight", params, new MyBaseHttpRequestCallback<BaseResult>(ReplenishMoneyActivity.this) {
            @Override
            public void onLogicSuccess(int code, String resultStr) {
                super.onLogicSuccess(code, resultStr);
                if (code == 200){
                    ToastUtil.showShort("补交成功");
                    // On success every activity tracked by AppManager is finished, then this one
                    // explicitly.
                    AppManager.getAppManager().finishAllActivity();
                    ReplenishMoneyActivity.this.finish();
                }
            }

            @Override
            public void onLogicFailure(int code, String resultStr) {
                super.onLogicFailure(code, resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    if (code == 400){
                        BaseResult baseResult = new Gson().fromJson(resultStr, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the loading dialog opened at the top of
                // doSubmitData always closes.
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Below API 23 (Android M) the bar uses the common_374755 colour; from API 23 onward it
        // uses common_ffffff.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_374755);
        } else {
            return getResources().getColor(R.color.common_ffffff);
        }
    }

    /**
     * 手机验证码dialog
     */
    private void showPhoneCodeDialog() {
        // A new dialog replaces the field each time, so TimeCount always updates the most recently
        // shown one.
        phoneCodeDialog = new CommonAlertDialog(ReplenishMoneyActivity.this, CommonAlertDialog.COMMON_CODE_DIALOG);
        phoneCodeDialog.setOnCancelClickListener(this);
        phoneCodeDialog.setOnGetCodeClickListener(this);
        phoneCodeDialog.setOnConfirmParmerClickListener(this, "");
        // The dialog shows the supplement amount with a ¥ prefix and a line naming the phone
        // returned by CommonUtil.getPhone for the username.
        phoneCodeDialog.setCodeContent("¥" + CommonUtil.formatMoney(String.valueOf(supplementFreight)),"验证码已发送至" + CommonUtil.getPhone(LoginManager.getUserInfo().getUsername()),4);
        phoneCodeDialog.show();
        // Touches outside do not close the dialog; it closes through its cancel button.
        phoneCodeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Loads the account of the logged-in user by id and decides whether the balance covers the
     * supplement.
     */
    private void getAccoutData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/pay/v1.0/pay/account/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback(ReplenishMoneyActivity.this) {
            @Override
            public void onLogicSuccess(int code, String resultStr) {
                super.onLogicSuccess(code, resultStr);
                if (code == 200) {
                    Gson gson = new Gson();
                    if (resultStr != null) {
                        mAccountInfo = gson.fromJson(resultStr, AccountInfo.class);
                        if (mAccountInfo != null){
                            // For example, a balance of 150.0 against "120.5" enables submit,
                            // while 100.0 shows "账户可用余额不足" and disables it. Double.parseDouble
                            // throws NumberFormatException if supplementFreight is empty or not
                            // numeric.
                            if (mAccountInfo.getAvailableBalance() >= Double.parseDouble(supplementFreight)){
                                flagTxt.setText("账户可用余额");
                                moneyTxt.setText(mAccountInfo.getAvailableBalance() + "元");
                                moneyTxt.setTextColor(getResources().getColor(R.color.common_303235));
                                submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
                                submitTxt.setEnabled(true);
                            }else{
                                flagTxt.setText("账户可用余额不足");
                                moneyTxt.setText(mAccountInfo.getAvailableBalance() + "元");
                                moneyTxt.setTextColor(getResources().getColor(R.color.common_7E848B));
                                submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                                submitTxt.setEnabled(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String resultStr) {
                super.onLogicFailure(code, resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    Gson gson = new Gson();
                    if (code == 400) {
                        BaseResult baseResult = gson.fromJson(resultStr, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the loading dialog whatever the outcome of the request.
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
            // When the countdown ends, the button text returns to the re-request prompt.
            phoneCodeDialog.setCodeTxt("重新获取验证码");
        }

        // 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated by integer division: 9800 ms shows "9s后可重新获取".
            phoneCodeDialog.setCodeTxt(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }
}
