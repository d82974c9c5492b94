/*
 * Collects a transport report for one order: up to three watermarked photos and one video with a
 * JPEG thumbnail. It uploads those files to OSS storage and then posts their URLs, with the order
 * identifiers, to the report endpoint. Photos live in picList, where a trailing null entry is the
 * grid's add slot; adapter click types drive deletion, capture and preview, and the capture
 * screens report back through onActivityResult. A location listener keeps the current address,
 * which is copied onto the beans handed to capture screens for watermarking. Submitting uploads
 * the files under objectKey, onComplete builds the photo URLs, uploadDataToServer sends the JSON,
 * and local media files are deleted when the screen is destroyed.
 */
package com.dorrabex.newtrunk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bean.WaterMarkBean;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.VideoEditor;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.TransportReportAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.OssTokenBean;
import com.dorrabex.newtrunk.databinding.ActivityTransportReportBinding;
import com.dorrabex.newtrunk.util.OSSUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.lanrazo.weixinrecorded.activity.PicturePreviewActivity;
import com.lanrazo.weixinrecorded.activity.RecordedActivity;
import com.lanrazo.weixinrecorded.activity.TakePictureActivity;
import com.lanrazo.weixinrecorded.activity.VideoPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * des  运输信息上报
 *
 */
public class TransportReportActivity extends BaseActivity implements AMapLocationListener, OSSUtils.UploadPictureListener {

    private ActivityTransportReportBinding dataBinding;
    private TransportReportAdapter adapter;

    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private double latitude = 0.0;
    private double longitude = 0.0;

    private Uri temp;
    private String photoPath;
    private String videoPath;
    private VideoEditor videoEditor;
    /**
     * Watermark data for the video; it carries the plate and latest address to the recorder and is
     * replaced by the bean the recorder returns.
     */
    private WaterMarkBean videoBean = new WaterMarkBean();
    /**
     * Photos in grid order, ending in a null add slot while fewer than three photos exist;
     * onActivityResult enforces the cap.
     */
    private List<WaterMarkBean> picList = new ArrayList<>();
    private String plate, orderId, orderNumber;
    /**
     * JPEG thumbnail of the current video, uploaded alongside it and deleted on destroy.
     */
    private String videoSnapshotPath;
    /**
     * Index of the photo last opened in preview, used to place a retaken photo.
     */
    private int currentPreviewPosition;
    /**
     * Latest address from the location listener; null until the first successful fix.
     */
    private String address;
    /**
     * OSS directory prefix read from shared preferences under ORDER_REPORT; it is both the upload
     * target and part of every file URL built later.
     */
    private String objectKey;
    private int previewPosition;

    /**
     * Starts the screen with the plate and order identifiers that onCreate reads back; the extra
     * keys must match those reads.
     */
    public static void startAction(Activity activity, String plate, String orderId, String orderNumber) {
        Intent intent = new Intent(activity, TransportReportActivity.class);
        intent.putExtra("plate", plate);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNumber", orderNumber);
        activity.startActivity(intent);
    }

