/*
 * Shows a driver the scanned waybill details for one of three stages (orderState 100 dispatch, 200
 * loading, 300 unloading) and sends the driver's "confirmed" or "waybill wrong" answer to the
 * server. onCreate binds the views, and onResume reads the stage and a DriverCodeScanInfo from the
 * launching intent and fills only that stage's section. Tapping either button sets flag, asks for
 * location permission, and only once it is granted does doSubmitData post to the endpoint for that
 * stage and answer. A success response opens CompleteResultActivity, updates location tracking for
 * loading or unloading, posts a refresh event and closes the tracked activities. Back navigation
 * is disabled, so the buttons are the only way off the screen.
 */
package com.dorrabex.newtrunk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.UploadDataInfo;
import com.dorrabex.newtrunk.bean.UploadInfo;
import com.dorrabex.newtrunk.locationSDK.LocationSDKManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in the fields below: the views bound once in initView, the intent data
 * reloaded in onResume, and the answer and response objects used by the submit callback.
 */
public class CodeResultActivity extends BaseActivity {
    private TextView carNumTxt;//车牌号
    private TextView unitPriceTxt;//单价
    private TextView iolPriceTxt;//油价
    private TextView startTxt;//起点
    private TextView startAddressTxt;
    private TextView startzTxt;//起点
    private TextView startAddresszTxt;
    private TextView endTxt;//终点
    private TextView endzTxt;//终点
    private TextView endAddressTxt;
    private TextView endAddresszTxt;
    private TextView shiWeightTxt;//实收净重
    private TextView xcTypeTxt;//小车类型
    private TextView costAllTxt;//总运费
    private TextView infoTxt1;//信息费
    private TextView infoTxt2;//扣款
    private TextView infoTxt3;
    private TextView infoTxt4;
    private TextView infoTxt5;
    private TextView shishouTxt;//实收总计
    private TextView xcFeeTxt, carWeightTxt, jingTxt2;//净吨
    private RelativeLayout addShowLayout;//额外补贴
    private TextView addShowTxt;//额外补贴金额
    private TextView shishouWetTxt;//实收吨数
    private RelativeLayout xcFeeLayout;//卸车费用
    private LinearLayout paiLayout, pdLayout, zhuangLayout, xieLayout;//派车程序，装车程序，卸车程序
    private TextView correctTxt;//确认无误
    private TextView errorTxt;//运单有误
    private RelativeLayout roadFeeRl; //路桥费用
    private TextView roadFeeTxt; //路桥费用
    private RelativeLayout operationFeeRl;
    private TextView operationFeeTxt;
    /**
     * Stage code read from the intent: 100, 200 or 300 select a layout and an endpoint, and any
     * other value matches no case in either switch.
     */
    private int orderState = 0;//订单状态
    private LinearLayout xiecheLayout;
    private TextView jingTxt, maoTxt, carTxt2;
    private TextView yunjiaTxt, yunfeiTxt, maoTxt2;
    private DriverCodeScanInfo mScanInfo;
    /**
     * Set by onClick just before the permission request; doSubmitData reads it to pick the accept
     * or warning endpoint and to decide whether location tracking is updated.
     */
    private int flag = 0;//0确定无误,1运单有误
    /**
     * Filled from the success response only when the driver confirmed at loading or unloading; its
     * khyNumber is handed to the location manager.
     */
    private UploadInfo mUploadInfo;//划卡返回信息
    /**
     * Filled from every unloading success response and passed on as the result screen's dataInfo
     * extra.
     */
    private UploadDataInfo mDataInfo;//划卸货卡返回信息

