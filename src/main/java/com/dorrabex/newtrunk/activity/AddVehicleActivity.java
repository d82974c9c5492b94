/*
 * Runs the add-vehicle screen. The user photographs or picks registration card pages, a road
 * transport permit and an optional insurance certificate, and the screen forwards the files and
 * the recognized text to VehicleAuthActivity. A slot tap stores that slot's request code and opens
 * a bottom popup. The camera or gallery result comes back to onActivityResult, which shows a
 * preview and passes the image to doCompress. Each successful Luban compression stores the file in
 * its slot field and, except for insurance, calls uploadOcrData, whose asynchronous callbacks fill
 * the plate, owner, size and trailer fields. Next checks the files the current mode requires and
 * sends files and fields as extras.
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

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.CustomTemplateBean;
import com.dorrabex.newtrunk.bean.LicenseFuInfo;
import com.dorrabex.newtrunk.bean.LicenseZhuInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiCustomClient;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiDriverClient;
import com.dorrabex.newtrunk.util.ocr.constant.SdkConstant;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.VehiclesTypeDialog;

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
 * 添加车辆页面：上传车辆证件照片并进行OCR识别
 */

public class AddVehicleActivity extends BaseActivity implements VehiclesTypeDialog.SelectListener {
    /**
     * 主要布局
     */
    private RelativeLayout mLayout1, mLayout2, mLayout3, mLayout4, mLayout5;
    private View mLayout6;
    /**
     * 保存需要动态申请的权限
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Preview targets, one per slot in onClick order. onActivityResult loads the chosen image into
     * the matching view before compression starts, so a preview can appear even if compression or
     * OCR later fails.
     */
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5,imageView6;
    /**
     * Written only by the doCompress callbacks for types 0 and 1: set on success, reset to null on
     * error. The Next check and uploadOcrData(0, …) read it, so after a failed compression the
     * user must choose the image again.
     */
    private File file_driving_license1 = null;//行驶证主页，OCR识别车牌
    /**
     * Filled by compression types 2 and 3 and read by uploadOcrData(1, …); required by Next in
     * both modes.
     */
    private File file_driving_license2 = null;//行驶证副页，OCR识别
    /**
     * Filled by compression types 4 and 5; required by Next only in mode 1.
     */
    private File file_transport_card1 = null;//挂车行驶证主页，OCR识别
    /**
     * Filled by compression types 6 and 7; required by Next only in mode 1.
     */
    private File file_transport_card2 = null;//挂车行驶证副页，OCR识别
    /**
     * Filled by compression types 8 and 9; required in both modes, and its OCR goes to the
     * template client instead of the license client.
     */
    private File xukeFile = null;//道路运输许可证
    /**
     * Filled by compression types 10 and 11; optional, added to the file list only when non-null,
     * and never sent to OCR.
     */
    private File insuranceFile = null;//交强险
    /**
     * Mode read from the launching intent. 0 keeps the trailer row hidden and Next needs three
     * files; 1 shows the row and Next needs five. Any other value matches neither branch in
     * initView or on Next.
     */
    private int flag = 0;////1是车头照片，0是前四后八照片
    /**
     * Face/back hint shared by two steps: onActivityResult sets it just before compressing, and
     * the compression callback reads it only when compression finishes. 0 becomes "face" and 1
     * becomes "back" in the OCR config.
     */
    private int side = 0;//角度正反映面
    private RelativeLayout addTypeLayout;
    private TextView typeText,typeTitleTxt;
    private TextView nextText;
    private LinearLayout carLayout;

    private Uri uri;
    /**
     * Slot currently being filled. onClick sets it before the popup opens. showPopWindow picks the
     * sample image from it, the camera and gallery use it as their result code, and the main-page
     * OCR callback checks it again when the response arrives.
     */
    private int requestCode = 0;
    /**
     * The six slot codes run from 1001 to 1006 in onClick order. showPopWindow, onActivityResult
     * and the OCR callback compare against the literal numbers, so these values must stay in step
     * with those cases.
     */
    public int firstRequestCode = 1001;//行驶证主页
    private int secRequestCode = 1002;//行驶证副页
    private int thirdRequestCode = 1003;//挂车行驶证主页
    private int fourRequestCode = 1004;//挂车行驶证副页
    private int fiveRequestCode = 1005;//道路运输许可证
    private int sixRequestCode = 1006;//交强险
    /**
     * Uri of the pending image. It holds the camera output Uri from CameraHelper when shooting and
     * is replaced by the picked Uri on gallery results. The camera branch of onActivityResult
     * requires it to be non-null.
     */
    private Uri temp;

    //弹窗所需参数
    private PopupWindow popupWindow;
    private TextView photoText;
    private TextView pictureText;
    private TextView cancelText,tipsTxt;
    private ImageView tipsImg,spaceIv;

