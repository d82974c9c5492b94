/*
 * Collects photos of both pages of a driver's licence, compresses them, runs OCR on them and hands
 * the files and any recognised data to DriverLicenseAuthActivity. Tapping a page card checks
 * storage permissions, records the page in requestCode and opens a popup offering camera, gallery
 * or cancel, and the chosen source goes into picFlag. onActivityResult combines those two values
 * into a doCompress flag, and Luban writes the compressed file into driverFile or driverBackFile.
 * A new back page is sent for OCR as soon as it is compressed. Next checks the files, then either
 * sends the front page for OCR or, in back-only mode, reuses the front data passed to startAction.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.DriverBackBean;
import com.dorrabex.newtrunk.bean.DriverOcrInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiClient;
import com.dorrabex.newtrunk.util.ocr.constant.SdkConstant;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 驾驶证认证
 */
public class DriverLicenseUploadActivity extends BaseActivity {
    private TextView photoText, pictureText, cancelText, tipsTxt;
    private ImageView cardImage, backImage, tipsImg;
    private PopupWindow popupWindow;
    private RelativeLayout cardLayout1, cardLayout2;
    private TextView nextTxt;
    private View space;
    private List<String> mPermissionList;//动态权限集合
    /**
     * requestCode is 1000 for the front page and 1001 for the back. It is set before the popup
     * opens and reused as the camera or gallery request code, so onActivityResult can tell the
     * pages apart. picFlag is 0 after the camera is chosen and 1 after the gallery.
     */
    private int requestCode = 1000, picFlag = 0;//记录所选的是否是相机
    /**
     * Compressed files written by Luban. Each stays null until compression succeeds and goes back
     * to null when it fails, and Next checks exactly these fields before going on.
     */
    private File driverFile, driverBackFile;
    /**
     * Uri returned by CameraHelper for the last camera capture. When picFlag is 0,
     * onActivityResult compresses this Uri rather than the data of the returned intent.
     */
    private Uri uri;
    private MyHandler myHandler = new MyHandler(this);
    private boolean onlyFy=false;//是否仅认证副业
    private DriverBackBean mDriverBackBean;//驾驶证背面识别信息
    private DriverOcrInfo mFaceInfo;//入口传过来的驾驶证正面识别信息

