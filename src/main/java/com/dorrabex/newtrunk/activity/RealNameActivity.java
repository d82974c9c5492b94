/*
 * Guides the vehicle owner through capturing the front and back of an identity card, then hands
 * the recognised fields and both image files to RealNameAuthActivity. Tapping a card area stores
 * request code 1000 for the front or 1001 for the back and opens a bottom popup offering the
 * camera or the gallery. The chosen action starts an activity with that same code, so
 * onActivityResult knows which side came back, and picFlag tells it whether to read the image from
 * the camera Uri in temp or from the returned data Uri. The image is compressed with Luban into
 * cardFile or cardBackFile, then base64-encoded into a JSON body posted for OCR, and a successful
 * response fills mICDInfo or mIDBackBean. "Next" requires both files but not the OCR results, and
 * intentFlag from the launching intent decides where back navigation goes.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.dorrabex.newtrunk.MainActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.ICDInfo;
import com.dorrabex.newtrunk.bean.IDBackBean;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.util.ocr.client.HttpApiClientIcd;
import com.dorrabex.newtrunk.util.ocr.constant.SdkConstant;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 车主实名认证
 */
public class RealNameActivity extends BaseActivity {
    private RelativeLayout cardLayout1;
    private ImageView cardImg1;
    private TextView nextText;
    private PopupWindow popupWindow;
    private View photoText;
    private View pictureText;
    private View cancelText;
    /**
     * Uri returned by CameraHelper.takePicture for a camera capture; the camera branches of
     * onActivityResult and doCompress read the image from here, not from the result intent.
     */
    private Uri temp;
    private RelativeLayout cardLayout2;
    private ImageView cardImg2;
    private ImageView tipsImg;
    private TextView tipsTxt;
    /**
     * Shared request code: 1000 means front and 1001 means back. Each card click sets it before
     * the popup opens, the popup uses it to pick the example image, and both pickers launch with
     * it.
     */
    private int requestCode = 1000;
    /**
     * Rebuilt on every takePhoto call and holds only the storage permissions that are not yet
     * granted.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Set just before a picker is launched, so each result is read according to the most recent
     * launch.
     */
    private int picFlag = 0;//照片来源  （0：拍照  1：相册选择）
    private TextView tipsTitleTxt;
    private int side = 0; //正反面

