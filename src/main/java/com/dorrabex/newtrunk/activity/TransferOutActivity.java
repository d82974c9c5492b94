/*
 * A screen for moving the account's available balance out to the first bank card on file. On
 * creation it starts two requests at once: one fetches the server minimum, which sets miniNum and
 * isWithdrawal; the other fetches the wallet, which sets mInfo, maxMoney, the card display and
 * bindMobile. Text typed into the amount field is cleaned in onTextChanged and checked against
 * miniNum and maxMoney in afterTextChanged, which turns the submit button on or off. Submit asks
 * for an SMS code sent to bindMobile and opens a code dialog with a 60-second countdown.
 * Confirming the code posts the transfer with a fresh uuid, and success opens
 * TransferOutResultActivity; isShowCode and isClick stop code and apply requests from overlapping.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AccountDataInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.JumpBean;
import com.dorrabex.newtrunk.bean.SaveAccountInfo;
import com.dorrabex.newtrunk.databinding.ActivityTransferOutLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.MoneyTextWatcher;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CircleImageView;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.UUID;

/**
 * Acts as the TextWatcher for the amount field and as the cancel, confirm-with-code and
 * resend-code listener for the dialogs it opens.
 */
public class TransferOutActivity extends BaseActivity implements TextWatcher,
        CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener, CommonAlertDialog.OnGetCodeClickListener {
    private ActivityTransferOutLayoutBinding mBinding;
    private CircleImageView mBankImg;
    private TextView bankNumTxt;
    private EditText moneyEdit;
    private TextView ableTxt;
    private TextView allTxt;
    private TextView tipsTxt;
    private TextView submitTxt;

    private ImageView deleteIcon;
    private LinearLayout tipsLayout;

    /**
     * Parsed wallet response; stays null until getWalletData succeeds.
     */
    private AccountDataInfo mInfo;

    /**
     * Taken from the first card and sent with both the code request and the apply request; stays
     * empty when the wallet has no cards.
     */
    private String bindMobile = "";

    /**
     * Available balance as text. Until the wallet loads it is "0", so afterTextChanged treats any
     * amount above 0 as over the balance.
     */
    private String maxMoney = "0";
    /**
     * Parsed amount, set by the "all" tap and again on submit; it is what gets sent as money and
     * shown in the code dialog and on the result screen.
     */
    private double editMoney = 0;

    /**
     * False while an apply request is in flight, so repeated confirm taps in the code dialog do
     * nothing.
     */
    private Boolean isClick = true;
    private TimeCount timeCount;
    /**
     * Regenerated on every apply attempt in doSaveInfo.
     */
    private String uuid = "";

    /**
     * Set only by setMoneyData; until then submit shows a toast and does nothing.
     */
    private Boolean isWithdrawal = false;//是否初始化了最低额度

    /**
     * The type is stored as the "id" extra; the screen fades in and out.
     */
    public static void startAction(Activity activity, int type) {
        Intent intent = new Intent(activity, TransferOutActivity.class);
        intent.putExtra("id", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout, but the views below are still found with findViewById.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_out_layout);

        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);

        initTitleViews();
        initView();
    }

    private void initView() {
        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("转出");
        titleRightLayout.setVisibility(View.VISIBLE);
        titleRightText.setText("转出记录");
        titleRightText.setVisibility(View.VISIBLE);
        titleRightLayout.setOnClickListener(this);

        mBankImg = findViewById(R.id.bank_img);
        bankNumTxt = findViewById(R.id.bank_num_txt);
        ableTxt = findViewById(R.id.able_txt);
        moneyEdit = findViewById(R.id.money_edit);
        // Number input with the decimal flag, so the keyboard offers digits and a point.
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        allTxt = findViewById(R.id.all_txt);
        submitTxt = findViewById(R.id.submit_txt);
        tipsTxt = findViewById(R.id.tips_txt);
        tipsTxt.setText(Html.fromHtml("<u>转出说明</u>"));
        moneyEdit.addTextChangedListener(this);
        tipsTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
        allTxt.setOnClickListener(this);
        tipsLayout = findViewById(R.id.tips_layout);
        // This filter runs on input as it arrives, and the activity's own TextWatcher callbacks
        // also check the text afterwards.
        moneyEdit.setFilters(new InputFilter[]{new MoneyTextWatcher()});
        // Counts down 60 seconds in 1-second ticks and drives the resend label in the code dialog.
        timeCount = new TimeCount(60 * 1000, 1000);
        deleteIcon = findViewById(R.id.delete_icon);
        deleteIcon.setOnClickListener(this);

        // Both requests run at the same time. The minimum request's success also cancels the
        // shared loading dialog, so the dialog can close before the wallet data arrives.
        getMiniMoneyData();
        getWalletData();
    }

    /**
     * If this request fails or finds no network, isWithdrawal stays false and submit stays
     * blocked.
     */
    private void getMiniMoneyData() {
        boolean networkAvailable = BaseApplication.getInstance().isNetworkAvailable(this);
        if (!networkAvailable) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams();

        HttpRequest.get("https://api.example/order/v1.0/cash/minimum", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int statusCode, String responseBody) {
                super.onLogicSuccess(statusCode, responseBody);
                LoadingDialog.cancelDialogForLoading();
                // Only HTTP 200 is parsed. Other statuses are ignored, and the minimum stays
                // uninitialised.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    JumpBean bean = gson.fromJson(responseBody, JumpBean.class);

                    if (bean != null) {
                        setMoneyData(bean.getValue());
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(msg)) {
                    // The failure body is read as a BaseResult so the server's message can be
                    // shown as a toast.
                    BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                    if (baseResult != null) {
                        if (!TextUtils.isEmpty(baseResult.getMessage())) {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }

            }
        });
    }

    private double miniNum = 0;//最低限额

    /**
     * For example, money "100" makes the hint read "请输入金额(100元起)" and sets miniNum to 100.0. The
     * value must parse as a double.
     */
    private void setMoneyData(String money) {
        isWithdrawal = true;
        moneyEdit.setHint("请输入金额(" + money + "元起)");

        miniNum = Double.parseDouble(money);
    }

    /**
     * Shows a cancelable loading dialog and requests the balance and card list for the logged-in
     * user's id. On success it stores mInfo and calls setData.
     */
    private void getWalletData() {
        LoadingDialog.showDialogForLoading(this, "", true);

        boolean networkAvailable = BaseApplication.getInstance().isNetworkAvailable(this);
        if (!networkAvailable) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams();
        String userId = LoginManager.getUserInfo().getId();
        params.addFormDataPart("userId", userId);

        HttpRequest.get("https://api.example/pay/v1.0/pay/amount/out", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int statusCode, String responseBody) {
                super.onLogicSuccess(statusCode, responseBody);
                LoadingDialog.cancelDialogForLoading();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    mInfo = gson.fromJson(responseBody, AccountDataInfo.class);
                    if (mInfo != null) {
                        setData();
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(msg)) {
                    BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                    if (baseResult != null) {
                        if (!TextUtils.isEmpty(baseResult.getMessage())) {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }
            }

            // Called for transport failures, which are separate from the logic failures the server
            // reports.
            @Override
            protected void onNetError() {
                super.onNetError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    //数据处理
    private void setData() {
        // The amount string is used as it is, both for the label and for maxMoney; it is parsed
        // only later, in afterTextChanged.
        if (!TextUtils.isEmpty(mInfo.getAmount())) {
            ableTxt.setText("可用余额" + this.mInfo.getAmount() + "元");
            maxMoney = mInfo.getAmount();
        }
        // When there are no cards, only the balance is applied; the card image, card label and
        // bindMobile keep their defaults.
        if (mInfo == null || mInfo.getList() == null || mInfo.getList().size() <= 0) {
            return;
        }
        // Only the first card in the list is shown and used.
        if (!TextUtils.isEmpty(mInfo.getList().get(0).getAbbreviation())) {
            GlideHelper.getInstance().bankDisplay(this, mInfo.getList().get(0).getAbbreviation(), mBankImg);
        }
        if (!TextUtils.isEmpty(mInfo.getList().get(0).getName()) && !TextUtils.isEmpty(mInfo.getList().get(0).getBankNumber())) {
            String bankNum = mInfo.getList().get(0).getBankNumber();
            // Shows the card name and the last four digits; for example, bank number
            // "6222000011112222" gives "  (尾号2222)" after the name.
            bankNumTxt.setText(mInfo.getList().get(0).getName() + "  (尾号" + bankNum.substring(bankNum.length() - 4, bankNum.length()) + ")");
        }
        if (!TextUtils.isEmpty(mInfo.getList().get(0).getBindMobile())) {
            bindMobile = mInfo.getList().get(0).getBindMobile();
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_linearlayout:
                // The title's right-hand button opens the transfer records screen with type 1.
                TransferRecodeActivity.startAction(this, 1);
                break;
            case R.id.tips_txt:
                CommonAlertDialog commonDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TRANSFER_DIALOG);
                commonDialog.setOnCancelClickListener(this);
                // The explanatory text is fixed here, not taken from miniNum or the server.
                commonDialog.setTranfsferContent("转出说明", "1.账户中的可用余额可以用于转出到用户本人银行卡，转出金额不能低于100元，不能大于账户可用余额；", "2.转出操作不收取服务费，好司机将为您承担相关服务费用； ", "3.预计到账时间为24个小时内，具体时间以银行的到账时间为准； ");
                commonDialog.show();
                break;
            case R.id.all_txt:
                // Does nothing when the balance is empty or negative.
                if (TextUtils.isEmpty(maxMoney) || maxMoney.contains("-")) {
                    return;
                }
                // Setting the text fires the TextWatcher, so the submit button state updates.
                // editMoney is then parsed from the field; for example, "250.5" gives 250.5.
                moneyEdit.setText(maxMoney);
                moneyEdit.setSelection(maxMoney.length());
                editMoney = Double.parseDouble(moneyEdit.getText().toString().trim());
                break;
            case R.id.submit_txt:
                // The minimum must be loaded first. The amount is parsed again because the user
                // may have edited it after tapping "all". getPayCode(0) then sends a code and
                // opens the dialog.
                if (!isWithdrawal) {
                    ToastUtil.showShort("提现最低额度初始化失败");
                    return;
                }
                editMoney = Double.parseDouble(moneyEdit.getText().toString().trim());
                getPayCode(0);
                break;
            case R.id.delete_icon:
                moneyEdit.setText("");
                // This uses the double miniNum, so a server value of "100" shows as "100.0元起",
                // while setMoneyData's hint shows "100元起".
                moneyEdit.setHint("请输入金额(" + miniNum + "元起)");
                break;
            default:
                break;
        }
    }

    @Override
    public void finish(View view) {
        this.finish();
    }


    /**
     * White from API 23 (M) onward, a darker colour on older versions.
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A lone "." typed into an empty field is cleared.
        if (moneyEdit.getText().toString().length() == 1
                && ".".equals(moneyEdit.getText().toString())) {
            moneyEdit.setText("");
        }

        // 不允许输入第二个小数点
        if (s.toString().indexOf(".") >= 0) {

            // If a second point is found after the first, the last character is dropped and the
            // cursor moves to the end; for example, "12.5." becomes "12.5". The setText call runs
            // this watcher again.
            if (moneyEdit.getText().toString().indexOf(".",
                    moneyEdit.getText().toString().indexOf(".") + 1) > 0) {

                moneyEdit.setText(moneyEdit
                        .getText()
                        .toString()
                        .substring(
                                0,
                                moneyEdit.getText().toString().length() - 1));
                moneyEdit.setSelection(moneyEdit.getText().toString().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With miniNum 100 and maxMoney "500": "50" leaves submit disabled with no tip, "300"
        // enables submit, and "600" shows the tip and disables submit.
        if (CommonUtil.isOnlyPointNumber(s.toString()) && s.toString().length() > 0) {
            if (Double.parseDouble(s.toString()) >= miniNum && Double.parseDouble(s.toString()) <= Double.parseDouble(maxMoney)) {
                tipsLayout.setVisibility(View.GONE);
                submitTxt.setEnabled(true);
                submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
            } else if (Double.parseDouble(s.toString()) > Double.parseDouble(maxMoney)) {
                tipsLayout.setVisibility(View.VISIBLE);
                submitTxt.setEnabled(false);
                submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            } else {
                tipsLayout.setVisibility(View.GONE);
                submitTxt.setEnabled(false);
                submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            }

            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            tipsLayout.setVisibility(View.GONE);
            submitTxt.setEnabled(false);
            submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            deleteIcon.setVisibility(View.GONE);
        }

    }

    /**
     * The code dialog, captured on confirm, so that a successful apply can dismiss it.
     */
    private CommonAlertDialog commonDialog;

    /**
     * The code goes to doSaveInfo only when no apply request is in flight.
     */
    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String code) {
        commonDialog = dialog;
        if (isClick) {
            doSaveInfo(code);
        }
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The resend button restarts the countdown without opening a new dialog.
     */
    @Override
    public void onGetClick(CommonAlertDialog dialog) {
        getPayCode(1);
    }

    /**
     * Created by showPhoneCodeDialog; TimeCount writes the countdown label into it.
     */
    private CommonAlertDialog phoneCodeDialog;

    /**
     * True while a code request is in flight, so a second call returns at once. It is reset on
     * logic success and on logic failure.
     */
    private boolean isShowCode = false;

    /***
     * 获取支付验证码
     */
    private void getPayCode(final int thisType) {
        boolean networkAvailable = BaseApplication.getInstance().isNetworkAvailable(this);
        if (!networkAvailable) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        if (isShowCode) {
            return;
        }
        isShowCode = true;

        RequestParams params = new RequestParams();
        params.addFormDataPart("mobile", bindMobile);

        HttpRequest.get("https://api.example/pay/v1.0/pay/amount/out/msg", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseBody) {
                super.onLogicSuccess(statusCode, responseBody);
                if (statusCode == 200) {
                    // Both types restart the countdown, but only type 0 opens the dialog.
                    if (thisType == 0) {
                        timeCount.start();
                        showPhoneCodeDialog();
                    } else if (thisType == 1) {
                        timeCount.start();
                    }
                }
                isShowCode = false;
            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                if (!TextUtils.isEmpty(msg)) {
                    // The server message is shown only for error code 400.
                    if (errorCode == 400) {
                        ToastUtil.showShort(new Gson().fromJson(msg, BaseResult.class).getMessage());
                    }
                }
                isShowCode = false;
            }

        });
    }

    /**
     * Shows a non-cancelable loading dialog and posts the transfer with the phone, user id,
     * amount, SMS code and a new uuid. On success it opens the result screen.
     */
    private void doSaveInfo(String code) {
        LoadingDialog.showDialogForLoading(this, "", false);
        // isClick is set false before the network check, and the no-network return resets it.
        isClick = false;

        boolean networkAvailable = BaseApplication.getInstance().isNetworkAvailable(this);
        if (!networkAvailable) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            isClick = true;
            return;
        }
        // A random UUID without its dashes, lowercased, which gives 32 hex characters; a new one
        // is made for each attempt.
        uuid = UUID.randomUUID().toString().replace("-", "").toLowerCase();
        RequestParams params = new RequestParams();
        params.addFormDataPart("mobile", bindMobile);
        String userId = LoginManager.getUserInfo().getId();
        params.addFormDataPart("userId", userId);
        // Uses editMoney as parsed at submit, not the field's current text.
        params.addFormDataPart("money", editMoney);
        params.addFormDataPart("msg", code);
        params.addFormDataPart("uuid", uuid);

        HttpRequest.post("https://api.example/pay/v5.4.1/pay/amount/out/apply", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseBody) {
                super.onLogicSuccess(statusCode, responseBody);
                LoadingDialog.cancelDialogForLoading();
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    SaveAccountInfo info = gson.fromJson(responseBody, SaveAccountInfo.class);

                    if (info != null) {

                        // The amount is passed as String.valueOf(editMoney); for example, 250.5
                        // gives "250.5" and 100 gives "100.0".
                        TransferOutResultActivity.startAction(TransferOutActivity.this, String.valueOf(editMoney));
                        commonDialog.dismiss();
                    }
                }
                // Confirm is enabled again after any logic success, including non-200 statuses and
                // empty responses.
                isClick = true;
            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                if (!TextUtils.isEmpty(msg)) {
                    if (errorCode == 400) {
                        ToastUtil.showShort(new Gson().fromJson(msg, BaseResult.class).getMessage());
                    }
                }
                LoadingDialog.cancelDialogForLoading();
                isClick = true;
            }

            @Override
            protected void onNetError() {
                super.onNetError();
                isClick = true;
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * A new dialog is built on each code send, with this activity as its listener. It shows the
     * amount formatted by CommonUtil.formatMoney and the phone as returned by CommonUtil.getPhone.
     */
    private void showPhoneCodeDialog() {
        phoneCodeDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_CODE_DIALOG);
        phoneCodeDialog.setOnCancelClickListener(this);
        phoneCodeDialog.setOnGetCodeClickListener(this);
        phoneCodeDialog.setOnConfirmParmerClickListener(this, "");
        phoneCodeDialog.setCodeContent("¥" + CommonUtil.formatMoney(String.valueOf(editMoney)), "验证码已发送至" + CommonUtil.getPhone(bindMobile), 0);
        phoneCodeDialog.show();
        // Tapping outside does not close the dialog.
        phoneCodeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Updates the resend label of phoneCodeDialog on each tick and when the countdown ends.
     */
    class TimeCount extends CountDownTimer {
        //millisInFuture   millisCountDownInterval

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label changes back to the resend prompt.
            phoneCodeDialog.setCodeTxt("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left; for example, 59400 ms shows "59s后可重新获取".
            phoneCodeDialog.setCodeTxt(millisUntilFinished / 1000 + "s后可重新获取");

        }
    }

}
