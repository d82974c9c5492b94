/*
 * Moves money from the user's bound bank card into their account balance, confirmed by an SMS
 * code. On creation it fetches the wallet data (balance, first bound card, that card's
 * per-transfer limit and bound mobile) and fills the views. The amount field's watcher enables
 * submit only for amounts from 10 up to the card limit. Submitting requests an SMS code; once that
 * succeeds, a 60-second countdown starts and a code dialog opens. Confirming the dialog posts the
 * amount, code, mobile and a per-screen uuid, then opens the result screen.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AccountDataInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.SaveAccountInfo;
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
 * 转入到账户
 */
public class TransferInActivity extends BaseActivity implements TextWatcher,CommonAlertDialog.OnCancelClickListener,CommonAlertDialog.OnConfirmParmerClickListener,CommonAlertDialog.OnGetCodeClickListener {
    private TextView tipsTxt;
    private CircleImageView mBankImg;
    private TextView bankNumTxt,bankNameTxt,ableTxt;
    private EditText moneyEdit;
    private TextView submitTxt;
    private LinearLayout btnLayout;
    private AccountDataInfo mInfo;
    /**
     * Stays 0 until setData parses the card's "once" limit, so until wallet data arrives every
     * amount of 10 or more counts as over the limit and submit stays disabled.
     */
    private double maxMoney=0;
    /**
     * Filled from the first card in setData; sent both when requesting the SMS code and when
     * saving the transfer.
     */
    private String bindMobile="";
    /**
     * Parsed from the amount field on submit and reused for the code dialog, the save request and
     * the result screen.
     */
    private double editMoney=0;
    /**
     * Created once in initView and sent with every save request made from this screen instance,
     * including repeated attempts.
     */
    private String uuid="";
    private CommonAlertDialog phoneCodeDialog;
    private TimeCount timeCount;
    private CommonAlertDialog commonDialog;
    private ImageView deleteIcon;
    /**
     * The "id" extra is put on the intent, and the screen switch uses the fade animations.
     */
    public static void startAction(Activity activity, int id) {
        Intent intent = new Intent(activity, TransferInActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_in_layout);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("转入到账户");
        titleRightLayout.setVisibility(View.VISIBLE);
        titleRightText.setText("转入记录");
        // Dashes are stripped and the text lowercased, giving 32 lowercase hex characters.
        uuid=UUID.randomUUID().toString().replace("-", "")
                .toLowerCase();
        titleRightText.setVisibility(View.VISIBLE);
        mBankImg=(CircleImageView)findViewById(R.id.bank_img);
        bankNumTxt=(TextView)findViewById(R.id.bank_num_txt);
        bankNameTxt=(TextView)findViewById(R.id.bank_name_txt);
        ableTxt=(TextView)findViewById(R.id.able_txt);
        moneyEdit=(EditText)findViewById(R.id.money_edit);
        titleRightLayout.setOnClickListener(this);
        submitTxt=(TextView)findViewById(R.id.submit_txt);
        tipsTxt=(TextView)findViewById(R.id.tips_txt);
        tipsTxt.setText(Html.fromHtml("<u>"+"转入说明"+"</u>"));
        moneyEdit.addTextChangedListener(TransferInActivity.this);
        moneyEdit.setFilters(new InputFilter[] {new MoneyTextWatcher()});
        tipsTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
        btnLayout=(LinearLayout)findViewById(R.id.btn_layout);
        btnLayout.setOnClickListener(this);
        deleteIcon=(ImageView)findViewById(R.id.delete_icon);
        deleteIcon.setOnClickListener(this);
        // 60 s in total with a 1 s tick; it is only started after a code request succeeds in
        // getPayCode.
        timeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象

        getWalletData();
    }


