/*
 * Shows the outcome of a driver's order confirmation and loads that order's details. startAction
 * packs a result flag (400 success, 300 failure) and the scan info into the intent, and initView
 * reads both back to set the icon, message and buttons. initView then calls getDetailData, which
 * sends a GET for the scanned order id, parses the JSON reply into mDetailInfo and hands it to
 * setDetailData. setDetailData turns the reply into display strings and sets equNum, which
 * doSubmitPrintData later posts. That means doSubmitPrintData sends an empty serial unless the
 * detail load has finished.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;
import com.dorrabex.newtrunk.bean.OrderRecordDetailInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * 司机确认结果界面
 */

public class OrderConfirmResultActivity extends BaseActivity {

    private ImageView stateImg;
    private TextView stateTxt;
    private TextView leftTxt;
    private TextView centerTxt;
    private TextView rightTxt;

    /**
     * Result code from the intent: 300 is failure, 400 is success, and 0 means the extra was
     * missing; for any other value initView leaves the layout as it is and onClick ignores the
     * right button.
     */
    private int flag = 0;

    private EditText edittext_print;
    private ImageView codeImg;

    private OrderRecordDetailInfo mDetailInfo;//详情信息

    private Bitmap mBitmip;

    /**
     * Becomes true only after a detail reply parses to a non-null object; each failure path sets
     * it back to false.
     */
    private boolean isPrint = false;//没有详情数据时不允许打印

    /**
     * Each display string starts empty and keeps its last value when the server sends that field
     * empty, so a partial reply leaves the gaps as "".
     */
    private String companyName = "";//公司名称
    private String goodName = "";//货品名称
    private String startPlace = "";//发货地
    private String endPlace = "";//目的地
    private String startUnit = "";//发货仓库
    private String endUnit = "";//指定送货至
    private String orderdDriver = "";//承运人
    /**
     * Weight strings carry a tonne suffix added in setDetailData; an exact "0" is written directly
     * as a zero with two decimals.
     */
    private String startMaoWeight = "";//发车毛重
    private String startWeight = "";//发车净重
    private String endMaoWeight = "";//到车毛重
    private String endWeight = "";//到车净重
    private String driverPhone = "";//司机电话
    private String orderdPhone = "";//派单人电话
    private String orderNum = "";//订单号
    private String equNum = "";//设备号
    private String orderTime = "";//订单发起时间
    private String vehicleNumber = "";//车牌
    /**
     * Given by the caller; its order id builds the detail URL and its order number is sent with
     * the print record.
     */
    private DriverCodeScanInfo mScanInfo;
    private String unitPrice = "";//单价

    /**
     * @param context   上下文
     * @param flag      成功 400  失败  300
     * @param mScanInfo 扫码信息
     */
    public static void startAction(Activity context, int flag, DriverCodeScanInfo mScanInfo) {
        // The extra keys must match the getIntExtra and getSerializableExtra calls in initView, or
        // the screen reads flag 0 and a null scan info.
        Intent intent = new Intent(context, OrderConfirmResultActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("mScanInfo", mScanInfo);
        context.startActivity(intent);
        // The fade pair is applied on the calling activity right after startActivity, so it
        // animates this screen opening.
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_result_layout);
        // The title views are set up before initView, which writes the title text.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // Defaults to 0 when the extra is absent, which matches neither branch below.
        flag = getIntent().getIntExtra("flag", 0);
        mScanInfo = (DriverCodeScanInfo) getIntent().getSerializableExtra("mScanInfo");
        titleCenterText.setText("提示");
        stateImg = (ImageView) findViewById(R.id.state_img);
        stateTxt = (TextView) findViewById(R.id.state_txt);
        leftTxt = (TextView) findViewById(R.id.left_txt);
        centerTxt = (TextView) findViewById(R.id.center_txt);
        rightTxt = (TextView) findViewById(R.id.right_txt);
        // Both side buttons route to onClick, but onClick only has a case for right_txt, so a left
        // tap does nothing.
        leftTxt.setOnClickListener(this);
        rightTxt.setOnClickListener(this);

        // On failure only the right button shows, and it closes this screen; on success all three
        // show, and the right one opens a new scan.
        if (flag == 300) {
            stateImg.setImageResource(R.mipmap.wallet_fail);
            stateTxt.setText("司机确认失败!");
            leftTxt.setVisibility(View.GONE);
            centerTxt.setVisibility(View.GONE);
            rightTxt.setVisibility(View.VISIBLE);
            rightTxt.setText("重新派单");
        } else if (flag == 400) {
            stateImg.setImageResource(R.mipmap.wallet_complete);
            stateTxt.setText("司机确认成功!");
            leftTxt.setVisibility(View.VISIBLE);
            centerTxt.setVisibility(View.VISIBLE);
            rightTxt.setVisibility(View.VISIBLE);
            rightTxt.setText("继续派单");
        }

        // Details are fetched for both outcomes, so a failed confirmation still loads the order.
        getDetailData();
    }

