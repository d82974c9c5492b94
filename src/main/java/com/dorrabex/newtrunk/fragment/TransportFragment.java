/*
 * Drives the driver's home screen for the current waybill. getOrderInfo loads the order into
 * mOrderInfo, and setData picks a layout from its work state and order state string, routing to
 * waitDispatch, loading or unloading to draw QR codes, instructions or the pound-slip (磅单) upload
 * panel. Several of those paths call getCodeData, which starts the mTimer loop through showCodeImg
 * unless the code is already scanned; others call showCodeImg directly, and each tick of that loop
 * calls pollResponse every 3000 ms. pollResponse stores mScanInfo and redraws or ends the screen
 * from the scan reply. Polling needs isFragmentShow and isTimer true, a stored access token and a
 * work state of 1, and the lifecycle callbacks clear those flags and stop the timers.
 */
package com.dorrabex.newtrunk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.BandInfoListActivity;
import com.dorrabex.newtrunk.activity.CameraActivity;
import com.dorrabex.newtrunk.activity.CodeResultActivity;
import com.dorrabex.newtrunk.activity.DriverLoadingActivity;
import com.dorrabex.newtrunk.activity.EnterResultInfoActivity;
import com.dorrabex.newtrunk.activity.LoadingDataActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailActivity;
import com.dorrabex.newtrunk.activity.TransportReportActivity;
import com.dorrabex.newtrunk.adapter.TransportSimpleAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;
import com.dorrabex.newtrunk.bean.EnterResultInfo;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;
import com.dorrabex.newtrunk.databinding.FragmentTransportLayoutBinding;
import com.dorrabex.newtrunk.locationSDK.LocationSDKManager;
import com.dorrabex.newtrunk.util.BitmapHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.DateHelper;
import com.dorrabex.newtrunk.util.GlideRoundTransform;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.SPHelper;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener for each view that initView registers with this, and
 * AMapLocationListener for the client built in initMap, so both kinds of callback land in onClick
 * and onLocationChanged at the end of the class.
 */
public class TransportFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {


    /**
     * Set in onCreateView; nearly every UI update in the class, including those from network
     * callbacks and timers, goes through this binding.
     */
    private FragmentTransportLayoutBinding mDataBinding;

