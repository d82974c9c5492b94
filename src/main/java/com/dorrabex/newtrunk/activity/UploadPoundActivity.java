/*
 * Lets the user photograph an order's loading and unloading weighing slips, uploads each photo as
 * soon as it is taken, then submits the returned image URLs against the order. Tapping a slip
 * image opens the camera, or a preview if a photo already exists, with a watermark carrying the
 * plate number, the current address and a file name. The photo comes back through
 * onActivityResult, which shows it, replaces any earlier local file and calls uploadPoundPic. The
 * upload callback uses poundType to decide whether the server URL goes to loadingPoundUrl or
 * unloadingPoundUrl. The submit button posts whichever URLs are set, while a location client
 * refreshing every 3 seconds keeps address current until onDestroy stops it and deletes the local
 * photos.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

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
import com.dorrabex.newtrunk.databinding.ActivityUploadPoundBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.lanrazo.weixinrecorded.activity.PicturePreviewActivity;
import com.lanrazo.weixinrecorded.activity.TakePictureActivity;

import java.io.File;

public class UploadPoundActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Request code this screen is started with by startAction, so the caller can match the result
     * when it closes.
     */
    public static final int UPLOAD_POUND_REQUEST_CODE = 1001;
    /**
     * Request codes passed to the camera and preview screens; onActivityResult compares against
     * them to tell which slip a returned photo belongs to.
     */
    public static int LOADING_REQUEST_CODE = 1001;
    public static int UNLOADING_REQUEST_CODE = 1002;
    private ActivityUploadPoundBinding dataBinding;
    /**
     * Order id read from the launching intent and sent as orderId on submit.
     */
    private String id;
    /**
     * Local paths of the taken photos, null until a photo result arrives; a path is deleted when
     * replaced, after a successful submit and in onDestroy.
     */
    private String loadingPoundPicPath, unloadingPoundPicPath;

    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;
    /**
     * Latest address from location updates, null until the first successful fix.
     */
    private String address;
    /**
     * Watermark data is built on the first tap and then reused, so it keeps the address known at
     * that moment even if later fixes change it.
     */
    private WaterMarkBean loadingPoundWaterBean;
    private WaterMarkBean unloadingPoundWaterBean;
    private String vehicleNumber;
    private String orderNumber;
    /**
     * Records which photo the next upload belongs to: 1 for loading, 2 for unloading, 0 once a
     * result has been stored. It is set when the camera is opened and again when a photo result
     * arrives.
     */
    private int poundType = 0;
    /**
     * Server URLs from successful uploads; submit is allowed once either is non-empty.
     */
    private String loadingPoundUrl;
    private String unloadingPoundUrl;

    /**
     * The extras put here are read back in onCreate under the same keys.
     */
    public static void startAction(Activity context,String id, String orderNumber, String vehicleNumber) {
        Intent intent = new Intent(context, UploadPoundActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("vehicleNumber",vehicleNumber);
        intent.putExtra("orderNumber",orderNumber);
        context.startActivityForResult(intent,UPLOAD_POUND_REQUEST_CODE);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_upload_pound);
        StatusBarUtil.setStatusBarTextColor(this);
        initTitleViews();
        initMap();
        titleCenterText.setText("磅单补传");
        dataBinding.loadingPoundImg.setOnClickListener(this);
        dataBinding.unloadingPoundImg.setOnClickListener(this);
        dataBinding.uploadPoundTv.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        orderNumber = getIntent().getStringExtra("orderNumber");
    }

    /**
     * Requests high-accuracy fixes every 3000 ms with this activity as listener, so
     * onLocationChanged keeps address updated until onDestroy stops the client.
     */
    private void initMap() {
        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loading_pound_img:
                if (loadingPoundWaterBean == null) {
                    loadingPoundWaterBean = new WaterMarkBean();
                    loadingPoundWaterBean.setPlate(vehicleNumber);
                    loadingPoundWaterBean.setAddress(address);
                    // File name joins order number, user id and a suffix, e.g. order "A1" and user
                    // id 7 give "A1_7_loadingPound"; this assumes LoginManager has user info.
                    loadingPoundWaterBean.setFileName(orderNumber+"_"+LoginManager.getUserInfo().getId()+"_loadingPound");
                }
                // Without a photo the camera opens and poundType is set; with one, the preview
                // opens under the same request code, so a retaken photo returns as the same slip.
                if (loadingPoundPicPath == null) {
                    poundType=1;
                    TakePictureActivity.startActivity(UploadPoundActivity.this, loadingPoundWaterBean,LOADING_REQUEST_CODE);
                } else {
                    PicturePreviewActivity.startAction(UploadPoundActivity.this, loadingPoundPicPath, loadingPoundWaterBean,LOADING_REQUEST_CODE);
                }
                break;
            case R.id.unloading_pound_img:
                if (unloadingPoundWaterBean == null) {
                    unloadingPoundWaterBean = new WaterMarkBean();
                    unloadingPoundWaterBean.setPlate(vehicleNumber);
                    unloadingPoundWaterBean.setAddress(address);
                    unloadingPoundWaterBean.setFileName(orderNumber+"_"+LoginManager.getUserInfo().getId()+"_unLoadingPound");
                }
                if (unloadingPoundPicPath == null) {
                    poundType=2;
                    TakePictureActivity.startActivity(UploadPoundActivity.this, unloadingPoundWaterBean,UNLOADING_REQUEST_CODE);
                } else {
                    PicturePreviewActivity.startAction(UploadPoundActivity.this, unloadingPoundPicPath, unloadingPoundWaterBean,UNLOADING_REQUEST_CODE);
                }
                break;
            case R.id.upload_pound_tv:
                // Submitting needs at least one uploaded URL; otherwise only a toast is shown and
                // no request is made.
                if (!TextUtils.isEmpty(loadingPoundUrl) || !TextUtils.isEmpty(unloadingPoundUrl))
                    doSubmitData();
                else ToastUtil.showShort("请至少上传一个磅单");
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 change address; failed fixes leave the previous value in
        // place.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // When the formatted address is empty it is rebuilt by joining province, city,
            // district, street, street number and floor with no separators.
            if (aMapLocation.getAddress().isEmpty())
                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getFloor();
            else address = aMapLocation.getAddress();
        }
    }

    private void doSubmitData() {
        // The loading dialog is shown before the network check, so the no-network branch must
        // cancel it itself before returning.
        LoadingDialog.showDialogForLoading(UploadPoundActivity.this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        JSONObject object = new JSONObject();
        object.put("orderId", id);
        // Only non-empty URLs are sent: the unloading photo goes as receivePoundImgUrl and the
        // loading photo as sendPoundImgUrl.
        if (!TextUtils.isEmpty(unloadingPoundUrl)) object.put("receivePoundImgUrl", unloadingPoundUrl);
        if(!TextUtils.isEmpty(loadingPoundUrl)) object.put("sendPoundImgUrl", loadingPoundUrl);
        params.applicationJson(object);
        HttpRequest.post("https://api-gate.example/order/v6.1/orderPoundInfo/addition", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String responseString) {
                super.onLogicSuccess(code, responseString);
                LoadingDialog.cancelDialogForLoading();
                // On code 200 the local photos are deleted and the screen closes; any other code
                // only shows a failure toast, keeping paths and URLs so the user can retry.
                if (code == 200) {
                    LanSongFileUtil.deleteFile(loadingPoundPicPath);
                    LanSongFileUtil.deleteFile(unloadingPoundPicPath);
                    ToastUtil.showShort("上传成功");
                    finish();
                } else {
                    ToastUtil.showShort("上传失败");
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(msg)) {
                    // Only a 400 response with a body is parsed into BaseResult and its message
                    // shown; other failures get no toast from this method.
                    if (code == 400) {
                        BaseResult result = new Gson().fromJson(msg, BaseResult.class);
                        if (result != null)
                            if (!TextUtils.isEmpty(result.getMessage()))
                                ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Local photos are removed when the screen goes away whether or not they were submitted.
        LanSongFileUtil.deleteFile(loadingPoundPicPath);
        LanSongFileUtil.deleteFile(unloadingPoundPicPath);
        //取消定位监听
        if (null != mlocationClient) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 is answered by re-running the record-video permission check rather
        // than treated as a photo result.
        if (requestCode == 10001) {
            PermissionUtil.checkRecordVideoPermission(this);
        } else if (resultCode == -1) {
            if (data != null) {
                String imagePath = data.getStringExtra("intent_path");
                Log.d("good-driver","图片大小："+LanSongFileUtil.getFileSize(imagePath));
                Log.d("good-driver","图片地址："+imagePath);
                if (requestCode == LOADING_REQUEST_CODE) {
                    dataBinding.uploadLoadingPoundLl.setVisibility(View.GONE);
                    // The previous file for this slip is deleted before its path is overwritten,
                    // so at most one local file per slip is kept.
                    if (!TextUtils.isEmpty(loadingPoundPicPath)) LanSongFileUtil.deleteFile(loadingPoundPicPath);
                    loadingPoundPicPath = imagePath;
                    // The whole file is decoded into a bitmap to show in the slip's image view.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    dataBinding.loadingPoundImg.setImageBitmap(bitmap);
                    poundType = 1;
                }
                else if (requestCode == UNLOADING_REQUEST_CODE){
                    dataBinding.uploadUnloadingPoundLl.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(unloadingPoundPicPath)) LanSongFileUtil.deleteFile(unloadingPoundPicPath);
                    unloadingPoundPicPath = imagePath;
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    dataBinding.unloadingPoundImg.setImageBitmap(bitmap);
                    poundType = 2;
                }
                // The upload is tagged with poundType, which is set above from requestCode, so a
                // retake from preview carries the type of the photo it replaces.
                uploadPoundPic(imagePath);
            }
        }
    }

    /**
     * Sends a multipart form with the image file, the order number and poundType as type, showing
     * a loading dialog until the callback runs.
     */
    private void uploadPoundPic(String imagePath) {
        LoadingDialog.showDialogForLoading(this);
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("file", new File(imagePath));
        requestParams.addFormDataPart("orderNumber",orderNumber);
        requestParams.addFormDataPart("type",poundType);
        HttpRequest.post("https://api-gate.example/order/back/common/upload", requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String responseString) {
                super.onLogicSuccess(code, responseString);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    BaseResult result = new Gson().fromJson(responseString, BaseResult.class);
                    // Only a body code of 0 stores the returned data as the URL for the slip named
                    // by poundType, then resets poundType to 0; other body codes leave both URLs
                    // unchanged without a message.
                    if(result.getCode()==0){
                        if (poundType == 1){
                            loadingPoundUrl = result.getData().toString();
                        }else if (poundType == 2){
                            unloadingPoundUrl = result.getData().toString();
                        }
                        poundType = 0;
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(msg)) {
                    // As on submit, only a 400 with a body shows the server's message; the slip's
                    // URL stays unset, so submit still refuses unless the other slip was uploaded.
                    if (code == 400) {
                        BaseResult result = new Gson().fromJson(msg, BaseResult.class);
                        if (result != null)
                            if (!TextUtils.isEmpty(result.getMessage()))
                                ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });
    }
}
