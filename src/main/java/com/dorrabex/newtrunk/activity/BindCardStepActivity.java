/*
 * Runs the step of binding a bank card that collects the phone number the bank has on file: it
 * shows the bank name passed in, checks the number the user types, and posts the bank id, number,
 * user id and card number to the binding endpoint. If the reply is 200 and contains an order
 * number, it opens BindCardCodeActivity with the same bank id, phone and card number plus that
 * order number, for the SMS-code step. An info icon opens a dialog explaining what the reserved
 * phone number is, and both dialog buttons just dismiss it.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.CardStepInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

public class BindCardStepActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {


    private ImageView infoImg;
    private TextView nextTxt;
    /**
     * Only displays the bank name taken from the intent and is never read back when building the
     * request.
     */
    private TextView nameEdit;
    private EditText phoneEdit;
    private String bankId = "";
    private String bankName = "";
    private String phoneString = "";
    private String cardNo = "";

    /**
     * The bank id is stored under the key "id", which initView reads back, and the same key name
     * is reused when passing data on to BindCardCodeActivity.
     */
    public static void startAction(Activity activity, String bankId, String bankName, String cardNo) {
        Intent intent = new Intent(activity, BindCardStepActivity.class);
        intent.putExtra("id", bankId);
        intent.putExtra("bankName", bankName);
        intent.putExtra("cardNo", cardNo);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_step_layout);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("绑定银行卡");
        nameEdit = findViewById(R.id.name_edit);
        phoneEdit = findViewById(R.id.num_edit);
        infoImg = findViewById(R.id.info_img);
        nextTxt = findViewById(R.id.next_text);
        infoImg.setOnClickListener(this);
        nextTxt.setOnClickListener(this);
        bankId = getIntent().getStringExtra("id");
        bankName = getIntent().getStringExtra("bankName");
        cardNo = getIntent().getStringExtra("cardNo");
        // The bank name is shown only when one was passed; otherwise the layout's default text
        // stays.
        if (!TextUtils.isEmpty(bankName)) {
            nameEdit.setText(bankName);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_img:
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_BANKCARD_NUM);
                commonAlertDialog.setOnConfirmParmerClickListener(this, "");
                commonAlertDialog.setOnCancelClickListener(this);
                commonAlertDialog.setCardTipsContent("手机号说明", "预留手机号码是办理银行卡时所填写的手机号码。如果没有预留、手机号忘记或者停用，请联系银行进行处理。");
                commonAlertDialog.show();
                break;
            case R.id.next_text:
                // The number is trimmed before both checks, so surrounding spaces neither fail
                // validation nor get sent to the server.
                phoneString = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneString)) {
                    ToastUtil.showShort("请输入银行预留手机号");
                } else if (!CommonUtil.isMobileNO(phoneString)) {
                    ToastUtil.showShort("请输入正确的手机号码");
                } else {
                    doGetBankData();
                }
                break;
        }
    }

    private void doGetBankData() {
        // The loading dialog is shown before the network check, so the offline branch cancels it
        // itself before returning.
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
        HttpRequest.post("https://pay-gate.example/pay/v1.0/pay/userbank/second", params, new MyBaseHttpRequestCallback(BindCardStepActivity.this) {
            @Override
            public void onLogicSuccess(int logicCode, String strResult) {
                super.onLogicSuccess(logicCode, strResult);
                // The next step opens only for code 200 with a parsable body that has a non-empty
                // order number; otherwise nothing happens and the user stays on this screen.
                if (logicCode == 200) {
                    if (strResult != null){
                        Gson gson = new Gson();
                        CardStepInfo info = gson.fromJson(strResult, CardStepInfo.class);
                        if (info != null && !TextUtils.isEmpty(info.getMerOrderNo())){
                            BindCardCodeActivity.startAction(BindCardStepActivity.this,bankId,phoneString,cardNo,info.getMerOrderNo());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int logicCode, String strResult) {
                super.onLogicFailure(logicCode, strResult);
                if (!TextUtils.isEmpty(strResult)) {
                    Gson gson = new Gson();
                    // Only code 400 with a non-empty body shows the server's message, parsed as
                    // BaseResult.
                    if (logicCode == 400) {
                        ToastUtil.showShort(gson.fromJson(strResult, BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(BindCardStepActivity.this.getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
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
     * The dialog's confirm button only closes it; the content string it passes is ignored.
     */
    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String content) {
        dialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }
}
