/*
 * Runs the flow that moves an account's available balance to its bound bank card. On create it
 * reads an order id and two amounts from the launching intent, shows their combined total, and
 * loads the card name, last four digits and bound phone from the wallet endpoint. Submit asks the
 * server to text a code to that phone, then opens a code dialog whose countdown label is driven by
 * TimeCount. The dialog calls back into this activity to resend the code or to confirm. Confirming
 * posts the transfer with the entered code, and the isClick flag ignores further confirms until
 * that post settles.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AccountDataInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.TransferOutResultBean;
import com.dorrabex.newtrunk.databinding.ActivityNewTransferOutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.listener.NoDoubleClickListener;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the three dialog callbacks, so every dialog built here routes back into this
 * activity: cancel dismisses the dialog, get-code resends the SMS, and confirm submits the
 * transfer.
 */
public class NewTransferOutActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener, CommonAlertDialog.OnGetCodeClickListener {
    private ActivityNewTransferOutBinding dataBinding;
    private TimeCount timeCount;
    private String orderId;
    /**
     * Combined orderMoney and historyAmount; shown in the header and the code dialog, and passed
     * to the success screen.
     */
    private double totalMoney;
    private AccountDataInfo mInfo;
    /**
     * Stays empty until wallet data supplies a phone; getPayCode and doSaveInfo send whatever it
     * holds at that moment.
     */
    private String bindMobile="";
    private String bankName;
    private String bankFour;
    /**
     * The dialog that last fired a confirm, kept so the success callback can dismiss it.
     */
    private CommonAlertDialog commonDialog;
    /**
     * Created only by showPhoneCodeDialog; TimeCount writes its countdown label into it.
     */
    private CommonAlertDialog phoneCodeDialog;
    /**
     * True while no transfer post is in flight.
     */
    private Boolean isClick=true;
    private String uuid="";
    private double orderMoney,historyAmount;
    private double miniNum=0;

