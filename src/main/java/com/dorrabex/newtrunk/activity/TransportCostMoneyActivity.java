/*
 * Lets the user top up a goods listing's freight after a price change. It shows the freight amount
 * from the launching intent, loads the account's available balance, and enables the confirm button
 * only when that balance covers the freight. Confirming requests an SMS code; on success a
 * 60-second TimeCount starts and a code dialog opens, and that dialog's confirm posts the top-up
 * with the entered code. The shared dialogType field records which dialog is open, so the single
 * onConfirmClick and onCancelClick callbacks can tell the dialogs apart. A successful post opens
 * the success page and closes the activities registered with AppManager, while hardware back and
 * the title back action both go through a leave confirmation.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * 运费调价（运费补存）
 */
public class TransportCostMoneyActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener,
        CommonAlertDialog.OnConfirmParmerClickListener, CommonAlertDialog.OnGetCodeClickListener{
    /**
     * Freight amount to deposit, read from the intent in initView; it is shown on screen, compared
     * with the balance and sent as the freight form field.
     */
    private double freight = 0;//金额
    private ImageView detailImg;
    private TextView allPriceTxt;//金额
    private TextView ableTxt;//可用余额
    private TextView transferInTxt;//转账
    private TextView tipsTxt;//温馨提示
    private String goodId = "";

    private TextView submitTxt;//确认按钮

    /**
     * Stays 0 until getAccountData succeeds, so tapping transfer-in before the balance loads shows
     * the bind-card toast instead of opening the transfer page.
     */
    private int bankSize = 0;//银行卡个数
    /**
     * Request code for TransferInActivity; onActivityResult reloads the balance only for this
     * code.
     */
    private final int transferIn = 1009;//去转账
    private CommonAlertDialog mDialog;
    private AccountInfo mAccountInfo;
    private String executeTime = "";//开始执行时间
    private String reprice = "";//运价
    /**
     * Must be set before a dialog is shown, because every dialog here uses this activity as its
     * listener and the callbacks branch on this value.
     */
    private int dialogType = 0;//弹出框的类型 1运费说明 2验证码 3离开确认
    private CommonAlertDialog phoneCodeDialog;
    /**
     * Created once in initView and reused by every code request, including resends.
     */
    private TimeCount timeCount;


    /**
     * initView reads the extras back under these same keys, so the keys here and there must stay
     * in step.
     */
    public static void startAction(Activity activity, double freight, String mGoodId, String mExecuteTime, String mReprice) {
        Intent intent = new Intent(activity, TransportCostMoneyActivity.class);
        intent.putExtra("freight", freight);
        intent.putExtra("goodId", mGoodId);
        intent.putExtra("executeTime", mExecuteTime);
        intent.putExtra("reprice", mReprice);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_money_layout);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {

        /**状态栏颜色*/
        StatusBarUtil.setStatusBarTextColor(TransportCostMoneyActivity.this);
        titleCenterText.setText("运费调价");

        freight = getIntent().getDoubleExtra("freight",0);
        goodId = getIntent().getStringExtra("goodId");
        executeTime = getIntent().getStringExtra("executeTime");
        reprice = getIntent().getStringExtra("reprice");

        allPriceTxt = (TextView)findViewById(R.id.total_price_text);
        ableTxt = (TextView)findViewById(R.id.able_txt);
        transferInTxt = (TextView)findViewById(R.id.transfer_in_txt);
        tipsTxt = (TextView)findViewById(R.id.money_tips_txt);
        // Users whose type is "2" get no transfer-in link and a different tip text; all other
        // users see the link.
        if ("2".equals(LoginManager.getUserInfo().getType())) {
            transferInTxt.setVisibility(View.GONE);
            tipsTxt.setText("温馨提示：当前账户可用余额不能满足转入运费金额，请先转账到账户可用余额，再进行运费转入；");
        } else {
            transferInTxt.setVisibility(View.VISIBLE);
            tipsTxt.setText("温馨提示：当前账户可用余额不能满足预付运费金额时，请通过钱包或登录经纪人管理平台（电脑端）转入资金到账户余额，再进行运费充值。");
        }

        //运费金额
        allPriceTxt.setText("¥"+ CommonUtil.formatMoney(String.valueOf(freight)));


        submitTxt = (TextView)findViewById(R.id.confirm_text);
        detailImg = (ImageView)findViewById(R.id.img_detail);

        transferInTxt.setOnClickListener(this);
        detailImg.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
        // 60 s total in 1 s steps; it must exist before any code request, because getPayCode's
        // success handler starts it.
        timeCount = new TimeCount(60000, 1000);
        // The submit button's enabled state is decided only when the balance response arrives;
        // until then it keeps its layout default.
        getAccountData();
    }

    /**
     * 获取账户可用余额
     */
    private void getAccountData() {
        // The loading dialog is shown before the network check so that the no-network branch has a
        // dialog to cancel.
        LoadingDialog.showDialogForLoading(TransportCostMoneyActivity.this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(TransportCostMoneyActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // Account data is fetched by user id; the balance and the bound card count both come from
        // the parsed AccountInfo.
        HttpRequest.get("https://api.example/pay/v1.0/pay/account/"+LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int rawResponseCode, String rawResponse) {
                super.onLogicSuccess(rawResponseCode, rawResponse);
                LoadingDialog.cancelDialogForLoading();
                if (rawResponseCode == 200) {//接口请求成功刷新数据
                    Gson gson = new Gson();
                    if (rawResponse != null) {
                        mAccountInfo = gson.fromJson(rawResponse, AccountInfo.class);
                        if (mAccountInfo != null) {
                            bankSize = mAccountInfo.getUserBankSize();
                            if (!TextUtils.isEmpty(String.valueOf(mAccountInfo.getAvailableBalance())))
                                ableTxt.setText(CommonUtil.formatMoney(String.valueOf(mAccountInfo.getAvailableBalance()))+"元");
                            // Example: freight 1200 with balance 1000 shows the tip and disables
                            // submit; freight 800 hides the tip and enables it. Equal amounts
                            // count as enough.
                            if (freight > mAccountInfo.getAvailableBalance()) {//可用余额小于运费提示，且不能点击提交按钮
                                tipsTxt.setVisibility(View.VISIBLE);
                                submitTxt.setEnabled(false);
                                submitTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                            } else {
                                tipsTxt.setVisibility(View.GONE);
                                submitTxt.setEnabled(true);
                                submitTxt.setBackgroundResource(R.drawable.common_btn_shape);
                            }
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int rawResponseCode, String rawResponse) {
                super.onLogicFailure(rawResponseCode, rawResponse);
                LoadingDialog.cancelDialogForLoading();

                // Only a non-empty 400 body is parsed for a message toast; other failure codes get
                // only whatever the base callback does.
                if (!TextUtils.isEmpty(rawResponse)) {
                    Gson gson = new Gson();
                    if (rawResponseCode == 400) {
                        BaseResult mBaseResult = gson.fromJson(rawResponse, BaseResult.class);
                        ToastUtil.showShort(mBaseResult.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void finish(View view) {
        // The title back action asks for confirmation instead of closing; onCancelClick finishes
        // the activity when dialogType is 3.
        dialogType = 3;
        showDialog();
    }

    private void showDialog() {
        // A new dialog object is built on each call and stored in mDialog; both of its buttons
        // report back through this activity's listeners.
        mDialog = new CommonAlertDialog(TransportCostMoneyActivity.this, CommonAlertDialog.COMMON_TYPE);
        mDialog.setContentText("3");
        mDialog.setBtnViewText(this, "确认离开", "继续提交");
        mDialog.setOnConfirmParmerClickListener(this, "");
        mDialog.setOnCancelClickListener(this);
        mDialog.show();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.transfer_in_txt://转入
                // The card count comes from the last balance response; with no card bound, the
                // transfer page is not opened.
                if (bankSize == 0) {
                    ToastUtil.showShort("还没有绑定银行卡,请在账户中进行绑定");
                    return;
                }
                Intent intent = new Intent(TransportCostMoneyActivity.this, TransferInActivity.class);
                // Tells TransferInActivity which page launched it, with the value 1.
                intent.putExtra("id", 1);//从哪里跳转过去
                startActivityForResult(intent, transferIn);
                this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.confirm_text://确认支付
                // Type 0 makes the success handler both start the countdown and open the code
                // dialog, so the code is sent before the dialog appears.
                getPayCode(0);

                break;
            case R.id.img_detail://运费说明
                // Setting dialogType to 1 makes a cancel from the explanation dialog only dismiss
                // it. The local variable shadows the field, so the field mDialog keeps its
                // previous value.
                dialogType = 1;
                CommonAlertDialog mDialog = new CommonAlertDialog(TransportCostMoneyActivity.this, CommonAlertDialog.COMMON_MONEYTIPS_DIALOG);
                mDialog.setOnCancelClickListener(this);
                mDialog.setMoneyTipsTxt("补存运费说明",
                        "为什么补存运费？\n当调整运费价格大于当前运价时，为避免货源运费不足，需要根据调整后价格补充运费，货源任务结束后剩余运费金额将被退回。",
                        "调价预存的计算方法？\n调价预存运费=未运货量运费-预存余额+超吨保障金\n未运货量运费=最新单价*未运输量\n超吨保证金=最新运价*50吨(50为防超吨固定值)",
                        "温馨提示:超吨保障金是为了防止车辆运输后超过计划总量，导致运费不足，从而影响经纪人业务的正常开展及司机正常收到运费的保障资金(故设定50吨的超量吨数保障金)(故设定50吨的超量吨数保障金)");
                mDialog.show();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as backing out of the transfer page, skips the balance
        // refresh.
        if(data != null) {
            if (requestCode == transferIn) {
                getAccountData();
            }
        }
    }

    /**
     * 下发短信验证码
     */
    private void getPayCode(int type) {
        // Type 0 is the first request from the confirm button and type 1 is a resend. This request
        // shows no loading dialog of its own.
        if (!BaseApplication.getInstance().isNetworkAvailable(TransportCostMoneyActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams();
        // The code is requested by username. On 200 both types restart the countdown, but only
        // type 0 opens the dialog, because on a resend the dialog is already open.
        HttpRequest.get("https://api.example/goods/v1.0/goods/freight/" + LoginManager.getUserInfo().getUsername() + "/verCode", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int rawResponseCode, String rawResponse) {
                super.onLogicSuccess(rawResponseCode, rawResponse);

                if (rawResponseCode == 200) {
                    if (type == 0)//代表确认支付
                    {
                        timeCount.start();
                        showPhoneCodeDialog();
                    } else if (type == 1)//重新获取验证码
                    {
                        timeCount.start();
                    }
                }
            }

            @Override
            public void onLogicFailure(int rawResponseCode, String rawResponse) {
                super.onLogicFailure(rawResponseCode, rawResponse);
                if (!TextUtils.isEmpty(rawResponse)) {
                    Gson gson = new Gson();
                    if (rawResponseCode == 400) {
                        BaseResult mBaseResult = gson.fromJson(rawResponse, BaseResult.class);
                        ToastUtil.showShort(mBaseResult.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 显示验证码
     */
    private void showPhoneCodeDialog() {
        dialogType = 2;
        // Kept in a field because TimeCount rewrites this dialog's button text on every tick and
        // when the countdown ends.
        phoneCodeDialog = new CommonAlertDialog(TransportCostMoneyActivity.this, CommonAlertDialog.COMMON_CODE_DIALOG);
        phoneCodeDialog.setOnCancelClickListener(this);
        phoneCodeDialog.setOnGetCodeClickListener(this);
        phoneCodeDialog.setOnConfirmParmerClickListener(this, "");
        phoneCodeDialog.setCodeContent("¥" + CommonUtil.formatMoney(String.valueOf(freight)),
                "验证码已发送至" + CommonUtil.getPhone(LoginManager.getUserInfo().getUsername()),4);
        phoneCodeDialog.show();
        // Touching outside does not close the code dialog; it is left only through its buttons.
        phoneCodeDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String inputText) {
        // For dialogType 1 and 2 the input text is submitted as the verification code; for 0 and 3
        // a confirm only dismisses the dialog, so on the leave prompt confirm keeps the user on
        // the page.
        if (dialogType == 1) {
            doSubmitData(inputText);
        } else if (dialogType == 0) {
            dialog.dismiss();
        } else if (dialogType == 3) {
            dialog.dismiss();
        } else if (dialogType == 2) {
            doSubmitData(inputText);
        }
    }

    /*
    *提交数据
    */
    private void doSubmitData(String code) {
        // The loading dialog is shown before the network check so that the no-network branch has a
        // dialog to cancel.
        LoadingDialog.showDialogForLoading(TransportCostMoneyActivity.this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(TransportCostMoneyActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // The broker id and username come from the logged-in user; the goods id, freight, start
        // time and price come from the intent, and the code comes from the dialog.
        params.addFormDataPart("brokerId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("goodsId", goodId);
        params.addFormDataPart("freight", freight);
        params.addFormDataPart("userName", LoginManager.getUserInfo().getUsername());
        params.addFormDataPart("verCode", code);
        params.addFormDataPart("executeTime", executeTime);
        params.addFormDataPart("reprice", reprice);

        HttpRequest.post("https://api.example/goods/v1.0/goods/depositRepriceFreight", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int rawResponseCode, String rawResponse) {
                super.onLogicSuccess(rawResponseCode, rawResponse);
                LoadingDialog.cancelDialogForLoading();
                if (rawResponseCode == 200) {
                    // The success page is started first. Its onCreate runs only after this
                    // callback returns, so it registers with AppManager after finishAllActivity
                    // has already run.
                    TransportCostSuccessActivity.startAction(TransportCostMoneyActivity.this);
                    AppManager.getAppManager().finishAllActivity();
                    TransportCostMoneyActivity.this.finish();
                }
            }

            @Override
            public void onLogicFailure(int rawResponseCode, String rawResponse) {
                super.onLogicFailure(rawResponseCode, rawResponse);
                LoadingDialog.cancelDialogForLoading();

                if (!TextUtils.isEmpty(rawResponse)) {
                    Gson gson = new Gson();
                    if (rawResponseCode == 400) {
                        BaseResult mBaseResult = gson.fromJson(rawResponse, BaseResult.class);
                        ToastUtil.showShort(mBaseResult.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取短信验证码
     */
    @Override
    public void onGetClick(CommonAlertDialog dialog) {
        // A resend uses type 1, which restarts the countdown without opening a second dialog.
        getPayCode(1);
    }

    /**
     * Drives the resend text on phoneCodeDialog, so that dialog must exist before the first tick;
     * on the first request showPhoneCodeDialog runs right after start.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * 计时完毕时触发
         */
        @Override
        public void onFinish() {
            // Restores the label once the 60 s are up, after which onGetClick can request a new
            // code.
            phoneCodeDialog.setCodeTxt("重新获取验证码");
        }

        /**
         * 计时过程显示
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 45300 ms displays as "45s后可重新获取".
            phoneCodeDialog.setCodeTxt(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        if (dialogType == 1) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (dialogType == 0) {
            dialog.dismiss();
        } else if (dialogType == 3) {
            // On the leave confirmation, cancel closes the dialog and then the activity itself.
            dialog.dismiss();
            finish();
        } else if (dialogType == 2) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through the same leave confirmation, and returning true consumes the
        // event; all other keys get the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialogType = 3;
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