    /**
     * Plate numbers from OCR: the main one from the main-page response, the trailer one from the
     * trailer main-page response. If recognition failed they stay empty and are sent that way.
     */
    private String zhuCarNum = "";//主车牌
    private String fuCarNum = "";//副车牌
    /**
     * Reused on every Next tap. It is cleared and refilled in a fixed order, then passed as a
     * serializable extra, so repeated taps never duplicate files.
     */
    private ArrayList<File> fileList = new ArrayList<>();
    /**
     * OCR text fields start empty, so an unscanned value is forwarded as an empty string. owner,
     * model and vehicle_type are overwritten only by non-blank results.
     */
    private String owner = "",model="",vehicle_type="";

    /**
     * Parsed OCR responses. Each stays null until a 200 response for its page is parsed, and Next
     * adds the extras derived from one only when it is non-null.
     */
    private LicenseZhuInfo mLicenseInfo1;
    private LicenseZhuInfo mLicenseZhuInfo2;
    private LicenseFuInfo mLicenseFuInfo1;
    private LicenseFuInfo mLicenseFuInfo2;
    private CustomTemplateBean mTemplateBean;

    /**
     * Trailer values copied from the trailer OCR responses (page indexes 2 and 3) and forwarded
     * only in mode 1. Apart from trailerType, they are assigned exactly as the response returns
     * them, with no blank check.
     */
    private String trailerType="",mainSize="",trailerCmpNm="",trailerCurbWeight="";
    private String trailerIssueDate="",trailerLdTn="",trailerRegisterDate="",
            trailerSize="",trailerUseCharacter="",trailerVin="";
    /**
     * transportNo comes from the permit template response. approvedLoad comes from the main
     * secondary page and is forwarded only in mode 0.
     */
    private String transportNo="",approvedLoad="";

    /**
     * Source of the pending result. onActivityResult accepts the camera branch only when this is 0
     * and the gallery branch only when it is 1, so a stale value makes it ignore the result.
     */
    private int picFlag = 0;//选择图片标志域，0拍照，1相册

    /**
     * 添加车辆
     *
     * @param activity
     * @param flag
     */
    public static void startAction(final Activity activity, int flag) {

        // Opens this screen with the mode flag (0 or 1, see initView) and replaces the default
        // transition with a fade.
        Intent intent = new Intent(activity, AddVehicleActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vehicla_layout);
        // Registered twice with AppManager, in its general activity list and in its token activity
        // list.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // initTitleViews runs before initView, which writes to titleCenterText from the base
        // class.
        initTitleViews();
        initView();

    }

