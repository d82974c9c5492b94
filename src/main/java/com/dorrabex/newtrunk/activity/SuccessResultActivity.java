/*
 * Shows a success screen after registration, a grabbed order or a shift handover, chosen by the
 * integer type extra. startAction packs type, flag and orderId, and initView reads them back to
 * set the title, message and button texts. The back arrow, the system back key and the confirm
 * button all go through toConfirm, which decides where the app goes next and always closes this
 * page.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.MainActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 成功结果页：1 注册成功，2 抢单成功，3 倒班成功
 */
public class SuccessResultActivity extends BaseActivity {

    /**
     * Read from the intent with a default of 1, so a missing extra shows the registration screen.
     */
    private int type;
    /**
     * Read only when type is 2, to choose the tip text.
     */
    private boolean flag;
    private String orderId;

    /**
     * @param type    1 注册，2 抢单，3 倒班
     * @param flag    抢单时为三木货源标志
     * @param orderId 抢单生成的运单id
     */
    public static void startAction(Activity activity, int type, boolean flag, String orderId) {
        Intent intent = new Intent(activity, SuccessResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("flag", flag);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_result);
        // 不加入 AppManager：调用方启动本页后会 finishAllActivity
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        type = getIntent().getIntExtra("type", 1);
        flag = getIntent().getBooleanExtra("flag", false);
        orderId = getIntent().getStringExtra("orderId");

        TextView resultTxt = findViewById(R.id.result_txt);
        TextView tipsTxt = findViewById(R.id.tips_txt);
        TextView confirmTxt = findViewById(R.id.confirm_txt);
        TextView detailTxt = findViewById(R.id.detail_txt);
        confirmTxt.setOnClickListener(this);
        detailTxt.setOnClickListener(this);

        // Any type other than 2 or 3, including unknown values, gets the registration texts.
        if (type == 2) {
            titleCenterText.setText("抢单成功");
            resultTxt.setText("抢单成功");
            tipsTxt.setText(flag ? "三木货源，请尽快前往装货地装货" : "请尽快前往装货地装货");
            confirmTxt.setText("去运输");
            // The detail link appears only for type 2 with a non-empty orderId, so a detail click
            // always has an order to open.
            if (!TextUtils.isEmpty(orderId)) {
                detailTxt.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            titleCenterText.setText("倒班成功");
            resultTxt.setText("倒班成功");
            tipsTxt.setText("运单已由接班司机接管");
            confirmTxt.setText("返回首页");
        } else {
            titleCenterText.setText("注册成功");
            resultTxt.setText("注册成功");
            tipsTxt.setText("完成实名认证和车辆认证后即可抢单");
            confirmTxt.setText("进入首页");
        }
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void finish(View view) {
        toConfirm();
    }

    @Override
    public void onBackPressed() {
        // The back key does the same as the confirm button instead of just popping this page.
        toConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_txt:
                toConfirm();
                break;
            case R.id.detail_txt:
                // Opens the order detail and closes this page without posting a tab event.
                TransportOrderDetailActivity.startAction(this, orderId, 0);
                finish();
                break;
        }
    }

    private void toConfirm() {
        // For type 1, MainActivity is started before AppManager clears its pages.
        if (type == 1) {
            //注册后已登录，进入首页
            MainActivity.startActivity(this);
            AppManager.getAppManager().finishAllActivity();
        } else if (type == 2) {
            //切换到运输页
            EventBus.getDefault().post(new MsgEvent("运输", MsgEvent.PAGE_TRANSPORT));
        } else {
            // Type 3 and any other value post the home-tab event and clear the pages. Type 2,
            // above, only posts the transport-tab event and leaves the other pages open.
            EventBus.getDefault().post(new MsgEvent("首页", MsgEvent.PAGE_HOME));
            AppManager.getAppManager().finishAllActivity();
        }
        // Runs on every branch so this page closes itself, since onCreate never registers it with
        // AppManager.
        finish();
    }
}
