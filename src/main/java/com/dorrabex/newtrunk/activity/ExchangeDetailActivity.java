/*
 * Shows one mall exchange order, identified by the mallOrderId intent extra, and waits for its QR
 * code to be scanned. Each onResume calls getDetailData, whose success path calls setDetailData.
 * That fills the views, starts the expiry countdown, draws the QR code and calls showCodeImg.
 * showCodeImg starts a 3-second poll of the scan endpoint through pollResponse. A confirmed scan
 * opens ExchangeAuthCodeActivity and stops polling. onStop also stops polling, and a later
 * onResume starts it again. A location client started in initView updates the device position
 * every 2 seconds, and onLocationChanged uses it to show the distance to the business.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.toolsfinal.StringUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.BasicInfo;
import com.dorrabex.newtrunk.bean.ExchangeDetailBean;
import com.dorrabex.newtrunk.bean.ProductExchangeCodeInfo;
import com.dorrabex.newtrunk.listener.TimerListener;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.TimerTextView;

/**
 * Listens for location fixes and the cancel dialog's buttons; view clicks are registered with
 * setOnClickListener(this) and handled in onClick.
 */
public class ExchangeDetailActivity extends BaseActivity implements AMapLocationListener , CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {
    private TextView typeNameTxt,productTxt,desTxt,tagTxt,scoreTxt,orderNumTxt,vehicleTxt,orderTimeTxt,companyTxt,rightTxt;
    private LinearLayout telephoneLayout,navLayout,backLeftLayout;
    private ExchangeDetailBean mExchangeDetailBean;
    /**
     * Device position from the latest successful fix; both are 0 until the first fix arrives, and
     * they are passed to NavigatorActivity as the starting point.
     */
    private double currentLatitude,currentLongitude;
    public AMapLocationClient mlocationClient = null;  //声明AMapLocationClient定位类
    public AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption定位参数类
    private ImageView codeImg,productImg;
    private TimerTextView mTimerTxt;
    private TextView distanceTxt,tv_goods_type_1,tv_integral_type;
    /**
     * width is the screen width in pixels; codeWidth is the side of the square QR bitmap, for
     * example 1080 minus 450 gives 630 when 150dp converts to 450px.
     */
    private int width,codeWidth;
    private CommonAlertDialog mCancelDialog;
    /**
     * Replaced in initView by the intent extra, which is null when the extra is absent; it is sent
     * with every detail, poll and cancel request.
     */
    private String mallOrderId = "";
    private EmptyLayout mErrorLayout;
    /**
     * Destination parsed from the order's "longitude,latitude" coordinate; both stay null until a
     * fix arrives after the details have loaded.
     */
    private Double longitude,latitude;
    /**
     * Created in a field initializer, so it is bound to the main looper and errorTimeoutTask runs
     * on the UI thread.
     */
    public Handler mTHandler = new Handler();
    /**
     * The polling timer; it is null whenever polling is stopped.
     */
    private CountDownTimer mTimer;