    /**
     * Stores the position under "pos" with a fade transition; onResume reads only "orderState" and
     * "datas", so a launch through this helper gets orderState 10 and no scan data.
     */
    public static void startAction(Activity activity, int position) {
        Intent intent = new Intent(activity, CodeResultActivity.class);
        intent.putExtra("pos", position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_result_layout);
        // Registers the screen in both AppManager lists, which lets finishAllActivity in the
        // submit callback close it along with the others.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // Title views come first because initView hides titleBackImage, which initTitleViews
        // provides.
        initTitleViews();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is rebound from the intent on every resume, not once in onCreate, and a missing
        // orderState falls back to 10, which shows no stage section.
        orderState = getIntent().getIntExtra("orderState", 10);
        mScanInfo = (DriverCodeScanInfo) getIntent().getSerializableExtra("datas");
        // Each text is written only when the value is non-empty, so a blank field keeps whatever
        // the layout gave it; start and end names go into both the dispatch and the loading copies
        // of the address views.
        if (mScanInfo != null) {
            if (!TextUtils.isEmpty(mScanInfo.getScanVehicleNumber())) {
                carNumTxt.setText(mScanInfo.getScanVehicleNumber());
            }
            if (!TextUtils.isEmpty(mScanInfo.getScanUnitPrice())) {
                unitPriceTxt.setText(mScanInfo.getScanUnitPrice() + "元/吨");
            }
            if (!TextUtils.isEmpty(mScanInfo.getScanOilMoney())) {
                iolPriceTxt.setText(mScanInfo.getScanOilMoney() + "元");
            }
            if (!TextUtils.isEmpty(mScanInfo.getScanStartPlaceName())) {
                startTxt.setText(mScanInfo.getScanStartPlaceName());
                startzTxt.setText(mScanInfo.getScanStartPlaceName());
            }
            if (!TextUtils.isEmpty(mScanInfo.getScanStartPlaceFullName())) {
                startAddressTxt.setText(mScanInfo.getScanStartPlaceFullName());
                startAddresszTxt.setText(mScanInfo.getScanStartPlaceFullName());
            }
            if (!TextUtils.isEmpty(mScanInfo.getScanEndPlaceName())) {
                endTxt.setText(mScanInfo.getScanEndPlaceName());
                endzTxt.setText(mScanInfo.getScanEndPlaceName());
            }
            if (!TextUtils.isEmpty(mScanInfo.getScanEndPlaceFullName())) {
                endAddressTxt.setText(mScanInfo.getScanEndPlaceFullName());
                endAddresszTxt.setText(mScanInfo.getScanEndPlaceFullName());
            }
        }
        // Each case shows its own section and hides the others; the loading and unloading cases
        // read mScanInfo directly.
        switch (orderState) {
            case 100://派车程序
                titleCenterText.setText("派单信息");
                pdLayout.setVisibility(View.VISIBLE);
                xiecheLayout.setVisibility(View.GONE);
                zhuangLayout.setVisibility(View.GONE);
                xcTypeTxt.setVisibility(View.GONE);
                break;
            case 200://装车程序
                titleCenterText.setText("装车确认");
                pdLayout.setVisibility(View.GONE);
                xiecheLayout.setVisibility(View.GONE);
                zhuangLayout.setVisibility(View.VISIBLE);
                //只有当xcType存在才显示
                if (!TextUtils.isEmpty(mScanInfo.getXcType())) {
                    xcTypeTxt.setVisibility(View.VISIBLE);
                    if ("pb".equals(mScanInfo.getXcType())) {
                        xcTypeTxt.setText("平板车");
                    } else if ("zx".equals(mScanInfo.getXcType())) {
                        xcTypeTxt.setText("自卸车");
                    } else {
                        xcTypeTxt.setVisibility(View.GONE);
                    }
                } else {
                    xcTypeTxt.setVisibility(View.GONE);
                }
                jingTxt.setText(mScanInfo.getScanSendNetWeight() + "吨");
                maoTxt.setText(mScanInfo.getScanSendGrossWeight() + "吨");
                // Vehicle tare weight is gross minus net, formatted to two decimals, e.g. gross
                // 45.2 and net 30.5 give "14.70吨".
                carWeightTxt.setText(new DecimalFormat("0.00").format(mScanInfo.getScanSendGrossWeight() - mScanInfo.getScanSendNetWeight()) + "吨");
                break;
            case 300://卸车确认
                titleCenterText.setText("卸车确认");
                pdLayout.setVisibility(View.GONE);
                zhuangLayout.setVisibility(View.GONE);
                xcTypeTxt.setVisibility(View.GONE);
                xiecheLayout.setVisibility(View.VISIBLE);
                jingTxt2.setText(mScanInfo.getScanSendNetWeight() + "吨");
                shiWeightTxt.setText(mScanInfo.getScanReceiveNetWeight() + "吨");
                costAllTxt.setText(mScanInfo.getScanTotalMoney() + "元");
                // sub only decides the sign; the shown figure is the plain double difference
                // formatted to two decimals, e.g. sent 30.5 and received 29.87 give 0.63 and
                // display "-0.63吨".
                double aDouble = sub(mScanInfo.getScanSendNetWeight(), mScanInfo.getScanReceiveNetWeight());
                if (aDouble > 0) {
                    carTxt2.setText("-" + new DecimalFormat("0.00").format(mScanInfo.getScanSendNetWeight() - mScanInfo.getScanReceiveNetWeight()) + "吨");
                } else {//如果出现负数，默认显示为0
                    // A zero or negative loss (received at least as much as sent) is shown as
                    // "-0.0吨" rather than as a gain.
                    carTxt2.setText("-0.0" + "吨");
                }
                // The loss figure is drawn in fake bold through its TextPaint because it is set up
                // in code, not in the layout.
                TextPaint textPaint = carTxt2.getPaint();
                textPaint.setFakeBoldText(true);
                shishouTxt.setText(mScanInfo.getScanPayMoney() + "元");
                // Deductions are written with a leading minus sign before the value, so each reads
                // as an amount subtracted from the total.
                infoTxt1.setText("-" + mScanInfo.getScanInfoMoney() + "元");
                //路桥费用为0时显示为0
                if(CommonUtil.isZeroByDouble(mScanInfo.getScanRoadMoney())){
                    roadFeeTxt.setText("-0.0" + "元");
                }else{
                    roadFeeTxt.setText("-" + mScanInfo.getScanRoadMoney() + "元");
                }
                //操作费用为0时显示为0
                if(CommonUtil.isZeroByDouble(mScanInfo.getScanOperationMoney())){
                    operationFeeTxt.setText("-0.0" + "元");
                }else {
                    operationFeeTxt.setText("-" + mScanInfo.getScanOperationMoney() + "元");
                }
                infoTxt2.setText("-" + mScanInfo.getScanKouMoney() + "元");
                infoTxt3.setText("-" + mScanInfo.getScanOilMoney() + "元");
                infoTxt4.setText("-" + mScanInfo.getScanServiceMoney() + "元");
                // The small-vehicle amount is written without a sign and only when present.
                if (!TextUtils.isEmpty(mScanInfo.getScanSmallMoney())) {
                    infoTxt5.setText(mScanInfo.getScanSmallMoney() + "元");
                }
                //补贴不大于0时，补贴一栏不显示
                if (!TextUtils.isEmpty(mScanInfo.getScanSubsidyMoney()) && Double.valueOf(mScanInfo.getScanSubsidyMoney()) > 0) {
                    addShowLayout.setVisibility(View.VISIBLE);
                    addShowTxt.setText("+" + mScanInfo.getScanSubsidyMoney() + "元");
                } else {
                    addShowLayout.setVisibility(View.GONE);
                }
                // Every branch here leaves the unloading-fee row hidden; only "pb" also writes the
                // unloading money into its text.
                if (!TextUtils.isEmpty(mScanInfo.getXcType())) {
                    if ("pb".equals(mScanInfo.getXcType())) {
                        xcFeeLayout.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(mScanInfo.getScanUnloadingMoney())) {
                            xcFeeTxt.setText("-" + mScanInfo.getScanUnloadingMoney() + "元");
                        }
                    } else if ("zx".equals(mScanInfo.getXcType())) {
                        xcFeeLayout.setVisibility(View.GONE);
                    } else {
                        xcFeeLayout.setVisibility(View.GONE);
                    }
                } else {
                    xcFeeLayout.setVisibility(View.GONE);
                }
                break;
        }
        LogUtil.v("============>xcType", "sdfsdfsdfsdfdsf" + "==================>" + mScanInfo.getXcType());
        LogUtil.v("============>xcType", "sdfsdfsdfsdfdsf");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Status-bar text colour is set here to match the light bar returned by getStatusBarColor.
        StatusBarUtil.setStatusBarTextColor(this);
        //隐藏左上角返回按钮
        titleBackImage.setVisibility(View.GONE);
        carNumTxt = (TextView) findViewById(R.id.car_num_txt);

