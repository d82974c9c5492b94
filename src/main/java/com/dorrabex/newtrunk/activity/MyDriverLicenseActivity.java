/*
 * Shows the driver licence record returned by the server for the id from
 * LoginManager.getUserInfo(), and starts OCR recognition of a licence photo. getDetailData parses
 * the reply with Gson into mDetailBean. setDetailData then fills the status badge, text fields and
 * two thumbnails, and saves the images in the image picker's DataHolder so the preview screen can
 * page through them. A camera shot (request 3011), a gallery pick (3015) or, on modify in state 2,
 * the stored front image is base64-encoded into a JSON body and passed to uploadDriverData.
 * uploadDriverData opens the next screen from the OCR reply, and its success path reads
 * mDetailBean's state, so it relies on a completed fetch.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.imagepicker.DataHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverDetailBean;
import com.dorrabex.newtrunk.bean.DriverOcrInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.BitmapHelper;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.GlideImageLoader;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiClient;
import com.dorrabex.newtrunk.util.ocr.constant.SdkConstant;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class MyDriverLicenseActivity extends BaseActivity {
    private TextView     modifyTxt;
    private TextView     nameTxt;
    private ImageView    passImg;
    private TextView     numTxt1;
    private TextView     numTxt2;
    private TextView     numTxt3;
    private TextView     numTxt4;
    private TextView     numTxt5;
    private PopupWindow  popupWindow;
    /**
     * Target URI returned by CameraHelper in takePhoto; the 3011 result reads the shot from here,
     * and a gallery pick overwrites it.
     */
    private Uri          uri;
    private Uri          temp;
    private TextView     photoText; //相机
    private TextView     pictureText; //相册
    private TextView     cancelText; //取消
    private ImageView    tipsImg;//驾驶证示例图片
    private TextView     tipsTxt;//驾驶证提示文字
    /**
     * The front image is added before the back one, so when both exist index 0 is the front and 1
     * the back, matching skipPreview(0) and skipPreview(1).
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();//上传驾驶证
    private DriverDetailBean mDetailBean;
    private ImageView       licenseImg;
    private ImageView       licenseImg1;
    private TextView        fuyeTxt;
    /**
     * Storage permissions not yet granted, rebuilt on every state-3 modify tap and requested with
     * code 11.
     */
    private List<String>    mPermissionList = new ArrayList<>();
    private DriverOcrInfo mDriverOcrInfo;
    private EmptyLayout mErrorLayout;
    private RelativeLayout operateLayout;
    /**
     * Becomes true after a permanent denial, so onResume stops re-requesting, including on return
     * from the settings page that denial opens.
     */
    private boolean mStorageNeverAsk;

    public static void startAction(Activity context){
        context.startActivity(new Intent(context,MyDriverLicenseActivity.class));
        // overridePendingTransition must come right after startActivity to apply the fade to this
        // launch.
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_driver_license_layout);
        AppManager.getAppManager().addActivity(this);
        // The activity is registered with AppManager in both its general list and its token list.
        AppManager.getAppManager().addTokenActivity(this);
        // The image loader is set on the shared ImagePicker instance before the preview screen can
        // be opened from a thumbnail.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        // Title views are set up first because initView writes into titleCenterText.
        initTitleViews();
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("我的驾驶证");
        modifyTxt = findViewById(R.id.modify_txt);
        modifyTxt.setOnClickListener(this);
        nameTxt = findViewById(R.id.name_txt);
        passImg = findViewById(R.id.pass_type_img);
        numTxt1 = findViewById(R.id.num_txt1);
        numTxt2 = findViewById(R.id.num_txt2);
        numTxt3 = findViewById(R.id.num_txt3);
        numTxt4 = findViewById(R.id.num_txt4);
        numTxt5 = findViewById(R.id.num_txt5);
        licenseImg = findViewById(R.id.license_img);
        licenseImg1 = findViewById(R.id.license_img1);
        fuyeTxt = findViewById(R.id.type_title_txt1);
        licenseImg.setOnClickListener(this);
        licenseImg1.setOnClickListener(this);
        mErrorLayout = findViewById(R.id.empty_view);
        operateLayout = findViewById(R.id.operate_layout);
        // Tapping the error layout retries the same fetch.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });

        getDetailData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, until the user has permanently denied storage
        // access.
        if (!mStorageNeverAsk) {
            checkAndroidPermission();
        }
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions; a grant needs no action here, while
     * a permanent denial sends the user to the app's system permission page.
     */
    private void checkAndroidPermission() {
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            mStorageNeverAsk = true;
                            ToastUtil.showShort("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(MyDriverLicenseActivity.this, permissions);
                        } else {
                            ToastUtil.showShort("获取存储权限失败");
                        }
                    }
                });
    }

    private void getDetailData(){
        // The loading state is shown first; with no network the error state replaces it and no
        // request is sent.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        //判断是否无网络
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        final RequestParams params = new RequestParams(this);
        // The request path ends with the user id.
        HttpRequest.get("https://gateway.example/admin/v3.2/auth/driverLicence/userId/"+LoginManager.getUserInfo().getId(),params,new MyBaseHttpRequestCallback<BaseResult>(this){
            @Override
            public void onLogicSuccess(int code, String data) {
                super.onLogicSuccess(code, data);
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Only code 200 is parsed; any other code reaching this callback hides the loading
                // layout and leaves the views as laid out.
                if (code == 200){
                    Gson gson = new Gson();
                    mDetailBean = gson.fromJson(data,DriverDetailBean.class);
                    if (mDetailBean != null){
                        setDetailData();
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onSpecialResult() {
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onSpecialResult();
            }
        });
    }

    /**
     * Empty text fields leave the layout's default text. For example, state 3 gets the not-passed
     * badge with the operate area shown, while state 1 hides the operate area so nothing can be
     * changed during review.
     */
    private void setDetailData(){
        if (!TextUtils.isEmpty(mDetailBean.getRealname())){
            nameTxt.setText(mDetailBean.getRealname());
        }

        //驾驶证状态 : 1.提交审核，2.审核通过，3，审核不通过
        if (mDetailBean.getState() == 2){
            passImg.setImageResource(R.mipmap.def_img_througn);
            operateLayout.setVisibility(View.VISIBLE);
        }else if (mDetailBean.getState() == 1){
            passImg.setImageResource(R.mipmap.def_img_submit);
            operateLayout.setVisibility(View.GONE);
        }else {
            passImg.setImageResource(R.mipmap.def_img_notthrougn);
            operateLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mDetailBean.getCertificate())){
            numTxt1.setText(mDetailBean.getCertificate());
        }
        if (!TextUtils.isEmpty(mDetailBean.getDrivingModel())){
            numTxt2.setText(mDetailBean.getDrivingModel());
        }
        if (!TextUtils.isEmpty(mDetailBean.getStartDate())){
            numTxt3.setText(mDetailBean.getStartDate());
        }
        if (!TextUtils.isEmpty(mDetailBean.getInvalidDate())){
            numTxt4.setText(mDetailBean.getInvalidDate());
        }
        if (!TextUtils.isEmpty(mDetailBean.getIssuingUnit())){
            numTxt5.setText(mDetailBean.getIssuingUnit());
        }

        // Images come as bare base64 strings, so a PNG data-URI header is prefixed before
        // CommonUtil.stringToBitmap decodes them.
        if (!TextUtils.isEmpty(mDetailBean.getLicenceImgUpStream())){
            ImageItem imageItem = new ImageItem(mDetailBean.getLicenceImgUpStream(), false);
            imageItem.setBitmap(true);
            imageItems.add(imageItem);
            // The list is saved again after each add, so the holder always has every image loaded
            // so far.
            DataHolder.getInstance().save(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS, imageItems);
            GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," + mDetailBean.getLicenceImgUpStream()),licenseImg);
        }

        if (!TextUtils.isEmpty(mDetailBean.getLicenceImgDeputyStream())){
            ImageItem imageItem = new ImageItem(mDetailBean.getLicenceImgDeputyStream(), false);
            imageItem.setBitmap(true);
            imageItems.add(imageItem);
            DataHolder.getInstance().save(DataHolder.DH_CURRENT_IMAGE_FOLDER_ITEMS, imageItems);
            GlideHelper.getInstance().loadRoundBitmapImg(this, CommonUtil.stringToBitmap("data:image/png;base64," +  mDetailBean.getLicenceImgDeputyStream()),licenseImg1);
        }else {
            fuyeTxt.setVisibility(View.GONE);
            licenseImg1.setVisibility(View.GONE);
        }
    }


    @Override
    public void finish(View view) {
        // Clears the picker's shared DataHolder so this screen's images do not stay in it after
        // leaving.
        DataHolder.getInstance().clear();
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 and later get white, older versions the dark colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    private void skipPreview(int pos){
        // Positions past the loaded images are ignored; with only the front image loaded, pos 1
        // against size 1 returns here.
        if (pos>=imageItems.size()){
            return;
        }
        Intent intentPreView = new Intent(this, ImagePreviewDelActivity.class);
        intentPreView.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION,pos);
        // EXTRA_FROM_ITEMS false makes the preview take its list from the DataHolder entry saved
        // in setDetailData.
        intentPreView.putExtra(ImagePicker.EXTRA_FROM_ITEMS,false);
        intentPreView.putExtra("onlyLook",true);
        startActivity(intentPreView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_text:
                popupWindow.dismiss();
                backgroundAlpha(1f);
                break;
            // Both popup choices need the camera permission from PermissionUtil. On Android 11+
            // they also need all-files access, which if missing opens the system page with code
            // 1025. onActivityResult acts only on 3011 and 3015, so the user taps again on return.
            case R.id.photo_text:
                if (PermissionUtil.checkCameraPermission(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePhoto();
                        }else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1025);
                        }
                    }else {
                        takePhoto();
                    }
                }
                break;
            case R.id.picture_text:
                if (PermissionUtil.checkCameraPermission(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePicture();
                        }else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1025);
                        }
                    }else {
                        takePicture();
                    }
                }
                break;
            case R.id.license_img:
                skipPreview(0);
                break;
            case R.id.license_img1:
                skipPreview(1);
                break;
            // State 2 re-runs OCR on the stored front image. State 3 checks storage permissions
            // and opens the upload screen. State 1 does nothing. For example, if only one storage
            // permission is missing, the list holds that one and the request uses code 11.
            case R.id.modify_txt:
                if (mDetailBean != null){
                    if (mDetailBean.getState() == 2){
                        if (!TextUtils.isEmpty(mDetailBean.getLicenceImgUpStream())){
                            doSubmitData();
                        }
                    }else if (mDetailBean.getState() == 3){
                        mPermissionList.clear();
                        for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
                            if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                                mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
                            }
                        }
                        if (mPermissionList.isEmpty()) {
                            DriverLicenseUploadActivity.startAction(this,false,null);
                        } else {
                            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 11);
                        }
                    }

                }
                break;
        }
    }

    private void takePhoto(){
        // CameraHelper returns the output URI, kept in the field for the 3011 result; the popup is
        // then dismissed.
        uri = CameraHelper.takePicture(this, CameraActivity.CARD, 3011, 1);
        popupWindow.dismiss();
        backgroundAlpha(1f);
    }

    private void takePicture(){
        // ACTION_PICK on external images lets the user choose a photo; the result comes back as
        // 3015.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 3015);
        popupWindow.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Compressed image file from the last capture or pick; it is sent as the "file" extra whenever
     * the auth screen is opened with flag 0.
     */
    private File driverFile = null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch is taken on any result that carries a data URI; a cancelled pick
        // returns no data and is skipped.
        if (3015 == requestCode && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The picked URI is stored in both temp and uri.
            temp = uri;
            this.uri = uri;
            // 获取到选中的图片地址后压缩图片
            Bitmap compressedBitmap = BitmapHelper.getCompressedBitmap(this, uri);
            //保存到本地文件
            driverFile= BitmapHelper.getFileByCompressedBitmap(this, compressedBitmap);
            // The configure value is serialized to a string first, so the body carries it as a
            // JSON string, e.g. {"image":"<base64>","configure":"{\"side\":\"face\"}"}.
            JSONObject side = new JSONObject();
            side.put("side","face");
            String configureStr = side.toString();

            String base64 = "";
            try {
                // The buffer is sized to the file length and the bytes are base64-encoded with
                // commons-codec; an IOException ends the handling with no upload.
                byte[] buffer = new byte[(int) driverFile.length()];
                FileInputStream fis = new FileInputStream(driverFile);
                fis.read(buffer);
                fis.close();
                base64 = new String(Base64.encodeBase64(buffer));
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            JSONObject obj = new JSONObject();
            try {
                Boolean isMutiPart = false;
                if (isMutiPart) {
                    JSONObject inputs = new JSONObject();
                    //dataType: 50  表示base64编码方式，
                    //dataValue是经过base64编码后的值
                    inputs.put("image", getParam(50, base64));
                    if (configureStr.length() > 0) {
                        inputs.put("configure", getParam(50, configureStr));
                    }
                    JSONArray inputArray = new JSONArray();
                    inputArray.add(inputs);
                    obj.put("inputs", inputArray);
                } else {
                    // The image and its configure string are written as top-level fields of the
                    // request body.
                    obj.put("image", base64);
                    if (configureStr.length() > 0) {
                        obj.put("configure", configureStr);
                    }
                }
            } catch (JSONException  e) {
                e.printStackTrace();
            }
            uploadDriverData(obj.toString());
        }
        // The camera branch needs RESULT_OK and a non-null intent, then reads the shot from the
        // URI saved by takePhoto, not from the intent.
        if(requestCode == 3011){
            if(resultCode == RESULT_OK){
                if (null == data) {
                    return;
                }
                // 获取到拍摄的图片地址后压缩图片
                Bitmap compressedBitmap = BitmapHelper.getCompressedBitmap(this, this.uri);
                //保存到本地文件
                driverFile= BitmapHelper.getFileByCompressedBitmap(this, compressedBitmap);
                // Builds the same request body as the gallery branch.
                JSONObject side = new JSONObject();
                side.put("side","face");
                String configureStr = side.toString();

                String base64 = "";
                try {
                    byte[] buffer = new byte[(int) driverFile.length()];
                    FileInputStream fis = new FileInputStream(driverFile);
                    fis.read(buffer);
                    fis.close();
                    base64 = new String(Base64.encodeBase64(buffer));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                JSONObject obj = new JSONObject();
                try {
                    Boolean isMutiPart = false;
                    if (isMutiPart) {
                        JSONObject inputs = new JSONObject();
                        //dataType: 50  表示base64编码方式，
                        //dataValue是经过base64编码后的值
                        inputs.put("image", getParam(50, base64));
                        if (configureStr.length() > 0) {
                            inputs.put("configure", getParam(50, configureStr));
                        }
                        JSONArray inputArray = new JSONArray();
                        inputArray.add(inputs);
                        obj.put("inputs", inputArray);
                    } else {
                        obj.put("image", base64);
                        if (configureStr.length() > 0) {
                            obj.put("configure", configureStr);
                        }
                    }
                } catch (JSONException  e) {
                    e.printStackTrace();
                }
                uploadDriverData(obj.toString());
            }
        }
    }



    /**
     * Builds the bottom popup with camera, album and cancel buttons, whose clicks go to this
     * activity's onClick.
     */
    private void showPopWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera_layout, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoText = contentView.findViewById(R.id.photo_text);
        pictureText = contentView.findViewById(R.id.picture_text);
        cancelText = contentView.findViewById(R.id.cancel_text);
        tipsImg = contentView.findViewById(R.id.tips_img);
        tipsTxt = contentView.findViewById(R.id.tips_txt);
        tipsTxt.setText(Html.fromHtml("请按照示例图提交照片，保持照片<font color='#2d80ff'>文字信息清晰可辨、四角完整</font>，否则不予审核通过"));
        tipsImg.setImageResource(R.mipmap.jsz1);
        LinearLayout chooseLayout = contentView.findViewById(R.id.choose_layout);
        chooseLayout.setVisibility(View.VISIBLE);

        photoText.setOnClickListener(this);
        pictureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // A transparent background with outside touch enabled lets a tap outside close the popup;
        // the dismiss listener then calls backgroundAlpha(1f) as the cancel button does.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {  //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sends the server's stored front base64 as is, with no file read or compression, in the same
     * body layout as a fresh photo.
     */
    private void doSubmitData(){
        JSONObject side = new JSONObject();
        side.put("side","face");
        String configureStr = side.toString();

        JSONObject obj = new JSONObject();
        obj.put("image", mDetailBean.getLicenceImgUpStream());
        if (configureStr.length() > 0) {
            obj.put("configure", configureStr);
        }
        uploadDriverData(obj.toString());
    }

    /**
     * Shows the loading dialog, sends the JSON bytes in SdkConstant.CLOUDAPI_ENCODING through
     * HttpsApiClient, and cancels the dialog at the end of both callbacks.
     */
    private void uploadDriverData(String json){
        LoadingDialog.showDialogForLoading(this);
        HttpsApiClient.getInstance().getData(json.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // On failure the user still reaches the auth screen with flag 0 and the local
                // file, after a toast.
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
                Intent intent = new Intent(MyDriverLicenseActivity.this,DriverLicenseAuthActivity.class);
                intent.putExtra("flag",0);
                intent.putExtra("file",driverFile);
                startActivity(intent);
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {

                // A 200 reply is decoded with the same encoding and parsed into DriverOcrInfo; if
                // parsing yields null, no screen is opened.
                if (response != null && response.getCode() == 200){
                    Gson gson = new Gson();
                    mDriverOcrInfo = gson.fromJson(new String(response.getBody(),SdkConstant.CLOUDAPI_ENCODING),DriverOcrInfo.class);

                    Log.d("good-driver", "onResponse: "+mDriverOcrInfo);
                    if (mDriverOcrInfo != null){
                        Intent intent = new Intent(MyDriverLicenseActivity.this,DriverLicenseAuthActivity.class);
                        intent.putExtra("data",mDriverOcrInfo);
                        // For an approved licence, only issuing unit, certificate and file number
                        // are copied into a new bean sent with flag 1. If there is no back image,
                        // the upload screen opens with the OCR info instead of the auth screen.
                        if (mDetailBean.getState() == 2){
                            DriverDetailBean driverDetailBean = new DriverDetailBean();
                            driverDetailBean.setIssuingUnit(mDetailBean.getIssuingUnit());
                            driverDetailBean.setCertificate(mDetailBean.getCertificate());
                            driverDetailBean.setFileNumber(mDetailBean.getFileNumber());
                            intent.putExtra("flag",1);
                            intent.putExtra("driverBean",driverDetailBean);
                            if (TextUtils.isEmpty(mDetailBean.getLicenceImgDeputyStream())){
                                DriverLicenseUploadActivity.startAction(MyDriverLicenseActivity.this,true,mDriverOcrInfo);
                            }else {
                                startActivity(intent);
                            }
                        }else {
                            // Any other state opens the auth screen with flag 0 and the compressed
                            // local file.
                            intent.putExtra("flag",0);
                            intent.putExtra("file",driverFile);
                            startActivity(intent);
                        }

                    }

                }else {
                    // A null or non-200 reply falls back to the flag-0 auth screen with the local
                    // file.
                    Intent intent = new Intent(MyDriverLicenseActivity.this,DriverLicenseAuthActivity.class);
                    intent.putExtra("flag",0);
                    intent.putExtra("file",driverFile);
                    startActivity(intent);

                }
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // Each denied permission whose rationale can still be shown gets a toast. A full
                // grant does not open the upload screen here, so the user taps modify again.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            ToastUtil.showShort("权限未申请");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps a value as {"dataType":N,"dataValue":V}; getParam(50, "abc") gives
     * {"dataType":50,"dataValue":"abc"}.
     */
    public static JSONObject getParam(int dataType, String dataValue) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", dataType);
            obj.put("dataValue", dataValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
