/*
 * Screen where a driver confirms loading or unloading of an order: it collects gross and net
 * weights, a time, and the required photos, then posts them to the order service. Order state 200
 * selects the loading flow and titles; any other state shows the unloading titles, although only
 * 300 has a submit path. Photos come back through onActivityResult. The weighbridge ticket is
 * uploaded at once and its returned URL is stored in poundUrl. The goods and vehicle photos are
 * pushed to OSS only at submit time, and OSS calls back onComplete or onError. The confirm click
 * then runs checkData, a confirmation dialog, onConfirmClick, loadingConfirm, and for loading an
 * anomaly check in jumpData, before doSubmitData sends the final request.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.toolsfinal.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bean.WaterMarkBean;
import com.google.gson.Gson;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;
import com.dorrabex.newtrunk.bean.JumpBean;
import com.dorrabex.newtrunk.bean.OssTokenBean;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;
import com.dorrabex.newtrunk.bean.UploadDataInfo;
import com.dorrabex.newtrunk.databinding.ActivityDriverLoadingBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.listener.InputFilterMinMax;
import com.dorrabex.newtrunk.locationSDK.LocationSDKManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.OSSUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.lanrazo.weixinrecorded.activity.PicturePreviewActivity;
import com.lanrazo.weixinrecorded.activity.TakePictureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 司机端装车、卸车
 */

