/*
 * Shows the result screen after a driver finishes loading or unloading, choosing which half of the
 * layout to show from the integer "orderState" extra and filling it from a serialized "dataInfo"
 * extra. For 200 that extra is read as a DriverCodeScanInfo with price, fuel money and weights;
 * for 300 it is an UploadDataInfo describing the goods still left. The detail buttons open
 * TransportOrderDetailActivity for the matching order id. The confirm button posts the unloading
 * data's goods and vehicle; on success it stores the vehicle as the user's recent car, opens
 * SuccessResultActivity and closes the activities held by AppManager.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.RobbingOrderInfo;
import com.dorrabex.newtrunk.bean.UploadDataInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 完成弹框提示页面
 */
public class CompleteResultActivity extends BaseActivity {

    /**
     * All three buttons are wired to onClick in initView for every order state, but each branch of
     * onClick reads a different data object.
     */
    private TextView orderDetailTxt, detailTxt, confirmTxt;

    /**
     * Views of the loading-complete section; they are looked up only when orderState is 200, so
     * they stay null otherwise.
     */
    private TextView orderStateTxt, tvPrice, tvOil, weightTxt1, weightTxt2, weightTxt3;
    private LinearLayout loadLayout, unLoadLayout;

    /**
     * Views of the unloading-complete section; they are looked up only when orderState is 300.
     */
    private TextView tvStart, tvEnd, nameTxt, tvNum, tvPriceTxt;

    /**
     * Read from the intent extra and 0 when the extra is absent, in which case neither section is
     * set up.
     */
    private int orderState;
    /**
     * Set only in the 200 branch; order_detail_txt reads its order id.
     */
    private DriverCodeScanInfo mScanInfo;