    /**
     * The extra keys must match the reads in initView, e.g. orderMoney 100 and historyAmount 50
     * later show a total of 150.
     */
    public static void startAction(Activity activity,String orderId,double historyAmount,double orderMoney) {
        Intent intent = new Intent(activity, NewTransferOutActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderMoney",orderMoney);
        intent.putExtra("historyAmount",historyAmount);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding= DataBindingUtil.setContentView(this, R.layout.activity_new_transfer_out);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("转出");
        orderId = getIntent().getStringExtra("orderId");
        orderMoney=getIntent().getDoubleExtra("orderMoney",0.0);
        historyAmount=getIntent().getDoubleExtra("historyAmount",0.0);
        // Missing amount extras default to 0.0, so passing only orderMoney 100 gives a total of
        // 100.
        totalMoney= CommonUtil.add(orderMoney,historyAmount);
        titleRightLayout.setOnClickListener(this);
        dataBinding.tipsTxt.setOnClickListener(this);

        dataBinding.submitTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Submit does not post the transfer; type 0 only requests the SMS code, and the
                // code dialog opens once that request succeeds.
                getPayCode(0);
            }
        });

        dataBinding.moneyTv.setText(String.format("%s元", CommonUtil.add(orderMoney,historyAmount)));
        // One 60-second countdown with one-second ticks, built once and restarted on every
        // successful send.
        this.timeCount = new TimeCount(60 * 1000, 1000L);

        getWalletData();
    }

    /**
     * The loading dialog is shown before the network check, so each exit path (no network,
     * success, failure, network error) cancels it.
     */
    private void getWalletData() {
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://api.example/pay/v1.0/pay/amount/out", requestParams, new MyBaseHttpRequestCallback<BaseResult>() {

            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);

                LoadingDialog.cancelDialogForLoading();
                // Only code 200 is parsed into AccountDataInfo; any other code leaves bank name,
                // last digits and phone unset.
                if (code == 200) {
                    Gson gson = new Gson();
                    mInfo = gson.fromJson(response, AccountDataInfo.class);
                    if (mInfo != null) {
                        setData();
                    }
                }

            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    BaseResult result = gson.fromJson(response, BaseResult.class);
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.getMessage())) {
                            ToastUtil.showShort(result.getMessage());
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

    /**
     * Reads only the first entry of the account list. Bank name and last four digits are set
     * together, and only when both name and number are non-empty, e.g. a number ending 6789 gives
     * bankFour "6789".
     */
    private void setData() {
        if (mInfo != null) {
            if (mInfo.getList() != null && mInfo.getList().size() > 0) {
                if (!TextUtils.isEmpty(mInfo.getList().get(0).getAbbreviation())) {
                }
                if (!TextUtils.isEmpty(mInfo.getList().get(0).getName()) && !TextUtils.isEmpty(mInfo.getList().get(0).getBankNumber())) {
                    String code = mInfo.getList().get(0).getBankNumber();
                    bankName=mInfo.getList().get(0).getName();
                    dataBinding.bankCardTv.setText(String.format("转出到%s",  bankName));
                    bankFour=code.substring(code.length() - 4);
                    dataBinding.lastNumTv.setText(String.format("尾号（%s)", bankFour));
                }
                // Without a phone in the entry, bindMobile keeps its previous value, initially
                // empty.
                if (!TextUtils.isEmpty(mInfo.getList().get(0).getBindMobile())){
                    bindMobile=mInfo.getList().get(0).getBindMobile();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Only the tips text is handled here; its explanation dialog has no confirm handler, and
        // its cancel button reaches onCancelClick.
        switch (v.getId()) {
            case R.id.tips_txt:
                CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TRANSFER_DIALOG);
                dialog.setOnCancelClickListener(this);
                dialog.setTranfsferContent("转出说明", "1.账户中的可用余额可以用于转出到用户本人银行卡，转出金额不能大于账户可用余额。单笔单日最多可转出50000元；",
                        "2.转出操作不收取服务费，好司机将为您承担相关服务费用； ", "3.预计到账时间为24个小时内，具体时间以银行的到账时间为准； ");
                dialog.show();
                break;
        }
    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 and above get the ffffff color resource; older versions get the 374755 one.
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
    public void onConfirmClick(CommonAlertDialog dialog, String arg) {
        commonDialog=dialog;
        if (isClick){
            doSaveInfo(arg);
        }

    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onGetClick(CommonAlertDialog dialog) {
        getPayCode(1);
    }

    /**
     * Writes into phoneCodeDialog on every tick. On the submit path, start() runs just before
     * showPhoneCodeDialog; CountDownTimer delivers ticks through a main-thread handler, so the
     * dialog exists by the first onTick. Keep that order within one callback.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            phoneCodeDialog.setCodeTxt("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, e.g. 58400 ms left shows 58 seconds.
            phoneCodeDialog.setCodeTxt(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }
    /**
     * type 0 comes from submit and type 1 from the dialog's resend button; any other value still
     * sends the SMS but does nothing on success. Failure shows the server message only for code
     * 400.
     */
    private void getPayCode(int type) {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("mobile", bindMobile);
        // Sends the current bindMobile, so a request made before wallet data arrives carries an
        // empty mobile.
        HttpRequest.get("https://api.example/pay/v1.0/pay/amount/out/msg", requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                if (code == 200) {
                    if (type==0){
                        timeCount.start();
                        showPhoneCodeDialog();
                    }else if (type==1){
                        timeCount.start();
                    }

                }

            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                if (!TextUtils.isEmpty(response)) {
                    if (code == 400) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

        });
    }
    /**
     * isClick is cleared before the network check and set back on each exit: no network, any
     * success response, logic failure and network error.
     */
    private void doSaveInfo(String arg) {
        LoadingDialog.showDialogForLoading(this, "", false);
        isClick=false;
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            isClick=true;
            return;
        }
        RequestParams requestParams = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        // A fresh 32-character id is made on every confirm, as the 36-character UUID string loses
        // its four hyphens.
        uuid= UUID.randomUUID().toString().replace("-", "").toLowerCase();
        jsonObject.put("mobile", bindMobile);
        jsonObject.put("captcha", arg);
        jsonObject.put("uuid", uuid);
        // "money" carries historyAmount alone while orderMoney goes separately, e.g. with
        // orderMoney 100 and historyAmount 50 it sends money 50 and orderMoney 100.
        jsonObject.put("money", historyAmount);
        // orderIds is a one-element list and is left out of the body entirely when no order id was
        // passed.
        if (!TextUtils.isEmpty(orderId)) {
            List info = new ArrayList<String>() {{
                add(NewTransferOutActivity.this.orderId);
            }};
            jsonObject.put("orderIds", info);
        }
        jsonObject.put("orderMoney", orderMoney);
        // Sent as a JSON body rather than form parts.
        requestParams.applicationJson(jsonObject);
        HttpRequest.post("https://api.example/pay/v5.4.2/pay/amount/out/confirm", requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    Gson gson = new Gson();
                    TransferOutResultBean resultBean=gson.fromJson(response,TransferOutResultBean.class);
                    if (resultBean!=null){
                        // Only states 1 and 2 count as success; any other state, an unparsed body
                        // or a non-200 code shows the failure toast and leaves the dialog open for
                        // another try.
                        if (resultBean.getState () == 1||resultBean.getState () == 2) {
                            // The wallet page event is posted before this screen closes, so
                            // listeners on that page can reload.
                            EventBus.getDefault().post(new MsgEvent(MsgEvent.PAGE_WALLET_PAGE));
                            TransferOutSuccessActivity.startActivity(NewTransferOutActivity.this, bankName, bankFour, totalMoney);
                            commonDialog.dismiss();
                            finish();
                        }else {
                            ToastUtil.showShort("转出失败");
                        }
                    }else {
                        ToastUtil.showShort("转出失败");
                    }

                }else {
                    ToastUtil.showShort("转出失败");
                }
                // Also reached after the success branch has called finish.
                isClick=true;
            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                if (!TextUtils.isEmpty(response)) {
                    if (code == 400) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
                LoadingDialog.cancelDialogForLoading();
                isClick=true;
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                isClick=true;
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }
    /**
     * Builds a new dialog on each call, registers this activity for cancel, resend and confirm,
     * and shows the formatted total and the phone as CommonUtil formats them. Touching outside
     * does not cancel it.
     */
    private void showPhoneCodeDialog() {

        phoneCodeDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_CODE_DIALOG);
        phoneCodeDialog.setOnCancelClickListener(this);
        phoneCodeDialog.setOnGetCodeClickListener(this);
        phoneCodeDialog.setOnConfirmParmerClickListener(this, "");
        phoneCodeDialog.setCodeContent("¥" + CommonUtil.formatMoney(String.valueOf(totalMoney)), "验证码已发送至" + CommonUtil.getPhone(bindMobile), 0);
        phoneCodeDialog.show();
        phoneCodeDialog.setCanceledOnTouchOutside(false);
    }
}