    /**
     * Starts continuous high-accuracy location updates every 3000 ms, delivered to
     * onLocationChanged; onDestroy unregisters and stops them.
     */
    private void initMap() {
        try {
            // 1.创建定位客户端
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2.初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transport_report);
        StatusBarUtil.setStatusBarTextColor(this);
        initTitleViews();
        titleCenterText.setText("信息上传");
        initListener();
        initMap();
        videoEditor = new VideoEditor();
        checkPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        plate = getIntent().getStringExtra("plate");
        orderId = getIntent().getStringExtra("orderId");
        orderNumber = getIntent().getStringExtra("orderNumber");
        // The plate is set before any recording so the video watermark has it even if no location
        // fix has arrived yet.
        videoBean.setPlate(plate);
        adapter = new TransportReportAdapter(this);
        // Seeds the list with only the null add slot, so the grid starts with a single add cell.
        picList.add(null);
        adapter.setData(picList);
        adapter.setRecItemClick(new BaseItemCallback<WaterMarkBean, TransportReportAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, WaterMarkBean item, int type, TransportReportAdapter.ViewHolder vh) {
                // Type 0 deletes a photo and its local file; if the list no longer ends in the add
                // slot, one is appended, e.g. removing index 1 from [A, B, C] gives [A, C, null].
                if (type == 0) {
                    if (item != null && !TextUtils.isEmpty(item.getPicPath()))
                        LanSongFileUtil.deleteFile(item.getPicPath());
                    picList.remove(position);
                    if (picList.get(picList.size() - 1) != null)
                        picList.add(null);
                    adapter.updateData(picList);
                } else if (type == 1) {
                    WaterMarkBean bean = new WaterMarkBean();
                    bean.setPlate(plate);
                    bean.setAddress(address);
                    TakePictureActivity.startActivity(TransportReportActivity.this, bean);
                } else if (type == 2) {
                    currentPreviewPosition = position;
                    PicturePreviewActivity.startAction(TransportReportActivity.this, item.getPicPath(), item, 2);
                }
                super.onItemClick(position, item, type, vh);
            }
        });
        dataBinding.picRv.setLayoutManager(new GridLayoutManager(this, 2));
        dataBinding.picRv.setAdapter(adapter);
        OSSUtils.initOSS(this, this);
        // An empty stored key triggers fetchOssDirectory; onConfigLoaded reads the key again when
        // the base class calls it.
        objectKey = BaseApplication.getInstance().getSp().getString("ORDER_REPORT", "");
        if (TextUtils.isEmpty(objectKey)) {
            fetchOssDirectory();
        }
    }

    @Override
    protected void onConfigLoaded() {
        super.onConfigLoaded();
        objectKey = BaseApplication.getInstance().getSp().getString("ORDER_REPORT", "");
    }

    private void initListener() {
        dataBinding.submitTv.setOnClickListener(this);
        dataBinding.addIv.setOnClickListener(this);
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // White status bar on Android 6.0 and later, a dark colour on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The video cell previews the existing video when one is recorded, otherwise it opens
            // the recorder with videoBean.
            case R.id.add_iv:
                if (!TextUtils.isEmpty(videoPath)) {
                    VideoPreviewActivity.startActivity(TransportReportActivity.this, videoPath, videoBean);
                } else {
                    RecordedActivity.startActivity(this, videoBean);
                }
                break;
            case R.id.submit_tv:
                // Size 1 means only the add slot remains, i.e. no photo; a list holding any photo
                // has size 2 or more, because the add slot is dropped only when a third photo is
                // added.
                if (picList.size() == 1) {
                    ToastUtil.showShort("请至少选择一个图片");
                } else if (videoPath == null) {
                    ToastUtil.showShort("请选择视频");
                } else {
                    LoadingDialog.showDialogForLoading(TransportReportActivity.this);
                    // Upload order is photos (skipping the add slot), then the thumbnail, then the
                    // video; the outcome arrives in onComplete or onError.
                    ArrayList<File> list = new ArrayList<>();
                    for (WaterMarkBean itemBean : picList) {
                        if (itemBean != null) {
                            list.add(new File(itemBean.getPicPath()));
                        }
                    }
                    list.add(new File(videoSnapshotPath));
                    list.add(new File(videoPath));
                    OSSUtils.uploadFile(list, this, objectKey);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // 1 = video, 2 = picture
            int resultDateType = data.getIntExtra("result_data_type", TakePictureActivity.RESULT_TYPE_VIDEO);
            // Request code 1 is handled as a video result and 2 as a photo result.
            if (requestCode == 1) {
                if (resultDateType == TakePictureActivity.RESULT_TYPE_VIDEO) {
                    // A new recording replaces the previous video, whose local file is deleted
                    // first.
                    if (!TextUtils.isEmpty(videoPath))
                        LanSongFileUtil.deleteFile(videoPath);
                    videoPath = data.getStringExtra("intent_path");
                    Log.d("good-driver", "视频大小：" + LanSongFileUtil.getFileSize(videoPath));
                    // A 720x1080 thumbnail is written as a full-quality JPEG, named by timestamp,
                    // into the library's default directory.
                    Bitmap bitmap = videoEditor.createVideoThumbnail(videoPath, 720, 1080);
                    videoSnapshotPath = LanSongFileUtil.DEFAULT_DIR + System.currentTimeMillis() + ".jpeg";
                    videoBean = (WaterMarkBean) data.getSerializableExtra("intent_water_remark");
                    try {
                        FileOutputStream fos = new FileOutputStream(videoSnapshotPath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        dataBinding.addIv.setImageBitmap(bitmap);
                        dataBinding.uploadPicTv.setVisibility(View.GONE);
                        dataBinding.videoIcon.setVisibility(View.GONE);
                    } catch (IOException e) {
                        // If the thumbnail cannot be written, both paths are cleared so that
                        // submit asks for a video again.
                        videoPath = null;
                        videoSnapshotPath = null;
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 2) {
                if (resultDateType == TakePictureActivity.RESULT_TYPE_PHOTO) {
                    photoPath = data.getStringExtra("intent_path");
                    Log.d("good-driver", "图片大小：" + LanSongFileUtil.getFileSize(photoPath));
                    WaterMarkBean bean = (WaterMarkBean) data.getSerializableExtra("intent_water_remark");
                    boolean reTake = data.getBooleanExtra("reTake", false);
                    // A new photo goes in before the add slot, and once the list reaches four
                    // entries the add slot is removed, capping photos at three: [A, B, null] plus
                    // C gives [A, B, C, null], trimmed to [A, B, C].
                    if (!reTake) {
                        bean.setPicPath(photoPath);
                        picList.add(picList.size() - 1, bean);
                        if (picList.size() == 4)
                            picList.remove(picList.size() - 1);
                    } else {
                        // A retake first checks the remembered index against the list size,
                        // deletes the file the returned bean points to, then points both that bean
                        // and the list entry at the new photo.
                        if (currentPreviewPosition < picList.size()) {
                            if (!TextUtils.isEmpty(bean.getPicPath()))
                                LanSongFileUtil.deleteFile(bean.getPicPath());
                            bean.setPicPath(photoPath);
                            picList.get(currentPreviewPosition).setPicPath(photoPath);
                        }
                    }
                    adapter.updateData(picList);
                }
            }

        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; when the formatted address is empty, it is
        // assembled from province, city, district, street, number and floor, and then pushed into
        // videoBean so the next recording carries it.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            if (aMapLocation.getAddress().isEmpty()) {
                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getFloor();
            } else {
                address = aMapLocation.getAddress();
            }
            videoBean.setAddress(address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LanSongFileUtil.deleteFile(videoSnapshotPath);
        LanSongFileUtil.deleteFile(videoPath);
        for (WaterMarkBean itemBean : picList) {
            if (itemBean != null) {
                LanSongFileUtil.deleteFile(itemBean.getPicPath());
            }
        }
        if (null != mlocationClient) {
            mlocationClient.unRegisterLocationListener(TransportReportActivity.this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
    }

    @Override
    public void initOSSToken(OssTokenBean bean) {

    }

    @Override
    public void onComplete() {
        for (WaterMarkBean itemBean : picList) {
            if (itemBean != null) {
                File file = new File(itemBean.getPicPath());
                itemBean.setUrl("http://files.example/" + objectKey + file.getName());
                Log.d("good-driver", "地址：" + itemBean.getUrl());
            }
        }
        uploadDataToServer();
    }

    @Override
    public void onError(Throwable e) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShort("上传失败" + e.getMessage());
    }

    /**
     * Builds the JSON report from the photo URLs, the order identifiers, and video and thumbnail
     * URLs formed the same way as the photo URLs, then posts it.
     */
    private void uploadDataToServer() {
        RequestParams params = new RequestParams();
        File videoFile = new File(videoPath);
        File imgFile = new File(videoSnapshotPath);
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        // Size 2 is one photo plus the add slot; size 3 is either two photos plus the add slot or
        // three photos, told apart by whether index 2 is null.
        if (picList.size() == 2) {
            object.put("imgUrlOne", picList.get(0).getUrl());
        }
        if (picList.size() == 3) {
            object.put("imgUrlOne", picList.get(0).getUrl());
            object.put("imgUrlTwo", picList.get(1).getUrl());
            if (picList.get(2) != null) {
                object.put("imgUrlThree", picList.get(2).getUrl());
            }
        }
        object.put("videoUrl", "http://files.example/" + objectKey + videoFile.getName());
        object.put("orderId", orderId);
        object.put("orderNumber", orderNumber);
        object.put("videoSnapshotUrl", "http://files.example/" + objectKey + imgFile.getName());
        params.applicationJson(object);
        // On success the dialog closes and the screen finishes; on a logic failure only the dialog
        // is closed here.
        HttpRequest.post("https://gate.example/order/v6.1/orderReport/add", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort("上传成功");
                TransportReportActivity.this.finish();
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }
}
