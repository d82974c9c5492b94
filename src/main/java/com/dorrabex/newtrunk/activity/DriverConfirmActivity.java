/*
 * Shows a driver shift-handover screen filled from an order object passed in the launching intent,
 * and lets the driver either accept the handover or report it as wrong. onCreate registers the
 * activity, sets up the title, then calls initView, which copies the order's non-empty fields into
 * text views. A click sets flag, which doSubmitData reads to choose one of two endpoints before
 * posting the order id. A server code of 200 closes every activity AppManager tracks, and every
 * other outcome shows a toast and dismisses the loading dialog.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Build;
import android.os.Bundle;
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
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverShowCodrInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

public class DriverConfirmActivity extends BaseActivity {

    private TextView carNumTxt;//车牌号
    private TextView stateTxt;//状态
    private TextView startTxt;//启运地
    private TextView startAddressTxt;//启运地详细地址
    private TextView endTxt;//到达地
    private TextView endAddressTxt;//到达地详细地址
    private TextView senderUnitTxt;//发货单位
    private TextView receiverUnitTxt;//收货单位
    private TextView goodsNameTxt;//货物名称
    private TextView goodsWeightTxt;//货物重量
    private TextView confirmTxt;
    private TextView cancelTxt;
    /**
     * Set once in initView from the "datas" intent extra and read again by doSubmitData for the
     * order id.
     */
    private DriverShowCodrInfo mDataInfo;
    /**
     * 0 selects the accept endpoint and 1 the warning endpoint; onClick sets it just before
     * calling doSubmitData.
     */
    private int flag = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_change_layout);
        // Adds this screen to AppManager's token list, so finishAllActivity after a successful
        // submit also applies to it.
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("司机接班");
        // If the extra is missing the cast yields null and the whole fill block below is skipped,
        // leaving the layout's default texts.
        mDataInfo = (DriverShowCodrInfo) getIntent().getSerializableExtra("datas");
        carNumTxt = findViewById(R.id.car_num_txt);
        stateTxt = findViewById(R.id.state_txt);
        startTxt = findViewById(R.id.start_text);
        startAddressTxt = findViewById(R.id.start_address_text);
        endTxt = findViewById(R.id.end_text);
        endAddressTxt = findViewById(R.id.end_address_text);
        senderUnitTxt = findViewById(R.id.txt1);
        receiverUnitTxt = findViewById(R.id.txt2);
        goodsNameTxt = findViewById(R.id.txt3);
        goodsWeightTxt = findViewById(R.id.txt4);
        confirmTxt = findViewById(R.id.correct_text);
        cancelTxt = findViewById(R.id.error_text);
        // The activity itself is the listener for both buttons; onClick tells them apart by view
        // id.
        confirmTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);

        if (mDataInfo != null) {
            int currentItemViewType = mDataInfo.getOrderState();
            // Any state other than 100, 200 or 300 leaves stateTxt with its layout text.
            switch (currentItemViewType) {
                case 100://运输中-未派单
                    stateTxt.setText("运输中-未派单");
                    break;
                case 200://运输中-未装车
                    stateTxt.setText("运输中-未装车");
                    break;
                case 300://运输中-未卸车
                    stateTxt.setText("运输中-未卸车");
                    break;
            }
            // Each field is written only when non-empty, so a blank value from the server never
            // replaces the layout's placeholder.
            if(!TextUtils.isEmpty(mDataInfo.getVehicleNumber())) {
                carNumTxt.setText(mDataInfo.getVehicleNumber());
            }
            if(!TextUtils.isEmpty(mDataInfo.getStartPlaceName())) {
                startTxt.setText(mDataInfo.getStartPlaceName());
            }
            if(!TextUtils.isEmpty(mDataInfo.getStartPlaceFullName())) {
                startAddressTxt.setText(mDataInfo.getStartPlaceFullName());
            }
            if(!TextUtils.isEmpty(mDataInfo.getEndPlaceName())) {
                endTxt.setText(mDataInfo.getEndPlaceName());
            }
            if(!TextUtils.isEmpty(mDataInfo.getEndPlaceFullName())) {
                endAddressTxt.setText(mDataInfo.getEndPlaceFullName());
            }
            if(!TextUtils.isEmpty(mDataInfo.getFhdwName())) {
                senderUnitTxt.setText(mDataInfo.getFhdwName());
            }
            if(!TextUtils.isEmpty(mDataInfo.getShdwName())) {
                receiverUnitTxt.setText(mDataInfo.getShdwName());
            }
            if(!TextUtils.isEmpty(mDataInfo.getGoodsName())) {
                goodsNameTxt.setText(mDataInfo.getGoodsName());
            }
            // Prefixing "" turns the weight into a string that is never empty, so this test always
            // passes and the weight is always shown, e.g. 35.5 becomes "35.5吨".
            if(!TextUtils.isEmpty(""+mDataInfo.getSendNetWeight())) {
                goodsWeightTxt.setText(mDataInfo.getSendNetWeight() + "吨");
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.correct_text://正确
                flag = 0;
                doSubmitData();
                break;
            case R.id.error_text://错误
                flag = 1;
                doSubmitData();
                break;
        }
    }

    private void doSubmitData() {
        // The dialog is shown before the network check, so the early return must cancel it itself.
        LoadingDialog.showDialogForLoading(DriverConfirmActivity.this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        // The order id is sent as a multipart form field named orderId.
        params.addFormDataPart("orderId", mDataInfo.getOrderId());
        String url;
        // Both endpoints take the same params and differ only in the accept/warning path segment.
        if(flag == 0) {
            url = "https://gate.example/order/v1.0/order/driver/accept/changeShifts";
        }else {
            url = "https://gate.example/order/v1.0/order/driver/warning/changeShifts";
        }
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback<BaseResult>(DriverConfirmActivity.this) {

            @Override
            public void onLogicSuccess(int errorCode, String errorMessage) {
                super.onLogicSuccess(errorCode, errorMessage);
                LoadingDialog.cancelDialogForLoading();
                if(errorCode == 200) {
                    ToastUtil.showShort("已提交");
                    AppManager.getAppManager().finishAllActivity();
                    DriverConfirmActivity.this.finish();
                }else {
                    ToastUtil.showShort("提交失败");
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMessage) {
                super.onLogicFailure(errorCode, errorMessage);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(errorMessage)) {
                    if (errorCode == 400) {
                        BaseResult bResult = new Gson().fromJson(errorMessage, BaseResult.class);
                        if (bResult != null) {
                            if (!TextUtils.isEmpty(bResult.getMessage())) {
                                ToastUtil.showShort(bResult.getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(DriverConfirmActivity.this.getResources().getString(R.string.net_notify));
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
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }else {
            return getResources().getColor(R.color.common_374755);
        }
    }

}
