/*
 * Shows the result of a successful points exchange. It reads an ExchangeSuccessBean from the
 * intent extra "data" and copies each non-empty field into its TextView; an empty field leaves
 * that view with the layout's default text. The screen registers itself with AppManager in
 * onCreate. Every way out (the confirm button, the title-bar finish handler and back) calls
 * AppManager's finishAllActivity and then finish, so this screen and the activities tracked there
 * are closed together.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.ExchangeSuccessBean;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class ExchangeSuccessActivity extends BaseActivity {

    private TextView moneyTxt;
    private TextView confirmTxt;
    private TextView exchangeOrderNumTxt;
    private TextView exchangeBusinessTxt;
    private TextView exchangeGoodsTxt;//兑换物品(积分类型)
    private TextView exchangeOrgTxt;
    private TextView exchangeTimeTxt;
    private TextView exchangePriceTxt;
    private TextView exchangeNumTxt;
    private TextView exchangeVehicleTxt;
    private TextView exchangeCreateTxt;
    private TextView goods_type_txt;//物品
    private TextView tv_integral_type;
    private ExchangeSuccessBean mExchangeInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_success_layout);
        // Registers this screen with AppManager before any exit path can call finishAllActivity on
        // the same manager.
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        // Order matters: initView sets text on titleCenterText, a BaseActivity field, so
        // initTitleViews is called first.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("兑换提示");
        moneyTxt = findViewById(R.id.money_txt);
        confirmTxt = findViewById(R.id.confirm_txt);
        exchangeOrderNumTxt = findViewById(R.id.exchange_order_num_txt);
        exchangeBusinessTxt = findViewById(R.id.exchange_business_txt);
        exchangeGoodsTxt = findViewById(R.id.exchange_goods_txt);
        exchangeOrgTxt = findViewById(R.id.exchange_org_txt);
        exchangeTimeTxt = findViewById(R.id.exchange_time_txt);
        exchangePriceTxt = findViewById(R.id.exchange_price_txt);
        exchangeNumTxt = findViewById(R.id.exchange_num_txt);
        exchangeVehicleTxt = findViewById(R.id.exchange_vehicle_txt);
        exchangeCreateTxt = findViewById(R.id.exchange_create_txt);
        goods_type_txt = findViewById(R.id.goods_type_txt);
        tv_integral_type = findViewById(R.id.tv_integral_type);
        // The confirm button is routed to this activity's own onClick, which runs the same
        // teardown as back.
        confirmTxt.setOnClickListener(this);
        // The extra can be absent, and then this is null. The null check below then skips all
        // filling and every view keeps its layout text.
        mExchangeInfo = (ExchangeSuccessBean) getIntent().getSerializableExtra("data");
        if (mExchangeInfo != null) {
            if (!TextUtils.isEmpty(mExchangeInfo.getAmount())) {
                // The amount gets a fixed suffix, so "100" is shown as "100积分兑换成功".
                moneyTxt.setText(mExchangeInfo.getAmount() + "积分兑换成功");
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getOrderNumber())) {
                exchangeOrderNumTxt.setText(mExchangeInfo.getOrderNumber());
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getBusinessName())) {
                exchangeBusinessTxt.setText(mExchangeInfo.getBusinessName());
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getExchangeTypeName())) {
                exchangeGoodsTxt.setText(mExchangeInfo.getExchangeTypeName());
                // The same type name fills two views. The second gets a "积分" suffix, so "A" is
                // shown as "A" and "A积分".
                tv_integral_type.setText(mExchangeInfo.getExchangeTypeName() + "积分");
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getBrokerName())) {
                exchangeOrgTxt.setText(mExchangeInfo.getBrokerName());
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getExchangeTime())) {
                exchangeTimeTxt.setText(mExchangeInfo.getExchangeTime());
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getVehicleNumber())) {
                exchangeVehicleTxt.setText(mExchangeInfo.getVehicleNumber());
            }
            // Price is shown only when both price and unit are present. Price "5" with unit "元/吨"
            // becomes "5元/吨".
            if (!TextUtils.isEmpty(mExchangeInfo.getPrice()) && !TextUtils.isEmpty(mExchangeInfo.getExchangeProductUnit())) {
                exchangePriceTxt.setText(mExchangeInfo.getPrice() + mExchangeInfo.getExchangeProductUnit());
            }
            // The quantity needs a unit that contains "/". With num "3" and unit "元/吨", the split
            // gives ["元", "吨"] and "3吨" is shown; a unit without "/" leaves this view untouched.
            if (!TextUtils.isEmpty(mExchangeInfo.getNum()) && !TextUtils.isEmpty(mExchangeInfo.getExchangeProductUnit()) && mExchangeInfo.getExchangeProductUnit().contains("/")) {
                // 数量单位取单价单位中 "/" 之后的部分
                exchangeNumTxt.setText(mExchangeInfo.getNum() + mExchangeInfo.getExchangeProductUnit().split("/")[1]);
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getCreateTime())) {
                exchangeCreateTxt.setText(mExchangeInfo.getCreateTime());
            }
            if (!TextUtils.isEmpty(mExchangeInfo.getExchangeItemTypeName())) {
                goods_type_txt.setText(mExchangeInfo.getExchangeItemTypeName());
            }
        }
    }

    /**
     * Title-bar close handler; it closes the tracked activities as well as this one.
     */
    @Override
    public void finish(View view) {
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // The status-bar colour depends on the API level: common_ffffff from Android 6.0 (M) on,
        // and common_374755 before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_txt){
            AppManager.getAppManager().finishAllActivity();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the same AppManager teardown as the confirm button
        // runs, so back does not just return to the previous screen.
        super.onBackPressed();
        AppManager.getAppManager().finishAllActivity();
        finish();
    }
}