    //获取详情
    private void getDetailData() {
        // The dialog is shown before the network check, so the no-network branch has to cancel it
        // before returning.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        // The order id goes into the URL path; the callback gets the raw body as a string and
        // parses it here with Gson.
        HttpRequest.get("https://api.example/order/v1.0/order/" + mScanInfo.getOrderId() + "/detail", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String succsessMsg) {
                super.onLogicSuccess(errorCode, succsessMsg);
                LoadingDialog.cancelDialogForLoading();
                // Only status 200 with a non-empty body is parsed; if parsing gives null, no toast
                // appears and isPrint keeps its old value.
                if (errorCode == 200 && !TextUtils.isEmpty(succsessMsg)) {
                    Gson mGson = new Gson();
                    mDetailInfo = mGson.fromJson(succsessMsg, OrderRecordDetailInfo.class);
                    if (mDetailInfo != null) {
                        setDetailData();
                        // isPrint is set only after setDetailData has filled the display strings.
                        isPrint = true;
                    }

                } else {
                    ToastUtil.showShort("请求数据失败");
                    isPrint = false;
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String failureMsg) {
                super.onLogicFailure(errorCode, failureMsg);
                LoadingDialog.cancelDialogForLoading();
                isPrint = false;
                if (!TextUtils.isEmpty(failureMsg)) {
                    // Only a 400 reply with a body shows the server's message; other failure codes
                    // are left to the base callback.
                    if (errorCode == 400) {
                        Gson mGson = new Gson();
                        BaseResult mCodeMsg = mGson.fromJson(failureMsg, BaseResult.class);
                        if (mCodeMsg != null && !TextUtils.isEmpty(mCodeMsg.getMessage())) {
                            ToastUtil.showShort(mCodeMsg.getMessage());
                        }
                    }
                }
            }
        });

    }

    /**
     * Copies each non-empty detail field into its display string; empty fields keep their current
     * value.
     */
    private void setDetailData() {
        if (!TextUtils.isEmpty(mDetailInfo.getOrgName()))
            companyName = mDetailInfo.getOrgName();

        if (!TextUtils.isEmpty(mDetailInfo.getGoodsName()))
            goodName = mDetailInfo.getGoodsName();

        if (!TextUtils.isEmpty(mDetailInfo.getStartPlaceName()))
            startPlace = mDetailInfo.getStartPlaceName();

        if (!TextUtils.isEmpty(mDetailInfo.getEndPlaceName()))
            endPlace = mDetailInfo.getEndPlaceName();

        if (!TextUtils.isEmpty(mDetailInfo.getFhdwName()))
            startUnit = mDetailInfo.getFhdwName();

        if (!TextUtils.isEmpty(mDetailInfo.getShdwName()))
            endUnit = mDetailInfo.getShdwName();

        if (!TextUtils.isEmpty(mDetailInfo.getDriverName()))
            orderdDriver = mDetailInfo.getDriverName();

        // An exact "0" becomes "0.00吨" with no space; any other value, even "0.0", goes through
        // getDecimalStr and gets " 吨" with a leading space.
        if (!TextUtils.isEmpty(mDetailInfo.getSendNetWeight())) {
            if ("0".equals(mDetailInfo.getSendNetWeight())) {
                startWeight = "0.00吨";
            } else {
                startWeight = CommonUtil.getDecimalStr(mDetailInfo.getSendNetWeight()) + " 吨";
            }
        }

        if (!TextUtils.isEmpty(mDetailInfo.getSendGrossWeight())) {
            if ("0".equals(mDetailInfo.getSendGrossWeight())) {
                startMaoWeight = "0.00吨";
            } else {
                startMaoWeight = CommonUtil.getDecimalStr(mDetailInfo.getSendGrossWeight()) + " 吨";
            }
        }

        if (!TextUtils.isEmpty(mDetailInfo.getReceiveGrossWeight())) {
            if ("0".equals(mDetailInfo.getReceiveGrossWeight())) {
                endMaoWeight = "0.00吨";
            } else {
                endMaoWeight = CommonUtil.getDecimalStr(mDetailInfo.getReceiveGrossWeight()) + " 吨";
            }
        }

        if (!TextUtils.isEmpty(mDetailInfo.getReceiveNetWeight())) {
            if ("0".equals(mDetailInfo.getReceiveNetWeight())) {
                endWeight = "0.00吨";
            } else {
                endWeight = CommonUtil.getDecimalStr(mDetailInfo.getReceiveNetWeight()) + " 吨";
            }
        }

        if (!TextUtils.isEmpty(mDetailInfo.getDriverPhone()))
            driverPhone = mDetailInfo.getDriverPhone();

        if (!TextUtils.isEmpty(mDetailInfo.getPdyPhone()))
            orderdPhone = mDetailInfo.getPdyPhone();

        if (!TextUtils.isEmpty(mDetailInfo.getOrderNumber()))
            orderNum = mDetailInfo.getOrderNumber();

        // Device brand and model are joined with no separator, for example "Acme" and "X1" give
        // "AcmeX1"; this reads the handset rather than the reply, yet it runs only after a
        // successful detail load.
        if (!TextUtils.isEmpty(CommonUtil.getDeviceBrand()) || !TextUtils.isEmpty(CommonUtil.getSystemModel()))
            equNum = CommonUtil.getDeviceBrand() + CommonUtil.getSystemModel();

        if (!TextUtils.isEmpty(mDetailInfo.getPdyTime()))
            orderTime = mDetailInfo.getPdyTime();

        if (!TextUtils.isEmpty(mDetailInfo.getVehicleNumber()))
            vehicleNumber = mDetailInfo.getVehicleNumber();

        if (!TextUtils.isEmpty(mDetailInfo.getUnitPrice())) {
            // Unit price has no zero special case; every non-empty value is formatted and gets the
            // per-tonne suffix.
            unitPrice = CommonUtil.getDecimalStr(mDetailInfo.getUnitPrice()) + "元/吨";
        }

    }

    @Override
    public void finish(View view) {
        // This View-taking overload closes the screen.
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 and later get the common_ffffff colour; older versions get common_374755.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return this.getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_txt:
                if (flag == 300) {
                    // The failure action closes this screen.
                    finish();
                } else if (flag == 400) {
                    // Opens the scanner with type 0 and does not finish this screen, so it stays
                    // on the back stack behind the scanner.
                    Intent intent = new Intent(OrderConfirmResultActivity.this, NewScanActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                break;
        }
    }

    //提交打印信息
    private void doSubmitPrintData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            // Cancels the loading dialog even though this method never shows one; it only closes a
            // dialog an earlier step left open.
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // The order number comes from the scan info, and the serial is equNum, which stays ""
        // until setDetailData runs; user id, phone and name come from the stored login.
        params.addFormDataPart("orderNumber", mScanInfo.getOrderNumber());
        params.addFormDataPart("serialNumber", equNum);
        params.addFormDataPart("userId", LoginManager.getUserInfo().getUserSerialNumber());
        params.addFormDataPart("phone", LoginManager.getUserInfo().getUsername());
        params.addFormDataPart("name", LoginManager.getUserInfo().getRealname());
        HttpRequest.post("https://api.example/order/v1.0/pda/print/save", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String succsessMsg) {
                // A successful save needs nothing beyond the base callback.
                super.onLogicSuccess(errorCode, succsessMsg);

            }

            @Override
            public void onLogicFailure(int errorCode, String failureMsg) {
                super.onLogicFailure(errorCode, failureMsg);
                if (!TextUtils.isEmpty(failureMsg)) {
                    // A 400 with a body is parsed as BaseResult and its message is shown.
                    if (errorCode == 400) {
                        Gson mGson = new Gson();
                        BaseResult mCodeMsg = mGson.fromJson(failureMsg, BaseResult.class);
                        ToastUtil.showShort(mCodeMsg.getMessage());
                    }
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Nothing to release here beyond what the base class does.
        super.onDestroy();
    }

}