    /**
     * Reads the mode flag and adapts the titles and trailer row to it. It then binds the six
     * slots, the type selector and Next to onClick and looks up the six preview views.
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // A missing extra defaults to 0, the front-four-rear-eight mode.
        flag = getIntent().getIntExtra("flag", 0);
        carLayout = findViewById(R.id.layout3);
        typeTitleTxt = findViewById(R.id.type_title_txt);
        // Mode 0 hides the trailer card row (layout3); mode 1 shows it so the trailer pages can be
        // tapped.
        if (flag == 0) {//0是前四后八
            typeTitleTxt.setText("车辆证件");
            titleCenterText.setText("添加车辆(前四后八)");
            carLayout.setVisibility(View.GONE);
        } else if (flag == 1) {//1是半挂
            typeTitleTxt.setText("车头证件");
            titleCenterText.setText("添加车辆(半挂)");
            carLayout.setVisibility(View.VISIBLE);
        }

        mLayout1 = findViewById(R.id.m_layout1_xingshi);
        mLayout2 = findViewById(R.id.m_layout_fushi);
        mLayout3 = findViewById(R.id.m_layout_fuzheng);
        mLayout4 = findViewById(R.id.m_layout_fufu);
        mLayout5 = findViewById(R.id.xuke);
        mLayout6 = findViewById(R.id.insurance_rl);

        // The six slots, the type selector and Next all share onClick, which tells them apart by
        // view id.
        mLayout1.setOnClickListener(this);
        mLayout2.setOnClickListener(this);
        mLayout3.setOnClickListener(this);
        mLayout4.setOnClickListener(this);
        mLayout5.setOnClickListener(this);
        mLayout6.setOnClickListener(this);

        addTypeLayout = findViewById(R.id.add_car_type_layout);
        addTypeLayout.setOnClickListener(this);
        typeText = findViewById(R.id.type_text);
        nextText = findViewById(R.id.next_text);
        nextText.setOnClickListener(this);

        imageView1 = findViewById(R.id.xingshi_img1);
        imageView2 = findViewById(R.id.xingshi_img2);
        imageView3 = findViewById(R.id.fuxingshi_img1);
        imageView4 = findViewById(R.id.fuxingshi_img2);
        imageView5 = findViewById(R.id.xuke_image5);
        imageView6 = findViewById(R.id.insurance_iv);
    }

    /**
     * Title-bar back action; closes the screen.
     */
    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 on the bar is white; older versions get the darker color, because dark
        // status-bar icons need API 23.
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = getResources().getColor(R.color.common_ffffff);
        } else {
            color = getResources().getColor(R.color.common_374755);
        }
        return color;
    }

    @Override
    public void onClick(View v) {
        // Taps inside the popup also arrive here, so any open popup is closed first. This also
        // stops a slot tap from stacking a second popup over the first.
        if (popupWindow != null && popupWindow.isShowing()) { // 如果pop已经显示
            popupWindow.dismiss(); // 销毁
        }
        switch (v.getId()) {
            case R.id.m_layout1_xingshi://行驶证主页
                // requestCode must be set before showPopWindow, which picks the sample image from
                // it, and before the camera or gallery is launched with it.
                requestCode = firstRequestCode;
                showPopWindow(v);
                // Dims the activity to half opacity while the popup is shown; every dismissal path
                // sets it back to 1.
                backgroundAlpha(0.5f);
                break;

            case R.id.m_layout_fushi://行驶证副页
                requestCode = secRequestCode;
                showPopWindow(v);
                backgroundAlpha(0.5f);


                break;

            case R.id.m_layout_fuzheng://挂车行驶证主页
                requestCode = thirdRequestCode;
                showPopWindow(v);
                backgroundAlpha(0.5f);

                break;

            case R.id.m_layout_fufu://挂车行驶证副页
                requestCode = fourRequestCode;
                showPopWindow(v);
                backgroundAlpha(0.5f);

                break;

            case R.id.xuke://道路运输许可证
                requestCode = fiveRequestCode;
                showPopWindow(v);
                backgroundAlpha(0.5f);

                break;
            case R.id.insurance_rl://交强险证
                requestCode = sixRequestCode;
                showPopWindow(v);
                backgroundAlpha(0.5f);
                break;

            case R.id.add_car_type_layout://车辆类型
                // The chosen type comes back through onSelect, which only updates the label.
                VehiclesTypeDialog dialog = VehiclesTypeDialog.newInstance(2);
                dialog.setSelectListener(this);
                dialog.show(getSupportFragmentManager(), null);
                break;

            case R.id.next_text:
                // Mode 1 checks run in page order and stop at the first missing file with a toast,
                // so the user fixes one slot at a time. Insurance is optional.
                if (flag == 1) {
                    if (file_driving_license1 == null){
                        ToastUtil.showShort("请选择行驶证主页");
                        return;
                    }
                    else if (file_driving_license2 == null){
                        ToastUtil.showShort("请选择行驶证副页");
                        return;
                    }
                    else if (file_transport_card1 == null){
                        ToastUtil.showShort("请选择副行驶证主页");
                        return;
                    }
                    else if (file_transport_card2 == null){
                        ToastUtil.showShort("请选择副行驶证副页");
                        return;
                    }
                    else if (xukeFile == null){
                        ToastUtil.showShort("请选择道路运输许可证");
                        return;
                    }

                    // Order is main page, secondary page, trailer main, trailer secondary, permit,
                    // then insurance if present, so the list holds 5 or 6 files.
                    fileList.clear();
                    fileList.add(file_driving_license1);
                    fileList.add(file_driving_license2);
                    fileList.add(file_transport_card1);
                    fileList.add(file_transport_card2);
                    fileList.add(xukeFile);
                    if (insuranceFile != null){
                        fileList.add(insuranceFile);
                    }

                    // Sends plate numbers, mode, files and OCR fields. Fields never recognized go
                    // as empty strings, and a group that comes from a parsed response is skipped
                    // entirely when that response is null.
                    Intent intent = new Intent(AddVehicleActivity.this, VehicleAuthActivity.class);
                    intent.putExtra("zhuCarNum", zhuCarNum);
                    intent.putExtra("fuCarNum", fuCarNum);
                    intent.putExtra("flag", flag);
                    intent.putExtra("files", fileList);
                    intent.putExtra("vehicle_type", vehicle_type);
                    intent.putExtra("trailerType",trailerType);
                    intent.putExtra("model",model);
                    // VIN, use character and the issue and register dates come straight from the
                    // parsed main-page response, not from copied fields. They are therefore sent
                    // even when the requestCode check in the OCR callback skipped the copying.
                    if (mLicenseInfo1 != null){
                        intent.putExtra("vin", mLicenseInfo1.getVin());
                        intent.putExtra("use_character",mLicenseInfo1.getUse_character());
                        intent.putExtra("issue_date", mLicenseInfo1.getIssue_date());
                        intent.putExtra("register_date", mLicenseInfo1.getRegister_date());
                    }
                    if (mLicenseFuInfo1 != null){
                        intent.putExtra("unladen_mass",mLicenseFuInfo1.getUnladen_mass());
                        intent.putExtra("traction_mass",mLicenseFuInfo1.getTraction_mass());
                    }
                    // Trailer gross mass exists only in this mode and is read only from the
                    // trailer secondary response.
                    if (mLicenseFuInfo2 != null){
                        intent.putExtra("trailerGross",mLicenseFuInfo2.getGross_mass());
                    }
                    intent.putExtra("transportNo",transportNo);
                    intent.putExtra("owner",owner);
                    intent.putExtra("mainSize",mainSize);
                    intent.putExtra("trailerCmpNm",trailerCmpNm);
                    intent.putExtra("trailerCurbWeight",trailerCurbWeight);
                    intent.putExtra("trailerLdTn",trailerLdTn);
                    intent.putExtra("trailerIssueDate",trailerIssueDate);
                    intent.putExtra("trailerRegisterDate",trailerRegisterDate);
                    intent.putExtra("trailerSize",trailerSize);
                    intent.putExtra("trailerUseCharacter",trailerUseCharacter);
                    intent.putExtra("trailerVin",trailerVin);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                else if (flag == 0){
                    if (file_driving_license1 == null){
                        ToastUtil.showShort("请选择行驶证主页");
                        return;
                    }
                    else if (file_driving_license2 == null){
                        ToastUtil.showShort("请选择行驶证副页");
                        return;
                    }
                    else if (xukeFile == null){
                        ToastUtil.showShort("请选择道路运输许可证");
                        return;
                    }

                    fileList.clear();
                    fileList.add(file_driving_license1);
                    fileList.add(file_driving_license2);
                    fileList.add(xukeFile);
                    if (insuranceFile != null){
                        fileList.add(insuranceFile);
                    }

                    Intent intent = new Intent(AddVehicleActivity.this, VehicleAuthActivity.class);
                    intent.putExtra("zhuCarNum", zhuCarNum);
                    intent.putExtra("flag", flag);
                    intent.putExtra("files", fileList);
                    intent.putExtra("owner",owner);
                    intent.putExtra("vehicle_type", vehicle_type);
                    intent.putExtra("model",model);
                    if (mLicenseInfo1 != null){
                        intent.putExtra("vin", mLicenseInfo1.getVin());
                        intent.putExtra("use_character",mLicenseInfo1.getUse_character());
                        intent.putExtra("issue_date", mLicenseInfo1.getIssue_date());
                        intent.putExtra("register_date", mLicenseInfo1.getRegister_date());
                    }
                    if (mLicenseFuInfo1 != null){
                        intent.putExtra("unladen_mass",mLicenseFuInfo1.getUnladen_mass());
                        intent.putExtra("traction_mass",mLicenseFuInfo1.getTraction_mass());
                    }
                    intent.putExtra("transportNo",transportNo);
                    intent.putExtra("mainSize",mainSize);
                    intent.putExtra("approvedLoad",approvedLoad);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                break;

            // Cancel in the popup: closes it and restores full window opacity.
            case R.id.cancel_text:
                popupWindow.dismiss();
                backgroundAlpha(1f);
                break;

            // The camera path needs PermissionUtil's camera check to pass and, on Android 11 and
            // later, all-files access. Without all-files access the system settings page opens
            // with request 1025, which has no case in onActivityResult, so the user comes back and
            // taps again.
            case R.id.photo_text:
                if (PermissionUtil.checkCameraPermission(AddVehicleActivity.this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePhoto();
                        } else {

                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1025);
                        }
                    } else {
                        takePhoto();
                    }
                }

                break;

            // The gallery path passes the same camera and all-files gates before the picker opens.
            case R.id.picture_text:
                if (PermissionUtil.checkCameraPermission(AddVehicleActivity.this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePicture();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1025);
                        }
                    } else {
                        takePicture();
                    }
                }

                break;
        }
    }

    /**
     * Sets picFlag first so the result is read through the camera branch. It then collects every
     * storage permission not yet granted. If none are missing, the camera starts under the current
     * requestCode. Otherwise only the missing ones are requested with code 11 and the camera is
     * not started. Example: two listed permissions with one granted produce a one-element request.
     */
    private void takePhoto() {
        picFlag = 0;
        mPermissionList.clear();
        for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
            if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            // The returned Uri is kept in temp, where onActivityResult looks for the photo.
            temp = CameraHelper.takePicture(this, CameraActivity.CARD, requestCode, 1);
        } else {//请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permissions, 11);
        }
        // The popup closes and opacity resets whether or not the camera started.
        popupWindow.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Sets picFlag to 1 and opens the system image picker with the slot's requestCode. The result
     * arrives in onActivityResult with the chosen Uri in data.
     */
    private void takePicture() {
        picFlag = 1;
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, null);
        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickPhoto, requestCode);
        popupWindow.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * 上传数据，OCR识别
     */
    private void uploadOcrData(int type, int side) {
        // Sends one compressed page to OCR. type 0–4 selects main, secondary, trailer main,
        // trailer secondary or permit, and side 0 or 1 becomes the config. The file is
        // Base64-encoded into JSON where configure is the config object serialized to a string.
        // For side 1 the body is {"image":"…","configure":"{\"side\":\"back\"}"}.
        File file = null;
        switch (type) {
            case 0://行驶证主页

                file = file_driving_license1;
                break;
            case 1://行驶证副页
                file = file_driving_license2;
                break;
            case 2://挂车行驶证主页

                file = file_transport_card1;
                break;
            case 3://挂车行驶证副页

                file = file_transport_card2;
                break;
            case 4://道路运输许可证

                file = xukeFile;
                break;
        }

        boolean isMulti = false;

        JSONObject configObj = new JSONObject();
        // A side other than 0 or 1 leaves the config as {}, which is still attached because its
        // string length is 2.
        if (side == 0) {
            configObj.put("side", "face");
        } else if (side == 1) {
            configObj.put("side", "back");
        }
        String config_str = configObj.toString();
        String contentBase64;

        try {
            // The whole compressed file is read into a buffer sized to its length, then
            // Base64-encoded for the request body.
            byte[] buffer = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            in.read(buffer);
            in.close();
            contentBase64 = new String(Base64.encodeBase64(buffer));
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure nothing is sent and no message is shown. The slot keeps its file
            // and its earlier OCR values.
            return;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            if (!isMulti) {
                jsonObj.put("image", contentBase64);
                if (config_str.length() > 0) {
                    jsonObj.put("configure", config_str);
                }
            } else {
                JSONObject jsonImage = new JSONObject();
                jsonImage.put("image", CommonUtil.getParam(50, contentBase64));
                if (config_str.length() > 0) {
                    jsonImage.put("configure", CommonUtil.getParam(50, config_str));
                }
                JSONArray inputArray = new JSONArray();
                inputArray.add(jsonImage);
                jsonObj.put("inputs", inputArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The permit (type 4) ignores side and jsonObj. Its body embeds the image plus a fixed
        // template list and goes to the custom-template client. Types 0–3 go to the license client
        // together with their type, so the callback knows which fields to fill.
        if (type == 4) {
            String bodys = "{\n" +
                    "   \"image\": \"" + contentBase64 + "\",\n" +
                    "   \"configure\":{\"template_list\": [\n" +
                    "                \"64b23b09-7048-491a-ae5f-96dadc4920721578899707\" ]\n" +
                    "               }  \n" +
                    "}";
            uploadCustomData(bodys);
        } else {
            uploadDriverData(type, jsonObj.toString());
        }

    }

    /**
     * 道路运输许可证
     *
     * @param bodys
     */
    private void uploadCustomData(String bodys) {
        // The body is encoded with the SDK charset. A failure shows the OCR-failed toast, and both
        // callbacks close the loading dialog.
        HttpsApiCustomClient.getInstance().getCustomData(bodys.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest apiRequest, Exception e) {
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onResponse(ApiRequest apiRequest, ApiResponse response) {
                LoadingDialog.cancelDialogForLoading();
                // Only a 200 response is parsed; anything else leaves transportNo unchanged. The
                // number is taken only when the template items hold a non-empty transport number,
                // and it passes through CommonUtil.pickNumber first.
                if (response != null && response.getCode() == 200) {
                    Gson gson = new Gson();
                    mTemplateBean = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), CustomTemplateBean.class);
                    if (mTemplateBean != null) {
                        if (mTemplateBean.getItems() != null && !TextUtils.isEmpty(mTemplateBean.getItems().getTransportNo())){
                            transportNo = CommonUtil.pickNumber(mTemplateBean.getItems().getTransportNo());
                        }

                    }
                }
            }
        });
    }

    /**
     * 识别司机证件相关
     *
     * @param bodys
     */
    private void uploadDriverData(final int type, String bodys) {

        // type is final so the anonymous callback can branch on it. A failure only shows a toast.
        // A non-200 response is ignored, leaving earlier parsed pages and copied fields in place.
        HttpsApiDriverClient.getInstance().getDriverData(bodys.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest apiRequest, Exception e) {
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
            }

            @Override
            public void onResponse(ApiRequest apiRequest, ApiResponse response) {
                if (response != null && response.getCode() == 200) {
                    Gson gson = new Gson();
                    switch (type) {
                        case 0://行驶证主页
                            Log.d("good-driver", "行驶证主页：" + new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
                            // The parsed response is stored even when the copying below is
                            // skipped, and Next later reads the VIN and dates from it.
                            mLicenseInfo1 = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), LicenseZhuInfo.class);
                            // Plate, owner, vehicle type and model are copied only if requestCode
                            // still equals 1001 when this asynchronous response arrives. If the
                            // user has meanwhile opened another slot, they keep their previous
                            // values.
                            if (requestCode == 1001){
                                // Each copy runs only for a non-blank value, so a blank result
                                // keeps whatever an earlier scan produced.
                                if (!TextUtils.isEmpty(mLicenseInfo1.getPlate_num())){
                                    zhuCarNum = mLicenseInfo1.getPlate_num();
                                }

                                if (!TextUtils.isEmpty(mLicenseInfo1.getOwner())){
                                    owner = mLicenseInfo1.getOwner();

                                    // Asterisks are removed from the owner, so "A*B" becomes "AB".
                                    if ( owner.contains("*")){
                                        owner = owner.replace("*","");
                                    }

                                }

                                if (!TextUtils.isEmpty(mLicenseInfo1.getVehicle_type())){
                                    vehicle_type = mLicenseInfo1.getVehicle_type();
                                }

                                if (!TextUtils.isEmpty(mLicenseInfo1.getModel())){
                                    model = mLicenseInfo1.getModel();
                                }


                            }
                            break;
                        case 1://行驶证副页
                            Log.d("good-driver", "行驶证副页：" + new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
                            // Size and approved load are overwritten without a blank check, so
                            // they take whatever the getters return for this response.
                            mLicenseFuInfo1 = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), LicenseFuInfo.class);
                            mainSize = mLicenseFuInfo1.getOverall_dimension();
                            approvedLoad = mLicenseFuInfo1.getApproved_load();
                            break;
                        case 2://挂车行驶证主页
                            Log.d("good-driver", "挂车行驶证主页：" + new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
                            // Trailer main page: plate and type are copied only when non-blank;
                            // owner, dates, use character and VIN are copied exactly as returned.
                            mLicenseZhuInfo2 = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), LicenseZhuInfo.class);
                            if (!TextUtils.isEmpty(mLicenseZhuInfo2.getPlate_num())){
                                fuCarNum = mLicenseZhuInfo2.getPlate_num();
                            }

                            if (!TextUtils.isEmpty(mLicenseZhuInfo2.getVehicle_type())){
                                trailerType = mLicenseZhuInfo2.getVehicle_type();

                            }
                            trailerCmpNm = mLicenseZhuInfo2.getOwner();
                            trailerIssueDate = mLicenseZhuInfo2.getIssue_date();
                            trailerRegisterDate = mLicenseZhuInfo2.getRegister_date();
                            trailerUseCharacter = mLicenseZhuInfo2.getUse_character();
                            trailerVin = mLicenseZhuInfo2.getVin();
                            break;
                        case 3://挂车行驶证副页
                            Log.d("good-driver", "挂车行驶证副页：" + new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
                            // Trailer secondary page: curb weight, approved load and size are
                            // copied unchecked. The parsed object also supplies the trailer gross
                            // mass at Next.
                            mLicenseFuInfo2 = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), LicenseFuInfo.class);
                            trailerCurbWeight = mLicenseFuInfo2.getUnladen_mass();
                            trailerLdTn = mLicenseFuInfo2.getApproved_load();
                            trailerSize = mLicenseFuInfo2.getOverall_dimension();

                            break;
                    }
                }
            }
        });
    }


    /**
     * Builds a fresh popup on every call, so visibility changes made for one slot never carry over
     * to the next. The sample image follows requestCode. For insurance (1006) the sample, spacer
     * and tip text are hidden instead.
     */
    private void showPopWindow(View v) {
        View view = LayoutInflater.from(AddVehicleActivity.this).inflate(R.layout.pop_camera_layout, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoText = view.findViewById(R.id.photo_text);
        pictureText = view.findViewById(R.id.picture_text);
        cancelText = view.findViewById(R.id.cancel_text);
        tipsImg = view.findViewById(R.id.tips_img);
        spaceIv = (ImageView) view.findViewById(R.id.space_iv);
        tipsTxt = view.findViewById(R.id.tips_txt);
        // The tip is HTML so the middle phrase renders in the highlighted blue.
        String tips = "<font color='#2d80ff'>文字信息清晰可辨、四角完整</font>";
        tipsTxt.setText(Html.fromHtml("请按照示例图提交照片，保持照片" + tips + "，否则不予审核通过"));
        switch (requestCode) {
            case 1001://行驶证主页
                tipsImg.setImageResource(R.mipmap.xsz1);
                break;
            case 1002://行驶证副页
                tipsImg.setImageResource(R.mipmap.xsz2);
                break;
            case 1003://挂车行驶证主页
                tipsImg.setImageResource(R.mipmap.gxsz1);
                break;
            case 1004://挂车行驶证副页
                tipsImg.setImageResource(R.mipmap.gxsz2);
                break;

            case 1005://道路运输许可证
                tipsImg.setImageResource(R.mipmap.dlysxkz);
                break;
            case 1006://交强险证
                spaceIv.setVisibility(View.GONE);
                tipsImg.setVisibility(View.GONE);
                tipsTxt.setVisibility(View.GONE);
                break;

        }
        // The three options call back into onClick, which dismisses the popup before acting.
        photoText.setOnClickListener(this);
        pictureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true); // 设置点击窗体外边可以使消失
        // 设置弹窗内可点击
        popupWindow.setTouchable(true);

        // 设置弹出窗体需要软键盘
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 在底部显示

        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Any dismissal, whether an outside tap, back or an option, fires this listener and
        // restores full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public void backgroundAlpha(float alpha) {
        // Dims or restores the whole activity window through its alpha: 0.5 while a popup is open,
        // 1 afterwards.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


    /**
     * 6.0权限设置
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 11 from takePhoto is handled. Each denied permission for which the
        // system would still show a rationale produces its own toast, so two such denials give two
        // toasts; a do-not-ask-again denial gives none. Nothing restarts the camera.
        switch (requestCode) {
            case 11:

                for (int i = 0; i < grantResults.length; i++) {
                    // Check if request is granted or not
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //判断是否勾选禁止后不再询问
                        boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (showRequestPermission) {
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
     * Routes each slot result by requestCode. The camera branch needs picFlag 0, a Uri in temp and
     * a non-null data intent; the gallery branch needs picFlag 1 and a picked Uri. Otherwise
     * nothing changes, and resultCode is not checked. The compression type is 2×(code−1001) plus
     * picFlag, so a gallery pick for the trailer main page (1003) gives 2×2+1 = 5.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1001://行驶证主页
                if (picFlag == 0 && temp != null && data != null) {
                    uri = temp;
                    // Main pages use side 0 ("face") and secondary pages side 1 ("back"); the
                    // permit and insurance also use 0.
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, temp, imageView1);
                    doCompress(temp, 0);
                } else if (picFlag == 1 && data != null && data.getData() != null) {
                    uri = temp = data.getData();
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, data.getData(), imageView1);
                    doCompress(data.getData(), 1);
                }
                break;

            case 1002://行驶证副页
                if (picFlag == 0 && temp != null && data != null) {
                    uri = temp;
                    side = 1;
                    GlideHelper.getInstance().displayUri(this, temp, imageView2);
                    doCompress(temp, 2);
                } else if (picFlag == 1 && data != null && data.getData() != null) {
                    uri = temp = data.getData();
                    side = 1;
                    GlideHelper.getInstance().displayUri(this, temp, imageView2);
                    doCompress(data.getData(), 3);
                }
                break;
            case 1003://挂车行驶证主页
                if (picFlag == 0 && temp != null && data != null) {
                    uri = temp;
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, temp, imageView3);
                    doCompress(temp, 4);
                } else if (picFlag == 1 && data != null && data.getData() != null) {
                    temp = data.getData();
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, temp, imageView3);
                    doCompress(data.getData(), 5);
                }

                break;
            case 1004://挂车行驶证副页
                if (picFlag == 0 && temp != null && data != null) {
                    uri = temp;
                    side = 1;
                    GlideHelper.getInstance().displayUri(this, temp, imageView4);
                    doCompress(temp, 6);
                } else if (picFlag == 1 && data != null && data.getData() != null) {
                    temp = data.getData();
                    side = 1;
                    GlideHelper.getInstance().displayUri(this, temp, imageView4);
                    doCompress(data.getData(), 7);
                }
                break;
            case 1005://道路运输许可证
                if (picFlag == 0 && temp != null && data != null) {
                    uri = temp;
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, temp, imageView5);
                    doCompress(temp, 8);
                } else if (picFlag == 1 && data != null && data.getData() != null) {
                    temp = data.getData();
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, temp, imageView5);
                    doCompress(data.getData(), 9);
                }
                break;

            case 1006://交强险证
                if (picFlag == 0 && temp != null && data != null) {
                    uri = temp;
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, temp, imageView6);
                    doCompress(temp, 10);
                } else if (picFlag == 1 && data != null && data.getData() != null) {
                    temp = data.getData();
                    side = 0;
                    GlideHelper.getInstance().displayUri(this, temp, imageView6);
                    doCompress(data.getData(), 11);
                }
                break;

        }
    }

    /**
     * Compresses one image with Luban into CommonUtil.setLuBanPath(). Even types load the camera
     * Uri directly; odd types first turn the gallery Uri into a path with CommonUtil.getPicPath.
     * Images under 1024 KB are not compressed. On success the file goes into its slot field and,
     * except for insurance (10, 11), uploadOcrData runs with page index type/2 and the current
     * side. On error the slot becomes null.
     */
    private void doCompress(Uri uri, int type) {
        if (type == 0) {//行驶证主页
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs return false and skip compression, in which
                            // case Luban hands back the original file to onSuccess.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_driving_license1 = file;
                            // side is read when compression finishes, not when it was requested,
                            // so it holds the value from the latest onActivityResult.
                            uploadOcrData(0, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_driving_license1 = null;
                        }
                    }).launch();


        } else if (type == 1) {
            // Gallery pick for the main page: same as type 0, but loaded from the file path
            // resolved from the picked Uri.
            Luban.with(this)
                    .load(CommonUtil.getPicPath(this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_driving_license1 = file;
                            uploadOcrData(0, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_driving_license1 = null;
                        }
                    }).launch();


        } else if (type == 2) {//行驶证副页

            // Camera shot of the secondary page; on success OCR runs with page index 1.
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_driving_license2 = file;
                            uploadOcrData(1, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_driving_license2 = null;
                        }
                    }).launch();


        } else if (type == 3) {//行驶证副页

            // Gallery pick of the secondary page, loaded through the resolved path.
            Luban.with(this)
                    .load(CommonUtil.getPicPath(this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_driving_license2 = file;
                            uploadOcrData(1, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_driving_license2 = null;
                        }
                    }).launch();


        } else if (type == 4) {//挂车行驶证主页

            // Camera shot of the trailer main page; on success OCR runs with page index 2.
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_transport_card1 = file;
                            uploadOcrData(2, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_transport_card1 = null;
                        }
                    }).launch();


        } else if (type == 5) {

            // Gallery pick of the trailer main page, loaded through the resolved path.
            Luban.with(this)
                    .load(CommonUtil.getPicPath(this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_transport_card1 = file;
                            uploadOcrData(2, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_transport_card1 = null;
                        }
                    }).launch();


        } else if (type == 6) {//挂车行驶证副页

            // Camera shot of the trailer secondary page; on success OCR runs with page index 3.
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_transport_card2 = file;
                            uploadOcrData(3, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_transport_card2 = null;
                        }
                    }).launch();


        } else if (type == 7) {

            // Gallery pick of the trailer secondary page, loaded through the resolved path.
            Luban.with(this)
                    .load(CommonUtil.getPicPath(this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            file_transport_card2 = file;
                            uploadOcrData(3, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            file_transport_card2 = null;
                        }
                    }).launch();

        } else if (type == 8) {//道路运输许可证

            // Camera shot of the permit. Page index 4 makes uploadOcrData send it to the template
            // client.
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            xukeFile = file;
                            uploadOcrData(4, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            xukeFile = null;
                        }
                    }).launch();

        } else if (type == 9) {

            // Gallery pick of the permit, loaded through the resolved path.
            Luban.with(this)
                    .load(CommonUtil.getPicPath(this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            xukeFile = file;
                            uploadOcrData(4, side);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            xukeFile = null;
                        }
                    }).launch();
        } else if (type == 10) {//交强险证

            // Camera shot of the insurance certificate; it is compressed like the others, but no
            // OCR follows.
            Luban.with(this)
                    .load(uri)
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Insurance files are only stored; Next adds this one when it is
                            // non-null.
                            insuranceFile = file;
                        }

                        @Override
                        public void onError(Throwable e) {
                            insuranceFile = null;
                        }
                    }).launch();

        } else if (type == 11) {

            // Gallery pick of the insurance certificate, loaded through the resolved path.
            Luban.with(this)
                    .load(CommonUtil.getPicPath(this, uri))
                    .ignoreBy(1024)
                    .setTargetDir(CommonUtil.setLuBanPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            //压缩成图片的格式(gif格式不压缩)
                        }
                    })
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            insuranceFile = file;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            insuranceFile = null;
                        }
                    }).launch();
        }
    }

    @Override
    public void onSelect(int selIndex, String typeName, String typeCode) {
        // Only a non-blank type name changes the label text.
        if (!TextUtils.isEmpty(typeName)){
            typeText.setText(typeName);
        }

    }

}
