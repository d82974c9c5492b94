/*
 * Shows statistics for one goods source. A caller starts it through startAction with a goods id
 * and an order state, and onCreate builds the screen. initView then reads both extras and calls
 * getOrderDetailData, which fetches the figures with a GET request. A successful response is
 * parsed by Gson into mDetailInfo and copied onto the text views by setData, where orderState
 * decides which balance is shown beside detailTxt. The loading dialog opened before the request is
 * closed in onFinish, or directly on the early no-network return.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.OrderGoodsDetailInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * 货源统计
 */

public class SourceStatisticeActivity extends BaseActivity {

    private ImageView bgImg;
    private TextView priceTxt1;
    private TextView priceTxt2;
    private TextView priceTxt3;

    private TextView detailTxt;

    private TextView detailPriceTxt;
    private TextView subsidyTxt;
    private TextView infoTxt;
    private TextView kouTxt;
    private TextView oilTxt;

    /**
     * Both values are filled from the intent in initView before getOrderDetailData runs. goodsId
     * becomes a path segment of the request URL, and orderState selects the branch in setData.
     */
    private String  goodsId = "" ;
    private int orderState = 0 ;

    /**
     * Holds the last parsed response. It stays null until a successful request, and setData does
     * nothing while it is null.
     */
    private OrderGoodsDetailInfo mDetailInfo ;

    /**
     * Starts this screen with the goods id and order state as extras, under the keys initView
     * reads back, then applies a fade transition. An orderState of 2 or 3 picks the balance row
     * shown; other values leave that row as laid out.
     */
    public static void startAction(Activity activity,String goodsId,int state) {
        Intent intent = new Intent(activity, SourceStatisticeActivity.class);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("orderState",state);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_statistic_layout);
        initTitleViews();
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initView();
    }


    @Override
    public void onClick(View v) {

    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("货源统计");
        bgImg = (ImageView)findViewById(R.id.bg_img);
        GlideHelper.getInstance().displayCustomerRadius(this, R.mipmap.hsj_bg,bgImg,8);

        priceTxt1 = (TextView)findViewById(R.id.price_txt1);
        priceTxt2 = (TextView)findViewById(R.id.price_txt2);
        priceTxt3 = (TextView)findViewById(R.id.price_txt3);

        detailTxt = (TextView)findViewById(R.id.detail_txt);
        detailPriceTxt = (TextView)findViewById(R.id.detail_price_txt);


        subsidyTxt = (TextView)findViewById(R.id.subsidy_txt);
        infoTxt = (TextView)findViewById(R.id.info_txt);
        kouTxt = (TextView)findViewById(R.id.kou_txt);
        oilTxt = (TextView)findViewById(R.id.oil_txt);



        goodsId = getIntent().getStringExtra("goodsId");
        // A missing orderState extra yields 0, which matches neither branch in setData.
        orderState = getIntent().getIntExtra("orderState",0);
        getOrderDetailData();
    }



    /******
     *
     * 获取订单详情
     */
    private void getOrderDetailData() {
        // The dialog is shown before the network check, so the no-network branch must cancel it
        // itself. Otherwise the callback's onFinish closes it.
        LoadingDialog.showDialogForLoading(this, "", false);

        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();

        HttpRequest.get("https://api.example/order/v1.0/order/goods/" + goodsId+"/stat", params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int statusCode, String response) {
                super.onLogicSuccess(statusCode, response);

                // A 200 with an empty body leaves mDetailInfo and the views unchanged.
                if (statusCode == 200 && !TextUtils.isEmpty(response)) {

                    Gson gson = new Gson();
                    mDetailInfo = gson.fromJson(response, OrderGoodsDetailInfo.class);
                    setData();
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String response) {
                super.onLogicFailure(statusCode, response);

                // Only a 400 with a body becomes a toast, using the message of the parsed
                // BaseResult. Other failure codes show nothing here.
                if (!TextUtils.isEmpty(response) && statusCode == 400) {
                    BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs after success or failure, so the loading dialog opened in
                // getOrderDetailData is closed in both cases.
                LoadingDialog.cancelDialogForLoading();
            }
        });

    }


    private void setData() {
        if(mDetailInfo!= null){
            // Each field is written only when the server sent a non-empty string, so an absent
            // amount keeps whatever text the layout shows.
            if(!TextUtils.isEmpty(mDetailInfo.getSavingsMoney())) {
                priceTxt1.setText("预存" + CommonUtil.formatMoney(mDetailInfo.getSavingsMoney()));
            }

            if(mDetailInfo != null && !TextUtils.isEmpty(mDetailInfo.getPayMoney())) {
                priceTxt2.setText("已支付" + CommonUtil.formatMoney(mDetailInfo.getPayMoney()));
            }

            // State 2 labels the row as available balance and shows effectiveMoney. State 3 labels
            // it as refunded and shows returnMoney. Any other state leaves both label and amount
            // untouched.
            if(orderState == 2){
                detailTxt.setText("可用余额");
                if(mDetailInfo != null && !TextUtils.isEmpty(mDetailInfo.getEffectiveMoney())) {
                    detailPriceTxt.setText(CommonUtil.formatMoney(mDetailInfo.getEffectiveMoney()));
                }
            }else if(orderState == 3){
                detailTxt.setText("已退款");
                if(mDetailInfo != null && !TextUtils.isEmpty(mDetailInfo.getReturnMoney())) {
                    detailPriceTxt.setText(CommonUtil.formatMoney(mDetailInfo.getReturnMoney()));
                }
            }



            // Info, kou and oil amounts are shown with a leading plus sign and the subsidy below
            // with a minus sign. formatMoney supplies the number text after the sign.
            if(!TextUtils.isEmpty(mDetailInfo.getInfoMoney())) {
                infoTxt.setText("+"+CommonUtil.formatMoney(mDetailInfo.getInfoMoney()));
            }

            if(!TextUtils.isEmpty(mDetailInfo.getKouMoney())) {
                kouTxt.setText("+"+CommonUtil.formatMoney(mDetailInfo.getKouMoney()));
            }

            if(!TextUtils.isEmpty(mDetailInfo.getOilMoney())) {
                oilTxt.setText("+"+CommonUtil.formatMoney(mDetailInfo.getOilMoney()));
            }


            if(!TextUtils.isEmpty(mDetailInfo.getSubsidyMoney())) {
                subsidyTxt.setText("-"+CommonUtil.formatMoney(mDetailInfo.getSubsidyMoney()));
            }

        }
    }

    @Override
    public void finish(View view){
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // The split is at API 23 (M), the first level where Android supports dark status-bar
        // icons. From that level the white colour resource is returned; below it, the darker
        // common_374755 is returned instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

}