    /**
     * Single instance kept by getInstance; being static, it outlives any one host activity and is
     * handed back on every later call.
     */
    private static TransportFragment mEnterPriseFragment;
    /**
     * Reused by the submit click: cleared, then filled with each storage permission that is not
     * yet granted.
     */
    private List<String> mPermissionList = new ArrayList<String>();
    /**
     * Request code for the camera launch; onActivityResult ignores results that carry any other
     * code.
     */
    private int cameraCode = 2000;
    /**
     * Last order parsed by getOrderInfo. It is null until the first successful reply and is read
     * by setData, the QR builders, the polling callback, the click handlers and the location
     * callback.
     */
    private TransportOrderInfo mOrderInfo;
    private EmptyLayout mErrorLayout;
    /**
     * countDownTimer shows the auto-cancel countdown built from the order's expiry seconds, and
     * mTimer is the 3-second polling loop started by showCodeImg. mEntryTimer is only cancelled
     * here, through case 0 of the handler.
     */
    private CountDownTimer countDownTimer, mTimer, mEntryTimer;
    /**
     * Gate checked on each mTimer tick. setData sets it true for a working order, while
     * setEmptyData, the confirmed-scan branch of pollResponse and the pause, stop and hide
     * callbacks set it false.
     */
    private boolean isTimer = true;
    /**
     * Latest scan reply stored by pollResponse; it is also passed to DriverLoadingActivity from
     * the loading button, so it is null there if no poll has succeeded yet.
     */
    private DriverCodeScanInfo mScanInfo;
    private TransportSimpleAdapter mSimpleAdapter, mWareAdapter;
    /**
     * Backing lists for the two tag adapters, rebuilt from comma-separated strings on every
     * setEntryData call.
     */
    private ArrayList<String> mSimpleList, mWareList;
    /**
     * True only after onHiddenChanged(false) and until onHiddenChanged(true). It starts false, so
     * a fragment whose hidden state has never changed does not poll and gets default brightness in
     * onResume.
     */
    private Boolean isFragmentShow = false; //判断当前页面显示还是隐藏
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    //停止定时器的Handler
    private Handler mHandler = new Handler() {
        // The Handler is built with the no-argument constructor, so these messages run on the
        // looper of the thread that constructed the fragment. stopResponse and stopTimerResponse
        // post here from worker threads, and the timers are then cancelled on that looper's
        // thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: //进站定时器
                    if (mEntryTimer != null) {
                        mEntryTimer.cancel();
                        // onFinish is called by hand after cancel, because CountDownTimer.cancel
                        // does not invoke onFinish itself. The field is then nulled, so later stop
                        // calls skip this case.
                        mEntryTimer.onFinish();
                        mEntryTimer = null;
                    }
                    break;
                case 1: //运单码定时器
                    if (mTimer != null) {
                        mTimer.cancel();
                        // Same pattern for the polling timer; its onFinish is empty, so this case
                        // only cancels and clears mTimer. It does nothing if the worker thread in
                        // stopTimerResponse has already nulled the field.
                        mTimer.onFinish();
                        mTimer = null;
                    }
                    break;
            }
        }
    };


    /**
     * 获取实例
     *
     * @param sid
     */
    public static TransportFragment getInstance(String sid) {
        // Reuses the static instance, so repeated calls return the same object; each call
        // overwrites that object's arguments with a new Bundle holding sid under the key "arg".
        if (mEnterPriseFragment == null) {
            mEnterPriseFragment = new TransportFragment();
        }
        Bundle args = new Bundle();
        args.putString("arg", sid);
        mEnterPriseFragment.setArguments(args);
        return mEnterPriseFragment;
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full brightness (1) is requested as soon as the fragment is created; onResume later sets
        // brightness again from isFragmentShow.
        setWindowBrightness(getActivity(), 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transport_layout, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so codeWidth is set before any network reply can build a QR code.
        // initMap then starts the location updates that arrive in onLocationChanged.
        initView(view);
        initMap();
    }

    private void initMap() {
        try {
            // The client is built from the host activity. The option object below is applied
            // before startLocation, so high-accuracy mode and the 3000 ms interval hold from the
            // start of tracking.
            mlocationClient = new AMapLocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    private void initView(View view) {
        mDataBinding.fragmentTransportTitleLayout.transportTitleTxt.getPaint().setFakeBoldText(true);

        mDataBinding.fragmentTransportAdsLayout.orderDetailTxt.setOnClickListener(this);
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setOnClickListener(this);
        mDataBinding.fragmentTransportAdsLayout.transportationReportTxt.setOnClickListener(this);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        // Tapping the empty or error layout retries the whole order load through getOrderInfo.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("good-driver", "initView333333333");
                getOrderInfo();
            }
        });
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.getPaint().setFakeBoldText(true);
        mDataBinding.fragmentTransportCodeLayout.tmNumTxt.getPaint().setFakeBoldText(true);

        mDataBinding.fragmentTransportEmptyLayout.transportBannerImg.setOnClickListener(this);
        mDataBinding.fragmentTransportEmptyLayout.transportBannerImg1.setOnClickListener(this);
        // codeWidth is the side length of every QR code in pixels: the screen width minus what
        // CommonUtil.dip2px returns for 150. For example, a 1080-pixel-wide screen where that call
        // gives 450 yields 630-pixel square codes.
        width = getResources().getDisplayMetrics().widthPixels;
        codeWidth = width - CommonUtil.dip2px(getActivity(), 150);
        // Both banners are shown only in the empty state; tapping them calls checkOrder with
        // source 0 for the first and 1 for the second.
        Glide.with(getActivity())
                .load(R.mipmap.fjc_banner)
                .transform(new GlideRoundTransform(getActivity(), 8))
                .into(mDataBinding.fragmentTransportEmptyLayout.transportBannerImg);

        Glide.with(getActivity())
                .load(R.mipmap.yt_banner)
                .transform(new GlideRoundTransform(getActivity(), 8))
                .into(mDataBinding.fragmentTransportEmptyLayout.transportBannerImg1);

        mDataBinding.fragmentTransportCodeLayout.submitTxt.setOnClickListener(this);
        mDataBinding.listTxt.setOnClickListener(this);

        mDataBinding.fragmentTransportCodeLayout.transportTableLayout.unloadText.getPaint().setFakeBoldText(true);
        mDataBinding.fragmentTransportCodeLayout.transportTableLayout.typeTxt.getPaint().setFakeBoldText(true);

    }


    /**
     * 首页运单详情
     */
    private void getOrderInfo() {
        // Switches the layout to its loading state first. If the network is unavailable, the
        // layout switches to the network error state and no request is sent.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }

        RequestParams params = new RequestParams();
        // Sends a GET with no parameters; the callback gets the activity, and onLogicSuccess
        // receives the status code and the raw body.
        HttpRequest.get("https://gate.example/order/v1.3/order/info/driver", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int statusCode, String result) {
                super.onLogicSuccess(statusCode, result);
                LogUtil.d(result);
                // Only a 200 with a non-null body replaces mOrderInfo and redraws; any other
                // success status leaves mOrderInfo and the screen untouched.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    if (result != null) {
                        mOrderInfo = gson.fromJson(result, TransportOrderInfo.class);
                        // The location manager gets the new order and a location send before the
                        // UI is rebuilt. For order state "20", tracking stops only when
                        // SPHelper.get for isStopLocation, called with true as its second
                        // argument, returns false.
                        LocationSDKManager.getInstance().setBean(mOrderInfo);
                        LocationSDKManager.getInstance().sendLocation(getActivity());
                        if (!TextUtils.isEmpty(mOrderInfo.getOrderState()) && mOrderInfo.getOrderState().equals("20")) {
                            if (!SPHelper.get("isStopLocation", true)) {
                                LocationSDKManager.getInstance().stopLocation(getActivity());
                            }
                        }
                        // Runs on every successful reload, including the reload after an upload in
                        // doSubmitPic, so the screen is redrawn from the fresh mOrderInfo each
                        // time.
                        setData();
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String result) {
                super.onLogicFailure(errorCode, result);
                // Logic failures show the network error state and timeouts show the request error
                // state; in both, the layout keeps the retry listener set in initView.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onRequestTimeout() {
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onRequestTimeout();
            }
        });
    }


    private void setData() {
        // A work state of 0 shows the empty view with both banners and turns polling off. Any
        // other value shows the order and sets isTimer, so ticks may poll again.
        if (mOrderInfo.getWorkState() == 0) {
            mDataBinding.transportLayout.setVisibility(View.GONE);
            mDataBinding.fragmentTransportEmptyLayout.transportEmptyLayout.setVisibility(View.VISIBLE);
            mDataBinding.fragmentTransportEmptyLayout.transportBannerImg.setVisibility(View.VISIBLE);
            mDataBinding.fragmentTransportEmptyLayout.transportBannerImg1.setVisibility(View.VISIBLE);
            isTimer = false;
            if (mTimer != null) {
                stopTimerResponse();
            }
        } else {
            isTimer = true;
            mDataBinding.transportLayout.setVisibility(View.VISIBLE);
            mDataBinding.fragmentTransportEmptyLayout.transportEmptyLayout.setVisibility(View.GONE);
            mDataBinding.listTxt.setVisibility(View.GONE);
            mDataBinding.fragmentTransportCodeLayout.tagLayout.setVisibility(View.GONE);
            //头部栏目
            mDataBinding.fragmentTransportEmptyLayout.transportBannerImg.setVisibility(View.GONE);
            mDataBinding.fragmentTransportEmptyLayout.transportBannerImg1.setVisibility(View.GONE);
            // Each text falls back to 无 when the order value is null or empty, since
            // TextUtils.isEmpty treats both as empty; the remarks field uses 无备注 instead.
            if (!TextUtils.isEmpty(mOrderInfo.getVehicleNumber())) {
                mDataBinding.fragmentTransportCodeLayout.carNumTxt.setText(mOrderInfo.getVehicleNumber());
            } else {
                mDataBinding.fragmentTransportCodeLayout.carNumTxt.setText("无");
            }

            if (!TextUtils.isEmpty(mOrderInfo.getStartPlaceName())) {
                mDataBinding.fragmentTransportAdsLayout.startTxt.setText(mOrderInfo.getStartPlaceName());
                mDataBinding.fragmentTransportAdsLayout.startTxt.getPaint().setFakeBoldText(true);
            } else {
                mDataBinding.fragmentTransportAdsLayout.startTxt.setText("无");
            }

            if (!TextUtils.isEmpty(mOrderInfo.getEndPlaceName())) {
                mDataBinding.fragmentTransportAdsLayout.endTxt.setText(mOrderInfo.getEndPlaceName());
                mDataBinding.fragmentTransportAdsLayout.endTxt.getPaint().setFakeBoldText(true);
            } else {
                mDataBinding.fragmentTransportAdsLayout.endTxt.setText("无");
            }

            if (!TextUtils.isEmpty(mOrderInfo.getSupplier())) {
                mDataBinding.fragmentTransportAdsLayout.supplierTxt.setText(mOrderInfo.getSupplier());
            } else {
                mDataBinding.fragmentTransportAdsLayout.supplierTxt.setText("无");
            }

            if (!TextUtils.isEmpty(mOrderInfo.getRemarks())) {
                mDataBinding.fragmentTransportAdsLayout.noteTxt.setText(mOrderInfo.getRemarks());
            } else {
                mDataBinding.fragmentTransportAdsLayout.noteTxt.setText("无备注");
            }

            // The order state string selects the code panel: "100" goes to waitDispatch, "200" to
            // loading with the order's tm state, and "300" to unloading. Any other value leaves
            // the panel as the last draw left it.
            if (!TextUtils.isEmpty(mOrderInfo.getOrderState())) {
                switch (mOrderInfo.getOrderState()) {
                    case "100":
                        waitDispatch();
                        break;
                    case "200":
                        loading(mOrderInfo.getTmState());
                        break;
                    case "300":
                        unloading();
                        break;
                }
            }
        }

        // The error layout is hidden on both branches, only after the content views are filled.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);


        // An expiry of zero or less hides the countdown. Otherwise any earlier countdown is
        // cancelled, so two do not tick after a reload, and a new one runs for expireSeconds ×
        // 1000 ms with one tick per second.
        if (mOrderInfo.getExpireSeconds() <= 0) {
            mDataBinding.fragmentTransportCodeLayout.tvCountdown.setVisibility(View.GONE);
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            mDataBinding.fragmentTransportCodeLayout.tvCountdown.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(mOrderInfo.getExpireSeconds() * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division cuts the remaining time to whole seconds, which is then
                    // converted through a String to the Float that DateHelper.convertVehicle
                    // takes. For example, 89,600 ms left passes 89.0.
                    String time = DateHelper.convertVehicle(Float.valueOf(String.valueOf((int) (millisUntilFinished / 1000))));
                    mDataBinding.fragmentTransportCodeLayout.tvCountdown.setText("运单自动取消倒计时：" + time);
                    mDataBinding.fragmentTransportCodeLayout.tvCountdown.setVisibility(View.VISIBLE);
                }

                // When the countdown ends, its text is hidden, a 3-second loading mask covers the
                // screen and one immediate poll fetches the order's new state.
                @Override
                public void onFinish() {
                    mDataBinding.fragmentTransportCodeLayout.tvCountdown.setVisibility(View.GONE);
                    makeMask();
                    pollResponse();
                }
            }.start();
        }
    }

    /**
     * Shows the loading dialog and dismisses it from a one-shot 3000 ms CountDownTimer whose ticks
     * do nothing. The timer is not stored, so nothing in this class cancels it early.
     */
    private void makeMask() {
        LoadingDialog.showDialogForLoading(getActivity(), "", false);
        new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                LoadingDialog.cancelDialogForLoading();
            }
        }.start();
    }

    private void waitDispatch() {
        //待派单
        String orderInfo = mOrderInfo.getOrderId() + "@" + mOrderInfo.getOrderState() + "@1002@goodDriver";
        // The QR payload joins the order id, the order state, the fixed 1002 and goodDriver with
        // @. For example, order A1 in state 100 encodes A1@100@1002@goodDriver.
        QRCodeUtil.createQRImage(orderInfo,
                codeWidth, codeWidth, null, mDataBinding.fragmentTransportCodeLayout.codeImg);
        mDataBinding.fragmentTransportCodeLayout.normalLayout.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportCodeLayout.ununloadLayout.setVisibility(View.GONE);
        mDataBinding.fragmentTransportCodeLayout.stateTxt.setText("等待派单");
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("扫描二维码派单");
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setText("派单二维码");
        // getCodeData is skipped for an empty order id because its URL embeds the id; in that case
        // this path starts no polling loop.
        if (!TextUtils.isEmpty(mOrderInfo.getOrderId())) {
            getCodeData();
        }
    }

    private void loading(int tmState) {
        // pollLoading runs before the view setup below, so the later lines set codeTxt visible and
        // stateTxt to 等待装车 whichever branch pollLoading took.
        pollLoading(tmState, mOrderInfo.getTmNumber());
        mDataBinding.fragmentTransportCodeLayout.normalLayout.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportCodeLayout.ununloadLayout.setVisibility(View.GONE);
        //待装车
        mDataBinding.fragmentTransportCodeLayout.stateTxt.setText("等待装车");
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mOrderInfo.getOrderId())) {
            getCodeData();
        }
    }


    private void pollLoading(int tmState, String tmNumber) {
        // With tmState 1 the tm number is shown, and loadingUserType 1 shows the loading button
        // while any other value draws the loading QR. With tmState 0 the button is hidden and the
        // tm QR is drawn with code 600 for tmSend 20 or 700 for tmSend 10. Other tmSend or tmState
        // values change nothing here.
        if (tmState == 1) {
            showTmNumber(tmNumber);
            if (mOrderInfo.getLoadingUserType() == 1) {
                showLoadingBtn();
            } else {
                generateLoadingQR();
            }
        } else if (tmState == 0) {
            hideLoadingBtn();
            if (mOrderInfo.getTmSend() == 20) {
                generateTmQR(600);
            } else if (mOrderInfo.getTmSend() == 10) {
                generateTmQR(700);
            }
        }
    }

    //展示装车按钮
    private void showLoadingBtn() {
        // Replaces the QR with a placeholder image and an 18 sp instruction in the common_FFB42B
        // colour. It also shows loadingTv labelled 装车, whose click opens DriverLoadingActivity.
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setVisibility(View.GONE);
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setText("请按照发货单位要求进行装车");
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setTextSize(18);
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FFB42B));
        mDataBinding.fragmentTransportCodeLayout.codeImg.setImageResource(R.mipmap.waybill_empty);
        mDataBinding.fragmentTransportCodeLayout.codeImg.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setText("装车");
    }

    //隐藏装车按钮
    private void hideLoadingBtn() {
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setVisibility(View.GONE);
    }

    /**
     * Compressed slip image written in onActivityResult and sent as the file part by doSubmitPic;
     * it is null until a capture returns.
     */
    private File poundFile = null;

    //显示提煤单号
    private void showTmNumber(String tmNumber) {
        // An empty number leaves the view unchanged. Otherwise the number is shown, and the expiry
        // countdown is cancelled with its text hidden; the field keeps its reference, and setData
        // cancels it again on the next reload.
        if (!TextUtils.isEmpty(tmNumber)) {
            mDataBinding.fragmentTransportCodeLayout.tmNumTxt.setText("提煤单号 " + tmNumber);
            mDataBinding.fragmentTransportCodeLayout.tmNumTxt.setVisibility(View.VISIBLE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            mDataBinding.fragmentTransportCodeLayout.tvCountdown.setVisibility(View.GONE);
        }
    }

    //生成提煤单二维码
    private void generateTmQR(int state) {
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("扫描二维码获取提煤单");
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setText("提煤单获取二维码");
        mDataBinding.fragmentTransportCodeLayout.tmNumTxt.setVisibility(View.GONE);
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.VISIBLE);
        // The passed code takes the place of the order state in the payload. For example, tmSend
        // 20 on order A1 encodes A1@600@1002@goodDriver, and the tm number line stays hidden while
        // this code is shown.
        String orderInfo = mOrderInfo.getOrderId() + "@" + state + "@1002@goodDriver";
        QRCodeUtil.createQRImage(orderInfo,
                codeWidth, codeWidth, null, mDataBinding.fragmentTransportCodeLayout.codeImg);
    }

    //生成装车二维码
    private void generateLoadingQR() {
        // Hides the loading button and encodes the order's own state string, so order A1 in state
        // 200 encodes A1@200@1002@goodDriver.
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setVisibility(View.GONE);
        String orderInfo1 = mOrderInfo.getOrderId() + "@" + mOrderInfo.getOrderState() + "@1002@goodDriver";
        QRCodeUtil.createQRImage(orderInfo1,
                codeWidth, codeWidth, null, mDataBinding.fragmentTransportCodeLayout.codeImg);
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("扫描二维码装车");
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportCodeLayout.codeTxt.setText("运单二维码");
    }


    /**
     * Set once in initView from the display metrics; every QR code drawn here is codeWidth by
     * codeWidth pixels.
     */
    private int width;
    private int codeWidth;

    /**
     * Draws the state-300 panel. The slip-upload flag chooses between the upload panel and the QR
     * panel, and the QR panel then varies with entry, endPlaceAuto and unloadingUserType.
     */
    private void unloading() {
        //待卸车
        mDataBinding.fragmentTransportCodeLayout.stateTxt.setText("等待卸车");
        mDataBinding.fragmentTransportCodeLayout.tmNumTxt.setVisibility(View.GONE);
        // With endPlaceUploadBd 1 the upload panel replaces the QR panel, and
        // endPlaceUploadBdState decides the rest. State 1 loads the uploaded image and starts
        // polling, 2 shows the empty view and stops polling, and 3 shows the stored image with the
        // re-upload button. Any other value shows the placeholder and the upload button.
        if (mOrderInfo.getEndPlaceUploadBd() == 1) {
            //上传磅单显示规则
            mDataBinding.fragmentTransportCodeLayout.normalLayout.setVisibility(View.GONE);
            mDataBinding.fragmentTransportCodeLayout.ununloadLayout.setVisibility(View.VISIBLE);
            mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请卸车后上传收货磅单");
            mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
            if (mOrderInfo.getEndPlaceUploadBdState() == 1) {
                //待审核
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("磅单审核中…");
                mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.INVISIBLE);
                mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.INVISIBLE);
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FFB42B));
                mDataBinding.fragmentTransportCodeLayout.imgFlag.setVisibility(View.GONE);
                // The slip image URL is the fixed static prefix followed by endPlaceUploadBdUrl
                // exactly as the order reply gave it.
                Glide.with(getActivity())
                        .load("https://static.example/images/" + mOrderInfo.getEndPlaceUploadBdUrl())
                        .into(mDataBinding.fragmentTransportCodeLayout.bandImg);
                showCodeImg();
            } else if (mOrderInfo.getEndPlaceUploadBdState() == 2) {
                //已完成
                mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.INVISIBLE);
                mDataBinding.fragmentTransportCodeLayout.imgFlag.setVisibility(View.GONE);
                mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.INVISIBLE);
                setEmptyData();
                stopTimerResponse();
            } else if (mOrderInfo.getEndPlaceUploadBdState() == 3) {
                //审核未通过
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("磅单审核未通过，请重新上传");
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FF5B5B));
                mDataBinding.fragmentTransportCodeLayout.imgFlag.setVisibility(View.VISIBLE);
                mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.VISIBLE);
                mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.INVISIBLE);
                mDataBinding.fragmentTransportCodeLayout.submitTxt.setText("重新上传");
                Glide.with(getActivity())
                        .load("https://static.example/images/" + mOrderInfo.getEndPlaceUploadBdUrl())
                        .into(mDataBinding.fragmentTransportCodeLayout.bandImg);
            } else {
                //待上传
                mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.VISIBLE);
                mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.INVISIBLE);
                mDataBinding.fragmentTransportCodeLayout.bandImg.setImageResource(R.mipmap.shbd_icon);
                mDataBinding.fragmentTransportCodeLayout.imgFlag.setVisibility(View.GONE);
                mDataBinding.fragmentTransportCodeLayout.submitTxt.setText("上传收货磅单");
                mDataBinding.fragmentTransportCodeLayout.bandStateTxt.setText("提示：磅单上传审核通过后完成卸车");
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请卸车后上传收货磅单");
            }

        } else {
            mDataBinding.fragmentTransportCodeLayout.normalLayout.setVisibility(View.VISIBLE);
            mDataBinding.fragmentTransportCodeLayout.ununloadLayout.setVisibility(View.GONE);
            // With entry 1, the title names a station. When the end place name contains the
            // checked station name, unloadField "1" picks one platform text, any other non-empty
            // value picks the other, and an empty value gives the plain station text. Otherwise
            // the list link and tag area are also shown.
            if (mOrderInfo.getEntry() == 1) {
                if (mOrderInfo.getEndPlaceName().contains("阴塔")) {
                    if (!TextUtils.isEmpty(mOrderInfo.getUnloadField())) {
                        if (mOrderInfo.getUnloadField().equals("1")) {
                            mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往阴塔站东煤台");
                        } else {
                            mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往阴塔站西煤台");
                        }
                    } else {
                        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往阴塔站");
                    }
                } else {
                    mDataBinding.listTxt.setVisibility(View.VISIBLE);
                    mDataBinding.fragmentTransportCodeLayout.tagLayout.setVisibility(View.VISIBLE);
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往冯家川站");
                }
                //进站逻辑
                mDataBinding.fragmentTransportCodeLayout.stateTxt.setText("等待卸车");
                if (getActivity() != null && getActivity().getResources() != null) {
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
                }
                mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.VISIBLE);
                // An end place with endPlaceAuto 1 shows no QR and starts polling at once through
                // showCodeImg. Otherwise the unload QR is drawn, and getCodeData decides between
                // polling and the result screen.
                if (mOrderInfo.getEndPlaceAuto() == 1) {
                    mDataBinding.fragmentTransportCodeLayout.flagImg.setVisibility(View.GONE);
                    mDataBinding.fragmentTransportCodeLayout.codeTxt.setText("此收货地为自动过磅，无需扫码");
                    if (getActivity() != null && getActivity().getResources() != null) {
                        mDataBinding.fragmentTransportCodeLayout.codeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_7E848B));
                    }
                    showCodeImg();
                } else {
                    String orderInfo1 = mOrderInfo.getOrderId() + "@" + mOrderInfo.getOrderState() + "@1002@goodDriver";
                    QRCodeUtil.createQRImage(orderInfo1,
                            codeWidth, codeWidth, null, mDataBinding.fragmentTransportCodeLayout.codeImg);
                    mDataBinding.fragmentTransportCodeLayout.codeTxt.setText("运单二维码");
                    if (getActivity() != null && getActivity().getResources() != null) {
                        mDataBinding.fragmentTransportCodeLayout.codeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_7E848B));
                    }
                    if (!TextUtils.isEmpty(mOrderInfo.getOrderId())) {
                        getCodeData();
                    }
                }

            } else if (mOrderInfo.getEndPlaceAuto() == 1) {
                // Without entry, an automatic end place shows a red notice with no code text or
                // flag image, and this path starts no polling.
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("此收货地为自动过磅，无需扫码");
                if (getActivity() != null && getActivity().getResources() != null) {
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FF5B5B));
                }
                mDataBinding.fragmentTransportCodeLayout.flagImg.setVisibility(View.GONE);
                mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.GONE);
            } else {

                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("扫描二维码卸车");
                if (getActivity() != null && getActivity().getResources() != null) {
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
                }
                mDataBinding.fragmentTransportCodeLayout.codeTxt.setText("运单二维码");
                mDataBinding.fragmentTransportCodeLayout.codeTxt.setVisibility(View.VISIBLE);
                String orderInfo1 = mOrderInfo.getOrderId() + "@" + mOrderInfo.getOrderState() + "@1002@goodDriver";
                QRCodeUtil.createQRImage(orderInfo1,
                        codeWidth, codeWidth, null, mDataBinding.fragmentTransportCodeLayout.codeImg);
                if (!TextUtils.isEmpty(mOrderInfo.getOrderId())) {
                    getCodeData();
                }
            }

            // Runs after the branches above, so when the button is shown, its order-number title
            // replaces whichever station or scan title they set.
            if (mOrderInfo.getUnloadingUserType() == 1 && mOrderInfo.getEndPlaceAuto() == 0) {
                //显示卸车按钮
                showUnloadingBtn();
            } else {
                //隐藏卸车按钮
                hideUnloadingBtn();
            }
        }
    }

    //展示卸车按钮
    private void showUnloadingBtn() {
        // Puts the order number in the title and reuses loadingTv, relabelled 卸车, as the unload
        // button; the same click case opens DriverLoadingActivity.
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("运单编号：" + mOrderInfo.getOrderNumber());
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setText("卸车");
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setVisibility(View.VISIBLE);
    }

    //隐藏卸车按钮
    private void hideUnloadingBtn() {
        // Keeps the title visible and resets the label to 卸车 even though loadingTv is being
        // hidden.
        mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setText("卸车");
        mDataBinding.fragmentTransportAdsLayout.loadingTv.setVisibility(View.GONE);
    }


    /**
     * Posts message 0 from a short-lived worker thread; the handler then cancels mEntryTimer on
     * its own looper, or does nothing if the field is null.
     */
    private void stopResponse() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }

        }).start();
    }


    /**
     * Starts two worker threads with no order between them: one cancels and clears mTimer
     * directly, the other posts message 1 so the handler does the same. Whichever runs second
     * finds mTimer null and skips it, so callers may invoke this with no timer running.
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
                mHandler.sendEmptyMessage(1);
            }

        }).start();
    }

    /**
     * 获取二维码接口数据
     */
    private void getCodeData() {
        // Fetches the scan info for the current order id. waitDispatch, loading and unloading call
        // it, and its reply decides between starting the polling loop and opening the result
        // screen.
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/order/v1.0/order/" + mOrderInfo.getOrderId() + "/driverCodeInfo", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int statusCode, String result) {
                super.onLogicSuccess(statusCode, result);
                if (statusCode == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    Gson gson = new Gson();
                    DriverCodeScanInfo info = gson.fromJson(result, DriverCodeScanInfo.class);
                    if (info != null) {
                        // A scan state other than 200 starts the polling loop. A state of 200
                        // stops any loop and opens CodeResultActivity with the order state parsed
                        // to an Integer and the scan info as datas; a null parse does neither.
                        if (200 != info.getScanState()) {
                            showCodeImg();
                        } else {
                            if (mTimer != null) {
                                stopTimerResponse();
                            }
                            Log.d("confirm", "getCodeData----->进入信息准确确认界面");
                            Intent intent = new Intent(getActivity(), CodeResultActivity.class);
                            intent.putExtra("orderState", Integer.valueOf(mOrderInfo.getOrderState()));
                            intent.putExtra("datas", info);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String result) {
                // Failure always closes the loading dialog. Only a 400 with a non-empty body is
                // parsed as BaseResult so its message can be toasted.
                super.onLogicFailure(errorCode, result);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(result)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult baseBean = gson.fromJson(result, BaseResult.class);
                        ToastUtil.showShort(baseBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Draws nothing; it (re)starts the polling loop instead. Any old mTimer is cancelled, then a
     * new one is set for 1,000,000,000 ms (about 11.6 days) and ticks every 3000 ms, so it
     * effectively runs until something cancels it.
     */
    private void showCodeImg() {
        //启动定时器查询
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new CountDownTimer(1000000000, 3000) {
            public void onTick(long millisUntilFinished) {
                // Each tick polls only while the fragment is shown, the order's work state is 1,
                // isTimer is set and a non-empty access_token is stored. Otherwise the tick is
                // skipped, but the timer keeps running.
                if (isFragmentShow && mOrderInfo.getWorkState() == 1 && isTimer && !TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
                    pollResponse();
                }
            }

            public void onFinish() {

            }
        }.start();
    }


    /**
     * 心跳查询
     */
    private void pollResponse() {
        LogUtil.d("------  心跳 -----");
        RequestParams params = new RequestParams();
        // Queries the scan endpoint for mOrderInfo's id. The reply becomes mScanInfo, and its own
        // order state, not mOrderInfo's, drives the branches below.
        HttpRequest.get("https://gate.example/order/v1.0/order/" + mOrderInfo.getOrderId() + "/scan", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int statusCode, String result) {
                super.onLogicSuccess(statusCode, result);
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    mScanInfo = gson.fromJson(result, DriverCodeScanInfo.class);
                    if (mScanInfo != null) {
                        // Scan order states 10 and 20 end the screen with a toast, the empty view
                        // and a stopped loop. For 20, the location manager also gets the new state
                        // and stops, but only when SPHelper.get for isStopLocation, called with
                        // true as its second argument, returns false.
                        if (mScanInfo.getOrderState() == 10 || mScanInfo.getOrderState() == 20) {
                            ToastUtil.showShort("运单已取消");
                            setEmptyData();
                            stopTimerResponse();
                            if (mScanInfo.getOrderState() == 20) {
                                if (!SPHelper.get("isStopLocation", true)) {
                                    LocationSDKManager.getInstance().updateBean(String.valueOf(mScanInfo.getOrderState()));
                                    LocationSDKManager.getInstance().stopLocation(getActivity());
                                }
                            }
                        } else {
                            // In the slip-upload case, state 1 refreshes the under-review view and
                            // keeps polling, 3 shows the rejection and stops polling, and 2 shows
                            // the empty view and stops; other values leave the panel alone. Image
                            // URLs still come from mOrderInfo, which only getOrderInfo refreshes.
                            if (mScanInfo.getEndPlaceUploadBd() == 1) {
                                //显示磅单
                                if (mScanInfo.getEndPlaceUploadBdState() == 1) {
                                    //待审核
                                    mDataBinding.fragmentTransportCodeLayout.bandStateTxt.setText("磅单上传时间：" + mScanInfo.getEndPlaceUploadBdTime());
                                    mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.INVISIBLE);
                                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("磅单审核中…");
                                    mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.INVISIBLE);
                                    mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.INVISIBLE);
                                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FFB42B));
                                    mDataBinding.fragmentTransportCodeLayout.imgFlag.setVisibility(View.GONE);
                                    Glide.with(getActivity())
                                            .load("https://static.example/images/" + mOrderInfo.getEndPlaceUploadBdUrl())
                                            .into(mDataBinding.fragmentTransportCodeLayout.bandImg);
                                } else if (mScanInfo.getEndPlaceUploadBdState() == 3) {
                                    //审核未通过
                                    mDataBinding.fragmentTransportCodeLayout.bandStateTxt.setText("提示：保证磅单照片清晰无遮挡");
                                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("磅单审核未通过，请重新上传");
                                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FF5B5B));
                                    mDataBinding.fragmentTransportCodeLayout.imgFlag.setVisibility(View.VISIBLE);
                                    mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.VISIBLE);
                                    mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.INVISIBLE);
                                    mDataBinding.fragmentTransportCodeLayout.submitTxt.setText("重新上传");
                                    Glide.with(getActivity())
                                            .load("https://static.example/images/" + mOrderInfo.getEndPlaceUploadBdUrl())
                                            .into(mDataBinding.fragmentTransportCodeLayout.bandImg);
                                    stopTimerResponse();
                                } else if (mScanInfo.getEndPlaceUploadBdState() == 2) {
                                    //已完成
                                    setEmptyData();
                                    stopTimerResponse();
                                }
                            }


                            // A confirmed scan (scanState 200) where the loading or unloading user
                            // type is 2 stops the loop, clears isTimer and opens
                            // CodeResultActivity. The state branches below still run in the same
                            // callback.
                            if (mScanInfo.getScanState() == 200 && (mScanInfo.getLoadingUserType() == 2 || mScanInfo.getUnloadingUserType() == 2)) {
                                stopTimerResponse();
                                isTimer = false;
                                Log.d("confirm", "pollResponse----->进入信息准确确认界面");
                                Intent intent = new Intent(getActivity(), CodeResultActivity.class);
                                intent.putExtra("orderState", Integer.valueOf(mOrderInfo.getOrderState()));
                                intent.putExtra("datas", mScanInfo);
                                startActivity(intent);
                            }

                            //待装车
                            if (mScanInfo.getOrderState() == 200) {
                                // Scan order state 200 redraws the loading panel from the scan's
                                // tm state and number. In the branches below, 300 updates the
                                // unloading panel, 400 and above stop polling and show the empty
                                // view, and any other value only hides the tm number.
                                pollLoading(mScanInfo.getTmState(), mScanInfo.getTmNumber());
                            } else if (mScanInfo.getOrderState() == 300) {
                                // A scan state of 400 redraws the unload QR with the scan's order
                                // state, for order A1 giving A1@300@1002@goodDriver, and resets
                                // the title, state text and tm number line.
                                if (mScanInfo.getScanState() == 400) {
                                    String orderInfo1 = mOrderInfo.getOrderId() + "@" + mScanInfo.getOrderState() + "@1002@goodDriver";
                                    QRCodeUtil.createQRImage(orderInfo1,
                                            codeWidth, codeWidth, null, mDataBinding.fragmentTransportCodeLayout.codeImg);
                                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("扫描二维码卸车");
                                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_303235));
                                    mDataBinding.fragmentTransportCodeLayout.stateTxt.setText("等待卸车");
                                    mDataBinding.fragmentTransportCodeLayout.tmNumTxt.setVisibility(View.GONE);
                                }
                                // The entry check and the unload-button choice read entry,
                                // unloadingUserType and endPlaceAuto from mOrderInfo, while
                                // setEntryData reads its station data from mScanInfo.
                                if (mOrderInfo.getEntry() == 1) {
                                    setEntryData();
                                }
                                if (mOrderInfo.getUnloadingUserType() == 1 && mOrderInfo.getEndPlaceAuto() == 0) {
                                    //显示卸车按钮
                                    showUnloadingBtn();
                                } else {
                                    //隐藏卸车按钮
                                    hideUnloadingBtn();
                                }
                            } else if (mScanInfo.getOrderState() >= 400) {
                                stopTimerResponse();
                                setEmptyData();
                                // The location manager is handed mOrderInfo, the order as last
                                // loaded, not the scan reply.
                                LocationSDKManager.getInstance().setBean(mOrderInfo);
                            } else {
                                mDataBinding.fragmentTransportCodeLayout.tmNumTxt.setVisibility(View.GONE);
                            }
                        }

                    }


                }

            }

            @Override
            public void onLogicFailure(int errorCode, String result) {
                super.onLogicFailure(errorCode, result);
                if (!TextUtils.isEmpty(result)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult baseBean = gson.fromJson(result, BaseResult.class);
                        ToastUtil.showShort(baseBean.getMessage());
                    }
                }
            }
        });


    }

    //进站页面显示
    private void setEntryData() {
        // Builds new lists and adapters on every call, and pollResponse calls it on each state-300
        // poll for an entry order, so tags do not pile up across polls. Both tag views get checked
        // mode 0 before their adapters are attached.
        mSimpleList = new ArrayList<>();
        mSimpleAdapter = new TransportSimpleAdapter(getActivity(), mSimpleList, 0);
        mWareList = new ArrayList<>();
        mWareAdapter = new TransportSimpleAdapter(getActivity(), mWareList, 1);
        mDataBinding.fragmentTransportCodeLayout.transportTableLayout.cyTag.setTagCheckedMode(0);
        mDataBinding.fragmentTransportCodeLayout.transportTableLayout.cyTag.setAdapter(mSimpleAdapter);
        mDataBinding.fragmentTransportCodeLayout.transportTableLayout.wareTag.setTagCheckedMode(0);
        mDataBinding.fragmentTransportCodeLayout.transportTableLayout.wareTag.setAdapter(mWareAdapter);

        // The station test uses the scan's end place name rather than mOrderInfo's, so the title
        // follows the latest poll.
        String fjcSamplingArea = mScanInfo.getFjcSamplingArea();
        if (!mScanInfo.getScanEndPlaceName().contains("阴塔")) {  //判断是否为冯家川站
            mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往冯家川站");
            if (!TextUtils.isEmpty(fjcSamplingArea)) {
                // Comma-separated values become one tag each: "A,B" gives tags A and B, and a
                // value without commas gives a single tag. Because String.split drops trailing
                // empty strings, "A," also gives just A.
                if (fjcSamplingArea.contains(",")) {
                    for (int i = 0; i < fjcSamplingArea.split(",").length; i++) {
                        mSimpleList.add(fjcSamplingArea.split(",")[i]);
                    }
                } else {
                    mSimpleList.add(fjcSamplingArea);
                }
                mSimpleAdapter.setData(mSimpleList);
            }

            if (!TextUtils.isEmpty(mScanInfo.getUnloadField())) {
                // The unload field is shown with a line break and 期 appended, so "3" displays as 3
                // above 期.
                mDataBinding.fragmentTransportCodeLayout.transportTableLayout.typeTxt.setText(mScanInfo.getUnloadField() + "\n期");
            }

            if (!TextUtils.isEmpty(mScanInfo.getFjcUnloadingWarehouse())) {
                if (mScanInfo.getFjcUnloadingWarehouse().contains(",")) {
                    for (int i = 0; i < mScanInfo.getFjcUnloadingWarehouse().split(",").length; i++) {
                        mWareList.add(mScanInfo.getFjcUnloadingWarehouse().split(",")[i]);
                    }
                } else {
                    mWareList.add(mScanInfo.getFjcUnloadingWarehouse());
                }
                mWareAdapter.setData(mWareList);
            }
            // The table is shown when either the sampling areas or the warehouses are non-empty;
            // when both are empty, the empty-entry text is shown instead.
            if (!TextUtils.isEmpty(fjcSamplingArea) || !TextUtils.isEmpty(mScanInfo.getFjcUnloadingWarehouse())) {
                mDataBinding.fragmentTransportCodeLayout.enterEmptyTxt.setVisibility(View.GONE);
                mDataBinding.fragmentTransportCodeLayout.transportTableLayout.tableLayout.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.fragmentTransportCodeLayout.enterEmptyTxt.setVisibility(View.VISIBLE);
                mDataBinding.fragmentTransportCodeLayout.transportTableLayout.tableLayout.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(mScanInfo.getUnloadField())) {
                if (mScanInfo.getUnloadField().equals("1")) {
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往阴塔站东煤台");
                } else {
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往阴塔站西煤台");
                }
            } else {
                mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("请前往阴塔站");
            }
        }
    }


    //展示空视图
    private void setEmptyData() {
        // Same empty view as a work state of 0 in setData: banners visible, isTimer cleared so a
        // still-running tick skips polling, and mTimer stopped if present.
        mDataBinding.transportLayout.setVisibility(View.GONE);
        mDataBinding.fragmentTransportEmptyLayout.transportEmptyLayout.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportEmptyLayout.transportBannerImg.setVisibility(View.VISIBLE);
        mDataBinding.fragmentTransportEmptyLayout.transportBannerImg1.setVisibility(View.VISIBLE);
        isTimer = false;
        if (mTimer != null) {
            stopTimerResponse();
        }
    }


    @Override
    public void onClick(View v) {
        // The order-detail and report cases read mOrderInfo, so they rely on a completed
        // getOrderInfo; the loading case passes mScanInfo as it stands.
        switch (v.getId()) {
            //冯家川点击按钮
            case R.id.transport_banner_img:
                checkOrder(0);
                break;
            case R.id.transport_banner_img1:
                checkOrder(1);
                break;
            //跳转运单详情
            case R.id.order_detail_txt:
                if (!TextUtils.isEmpty(mOrderInfo.getOrderId())) {
                    TransportOrderDetailActivity.startAction(getActivity(), mOrderInfo.getOrderId(), 0);
                }
                break;
            //提交磅单
            case R.id.submit_txt:
                // Checks each entry of Constant.PERMISSIONS_STORAGE and collects those not
                // granted; the camera opens only when the list ends up empty.
                mPermissionList.clear();
                for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Constant.PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                        {
                            mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
                        }
                    }
                }
                if (mPermissionList.isEmpty()) {
                    // The photo path is timestamped to the second. For example, a photo taken at
                    // 14:30:05 gets a name like 20240101_143005.jpg.
                    String fileName = Environment.getExternalStorageDirectory() + "/NewTrunk/"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
                    temp = Uri.fromFile(new File(fileName));
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    // The target path goes to CameraActivity as a String extra under
                    // MediaStore.EXTRA_OUTPUT, with type CARD. The result comes back to this
                    // fragment under request code cameraCode.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileName);
                    intent.putExtra("type", CameraActivity.CARD);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, cameraCode);
                } else {//请求权限方法
                    String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    // Missing permissions are requested through the host activity with request
                    // code 11, so the grant result goes to that activity's callback. Nothing here
                    // reopens the camera after a grant; a further tap on submit is needed.
                    ActivityCompat.requestPermissions(getActivity(), permissions, 11);
                }
                break;
            //装车/卸车
            case R.id.loading_tv:

                // Serves both loading and unloading. It passes the last scan reply, which is null
                // if no poll has completed, along with the current order.
                DriverLoadingActivity.startAction(getActivity(), mScanInfo, mOrderInfo);
                break;
            //运输报告
            case R.id.transportation_report_txt:
                TransportReportActivity.startAction(getActivity(), mOrderInfo.getVehicleNumber(), mOrderInfo.getOrderId(), mOrderInfo.getOrderNumber());
                break;
            case R.id.list_txt:
                BandInfoListActivity.startAction(getActivity());
                break;
        }
    }


    /**
     * 检测运单状态
     *
     * @param source
     */
    private void checkOrder(int source) {
        // Shows the loading dialog, then picks the endpoint by source: 1 for the second banner,
        // anything else for the first. The dialog is dismissed after a success of any status,
        // after a logic failure and after a timeout.
        LoadingDialog.showDialogForLoading(getActivity(), "", false);
        RequestParams params = new RequestParams();
        String url;
        if (source == 1) {
            url = "https://gate.example/order/v5.1/yt/get/not/complete/record";
        } else {
            url = "https://gate.example/order/v1.0/fjc/get/not/complete/record";
        }
        HttpRequest.get(url, params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int statusCode, String result) {
                super.onLogicSuccess(statusCode, result);
                if (statusCode == 200) {
                    // An empty body opens LoadingDataActivity with two empty strings, 0 and the
                    // source. Otherwise the body is parsed as EnterResultInfo and passed with the
                    // source to EnterResultInfoActivity under a fade transition.
                    if (TextUtils.isEmpty(result)) {
                        //跳转录入数据页面
                        LoadingDataActivity.startAction(getActivity(), "", "", 0, source);
                    } else {
                        //跳转待完善数据页面
                        Gson gson = new Gson();
                        EnterResultInfo info = gson.fromJson(result, EnterResultInfo.class);
                        Intent intent = new Intent(getActivity(), EnterResultInfoActivity.class);
                        intent.putExtra("data", info);
                        intent.putExtra("source", source);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onLogicFailure(int errorCode, String result) {
                super.onLogicFailure(errorCode, result);
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            protected void onRequestTimeout() {
                super.onRequestTimeout();
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort("请求超时");
            }
        });

    }

    private Uri temp;


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == cameraCode) {
            // A null intent is taken as a cancelled capture, so nothing is uploaded. The image is
            // read from the returned Uri: the camera saves under its own timestamped name, or the
            // album pick comes back.
            if (intent != null) {
                Uri imageUri = intent.getData();
                // The image at the returned Uri is compressed twice: once into poundFile for the
                // upload and once more for the on-screen preview. The upload then starts straight
                // away.
                poundFile = BitmapHelper.getFileByCompressedBitmap(getActivity(), BitmapHelper.getCompressedBitmap(getActivity(), imageUri));
                mDataBinding.fragmentTransportCodeLayout.bandImg.setImageBitmap(BitmapHelper.getCompressedBitmap(getActivity(), imageUri));
                doSubmitPic();
            }
        }
    }

    /**
     * 上传磅单
     */
    private void doSubmitPic() {
        //上传中
        mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.INVISIBLE);
        // Posts the order id and poundFile as multipart form fields; the submit button was hidden
        // just before the request is built.
        RequestParams params = new RequestParams();
        params.addFormDataPart("orderId", mOrderInfo.getOrderId());
        params.addFormDataPart("file", poundFile);
        HttpRequest.post("https://gate.example/order/v2.2/order/endPlace/uploadBd", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onProgress(int progress, long networkSpeed, boolean done) {
                // Each progress report sets proBar to the given value, shows it with the uploading
                // text and keeps the submit button hidden.
                super.onProgress(progress, networkSpeed, done);
                mDataBinding.fragmentTransportCodeLayout.proBar.setProgress(progress);
                mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.VISIBLE);
                mDataBinding.fragmentTransportCodeLayout.bandStateTxt.setText("磅单上传中");
                mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLogicSuccess(int statusCode, String result) {
                super.onLogicSuccess(statusCode, result);
                // A 200 shows the under-review state at once, then reloads the order so setData
                // and unloading redraw the panel from the upload state the server reports.
                if (statusCode == 200) {

                    //待审核
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setText("磅单审核中…");
                    mDataBinding.fragmentTransportCodeLayout.stateTitleTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FFB42B));
                    mDataBinding.fragmentTransportCodeLayout.submitTxt.setVisibility(View.INVISIBLE);
                    mDataBinding.fragmentTransportCodeLayout.proBar.setVisibility(View.INVISIBLE);
                    Log.d("good-driver", "onLogicSuccess4444444444");
                    getOrderInfo();
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String result) {
                super.onLogicFailure(errorCode, result);
            }
        });
    }


    /**
     * 设置窗口亮度 0-1之间 1最高，-1为系统默认
     *
     * @param activity   当前的窗口
     * @param brightness 想要设置的亮度
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        // Copies the window's layout attributes, changes only screenBrightness and applies them
        // back. It dereferences the activity at once, so the fragment must be attached.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment raises brightness and sends the order reload before marking it
        // shown; the reply arrives later, when isFragmentShow is already true and ticks may poll.
        // Hiding restores default brightness, stops both timers and clears both flags.
        if (!hidden) {
            setWindowBrightness(getActivity(), 1);
            getOrderInfo();
            isFragmentShow = true;
        } else {
            setWindowBrightness(getActivity(), -1);
            if (mTimer != null) {
                stopTimerResponse();
            }
            if (mEntryTimer != null) {
                stopResponse();
            }
            isTimer = false;
            isFragmentShow = false;
        }
    }

    @Override
    public void onResume() {
        // Requests fine and coarse location when they are not granted. A grant needs no action
        // here; a denial shows a toast, and a permanent denial opens the app's permission settings
        // page.
        if (!XXPermissions.isGranted(getActivity(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtil.showShort("请开启位置权限!");
                            if (never) {
                                XXPermissions.startPermissionActivity(getActivity(), new String[]{Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION});
                            }
                        }
                    });
        }
        // Brightness follows isFragmentShow, so a fragment never toggled by onHiddenChanged
        // resumes at the system default even though onCreate set full brightness. The order is
        // reloaded only when a non-empty access_token is stored.
        if (isFragmentShow) {
            setWindowBrightness(getActivity(), 1);
        } else {
            setWindowBrightness(getActivity(), -1);
        }
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("access_token", ""))) {
            Log.d("good-driver", "onResume2222222222222" + this);
            getOrderInfo();
        }
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Stops the polling and entry timers only when they exist, then clears isTimer; setData
        // sets it again when a later reload finds a working order.
        super.onPause();
        setWindowBrightness(getActivity(), -1);
        if (mTimer != null) {
            stopTimerResponse();
        }
        if (mEntryTimer != null) {
            stopResponse();
        }
        isTimer = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls both stop helpers unconditionally; every path inside them checks for null before
        // cancelling, so an absent timer is simply skipped.
        setWindowBrightness(getActivity(), -1);
        stopTimerResponse();
        stopResponse();
        isTimer = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setWindowBrightness(getActivity(), -1);
        // Drops pending handler messages, cancels the expiry countdown, and detaches this fragment
        // from its location client before stopping and releasing the client.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != mlocationClient) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Acts only on a non-null fix while the loaded order's state is "300".
        if (amapLocation != null) {
            if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.getOrderState()) && mOrderInfo.getOrderState().equals("300")) {
                //距离终点5公里以内且收货地为自动过磅时停止定位
                double mDistance = CommonUtil.calculateLineDistance(amapLocation.getLongitude(), amapLocation.getLatitude(), mOrderInfo.getEndLongitude(), mOrderInfo.getEndLatitude());
                // The distance from the fix to the order's end coordinates must be at most 5000,
                // so 4,200 qualifies and 5,001 does not. The isStopLocation flag, read with true
                // as the second argument, must also be false. Only the LocationSDKManager tracking
                // stops; this fragment's own client keeps running, so the check repeats on each
                // fix.
                if (mDistance <= 5000 && !SPHelper.get("isStopLocation", true) && mOrderInfo.getEndPlaceAuto() == 1) {
                    LocationSDKManager.getInstance().setBean(mOrderInfo);
                    LocationSDKManager.getInstance().stopLocation(getActivity());
                }
            }

        }

    }
}
