/*
 * Shows the outcome of a freight price change. The launcher passes a success flag, the freight to
 * deposit, the goods id, the start time and the new price, and initView shows either the fail
 * layout or the success layout with the price and start time. From here the user can finish, or
 * open TransportCostMoneyActivity with the same values, which also closes this page.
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

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * 运费调价结果页面
 */
public class TransportCostResultActivity extends BaseActivity{
    /**
     * Only 0 and 1 switch layouts; any other value leaves both layouts as inflated.
     */
    private int flag = 0;//0 失败   1成功
    private LinearLayout successLayout;
    private LinearLayout failLayout;
    private TextView weightTxt;
    private TextView timeTxt;
    private TextView completeTxt;//完成
    private double freight = 0;//金额
    private String goodId = "";
    private String executeTime = "";//开始执行时间
    private String repriceString = "";//运价
    private TextView buTxt;


    /**
     * Every extra is read back in initView under the same key, including repriceString.
     */
    public static void startAction(Activity activity, int flag,double freight,String goodId,String executeTime,String repriceString) {
        Intent intent = new Intent(activity, TransportCostResultActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("freight", freight);
        intent.putExtra("goodId", goodId);
        intent.putExtra("executeTime", executeTime);
        intent.putExtra("repriceString", repriceString);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_cost_result_layout);
        AppManager.getAppManager().addActivity(this);
        // Also registered as a token activity, which the money page does not do.
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {

        /**状态栏颜色*/
        StatusBarUtil.setStatusBarTextColor(TransportCostResultActivity.this);
        titleCenterText.setText("运费调价");

        flag =  getIntent().getIntExtra("flag",0);
        freight = getIntent().getDoubleExtra("freight",0);
        executeTime = getIntent().getStringExtra("executeTime");
        goodId = getIntent().getStringExtra("goodId");
        repriceString = getIntent().getStringExtra("repriceString");
        successLayout = (LinearLayout)findViewById(R.id.layout_success);
        failLayout = (LinearLayout)findViewById(R.id.layout_fail);
        weightTxt = (TextView)findViewById(R.id.weight_txt);
        timeTxt = (TextView)findViewById(R.id.time_txt);
        completeTxt = (TextView)findViewById(R.id.complete_txt);
        buTxt = (TextView)findViewById(R.id.bu_txt);
        buTxt.setOnClickListener(this);
        completeTxt.setOnClickListener(this);
        if(flag == 0){
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
        }else if(flag == 1){
            successLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            // An empty or missing price leaves the text unchanged; "150" displays as
            // "运费调整为150元/吨".
            if (!TextUtils.isEmpty(this.repriceString)) {
                weightTxt.setText("运费调整为" +this.repriceString+"元/吨");
            }
            if (!TextUtils.isEmpty(this.executeTime)) {
                timeTxt.setText("开始执行时间"+this.executeTime);

            }
        }
    }

    @Override
    public void finish(View view) {
        // The title back action simply closes this page.
        finish();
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
            case R.id.bu_txt://运费补存
                // Hands on the stored values, with repriceString becoming the deposit page's
                // reprice extra, which is later posted. This page then closes, so back from the
                // deposit page does not return here.
                TransportCostMoneyActivity.startAction(TransportCostResultActivity.this,freight,goodId,executeTime,repriceString);
                finish();
                break;
            case R.id.complete_txt://完成
                finish();
                break;

        }

    }
}
