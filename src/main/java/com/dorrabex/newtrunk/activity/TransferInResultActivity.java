/*
 * Shows the outcome of a transfer into the account, using the state and amount string passed in
 * the intent. State "1" shows in progress, "2" success and "3" failure, each with its own icon and
 * texts plus the formatted amount. For any other or empty value the views keep their layout
 * defaults. The complete button closes every activity tracked by AppManager for states 1 and 2,
 * and otherwise closes only this screen.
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

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * 转入结果界面
 */
public class TransferInResultActivity extends BaseActivity {

    private TextView completeTxt,moneyTxt,stateTxt,detailTxt;
    private ImageView stateImg;
    //转入状态：1转入中，2转入成功，3转入失败
    private String state = "";
    private String moneyString="";

    /**
     * state comes from the save response, and moneyString is the entered amount turned into text.
     */
    public static void startAction(Activity activity,String state,String moneyString ) {
        Intent intent = new Intent(activity, TransferInResultActivity.class);
        intent.putExtra("state",state);
        intent.putExtra("moneyString",moneyString);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_in_result_layout);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }
    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("转入到账户");
        state=getIntent().getStringExtra("state");
        moneyString=getIntent().getStringExtra("moneyString");
        stateImg=(ImageView)findViewById(R.id.img);
        stateTxt=(TextView)findViewById(R.id.state_txt);
        moneyTxt=(TextView)findViewById(R.id.money_txt);
        detailTxt=(TextView) findViewById(R.id.detail_txt);
        completeTxt=(TextView)findViewById(R.id.complete_txt);
        completeTxt.setOnClickListener(this);
        // A null or empty state skips all branches, leaving the image and texts as defined in the
        // layout.
        if(!TextUtils.isEmpty(state)){
            if("1".equals(state)){
                stateImg.setImageResource(R.mipmap.wallet_inwait);
                detailTxt.setText("您可以在转入记录中查看详情!");
                stateTxt.setText("转入中");
                // The same formatting through CommonUtil.formatMoney is repeated in each branch,
                // so the amount shows only for the three known states.
                moneyTxt.setText("¥"+ CommonUtil.formatMoney(moneyString));
            }else if("3".equals(state)){
                stateImg.setImageResource(R.mipmap.wallet_fail);
                detailTxt.setText("未知原因");
                stateTxt.setText("转入失败!");
                moneyTxt.setText("¥"+ CommonUtil.formatMoney(moneyString));
            }else if("2".equals(state)){
                stateImg.setImageResource(R.mipmap.wallet_complete);
                detailTxt.setText("您可以在转入记录中查看详情!");
                stateTxt.setText("转入成功");
                moneyTxt.setText("¥"+ CommonUtil.formatMoney(moneyString));
            }
        }
    }
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.common_ffffff) :getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.complete_txt) {
            // For in progress or success, the whole tracked stack is closed, including the
            // transfer screen. For failure or an unknown state, only this screen closes, so the
            // previous screen is shown again.
            if("2".equals(state) || "1".equals(state)){
                AppManager.getAppManager().finishAllActivity();
                finish();
            }else{
                finish();
            }
        }
    }
}