    /**
     * 获取钱包数据
     */
    private void getWalletData(){
        // The loading dialog is shown before the network check, so the early return below must
        // cancel it again.
        LoadingDialog.showDialogForLoading(TransferInActivity.this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(TransferInActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params=new RequestParams();
        params.addFormDataPart("userId",LoginManager.getUserInfo().getId());
        // GET with the user id; a 200 response body is parsed as AccountDataInfo and drives
        // setData, and a failure shows the server's message when one is present.
        HttpRequest.get("https://gate.example/pay/v1.0/pay/amount/in",params , new MyBaseHttpRequestCallback<BaseResult>(){
            @Override
            public void onLogicSuccess(int code, String payload) {
                super.onLogicSuccess(code, payload);
                LoadingDialog.cancelDialogForLoading();
                // Only code 200 is treated as data; other codes reaching this callback leave the
                // views unchanged.
                if(code==200){
                    Gson gson=new Gson();
                        if(!TextUtils.isEmpty(payload)){
                            mInfo=gson.fromJson(payload,AccountDataInfo.class);
                            if(mInfo!=null){
                                setData();
                            }
                        }
                }
            }

            @Override
            public void onLogicFailure(int code, String payload) {
                super.onLogicFailure(code, payload);
                LoadingDialog.cancelDialogForLoading();
                if(!TextUtils.isEmpty(payload)){
                    BaseResult result=new Gson().fromJson(payload,BaseResult.class);
                    if(result!=null && !TextUtils.isEmpty(result.getMessage())){
                        ToastUtil.showShort(result.getMessage());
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
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tips_txt:
                CommonAlertDialog dialog=new CommonAlertDialog(TransferInActivity.this,CommonAlertDialog.COMMON_TRANSFER_DIALOG);
                dialog.setOnCancelClickListener(TransferInActivity.this);
                dialog.setTranfsferContent("转入说明",
                        "1.通过APP端绑定的银行储蓄卡转入金额到用户本人的账户可用余额； ",
                        "2.通过APP转入金额需大于最低限额10元，小于或等于银行最高限额 （以各银行的实际限额为准）。大额转入请使用好司机管理平台电脑端进行操作； ",
                        "3.转入手续费 0元，转入时间以各银行的到账时间为准，预计到账时间在2小时内； ");
                dialog.show();
                break;
            case R.id.submit_txt:
                // Submit is only enabled by afterTextChanged for text that parsed to a value from
                // 10 to maxMoney, so the amount read here lies in that range. Type 0 marks a first
                // code request, which also opens the code dialog.
                editMoney=Double.parseDouble(moneyEdit.getText().toString().trim());
                getPayCode(0);
                break;
            case R.id.title_right_linearlayout:
                TransferRecodeActivity.startAction(TransferInActivity.this,0);
                break;
            case R.id.btn_layout:
                // The web screen is started only when AppServiceLoader returns an implementation;
                // otherwise the click does nothing.
                IWebViewService service = AppServiceLoader.load(IWebViewService.class);
                if (service != null) {
                    service.startWebViewActivity(this, "https://h5.example/driver-h5/#/largeAmountRollIn","大额转入流程",true);
                }
                break;
            case R.id.delete_icon:
                // Clearing the text fires afterTextChanged with empty text, which disables submit
                // and hides this icon.
                moneyEdit.setText("");
                moneyEdit.setHint("请输入金额(10元起)");
                break;
        }
    }

    /**
     * 设置View数据
     */
    private void setData(){
        // getWalletData only calls this after checking that mInfo is not null.
        if(!TextUtils.isEmpty(mInfo.getAmount())){
            ableTxt.setText("可用余额"+mInfo.getAmount()+"元");
        }
        if(mInfo!=null){
            // Only the first card in the list is shown and used for limits and the mobile number.
            if(mInfo.getList()!=null && mInfo.getList().size()>0) {
                if (!TextUtils.isEmpty(mInfo.getList().get(0).getAbbreviation())) {
                    GlideHelper.getInstance().bankDisplay(TransferInActivity.this, mInfo.getList().get(0).getAbbreviation(), mBankImg);
                }
                if (!TextUtils.isEmpty(mInfo.getList().get(0).getName()) && !TextUtils.isEmpty(mInfo.getList().get(0).getBankNumber())) {
                    String card_number = mInfo.getList().get(0).getBankNumber();
                    // Takes the last four characters of the card number; for example,
                    // "6222001234567890" shows as "(尾号7890)".
                    bankNameTxt.setText(mInfo.getList().get(0).getName() + "  "+"(尾号"+card_number.substring(card_number.length() - 4, card_number.length())+")");
                }
                if (!TextUtils.isEmpty(mInfo.getList().get(0).getOnce())) {
                    bankNumTxt.setText("该卡本次最多可转入"+mInfo.getList().get(0).getOnce()+"元");
                    // This per-transfer limit becomes the upper bound that afterTextChanged
                    // checks.
                    maxMoney=Double.parseDouble(mInfo.getList().get(0).getOnce());
                }
                if(!TextUtils.isEmpty(mInfo.getList().get(0).getBindMobile())){
                    bindMobile=mInfo.getList().get(0).getBindMobile();
                }
            }
        }
    }
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Uses a white background on API 23 and later and a dark color on older versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.common_ffffff) :getResources().getColor(R.color.common_374755);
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

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Worked cases with maxMoney 2000: "5" is below 10 and is disabled; "500" is enabled;
        // "3000" is disabled as over the limit; empty text is disabled and hides the delete icon.
        if(s.toString().length()>0){
            if(Double.parseDouble(s.toString())<10){
                submitTxt.setEnabled(false);
                submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            }else{
                if(Double.parseDouble(s.toString())>maxMoney){
                    submitTxt.setEnabled(false);
                    submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                }else{
                    submitTxt.setEnabled(true);
                    submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
                }

            }
            deleteIcon.setVisibility(View.VISIBLE);
        }else{
            submitTxt.setEnabled(false);
            submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            deleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 保存到账户中
     * @param code
     */
    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String code) {
        // Kept so that a successful save can dismiss the same dialog.
        commonDialog=dialog;
        doSaveInfo(code);
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onGetClick(CommonAlertDialog dialog) {
        // Type 1 is a resend: on success it only restarts the countdown and opens no new dialog.
        getPayCode(1);
    }
    /**
     * Posts the transfer with the bound mobile, user id, amount, SMS code and the screen's uuid;
     * on a 200 response it opens the result screen.
     */
    private void doSaveInfo(String code){
        LoadingDialog.showDialogForLoading(TransferInActivity.this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(TransferInActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params=new RequestParams();
        params.addFormDataPart("mobile",bindMobile);
        params.addFormDataPart("userId",LoginManager.getUserInfo().getId());
        params.addFormDataPart("money",editMoney);
        params.addFormDataPart("msg",code);
        params.addFormDataPart("uuid",uuid);
        // Unlike the wallet fetch, this callback is built with the activity passed in.
        HttpRequest.post("https://gate.example/pay/v1.0/pay/amount/in/save",params , new MyBaseHttpRequestCallback<BaseResult>(this){
            @Override
            public void onLogicSuccess(int code, String payload) {
                super.onLogicSuccess(code, payload);
                LoadingDialog.cancelDialogForLoading();
                if(code==200){
                    Gson gson=new Gson();
                    if(!TextUtils.isEmpty(payload)){
                        SaveAccountInfo info=gson.fromJson(payload,SaveAccountInfo.class);
                        if(info!=null){
                            // The state from the response decides the result screen's icon and
                            // text; the amount goes as String.valueOf(double), e.g. 100.0 becomes
                            // "100.0".
                            TransferInResultActivity.startAction(TransferInActivity.this,info.getState(),String.valueOf(editMoney));
                            commonDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String payload) {
                super.onLogicFailure(code, payload);
                // A message is shown only for code 400 with a body; the loading dialog is
                // cancelled in every failure case.
                if(!TextUtils.isEmpty(payload) && code==400){
                    BaseResult result=new Gson().fromJson(payload,BaseResult.class);
                    ToastUtil.showShort(result.getMessage());
                }
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getPayCode(final int type){
        if (!BaseApplication.getInstance().isNetworkAvailable(TransferInActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params=new RequestParams();
        params.addFormDataPart("mobile",bindMobile);
        // Only the mobile number is sent, so the code is tied to the bound phone rather than to
        // the amount.
        HttpRequest.get("https://gate.example/pay/v1.0/pay/amount/in/msg",params , new MyBaseHttpRequestCallback<BaseResult>(this){

            @Override
            public void onLogicSuccess(int code, String payload) {
                super.onLogicSuccess(code, payload);
                if(code==200){
                    // The first send starts the countdown and opens the code dialog, whereas a
                    // resend only restarts the countdown on the dialog that is already open.
                    if(type==0){
                        timeCount.start();
                        showPhoneCodeDialog();
                    }else if(type==1){
                        timeCount.start();
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String payload) {
                super.onLogicFailure(code, payload);
                // As in doSaveInfo, the server message is shown only for code 400 with a non-empty
                // body.
                if(!TextUtils.isEmpty(payload) && code==400) {
                    BaseResult result = new Gson().fromJson(payload, BaseResult.class);
                    ToastUtil.showShort(result.getMessage());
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
    private void showPhoneCodeDialog(){
        phoneCodeDialog=new CommonAlertDialog(this, CommonAlertDialog.COMMON_CODE_DIALOG);
        phoneCodeDialog.setOnCancelClickListener(TransferInActivity.this);
        phoneCodeDialog.setOnGetCodeClickListener(TransferInActivity.this);
        // This activity receives the confirm callback, which passes the typed code to doSaveInfo.
        phoneCodeDialog.setOnConfirmParmerClickListener(TransferInActivity.this,"");
        // Shows the formatted amount and the bound mobile as formatted by CommonUtil.getPhone.
        phoneCodeDialog.setCodeContent("¥"+CommonUtil.formatMoney(String.valueOf(editMoney)),"验证码已发送至"+CommonUtil.getPhone(bindMobile),1);
        phoneCodeDialog.show();
        // Stops outside taps from closing the dialog, so it closes only through its own buttons or
        // after a successful save.
        phoneCodeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Writes into phoneCodeDialog, so it is only started from getPayCode success paths, where the
     * dialog exists or is created in the same step.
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
            // Integer division drops the remainder; for example, 59400 ms left shows "59s后可重新获取".
            phoneCodeDialog.setCodeTxt(millisUntilFinished / 1000 + "s"+"后可重新获取");
        }
    }
}
