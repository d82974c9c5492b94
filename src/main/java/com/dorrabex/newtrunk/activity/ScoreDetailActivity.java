/*
 * Shows the detail of one points record fetched from the server by its id. startAction opens the
 * screen with the id as an extra, onCreate inflates the layout and calls initView, which binds
 * every view, reads the id and calls getDetailData. getDetailData sends a GET request, and a body
 * whose code is 200 is parsed into mDetailInfo before setData fills the rows. setData uses either
 * a received-points layout or a consumption layout, chosen by amountType. Views must be bound
 * before the first request, because the callback and setData write to them.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.ScoreDetailInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

/**
 * @description : 积分详情
 */
public class ScoreDetailActivity extends BaseActivity {
    /**
     * Assigned only in onLogicSuccess, just before setData; setData reads it without a null check,
     * so setData must only run after this is set.
     */
    private ScoreDetailInfo mDetailInfo;
    private TextView typeTxt;
    private TextView moneyTxt;
    private TextView subTypeTxt;
    /**
     * Each flagTxtN is a row label and flagValueTxtN is its value; setData writes the labels
     * differently for each branch.
     */
    private TextView flagTxt1;
    private TextView flagValueTxt1;
    private TextView flagTxt2;
    private TextView flagValueTxt2;
    private TextView flagTxt3;
    private TextView flagValueTxt3;
    private TextView flagTxt4;//兑换单价
    private TextView flagValueTxt4;
    private TextView flagTxt5;//兑换数量
    private TextView flagValueTxt5;
    private TextView flagTxt6;//兑换车辆
    private TextView flagValueTxt6;
    private TextView flagTxt7;
    private TextView flagValueTxt7;
    private TextView flagTxt8;//下单时间
    private TextView flagValueTxt8;
    private TextView flagTxt9;
    private TextView flagValueTxt9;
    private TextView flagTxt12;//积分分类
    private TextView flagValueTxt12;
    /**
     * Optional rows; the received branch hides layout4 to layout13, while the consumption branch
     * leaves their visibility as the XML sets it.
     */
    private RelativeLayout layout4;
    private RelativeLayout layout5;
    private RelativeLayout layout6;
    private LinearLayout layout7;
    private RelativeLayout layout8;
    private RelativeLayout layout9;
    private LinearLayout layout10;
    private LinearLayout layout11;
    private RelativeLayout layout12;
    private RelativeLayout layout13;
    private TextView flagTxt13;
    private TextView flagValueTxt13;

    private EmptyLayout mErrorLayout;
    /**
     * Replaced in initView by the "id" extra; getStringExtra returns null when the extra is
     * absent, so the value sent may be null.
     */
    private String id = "";
    /**
     * Filled only in the consumption branch, from the same vehicle number and exchange type name
     * used for rows 6 and 12.
     */
    private TextView tv_vehicle_number;
    private TextView tv_vehicle_type;

    /**
     * Static entry point: the record id becomes the "id" extra that initView reads, and the fade
     * transition is set after startActivity so that it applies to this launch.
     */
    public static void startAction(Activity activity, String id) {
        Intent intent = new Intent(activity, ScoreDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,
                R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail_layout);
        AppManager.getAppManager().addTokenActivity(this);
        // initTitleViews runs before initView, which writes to titleCenterText inherited from
        // BaseActivity.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("积分详情");
        // Read before getDetailData runs below, which sends this value as the request id.
        id = getIntent().getStringExtra("id");
        typeTxt = findViewById(R.id.type_txt);
        moneyTxt = findViewById(R.id.money_txt);
        subTypeTxt = findViewById(R.id.sub_type_txt);
        flagTxt1 = findViewById(R.id.flag_txt1);
        flagTxt2 = findViewById(R.id.flag_txt2);
        flagTxt3 = findViewById(R.id.flag_txt3);
        flagTxt13 = findViewById(R.id.flag_txt13);
        flagTxt4 = findViewById(R.id.flag_txt4);
        flagTxt5 = findViewById(R.id.flag_txt5);
        flagTxt6 = findViewById(R.id.flag_txt6);
        flagTxt7 = findViewById(R.id.flag_txt7);
        flagTxt8 = findViewById(R.id.flag_txt8);
        flagTxt9 = findViewById(R.id.flag_txt9);
        flagTxt12 = findViewById(R.id.flag_txt12);
        layout10 = findViewById(R.id.layout10);
        layout11 = findViewById(R.id.layout11);
        layout12 = findViewById(R.id.layout12);
        layout13 = findViewById(R.id.layout13);
        flagValueTxt1 = findViewById(R.id.flag_value_txt1);
        flagValueTxt2 = findViewById(R.id.flag_value_txt2);
        flagValueTxt3 = findViewById(R.id.flag_value_txt3);
        flagValueTxt4 = findViewById(R.id.flag_value_txt4);
        flagValueTxt5 = findViewById(R.id.flag_value_txt5);
        flagValueTxt6 = findViewById(R.id.flag_value_txt6);
        flagValueTxt7 = findViewById(R.id.flag_value_txt7);
        flagValueTxt8 = findViewById(R.id.flag_value_txt8);
        flagValueTxt9 = findViewById(R.id.flag_value_txt9);
        flagValueTxt12 = findViewById(R.id.flag_value_txt12);
        flagValueTxt13 = findViewById(R.id.flag_value_txt13);
        layout4 = findViewById(R.id.layout4);
        layout5 = findViewById(R.id.layout5);
        layout6 = findViewById(R.id.layout6);
        layout7 = findViewById(R.id.layout7);
        layout8 = findViewById(R.id.layout8);
        layout9 = findViewById(R.id.layout9);
        tv_vehicle_number = findViewById(R.id.tv_vehicle_number);
        tv_vehicle_type = findViewById(R.id.tv_vehicle_type);

        mErrorLayout = (EmptyLayout) findViewById(R.id.empty_view);
        // Tapping the empty layout repeats the whole fetch, so the request can be retried after an
        // offline or failed attempt.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });
        getDetailData();
    }