    /*活动启动*/
    public static void startAction(Activity activity) {
        // No extras are added here, so a screen opened this way reads orderState as 0.
        Intent intent = new Intent(activity, CompleteResultActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Set only in the 300 branch, where it can still be null; detail_txt and confirm_txt both read
     * it.
     */
    private UploadDataInfo mDataInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_result_layout);
        // Registered in both AppManager lists; the success path of doRobbingData later calls
        // finishAllActivity on the same manager.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("完成提示");

        orderState = getIntent().getIntExtra("orderState",0);

        orderStateTxt = findViewById(R.id.order_state_txt);
        loadLayout = findViewById(R.id.load_layout);
        unLoadLayout = findViewById(R.id.unload_layout);

        // 200 and 300 are the only states handled, and the "dataInfo" extra holds a different
        // class in each.
        if (orderState == 200){ // 装货完成
            loadLayout.setVisibility(View.VISIBLE);
            unLoadLayout.setVisibility(View.GONE);
            orderStateTxt.setText("装车完成！");

            mScanInfo = (DriverCodeScanInfo) getIntent().getSerializableExtra("dataInfo");

            tvPrice = findViewById(R.id.tv_price);
            tvOil = findViewById(R.id.tv_oil);
            weightTxt1 = findViewById(R.id.tv_weight1);
            weightTxt2 = findViewById(R.id.tv_weight2);
            weightTxt3 = findViewById(R.id.tv_weight3);

            tvPrice.setText(mScanInfo.getScanUnitPrice() + "元/吨");
            tvOil.setText(mScanInfo.getScanOilMoney() + "元");

            weightTxt1.setText(mScanInfo.getScanSendGrossWeight() + "吨");
            weightTxt3.setText(mScanInfo.getScanSendNetWeight() + "吨");

            // 毛重与净重之差
            DecimalFormat df = new DecimalFormat("0.00");
            // Gross weight minus net weight, formatted to two decimals; for example, 30.5 and
            // 28.25 give "2.25".
            String difWeight = df.format(mScanInfo.getScanSendGrossWeight().doubleValue() - mScanInfo.getScanSendNetWeight());
            weightTxt2.setText(difWeight + "吨");

        }else if (orderState == 300){ // 卸货完成
            loadLayout.setVisibility(View.GONE);
            unLoadLayout.setVisibility(View.VISIBLE);
            orderStateTxt.setText("卸车完成！");

            mDataInfo = (UploadDataInfo) getIntent().getSerializableExtra("dataInfo");

            tvStart = findViewById(R.id.tv_start);
            tvEnd = findViewById(R.id.tv_end);
            nameTxt = findViewById(R.id.name_txt);
            tvNum = findViewById(R.id.tv_num);
            tvPriceTxt = findViewById(R.id.tv_price_txt);

            // The text views are filled only when the extra is present; the empty-string prefix
            // turns a null value into the text "null" rather than throwing.
            if (mDataInfo != null){
                tvStart.setText("" + mDataInfo.getStartPlaceName());
                tvEnd.setText("" + mDataInfo.getEndPlaceName());
                nameTxt.setText("" + mDataInfo.getGoodsName());
                tvNum.setText("剩余" + mDataInfo.getSurplusWeight() + "吨");
                // Prefixed with the ¥ currency sign.
                tvPriceTxt.setText("\u00a5" + mDataInfo.getUnitPrice());
            }

        }
        orderDetailTxt = findViewById(R.id.order_detail_txt);
        detailTxt = findViewById(R.id.detail_txt);
        confirmTxt = findViewById(R.id.confirm_txt);

        // All three buttons share onClick, which tells them apart by view id.
        detailTxt.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);
        orderDetailTxt.setOnClickListener(this);
    }

    @Override
    public void finish(View titleLayout) {
        this.finish();
    }

    @Override
    protected int getStatusBarColor() {
        // White from API 23 (Android 6.0) upward, and the darker common_374755 color below that.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                getResources().getColor(R.color.common_ffffff) :
                getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_txt: // 抢单
                doRobbingData();
                break;
            case R.id.detail_txt: // 卸车订单详情
                // The order id comes from the unloading data, so this button applies only after
                // state 300.
                if (!TextUtils.isEmpty(mDataInfo.getOrderId()))
                    TransportOrderDetailActivity.startAction(this, mDataInfo.getOrderId(), 0);
                break;
            case R.id.order_detail_txt: // 装车订单详情
                if (!TextUtils.isEmpty(mScanInfo.getOrderId()))
                    TransportOrderDetailActivity.startAction(this, mScanInfo.getOrderId(), 0);
                break;
        }
    }

    private void doRobbingData() {
        // The dialog is shown before the network check, and every path below cancels it: success,
        // logic failure, network error and no network.
        LoadingDialog.showDialogForLoading(CompleteResultActivity.this, "", false);

        if (BaseApplication.getInstance().isNetworkAvailable(CompleteResultActivity.this)) {
            RequestParams params = new RequestParams();
            // All four form fields come from mDataInfo, the unloading-complete data.
            params.addFormDataPart("goodsId", mDataInfo.getGoodsId());
            params.addFormDataPart("vehicleId", mDataInfo.getVehicleId());
            params.addFormDataPart("vehicleNumber", mDataInfo.getVehicleNumber());
            params.addFormDataPart("vehicleType", mDataInfo.getVehicleType());
            HttpRequest.post("https://api.example/order/v1.0/order/save/info", params, new MyBaseHttpRequestCallback<BaseResult>(CompleteResultActivity.this) {

                @Override
                public void onLogicSuccess(int errorCode, String jsonArray) {
                    super.onLogicSuccess(errorCode, jsonArray);
                    LoadingDialog.cancelDialogForLoading();
                    // Nothing more happens when the code isn't 200 or the body is null; the dialog
                    // has already been closed above.
                    if (errorCode == 200) {
                        if (jsonArray != null) {
                            // 抢单成功
                            MobclickAgent.onEvent(CompleteResultActivity.this, "robbing_002");

                            // 保存最近车辆
                            MyUserInfo info = LoginManager.getUserInfo();
                            // Stores the vehicle just used as the user's most recent car; the
                            // stored record is modified if one exists and saved otherwise.
                            info.setNearUsedCarId(mDataInfo.getVehicleId());
                            if (LoginManager.isExists()) {
                                LoginManager.modifyUserInfo(info);
                            } else {
                                LoginManager.saveOrUpdate(info);
                            }

                            RobbingOrderInfo orderInfo = new Gson().fromJson(jsonArray, RobbingOrderInfo.class);
                            // Opens the success screen with 2, false and the new order id parsed
                            // from the response before AppManager closes the registered
                            // activities.
                            SuccessResultActivity.startAction(CompleteResultActivity.this, 2, false, orderInfo.getId());

                            // 关闭所有Activity
                            AppManager.getAppManager().finishAllActivity();
                            // 关闭当前Activity
                            CompleteResultActivity.this.finish();
                        }
                    }
                }

                @Override
                public void onLogicFailure(int errorCode, String msg) {
                    super.onLogicFailure(errorCode, msg);
                    LoadingDialog.cancelDialogForLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        // Only a 400 with a non-empty body reaches the user, by parsing the body
                        // as BaseResult and toasting its message; other codes are not shown here.
                        if (errorCode == 400) {
                            BaseResult result = new Gson().fromJson(msg, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }

                @Override
                protected void onNetError() {
                    super.onNetError();
                    ToastUtil.showShort(getResources().getString(R.string.net_notify));
                    LoadingDialog.cancelDialogForLoading();
                }
            });


        } else {
            // Offline: no request is sent, and the dialog shown at the top is closed.
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
        }
    }

}
