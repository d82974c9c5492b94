/*
 * Collects a truck's type, plate regions and photos of five documents, and sends four of those
 * photos to an OCR service whose results fill the plate, owner, model and vehicle-type fields.
 * Tapping a photo slot stores that slot's code (1001 to 1005) in requestCode and opens a bottom
 * popup. The popup's camera or gallery button then starts capture with that code and sets picFlag
 * to record which path was used. onActivityResult shows the compressed image in the matching
 * ImageView. For slots 1001 to 1004 it calls uploadOcrData, which writes a file, base64-encodes it
 * with a face or back config, and hands the body to uploadDriverData.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.LicenseZhuInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.BitmapHelper;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiDriverClient;
import com.dorrabex.newtrunk.util.ocr.constant.SdkConstant;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class RegisterCarAuthActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {
    private RelativeLayout typeLayout;
    private TextView typeTxt, cancelText;
    private LinearLayout semLayout, semNumLayout;
    private RelativeLayout qsNumLayout;
    private TextView qsZhuTxt, zhuText, fuText;
    private EditText qsZhuEdit, fuEdit, zhuEdit;
    private ImageView tipsImg, imageView1, imageView2, imageView3, imageView4, imageView5;
    private TextView pictureText, photoText, tipsTxt, completeTxt;
    private RelativeLayout pic1Layout, pic2Layout, pic3Layout, pic4Layout, pic5Layout;
    private PopupWindow popupWindow;
    /**
     * Uri of the latest image: CameraHelper sets it before the camera opens, and the gallery
     * branch overwrites it with the picked Uri. uploadOcrData reads it again, so it must still
     * point at the same image when that method runs.
     */
    private Uri temp;
    private Uri uri;

    /**
     * Code of the photo slot tapped last. It is the request code for the camera or gallery launch,
     * picks the popup's sample image, and is read again inside the OCR response callback.
     */
    private int requestCode = 0x00;

    //照片的标志位
    public int firstRequestCode = 1001;
    /**
     * The values 1001 to 1005 are written as literals in onActivityResult, showPopWindow and the
     * OCR callback, so changing a value here also means changing those case labels.
     */
    private int secRequestCode = 1002;
    private int thirdRequestCode = 1003;
    private int fourRequestCode = 1004;
    private int fiveRequestCode = 1005;

    private ArrayList<File> fileList = new ArrayList<>();
    /**
     * Rebuilt on every takePhoto call to hold only the storage permissions that are not yet
     * granted.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Filled by uploadOcrData: index 0 is slot 1001, index 1 is slot 1002, index 2 is slot 1003
     * and index 3 is slot 1004.
     */
    private File file_driving_license1 = null;
    private File file_driving_license2 = null;
    private File file_transport_card1 = null;
    private File file_transport_card2 = null;

    /**
     * Image file from slot 1005. It is written in onActivityResult and is never sent for OCR.
     */
    private File xukeFile = null;

    /**
     * 0 after takePhoto and 1 after takePicture. onActivityResult uses it to decide whether the
     * image is in temp or in the returned intent's data.
     */
    private int picFlag = 0;
    /**
     * 0 for the front slots 1001 and 1003, 1 for the back slots 1002 and 1004. uploadOcrData maps
     * it to "face" or "back".
     */
    private int side = 0;
    /**
     * OCR results start empty and are replaced only by non-empty values from a successful
     * response.
     */
    private String zhuCarNum = "";
    private String fuCarNum = "";
    private String owner = "";
    private String model = "";
    private String vehicle_type = "";

    /**
     * Puts the flag into the intent extras, starts this screen and applies the fade animations as
     * it opens.
     */
    public static void startAction(Activity activity, int flag) {
        Intent intent = new Intent(activity, RegisterCarAuthActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_register_car_auth_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    /**
     * Binds the views and passes their clicks to onClick through this activity. The order of calls
     * that follows matters only for the listeners.
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("认证");
        typeLayout = (RelativeLayout) findViewById(R.id.type_layout);
        typeLayout.setOnClickListener(this);
        typeTxt = (TextView) findViewById(R.id.type_txt);
        typeTxt.getPaint().setFakeBoldText(true);
        semLayout = (LinearLayout) findViewById(R.id.sem_layout);
        qsNumLayout = (RelativeLayout) findViewById(R.id.qs_layout);
        semNumLayout = (LinearLayout) findViewById(R.id.sem_num_layout);
        qsZhuTxt = (TextView) findViewById(R.id.qs_zhu_text);
        qsZhuEdit = (EditText) findViewById(R.id.qs_zhu_edit);
        qsZhuTxt.setOnClickListener(this);
        zhuText = (TextView) findViewById(R.id.zhu_text);
        zhuEdit = (EditText) findViewById(R.id.fu_edit);
        fuText = (TextView) findViewById(R.id.fu_text);
        fuEdit = (EditText) findViewById(R.id.fu_edit);
        zhuText.setOnClickListener(this);
        fuText.setOnClickListener(this);
        pic1Layout = (RelativeLayout) findViewById(R.id.pic1_layout);
        pic2Layout = (RelativeLayout) findViewById(R.id.pic2_layout);
        pic3Layout = (RelativeLayout) findViewById(R.id.pic3_layout);
        pic4Layout = (RelativeLayout) findViewById(R.id.pic4_layout);
        pic5Layout = (RelativeLayout) findViewById(R.id.pic5_layout);
        pic1Layout.setOnClickListener(this);
        pic2Layout.setOnClickListener(this);
        pic3Layout.setOnClickListener(this);
        pic4Layout.setOnClickListener(this);
        pic5Layout.setOnClickListener(this);

        qsZhuTxt.getPaint().setFakeBoldText(true);
        zhuText.getPaint().setFakeBoldText(true);
        fuText.getPaint().setFakeBoldText(true);
        qsZhuEdit.getPaint().setFakeBoldText(true);
        zhuEdit.getPaint().setFakeBoldText(true);
        fuEdit.getPaint().setFakeBoldText(true);

        // The ImageView numbers follow the slot order, not the layout ids: imageView3 shows
        // card_img5, imageView4 shows card_img6 and imageView5 shows card_img3. onActivityResult
        // relies on this mapping.
        imageView1 = (ImageView) findViewById(R.id.card_img1);
        imageView2 = (ImageView) findViewById(R.id.card_img2);
        imageView3 = (ImageView) findViewById(R.id.card_img5);
        imageView4 = (ImageView) findViewById(R.id.card_img6);
        imageView5 = (ImageView) findViewById(R.id.card_img3);
        completeTxt = (TextView) findViewById(R.id.register_text);
        completeTxt.setOnClickListener(this);
        completeTxt.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type_layout:
                // The dialog reports the chosen type through onConfirmClick, with "前四后八" passed as
                // its preset value.
                CommonAlertDialog dialog = new CommonAlertDialog(RegisterCarAuthActivity.this, CommonAlertDialog.COMMON_ADD_TYPE);
                dialog.setOnConfirmParmerClickListener(this, "前四后八");
                dialog.setOnCancelClickListener(this);
                dialog.show();
                break;
            case R.id.zhu_text:
                showZhuView(2);
                break;
            case R.id.fu_text:
                // Same picker configuration as showZhuView, but the result goes to fuText. The
                // keyboard for both edits is hidden first so it does not cover the picker.
                List<View> viewList = new ArrayList<>();
                viewList.add(zhuEdit);
                viewList.add(fuEdit);
                CommonUtil.hideSoftKeyboard(this, viewList);
                final CityPicker cityPickerFu = new CityPicker.Builder(RegisterCarAuthActivity.this).textSize(14).titleTextColor("#333333")
                        .province("晋").city("A").district("其他").provinceCyclic(false).cityCyclic(false)
                        .districtCyclic(false).visibleItemsCount(7).onlyShowProvinceAndCity(true).itemPadding(10).build();
                cityPickerFu.show();
                cityPickerFu.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // If province and city are equal, such as "X", "X", "Z", the label becomes
                        // "XZ". If they differ, such as "X", "Y", "Z", it becomes "XYZ". If either
                        // of the first two is null, the label is left unchanged.
                        if (citySelected[0] != null && citySelected[1] != null && citySelected[0].equals(citySelected[1])) {
                            fuText.setText(citySelected[0] + citySelected[2]);
                        } else if (citySelected[0] != null && citySelected[1] != null && !citySelected[0].equals(citySelected[1])) {
                            fuText.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.pic1_layout:
                // The code is stored before the popup is built, because showPopWindow and the
                // later startActivityForResult both read the field.
                requestCode = firstRequestCode;
                showPopWindow(view);
                // Dims the window to half opacity while the popup is open. The cancel button or
                // the popup's dismiss listener restores it.
                backgroundAlpha(0.5f);
                break;
            case R.id.pic2_layout:
                requestCode = secRequestCode;
                showPopWindow(view);
                backgroundAlpha(0.5f);
                break;
            case R.id.pic3_layout:
                requestCode = thirdRequestCode;
                showPopWindow(view);
                backgroundAlpha(0.5f);
                break;
            case R.id.pic4_layout:
                requestCode = fourRequestCode;
                showPopWindow(view);
                backgroundAlpha(0.5f);
                break;
            case R.id.pic5_layout:
                requestCode = fiveRequestCode;
                showPopWindow(view);
                backgroundAlpha(0.5f);
                break;
            case R.id.register_text:
                // Opens RegisterSuccessActivity directly. No photos or OCR fields are checked or
                // passed to it here.
                RegisterSuccessActivity.startAction(this);
                break;
            case R.id.qs_zhu_text:
                showZhuView(1);
                break;
            case R.id.cancel_text:
                // popupWindow is set at this point, because cancel_text exists only inside the
                // popup.
                popupWindow.dismiss();
                backgroundAlpha(1f);
                break;
            case R.id.photo_text:
                // If the camera permission check fails, the method returns and the popup stays
                // open.
                if (!PermissionUtil.checkCameraPermission(this)) {
                    return;
                }
                // On API 30 and later without all-files access, the system settings screen opens
                // with code 1025. onActivityResult has no case for 1025, so the user must tap the
                // button again after granting access.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent permissionIntent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        permissionIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(permissionIntent, 1025);
                    } else {
                        takePhoto();
                    }
                } else {
                    takePhoto();
                }
                break;
            case R.id.picture_text:
                // The gallery path uses the same camera-permission and all-files checks as the
                // camera path before it opens the picker.
                if (!PermissionUtil.checkCameraPermission(this)) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    if (!Environment.isExternalStorageManager()) {
                        Intent permissionIntent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        permissionIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(permissionIntent, 1025);
                    } else {
                        takePicture();
                    }
                } else {
                    takePicture();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Sets picFlag to 0 before launching, so onActivityResult reads the image from temp. If
        // any storage permission is missing, only the request with code 11 is made and no capture
        // starts, so the user must tap again. The popup is dismissed in both cases.
        picFlag = 0;
        mPermissionList.clear();
        for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
            if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
            }
        }
        if (mPermissionList.isEmpty()) {
            temp = CameraHelper.takePicture(this, CameraActivity.CARD, requestCode, 1);
        } else {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 11);
        }
        popupWindow.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * 选择相册
     */
    private void takePicture() {
        // Sets picFlag to 1 before launching. The gallery returns the picked Uri in the result
        // intent's data, and onActivityResult copies it into temp.
        picFlag = 1;
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
        popupWindow.dismiss();
        backgroundAlpha(1f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // In the camera branch, temp already holds the capture Uri. In the gallery branch, the
            // intent data is copied into temp first, because uploadOcrData reads temp and not the
            // intent.
            case 1001:
                if (picFlag == 0) {
                    if (temp != null) {
                        uri = temp;
                        side = 0;
                        Bitmap bitmap1 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView1.setImageBitmap(bitmap1);
                        // The image is decoded once here for display, and again inside
                        // uploadOcrData to write the upload file.
                        uploadOcrData(0, side);
                    }
                } else if (picFlag == 1) {
                    if (data != null && data.getData() != null) {
                        temp = data.getData();
                        uri = temp;
                        side = 0;
                        Bitmap bitmap1 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView1.setImageBitmap(bitmap1);
                        uploadOcrData(0, side);
                    }
                }
                break;
            case 1002:
                if (picFlag == 0) {
                    if (temp != null) {
                        uri = temp;
                        side = 1;
                        Bitmap bitmap2 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView2.setImageBitmap(bitmap2);
                        uploadOcrData(1, side);
                    }
                } else if (picFlag == 1) {
                    if (data != null && data.getData() != null) {
                        temp = data.getData();
                        uri = temp;
                        side = 1;
                        Bitmap bitmap2 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView2.setImageBitmap(bitmap2);
                        uploadOcrData(1, side);
                    }
                }
                break;
            case 1003:
                if (picFlag == 0) {
                    if (temp != null) {
                        uri = temp;
                        side = 0;
                        Bitmap bitmap3 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView3.setImageBitmap(bitmap3);
                        uploadOcrData(2, side);
                    }
                } else if (picFlag == 1) {
                    if (data != null && data.getData() != null) {
                        temp = data.getData();
                        side = 0;
                        Bitmap bitmap3 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView3.setImageBitmap(bitmap3);
                        uploadOcrData(2, side);
                    }
                }
                break;
            case 1004:
                if (picFlag == 0) {
                    if (temp != null) {
                        uri = temp;
                        side = 1;
                        Bitmap bitmap4 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView4.setImageBitmap(bitmap4);
                        uploadOcrData(3, side);
                    }
                } else if (picFlag == 1) {
                    if (data != null && data.getData() != null) {
                        temp = data.getData();
                        side = 1;
                        Bitmap bitmap4 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView4.setImageBitmap(bitmap4);
                        uploadOcrData(3, side);
                    }
                }
                break;
            case 1005:
                // Slot 1005 has no OCR step. The image is compressed twice, once for the ImageView
                // and once to write xukeFile.
                if (picFlag == 0) {
                    uri = temp;
                    Bitmap bitmap5 = BitmapHelper.getCompressedBitmap(this, temp);
                    imageView5.setImageBitmap(bitmap5);
                    Bitmap bitmap = BitmapHelper.getCompressedBitmap(this, temp);
                    xukeFile = BitmapHelper.getFileByCompressedBitmap(this, bitmap);
                } else if (picFlag == 1) {
                    if (data != null && data.getData() != null) {
                        temp = data.getData();
                        Bitmap bitmap5 = BitmapHelper.getCompressedBitmap(this, temp);
                        imageView5.setImageBitmap(bitmap5);
                        Bitmap bitmap = BitmapHelper.getCompressedBitmap(this, temp);
                        xukeFile = BitmapHelper.getFileByCompressedBitmap(this, bitmap);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * The requestCode parameter here is an index from 0 to 3 and hides the field of the same name.
     * The method compresses temp into a file, stores it in the matching license field,
     * base64-encodes its bytes and builds the JSON body. For example, index 2 with side 0 sets
     * file_transport_card1 and uses the config {"side":"face"}.
     */
    private void uploadOcrData(int requestCode, int side) {
        File file = null;
        switch (requestCode) {
            case 0:
                Bitmap bitmap = BitmapHelper.getCompressedBitmap(this, temp);
                file = BitmapHelper.getFileByCompressedBitmap(this, bitmap);
                file_driving_license1 = file;
                break;
            case 1:
                Bitmap bitmap2 = BitmapHelper.getCompressedBitmap(this, temp);
                file = BitmapHelper.getFileByCompressedBitmap(this, bitmap2);
                file_driving_license2 = file;
                break;
            case 2:
                Bitmap bitmap3 = BitmapHelper.getCompressedBitmap(this, temp);
                file = BitmapHelper.getFileByCompressedBitmap(this, bitmap3);
                file_transport_card1 = file;
                break;
            case 3:
                Bitmap bitmap4 = BitmapHelper.getCompressedBitmap(this, temp);
                file = BitmapHelper.getFileByCompressedBitmap(this, bitmap4);
                file_transport_card2 = file;
                break;
            default:
                break;
        }
        Boolean useInputs = false;
        JSONObject configJson = new JSONObject();
        // Any side other than 0 or 1 leaves the config as "{}". Its length is still 2, so
        // "configure" is added to the body in every case.
        if (side == 0) {
            configJson.put("side", "face");
        } else if (side == 1) {
            configJson.put("side", "back");
        }
        String config = configJson.toString();

        String image;
        try {
            // Reads the whole file into a buffer of its length. On an IOException the method
            // returns early, so nothing is uploaded and no toast is shown.
            int size = (int) file.length();
            byte[] buffer = new byte[size];
            FileInputStream fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
            image = new String(Base64.encodeBase64(buffer));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        JSONObject inputs = new JSONObject();
        try {
            if (useInputs) {
                JSONObject input = new JSONObject();
                input.put("image", CommonUtil.getParam(50, image));
                if (config.length() > 0) {
                    input.put("configure", CommonUtil.getParam(50, config));
                }
                JSONArray inputArray = new JSONArray();
                inputArray.add(input);
                inputs.put("inputs", inputArray);
            } else {
                // The body sent is flat, for example
                // {"image":"<base64>","configure":"{\"side\":\"face\"}"}. The configure value is
                // the config JSON stored as a string, not as a nested object.
                inputs.put("image", image);
                if (config.length() > 0) {
                    inputs.put("configure", config);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passes the 0 to 3 index as uploadDriverData's picFlag parameter.
        uploadDriverData(requestCode, inputs.toString());
    }

    /**
     * 上传行驶证图片进行识别
     */
    private void uploadDriverData(int picFlag, String body) {
        HttpsApiDriverClient.getInstance().getDriverData(body.getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest request, Exception e) {
                ToastUtil.showShort(getResources().getString(R.string.ocr_result));
            }

            @Override
            public void onResponse(ApiRequest request, ApiResponse response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        Gson gson = new Gson();
                        LicenseZhuInfo licenseZhuInfo;
                        switch (picFlag) {
                            case 0:
                                licenseZhuInfo = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), LicenseZhuInfo.class);
                                // requestCode here is the activity field, not a parameter. So the
                                // fields update only if the slot tapped last is still 1001. For
                                // example, if the user taps slot 1002 before this response
                                // arrives, the plate, owner, type and model are not stored.
                                if (requestCode == 1001) {
                                    if (!TextUtils.isEmpty(licenseZhuInfo.getPlate_num())) {
                                        zhuCarNum = licenseZhuInfo.getPlate_num();
                                    }
                                    if (!TextUtils.isEmpty(licenseZhuInfo.getOwner())) {
                                        owner = licenseZhuInfo.getOwner();
                                    }
                                    if (!TextUtils.isEmpty(licenseZhuInfo.getVehicle_type())) {
                                        vehicle_type = licenseZhuInfo.getVehicle_type();
                                    }
                                    if (!TextUtils.isEmpty(licenseZhuInfo.getModel())) {
                                        model = licenseZhuInfo.getModel();
                                    }
                                }
                                break;
                            case 1:
                                break;
                            case 2:
                                licenseZhuInfo = gson.fromJson(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING), LicenseZhuInfo.class);
                                // Same field check as above: fuCarNum is set only if slot 1003 is
                                // still the slot tapped last when the response arrives.
                                if (requestCode == 1003) {
                                    if (!TextUtils.isEmpty(licenseZhuInfo.getPlate_num())) {
                                        fuCarNum = licenseZhuInfo.getPlate_num();
                                    }
                                }
                                break;
                            case 3:
                                break;
                            default:
                                break;
                        }
                        // Logs the raw body of every 200 response, including the back-side
                        // responses that are not parsed.
                        LogUtil.v("------shujusssss", new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
                    }
                }
            }
        });
    }

    /**
     * 弹出多选框
     *
     * @param view
     */
    private void showPopWindow(View view) {
        // Inflates a new focusable popup on each call and replaces the popupWindow field. The
        // sample image depends on the requestCode field, so that field must be set before this
        // method is called.
        View m = LayoutInflater.from(this).inflate(R.layout.pop_camera_layout, null, false);
        popupWindow = new PopupWindow(m, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        photoText = (TextView) m.findViewById(R.id.photo_text);
        pictureText = (TextView) m.findViewById(R.id.picture_text);
        cancelText = (TextView) m.findViewById(R.id.cancel_text);
        tipsImg = (ImageView) m.findViewById(R.id.tips_img);
        tipsTxt = (TextView) m.findViewById(R.id.tips_txt);
        tipsTxt.setText(Html.fromHtml("请按照示例图提交照片，保持照片" + "<font color='#2d80ff'>" + "文字信息清晰可辨、四角完整" + "</font>" + "，否则不予审核通过"));
        // Any code outside 1001 to 1005 leaves the sample image from the layout unchanged.
        switch (requestCode) {
            case 1001:
                tipsImg.setImageResource(R.mipmap.xsz1);
                break;
            case 1002:
                tipsImg.setImageResource(R.mipmap.xsz2);
                break;
            case 1003:
                tipsImg.setImageResource(R.mipmap.gxsz1);
                break;
            case 1004:
                tipsImg.setImageResource(R.mipmap.gxsz2);
                break;
            case 1005:
                tipsImg.setImageResource(R.mipmap.dlysxkz);
                break;
        }
        photoText.setOnClickListener(this);
        pictureText.setOnClickListener(this);
        //按钮的点击事件
        cancelText.setOnClickListener(this);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom of the window that holds the tapped view, with no offset.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 窗口关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restoring the alpha here undoes the dimming from onClick for every way the popup
                // can close, including outside taps and the back key.
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 选择主车车牌归属地
     */
    private void showZhuView(int flag) {
        // Hides the keyboard for both plate edits before showing the picker. With flag 1 the label
        // goes to qsZhuTxt in the "前四后八" layout; any other flag writes to zhuText in the "半挂"
        // layout. The text is built with the same province and city rule as the fu_text picker.
        List<View> viewList = new ArrayList<>();
        viewList.add(zhuEdit);
        viewList.add(fuEdit);
        CommonUtil.hideSoftKeyboard(this, viewList);
        final CityPicker cityPickerZhu = new CityPicker.Builder(RegisterCarAuthActivity.this).textSize(14).titleTextColor("#333333")
                .province("晋").city("A").district("其他").provinceCyclic(false).cityCyclic(false)
                .districtCyclic(false).visibleItemsCount(7).onlyShowProvinceAndCity(true).itemPadding(10).build();
        cityPickerZhu.show();
        cityPickerZhu.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                if (citySelected[0] != null && citySelected[1] != null && citySelected[0].equals(citySelected[1])) {
                    if (flag == 1) {
                        qsZhuTxt.setText(citySelected[0] + citySelected[2]);
                    } else {
                        zhuText.setText(citySelected[0] + citySelected[2]);
                    }
                } else if (citySelected[0] != null && citySelected[1] != null && !citySelected[0].equals(citySelected[1])) {
                    if (flag == 1) {
                        qsZhuTxt.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    } else {
                        zhuText.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.common_ffffff) : getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String typeStr) {
        if ("前四后八".equals(typeStr)) {
            typeTxt.setText("前四后八");
            semLayout.setVisibility(View.GONE);
            qsNumLayout.setVisibility(View.VISIBLE);
            semNumLayout.setVisibility(View.GONE);
        } else if ("半挂".equals(typeStr)) {
            typeTxt.setText("半挂");
            semLayout.setVisibility(View.VISIBLE);
            qsNumLayout.setVisibility(View.GONE);
            semNumLayout.setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }
}
