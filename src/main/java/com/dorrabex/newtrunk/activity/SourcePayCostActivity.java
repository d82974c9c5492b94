/*
 * Runs a screen where a broker pays the supplementary freight on one goods item from their account
 * balance. On start it loads the item's freight detail, then the account, and pre-fills the amount
 * field with whichever is smaller: the amount due or the available balance. The amount watcher
 * enables submit only for a positive amount within the balance. Submit requests an SMS code,
 * starts a 60-second countdown and opens the code dialog, whose confirm button posts the payment.
 * A recharge button opens a transfer-in screen and reloads the account when it returns.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AccountInfo;
import com.dorrabex.newtrunk.bean.AddFreightInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.MoneyTextWatcher;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * The activity itself is the amount field's text watcher, the listener for the code dialog's
 * cancel, confirm and resend buttons, and the click listener handed to its views.
 */
public class SourcePayCostActivity extends BaseActivity implements
        TextWatcher, CommonAlertDialog.OnCancelClickListener,
        CommonAlertDialog.OnConfirmParmerClickListener,
        CommonAlertDialog.OnGetCodeClickListener {
    /**
     * Restarted on each successful code request; its callbacks write into whichever
     * phoneCodeDialog is current.
     */
    private TimeCount timeCount;
    private EditText moneyEdit;
    private TextView submitTxt, moneyTxt, payText, moneyFlagTxt, moneyTxt1, moneyTxt2,
            moneyTxt3;
    /**
     * Rebuilt on every showPhoneCodeDialog call, so each first-time submit gets a fresh dialog.
     */
    private CommonAlertDialog phoneCodeDialog;
    private ImageView clearImg;
    private LinearLayout detailLayout;
    private boolean hint;
    private EmptyLayout mErrorLayout;
    /**
     * Taken from the "id" extra and used both in the detail URL path and as the goodsId form field
     * on submit.
     */
    private String goodsId = "";
    private AddFreightInfo mInfo;
    private AccountInfo mAccountInfo;
    /**
     * Copied from the account on each recharge tap; zero bound cards stops the transfer screen
     * from opening.
     */
    private int userBankSize = 0;
    /**
     * Matched in onActivityResult so that returning from the transfer screen reloads the balance.
     */
    private final int transferIn = 1009;//转入交易请求码
    /**
     * Set true once the account and the freight detail have loaded; the balance label in
     * setBankData is updated only when both are true.
     */
    private Boolean bankBol = false,detailBol = false;;
    /**
     * Snapshot of the trimmed field taken at submit; the dialog shows it and the post sends it, so
     * edits made after tapping submit are not sent.
     */
    private String moneyString = "";
    /**
     * Passes the goods id under the "id" extra that initView reads back.
     */
    public static void startAction(Activity activity,String id) {
        Intent intent = new Intent(activity, SourcePayCostActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_paycost_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        goodsId = getIntent().getStringExtra("id");
        titleCenterText.setText("补费说明");

        clearImg = (ImageView) findViewById(R.id.delete_icon);
        moneyTxt1 = (TextView) findViewById(R.id.money_txt1);
        moneyTxt2 = (TextView) findViewById(R.id.money_txt2);
        moneyTxt3 = (TextView) findViewById(R.id.money_txt3);
        moneyFlagTxt = (TextView) findViewById(R.id.flag_txt);
        moneyTxt = (TextView) findViewById(R.id.money_txt);
        payText = (TextView) findViewById(R.id.pay_txt); //充值
        payText.setOnClickListener(this);
        // Users whose type is "2" never see the recharge entry.
        if("2".equals(LoginManager.getUserInfo().getType())){
            payText.setVisibility(View.GONE);
        }else{
            payText.setVisibility(View.VISIBLE);
        }
        moneyEdit = (EditText) findViewById(R.id.money_edittext);
        submitTxt = (TextView) findViewById(R.id.submit_txt);
        // 60000 ms total with 1000 ms ticks, so the dialog counts down in whole seconds for one
        // minute.
        timeCount = new TimeCount(60000, 1000);

        submitTxt.setOnClickListener(this);
        moneyEdit.addTextChangedListener(this);
        // Number keyboard with decimals allowed; the MoneyTextWatcher filter set below narrows
        // what may be typed.
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mErrorLayout = findViewById(R.id.empty_view);
        detailLayout = findViewById(R.id.detail_layout);
        clearImg.setOnClickListener(this);
        moneyEdit.setFilters(new InputFilter[]{new MoneyTextWatcher()});
        // Tapping the error layout retries the whole load chain from the detail request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSourceDetailData();
            }
        });

        getSourceDetailData();
    }


    /**
     * 获取补费详情
     */
    private void getSourceDetailData() {
        // Shows the loading state first; it becomes a network error when offline or is hidden
        // after a 200 response.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gateway.example/goods/v1.0/goods/" + goodsId + "/addFreight/info", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            protected void onEmptyData() {
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onEmptyData();
            }

            @Override
            public void onLogicSuccess(int errorCode, String responseInfo) {
                super.onLogicSuccess(errorCode, responseInfo);
                // Only a 200 response fills the screen and chains the account request, so the
                // account load always follows a parsed detail.
                if (errorCode == 200) {
                    detailLayout.setVisibility(View.VISIBLE);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    Gson gson = new Gson();
                    if (null != responseInfo) {
                        mInfo = gson.fromJson(responseInfo, AddFreightInfo.class);
                        if (null != mInfo) {
                            setDetailData();
                            detailBol = true;
                            getAccountData();
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseInfo) {
                super.onLogicFailure(errorCode, responseInfo);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    //获取账户信息
    private void getAccountData() {
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gateway.example/pay/v1.0/pay/account/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String responseInfo) {
                super.onLogicSuccess(errorCode, responseInfo);
                if (errorCode == 200) {
                    Gson gson = new Gson();
                    if (null != responseInfo) {
                        mAccountInfo = gson.fromJson(responseInfo, AccountInfo.class);
                        if (null != mAccountInfo) {
                            // The flag must be set before setBankData runs, or the balance label
                            // branch would be skipped.
                            bankBol = true;
                            setBankData();
                        }
                    }
                }
            }
        });
    }

    private void setBankData(){
        if(bankBol && detailBol){
            if(!TextUtils.isEmpty(mInfo.getSupplementFreight())){
                // Compares the balance with the due amount parsed as a double; for example a
                // balance of 80 against "100" shows the insufficient message in grey, while 120
                // against "100" shows the normal label in dark text.
                if(mAccountInfo.getAvailableBalance() >= Double.parseDouble(mInfo.getSupplementFreight())){
                    moneyFlagTxt.setText("账户可用余额");
                    moneyFlagTxt.setTextColor(getResources().getColor(R.color.common_303235));
                    moneyTxt.setTextColor(getResources().getColor(R.color.common_303235));
                }else{
                    moneyFlagTxt.setText("账户可用余额不足");
                    moneyFlagTxt.setTextColor(getResources().getColor(R.color.common_7E848B));
                    moneyTxt.setTextColor(getResources().getColor(R.color.common_7E848B));
                }

                moneyTxt.setText(mAccountInfo.getAvailableBalance()+"元");
            }
        }

        // Pre-fills the smaller value: due "50" with balance 120 gives "50", due "100" with
        // balance 80 gives the balance as Java prints it. This setText fires afterTextChanged,
        // which decides whether submit is enabled.
        if(!TextUtils.isEmpty(mInfo.getSupplementFreight())){
            if(mAccountInfo.getAvailableBalance() >= Double.parseDouble(mInfo.getSupplementFreight())){
                moneyEdit.setText(mInfo.getSupplementFreight());
            }else{
                moneyEdit.setText(mAccountInfo.getAvailableBalance()+"");
            }
            // Puts the cursor after the pre-filled text.
            moneyEdit.setSelection(moneyEdit.getText().toString().length());
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A transfer screen that returns no result intent causes no refresh.
        if (data != null) {
            if (requestCode == transferIn) {
                getAccountData();
            }
        }
    }

    /**
     * Each of the three amounts is written only when non-empty; an empty value leaves the layout's
     * default text.
     */
    private void setDetailData(){
        if(!TextUtils.isEmpty(mInfo.getPayableFreight())){
            moneyTxt1.setText(mInfo.getPayableFreight() + "元");
        }
        if(!TextUtils.isEmpty(mInfo.getDepositFreight())){
            moneyTxt2.setText(mInfo.getDepositFreight() + "元");
        }
        if(!TextUtils.isEmpty(mInfo.getSupplementFreight())){
            moneyTxt3.setText(mInfo.getSupplementFreight() + "元");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_icon:
                moneyEdit.setText("");
                break;
            case R.id.pay_txt://充值
                // Recharge taps do nothing until the account has loaded.
                if (null != mAccountInfo) {
                    userBankSize = mAccountInfo.getUserBankSize();
                    if (userBankSize == 0) {
                        ToastUtil.showShort("还没有绑定银行卡,请在账户中进行绑定");
                    } else {
                        Intent intent = new Intent(this, TransferInActivity.class);
                        intent.putExtra("id", 1);
                        startActivityForResult(intent, transferIn);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }

                break;
            case R.id.clear_img://清空
                moneyEdit.setText("");
                moneyEdit.setHint("请输入金额");
                break;
            case R.id.submit_txt://提交
                // Freezes the amount before the code request, which may finish after further
                // edits.
                moneyString = moneyEdit.getText().toString().trim();
                // Type 0 is the first request: on success it opens the code dialog.
                getPayCode(0);

                break;

        }
    }

    /**
     * Requests a verification code keyed by the username in the path. Type 0 starts the countdown
     * and opens the dialog, type 1 (resend from the open dialog) only restarts the countdown. A
     * 400 failure with a body shows the server's message.
     */
    private void getPayCode(final int type) {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gateway.example/goods/v1.0/goods/freight/" + LoginManager.getUserInfo().getUsername() + "/verCode", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String responseInfo) {
                super.onLogicSuccess(errorCode, responseInfo);
                if (errorCode == 200) {
                    if (type == 0) {
                        timeCount.start();
                        showPhoneCodeDialog();

                    } else if (type == 1) {
                        timeCount.start();

                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseInfo) {
                super.onLogicFailure(errorCode, responseInfo);
                if (!TextUtils.isEmpty(responseInfo)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(responseInfo, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }

    private void showPhoneCodeDialog() {
        phoneCodeDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_CODE_DIALOG);
        phoneCodeDialog.setOnCancelClickListener(this);
        phoneCodeDialog.setOnGetCodeClickListener(this);
        phoneCodeDialog.setOnConfirmParmerClickListener(this, "");
        // Shows the frozen amount with a currency sign and a line naming where the code went,
        // formatted from the username.
        phoneCodeDialog.setCodeContent("¥" + CommonUtil.formatMoney(String.valueOf(moneyString)),"验证码已发送至"+ CommonUtil.getPhone(LoginManager.getUserInfo().getUsername()),4);
        phoneCodeDialog.show();
        // Outside touches don't close the dialog; only its cancel button dismisses it.
        phoneCodeDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 (M) and above get a white status bar; older versions get the darker colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // An empty field keeps a small regular font for the hint; any text switches to 30sp bold.
        if (charSequence.length() == 0) {
            hint = true;
            moneyEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            moneyEdit.setTypeface(Typeface.DEFAULT);
        } else {
            hint = false;
            moneyEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            moneyEdit.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Submit is enabled only when the account has loaded and the amount is above zero and no
        // more than the balance: with a balance of 100, "30" enables it, while "0" or "100.5"
        // disables it.
        if (editable.toString().length() > 0) {
            // 账户信息未加载时不可提交
            if (mAccountInfo != null && Double.parseDouble(editable.toString()) > 0 && Double.parseDouble(editable.toString()) <= mAccountInfo.getAvailableBalance()) {
                submitTxt.setEnabled(true);
                submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
            } else {
                submitTxt.setEnabled(false);
                submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            }
            clearImg.setVisibility(View.VISIBLE);
        } else {
            submitTxt.setEnabled(false);
            submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            // The clear icon stays visible in both branches.
            clearImg.setVisibility(View.VISIBLE);
        }

        // Beyond seven characters, such as "12345.67", the field drops cursor and focus and can't
        // be re-entered by touch until the text gets shorter, for example through the clear icon.
        if (editable.toString().length() > 7) {
            moneyEdit.setCursorVisible(false);
            moneyEdit.setFocusableInTouchMode(false);
            moneyEdit.clearFocus();

        } else {
            moneyEdit.setCursorVisible(true);
            moneyEdit.setFocusableInTouchMode(true);
            moneyEdit.requestFocus();
        }
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String exceptionType) {
        // The dialog hands back the entered code in this parameter, which is sent as verCode.
        doSubmitData(exceptionType);
    }

    @Override
    public void onGetClick(CommonAlertDialog dialog) {
        // Resend: requests a new code and restarts the countdown without reopening the dialog.
        getPayCode(1);
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    //补费接口调用
    private void doSubmitData(String code) {
        // The loading dialog is shown before the network check, so each exit path (offline,
        // success, failure) cancels it.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // The form carries the broker id, goods id, frozen amount, username and code.
        params.addFormDataPart("brokerId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("goodsId",goodsId);
        params.addFormDataPart("supplementFreight",moneyString);
        params.addFormDataPart("userName",LoginManager.getUserInfo().getUsername());
        params.addFormDataPart("verCode", code);
        HttpRequest.post("https://gateway.example/goods/v1.0/goods/broker/supplementFreight", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String responseInfo) {
                super.onLogicSuccess(errorCode, responseInfo);
                LoadingDialog.cancelDialogForLoading();
                if (errorCode == 200) {
                    ToastUtil.showShort("补交成功");
                    // After a successful payment, every activity AppManager tracks is closed, then
                    // this one.
                    AppManager.getAppManager().finishAllActivity();
                    SourcePayCostActivity.this.finish();
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseInfo) {
                super.onLogicFailure(errorCode, responseInfo);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(responseInfo)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(responseInfo, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * A non-static inner class, so it can reach phoneCodeDialog; it must be started only once a
     * dialog exists or will exist before its first callback.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {

            phoneCodeDialog.setCodeTxt("重新获取验证码");

        }

        // 计时过程
        @Override
        public void onTick(long millisUntilFinished) {

            // Whole seconds by integer division: 42500 ms left shows "42s后可重新获取".
            phoneCodeDialog.setCodeTxt(millisUntilFinished / 1000 + "s后可重新获取");
        }

    }
}