    private void getDetailData() {
        // The loading state is shown first; when no network is available it switches to
        // NETWORK_ERROR and returns without sending, leaving the tap-to-retry path open.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        String url = "https://gate.example/order/v4.3/exchange/record/detail/new";
        RequestParams params = new RequestParams();
        // The record id is the only parameter, added as a form data part of the GET request.
        params.addFormDataPart("id", id);
        HttpRequest.get(url, params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            protected void onRequestStart() {
                // The layout stays in this state until setData hides it or onLogicFailure sets
                // NETWORK_ERROR.
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onRequestStart();
            }

            @Override
            public void onLogicSuccess(int errno, String errmsg) {
                super.onLogicSuccess(errno, errmsg);
                // Any errno other than 200 returns without changing the layout or the data.
                if (errno != 200) {
                    return;
                }
                Gson gson = new Gson();
                // errmsg carries the JSON body, which is parsed twice: first as BaseResult to
                // check its code, then as ScoreDetailInfo for the fields. A code of 200 fills the
                // screen; any other code shows the body's message as a toast and leaves the layout
                // as it was.
                if (errmsg != null) {
                    BaseResult jsonBean = gson.fromJson(errmsg, BaseResult.class);
                    if (jsonBean.getCode() == 200) {
                        mDetailInfo = gson.fromJson(errmsg, ScoreDetailInfo.class);
                        setData();
                    } else {
                        ToastUtil.showShort(jsonBean.getMsg());
                    }
                }
            }

            @Override
            public void onLogicFailure(int errno, String errmsg) {
                super.onLogicFailure(errno, errmsg);
                // Shows the network error state; tapping it calls getDetailData again.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Only amountType 1 uses the received-points layout; every other value, 0 included, falls
        // to the consumption layout.
        if (mDetailInfo.getAmountType() == 1) {
            // Both branches hide the empty layout before writing any rows.
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // energyType is compared as the strings "0" and "1"; TextUtils.equals accepts null, so
            // a null or other value gets the generic text.
            if (TextUtils.equals(mDetailInfo.getEnergyType(), "0")) {
                typeTxt.setText("收到柴油积分");
            } else if (TextUtils.equals(mDetailInfo.getEnergyType(), "1")) {
                typeTxt.setText("收到天然气积分");
            } else {
                typeTxt.setText("收到积分");
            }

            // With every optional row hidden, only rows 1 to 3 remain visible for a received
            // record.
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
            layout7.setVisibility(View.GONE);
            layout8.setVisibility(View.GONE);
            layout9.setVisibility(View.GONE);
            layout10.setVisibility(View.GONE);
            layout11.setVisibility(View.GONE);
            layout12.setVisibility(View.GONE);
            layout13.setVisibility(View.GONE);
            // The formatted amount gets a "+" prefix; an empty amount leaves moneyTxt with its
            // layout text.
            if (!TextUtils.isEmpty(mDetailInfo.getAmount())) {
                moneyTxt.setText("+" + CommonUtil.formatMoney(mDetailInfo.getAmount()));
            }
            subTypeTxt.setText("运费结算");
            flagTxt1.setText("运单编号");
            flagTxt2.setText("发放企业");
            flagTxt3.setText("到账时间");
            // Each value is written only when non-empty, so a missing field keeps whatever text
            // the layout defines.
            if (!TextUtils.isEmpty(mDetailInfo.getWaybillNumber())) {
                flagValueTxt1.setText(mDetailInfo.getWaybillNumber());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getBrokerName())) {
                flagValueTxt2.setText(mDetailInfo.getBrokerName());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getExchangeTime())) {
                flagValueTxt3.setText(mDetailInfo.getExchangeTime());
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            typeTxt.setText("消费积分(已消费)");
            if (!TextUtils.isEmpty(mDetailInfo.getAmount())) {
                // The consumption amount gets a "-" prefix and the color common_303235; the
                // received branch sets no color, so it keeps the XML color.
                moneyTxt.setText("-" + CommonUtil.formatMoney(mDetailInfo.getAmount()));
            }
            moneyTxt.setTextColor(getResources().getColor(R.color.common_303235));
            subTypeTxt.setText("兑换消费");
            // All labels, row 13 included, are written here, but the branch never changes the
            // visibility of layouts 4 to 13.
            flagTxt1.setText("订单编号");
            flagTxt2.setText("兑换商家");
            flagTxt3.setText("兑换商品");
            flagTxt13.setText("分类");
            flagTxt4.setText("兑换单价");
            flagTxt5.setText("兑换数量");
            flagTxt6.setText("兑换车辆");
            flagTxt7.setText("积分公司");
            flagTxt8.setText("下单时间");
            flagTxt9.setText("兑换时间");
            flagTxt12.setText("积分分类");

            if (!TextUtils.isEmpty(mDetailInfo.getOrderNumber())) {
                flagValueTxt1.setText(mDetailInfo.getOrderNumber());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getBusinessName())) {
                flagValueTxt2.setText(mDetailInfo.getBusinessName());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getExchangeTypeName())) {
                flagValueTxt3.setText(mDetailInfo.getExchangeTypeName());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getExchangeItemTypeName())) {
                flagValueTxt13.setText(mDetailInfo.getExchangeItemTypeName());
            }
            // Price and unit are joined directly, e.g. price "7.5" with unit "元/升" shows "7.5元/升";
            // if either is empty the row keeps its layout text.
            if (!TextUtils.isEmpty(mDetailInfo.getPrice()) && !TextUtils.isEmpty(mDetailInfo.getExchangeProductUnit())) {
                flagValueTxt4.setText(mDetailInfo.getPrice() + mDetailInfo.getExchangeProductUnit());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getNum())&&!TextUtils.isEmpty(mDetailInfo.getExchangeProductUnit())) {
                // Only the text after the first "/" in the exchange product unit is appended to
                // the quantity, e.g. unit "元/升" with num "50" shows "50升". A unit with no "/"
                // shows the quantity alone, since split returns a single element.
                String[] unitParts = mDetailInfo.getExchangeProductUnit().split("/");
                flagValueTxt5.setText(mDetailInfo.getNum() + (unitParts.length > 1 ? unitParts[1] : ""));
            }
            if (!TextUtils.isEmpty(mDetailInfo.getVehicleNumber())) {
                flagValueTxt6.setText(mDetailInfo.getVehicleNumber());
            }
            // The broker name is shown here under the consumption label of row 7, and in the
            // received branch under the label of row 2.
            if (!TextUtils.isEmpty(mDetailInfo.getBrokerName())) {
                flagValueTxt7.setText(mDetailInfo.getBrokerName());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getCreateTime())) {
                flagValueTxt8.setText(mDetailInfo.getCreateTime());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getExchangeTime())) {
                flagValueTxt9.setText(mDetailInfo.getExchangeTime());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getExchangeTypeName())) {
                // The same exchange type name appears three times: with the "积分" suffix here, bare
                // in row 3, and bare in tv_vehicle_type.
                flagValueTxt12.setText(mDetailInfo.getExchangeTypeName()+"积分");
            }
            if(!TextUtils.isEmpty(mDetailInfo.getVehicleNumber())){
                tv_vehicle_number.setText(mDetailInfo.getVehicleNumber());
            }
            if(!TextUtils.isEmpty(mDetailInfo.getExchangeTypeName())){
                tv_vehicle_type.setText(mDetailInfo.getExchangeTypeName());
            }
        }
    }

    /**
     * Overrides BaseActivity's finish(View) and just calls finish(); no exit transition is set
     * here.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getStatusBarColor() {
        // From Android 6.0 (M) on the status bar color is common_ffffff; older versions get
        // common_374755.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }

    }
}