    /**
     * Hides the loading or error overlay; setDetailData posts it 500 ms after filling the views,
     * and onDestroy removes it if it is still pending.
     */
    public final Runnable errorTimeoutTask = new Runnable() {
        @Override
        public void run() {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    };

    /**
     * Puts the id under the same "mallOrderId" key that initView reads back, then applies a fade
     * transition.
     */
    public static void startAction(Activity activity, String id) {
        Intent intent = new Intent(activity, ExchangeDetailActivity.class);
        intent.putExtra("mallOrderId", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // No data is requested here; onResume calls getDetailData, so the order also loads again
        // on every return to this screen.
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        mallOrderId = getIntent().getStringExtra("mallOrderId");
        telephoneLayout = findViewById(R.id.telephone_layout);
        tv_goods_type_1 = findViewById(R.id.tv_goods_type_1);
        telephoneLayout.setOnClickListener(this);
        navLayout = findViewById(R.id.nav_layout);
        navLayout.setOnClickListener(this);
        distanceTxt = findViewById(R.id.distance_txt);
        backLeftLayout = findViewById(R.id.title_left_linearlayout);
        backLeftLayout.setOnClickListener(this);
        rightTxt = findViewById(R.id.title_right_text);
        rightTxt.setOnClickListener(this);
        typeNameTxt = findViewById(R.id.type_name_txt);
        productImg = findViewById(R.id.product_img);
        productTxt = findViewById(R.id.product_txt);
        desTxt = findViewById(R.id.des_txt);
        tagTxt = findViewById(R.id.tag_txt);
        scoreTxt = findViewById(R.id.score_txt);
        codeImg = findViewById(R.id.code_img);
        orderNumTxt = findViewById(R.id.order_num_txt);
        vehicleTxt = findViewById(R.id.vehicle_txt);
        companyTxt = findViewById(R.id.company_txt);
        orderTimeTxt = findViewById(R.id.order_time_txt);
        mTimerTxt = findViewById(R.id.timer_txt);
        tv_integral_type = findViewById(R.id.tv_integral_type);
        width = getResources().getDisplayMetrics().widthPixels;
        codeWidth = width - CommonUtil.dip2px(ExchangeDetailActivity.this, 150);
        mErrorLayout = findViewById(R.id.empty_view);
        // The AMapLocationClient constructor is declared to throw, so it is wrapped; the exception
        // is only printed.
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        // High-accuracy mode combined with the 2-second interval makes onLocationChanged fire
        // repeatedly, so the distance label keeps refreshing.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //每隔2秒定位一次
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Updates continue until onDestroy stops the client and unregisters the listener.
        mlocationClient.startLocation();
        // Tapping the overlay retries the detail request, whether the error came from no network
        // or a failed request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });
    }

    /**
     * Shows the loading state, then fails at once with NETWORK_ERROR when offline. Otherwise it
     * sends a GET with mallOrderId and parses the body twice: first as BaseResult to read the
     * code, then as ExchangeDetailBean for the fields.
     */
    private void getDetailData() {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("mallOrderId", mallOrderId);
        HttpRequest.get("https://gate.example/order/v4.3/exchange/info", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            protected void onRequestFinish() {
                // Sets REQUEST_ERROR when the request ends; on the success path the overlay is
                // later hidden by errorTimeoutTask, which setDetailData schedules.
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onRequestFinish();
            }

            @Override
            public void onLogicSuccess(int statusCode, String text) {
                super.onLogicSuccess(statusCode, text);
                // Both the HTTP status and the code inside the body must be 200 before the details
                // are shown.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    BaseResult mBaseResult = gson.fromJson(text, BaseResult.class);
                    if (mBaseResult.getCode() == 200) {
                        mExchangeDetailBean = gson.fromJson(text, ExchangeDetailBean.class);
                        if (mExchangeDetailBean != null) {
                            setDetailData();
                        }
                    } else {
                        // A body code other than 200 shows the server's msg and leaves the overlay
                        // on the error state.
                        ToastUtil.showShort(mBaseResult.getMsg());
                        mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                    }
                }
            }
            @Override
            public void onLogicFailure(int statusCode, String text) {
                super.onLogicFailure(statusCode, text);
                // Transport or HTTP failures show the network error state, and the overlay click
                // listener allows a retry.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * Each view is set only when its field is non-empty, so a missing field keeps whatever the
     * layout or an earlier call put there.
     */
    private void setDetailData() {
        if (!TextUtils.isEmpty(mExchangeDetailBean.getBusinessName())) {
            typeNameTxt.setText(mExchangeDetailBean.getBusinessName());
            typeNameTxt.getPaint().setFakeBoldText(true);
        }
        if (!TextUtils.isEmpty(mExchangeDetailBean.getExchangeTypeName())) {
            productTxt.setText(mExchangeDetailBean.getExchangeTypeName());
            // The same type name fills two views; the second gets the "积分" suffix.
            tv_integral_type.setText( mExchangeDetailBean.getExchangeTypeName()+"积分");
        }
        if (!TextUtils.isEmpty(mExchangeDetailBean.getDescription())) {
            desTxt.setText(mExchangeDetailBean.getDescription());
        }
        // All three parts must be present. For example num "2", price "50" and unit "L" give
        // "2*50L".
        if (!TextUtils.isEmpty(mExchangeDetailBean.getNum()) && !TextUtils.isEmpty(mExchangeDetailBean.getPrice()) && !TextUtils.isEmpty(mExchangeDetailBean.getExchangeProductUnit())) {
            tagTxt.setText(mExchangeDetailBean.getNum() +"*"+ mExchangeDetailBean.getPrice() +mExchangeDetailBean.getExchangeProductUnit());
        }
        if (!TextUtils.isEmpty(mExchangeDetailBean.getAmount())) {
            scoreTxt.setText("支付" + mExchangeDetailBean.getAmount()+"积分");
        }
        if (!TextUtils.isEmpty(mExchangeDetailBean.getOrderNumber())) {
            orderNumTxt.setText(mExchangeDetailBean.getOrderNumber());
        }
        if (!TextUtils.isEmpty(mExchangeDetailBean.getVehicleNumber())) {
            vehicleTxt.setText(mExchangeDetailBean.getVehicleNumber());
        }
        if (!TextUtils.isEmpty(mExchangeDetailBean.getBrokerName())) {
            companyTxt.setText(mExchangeDetailBean.getBrokerName());
        } 
        if (!TextUtils.isEmpty(mExchangeDetailBean.getCreateTime())) {
            orderTimeTxt.setText(mExchangeDetailBean.getCreateTime());
        }
        // The countdown is configured only when both times parse with the pattern and the current
        // time is before the invalid time. For example, 10:00:00 against 10:15:00 leaves 900
        // seconds. When it ends, overTimerListener closes the screen.
        if (!TextUtils.isEmpty(mExchangeDetailBean.getInvalidTime()) && !TextUtils.isEmpty(mExchangeDetailBean.getCurrentTime()) &&  CommonUtil.transformToSecond(mExchangeDetailBean.getCurrentTime(), "yyyy-MM-dd HH:mm:ss") < CommonUtil.transformToSecond(mExchangeDetailBean.getInvalidTime(), "yyyy-MM-dd HH:mm:ss") ) {
            mTimerTxt.setTimes(CommonUtil.getCommonTimes(mExchangeDetailBean.getInvalidTime(),mExchangeDetailBean.getCurrentTime()), true, overTimerListener);
        }
        // An empty item type name shows "-" rather than leaving the old text.
        if(mExchangeDetailBean!=null&&!StringUtils.isEmpty(mExchangeDetailBean.getExchangeItemTypeName())){
            tv_goods_type_1.setText( mExchangeDetailBean.getExchangeItemTypeName());
        }else {
            tv_goods_type_1.setText("-");
        }
        // Loads the product image with corner radius 4, and uses the occupation_map drawable as
        // the placeholder.
        GlideHelper.displayCustomerRadius(this, mExchangeDetailBean.getProductImg(), productImg, 4, R.mipmap.occupation_map);
        // A timer that is not running is started and shown; one that is already running is hidden.
        if(!mTimerTxt.isRun()){
            mTimerTxt.beginRun();
            mTimerTxt.setVisibility(View.VISIBLE);
        }else{
            mTimerTxt.setVisibility(View.GONE);
        }


        // The QR payload is this object serialized to JSON: a fixed app flag, scan code 1008, the
        // order id and uniqueMd5. pollResponse sends the same uniqueMd5 and order id.
        ProductExchangeCodeInfo codeInfo = new ProductExchangeCodeInfo();
        codeInfo.setApp_flag("goodDriver");
        codeInfo.setApp_scan_code(1008);
        codeInfo.setMallOrderId(mallOrderId);
        codeInfo.setUniqueMd5(mExchangeDetailBean.getUniqueMd5());
        String jsonArray = new Gson().toJson(codeInfo);
        // Draws a square bitmap, codeWidth on each side, straight into codeImg.
        QRCodeUtil.createQRImage(jsonArray, codeWidth, codeWidth, null, codeImg);

        // Polling starts only after the code has been drawn.
        showCodeImg();
        mTHandler.postDelayed(errorTimeoutTask, 500);


    }

    /**
     * onRefreshListener closes the activity; onTimerListener does nothing.
     */
    private TimerListener overTimerListener = new TimerListener() {
        @Override
        public void onRefreshListener() {
            finish();
        }

        @Override
        public void onTimerListener() {
        }
    };

    /**
     * Cancels any earlier timer first, so repeated onResume fetches never leave two pollers
     * running.
     */
    private void showCodeImg() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // 每3秒轮询一次扫码结果
        mTimer = new CountDownTimer(1000000000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick sends a new request without waiting for the last one, so responses
                // from consecutive ticks can overlap.
                pollResponse();
            }

            @Override
            public void onFinish() {
            }

        };
        mTimer.start();

    }

    /**
     * Reports a scan only when the HTTP status is 200, the body code is 200 and the state field
     * equals the string "200". Any other success response simply waits for the next tick.
     */
    private void pollResponse() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("uniqueMd5", mExchangeDetailBean.getUniqueMd5());
        params.addFormDataPart("mallOrderId", mallOrderId);
        HttpRequest.get("https://gate.example/order/v4.3/exchange/scan", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int statusCode, String text) {
                super.onLogicSuccess(statusCode, text);
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    if (text != null) {
                        BasicInfo mBasicInfo = gson.fromJson(text, BasicInfo.class);
                        if (mBasicInfo != null && mBasicInfo.getCode() == 200 && "200".equals(mBasicInfo.getState())) {
                            setSuccessPoll();
                        }
                    }
                }
            }
            @Override
            public void onLogicFailure(int statusCode, String text) {
                super.onLogicFailure(statusCode, text);
                // A 400 response with a message shows it as a toast.
                if (!TextUtils.isEmpty(text) && statusCode == 400) {
                    Gson gson = new Gson();
                    BaseResult basicInfo = gson.fromJson(text, BaseResult.class);
                    if (basicInfo != null && !TextUtils.isEmpty(basicInfo.getMessage())) {
                       ToastUtil.showShort(basicInfo.getMessage());
                    }
                }
                // Any failure ends polling. It restarts only when onResume fetches the details
                // again and setDetailData calls showCodeImg.
                stopTimerResponse();
            }
        });
    }

    /**
     * Passes the same order id and uniqueMd5 on to the next screen, then stops polling. Returning
     * here triggers onResume, which fetches the details and starts polling again.
     */
    private void setSuccessPoll() {
        Intent intent = new Intent(this, ExchangeAuthCodeActivity.class);
        intent.putExtra("mallOrderId", mallOrderId);
        intent.putExtra("uniqueMd5", mExchangeDetailBean.getUniqueMd5());
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        stopTimerResponse();
    }

    /**
     * Stops polling from two background threads. One cancels and clears mTimer directly. The other
     * sends message 0 to mHandler, which cancels again on the main thread and calls onFinish.
     */
    private void stopTimerResponse() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the field once into a local, so a null set by onDestroy between the check
                // and the send is not dereferenced.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * This handler is set to null in onDestroy, so a stop request arriving after destruction
     * skips it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 is handled, and only stopTimerResponse sends it; other values are
            // ignored.
            switch (msg.what) {
                case 0:
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer.onFinish();
                        mTimer = null;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Full brightness holds while the screen is in the foreground. It is reset only in
        // onDestroy, not in onStop.
        setWindowBrightness(this, 1.0f);
        // Refetching on every resume also restarts the countdown and the polling that onStop
        // ended.
        getDetailData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends both the countdown and the polling while the screen is not visible.
        mTimerTxt.stopRun();
        stopTimerResponse();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(R.color.common_40403D);
        } else {
            return getResources().getColor(R.color.common_40403D);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.telephone_layout:
                if (mExchangeDetailBean != null &&  !TextUtils.isEmpty(mExchangeDetailBean.getBusinessUsername())){
                    // ACTION_DIAL opens the dialer with the business username filled in as the
                    // number; it does not place the call.
                    Intent mIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mExchangeDetailBean.getBusinessUsername()));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                }
                break;
            case R.id.nav_layout:
                if(mExchangeDetailBean!=null ){
                    // The destination coordinates may still be null if no location fix has arrived
                    // since the details loaded.
                    NavigatorActivity.startAction(this,  currentLatitude, currentLongitude,latitude, longitude,1,mExchangeDetailBean.getBusinessName());
                }
                break;
            case R.id.title_left_linearlayout:
                finish();
                break;
            case R.id.title_right_text:
                showCancelDialog();
                break;
        }
    }

    /**
     * Each call builds a new dialog; the previous one is dismissed first only when it exists and
     * is not showing.
     */
    private void showCancelDialog() {
        if (mCancelDialog != null && !mCancelDialog.isShowing()) {
            mCancelDialog.dismiss();
        }
        mCancelDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_NO_COMPLETE);
        // onConfirmClick receives "signContract" as content but does not use it.
        mCancelDialog.setOnConfirmParmerClickListener(this, "signContract");
        mCancelDialog.setOnCancelClickListener(this);
        mCancelDialog.setNoCompleteTitle(7);
        mCancelDialog.show();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String content) {
        dialog.dismiss();
        // Runs the cancel request only after the dialog has closed.
        doCancelOrder();
    }

    private void doCancelOrder() {
        // The loading dialog is shown before the network check, so the offline branch and the
        // success callback must each cancel it.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("mallOrderId", mallOrderId);
        HttpRequest.get("https://gate.example/order/v4.3/mall/order/del", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String jsonData) {
                super.onLogicSuccess(statusCode, jsonData);
                LoadingDialog.cancelDialogForLoading();
                Gson gson = new Gson();
                if (statusCode == 200 && !TextUtils.isEmpty(jsonData)) {
                    BaseResult mBasicInfo = gson.fromJson(jsonData, BaseResult.class);
                    if (mBasicInfo != null) {
                        ToastUtil.showShort((mBasicInfo.getMsg()));
                        // The server's msg is always shown; the screen closes only when the body
                        // code is 200.
                        if (mBasicInfo.getCode() == 200) {
                            finish();
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int type = amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                currentLatitude = amapLocation.getLatitude();//获取纬度
                currentLongitude = amapLocation.getLongitude();//获取经度
                float accuracy = amapLocation.getAccuracy();
                // mExchangeDetailBean is null until the first detail response, so earlier fixes
                // only update the device position.
                if (mExchangeDetailBean != null && !TextUtils.isEmpty(mExchangeDetailBean.getCoordinate())) {
                    // 坐标格式为“经度,纬度”
                    if (CommonUtil.isDoubleOrFloat(mExchangeDetailBean.getCoordinate().split(",")[0].trim())) {
                        longitude = Double.valueOf(mExchangeDetailBean.getCoordinate().split(",")[0].trim());
                    }
                    if (CommonUtil.isDoubleOrFloat(mExchangeDetailBean.getCoordinate().split(",")[1].trim())) {
                        latitude = Double.valueOf(mExchangeDetailBean.getCoordinate().split(",")[1].trim());
                    }
                    // The distance is computed only when both halves are numeric, so it never uses
                    // a stale or null destination from a bad coordinate.
                    if (CommonUtil.isDoubleOrFloat(mExchangeDetailBean.getCoordinate().split(",")[0].trim()) && CommonUtil.isDoubleOrFloat(mExchangeDetailBean.getCoordinate().split(",")[1].trim())) {
                        double lineDistance = CommonUtil.calculateLineDistance(currentLongitude, currentLatitude, longitude, latitude);
                        // The distance is divided by 1000 for the km label. For example 2500
                        // becomes 2.5 before formatDistance.
                        distanceTxt.setText("距您" + CommonUtil.formatDistance(lineDistance / 1000) + "km");
                    }
                }
            }
        }
    }

    @Override
    public void finish(View view) {

    }

    /**
     * Applies the given value as the window's screen brightness: 1.0 is full brightness, and a
     * negative value returns control to the system setting.
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        setWindowBrightness(this, -1.0f);
        super.onDestroy();
        // Drops a pending errorTimeoutTask so it cannot run against a destroyed activity.
        mTHandler.removeCallbacks(errorTimeoutTask);
        // Once this is null, stopTimerResponse threads that start later skip sending the stop
        // message.
        mHandler = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Stops location updates so the listener no longer refers to this activity.
        if (null != mlocationClient) {
            //注销定位监听并停止定位
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }


    }
}
