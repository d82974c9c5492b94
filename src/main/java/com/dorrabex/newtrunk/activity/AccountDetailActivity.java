/*
 * Shows one account bill entry. startAction packs an amount, a type code, a remark, a timestamp, a
 * bank number and an ADD/SUB sign flag into the intent under fixed keys. onCreate sets the layout
 * and the title views. initView then reads the same keys back and fills the text views, skipping
 * any value that is empty or zero.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class AccountDetailActivity extends BaseActivity {

    /**
     * These defaults are replaced in initView by the intent extras.
     */
    private String amount="";
    private int type=0;
    private String remark="";
    private long bankTime=0;
    private String bankNum="";
    private String moneyFlag="";//ADD SUB

    private TextView moneyTxt;
    private TextView remarkTxt;
    private TextView bankTypeTxt;
    private TextView bankTimeTxt;
    private TextView bankNumTxt;

    /**
     * The extra keys here must match the getXxxExtra keys read in initView; the fade animation is
     * applied right after startActivity.
     */
    public static void startAction(Activity activity, String amount,int type,String remark,long bankTime,String bankNum,String moneyFlag){
        Intent intent =  new Intent(activity, AccountDetailActivity.class);
        intent.putExtra("amount",amount);
        intent.putExtra("type",type);
        intent.putExtra("remark",remark);
        intent.putExtra("bankTime",bankTime);
        intent.putExtra("bankNum",bankNum);
        intent.putExtra("moneyFlag",moneyFlag);
        activity.startActivity(intent);
        //切换动画
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail_layout);
        AppManager.getAppManager().addTokenActivity(this);
        // The title views must exist before initView, which writes the centre title.
        initTitleViews();
        this.initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("账单详情");

        // A missing string extra comes back as null, which the isEmpty checks below treat as
        // absent; a missing int or long extra becomes 0.
        amount=getIntent().getStringExtra("amount");
        type=getIntent().getIntExtra("type",0);
        remark=getIntent().getStringExtra("remark");
        bankTime=getIntent().getLongExtra("bankTime",0);
        bankNum=getIntent().getStringExtra("bankNum");
        moneyFlag=getIntent().getStringExtra("moneyFlag");

        moneyTxt=findViewById(R.id.money_txt);
        remarkTxt=findViewById(R.id.bank_content_txt);
        bankTypeTxt=findViewById(R.id.bank_type_txt);
        bankTimeTxt=findViewById(R.id.bank_time_txt);
        bankNumTxt=findViewById(R.id.bank_num_txt);

        // Both the amount and the flag are needed. ADD adds a "+" prefix, SUB adds a "-", and any
        // other flag leaves the money text as laid out. For example, amount "12.5" with ADD shows
        // "+" followed by formatMoney("12.5").
        if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(moneyFlag)){
            if("ADD".equals(moneyFlag)){
                moneyTxt.setText("+"+ CommonUtil.formatMoney(amount));
            }else if("SUB".equals(moneyFlag)){
                moneyTxt.setText("-"+ CommonUtil.formatMoney(amount));
            }
        }
        if(!TextUtils.isEmpty(remark)){
            remarkTxt.setText(remark);
        }
        // A time of 0 means no time was passed, so the field keeps its layout text.
        if(bankTime!=0){
            bankTimeTxt.setText(CommonUtil.transformToDate(bankTime));
        }
        if(!TextUtils.isEmpty(bankNum)){
            bankNumTxt.setText(bankNum);
        }

        // Codes 2001 to 2003 share one label; codes not listed leave the type text as laid out.
        switch (type){
            case 2001:
            case 2002:
            case 2003:
                bankTypeTxt.setText("转入");
                break;
            case 2004:
                bankTypeTxt.setText("转出");
                break;
            case 1001:
                bankTypeTxt.setText("预存运费");
                break;
            case 1002:
                bankTypeTxt.setText("奖励");
                break;
            case 1003:
                bankTypeTxt.setText("运费结算");
                break;
            case 1004:
                bankTypeTxt.setText("预存返还");
                break;
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void finish(View v) {
        finish();
    }

    /**
     * Returns common_ffffff on API 23 (M) and later, and common_374755 on older versions.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            return getResources().getColor(R.color.common_ffffff);
        }
        else
        {
            return getResources().getColor(R.color.common_374755);
        }
    }

}