    /**
     * Shows toasts for message codes sent from the OCR callbacks. It holds the activity weakly so
     * a queued message does not keep a finished activity alive. If the reference has been cleared,
     * the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DriverLicenseUploadActivity> mActivty;

        private MyHandler(DriverLicenseUploadActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DriverLicenseUploadActivity mActivity = mActivty.get();
            if (mActivity != null) {
                // Code 1 is sent when the back-page OCR body parses to null. Code 0 shows the
                // toast saying the two pages do not match.
                if (msg.what == 0) {
                    Toast.makeText(mActivity, "驾驶证正页和副业照片不一致", Toast.LENGTH_SHORT).show();
                } else if (msg.what == 1) {
                    Toast.makeText(mActivity, "请重新上传驾驶证副业", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Entry point for callers. onlyFy hides the front-page card so only the back is captured. info
     * supplies the front-page OCR result that Next forwards in that mode, because no front OCR
     * runs then. A null info means no data extra is forwarded.
     */
    public static void startAction(Activity activity, boolean onlyFy, DriverOcrInfo info) {
        Intent intent = new Intent(activity, DriverLicenseUploadActivity.class);
        intent.putExtra("onlyFy", onlyFy);
        intent.putExtra("faceInfo", info);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_license_upload_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        // Extras are read after initTitleViews but before initView, because initView uses onlyFy
        // to hide the front card and its spacer.
        onlyFy=getIntent().getBooleanExtra("onlyFy",false);
        mFaceInfo= (DriverOcrInfo) getIntent().getSerializableExtra("faceInfo");
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("驾驶证认证");
        cardLayout1 = findViewById(R.id.card_layout1);
        cardLayout2 = findViewById(R.id.card_layout2);
        cardImage = findViewById(R.id.card_img);
        backImage = findViewById(R.id.card_img2);
        nextTxt = findViewById(R.id.next_txt);
        space = findViewById(R.id.space);
        nextTxt.setOnClickListener(this);
        cardLayout1.setOnClickListener(this);
        cardLayout2.setOnClickListener(this);
        mPermissionList = new ArrayList<>();
        // With the front card gone, only the back card can open the popup, so requestCode becomes
        // 1001 before any capture in this mode.
        if (onlyFy) {
            cardLayout1.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_layout1://正面
                // Gathers only the storage permissions not yet granted. With none missing, it tags
                // the capture as the front page and opens the source popup. Otherwise it requests
                // the missing ones under code 11, and the user must tap the card again after
                // granting, because onRequestPermissionsResult does not reopen the popup.
                mPermissionList.clear();
                for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i])
                            != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
                    }
                }
                if (mPermissionList.isEmpty()) {
                    requestCode = 1000;
                    showPopWindow(view);
                    backgroundAlpha(0.5f);
                } else {
                    ActivityCompat.requestPermissions(this, mPermissionList.toArray(new
                            String[mPermissionList.size()]), 11);
                }
                break;
            case R.id.card_layout2://副面
                // Same permission check as the front card, but tags the capture as the back page
                // with 1001.
                mPermissionList.clear();
                for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i])
                            != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
                    }
                }
                if (mPermissionList.isEmpty()) {
                    requestCode = 1001;
                    showPopWindow(view);
                    backgroundAlpha(0.5f);
                } else {
                    ActivityCompat.requestPermissions(this, mPermissionList.toArray(new
                            String[mPermissionList.size()]), 11);
                }
                break;
            case R.id.next_txt:
                //仅认证副页时直接带入口传过来的正面识别信息跳转
                if (onlyFy){
                    if (driverBackFile==null){
                        ToastUtil.showShort("请上传驾驶证副页照片");
                        return;
                    }
                    startDriverLicenseAuthActivity(mFaceInfo);
                }else {
                    // The full flow needs both files and then runs front-page OCR. Navigation to
                    // the next screen happens from that request's callback, not here.
                    if (driverFile == null) {
                        ToastUtil.showShort("请上传驾驶证正页照片");
                        return;
                    }
                    if (driverBackFile == null) {
                        ToastUtil.showShort("请上传驾驶证副页照片");
                        return;
                    }
                    uploadOcrData();
                }
                break;
            //取消
            case R.id.cancel_text:
                popupWindow.dismiss();
                backgroundAlpha(1f);
                break;
            //拍照
            case R.id.photo_text:
                //判断是否有相机权限
                if (!PermissionUtil.checkCameraPermission(this)) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        picFlag = 0;
                        // takePictureNew starts the capture with the page's request code and
                        // returns the Uri the image is expected at. That Uri is kept for
                        // onActivityResult.
                        uri = CameraHelper.takePictureNew(this, CameraActivity.CARD, requestCode);
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1025);
                    }
                } else {
                    picFlag = 0;
                    uri = CameraHelper.takePictureNew(this, CameraActivity.CARD, requestCode);
                    popupWindow.dismiss();
                    backgroundAlpha(1f);
                }
                break;
            case R.id.picture_text://相册
                if (!PermissionUtil.checkCameraPermission(this)) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        // The gallery pick uses the same page code as the camera, so both results
                        // land in the same case, and picFlag alone decides how the Uri is read.
                        picFlag = 1;
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, requestCode);
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1025);
                    }
                } else {
                    picFlag = 1;
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, requestCode);
                    popupWindow.dismiss();
                    backgroundAlpha(1f);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an intent are handled. The requestCode parameter
        // shadows the field, so it is the code the result came back with. The doCompress flag
        // encodes page and source: 0 front camera, 1 front gallery, 2 back camera, 3 back gallery.
        // Example: a back page from the gallery comes back as 1001 with picFlag 1, giving flag 3
        // with data.getData().
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 1000:
                    if (picFlag == 0) {
                        doCompress(uri, 0, cardImage);
                    } else {
                        if (data.getData() != null) {
                            Uri mImageUri = data.getData();
                            doCompress(mImageUri, 1, cardImage);
                        }
                    }
                    break;
                case 1001:
                    if (picFlag == 0) {
                        doCompress(uri, 2, backImage);
                    } else {
                        if (data.getData() != null) {
                            Uri mImageUri = data.getData();
                            doCompress(mImageUri, 3, backImage);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the chosen image in the card at once through GlideHelper, then launches Luban
     * compression. The listener stores the result later, so driverFile or driverBackFile is set
     * only when compression finishes. Gallery flags 1 and 3 turn the content Uri into a file path
     * with CommonUtil.getPicPath before loading. Camera flags 0 and 2 load the Uri as it is.
     */
    private void doCompress(Uri uri, final int flag, ImageView mImageView) {
        GlideHelper.getInstance().displayUri(this, uri, mImageView);
        if (flag == 1) {
            Luban.with(this)
                    .load(CommonUtil.getPicPath(DriverLicenseUploadActivity.this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Compresses only paths that are non-empty and do not end in .gif,
                            // compared in lower case, so "IMG.GIF" is skipped as well.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            driverFile = file;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression clears the stored file, so Next will not go on
                            // with an older image.
                            driverFile = null;
                        }
                    }).launch();
        } else if (flag == 0) {
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            driverFile = file;
                        }

                        @Override
                        public void onError(Throwable e) {
                            driverFile = null;
                        }
                    }).launch();
        } else if (flag == 2) {
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // A new back file clears the previous OCR result before asking for a
                            // fresh one, so an earlier recognition is not kept next to the new
                            // photo.
                            driverBackFile = file;
                            mDriverBackBean = null;
                            //识别驾驶证副面信息
                            uploadDriverBackData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure both the file and its recognition are cleared, so Next
                            // asks for the back page again.
                            driverBackFile = null;
                            mDriverBackBean = null;
                        }
                    }).launch();
        } else if (flag == 3) {
            Luban.with(this)
                    .load(CommonUtil.getPicPath(DriverLicenseUploadActivity.this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            driverBackFile = file;
                            mDriverBackBean = null;
                            //识别驾驶证副面信息
                            uploadDriverBackData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            driverBackFile = null;
                            mDriverBackBean = null;
                        }
                    }).launch();
        }
    }

    //OCR识别驾驶证副面
    private void uploadDriverBackData() {
        // Reads the whole compressed back file into a buffer sized to its length, Base64-encodes
        // it and posts a JSON body through HttpsApiClient. The body has the form
        // {"image":"<base64>","configure":"{\"side\":\"back\"}"}, where configure holds the side
        // object serialised as a string rather than as a nested object.
        if (driverBackFile != null) {
            JSONObject JSONObj = new JSONObject();
            JSONObj.put("side", "back");
            //获取configure字段json串
            String configStr = JSONObj.toString();
            //读取本地图片
            String imgStr = "";
            byte[] imgByte;
            try {
                // If reading fails, the user gets a toast and nothing is sent, so mDriverBackBean
                // stays null.
                imgByte = new byte[(int) driverBackFile.length()];
                FileInputStream inputStream = new FileInputStream(driverBackFile);
                inputStream.read(imgByte);
                inputStream.close();
                imgStr = new String(Base64.encodeBase64(imgByte));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShort(getResources().getString(R.string.picture_result));
                LoadingDialog.cancelDialogForLoading();
                return;
            }
            JSONObject requestObj = new JSONObject();
            try {
                requestObj.put("image", imgStr);
                if (configStr.length() > 0) {
                    requestObj.put("configure", configStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort(getResources().getString(R.string.picture_result));
                LoadingDialog.cancelDialogForLoading();
            }
            // Request failures do nothing here. If Next is pressed before a response arrives,
            // mDriverBackBean is still null and the backData extra is left out.
            HttpsApiClient.getInstance().getData(requestObj.toString().getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
                @Override
                public void onFailure(ApiRequest request, Exception e) {
                }

                @Override
                public void onResponse(ApiRequest request, ApiResponse response) {
                    LoadingDialog.cancelDialogForLoading();
                    // Only code 200 is parsed. The body is decoded with the SDK encoding and
                    // mapped onto DriverBackBean with Gson, and a null result sends handler
                    // message 1.
                    if (response != null && response.getCode() == 200) {
                        Gson gson = new Gson();
                        Log.d("good-driver",  "驾驶证背面："+new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
                        mDriverBackBean = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), DriverBackBean.class);
                        if (mDriverBackBean == null) {
                            myHandler.sendEmptyMessage(1);
                        }
                    }
                }
            });
        }
    }

    //OCR识别驾驶证正面
    private void uploadOcrData() {
        // Shows the loading dialog, then builds the front-page request the same way as the back
        // page but with side "face". Both callbacks close the dialog. A 200 response forwards the
        // parsed DriverOcrInfo. A failure, or any other status, opens the next screen without
        // data. A 200 body that parses to null opens nothing.
        LoadingDialog.showDialogForLoading(this, "", true);
        // While this is false, the flat image/configure body is sent. The other branch wraps each
        // value with CommonUtil.getParam(50, ...) inside an "inputs" array.
        Boolean useInputsArray = false;//是否使用inputs数组形式包含image和config字段
        JSONObject JSONObj = new JSONObject();
        JSONObj.put("side", "face");
        //获取configure字段json串
        String configStr = JSONObj.toString();
        //读取本地图片
        String imgStr = "";
        byte[] imgByte;
        try {
            // driverFile is non-null here, because onClick checks it before calling this method.
            imgByte = new byte[(int) driverFile.length()];
            FileInputStream inputStream = new FileInputStream(driverFile);
            inputStream.read(imgByte);
            inputStream.close();
            imgStr = new String(Base64.encodeBase64(imgByte));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort(getResources().getString(R.string.picture_result));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        JSONObject requestObj = new JSONObject();
        try {
            if (!useInputsArray) {
                requestObj.put("image", imgStr);
                if (configStr.length() > 0) {
                    requestObj.put("configure", configStr);
                }
            } else {
                JSONObject obj = new JSONObject();
                obj.put("image", CommonUtil.getParam(50, imgStr));
                if (configStr.length() > 0) {
                    obj.put("configure", CommonUtil.getParam(50, configStr));
                }
                JSONArray inputArray = new JSONArray();
                inputArray.add(obj);
                requestObj.put("inputs", inputArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showShort(getResources().getString(R.string.picture_result));
            LoadingDialog.cancelDialogForLoading();
        }
        HttpsApiClient.getInstance().getData(requestObj.toString().getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
                // After the failure toast, the user still reaches the next screen, with the files
                // but no front data.
                startDriverLicenseAuthActivity(null);
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                LoadingDialog.cancelDialogForLoading();
                if (response != null && response.getCode() == 200) {
                    Gson gson = new Gson();
                    DriverOcrInfo faceInfo = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), DriverOcrInfo.class);
                    if (faceInfo != null) {
                        startDriverLicenseAuthActivity(faceInfo);
                    }
                } else {
                    startDriverLicenseAuthActivity(null);
                }
            }
        });

    }

    /**
     * Builds the intent for the confirmation screen. backFile is always added. The full flow also
     * adds the front file and flag 0, while back-only mode adds flag 3 and no front file. data and
     * backData are added only when present, so the receiving screen must treat both as optional.
     */
    private void startDriverLicenseAuthActivity(DriverOcrInfo info) {
        Intent intent = new Intent(this, DriverLicenseAuthActivity.class);
        intent.putExtra("backFile", driverBackFile);
        if(!onlyFy){
            intent.putExtra("file", driverFile);
            intent.putExtra("flag", 0);
        }else {
            intent.putExtra("flag", 3);
        }
        if (info != null) {
            intent.putExtra("data", info);
        }
        if(mDriverBackBean!=null){
            intent.putExtra("backData", mDriverBackBean);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Inflates a new popup on each call. It is focusable, has a transparent background and accepts
     * outside touches, so tapping outside closes it. The sample image follows requestCode, which
     * the card click sets before calling here: 1000 shows the front sample and any other value the
     * back sample. The three options are handled by this activity's onClick.
     */
    private void showPopWindow(View v) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_camera_layout, null, false);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT, true);
        photoText = popupView.findViewById(R.id.photo_text);
        pictureText = popupView.findViewById(R.id.picture_text);
        cancelText = popupView.findViewById(R.id.cancel_text);
        tipsImg = popupView.findViewById(R.id.tips_img);
        tipsTxt = popupView.findViewById(R.id.tips_txt);
        tipsTxt.setText(Html.fromHtml("请按照示例图提交照片，保持照片<font color='#2d80ff'>文字信息清晰可辨、四角完整</font>，否则不予审核通过"));
        if (requestCode == 1000) {
            tipsImg.setImageResource(R.mipmap.jsz1);
        } else {
            tipsImg.setImageResource(R.mipmap.jsz2);
        }
        LinearLayout chooseLayout = popupView.findViewById(R.id.choose_layout);
        chooseLayout.setVisibility(View.VISIBLE);
        photoText.setOnClickListener(this);
        pictureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置弹出窗体可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示窗口.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Every way of closing the popup, including outside taps, restores full opacity, matching
        // the backgroundAlpha(0.5f) call made when it opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Click hook overridden from BaseActivity; it closes this screen.
     */
    @Override
    public void finish(View view) {
        finish();
    }


    @Override
    protected int getStatusBarColor() {

        // API 23 and above get the white status-bar colour, older versions the dark one, chosen
        // only by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only the storage request, code 11. For each denied permission, a toast appears
        // only when the system still allows a rationale. Nothing reopens the popup here, so the
        // user taps the card again once permissions are granted.
        if (requestCode == 11) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        ToastUtil.showShort("权限未申请");
                    }
                }
            }
        }
    }
}
