/*
 * Shows an exchange order's authorization code as text and as a square QR image, reading the order
 * id and code from the Intent extras "mallOrderId" and "uniqueMd5". onCreate sets the layout,
 * passes the screen to AppManager's addActivity and addTokenActivity, prepares the title bar and
 * then fills the views. The status bar color comes from an override of a BaseActivity hook.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * 兑换授权码：商户扫码后，展示该兑换订单的授权码及其二维码
 */
public class ExchangeAuthCodeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_auth_code_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("授权码");
        String mallOrderId = getIntent().getStringExtra("mallOrderId");
        String uniqueMd5 = getIntent().getStringExtra("uniqueMd5");
        // These lookups only work after setContentView has installed the layout above.
        TextView codeTxt = findViewById(R.id.auth_code_txt);
        TextView orderTxt = findViewById(R.id.order_id_txt);
        ImageView codeImg = findViewById(R.id.code_img);
        codeTxt.setText(uniqueMd5);
        orderTxt.setText("订单编号：" + mallOrderId);
        // The same value is passed as the QR image's width and height, so the image is square. For
        // example, if dip2px(this, 150) returns 450 on a 1080-pixel-wide screen, the image is 630
        // by 630 pixels.
        int codeWidth = getResources().getDisplayMetrics().widthPixels - CommonUtil.dip2px(this, 150);
        QRCodeUtil.createQRImage(uniqueMd5, codeWidth, codeWidth, null, codeImg);
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 (M) is the first level where Android supports dark status-bar icons. So the white
        // color resource is returned only from M on, and older devices get the other color
        // resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