public class DriverLoadingActivity extends BaseActivity implements AMapLocationListener, OSSUtils.UploadPictureListener, CommonBottomDialog.OnCancelClickListener,
        CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {
    /**
     * Request codes for the goods, vehicle and weighbridge photos. onActivityResult uses them to
     * decide which path, thumbnail and upload step a returned image belongs to.
     */
    public static int TAKE_PICTURE_REQUEST_CODE1 = 1001;
    public static int TAKE_PICTURE_REQUEST_CODE2 = 1002;
    public static int TAKE_PICTURE_REQUEST_CODE3 = 1003;
    /**
     * Scanned order passed in by startAction. Its bdUpload flag decides whether photos are
     * required and sent, and its state picks loading or unloading.
     */
    private DriverCodeScanInfo orderInfo;
    /**
     * The *Path fields hold local files from the camera screen. A null path means no photo yet, so
     * a click opens the camera instead of the preview. The *Url fields are only filled after an
     * upload succeeds.
     */
    private String orderid, goodsPicPath, goodsPicUrl, vehiclePicPath, vehiclePicUrl, poundPicPath, poundUrl;
    private ActivityDriverLoadingBinding dataBinding;
    private CommonAlertDialog mAlertDialog;
    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private String address;//地址
    /**
     * 200 means loading and 300 means unloading. Titles, validation messages, the pound file name,
     * the upload type and the submit URL all branch on this value.
     */
    private int orderState;//订单状态
    /**
     * Created lazily on the first click of each photo. The address is copied in only at that
     * moment, so later location fixes do not change an existing bean.
     */
    private WaterMarkBean goodsWaterBean, vehicleWaterBean, loadingPoundWaterBean;//水印实体类
    /**
     * Folder prefix on OSS, read from shared preferences under SEND_CONFIRM. It is put directly in
     * front of file names when building photo URLs.
     */
    private String objectKey;//oss上文件夹的路径
    /**
     * Epoch value parsed from the chosen time. In loading mode it is sent as loadingTime, and it
     * stays 0 until a time is picked.
     */
    private long startTime;//矿发时间
    /**
     * Two-digit seconds taken from the device clock when the time is picked, because the picker
     * only supplies hour and minute.
     */
    private String second = "";//秒
    /**
     * Transport order passed through unchanged to the bottom detail dialog.
     */
    private TransportOrderInfo orderBean;

    /**
     * Both extras must be Serializable beans. onCreate reads orderInfo back without a null check,
     * so callers must always supply it.
     */
    public static void startAction(Activity context, DriverCodeScanInfo orderInfo,TransportOrderInfo orderBean) {
        Intent intent = new Intent(context, DriverLoadingActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("orderBean", orderBean);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_driver_loading);
        StatusBarUtil.setStatusBarTextColor(this);
        initTitleViews();
        initMap();
        orderInfo = (DriverCodeScanInfo) getIntent().getSerializableExtra("orderInfo");
        orderBean = (TransportOrderInfo) getIntent().getSerializableExtra("orderBean");
        // Read before initUi and before any click handler runs, because every branch below depends
        // on orderState.
        orderState = orderInfo.getOrderState();
        orderid = orderInfo.getOrderId();
        dataBinding.setBean(orderInfo);
        if (orderState == 200) {
            titleCenterText.setText("装车");
            dataBinding.confirmTv.setText("装车确认");
        } else {
            titleCenterText.setText("卸车");
            dataBinding.confirmTv.setText("卸车确认");
        }
        initUi();
        // Registers this activity as the OSS upload listener. Uploads started in confirmSubmit
        // therefore finish in onComplete or onError.
        OSSUtils.initOSS(this, this);

        // An empty stored prefix triggers fetchOssDirectory. onConfigLoaded reads the same key
        // again so that objectKey picks up a value stored later.
        objectKey = BaseApplication.getInstance().getSp().getString("SEND_CONFIRM", "");
        if (TextUtils.isEmpty(objectKey)) {
            fetchOssDirectory();
        }
    }
    @Override
    protected void onConfigLoaded() {
        super.onConfigLoaded();
        objectKey = BaseApplication.getInstance().getSp().getString("SEND_CONFIRM", "");
    }
    //初始化地图
    private void initMap() {
        try {
            // Location updates arrive every 3000 ms in high-accuracy mode, and onLocationChanged
            // keeps only the latest address. The client is released in onDestroy.
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    //初始化控件
    private void initUi() {
        // Both weight fields get InputFilterMinMax with bounds 0 and 49. checkData then applies
        // the cross-field rules.
        dataBinding.mzEt.setFilters(new InputFilter[]{new InputFilterMinMax("0", "49")});
        dataBinding.jzEt.setFilters(new InputFilter[]{new InputFilterMinMax("0", "49")});
        dataBinding.kfTimeTv.setOnClickListener(this);
        dataBinding.goodsImgIv.setOnClickListener(this);
        dataBinding.vehicleImgIv.setOnClickListener(this);
        dataBinding.loadingPoundImg.setOnClickListener(this);
        dataBinding.lookDetailRl.setOnClickListener(this);
        dataBinding.confirmTv.setOnClickListener(this);
    }

    @Override
    public void finish(View view) {
        this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kf_time_tv://选择矿发时间
                chooseKfTime();
                break;
            case R.id.goods_img_iv://拍摄货物照片
                // The file name joins order number, user id and the suffix "goods", and the
                // vehicle and pound cases follow the same pattern. Retaking a photo reuses the
                // same bean and file name.
                if (goodsWaterBean == null) {
                    goodsWaterBean = new WaterMarkBean();
                    goodsWaterBean.setPlate(orderInfo.getScanVehicleNumber());
                    goodsWaterBean.setAddress(address);
                    goodsWaterBean.setFileName(orderInfo.getOrderNumber() + "_" + LoginManager.getUserInfo().getId() + "_goods");
                }
                // Once a photo exists, the preview screen opens with the same request code. A
                // retake from there comes back through onActivityResult like a first shot.
                if (goodsPicPath == null) {
                    TakePictureActivity.startActivity(this, goodsWaterBean, TAKE_PICTURE_REQUEST_CODE1);
                } else {
                    PicturePreviewActivity.startAction(this, goodsPicPath, goodsWaterBean, TAKE_PICTURE_REQUEST_CODE1);
                }
                break;
            case R.id.vehicle_img_iv://拍摄人车照片
                if (vehicleWaterBean == null) {
                    vehicleWaterBean = new WaterMarkBean();
                    vehicleWaterBean.setPlate(orderInfo.getScanVehicleNumber());
                    vehicleWaterBean.setAddress(address);
                    vehicleWaterBean.setFileName(orderInfo.getOrderNumber() + "_" + LoginManager.getUserInfo().getId() + "_vehicle");
                }
                if (vehiclePicPath == null) {
                    TakePictureActivity.startActivity(this, vehicleWaterBean, TAKE_PICTURE_REQUEST_CODE2);
                } else {
                    PicturePreviewActivity.startAction(this, vehiclePicPath, vehicleWaterBean, TAKE_PICTURE_REQUEST_CODE2);
                }
                break;
            case R.id.loading_pound_img://拍摄磅单照片
                if (loadingPoundWaterBean == null) {
                    loadingPoundWaterBean = new WaterMarkBean();
                    loadingPoundWaterBean.setPlate(orderInfo.getScanVehicleNumber());
                    loadingPoundWaterBean.setAddress(address);
                    // The pound file name suffix separates loading tickets from unloading tickets.
                    if (orderState == 200) {
                        loadingPoundWaterBean.setFileName(orderInfo.getOrderNumber() + "_" + LoginManager.getUserInfo().getId() + "_loadingPound");
                    } else {
                        loadingPoundWaterBean.setFileName(orderInfo.getOrderNumber() + "_" + LoginManager.getUserInfo().getId() + "_unLoadingPound");
                    }
                }
                if (poundPicPath == null) {
                    TakePictureActivity.startActivity(this, loadingPoundWaterBean, TAKE_PICTURE_REQUEST_CODE3);
                } else {
                    PicturePreviewActivity.startAction(this, poundPicPath, loadingPoundWaterBean, TAKE_PICTURE_REQUEST_CODE3);
                }
                break;
            case R.id.look_detail_rl://查看详情
                // The window is dimmed and the keyboard hidden before the detail popup shows.
                // onCancelClick(CommonBottomDialog) restores full alpha when the popup is closed.
                backgroundAlpha(0.5f);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        dataBinding.lookDetailRl.getWindowToken(), 0);
                // Type 5 and orderBean are passed to CommonBottomDialog as they are. Its display
                // is defined there.
                CommonBottomDialog bottomDetailDialog = new CommonBottomDialog(this, 5,orderBean);
                bottomDetailDialog.setOnCancelClickListener(this);
                bottomDetailDialog.showPop(dataBinding.lookDetailRl);
                break;
            case R.id.confirm_tv://点击确认
                checkData();
                break;
        }
    }

    //校验数据
    private void checkData() {
        String mzWeight = dataBinding.mzEt.getText().toString().trim();
        String jzWeight = dataBinding.jzEt.getText().toString().trim();
        // Checks run in order and only the first failure is shown: gross weight, net weight, time,
        // the photos when bdUpload is 1, then the weight arithmetic.
        if (StringUtils.isEmpty(mzWeight)) {
            ToastUtil.showShort("请录入毛重");
        } else if (StringUtils.isEmpty(jzWeight)) {
            ToastUtil.showShort("请录入净重");
        }else if (TextUtils.isEmpty(dataBinding.kfTimeTv.getText().toString().trim())){
            if (orderState == 200) {
                ToastUtil.showShort("请选择矿发时间");
            }else {
                ToastUtil.showShort("请选择预计进场时间");
            }
        } else {
            // With bdUpload 1, loading needs local goods and vehicle photos. Both modes need a
            // pound URL, so the ticket upload must have succeeded, not just been taken.
            if (orderInfo.getBdUpload() == 1) {
                if (orderState == 200) {
                    if (StringUtils.isEmpty(goodsPicPath)) {
                        ToastUtil.showShort("请上传货物照片");
                        return;
                    }
                    if (StringUtils.isEmpty(vehiclePicPath)) {
                        ToastUtil.showShort("请上传人车照片");
                        return;
                    }
                }
                if (StringUtils.isEmpty(poundUrl)) {
                    if (orderState == 200) {
                        ToastUtil.showShort("请上传装车磅单");
                    } else {
                        ToastUtil.showShort("请上传卸车磅单");
                    }
                    return;
                }
            }
            // Gross must exceed net, and gross minus net must lie in 12..20 inclusive. For
            // example, 49 and 32 give 17 and pass, 40 and 30 give 10 and fail, and 30 and 30 are
            // rejected by the first test.
            if (Double.parseDouble(mzWeight) <= Double.parseDouble(jzWeight)) {
                ToastUtil.showShort("货物净重应小于车辆毛重");
            } else if (CommonUtil.sub(Double.parseDouble(mzWeight), Double.parseDouble(jzWeight)) < 12 ||
                    CommonUtil.sub(Double.parseDouble(mzWeight), Double.parseDouble(jzWeight)) > 20) {
                ToastUtil.showShort("数据校验未通过，请检查毛重净重是否录入准确");
            } else {
                // A passing check only opens a confirmation. Choosing the confirm button returns
                // parameter "1" to onConfirmClick, which calls loadingConfirm.
                String tip = orderState == 200 ? "请确认您的装车信息准确，错误信息有可能影响您的运费结算!" :
                        "请确认您的卸车信息准确，错误信息有可能影响您的运费结算!";
                CommonAlertDialog alertDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
                alertDialog.setContentText(tip);
                alertDialog.setBtnText("重新填写", "信息准确");
                alertDialog.setOnConfirmParmerClickListener(this, "1");
                alertDialog.setOnCancelClickListener(this);
                alertDialog.show();
            }
        }
    }

    //点击确认
    private void loadingConfirm() {
        // Loading first asks the server about the net weight through jumpData. Unloading submits
        // directly. Any state other than 200 or 300 does nothing here.
        if (orderState == 200) {
            jumpData(200);
        } else if(orderState==300) {
            doSubmitData();
        }
    }

    //确认提交按钮
    private void confirmSubmit() {
        // Only loading with bdUpload 1 uploads the goods and vehicle photos, in that order, to
        // objectKey. Submission then continues in onComplete. In every other case the form is
        // posted straight away.
        if (orderInfo.getBdUpload() == 1 && orderState == 200) {
            //上送
            LoadingDialog.showDialogForLoading(this);
            ArrayList<File> list = new ArrayList<>();
            list.add(new File(goodsPicPath));
            list.add(new File(vehiclePicPath));
            OSSUtils.uploadFile(list, this, objectKey);
        } else {
            //不上送
            doSubmitData();
        }
    }

    //接口调用，检查净重是否异常
    private void jumpData(int state) {
        // The loading dialog is shown before the network check, so the no-network branch has to
        // cancel it before returning.
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(this.getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("orderId", orderInfo.getOrderId());//订单id
        params.addFormDataPart("sendNetWeight", dataBinding.jzEt.getText().toString().trim());//矿发单净重

        // The response value is the string "false" when the net weight is normal and "true" when
        // it is flagged. The state==200 guard means this only acts in loading mode.
        HttpRequest.get("https://gate.example/order/v1.0/order/second/warning", params, new MyBaseHttpRequestCallback<BaseResult>(DriverLoadingActivity.this) {
            @Override
            public void onLogicSuccess(int code, String json) {
                super.onLogicSuccess(code, json);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    JumpBean bean=new Gson().fromJson(json, JumpBean.class);
                    // A normal value submits at once. A flagged value shows a warning dialog
                    // tagged "3", and confirming it in onConfirmClick also leads to confirmSubmit.
                    if (bean != null &&state==200) {
                        if ("false".equals(bean.getValue())) {//数据正常
                            confirmSubmit();
                        } else if ("true".equals(bean.getValue())){//数据异常
                            CommonAlertDialog alertDialog = new CommonAlertDialog(DriverLoadingActivity.this, CommonAlertDialog.COMMON_PAIORDER_DIALOG);
                            alertDialog.setOnConfirmParmerClickListener(DriverLoadingActivity.this, "3");
                            alertDialog.setOnCancelClickListener(this);
                            alertDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String json) {
                super.onLogicFailure(code, json);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(json)) {
                    BaseResult result = new Gson().fromJson(json, BaseResult.class);
                    if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }

    //上传磅单图片，获取磅单图片地址
    private void uploadPoundPic() {
        // Sends the ticket file with the order number and a type of 1 for loading or 2 for
        // unloading.
        LoadingDialog.showDialogForLoading(this);
        RequestParams params = new RequestParams();
        params.addFormDataPart("file", new File(poundPicPath));
        params.addFormDataPart("orderNumber", orderInfo.getOrderNumber());
        params.addFormDataPart("type", orderState == 200 ? 1 : 2);
        HttpRequest.post("https://gate.example/order/back/common/upload", params, new MyBaseHttpRequestCallback<BaseResult>(DriverLoadingActivity.this) {
            @Override
            public void onLogicSuccess(int code, String json) {
                super.onLogicSuccess(code, json);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    BaseResult result = new Gson().fromJson(json, BaseResult.class);
                    // Only a body code of 0 stores the returned data as poundUrl. Any other
                    // outcome leaves poundUrl empty, so checkData keeps asking for the ticket.
                    if (result.getCode() == 0) {
                        poundUrl = result.getData().toString();
                        Log.d("text", "磅单地址：" + poundUrl);
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String json) {
                super.onLogicFailure(code, json);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(json) && code == 400) {
                    BaseResult result = new Gson().fromJson(json, BaseResult.class);
                    if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }

    //确认装车/卸车接口调用
    private void doSubmitData() {
        String url = null;
        // The loading dialog and network check are skipped for loading with bdUpload 1, because
        // that path arrives here from onComplete after confirmSubmit already showed the dialog.
        if (orderInfo.getBdUpload()==0|| orderInfo.getOrderState()==300) {
            LoadingDialog.showDialogForLoading(this, "", true);
            if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
                ToastUtil.showShort(this.getResources().getString(R.string.no_network_title));
                LoadingDialog.cancelDialogForLoading();
                return;
            }
        }

        RequestParams params = new RequestParams(this);
        JSONObject object = new JSONObject();
        // Loading sends the picked time as a formatted date from startTime, the OSS URLs, the
        // scanned unit price and other scan fields. Unloading sends the time text as entered, plus
        // mqFlag set to true.
        if(orderState==200){
            url="https://gate.example/order/v6.1/orderPoundInfo/consign/save";
            object.put("loadingTime", CommonUtil.transformToDate(startTime));//必传	矿发时间
            object.put("orderId", orderid);//订单id
            if (orderInfo.getBdUpload() == 1) {
                object.put("sendCarImgUrl", vehiclePicUrl);//车辆照片地址
                object.put("sendGoodsImgUrl", goodsPicUrl);//货物照片地址
                object.put("sendPoundImgUrl", poundUrl);//磅单地址
            }
            object.put("sendGrossWeight", dataBinding.mzEt.getText().toString().trim());
            object.put("sendNetWeight", dataBinding.jzEt.getText().toString().trim());
            object.put("tmNumber", orderInfo.getTmNumber());
            //扫码返回的单价---接口
            object.put("unitPrice", String.valueOf(orderInfo.getScanUnitPrice()));
            object.put("xcType", orderInfo.getXcType());
        }else if(orderState==300){
            url="https://gate.example/order/v6.1/orderPoundInfo/receive/save";
            object.put("orderId", orderid);
            object.put("mqFlag", true);
            object.put("receiveGrossWeight", dataBinding.mzEt.getText().toString().trim());
            object.put("receiveNetWeight", dataBinding.jzEt.getText().toString().trim());
            object.put("entryTime", dataBinding.kfTimeTv.getText().toString().trim());
            if (orderInfo.getBdUpload() == 1){
                object.put("receivePoundImgUrl", poundUrl);//磅单地址
            }
        }
        // The fields go out as a JSON body, not as form parts like the other requests.
        params.applicationJson(object);
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback<BaseResult>(DriverLoadingActivity.this) {
            @Override
            public void onLogicSuccess(int code, String json) {
                super.onLogicSuccess(code, json);
                LoadingDialog.cancelDialogForLoading();
                // After success the local photos are deleted. The "data" object is parsed into a
                // bean whose khyNumber updates the tracked order status: "300" with tracking
                // started after loading, and "400" with tracking stopped after unloading.
                if (code == 200) {
                    LanSongFileUtil.deleteFile(vehiclePicPath);
                    LanSongFileUtil.deleteFile(goodsPicPath);
                    LanSongFileUtil.deleteFile(poundPicPath);
                    Intent intent = new Intent(DriverLoadingActivity.this, CompleteResultActivity.class);
                    intent.putExtra("orderState", orderState);
                    if (orderState == 200) {
                        DriverCodeScanInfo resultInfo = new Gson().fromJson(((JSONObject) JSONObject.parse(json)).getJSONObject("data")
                                .toJSONString(), DriverCodeScanInfo.class);
                        //设置状态为装车完成
                        LocationSDKManager.getInstance().updateBean(resultInfo.getKhyNumber(),"300");
                        //开启定位
                        LocationSDKManager.getInstance().startLocation(DriverLoadingActivity.this);
                        intent.putExtra("dataInfo", resultInfo);
                        ToastUtil.showShort("装车成功");
                    } else if (orderState == 300) {
                        UploadDataInfo resultInfo = new Gson().fromJson(((JSONObject) JSONObject.parse(json)).getJSONObject("data")
                                .toJSONString(), UploadDataInfo.class);
                        //设置状态为卸车完成
                        LocationSDKManager.getInstance().updateBean(resultInfo.getKhyNumber(),"400");
                        //关闭定位
                        LocationSDKManager.getInstance().stopLocation(DriverLoadingActivity.this);
                        intent.putExtra("dataInfo", resultInfo);
                        ToastUtil.showShort("卸车成功");
                    }
                    // The result screen opens with orderState and the parsed data, and this screen
                    // is finished so it cannot be returned to.
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                } else {
                    ToastUtil.showShort("确认失败");
                }
            }

            @Override
            public void onLogicFailure(int code, String json) {
                super.onLogicFailure(code, json);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(json) && code == 400) {
                    BaseResult result = new Gson().fromJson(json, BaseResult.class);
                    if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }

    //选择矿发时间
    private void chooseKfTime() {
        // A fresh date dialog is created on each click.
        mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_TYPE);
        mAlertDialog.setTitleText("请选择时间");
        mAlertDialog.setOnDateListener(new CommonAlertDialog.OnDateListener() {//日期选择监听
            @Override
            public void onDateListener(CommonAlertDialog alertDialog, String year, String month, String day, String hour, String minute) {
                //小时和分钟不满十是，加0补齐
                if (Integer.valueOf(hour) < 10) {
                    // The picker gives an unpadded hour and minute. For example, hour "9", minute
                    // "5" and current seconds 7 give the text "09:05:07".
                    hour = "0" + hour;
                }
                if (Integer.valueOf(minute) < 10) {
                    minute = "0" + minute;
                }
                //秒数补0
                Calendar c = Calendar.getInstance();
                // Seconds come from the current clock rather than from the user, so two picks of
                // the same minute can give different startTime values.
                if (c.get(Calendar.SECOND) < 10) {
                    second = "0" + c.get(Calendar.SECOND);
                } else {
                    second = c.get(Calendar.SECOND) + "";
                }
                // The field text and startTime are built from the same string, so the displayed
                // time and the submitted value agree.
                startTime = CommonUtil.getStringToDate(alertDialog.getDate() + " " + hour + ":" + minute + ":" + second, "yyyy-MM-dd HH:mm:ss");
                dataBinding.kfTimeTv.setText(alertDialog.getDate() + " " + hour + ":" + minute + ":" + second);
                // Only loading refuses a time later than now. For a future time the dialog stays
                // open with a toast, while unloading accepts any time and closes.
                if(orderState==200){
                    // 如果用户提交时间大于当前时间
                    if (startTime > CommonUtil.getStringToDate(CommonUtil.getCurrentDate(), "yyyy-MM-dd HH:mm:ss")) {
                        ToastUtil.showShort("矿发时间不能晚于当前时间");
                    }else{
                        alertDialog.dismiss();
                    }
                }else{
                    alertDialog.dismiss();
                }
            }
        });
        mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {//取消点击监听
            @Override
            public void onCancelClick(CommonAlertDialog alertDialog) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Temporary photos are removed when the screen goes away. The location client is
        // unregistered and stopped so no callbacks reach a destroyed activity.
        LanSongFileUtil.deleteFile(goodsPicPath);
        LanSongFileUtil.deleteFile(vehiclePicPath);
        LanSongFileUtil.deleteFile(poundPicPath);
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
    }

    //拍照回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so an existing photo and its path stay in place.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            String imgPath = data.getStringExtra("intent_path");
            Log.d("good-driver", "图片地址：" + imgPath);
            if (requestCode == TAKE_PICTURE_REQUEST_CODE1) {
                //货物
                if (!TextUtils.isEmpty(goodsPicPath)) {
                    // The replaced file is deleted before the path is overwritten, so each slot
                    // keeps at most one local file.
                    LanSongFileUtil.deleteFile(goodsPicPath);
                }
                goodsPicPath = imgPath;
                dataBinding.goodsImgIv.setImageBitmap(BitmapFactory.decodeFile(imgPath));
                dataBinding.goodsIcon.setVisibility(View.GONE);
            } else if (requestCode == TAKE_PICTURE_REQUEST_CODE2) {
                //人车
                if (!TextUtils.isEmpty(vehiclePicPath)) {
                    LanSongFileUtil.deleteFile(vehiclePicPath);
                }
                vehiclePicPath = imgPath;
                dataBinding.vehicleImgIv.setImageBitmap(BitmapFactory.decodeFile(imgPath));
                dataBinding.vehicleIcon.setVisibility(View.GONE);
            } else if (requestCode == TAKE_PICTURE_REQUEST_CODE3) {
                //磅单
                if (!TextUtils.isEmpty(poundPicPath)) {
                    LanSongFileUtil.deleteFile(poundPicPath);
                }
                poundPicPath = imgPath;
                dataBinding.loadingPoundImg.setImageBitmap(BitmapFactory.decodeFile(imgPath));
                dataBinding.poundIcon.setVisibility(View.GONE);
                // The ticket is uploaded as soon as it is taken. A retake uploads again and
                // replaces poundUrl when it succeeds.
                uploadPoundPic();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a valid fix. If the formatted address is empty, it is built
        // from the province, city, district, street, number and floor fields joined with no
        // separators.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (aMapLocation.getAddress().isEmpty()) {
                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getFloor();
            } else {
                address = aMapLocation.getAddress();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Closes the dialog that confirmSubmit opened and shows the error text. The form stays as
        // it is and can be resubmitted.
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShort("图片上传失败" + throwable.getMessage());
    }

    //oss上传图片成功
    @Override
    public void onComplete() {
        // Each URL is the fixed host, then objectKey, then the bare file name. Any separator
        // between folder and name must come from objectKey itself.
        File file = new File(goodsPicPath);
        File file1 = new File(vehiclePicPath);
        goodsPicUrl = "http://oss.example/" + objectKey + file.getName();
        vehiclePicUrl = "http://oss.example/" + objectKey + file1.getName();
        doSubmitData();
    }

    @Override
    public void initOSSToken(OssTokenBean bean) {

    }

    //弹出框点击取消
    @Override
    public void onCancelClick(CommonAlertDialog alertDialog) {
        alertDialog.dismiss();
    }

    //弹出框点击确认
    @Override
    public void onConfirmClick(CommonAlertDialog alertDialog, String parmer) {
        alertDialog.dismiss();
        // "3" comes from the weight-warning dialog in jumpData and goes straight to confirmSubmit.
        // "1" comes from the confirmation in checkData and runs loadingConfirm, which may trigger
        // the weight check.
        if ("3".equals(parmer)) {
            confirmSubmit();
        } else {
            loadingConfirm();
        }
    }
    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        dialog.disMissPop();
        // Reverses the 0.5 dimming applied when the detail popup was opened.
        backgroundAlpha(1f);
    }
}