        // pdLayout and paiLayout are bound to the same pai_layout view, and xieLayout and
        // xiecheLayout both to xieche_layout; onResume switches pdLayout and xiecheLayout.
        pdLayout = (LinearLayout) findViewById(R.id.pai_layout);

        unitPriceTxt = (TextView) findViewById(R.id.unit_price_text);
        iolPriceTxt = (TextView) findViewById(R.id.iol_price_text);
        startTxt = (TextView) findViewById(R.id.start_text);
        startAddressTxt = (TextView) findViewById(R.id.start_address_text);
        endTxt = (TextView) findViewById(R.id.end_text);
        endAddressTxt = (TextView) findViewById(R.id.end_address_text);
        shiWeightTxt = (TextView) findViewById(R.id.shishou_weight_txt);//实收净重
        costAllTxt = (TextView) findViewById(R.id.cost_all_txt);
        infoTxt5 = (TextView) findViewById(R.id.info_txt5);
        addShowTxt = (TextView) findViewById(R.id.info_txt6);//额外补贴
        addShowLayout = (RelativeLayout) findViewById(R.id.add_show_layout);
        shishouWetTxt = (TextView) findViewById(R.id.shishou_wettxt);
        // The received-weight label is made bold in code through its paint.
        shishouWetTxt.getPaint().setFakeBoldText(true);

