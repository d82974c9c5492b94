/*
 * Shows a freight settlement summary for the first NoAccountOrderInfo in a list passed under the
 * "datas" extra, and routes onward from it. onCreate registers the screen with AppManager.
 * initView then binds the views, makes this activity their click listener and fills each text only
 * from non-empty fields. onClick dispatches by view id: confirm opens ReplenishMoneyActivity with
 * the three freight amounts and the whole list, and the order row opens NoSettlementOrderActivity
 * for the entry's goods id. The five info icons show fixed explanatory toasts.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.NoAccountOrderInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.util.ArrayList;

public class RechargeInfoActivity extends BaseActivity {

    private TextView sourceNumTxt;
    private TextView startTxt;
    private TextView endTxt;
    private TextView weightTxt1;
    private TextView weightTxt2;
    private TextView moneyTxt1;
    private TextView moneyTxt2;
    private TextView moneyTxt3;
    private RelativeLayout orderLayout;
    private TextView confirmTxt;

    private ImageView detailImg1;
    private ImageView detailImg2;
    private ImageView detailImg3;
    private ImageView detailImg4;
    private ImageView detailImg5;

    /**
     * Replaced in initView by the deserialized "datas" extra, so it is null when that extra is
     * absent. Only element 0 is displayed, but onClick forwards the whole list.
     */
    private ArrayList<NoAccountOrderInfo> mDatasList = new ArrayList<>();

    /**
     * The transition override comes right after startActivity so that the fade applies to this
     * launch.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RechargeInfoActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechargeinfo_layout);
        // Registered in both AppManager lists, while ReduceMoneyActivity joins only the token
        // list.
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        // initTitleViews must run first because initView writes titleCenterText.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("补费说明");

        // The extra is cast straight to ArrayList. When it is missing the result is null, the
        // whole fill block below is skipped and the layout's own texts stay.
        mDatasList = (ArrayList<NoAccountOrderInfo>) getIntent().getSerializableExtra("datas");

        sourceNumTxt = findViewById(R.id.source_no_txt);
        startTxt = findViewById(R.id.start_txt);
        endTxt = findViewById(R.id.end_txt);
        weightTxt1 = findViewById(R.id.detail_txt1);
        weightTxt2 = findViewById(R.id.detail_txt2);
        moneyTxt1 = findViewById(R.id.detail_txt3);
        moneyTxt2 = findViewById(R.id.detail_txt4);
        moneyTxt3 = findViewById(R.id.detail_txt5);
        orderLayout = findViewById(R.id.order_layout);
        confirmTxt = findViewById(R.id.confirm_txt);

        detailImg1 = findViewById(R.id.detail_img1);
        detailImg2 = findViewById(R.id.detail_img2);
        detailImg3 = findViewById(R.id.detail_img3);
        detailImg4 = findViewById(R.id.detail_img4);
        detailImg5 = findViewById(R.id.detail_img5);

        detailImg1.setOnClickListener(this);
        detailImg2.setOnClickListener(this);
        detailImg3.setOnClickListener(this);
        detailImg4.setOnClickListener(this);
        detailImg5.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);
        orderLayout.setOnClickListener(this);

        // Each field is written only when its string is non-empty, so blank values keep the layout
        // text. Weights get a tonnes (net weight) suffix, and the three freight amounts pass
        // through CommonUtil.formatMoney first and get a yuan suffix.
        if (mDatasList != null) {
            if (!TextUtils.isEmpty(mDatasList.get(0).getGoodsNumber()))
                sourceNumTxt.setText("货源编号 " + mDatasList.get(0).getGoodsNumber());
            if (!TextUtils.isEmpty(mDatasList.get(0).getStartPlaceName()))
                startTxt.setText(mDatasList.get(0).getStartPlaceName());
            if (!TextUtils.isEmpty(mDatasList.get(0).getEndPlaceName()))
                endTxt.setText(mDatasList.get(0).getEndPlaceName());
            if (!TextUtils.isEmpty(mDatasList.get(0).getTotalWeight()))
                weightTxt1.setText(mDatasList.get(0).getTotalWeight() + "吨(净重)");
            if (!TextUtils.isEmpty(mDatasList.get(0).getTransportWeight()))
                weightTxt2.setText(mDatasList.get(0).getTransportWeight() + "吨(净重)");
            if (!TextUtils.isEmpty(mDatasList.get(0).getPayableFreight()))
                moneyTxt1.setText(CommonUtil.formatMoney(mDatasList.get(0).getPayableFreight()) + "元");
            if (!TextUtils.isEmpty(mDatasList.get(0).getDepositFreight()))
                moneyTxt2.setText(CommonUtil.formatMoney(mDatasList.get(0).getDepositFreight()) + "元");
            if (!TextUtils.isEmpty(mDatasList.get(0).getSupplementFreight()))
                moneyTxt3.setText(CommonUtil.formatMoney(mDatasList.get(0).getSupplementFreight()) + "元");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_txt:
                // The three freight strings go out as separate extras, and the full list goes
                // again under "mDatas", a different key from the "datas" this screen reads.
                Intent intent = new Intent(this, ReplenishMoneyActivity.class);
                intent.putExtra("payableFreight", mDatasList.get(0).getPayableFreight());
                intent.putExtra("depositFreight", mDatasList.get(0).getDepositFreight());
                intent.putExtra("supplementFreight", mDatasList.get(0).getSupplementFreight());
                intent.putExtra("mDatas", mDatasList);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.order_layout:
                // Uses the goods id of the first entry only.
                NoSettlementOrderActivity.startAction(this, mDatasList.get(0).getGoodsId());
                break;
            // The five info icons, detail_img1 to detail_img5, match the five detail texts by
            // number, and each only shows a fixed toast explaining that figure.
            case R.id.detail_img1:
                ToastUtil.showCustomShort("货源发布的总货物量");
                break;
            case R.id.detail_img2:
                ToastUtil.showCustomShort("已完成运输的货物量，按照卸车净重统计");
                break;
            case R.id.detail_img3:
                ToastUtil.showCustomShort("需要支付给司机的运费总额");
                break;
            case R.id.detail_img4:
                ToastUtil.showCustomShort("该货源预存运费的总额");
                break;
            case R.id.detail_img5:
                ToastUtil.showCustomShort("运费欠款，剩余未支付给司机的运费金额");
                break;
        }
    }

    /**
     * Closes the screen without setting a result; the View argument is not used.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * API 23 (M) and later get the white colour and earlier versions the dark one, since dark
     * status-bar icons, which white needs for contrast, are only available from API 23.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