    /**
     * Compressed front image; it stays null until a compression succeeds, and the next button
     * refuses to continue while it is null.
     */
    private File cardFile = null;
    private File cardBackFile = null;
    /**
     * Front OCR result. It is cleared before each new upload, so a result from an earlier photo is
     * never forwarded with a newer file.
     */
    private ICDInfo mICDInfo;
    /**
     * Back OCR result, filled only when the response text contains "issue".
     */
    private IDBackBean mIDBackBean;
    /**
     * Can be null when the extra is absent; every comparison is written as
     * "literal".equals(intentFlag), so a null value falls into the plain finish branch.
     */
    private String intentFlag = ""; //页面跳转入口
    /**
     * Limits the redirect to the permission settings page to once per activity instance, because
     * onResume repeats the permission request each time the user returns.
     */
    private boolean permissionSettingsShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_layout);

        // Registers the activity with AppManager both as a normal activity and as a token
        // activity, so finishAllActivity in the back handling can close it along with the others.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);

        // initTitleViews runs first because initView then writes the title text.
        initTitleViews();

        initView();
    }


    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("实名认证");

        cardLayout1 = findViewById(R.id.card_layout1);
        cardLayout2 = findViewById(R.id.card_layout2);
        cardImg1 = findViewById(R.id.card_img);
        cardImg2 = findViewById(R.id.card_img2);
        nextText = (TextView) findViewById(R.id.next_txt);


        // The activity itself is the click listener for every view, and onClick routes each click
        // by view id.
        nextText.setOnClickListener(this);
        cardLayout1.setOnClickListener(this);
        cardLayout2.setOnClickListener(this);

        tipsTitleTxt = (TextView) findViewById(R.id.tips_txt);
        tipsTitleTxt.setText("请上传车主身份证照片");

        /**
         * 获取页面跳转入口
         */
        intentFlag = getIntent().getStringExtra("intentFlag");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests all-files storage access on every resume, which includes the return from the
        // settings screens this activity opens.
        checkAndroidPermission();

    }

    @Override
    public void onClick(View view) {
        // Handles the page buttons and also the three popup options, because showPopWindow
        // registers this activity as the listener on those views.
        switch (view.getId()) {
            /**
             * 取消
             */
            case R.id.cancel_text:
                // The cancel view exists only inside a popup built by showPopWindow, so
                // popupWindow is already set whenever this case runs.
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            /**
             * 身份证正面
             */
            case R.id.card_layout1:
                // Closes any popup that is still open before showPopWindow replaces the field with
                // a new one.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Must be set before showPopWindow, which reads it to choose the example image,
                // and it stays the request code for whichever picker the user then chooses.
                requestCode = 1000;
                showPopWindow(view);
                backgroundAlpha(0.5f);
                break;
            /**
             * 身份证反面
             */
            case R.id.card_layout2:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                requestCode = 1001;
                showPopWindow(view);
                backgroundAlpha(0.5f);
                break;
            /**
             * 下一步
             */
            case R.id.next_txt:


                // Only the compressed files are required. The OCR results may still be null, and
                // skipRealNameAuthPage then sends empty strings for those fields.
                if(cardFile == null) {
                    ToastUtil.showShort("请上传身份证正面照");
                    return;
                }

                if(cardBackFile == null) {
                    ToastUtil.showShort("请上传身份证反面照");
                    return;
                }

                skipRealNameAuthPage(mICDInfo);

                break;
            /**
             * 拍照
             */
            case R.id.photo_text:
                // On Android 11 and later the camera also requires all-files access. Without it
                // the user is sent to the system grant screen under request code 1025, no case
                // here handles that code, and the popup is not dismissed in that branch.
                if (PermissionUtil.checkCameraPermission(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePhoto();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, 1025);
                        }
                    } else {
                        takePhoto();
                    }
                }

                break;
            /**
             * 从相册选择照片
             */
            case R.id.picture_text:
                // Same gate as the camera option, leading to the gallery picker once all-files
                // access is held.
                if (PermissionUtil.checkCameraPermission(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePicture();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, 1025);
                        }
                    } else {
                        takePicture();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void takePicture() {

        // Marks the pending result as a gallery pick, so onActivityResult reads the image Uri from
        // the result intent.
        picFlag = 1;
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the system picker to images. The picked item's Uri comes back in data.getData()
        // under the current requestCode.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
        popupWindow.dismiss();
        backgroundAlpha(1.0f);
    }

    private void takePhoto() {

        // Marks the pending result as a camera capture, so onActivityResult reads the image from
        // temp.
        picFlag = 0;
        mPermissionList.clear();

        for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
            if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
            }
        }

        // The camera starts only when every storage permission is already granted. Otherwise the
        // missing ones are requested with code 11, and after granting the user has to tap the
        // option again.
        if (mPermissionList.isEmpty()) {
            temp = CameraHelper.takePicture(this, CameraActivity.CARD, requestCode, 1);
        } else {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 11);
        }

        // The popup is dismissed and the dimming undone whether the camera started or permissions
        // were requested.
        popupWindow.dismiss();
        backgroundAlpha(1.0f);
    }

    private void showPopWindow(View view) {
        // A new popup and new option views are built on every call. The old popup was dismissed by
        // the caller before popupWindow is overwritten.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_camera_layout, null, false);
        /**
         * 弹出框的宽、高设置为WRAP_CONTENT，意为自适应窗口的大小
         */
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoText = popView.findViewById(R.id.photo_text);
        pictureText = popView.findViewById(R.id.picture_text);
        cancelText = popView.findViewById(R.id.cancel_text);
        tipsImg = popView.findViewById(R.id.tips_img);
        tipsTxt = popView.findViewById(R.id.tips_txt);
        // Html.fromHtml lets the font tag colour the middle part of the hint text.
        tipsTxt.setText(Html.fromHtml("请按照示例图提交照片，保持照片<font color='#2d80ff'>文字信息清晰可辨、四角完整</font>，否则不予审核通过"));
        // Only 1000 and 1001 are ever assigned to requestCode, so one of the two example images is
        // always shown.
        switch (requestCode) {
            case 1000:
                //身份证正面
                tipsImg.setImageResource(R.mipmap.card_true);
                break;
            case 1001:
                //身份证反面
                tipsImg.setImageResource(R.mipmap.card_false);
                break;
        }

        photoText.setOnClickListener(this);
        pictureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        /**
         * 解决弹窗界面软键盘显示在弹窗上的问题
         * 设置PopupWindow的属性
         */

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /**设置外部是否可以点击，默认是false*/
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow自身是否可触摸
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The anchor view only supplies the window; the popup sits at the bottom edge with no
        // offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Any dismissal, including a touch outside, restores full alpha, so the 0.5 dimming set by
        // the card click never outlives the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the permission request from takePhoto uses code 11. A non-zero result means not
        // granted, and the toast appears only for permissions the system would still let the app
        // ask for again; permanently denied ones pass silently.
        if (requestCode == 11) {
            for (int i = 0; i < grantResults.length; i++) {
                // 权限未通过且可再次申请时提示
                if (grantResults[i] != 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    ToastUtil.showShort("权限未申请");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is routed by the code the picker was launched with, and resultCode is not
        // consulted. Whether anything happens depends on temp or data being present.
        switch (requestCode) {
            /**
             * 身份证正面
             */
            case 1000:
                /**
                 * 如果是拍照
                 */
                if (picFlag == 0) {
                    // Even though the captured image is read from temp, handling stops when the
                    // result intent is null.
                    if (temp != null) {
                        if (data == null) {
                            return;
                        }
                        side = 0;
                        GlideHelper.getInstance().displayUri(this,temp, cardImg1);
                        // doCompress mode 0 is front from the camera. The gallery branch below
                        // uses mode 1, and the back side uses 2 and 3.
                        doCompress(temp, 0);
                    }

                    /**
                     * 如果是从相册选择
                     */
                } else if (picFlag == 1) {
                    if (data == null || data == null || data.getData() == null) {
                        return;
                    }
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, data.getData(),cardImg1);
                    doCompress(data.getData(), 1);

                }
                break;
            /**
             * 身份证反面
             */
            case 1001:
                /**
                 * 如果是拍照
                 */
                if (picFlag == 0) {
                    if (temp != null) {
                        if (data == null) {
                            return;
                        }
                        side = 1;
                        GlideHelper.getInstance().displayUri(this,temp, cardImg2);
                        doCompress(temp, 2);
                    }

                    /**
                     * 如果是从相册选择
                     */
                } else if (picFlag == 1) {
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    side = 1;
                    GlideHelper.getInstance().displayUri(this, data.getData(),cardImg2);
                    doCompress(data.getData(), 3);

                }
                break;

        }
    }

    //压缩图片（0：正面拍照  1：正面相册  2：反面拍照  3：反面相册）
    private void doCompress(Uri imageUri, int side) {

        /**
         * 正面照（拍照）
         */
        if(side == 0) {
            // The camera branch loads the temp field rather than the imageUri argument.
            // ignoreBy(1024) leaves images of up to 1024 KB uncompressed, and the output goes to
            // the directory given by CommonUtil.setLuBanPath().
            Luban.with(this).
                    load(temp).
                    ignoreBy(1024).
                    setTargetDir(CommonUtil.setLuBanPath()).
                    filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and paths ending in .gif, in any letter case, are
                            // excluded from compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // On success the new file replaces the old one, the previous front OCR result
                    // is dropped, and a new OCR upload starts with this file.
                    cardFile = file;
                    mICDInfo = null;
                    uploadOcrData();
                }

                @Override
                public void onError(Throwable e) {

                }
            }).launch();
            /**
             * 正面照（从相册选择）
             */
        } else if(side == 1) {
            // The gallery branch first turns the content Uri into a file path with
            // CommonUtil.getPicPath, because that path is what Luban is given here.
            Luban.with(this).
                    load(CommonUtil.getPicPath(this, imageUri)).
                    ignoreBy(1024).
                    setTargetDir(CommonUtil.setLuBanPath()).
                    filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    cardFile = file;
                    mICDInfo = null;
                    uploadOcrData();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed gallery compression clears the front file, so "Next" asks for the
                    // front photo again.
                    cardFile = null;
                }
            }).launch();
            /**
             * 反面照（拍照）
             */
        } else if(side == 2) {
            // The back camera branch again loads from temp; its result goes into cardBackFile.
            Luban.with(this).
                    load(temp).
                    ignoreBy(1024).
                    setTargetDir(CommonUtil.setLuBanPath()).
                    filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // On success the previous back OCR result is dropped, and the back-side OCR
                    // upload runs on the new file.
                    cardBackFile = file;
                    mIDBackBean = null;
                    uploadIDBackData();

                }

                @Override
                public void onError(Throwable e) {
                    // On failure both the back file and its OCR result are cleared, so "Next" asks
                    // for the back photo again.
                    cardBackFile = null;
                    mIDBackBean = null;
                }
            }).launch();
            /**
             * 反面照（从相册选择）
             */
        } else if (side == 3) {
            // The back gallery branch resolves the content Uri to a path in the same way as the
            // front gallery branch.
            Luban.with(this).
                    load(CommonUtil.getPicPath(this, imageUri)).
                    ignoreBy(1024).
                    setTargetDir(CommonUtil.setLuBanPath()).
                    filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    cardBackFile = file;
                    mIDBackBean = null;
                    uploadIDBackData();
                }

                @Override
                public void onError(Throwable e) {
                    cardBackFile = null;
                    mIDBackBean = null;
                }
            }).launch();
        }
    }

    /**
     * 图片转base64再上传OCR识别(身份证正面照识别）
     */
    private void uploadOcrData() {

        // The loading dialog is closed only in the API callbacks, so it is shown before the
        // request body is built.
        LoadingDialog.showDialogForLoading(this, "", true);
        // isArray is a local set to false, so the flat body is always built. For example, the body
        // becomes {"image":"<base64>","configure":"{\"side\":\"face\"}"}, with configure as a JSON
        // string, not a nested object.
        Boolean isArray = false;
        String configStr = "";
        JSONObject obj = new JSONObject();
        // 身份证正面照/反面照
        obj.put("side", "face");
        configStr = obj.toString();

        String inputs = null;
        try {
            // The buffer is sized from the file length cast to int, and the whole compressed file
            // is read in one call.
            byte[] inputData = new byte[(int) cardFile.length()];
            FileInputStream fis = new FileInputStream(cardFile);
            fis.read(inputData);
            fis.close();
            // Base64.encodeBase64 returns ASCII bytes, so turning them into a String keeps the
            // encoded text unchanged.
            inputs = new String(Base64.encodeBase64(inputData));
        } catch (IOException e) {
            e.printStackTrace();
            // When the file cannot be read the method returns without sending anything.
            return;
        }
        JSONObject inputObj = new JSONObject();
        try {
            if (isArray) {
                JSONObject picObj = new JSONObject();
                picObj.put("image", CommonUtil.getParam(50, inputs));
                if (configStr.length() > 0) {
                    picObj.put("configure", CommonUtil.getParam(50, configStr));
                }
                JSONArray inputArray = new JSONArray();
                inputArray.add(picObj);
                inputObj.put("inputs", inputArray);
            } else {
                inputObj.put("image", inputs);
                if (configStr.length() > 0) {
                    inputObj.put("configure", configStr);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String bodyStr = inputObj.toString();
        // The body is encoded with SdkConstant.CLOUDAPI_ENCODING, the same charset used to decode
        // the response text.
        byte[] bodys = bodyStr.getBytes(SdkConstant.CLOUDAPI_ENCODING);
        HttpApiClientIcd.getInstance().getData(bodys, 1, new ApiCallback() {

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                LoadingDialog.cancelDialogForLoading();
                int responseCode = response.getCode();
                // Only an HTTP 200 whose text contains "num" is parsed into ICDInfo. Any other
                // response leaves mICDInfo null, while the dialog is closed in every case.
                if (responseCode == 200) {
                    String responseContent = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                    if (responseContent.contains("num")) {
                        Gson gson = new Gson();
                        mICDInfo = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), ICDInfo.class);
                    }

                }
            }

            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // 请求失败
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * 图片转base64再上传OCR识别(身份证背面照识别）
     */
    private void uploadIDBackData() {

        // Mirrors uploadOcrData for the back side: configure is {"side":"back"} and the body is
        // always the flat image plus configure form.
        LoadingDialog.showDialogForLoading(this, "", true);
        String configStr = "";
        JSONObject obj = new JSONObject();
        // 身份证正面照/反面照
        obj.put("side", "back");
        configStr = obj.toString();

        String inputs = null;
        try {
            // The same whole-file read as the front side, applied to cardBackFile.
            byte[] inputData = new byte[(int) cardBackFile.length()];
            FileInputStream fis = new FileInputStream(cardBackFile);
            fis.read(inputData);
            fis.close();
            inputs = new String(Base64.encodeBase64(inputData));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        JSONObject inputObj = new JSONObject();
        try {
            inputObj.put("image", inputs);
            if (configStr.length() > 0) {
                inputObj.put("configure", configStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String bodyStr = inputObj.toString();
        byte[] bodys = bodyStr.getBytes(SdkConstant.CLOUDAPI_ENCODING);
        HttpApiClientIcd.getInstance().getData(bodys, 1, new ApiCallback() {

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                LoadingDialog.cancelDialogForLoading();
                int responseCode = response.getCode();
                if (responseCode == 200) {
                    String responseContent = new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                    Gson gson = new Gson();
                    // The back result is parsed only when the response text contains "issue";
                    // otherwise mIDBackBean stays null.
                    if (responseContent.contains("issue")) {
                        mIDBackBean = gson.fromJson(responseContent, IDBackBean.class);
                    }

                }
            }

            @Override
            public void onFailure(ApiRequest request, Exception e) {
                // Failure only closes the dialog, leaving mIDBackBean null from the compression
                // step.
                LoadingDialog.cancelDialogForLoading();

            }
        });
    }

    /**
     * 跳转至实名认证界面
     */
    private void skipRealNameAuthPage(ICDInfo info) {
        // Each text field defaults to an empty string when its OCR result is missing. When a
        // result object exists, its getter values are passed as they are.
        Intent intent = new Intent(this, RealNameAuthActivity.class);
        String name = "";
        String num = "";
        String address = "";
        if (info != null) {
            address = info.getAddress();
            name = info.getName();
            num = info.getNum();
        }

        String startdate = "";
        String enddate = "";
        String issue = "";

        if (mIDBackBean != null) {
            startdate = mIDBackBean.getStart_date();
            enddate = mIDBackBean.getEnd_date();
            issue = mIDBackBean.getIssue();
        }

        intent.putExtra("realNameString", name);
        intent.putExtra("realNum", num);
        intent.putExtra("address", address);
        // Both File objects travel as Serializable extras, because File implements Serializable.
        intent.putExtra("file", cardFile);
        // intentFlag is forwarded so the next screen receives the same entry point.
        intent.putExtra("intentFlag", intentFlag);
        intent.putExtra("backFile", cardBackFile);
        intent.putExtra("startDate", startdate);
        intent.putExtra("endDate", enddate);
        intent.putExtra("issue", issue);
        startActivity(intent);

        // Replaces the default transition with a fade for the move to the next screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    private void checkAndroidPermission() {
        // XXPermissions requests MANAGE_EXTERNAL_STORAGE. Granting needs no action here, because
        // each photo option checks the permission again when tapped.
        XXPermissions.with(this)
                // 适配 Android 11 需要申请 MANAGE_EXTERNAL_STORAGE
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial. Only then, and only once per
                        // instance, the app's permission settings page is opened; a plain denial
                        // just shows a toast.
                        if (never) {
                            ToastUtil.showShort("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            if (!permissionSettingsShown) {
                                permissionSettingsShown = true;
                                XXPermissions.startPermissionActivity(RealNameActivity.this, permissions);
                            }
                        } else {
                            ToastUtil.showShort("获取存储权限失败");
                        }
                    }
                });
    }


    /**
     * 本地实名认证-- 重写back返回
     * @param view
     */
    @Override
    public void finish(View view) {
        // The "mineFlag" entry and any unknown entry simply close this screen. The "registerFlag"
        // entry starts MainActivity, then finishes every activity tracked by AppManager, this one
        // included, before finish runs.
        if("mineFlag".equals(intentFlag)) {
            finish();
        } else if("registerFlag".equals(intentFlag)) {
            startActivity(new Intent(this,MainActivity.class));
            AppManager.getAppManager().finishAllActivity();
            finish();
        } else {
            finish();
        }
    }

    /**
     * 重写返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key follows the same three routes as the title back action in finish(View).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if("mineFlag".equals(intentFlag)) {
                finish();
            } else if("registerFlag".equals(intentFlag)) {
                startActivity(new Intent(this,MainActivity.class));
                AppManager.getAppManager().finishAllActivity();
                finish();
            } else {
                finish();
            }
        }
        // The base class still receives the event after the routing above has run.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getStatusBarColor() {

        // Android 6.0 (API 23) and later use the common_ffffff colour for the status bar; earlier
        // versions use common_374755.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

}