        paiLayout = (LinearLayout) findViewById(R.id.pai_layout);
        zhuangLayout = (LinearLayout) findViewById(R.id.zhuang_layout);
        xieLayout = (LinearLayout) findViewById(R.id.xieche_layout);
        xcTypeTxt = (TextView) findViewById(R.id.xc_type_text);
        startzTxt = (TextView) findViewById(R.id.start_ztext);
        startAddresszTxt = (TextView) findViewById(R.id.start_zaddress_text);
        endzTxt = (TextView) findViewById(R.id.end_ztext);
        endAddresszTxt = (TextView) findViewById(R.id.end_address_ztext);

        correctTxt = (TextView) findViewById(R.id.correct_text);
        errorTxt = (TextView) findViewById(R.id.error_text);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        correctTxt.setOnClickListener(this);
        errorTxt.setOnClickListener(this);

        xiecheLayout = (LinearLayout) findViewById(R.id.xieche_layout);
        xcFeeLayout = (RelativeLayout) findViewById(R.id.xc_fee_layout);
        xcFeeTxt = (TextView) findViewById(R.id.xc_fee_txt);
        jingTxt = (TextView) findViewById(R.id.jing_text);
        maoTxt = (TextView) findViewById(R.id.mao_text);
        carWeightTxt = (TextView) findViewById(R.id.car_text);
        jingTxt2 = (TextView) findViewById(R.id.jing_text2);
        carTxt2 = (TextView) findViewById(R.id.car_text2);
        shishouTxt = (TextView) findViewById(R.id.shishou_txt);
        infoTxt1 = (TextView) findViewById(R.id.info_txt1);
        roadFeeTxt = (TextView) findViewById(R.id.road_fee_txt);
        roadFeeRl = (RelativeLayout) findViewById(R.id.road_fee_rl);
        operationFeeTxt = (TextView) findViewById(R.id.operation_fee_txt);
        operationFeeRl = (RelativeLayout) findViewById(R.id.operation_fee_rl);
        infoTxt2 = (TextView) findViewById(R.id.info_txt2);
        infoTxt3 = (TextView) findViewById(R.id.info_txt3);
        infoTxt4 = (TextView) findViewById(R.id.info_txt4);

    }

    //double类型相减
    public Double sub(Double v1, Double v2) {
        // Both operands go through toString so BigDecimal gets the short decimal text and not the
        // binary expansion, e.g. 30.5 and 29.87 subtract exactly to 0.63.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        // The exact difference is turned back into a double and wrapped again, then rounded
        // half-up to two places, so the result is a double such as 0.63 and no longer carries
        // exact decimal precision.
        BigDecimal m3 = new BigDecimal(b1.subtract(b2).doubleValue());
        //保留小数点后两位
        return m3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 (M) the bar is the white colour resource, which suits the dark status-bar
        // text set in initView; older versions use the other colour resource.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * Empty on purpose so the title-bar back action does nothing; onBackPressed is blocked the
     * same way.
     */
    @Override
    public void finish(View view) {
        //屏蔽返回按钮点击
    }

    @Override
    public void onClick(View v) {
        // Both answers go through the same permission check; only the flag value differs.
        switch (v.getId()) {
            case R.id.correct_text://确认无误
                flag = 0;
                checkPermission();
                break;
            case R.id.error_text://运单有误
                flag = 1;
                checkPermission();
                break;

        }
    }

    /**
     * 权限申请
     */
    private void checkPermission() {
        // Asks for fine and coarse location together, since the submit callback may start or stop
        // location tracking.
        XXPermissions.with(CodeResultActivity.this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Submission starts as soon as the callback fires, without checking
                        // whether every requested permission was granted.
                        doSubmitData();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When Android will no longer show the dialog, the user is sent to the
                        // app's permission settings page; otherwise only a toast is shown and
                        // nothing is submitted.
                        if (never) {
                            ToastUtil.showShort("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(CodeResultActivity.this, permissions);
                        } else {
                            ToastUtil.showShort("获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 提交数据
     */
    private void doSubmitData() {
        // The loading dialog is shown before the network check, so the early return must cancel it
        // itself.
        LoadingDialog.showDialogForLoading(CodeResultActivity.this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams(this);
        String url = "";
        // Each stage posts the order id plus the scanning user's id under a stage-specific field
        // name: pdyId, loadingUserId or unloadingUserId.
        switch (orderState) {
            case 100://派单
                if (flag == 0) {
                    url = "https://gate.freight.example/order/v1.0/order/driver/accept/pdy";
                } else {
                    url = "https://gate.freight.example/order/v1.0/order/driver/warning/pdy";
                }
                requestParams.addFormDataPart("orderId", mScanInfo.getOrderId());
                requestParams.addFormDataPart("pdyId", mScanInfo.getScanUpdateUserId());
                break;
            case 200://装车申请
                if (flag == 0) {
                    url = "https://gate.freight.example/order/v1.0/order/driver/accept/loadingUser";
                } else {
                    url = "https://gate.freight.example/order/v1.0/order/driver/warning/loadingUser";
                }
                requestParams.addFormDataPart("orderId", mScanInfo.getOrderId());
                requestParams.addFormDataPart("loadingUserId", mScanInfo.getScanUpdateUserId());
                break;
            case 300://卸车申请
                if (flag == 0) {
                    url = "https://gate.freight.example/order/v1.0/order/driver/accept/unloadingUser";
                } else {
                    url = "https://gate.freight.example/order/v1.0/order/driver/warning/unloadingUser";
                }
                requestParams.addFormDataPart("orderId", mScanInfo.getOrderId());
                requestParams.addFormDataPart("unloadingUserId", mScanInfo.getScanUpdateUserId());
                break;
        }
        // onLogicSuccess and onLogicFailure call through to the shared callback first; onFinish
        // always dismisses the loading dialog.
        HttpRequest.post(url, requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode, content);
                if (!TextUtils.isEmpty(content)) {
                    // A response body containing the rescan message is treated as a failure and
                    // only shown as a toast; any other non-empty body counts as success.
                    if (!(content.contains("请重新扫码"))) {
                        Intent intent = new Intent(CodeResultActivity.this, CompleteResultActivity.class);
                        // Loading passes the scan info itself to the result screen, while
                        // unloading passes the parsed response; dispatch passes no dataInfo.
                        if (orderState == 200) {
                            intent.putExtra("dataInfo", mScanInfo);
                            //划卡返回
                            if (flag == 0) {
                                // The same response body is parsed a second time as UploadInfo,
                                // only on a confirmation, to get the khyNumber for location
                                // tracking.
                                mUploadInfo = new Gson().fromJson(content, UploadInfo.class);
                                if (mUploadInfo != null) {
                                    // On a loading confirmation the location bean gets the
                                    // khyNumber with code "300" and tracking starts, while on an
                                    // unloading confirmation it gets "400" and tracking stops.
                                    LocationSDKManager.getInstance().updateBean(mUploadInfo.getKhyNumber(), "300");
                                    LocationSDKManager.getInstance().startLocation(CodeResultActivity.this);
                                }
                            }
                        } else if (orderState == 300) {
                            mDataInfo = new Gson().fromJson(content, UploadDataInfo.class);
                            intent.putExtra("dataInfo", mDataInfo);
                            //划卡返回
                            if (flag == 0) {
                                mUploadInfo = new Gson().fromJson(content, UploadInfo.class);
                                if (mUploadInfo != null) {
                                    LocationSDKManager.getInstance().updateBean(mUploadInfo.getKhyNumber(), "400");
                                    LocationSDKManager.getInstance().stopLocation(CodeResultActivity.this);
                                }
                            }
                        }
                        //提交成功
                        intent.putExtra("orderState", orderState);
                        // The result screen gets orderState so it knows which stage finished, and
                        // a PAGE_REFRESH MsgEvent is posted afterwards for subscribers to reload
                        // their lists.
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        //通知刷新
                        EventBus.getDefault().post(new MsgEvent("刷新", MsgEvent.PAGE_REFRESH));
                    } else {
                        //提交失败
                        if (!TextUtils.isEmpty(content)) {
                            // Drops the first and last characters of the body before showing it,
                            // e.g. a quoted string body loses its quotes.
                            ToastUtil.showShort(content.substring(1, content.length() - 1));
                        }
                    }
                }
                // Runs after every logical success, including an empty body or the rescan case,
                // closing the tracked activities and then this one; the result screen is started
                // before this point.
                AppManager.getAppManager().finishAllActivity();
                CodeResultActivity.this.finish();
            }

            @Override
            public void onLogicFailure(int statusCode, String content) {
                super.onLogicFailure(statusCode, content);
                if (!TextUtils.isEmpty(content)) {
                    // Only a 400 body is parsed as BaseResult and its message shown; other failure
                    // codes are left to the base callback.
                    if (statusCode == 400) {
                        BaseResult baseResult = new Gson().fromJson(content, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Empty so the system back key cannot leave the screen without an answer.
     */
    @Override
    public void onBackPressed() {

    }
}
