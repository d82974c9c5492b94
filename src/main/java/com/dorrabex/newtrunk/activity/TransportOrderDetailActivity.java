/*
 * Shows one transport order to a driver and lets them act on it. Each time the screen resumes, it
 * fetches the order detail as JSON and decides from the order state which sections, labels and
 * bottom buttons appear. It then fills in money, place, time, image and report fields. While the
 * screen is in the foreground it takes AMap location fixes, which become the origin for the in-app
 * navigation screens; a second request fetches a staff member's location as one of the navigation
 * targets. The bottom buttons cancel the order with a reason, re-upload a pound slip, or open the
 * evaluation screen, and the center button's text decides which of its actions runs.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.OrderReportAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverOrderDetailInfo;
import com.dorrabex.newtrunk.bean.OrderReportBean;
import com.dorrabex.newtrunk.bean.PersonLocationInfo;
import com.dorrabex.newtrunk.bean.PictureBean;
import com.dorrabex.newtrunk.databinding.ActivityTransportOrderDetailLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Implements the location listener and the listeners of both dialog types, so every popup callback
 * comes back to this activity; the window dimming started in onClick is undone in onConfirmClick,
 * onCancelClick and onBackPressed.
 */
public class TransportOrderDetailActivity extends BaseActivity implements AMapLocationListener, CommonAlertDialog.OnCancelClickListener, CommonBottomDialog.OnCancelClickListener,
        CommonBottomDialog.OnConfirmClickListener, CommonBottomDialog.OnConfirmEvaluateClickListener {

    private ActivityTransportOrderDetailLayoutBinding dataBinding;
    private TransportOrderDetailActivity mActivity;

    /**
     * Replaced on each successful detail fetch; the click handlers read it, so their actions
     * assume at least one fetch has been applied.
     */
    private DriverOrderDetailInfo mDetailInfo;//订单详情
    /**
     * The order id from the launching intent; it builds the detail URL and is sent as orderId when
     * cancelling.
     */
    private String id = "";//订单id
    /**
     * Number that tv_telephone dials. setDetailData sets it to the loading or unloading user's
     * phone by state, and may then overwrite it with the pdy phone when the order has no tm
     * number.
     */
    private String phoneString = "";
    private String carNumString = "";
    /**
     * Holds 10 until the first detail is applied, then mirrors the fetched state; it is passed on
     * to the code and shift screens.
     */
    private int orderState = 10; // 订单状态
    /**
     * Taken from the fetched detail's id rather than the intent. Evaluation submission and the
     * evaluation, code and shift screens use this value, while cancellation uses id.
     */
    private String orderId = "";//运单id
    private EmptyLayout mErrorLayout;
    /**
     * Kept together with remarks; doSubmitData overwrites both after a successful evaluation, so
     * they reflect the newest local submission without waiting for a refetch.
     */
    private String zhdf = "";
    private String remarks = "";
    private AlertDialog mDialog;
    /**
     * The last chosen cancel reason. An unknown dialog flag leaves the previous value, which
     * starts as an empty string.
     */
    private String reaseString = "";
    private int pos = 0;

    /**
     * Filled from the detail on every fetch and used as the destinations of the start and end
     * navigation buttons.
     */
    private double startLatitude = 0.0;  //起点纬度，经度
    private double startLongitude = 0.0;

    private double endLatitude = 0.0;  //终点纬度，经度
    private double endLongitude = 0.0;

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initView, started again in onResume, stopped in onPause and released in
     * onDestroy, so fixes arrive only while the screen is visible.
     */
    public AMapLocationClient mlocationClient;

    private CommonBottomDialog mBottomDialog;
    /**
     * Updated only by successful fixes in onLocationChanged; until the first one arrives,
     * navigation is started from 0.0, 0.0.
     */
    private double currentLatitude = 0.0;  //当前纬度，经度
    private double currentLongitude = 0.0;

    private String userId = "";//联系人id
    /**
     * Set asynchronously by getPersonLocationData for the current userId and used as the target of
     * the start_location_txt navigation.
     */
    private double mudiLatitude = 0.0;  //目的纬度，经度
    private double mudiLongitude = 0.0;

    /**
     * Request code for the system location settings screen; onActivityResult uses it to recheck
     * GPS when the user returns.
     */
    private int GPS_REQUEST_CODE = 10;

    /**
     * Read from the intent. A value of 1 makes setDetailData hide the buttons, navigation rows and
     * contact row, giving a view-only screen.
     */
    private int flag = 0;
    private OrderReportAdapter orderReportAdapter;

    /**
     * 运单详情
     *
     * @param activity
     * @param orderId
     * @param flag
     */
    public static void startAction(Activity activity, String orderId, int flag) {
        // Puts the extras "id" and "flag" that initView reads back and applies a fade transition;
        // callers must pass the order id used in the detail URL.
        Intent intent = new Intent(activity, TransportOrderDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Registers the activity with AppManager under both its token list and its general list before
     * building the title and the views.
     */
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transport_order_detail_layout);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        mActivity = this;

        initTitleViews();

        initView();
    }

    /**
     * Reads the launch extras, wires the click targets, starts location updates and prepares the
     * report list; the detail itself is fetched later by onResume.
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("运单详情");

        id = getIntent().getStringExtra("id");
        pos = getIntent().getIntExtra("pos", 0);
        flag = getIntent().getIntExtra("flag", 0);

        dataBinding.stateText.getPaint().setFakeBoldText(true);
        dataBinding.shishouTxt.getPaint().setFakeBoldText(true);

        dataBinding.reduceTipsLayout.setOnClickListener(this);
        dataBinding.startEnterLayout.setOnClickListener(this);
        dataBinding.endEnterLayout.setOnClickListener(this);
        dataBinding.tvTelephone.setOnClickListener(this);
        dataBinding.startLocationTxt.setOnClickListener(this);
        dataBinding.leftLayout.setOnClickListener(this);
        dataBinding.centerLayout.setOnClickListener(this);
        dataBinding.rightText.setOnClickListener(this);


        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 2000 ms in high-accuracy mode, so the navigation origin is at most
        // a couple of seconds old while the screen is active.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

        // Tapping the empty or error layout retries the detail fetch, which is how the user
        // recovers from the network-error state set in getDetailData.
        mErrorLayout = (EmptyLayout) findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });

        dataBinding.checkLayout.setOnClickListener(this);

        // The adapter starts empty; setDetailData hands it the report list after attaching a
        // picture list to each report.
        orderReportAdapter = new OrderReportAdapter(this);
        dataBinding.orderReportRv.setAdapter(orderReportAdapter);
        dataBinding.orderReportRv.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 获取订单详情数据
     */
    private void getDetailData() {
        // Shows the loading state first. If there is no network it switches to the error state and
        // sends no request, and a tap on that layout calls this method again.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(mActivity)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        final RequestParams params = new RequestParams(mActivity);

        // The id is appended into the path, so an empty id yields a path with an empty segment.
        // Only code 200 reveals the detail layout and parses the body; a null parse result leaves
        // the previous binding in place.
        HttpRequest.get("https://gate.example/order/v1.0/order/" + id + "/detail", params,
                null, new MyBaseHttpRequestCallback<BaseResult>(mActivity) {
                    @Override
                    public void onLogicSuccess(int code, String responseDesc) {
                        super.onLogicSuccess(code, responseDesc);
                        if (code == 200) {
                            dataBinding.detailLayout.setVisibility(View.VISIBLE);
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                            Gson gson = new Gson();
                            mDetailInfo = gson.fromJson(responseDesc, DriverOrderDetailInfo.class);
                            if (mDetailInfo != null) {
                                dataBinding.setBean(mDetailInfo);
                                setDetailData();
                            }
                        }
                    }

                    @Override
                    public void onLogicFailure(int code, String responseDesc) {
                        super.onLogicFailure(code, responseDesc);
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    // The error state is set before super.onTokenInvalid runs, so the screen
                    // already shows REQUEST_ERROR whatever the base callback then does.
                    @Override
                    protected void onTokenInvalid() {
                        mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                        super.onTokenInvalid();
                    }
                });

    }

    /**
     * 填充订单详情数据
     */
    private void setDetailData() {
        // Applies one fetched detail to the screen. The state switch picks sections and buttons,
        // then later blocks may override those choices; the order of these blocks matters because
        // each later one wins.
        zhdf = mDetailInfo.getZhdf();
        remarks = mDetailInfo.getRemarks();

        dataBinding.btnLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(String.valueOf(mDetailInfo.getOrderState()))) {
            // Cases 10 and 20 show a cancelled label, with or without a cancel reason, and remove
            // every action. 100 and 200 allow cancelling only when there is no tm number. 300
            // shows the loading records. 400 and 500 show costs, the pound button and the
            // evaluation button. Any other state changes no visibility here.
            switch (mDetailInfo.getOrderState()) {
                case 10:
                    dataBinding.costLayout.setVisibility(View.GONE);
                    dataBinding.startEnterLayout.setVisibility(View.GONE);
                    dataBinding.endEnterLayout.setVisibility(View.GONE);
                    dataBinding.contactLayout.setVisibility(View.GONE);

                    dataBinding.priceLayout.setVisibility(View.GONE);
                    dataBinding.weight1Layout.setVisibility(View.VISIBLE);
                    dataBinding.weight2Layout.setVisibility(View.GONE);
                    dataBinding.sourceLayout2.setVisibility(View.GONE);
                    dataBinding.sourceLayout1.setVisibility(View.VISIBLE);
                    dataBinding.zcLayout.setVisibility(View.GONE);
                    dataBinding.xcLayout.setVisibility(View.GONE);
                    dataBinding.pdLayout.setVisibility(View.GONE);
                    dataBinding.leftLayout.setVisibility(View.GONE);
                    dataBinding.centerLayout.setVisibility(View.GONE);

                    dataBinding.stateText.setText("已取消-司机取消");
                    dataBinding.centerLayout.setEnabled(false);
                    dataBinding.leftLayout.setEnabled(false);
                    break;

                case 20:
                    dataBinding.costLayout.setVisibility(View.GONE);
                    dataBinding.startEnterLayout.setVisibility(View.GONE);
                    dataBinding.endEnterLayout.setVisibility(View.GONE);
                    dataBinding.contactLayout.setVisibility(View.GONE);

                    dataBinding.sourceLayout1.setVisibility(View.VISIBLE);
                    dataBinding.weight1Layout.setVisibility(View.VISIBLE);
                    dataBinding.weight2Layout.setVisibility(View.GONE);
                    dataBinding.priceLayout.setVisibility(View.GONE);
                    dataBinding.sourceLayout2.setVisibility(View.GONE);

                    dataBinding.zcLayout.setVisibility(View.GONE);
                    dataBinding.xcLayout.setVisibility(View.GONE);
                    dataBinding.pdLayout.setVisibility(View.GONE);
                    dataBinding.leftLayout.setVisibility(View.GONE);
                    dataBinding.centerLayout.setVisibility(View.GONE);

                    dataBinding.stateText.setText("已取消-经纪人取消");
                    dataBinding.centerLayout.setEnabled(false);
                    dataBinding.leftLayout.setEnabled(false);
                    break;

                case 100:
                    dataBinding.costLayout.setVisibility(View.GONE);
                    dataBinding.startEnterLayout.setVisibility(View.VISIBLE);
                    dataBinding.endEnterLayout.setVisibility(View.VISIBLE);
                    dataBinding.contactLayout.setVisibility(View.VISIBLE);

                    dataBinding.priceLayout.setVisibility(View.VISIBLE);
                    dataBinding.weight1Layout.setVisibility(View.GONE);
                    dataBinding.weight2Layout.setVisibility(View.GONE);
                    dataBinding.sourceLayout2.setVisibility(View.VISIBLE);
                    dataBinding.sourceLayout1.setVisibility(View.VISIBLE);

                    dataBinding.zcLayout.setVisibility(View.GONE);
                    dataBinding.xcLayout.setVisibility(View.GONE);
                    dataBinding.pdLayout.setVisibility(View.GONE);
                    // With a tm number set, the left (cancel) button is hidden and disabled, so
                    // onClick cannot open the cancel dialog for such an order.
                    if (!TextUtils.isEmpty(mDetailInfo.getTmNumber())) {
                        dataBinding.leftLayout.setVisibility(View.GONE);
                        dataBinding.leftLayout.setEnabled(false);
                    } else {
                        dataBinding.leftLayout.setVisibility(View.VISIBLE);
                        dataBinding.leftLayout.setEnabled(true);
                    }

                    dataBinding.centerLayout.setVisibility(View.GONE);

                    dataBinding.stateText.setText("运输中-未派单");
                    break;

                case 200:
                    dataBinding.costLayout.setVisibility(View.GONE);
                    dataBinding.startEnterLayout.setVisibility(View.VISIBLE);
                    dataBinding.endEnterLayout.setVisibility(View.VISIBLE);
                    dataBinding.contactLayout.setVisibility(View.VISIBLE);

                    dataBinding.priceLayout.setVisibility(View.VISIBLE);
                    dataBinding.weight1Layout.setVisibility(View.GONE);
                    dataBinding.weight2Layout.setVisibility(View.GONE);
                    dataBinding.sourceLayout2.setVisibility(View.VISIBLE);
                    dataBinding.sourceLayout1.setVisibility(View.VISIBLE);

                    dataBinding.zcLayout.setVisibility(View.GONE);
                    dataBinding.xcLayout.setVisibility(View.GONE);
                    dataBinding.pdLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mDetailInfo.getTmNumber())) {
                        dataBinding.leftLayout.setVisibility(View.GONE);
                        dataBinding.leftLayout.setEnabled(false);
                    } else {
                        dataBinding.leftLayout.setVisibility(View.VISIBLE);
                        dataBinding.leftLayout.setEnabled(true);
                    }

                    dataBinding.centerLayout.setVisibility(View.GONE);

                    dataBinding.stateText.setText("运输中-未装车");

                    // Only a loading user type of 2 keeps the contact row and targets it at the
                    // loading user, fetching that person's location for navigation; for other
                    // types the row is hidden.
                    if (mDetailInfo.getLoadingUserType() == 2) {
                        dataBinding.startLocationTxt.setText("去找装车员");
                        phoneString = mDetailInfo.getLoadingUserPhone();
                        userId = mDetailInfo.getLoadingUserId();
                        getPersonLocationData();
                    } else {
                        dataBinding.contactLayout.setVisibility(View.GONE);
                    }
                    break;

                case 300:
                    dataBinding.costLayout.setVisibility(View.GONE);
                    dataBinding.startEnterLayout.setVisibility(View.VISIBLE);
                    dataBinding.endEnterLayout.setVisibility(View.VISIBLE);
                    dataBinding.contactLayout.setVisibility(View.VISIBLE);

                    dataBinding.priceLayout.setVisibility(View.VISIBLE);
                    dataBinding.weight1Layout.setVisibility(View.VISIBLE);
                    dataBinding.weight2Layout.setVisibility(View.GONE);
                    dataBinding.sourceLayout2.setVisibility(View.VISIBLE);
                    dataBinding.sourceLayout1.setVisibility(View.VISIBLE);
                    dataBinding.zcLayout.setVisibility(View.VISIBLE);
                    dataBinding.kuangfaLayout.setVisibility(View.VISIBLE);
                    dataBinding.xcLayout.setVisibility(View.GONE);
                    dataBinding.pdLayout.setVisibility(View.GONE);

                    dataBinding.leftLayout.setVisibility(View.GONE);
                    dataBinding.centerLayout.setVisibility(View.GONE);

                    dataBinding.stateText.setText("运输中-未卸车");

                    // Same rule as the loading case: unloading user type 2 points the contact row,
                    // phone and navigation target at the unloading user.
                    if (mDetailInfo.getUnloadingUserType() == 2) {
                        dataBinding.startLocationTxt.setText("去找卸车员确认");
                        phoneString = mDetailInfo.getUnloadingUserPhone();
                        userId = mDetailInfo.getUnloadingUserId();
                        getPersonLocationData();
                    } else {
                        dataBinding.contactLayout.setVisibility(View.GONE);
                    }
                    break;

                case 400:
                    dataBinding.costLayout.setVisibility(View.VISIBLE);
                    dataBinding.startEnterLayout.setVisibility(View.GONE);
                    dataBinding.endEnterLayout.setVisibility(View.GONE);
                    dataBinding.contactLayout.setVisibility(View.GONE);

                    dataBinding.priceLayout.setVisibility(View.VISIBLE);
                    dataBinding.weight1Layout.setVisibility(View.VISIBLE);
                    dataBinding.weight2Layout.setVisibility(View.VISIBLE);
                    dataBinding.sourceLayout2.setVisibility(View.GONE);
                    dataBinding.zcLayout.setVisibility(View.VISIBLE);
                    dataBinding.xcLayout.setVisibility(View.VISIBLE);
                    dataBinding.kuangfaLayout.setVisibility(View.VISIBLE);
                    dataBinding.pdLayout.setVisibility(View.GONE);

                    // Must run before checkCommentState, because showPoundBtn decides the left
                    // button while checkCommentState only touches the center button.
                    showPoundBtn();

                    checkCommentState();

                    // The unloading fee row appears only for xcType "pb", as a negative amount,
                    // e.g. unloadingMoney "30" shows "-30元". "zx", any other value and an empty
                    // value all hide the row.
                    if (!TextUtils.isEmpty(mDetailInfo.getXcType())) {
                        if ("pb".equals(mDetailInfo.getXcType())) {
                            dataBinding.xcFeeLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mDetailInfo.getUnloadingMoney())) {
                                dataBinding.xcFeeTxt.setText("-" + mDetailInfo.getUnloadingMoney() + "元");
                            }
                        } else if ("zx".equals(mDetailInfo.getXcType())) {
                            dataBinding.xcFeeLayout.setVisibility(View.GONE);
                        } else {
                            dataBinding.xcFeeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        dataBinding.xcFeeLayout.setVisibility(View.GONE);
                    }

                    dataBinding.stateText.setText("已完成-未收款");
                    dataBinding.sourceLayout1.setVisibility(View.VISIBLE);

                    break;

                case 500:
                    dataBinding.costLayout.setVisibility(View.VISIBLE);
                    dataBinding.startEnterLayout.setVisibility(View.GONE);
                    dataBinding.endEnterLayout.setVisibility(View.GONE);
                    dataBinding.contactLayout.setVisibility(View.GONE);

                    dataBinding.priceLayout.setVisibility(View.VISIBLE);
                    dataBinding.weight1Layout.setVisibility(View.VISIBLE);
                    dataBinding.weight2Layout.setVisibility(View.VISIBLE);
                    dataBinding.sourceLayout2.setVisibility(View.GONE);
                    dataBinding.zcLayout.setVisibility(View.VISIBLE);
                    dataBinding.xcLayout.setVisibility(View.VISIBLE);
                    dataBinding.kuangfaLayout.setVisibility(View.VISIBLE);
                    dataBinding.pdLayout.setVisibility(View.GONE);

                    showPoundBtn();

                    dataBinding.sourceLayout1.setVisibility(View.VISIBLE);

                    checkCommentState();

                    // The finished label depends on cashOutState: 100, 200 and 300 each have their
                    // own text, and any other value falls back to the unpaid label also used by
                    // state 400.
                    if (mDetailInfo.getCashOutState() == 100) {
                        dataBinding.stateText.setText("已完成-银行处理中");
                    } else if (mDetailInfo.getCashOutState() == 200) {
                        dataBinding.stateText.setText("已完成-支付成功");
                    } else if (mDetailInfo.getCashOutState() == 300) {
                        dataBinding.stateText.setText("已完成-支付失败");
                    } else {
                        dataBinding.stateText.setText("已完成-未收款");
                    }

                    if (!TextUtils.isEmpty(mDetailInfo.getXcType())) {
                        if ("pb".equals(mDetailInfo.getXcType())) {
                            dataBinding.xcFeeLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mDetailInfo.getUnloadingMoney())) {
                                dataBinding.xcFeeTxt.setText("-" + mDetailInfo.getUnloadingMoney() + "元");
                            }
                        } else if ("zx".equals(mDetailInfo.getXcType())) {
                            dataBinding.xcFeeLayout.setVisibility(View.GONE);
                        } else {
                            dataBinding.xcFeeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        dataBinding.xcFeeLayout.setVisibility(View.GONE);
                    }

                    break;
                default:
                    break;
            }

            // Stored after the switch so that later clicks see the state of the newest fetch.
            orderState = mDetailInfo.getOrderState();
        }
        // Runs after the switch and overrides it. Without a tm number, the contact row is shown
        // again and retargeted to the pdy phone and id, even in states where the switch hid it,
        // and a second location request is sent. Whichever location response arrives last sets the
        // navigation target.
        if (TextUtils.isEmpty(mDetailInfo.getTmNumber())) {
            dataBinding.contactLayout.setVisibility(View.VISIBLE);
            dataBinding.startLocationTxt.setText("去找派单员");
            phoneString = mDetailInfo.getPdyPhone();
            userId = mDetailInfo.getPdyId();
            getPersonLocationData();
        }

        // The check button appears only when the upload state is 2 and a URL exists, which
        // guarantees check_layout has a URL to open.
        if (mDetailInfo.getEndPlaceUploadBdState() == 2 && !TextUtils.isEmpty(mDetailInfo.getEndPlaceUploadBdUrl())) {
            dataBinding.checkLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.checkLayout.setVisibility(View.GONE);
        }
        startLatitude = mDetailInfo.getStartPlaceLatitude();
        startLongitude = mDetailInfo.getStartPlaceLongitude();
        endLatitude = mDetailInfo.getEndPlaceLatitude();
        endLongitude = mDetailInfo.getEndPlaceLongitude();

        if (!TextUtils.isEmpty(mDetailInfo.getId())) {
            orderId = mDetailInfo.getId();
        }

        if (!TextUtils.isEmpty(mDetailInfo.getVehicleNumber())) {
            carNumString = mDetailInfo.getVehicleNumber();
        }

        // A subsidy flag of 1 shows the subsidy as a positive amount, e.g. "50" shows "+50元"; an
        // empty amount leaves the row visible with its previous text.
        if (mDetailInfo.getSubsidy() == 1) {
            dataBinding.moneyShowLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mDetailInfo.getSubsidyMoney())) {
                dataBinding.moneyShowTxt.setText("+" + mDetailInfo.getSubsidyMoney() + "元");
            }
        } else {
            dataBinding.moneyShowLayout.setVisibility(View.GONE);
        }

        // Avoids a double minus sign: "12.5" is shown as "-12.5元", while "-12.5" is shown
        // unchanged as "-12.5元".
        if (!TextUtils.isEmpty(mDetailInfo.getSmallMoney())) {
            if (mDetailInfo.getSmallMoney().contains("-")) {
                dataBinding.costCutTxt.setText(mDetailInfo.getSmallMoney() + "元");
            } else {
                dataBinding.costCutTxt.setText("-" + mDetailInfo.getSmallMoney() + "元");
            }
        }

        if (!TextUtils.isEmpty(mDetailInfo.getTotalMoney())) {
            dataBinding.yunfeiTxt.setText(CommonUtil.formatMoney(mDetailInfo.getTotalMoney()) + "元");
        }

        if (!TextUtils.isEmpty(mDetailInfo.getPayMoney())) {
            dataBinding.costTxt.setText(CommonUtil.formatMoney(mDetailInfo.getPayMoney()) + "元");
        }

        if (!TextUtils.isEmpty(mDetailInfo.getInfoMoney())) {
            dataBinding.infoTxt.setText("-" + CommonUtil.formatMoney(mDetailInfo.getInfoMoney()) + "元");
        }

        // Zero amounts, as judged by CommonUtil.isZero, get the literal "-0元" instead of a
        // formatted value, so the row never keeps stale text from an earlier fetch.
        if (!CommonUtil.isZero(mDetailInfo.getRoadMoney())) {
            dataBinding.roadFeeTxt.setText("-" + CommonUtil.formatMoney(mDetailInfo.getRoadMoney()) + "元");
        } else {
            dataBinding.roadFeeTxt.setText("-0元");
        }
        if (!CommonUtil.isZero(mDetailInfo.getOperationMoney())) {
            dataBinding.operationFeeTxt.setText("-" + CommonUtil.formatMoney(mDetailInfo.getOperationMoney()) + "元");
        } else {
            dataBinding.operationFeeTxt.setText("-0元");
        }

        if (!TextUtils.isEmpty(mDetailInfo.getKouMoney())) {
            dataBinding.kouTxt.setText("-" + CommonUtil.formatMoney(mDetailInfo.getKouMoney()) + "元");
        }
        if (!TextUtils.isEmpty(mDetailInfo.getOilMoney())) {
            dataBinding.iolTxt.setText("-" + CommonUtil.formatMoney(mDetailInfo.getOilMoney()) + "元");
        }
        if (!TextUtils.isEmpty(mDetailInfo.getServiceMoney())) {
            dataBinding.serviceTxt.setText("-" + CommonUtil.formatMoney(mDetailInfo.getServiceMoney()) + "元");
        }

        if (!TextUtils.isEmpty(mDetailInfo.getReduction())) {
            // The reduction is turned into a float by CommonUtil.convertToFloat and multiplied by
            // 100, so a reduction of 0.05 is shown as a percentage of about 5.
            dataBinding.sellTxt.setText("平台服务费为" + CommonUtil.convertToFloat(mDetailInfo.getReduction(), 1.0f) * 100 + "%");
        }

        if (!TextUtils.isEmpty(mDetailInfo.getStartPlaceRemark())) {
            dataBinding.startPointTxt.setText(mDetailInfo.getStartPlaceRemark());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getStartPlaceFullName())) {
            dataBinding.startAddressTxt.setText(mDetailInfo.getStartPlaceName() + " | " + mDetailInfo.getStartPlaceFullName());
        }

        if (!TextUtils.isEmpty(mDetailInfo.getEndPlaceRemark())) {
            dataBinding.endPointTxt.setText(mDetailInfo.getEndPlaceRemark());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getEndPlaceFullName())) {
            dataBinding.endAddressTxt.setText(mDetailInfo.getEndPlaceName() + " | " + mDetailInfo.getEndPlaceFullName());
        }

        if (!TextUtils.isEmpty(mDetailInfo.getGoodsName())) {
            dataBinding.goodsNameTxt.setText(mDetailInfo.getGoodsName());
        }

        if (!TextUtils.isEmpty(mDetailInfo.getTmNumber())) {
            dataBinding.tmNumTxt.setText(mDetailInfo.getTmNumber());
            dataBinding.tmLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tmLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(String.valueOf(mDetailInfo.getUnitPrice()))) {
            dataBinding.goodsPriceTxt.setText(String.valueOf(mDetailInfo.getUnitPrice()) + "元/吨");
        }
        if (!TextUtils.isEmpty(String.valueOf(mDetailInfo.getSendNetWeight()))) {
            dataBinding.goodsWeightTxt1.setText(mDetailInfo.getSendNetWeight() + "吨");
        }
        if (!TextUtils.isEmpty(String.valueOf(mDetailInfo.getReceiveNetWeight()))) {
            dataBinding.goodsWeightTxt2.setText(mDetailInfo.getReceiveNetWeight() + "吨");
        }

        if (!TextUtils.isEmpty(mDetailInfo.getFhdwName())) {
            dataBinding.sendTxt.setText(mDetailInfo.getFhdwName());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getShdwName())) {
            dataBinding.acceptTxt.setText(mDetailInfo.getShdwName());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getShdwName())) {
            dataBinding.acceptTxt.setText(mDetailInfo.getShdwName());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getLoadingEndTime())) {
            dataBinding.leastTimeTxt.setText(mDetailInfo.getLoadingEndTime());
        }

        if (!TextUtils.isEmpty(mDetailInfo.getOrderNumber())) {
            dataBinding.orderIdTxt.setText("运单编号：" + mDetailInfo.getOrderNumber());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getReceiveTime())) {
            dataBinding.jdTimeTxt.setText(mDetailInfo.getReceiveTime());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getPdyTime())) {
            dataBinding.pdTimeTxt.setText(mDetailInfo.getPdyTime());
        }

        if (!TextUtils.isEmpty(mDetailInfo.getLoadingTime())) {
            dataBinding.kuangfaTimeTxt.setText(mDetailInfo.getLoadingTime());
        }

        if (!TextUtils.isEmpty(mDetailInfo.getLoadingOptionTime())) {
            dataBinding.zcTimeTxt.setText(mDetailInfo.getLoadingOptionTime());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getUnloadingTime())) {
            dataBinding.xcTimeTxt.setText(mDetailInfo.getUnloadingTime());
        }

        // Placed after the state switch and the pdy block so that view-only mode hides the
        // buttons, navigation rows and contact row no matter what those blocks made visible.
        if (flag == 1) {
            dataBinding.btnLayout.setVisibility(View.GONE);
            dataBinding.lineTxt.setVisibility(View.GONE);
            dataBinding.startEnterLayout.setVisibility(View.GONE);
            dataBinding.endEnterLayout.setVisibility(View.GONE);
            dataBinding.contactLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mDetailInfo.getReceiveDriverName())) {
            dataBinding.jdNameTxt.setText(mDetailInfo.getReceiveDriverName());
        }
        if (!TextUtils.isEmpty(mDetailInfo.getTransportDriverName())) {
            dataBinding.transportNameTxt.setText(mDetailInfo.getTransportDriverName());
        }

        // For finished orders, an evaluation state of 1 forces the "查看评价" label. Otherwise the
        // center button is shown only if checkCommentState already set it to "去评价".
        if (mDetailInfo.getOrderState() >= 400) {//是否完成运单
            if (mDetailInfo.getEvaluationState() == 1) {//已经评价
                dataBinding.centerLayout.setVisibility(View.VISIBLE);
                dataBinding.centerText.setText("查看评价");
            } else {
                if ("去评价".equals(dataBinding.centerText.getText().toString().trim())) {
                    dataBinding.centerLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // Each report gets up to three images (type 0) and one video entry (type 1). The video
        // entry is added only when both the video URL and its snapshot URL are present, so a
        // report holds between zero and four pictures. An empty or null list hides the whole
        // report section.
        if (mDetailInfo.getReportList() != null && !mDetailInfo.getReportList().isEmpty()) {
            for (OrderReportBean orderReportBean : mDetailInfo.getReportList()) {
                ArrayList<PictureBean> pictures = new ArrayList<>();
                if (!TextUtils.isEmpty(orderReportBean.getImgUrlOne())) {
                    pictures.add(new PictureBean(0, orderReportBean.getImgUrlOne()));
                }
                if (!TextUtils.isEmpty(orderReportBean.getImgUrlTwo())) {
                    pictures.add(new PictureBean(0, orderReportBean.getImgUrlTwo()));
                }
                if (!TextUtils.isEmpty(orderReportBean.getImgUrlThree())) {
                    pictures.add(new PictureBean(0, orderReportBean.getImgUrlThree()));
                }
                if (!TextUtils.isEmpty(orderReportBean.getVideoUrl()) && !TextUtils.isEmpty(orderReportBean.getVideoSnapshotUrl())) {
                    pictures.add(new PictureBean(1, orderReportBean.getVideoSnapshotUrl(), orderReportBean.getVideoUrl()));
                }
                orderReportBean.setPicList(pictures);
            }
            orderReportAdapter.setData(mDetailInfo.getReportList());
        } else {
            dataBinding.orderReportLl.setVisibility(View.GONE);
        }

        // Runs last and registers the image click listeners, so image previews respond only after
        // a detail has been applied.
        initLoadingInfo();

    }

    /**
     * 查看评价和去评价
     */
    private void checkCommentState() {
        // Makes the center button visible and labels it by evaluation state: 0 gives "去评价" and any
        // other value gives "查看评价". onClick dispatches on this exact text.
        dataBinding.centerLayout.setVisibility(View.VISIBLE);
        if (mDetailInfo.getEvaluationState() == 0) {
            dataBinding.centerText.setText("去评价");
            dataBinding.centerText.setEnabled(true);
        } else {
            dataBinding.centerText.setText("查看评价");
            dataBinding.centerText.setEnabled(true);
        }
    }

    /**
     * 显示磅单状态/补磅单按钮
     */
    private void showPoundBtn() {
        // An approval status of 2 turns the left button into a red re-upload button and shows
        // ycTv. Any other status hides both, so a finished order has no left action.
        if (mDetailInfo.getApprovalStatus() == 2) {
            //补磅单
            dataBinding.leftLayout.setVisibility(View.VISIBLE);
            dataBinding.ycTv.setVisibility(View.VISIBLE);
            dataBinding.leftText.setTextColor(getResources().getColor(R.color.white));
            dataBinding.leftLayout.setBackgroundColor(getResources().getColor(R.color.common_FF1616));
            dataBinding.ivLeftIcon.setVisibility(View.GONE);
            dataBinding.leftText.setText("磅单补传");
            dataBinding.leftText.setEnabled(true);
        } else {
            dataBinding.leftLayout.setVisibility(View.GONE);
            dataBinding.ycTv.setVisibility(View.GONE);
        }
    }

    /**
     * The pound slip images get a "/" prefix before going to GlideHelper, while the goods and
     * vehicle images pass their URLs unchanged; onClick uses the same split when opening previews.
     */
    private void initLoadingInfo() {
        GlideHelper.getInstance().display(this, dataBinding.loadingPoundIv, "/" + mDetailInfo.getLoadingBdUrl());
        GlideHelper.getInstance().display(this, dataBinding.unloadingPoundIv, "/" + mDetailInfo.getUnloadingBdUrl());
        GlideHelper.getInstance().display(getContext(), mDetailInfo.getSendGoodsImgUrl(), dataBinding.goodsImgIv);
        GlideHelper.getInstance().display(getContext(), mDetailInfo.getSendCarImgUrl(), dataBinding.vehicleImgIv);
        dataBinding.loadingPoundIv.setOnClickListener(this);
        dataBinding.unloadingPoundIv.setOnClickListener(this);
        dataBinding.goodsImgIv.setOnClickListener(this);
        dataBinding.vehicleImgIv.setOnClickListener(this);
    }

    /**
     * Single click handler for every view registered in initView, initLoadingInfo and
     * setDetailData, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_layout:
                TransportOrderDetailCodeActivity.startAction(this, orderId, carNumString, orderState, mDetailInfo.getTmState(), mDetailInfo.getTmSend(), mDetailInfo.getTmNumber());
                break;
            case R.id.start_enter_layout:
                // Both navigation buttons first require GPS. If it is off, the settings dialog
                // appears and nothing else happens; the user has to tap again after enabling it.
                if (!CommonUtil.checkGPSIsOpen(mActivity)) {
                    //未开启，弹出提示框
                    openGPSSettings();
                } else {
                    NavigatorActivity.startAction(this, currentLatitude, currentLongitude, startLatitude, startLongitude, 1, mDetailInfo.getStartPlaceFullName() + mDetailInfo.getStartPlaceName());
                }

                break;
            case R.id.end_enter_layout:
                if (!CommonUtil.checkGPSIsOpen(mActivity)) {
                    //未开启，弹出提示框
                    openGPSSettings();
                } else {
                    NavigatorActivity.startAction(this, currentLatitude, currentLongitude, endLatitude, endLongitude, 1, mDetailInfo.getEndPlaceFullName() + mDetailInfo.getEndPlaceName());
                }
                break;

            case R.id.reduce_tips_layout:
                IWebViewService service = AppServiceLoader.load(IWebViewService.class);
                if (service != null) {
                    service.startWebViewActivity(this, "https://web.example/driver-h5/#/driverGradeDescription", "减免说明", true);
                }
                break;
            case R.id.center_layout:
                // Dispatches on the displayed label, so changing any label text in
                // checkCommentState, setDetailData or doSubmitData without updating these strings
                // silently disables the button. Both evaluation labels open the same evaluation
                // screen.
                if ("去评价".equals(dataBinding.centerText.getText().toString().trim())) {
                    EvaluateOrderActivity.startAction(mActivity, orderId);
                } else if ("查看评价".equals(dataBinding.centerText.getText().toString().trim())) {
                    EvaluateOrderActivity.startAction(mActivity, orderId);
                } else if ("司机倒班".equals(dataBinding.centerText.getText().toString().trim())) {
                    DriverShowCodeActivity.startAction(mActivity, orderId, carNumString, orderState);
                }
                break;
            case R.id.tv_telephone:
                if (!TextUtils.isEmpty(phoneString)) {

                    // ACTION_DIAL only opens the dialer with the number filled in, and nothing
                    // happens when no phone number has been set.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneString));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                break;
            case R.id.left_layout:
                // For finished orders the left button only opens the pound upload, and only when
                // approval status is 2. In other states it opens the cancel-reason popup and dims
                // the window to 0.5 until a popup callback restores it.
                if (mDetailInfo.getOrderState() == 400 || mDetailInfo.getOrderState() == 500) {
                    if (mDetailInfo.getApprovalStatus() == 2) {
                        UploadPoundActivity.startAction(this, mDetailInfo.getId(), mDetailInfo.getOrderNumber(), mDetailInfo.getVehicleNumber());
                    }
                } else {
                    mBottomDialog = new CommonBottomDialog(mActivity, 0);
                    mBottomDialog.setOnCancelClickListener(this);
                    mBottomDialog.setOnConfirmClickListener(this);
                    mBottomDialog.showPop(v);
                    backgroundAlpha(0.5f);
                }
                break;
            case R.id.start_location_txt:
                if (!CommonUtil.checkGPSIsOpen(mActivity)) {
                    //未开启，弹出提示框
                    openGPSSettings();
                } else {
                    NavigatorActivity.startAction(this, currentLatitude, currentLongitude, mudiLatitude, mudiLongitude, 1, "");
                }
                break;
            case R.id.unloading_pound_iv:
                // Pound slip previews build a full URL by prefixing the image host to the stored
                // relative path, while the vehicle and goods previews below use their stored URLs
                // as they are.
                ImagePreviewDelActivity.startAction(this, "https://web.example/images/" + "/" + mDetailInfo.getUnloadingBdUrl());
                break;
            case R.id.loading_pound_iv:
                ImagePreviewDelActivity.startAction(this, "https://web.example/images/" + "/" + mDetailInfo.getLoadingBdUrl());
                break;
            case R.id.vehicle_img_iv:
                ImagePreviewDelActivity.startAction(this,mDetailInfo.getSendCarImgUrl());
                break;
            case R.id.goods_img_iv:
                ImagePreviewDelActivity.startAction(this,mDetailInfo.getSendGoodsImgUrl());
                break;
            case R.id.right_text:
                // Opens the source detail only when the order has a goods id; otherwise the tap is
                // ignored.
                if (!TextUtils.isEmpty(mDetailInfo.getGoodsId())) {
                    SourceDetailActivity.startAction(this, mDetailInfo.getGoodsId(), "order");
                }
                break;
            case R.id.check_layout:
                CheckPicActivity.startAction(this, mDetailInfo.getEndPlaceUploadBdUrl(), 1);
                break;
            default:
                break;
        }
    }

    /**
     * 显示评价弹窗
     */
    private void showEvaluateDialog() {
        CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.EVALUATE_RESULT);

        BigDecimal score = new BigDecimal(Double.parseDouble(zhdf));

        //四舍五入,保留两位小数
        dialog.setEvaluateContent(score.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), remarks);
        dialog.setOnCancelClickListener(this);
        dialog.show();
    }

    /**
     * Restores full window alpha and closes the popup before mapping the selected reason (1 to 5)
     * to its text, then submits the cancel request with the intent id.
     */
    @Override
    public void onConfirmClick(CommonBottomDialog dialog, int flag) {
        backgroundAlpha(1f);
        mBottomDialog.disMissPop();
        switch (flag) {
            case 1:
                reaseString = "装车排队等待时间太长";
                break;
            case 2:
                reaseString = "手误 ，抢错货源运单";
                break;
            case 3:
                reaseString = "运费变价不能接受";
                break;
            case 4:
                reaseString = "工作人员态度恶劣";
                break;
            case 5:
                reaseString = "其他";
                break;
            default:
                break;
        }
        doCancelOrder(id, reaseString);
    }

    /**
     * Shows a non-cancelable loading dialog. onFinish closes it for every completed request, and
     * the early return closes it when there is no network.
     */
    private void doCancelOrder(String id, String reaseString) {
        LoadingDialog.showDialogForLoading(mActivity, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("orderId", id);
        params.addFormDataPart("reason", reaseString);
        HttpRequest.post("https://gate.example/order/v1.0/order/cancel", params, new MyBaseHttpRequestCallback<BaseResult>(mActivity) {
            @Override
            public void onLogicSuccess(int code, String responseDesc) {
                super.onLogicSuccess(code, responseDesc);
                // On success the result is set to RESULT_OK before finishing, so a caller that
                // started this screen for a result can refresh its own list.
                if (code == 200) {
                    ToastUtil.showShort("取消运单成功");
                    MobclickAgent.onEvent(mActivity, "cancel_order");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShort("取消运单失败");
                }
            }

            @Override
            public void onLogicFailure(int code, String responseDesc) {
                super.onLogicFailure(code, responseDesc);
                // Only a code-400 failure with a body is parsed, and its message is shown; other
                // failures rely on the base callback.
                if (!TextUtils.isEmpty(responseDesc) && code == 400) {
                    Gson gson = new Gson();
                    BaseResult result = gson.fromJson(responseDesc,
                            BaseResult.class);
                    ToastUtil.showShort(result.getMessage());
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
     * The cancel path of the bottom popup: it undoes the dimming from onClick and closes the popup
     * without sending any request.
     */
    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        backgroundAlpha(1f);
        mBottomDialog.disMissPop();
    }

    /**
     * Restores the window alpha in case a popup dimmed it when the back key was pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backgroundAlpha(1f);
    }

    /**
     * Resumes location updates and refetches the detail, so changes made in screens opened from
     * here, such as an evaluation or a pound upload, appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
        getDetailData();
    }

    /**
     * The View-taking overload just closes the activity, so any layout click bound to it ends this
     * screen.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * From API 23 (M) the status bar uses common_ffffff; older versions use common_374755.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole window (0.0 to 1.0), which is how the screen behind a
        // popup is dimmed; callers must set it back to 1f.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Only fixes with error code 0 update the navigation origin; failed fixes keep the last good
     * coordinates. The location type and accuracy calls read values that are not used.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                currentLatitude = aMapLocation.getLatitude();//获取纬度
                currentLongitude = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
            }
        }
    }

    /**
     * Stops location updates while the screen is not visible; onResume starts them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位
        }
        MobclickAgent.onPause(this);
    }

    /**
     * Unregisters the listener before stopping and clears the field, so the null checks in
     * onResume and onPause skip the released client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();//停止定位
            mlocationClient = null;
        }
    }

    /**
     * Submits the five scores and the text first, then restores the window alpha and closes the
     * popup.
     */
    @Override
    public void onConfirmEvaluateClick(CommonBottomDialog dialog, int mHygzPos, int mFwtdPos, int mJssxPos, int mFyhlPos, int mDhzqPos, String content) {
        doSubmitData(mHygzPos, mFwtdPos, mJssxPos, mFyhlPos, mDhzqPos, content);
        backgroundAlpha(1f);
        dialog.disMissPop();
    }

    /**
     * 提交评价数据
     *
     * @param mHygzPos
     * @param mFwtdPos
     * @param mJssxPos
     * @param mFyhlPos
     * @param mDhzqPos
     * @param content
     */
    private void doSubmitData(int mHygzPos, int mFwtdPos, int mJssxPos, int mFyhlPos, int mDhzqPos, String content) {
        // The loading dialog is closed separately in the no-network return, in onLogicSuccess and
        // in onLogicFailure, because this request has no onFinish handler.
        LoadingDialog.showDialogForLoading(mActivity, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        // Each score is sent as a form field next to orderId and the remarks text.
        RequestParams params = new RequestParams();
        params.addFormDataPart("orderId", orderId);
        params.addFormDataPart("hyzs", mHygzPos);
        params.addFormDataPart("fwtd", mFwtdPos);
        params.addFormDataPart("jssx", mJssxPos);
        params.addFormDataPart("fyhl", mFyhlPos);
        params.addFormDataPart("dhzq", mDhzqPos);
        params.addFormDataPart("remarks", content);
        HttpRequest.post("https://gate.example/order/v1.0/order/appraises/save/info", params, new MyBaseHttpRequestCallback<BaseResult>(mActivity) {
            @Override
            public void onLogicSuccess(int code, String responseDesc) {
                super.onLogicSuccess(code, responseDesc);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    ToastUtil.showShort("评价成功");
                    if ("去评价".equals(dataBinding.centerText.getText().toString().trim())) {
                        dataBinding.centerText.setVisibility(View.VISIBLE);
                    }

                    // Recomputes zhdf locally as the sum of the five scores times 0.4, e.g. five
                    // scores of 5 give 25 × 0.4 = 10.0, and switches the label to "查看评价" so the
                    // center button then opens the evaluation view.
                    zhdf = String.valueOf((mHygzPos + mFwtdPos + mJssxPos + mFyhlPos + mDhzqPos) * 0.4);
                    remarks = content;

                    dataBinding.centerText.setText("查看评价");

                } else {
                    ToastUtil.showShort("评价失败");
                }
            }

            @Override
            public void onLogicFailure(int code, String responseDesc) {
                super.onLogicFailure(code, responseDesc);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(responseDesc) && code == 400) {
                    Gson gson = new Gson();
                    BaseResult result = gson.fromJson(responseDesc,
                            BaseResult.class);
                    ToastUtil.showShort(result.getMessage());
                }
            }
        });
    }

    /**
     * 获取工作人员位置信息
     */
    private void getPersonLocationData() {
        // Skips the request and shows a toast when there is no network, leaving the previous
        // navigation target in place.
        if (!BaseApplication.getInstance().isNetworkAvailable(mActivity)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        // Looks up the location of whichever user setDetailData last put in userId. On code 200
        // with a parsable body it stores latitude and longitude as the start_location_txt target.
        HttpRequest.get("https://gate.example/admin/v1.0/user/" + userId + "/location", params, new MyBaseHttpRequestCallback<BaseResult>(mActivity) {
            @Override
            public void onLogicSuccess(int code, String responseDesc) {
                super.onLogicSuccess(code, responseDesc);

                if (code == 200) {
                    if (responseDesc != null) {
                        Gson gson = new Gson();
                        PersonLocationInfo locationInfo = gson.fromJson(responseDesc, PersonLocationInfo.class);
                        if (locationInfo != null) {
                            mudiLatitude = locationInfo.getLatitude();
                            mudiLongitude = locationInfo.getLongitude();
                        }
                    }
                }

            }

            @Override
            public void onLogicFailure(int code, String responseDecs) {
                super.onLogicFailure(code, responseDecs);
                if (!TextUtils.isEmpty(responseDecs) && code == 400) {
                    Gson gson = new Gson();
                    BaseResult result = gson.fromJson(responseDecs,
                            BaseResult.class);
                    ToastUtil.showShort(result.getMessage());
                }
            }
        });
    }

    /**
     * After returning from location settings, GPS is checked again: if it is on the prompt is
     * dismissed, otherwise the prompt is shown again. A result for request code 1001 with
     * RESULT_OK refetches the detail.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            if (CommonUtil.checkGPSIsOpen(this)) {
                mDialog.dismiss();
            } else {
                openGPSSettings();
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getDetailData();
        }
    }

    /**
     * Builds a non-cancelable prompt, so the user must choose Cancel or Settings. Settings is
     * opened for a result so that onActivityResult can recheck GPS.
     */
    private void openGPSSettings() {
        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.notifyTitle)
                .setMessage(R.string.gpsNotifyMsg)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mDialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.setting,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                                mDialog.dismiss();
                            }
                        })
                .setCancelable(false).show();
    }

    /**
     * Dismisses a CommonAlertDialog when its cancel button is tapped.
     */
    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }
}
