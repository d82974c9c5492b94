/*
 * Confirms one step of a freight order, picked by orderState: 100 dispatch, 200 loading, 300
 * unloading. initView reads the order from intent extras and shows the sections that step needs.
 * Every text change and returned result runs checkAllInput, which enables the confirm button only
 * when that step's required inputs are present. Confirm copies the inputs into fields and checks
 * the net weight. Steps 100 and 200 then ask the server via jumpData whether to warn before
 * doSubmitData posts the form, while 300 posts at once. A successful dispatch starts showCodeImg,
 * which polls pollResponse until the driver accepts or returns the order.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bean.WaterMarkBean;
import com.google.gson.Gson;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AgentScanOrderInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;
import com.dorrabex.newtrunk.bean.JumpBean;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.lanrazo.weixinrecorded.activity.PicturePreviewActivity;
import com.lanrazo.weixinrecorded.activity.TakePictureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own TextWatcher for the five input fields, the confirm and cancel listener
 * for its alert dialogs and the cancel listener for the bottom dialog, so all dialog outcomes come
 * back through the callbacks below. onClick is registered on every clickable view.
 */
public class OrderConfirmActivity extends BaseActivity implements TextWatcher, CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmer1ClickListener, CommonAlertDialog.OnConfirmParmerClickListener, CommonBottomDialog.OnCancelClickListener {

    /**
     * Order id from the launching intent; it is sent with every submit and inserted into the
     * scan-poll path.
     */
    private String orderid = "";
    /**
     * Selects the step: 100, 200 or 300. It drives the layout, the validation and the endpoint,
     * and stays 0 if the extra is missing.
     */
    private int orderState = 0;
    /**
     * Endpoint chosen by doSubmitData for the current step just before the post.
     */
    private String optionUrl = "";
    private TextView confirmTxt, orderNumTxt, checkTxt, car_txt;
    private LinearLayout oilLayout, flagLayout, flagUnLoadLayout, zcLayout, xcLayout, choiceLayout1, choiceLayout2,
            num3Layout;
    private ImageView picImage, poundUnloadImg, tipsImg, lineImg2, choiceImg1, choiceImg2;
    private TextView unitPriceTxt, unloadUnpriceTxt, tipsTxt, yunfenText, choiceText1, choiceText2;
    private TextView numText1, numText2, numText3, timeTxt;
    private EditText priceEdit, zcWeightEdit1, zcWeightEdit2, xcWeightEdit1, xcWeightEdit2, tmEditTxt;
    /**
     * Snapshot of the inputs taken when confirm is pressed. oilString holds the oil amount typed
     * into priceEdit. zcString1 and zcString2 are the loading gross and net weights, and the xc
     * pair are the unloading ones. priceString is the unit price sent as unitPrice.
     */
    private String priceString = "", oilString = "0", zcString1 = "", zcString2 = "", xcString1 = "", xcString2 = "";
    /**
     * tmNumber is read from tmEditTxt on confirm and must have at least five characters in step
     * 200. goodsId is handed to ChooseCostActivity.
     */
    private String tmNumber, goodsId = "";
    private RelativeLayout choosePriceLayout, choosePicLayout, choosePicUnloadLayout, chooseTimeLayout;
    private DriverCodeScanInfo mScanInfo;
    /**
     * Read from the serializable extra "orderInfo"; the step-100 and step-200 branches of initView
     * and checkAllInput read it.
     */
    private AgentScanOrderInfo orderInfo;
    /**
     * Drives driver-scan polling after a dispatch; it is cancelled before a new one starts and in
     * onDestroy.
     */
    private CountDownTimer mTimer;
    /**
     * Result of CommonUtil.getStringToDate for the entry time picked in the date dialog.
     */
    private long startTime = 0;
    private CommonAlertDialog mAlertDialog;
    /**
     * Two-digit seconds taken from the phone clock, because the date dialog supplies only up to
     * minutes.
     */
    private String second = "";
    /**
     * Path of the current pound-slip photo. While it is null, tapping the pound area opens the
     * camera; after that it opens a preview of this photo.
     */
    private String poundPicPath;
    private Uri picUri, mCutUri, temp;
    /**
     * File for poundPicPath; it is sent as the "file" form part, and it must be non-null before
     * confirm is enabled when isShowPound is true.
     */
    private File poundFile = null;
    private TextView pictureText, photoText, cancelText;
    /**
     * Storage permissions still missing; cleared and rebuilt on each takePhoto call.
     */
    private List<String> mPermissionList = new ArrayList<>();
    private PopupWindow popupWindow;
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;
    /**
     * Request codes: 2000 for the camera helper, 2001 for the gallery pick and 1003 for the
     * watermark camera or preview. ChooseCostActivity uses 3006 and the all-files-access settings
     * screen uses 1025.
     */
    private int cameraCode = 2000;
    private int picChooseCode = 2001;
    public static int TAKE_PICTURE_REQUEST_CODE3 = 1003;
    /**
     * Watermark data for the pound photo, built once on the first tap, so its plate and file name
     * come from the order at that moment.
     */
    private WaterMarkBean poundWaterBean;
    /**
     * True only when the order's getBdUpload() is 1; it makes the pound photo required and
     * attached.
     */
    private boolean isShowPound = false;
    /**
     * Vehicle type sent in step 200: "pb" for the first choice and "zx" for the second, with "zx"
     * as the default.
     */
    private String xcType = "zx";
    private CommonBottomDialog mBottomDialog;
    private Bitmap poundBitmap;
    private String address = "";


    /**
     * Passes only the order id and step as extras and swaps the default transition for a fade.
     */
    public static void startAction(final Activity activity, String orderid, int orderState) {
        Intent intent = new Intent(activity, OrderConfirmActivity.class);
        intent.putExtra("orderid", orderid);
        intent.putExtra("orderState", orderState);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_layout);
        // Registers the screen in both AppManager lists; doCancelData later relies on this to
        // close every registered activity.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // Runs before initView, which sets text on titleCenterText.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // Missing extras leave orderid null and orderState 0, in which case no step branch below
        // matches.
        orderid = getIntent().getStringExtra("orderid");
        orderState = getIntent().getIntExtra("orderState", 0);
        orderInfo = (AgentScanOrderInfo) getIntent().getSerializableExtra("orderInfo");
        zcLayout = (LinearLayout) findViewById(R.id.zc_layout);
        xcLayout = (LinearLayout) findViewById(R.id.xc_layout);
        zcWeightEdit1 = (EditText) findViewById(R.id.zc_edit1);
        zcWeightEdit2 = (EditText) findViewById(R.id.zc_edit2);
        xcWeightEdit1 = (EditText) findViewById(R.id.xc_edit1);
        xcWeightEdit2 = (EditText) findViewById(R.id.xc_edit2);
        // All four weight fields share this watcher, so every keystroke re-evaluates the confirm
        // button.
        zcWeightEdit1.addTextChangedListener(this);
        zcWeightEdit2.addTextChangedListener(this);
        xcWeightEdit1.addTextChangedListener(this);
        xcWeightEdit2.addTextChangedListener(this);
        // Each weight field, and priceEdit below, gets the same decimal limiter, which stops input
        // after two decimal places.
        zcWeightEdit1.setFilters(new InputFilter[]{lengthFilter});
        zcWeightEdit2.setFilters(new InputFilter[]{lengthFilter});
        xcWeightEdit1.setFilters(new InputFilter[]{lengthFilter});
        xcWeightEdit2.setFilters(new InputFilter[]{lengthFilter});

        tmEditTxt = (EditText) findViewById(R.id.mei_edit1);
        // The coal-bill number is watched but not filtered, since it is free text checked only for
        // length.
        tmEditTxt.addTextChangedListener(this);

        priceEdit = (EditText) findViewById(R.id.price_edit);
        priceEdit.setFilters(new InputFilter[]{lengthFilter});
        num3Layout = (LinearLayout) findViewById(R.id.num3_layout);
        orderNumTxt = (TextView) findViewById(R.id.order_txt);
        choosePriceLayout = (RelativeLayout) findViewById(R.id.choose_price_layout);
        choosePriceLayout.setOnClickListener(this);
        unitPriceTxt = (TextView) findViewById(R.id.unit_price_text);
        checkTxt = (TextView) findViewById(R.id.check_text);
        confirmTxt = (TextView) findViewById(R.id.confirm_text);
        lineImg2 = (ImageView) findViewById(R.id.line_img2);
        numText1 = (TextView) findViewById(R.id.num_text1);
        numText2 = (TextView) findViewById(R.id.num_text2);
        numText3 = (TextView) findViewById(R.id.num_text3);
        yunfenText = (TextView) findViewById(R.id.yunfei_txt);
        car_txt = (TextView) findViewById(R.id.car_txt);
        oilLayout = (LinearLayout) findViewById(R.id.oil_layout);
        choosePicLayout = (RelativeLayout) findViewById(R.id.choose_pic_layout);
        choosePicLayout.setOnClickListener(this);
        flagLayout = (LinearLayout) findViewById(R.id.flag_layout);
        picImage = (ImageView) findViewById(R.id.pound_img);

        choosePicUnloadLayout = (RelativeLayout) findViewById(R.id.choose_pic_unload_layout);
        choosePicUnloadLayout.setOnClickListener(this);
        flagUnLoadLayout = (LinearLayout) findViewById(R.id.flag_unload_layout);
        poundUnloadImg = (ImageView) findViewById(R.id.pound_unload_img);
        unloadUnpriceTxt = (TextView) findViewById(R.id.unload_unitprice_txt);
        choiceLayout1 = (LinearLayout) findViewById(R.id.choice_layout1);
        choiceLayout2 = (LinearLayout) findViewById(R.id.choice_layout2);
        choiceImg1 = (ImageView) findViewById(R.id.choice_img1);
        choiceImg2 = (ImageView) findViewById(R.id.choice_img2);
        choiceLayout1.setOnClickListener(this);
        choiceLayout2.setOnClickListener(this);
        choiceText1 = (TextView) findViewById(R.id.choice_text1);
        choiceText2 = (TextView) findViewById(R.id.choice_text2);
        priceEdit.addTextChangedListener(this);
        confirmTxt.setOnClickListener(this);
        checkTxt.setOnClickListener(this);
        chooseTimeLayout = (RelativeLayout) findViewById(R.id.choose_time_layout);
        timeTxt = (TextView) findViewById(R.id.time_txt);
        chooseTimeLayout.setOnClickListener(this);

        // Sets the title, the button label and which sections are visible for the step.
        switch (orderState) {
            case 100: // 派单
                titleCenterText.setText("派单确认");
                confirmTxt.setText("派单确认");
                zcLayout.setVisibility(View.GONE);
                xcLayout.setVisibility(View.GONE);
                yunfenText.setVisibility(View.GONE);
                // In dispatch the price comes from getScanUnitPrice, and checkAllInput runs at
                // once so the button reflects this preset price without waiting for any typing.
                unitPriceTxt.setText(orderInfo.getScanUnitPrice() + "元/吨");
                priceString = String.valueOf(orderInfo.getScanUnitPrice());
                lineImg2.setVisibility(View.GONE);
                num3Layout.setVisibility(View.GONE);
                numText3.setVisibility(View.GONE);
                checkAllInput();
                break;
            case 200: // 装车
                titleCenterText.setText("装车确认");
                confirmTxt.setText("装车确认");
                zcLayout.setVisibility(View.VISIBLE);
                xcLayout.setVisibility(View.GONE);
                yunfenText.setVisibility(View.GONE);
                lineImg2.setVisibility(View.VISIBLE);
                choosePriceLayout.setVisibility(View.VISIBLE);
                // An oil fee of 2 hides the oil field; doSubmitData sends the typed amount only
                // when the fee is 1, and "0" otherwise.
                if (orderInfo.getOilFee() == 2) {
                    oilLayout.setVisibility(View.GONE);
                } else {
                    oilLayout.setVisibility(View.VISIBLE);
                }
                // Loading starts from the order's own unit price; ChooseCostActivity can replace
                // it through request 3006.
                unitPriceTxt.setText(orderInfo.getOrderUnitPrice() + "元/吨");
                priceString = String.valueOf(orderInfo.getOrderUnitPrice());
                num3Layout.setVisibility(View.VISIBLE);
                numText3.setVisibility(View.VISIBLE);
                // Restores the vehicle-type highlight stored on the order. Only "pb" and "zx"
                // restyle the buttons; any other or empty value keeps the default styling and sets
                // "zx".
                if (!TextUtils.isEmpty(orderInfo.getXcType())) {
                    if ("pb".equals(orderInfo.getXcType())) {
                        choiceImg1.setVisibility(View.VISIBLE);
                        choiceImg2.setVisibility(View.GONE);
                        choiceLayout1.setBackgroundResource(R.drawable.common_btn_empty_shape);
                        choiceLayout2.setBackgroundResource(R.drawable.common_edit_shape);
                        choiceText1.setTextColor(getResources().getColor(R.color.common_2D80FF));
                        choiceText2.setTextColor(getResources().getColor(R.color.common_7E848B));
                        xcType = "pb";
                    } else if ("zx".equals(orderInfo.getXcType())) {
                        choiceImg2.setVisibility(View.VISIBLE);
                        choiceImg1.setVisibility(View.GONE);
                        choiceLayout2.setBackgroundResource(R.drawable.common_btn_empty_shape);
                        choiceLayout1.setBackgroundResource(R.drawable.common_edit_shape);
                        choiceText2.setTextColor(getResources().getColor(R.color.common_2D80FF));
                        choiceText1.setTextColor(getResources().getColor(R.color.common_7E848B));
                        xcType = "zx";
                    } else {
                        xcType = "zx";
                    }
                } else {
                    xcType = "zx";
                }
                break;
            // Unloading shows the unloading weights and the freight price; the price chooser keeps
            // its layout default.
            case 300: // 卸车
                titleCenterText.setText("卸车确认");
                confirmTxt.setText("卸车确认");
                zcLayout.setVisibility(View.GONE);
                xcLayout.setVisibility(View.VISIBLE);
                yunfenText.setVisibility(View.VISIBLE);
                lineImg2.setVisibility(View.VISIBLE);
                num3Layout.setVisibility(View.VISIBLE);
                numText3.setVisibility(View.VISIBLE);
                break;
        }

        if (orderInfo != null) {
            // Each empty count is shown as "0车", so all three labels always get text.
            if (!TextUtils.isEmpty(orderInfo.getWpdNum())) {
                numText1.setText(orderInfo.getWpdNum() + "车");
            } else {
                numText1.setText("0" + "车");
            }

            if (!TextUtils.isEmpty(orderInfo.getWzcNum())) {
                numText2.setText(orderInfo.getWzcNum() + "车");
            } else {
                numText2.setText("0" + "车");
            }

            if (!TextUtils.isEmpty(orderInfo.getWxcNum())) {
                numText3.setText(orderInfo.getWxcNum() + "车");
            } else {
                numText3.setText("0" + "车");
            }

            if (!TextUtils.isEmpty(orderInfo.getOrderNumber())) {
                orderNumTxt.setText("运单编号 " + orderInfo.getOrderNumber());
            }

            if (!TextUtils.isEmpty(orderInfo.getScanVehicleNumber())) {
                car_txt.setText(orderInfo.getScanVehicleNumber());
            }

            car_txt.getPaint().setFakeBoldText(true);

            // Concatenating with "" never yields an empty string, so this branch runs whenever
            // orderInfo is non-null.
            if (!TextUtils.isEmpty(orderInfo.getScanUnitPrice() + "")) {
                yunfenText.setText("运费单价 " + orderInfo.getScanUnitPrice() + "元");
                unloadUnpriceTxt.setText(orderInfo.getScanUnitPrice() + "元/吨");
            }

            // Taken from the order so the price chooser can be opened for that goods entry.
            goodsId = orderInfo.getGoodsId();
        }

        if (orderInfo != null) {
            // Values other than 0 or 1 leave isShowPound false and the pound rows as the layout
            // defines them.
            if (orderInfo.getBdUpload() == 0) {
                isShowPound = false;
                choosePicLayout.setVisibility(View.GONE);
                choosePicUnloadLayout.setVisibility(View.GONE);
            } else if (orderInfo.getBdUpload() == 1) {
                isShowPound = true;
                choosePicLayout.setVisibility(View.VISIBLE);
                choosePicUnloadLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 顶部标题返回键
     *
     * @param view
     */
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 (M) on the bar is white, otherwise a dark color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel in the camera popup: closes it and undoes the dimming that was applied when
            // it opened.
            case R.id.cancel_text:
                popupWindow.dismiss();
                backgroundAlpha(1.0f);
                break;
            case R.id.check_text:
                // Dims the window and hides the keyboard before opening bottom dialog type 5 with
                // the order. onCancelClick for CommonBottomDialog restores full alpha.
                backgroundAlpha(0.5f);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(checkTxt.getWindowToken(), 0);
                CommonBottomDialog bottomDialog = new CommonBottomDialog(this, 5, orderInfo);
                bottomDialog.setOnCancelClickListener(this);
                bottomDialog.showPop(checkTxt);
                break;
            case R.id.confirm_text:
                // Copies every input into fields first, because jumpData, doSubmitData and the
                // later dialog callbacks read these fields rather than the views.
                oilString = priceEdit.getText().toString().trim();
                zcString1 = zcWeightEdit1.getText().toString().trim();
                zcString2 = zcWeightEdit2.getText().toString().trim();
                xcString1 = xcWeightEdit1.getEditableText().toString().trim();
                xcString2 = xcWeightEdit2.getEditableText().toString().trim();
                tmNumber = tmEditTxt.getText().toString().trim();
                if (orderState == 200) {
                    if (TextUtils.isEmpty(xcType)) {
                        ToastUtil.showShort("请选择车辆类型");
                        return;
                    }
                    // Loading checks run in order: vehicle type, bill number of at least five
                    // characters, net weight under 100, then net weight between 30 and 40.
                    if (tmNumber.length() < 5) {
                        ToastUtil.showShort("请输入正确的提煤单号");
                        return;
                    }
                    // Anything of 100 or more is rejected outright, so 120 shows a toast and never
                    // reaches the range dialog below.
                    if (Double.parseDouble(zcString2) >= 100) {
                        ToastUtil.showShort("你输入的货物净重数据异常");
                        return;
                    }
                    // A value outside 30–40 asks for confirmation instead of blocking. For
                    // example, 28.5 opens showDialog while 35 goes straight on. Confirming the
                    // dialog re-enters through onConfirmClick without rechecking the range.
                    if (Double.parseDouble(zcString2) < 30 || Double.parseDouble(zcString2) > 40) {
                        showDialog(zcString2);
                        return;
                    }
                } else if (orderState == 300) {
                    if (Double.parseDouble(xcString2) >= 100) {
                        ToastUtil.showShort("你输入的货物净重数据异常");
                        return;
                    }
                    if (Double.parseDouble(xcString2) < 30 || Double.parseDouble(xcString2) > 40) {
                        showDialog(xcString2);
                        return;
                    }
                }
                // Dispatch and loading first ask the server whether a warning applies; unloading
                // goes directly to the submit.
                if (orderState == 100) { // 派单
                    jumpData(100);
                } else if (orderState == 200) { // 装车
                    jumpData(200);
                } else { // 卸车
                    doSubmitData();
                }

                break;
            // Selecting the first choice sets "pb" and the second sets "zx". Each branch swaps the
            // background, the tick and the text color of both buttons so only one appears
            // selected.
            case R.id.choice_layout1:
                choiceImg1.setVisibility(View.VISIBLE);
                choiceImg2.setVisibility(View.GONE);
                choiceLayout1.setBackgroundResource(R.drawable.common_btn_empty_shape);
                choiceLayout2.setBackgroundResource(R.drawable.common_edit_shape);
                choiceText1.setTextColor(getResources().getColor(R.color.common_2D80FF));
                choiceText2.setTextColor(getResources().getColor(R.color.common_7E848B));
                xcType = "pb";
                break;
            case R.id.choice_layout2:
                choiceImg2.setVisibility(View.VISIBLE);
                choiceImg1.setVisibility(View.GONE);
                choiceLayout2.setBackgroundResource(R.drawable.common_btn_empty_shape);
                choiceLayout1.setBackgroundResource(R.drawable.common_edit_shape);
                choiceText2.setTextColor(getResources().getColor(R.color.common_2D80FF));
                choiceText1.setTextColor(getResources().getColor(R.color.common_7E848B));
                xcType = "zx";
                break;
            // The chosen price comes back under request 3006 as the "result" extra and is handled
            // in onActivityResult.
            case R.id.choose_price_layout: // 修改价格
                Intent intent = new Intent(OrderConfirmActivity.this, ChooseCostActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivityForResult(intent, 3006);
                break;
            // The loading and unloading pound areas share one handler. The file name is built as
            // orderNumber_userId_suffix; for example, order "A1", user "7" and step 200 give
            // "A1_7_loadingPound".
            case R.id.choose_pic_layout: // 选择磅单
            case R.id.choose_pic_unload_layout:
                if (poundWaterBean == null) {
                    poundWaterBean = new WaterMarkBean();
                    poundWaterBean.setPlate(orderInfo.getScanVehicleNumber());
                    poundWaterBean.setAddress(address);
                    if (orderState == 200) {
                        poundWaterBean.setFileName(orderInfo.getOrderNumber() + "_" + LoginManager.getUserInfo().getId() + "_loadingPound");
                    } else {
                        poundWaterBean.setFileName(orderInfo.getOrderNumber() + "_" + LoginManager.getUserInfo().getId() + "_unLoadingPound");
                    }
                }

                // Both screens return under TAKE_PICTURE_REQUEST_CODE3 with the image path in
                // "intent_path".
                if (poundPicPath == null) {
                    TakePictureActivity.startActivity(this, poundWaterBean, TAKE_PICTURE_REQUEST_CODE3);
                } else {
                    PicturePreviewActivity.startAction(OrderConfirmActivity.this, poundPicPath, poundWaterBean, TAKE_PICTURE_REQUEST_CODE3);

                }
                break;
            case R.id.choose_time_layout: // 选择入场时间
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_TYPE);
                mAlertDialog.setTitleText("请选择时间");
                mAlertDialog.setOnDateListener(new CommonAlertDialog.OnDateListener() {
                    @Override
                    public void onDateListener(CommonAlertDialog dialog, String year, String month, String day, String hour, String minute) {

                        // Pads single digits so the text parses with the pattern; for example,
                        // hour "9" and minute "5" become "09" and "05".
                        if (Integer.valueOf(hour) < 10) {
                            hour = "0" + hour;
                        }

                        if (Integer.valueOf(minute) < 10) {
                            minute = "0" + minute;
                        }

                        // 获取手机时间秒数
                        Calendar calendar = Calendar.getInstance();
                        int localSecond = calendar.get(Calendar.SECOND);
                        if (localSecond < 10) {
                            second = "0" + localSecond;
                        } else {
                            second = "" + localSecond;
                        }

                        // The same "yyyy-MM-dd HH:mm:ss" text goes into timeTxt, and doSubmitData
                        // sends it as entryTime in step 300.
                        startTime = CommonUtil.getStringToDate(dialog.getDate() + " " + hour + ":" + minute + ":" + second, "yyyy-MM-dd HH:mm:ss");
                        timeTxt.setText(dialog.getDate() + " " + hour + ":" + minute + ":" + second);
                        dialog.dismiss();
                    }
                });
                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(CommonAlertDialog dialog) {
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            // Camera from the popup. Once PermissionUtil confirms camera permission, Android 11
            // (R) and later also need all-files access, otherwise the system settings page opens
            // under request 1025.
            case R.id.photo_text: // 拍照上传
                if (PermissionUtil.checkCameraPermission(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePhoto();
                        } else {
                            Intent intent3 = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent3.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent3, 1025);
                        }
                    } else {
                        takePhoto();
                    }
                }
                break;
            // Gallery choice from the popup, with the same permission and all-files-access gate as
            // the camera option.
            case R.id.picture_text:
                if (PermissionUtil.checkCameraPermission(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            takePicture();
                        } else {
                            Intent intent3 = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent3.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent3, 1025);
                        }
                    } else {
                        takePicture();
                    }
                }
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Collects the storage permissions not yet granted. If none is missing, the camera opens
        // through CameraHelper and its Uri is kept in temp; otherwise the permissions are
        // requested with code 11. The popup closes either way.
        mPermissionList.clear();
        for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
            if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            temp = CameraHelper.takePicture(this, CameraActivity.CARD, cameraCode, 1);
        } else {//请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permissions, 11);
        }
        popupWindow.dismiss();
        backgroundAlpha(1);
    }

    private void takePicture() {
        // Opens the gallery for any image type; the result arrives under picChooseCode.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, picChooseCode);
        popupWindow.dismiss();
        backgroundAlpha(1);
    }

    /**
     * 弹框提示
     *
     * @param weight
     */
    private void showDialog(String weight) {
        // Registers "" with the confirm listener, so onConfirmClick treats the press as "weight
        // accepted" and resumes the normal step path instead of submitting directly. Touches
        // outside the dialog do not dismiss it.
        CommonAlertDialog mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
        mAlertDialog.setContentText("你输入的货物净重为 " + weight + " 吨");
        mAlertDialog.setOnConfirmParmerClickListener(this, "");
        mAlertDialog.setOnCancelClickListener(this);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.show();
    }

    /**
     * Server pre-check before a submit. Step 100 sends the goods id and step 200 sends the order
     * id and the net weight. The loading dialog opens before the network check, so the offline
     * path must close it again.
     */
    private void jumpData(final int state) {
        String url = "";
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        if (state == 100) {
            params.addFormDataPart("goodsId", orderInfo.getGoodsId());
            url = "https://api.example/order/v1.0/order/goods/first/warning";
        } else if (state == 200) {
            params.addFormDataPart("orderId", orderInfo.getOrderId());
            params.addFormDataPart("sendNetWeight", zcString2);
            url = "https://api.example/order/v1.0/order/second/warning";
        }
        HttpRequest.get(url, params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                LoadingDialog.cancelDialogForLoading();
                // In dispatch, value "3" submits at once, while "1" and "2" open the same order
                // dialog in two variants. That dialog carries "1" and "2" back through the confirm
                // callbacks: a non-empty value in onConfirmClick submits, and one in
                // onConfirmParmerClick cancels the order.
                if (code == 200) {
                    Gson gson = new Gson();
                    JumpBean bean = gson.fromJson(body, JumpBean.class);
                    if (bean != null && state == 100) {
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            if ("3".equals(bean.getValue())) { // 不拦截
                                doSubmitData();
                            } else if ("1".equals(bean.getValue())) {
                                CommonAlertDialog mAlertDialog = new CommonAlertDialog(OrderConfirmActivity.this, CommonAlertDialog.COMMON_ORDERD_DIALOG);
                                mAlertDialog.setOnConfirmParmerClickListener(OrderConfirmActivity.this, "1");
                                mAlertDialog.setOnConfirmParmer1ClickListener(OrderConfirmActivity.this, "2");
                                mAlertDialog.setOrderVisiable(1);
                                mAlertDialog.setOnCancelClickListener(this);
                                mAlertDialog.show();
                            } else if ("2".equals(bean.getValue())) {
                                CommonAlertDialog mAlertDialog = new CommonAlertDialog(OrderConfirmActivity.this, CommonAlertDialog.COMMON_ORDERD_DIALOG);
                                mAlertDialog.setOnConfirmParmerClickListener(OrderConfirmActivity.this, "1");
                                mAlertDialog.setOnConfirmParmer1ClickListener(OrderConfirmActivity.this, "2");
                                mAlertDialog.setOrderVisiable(2);
                                mAlertDialog.setOnCancelClickListener(this);
                                mAlertDialog.show();
                            }
                        }
                    } else if (bean != null && state == 200) {
                        // In loading, "false" submits and "true" opens a warning dialog that
                        // carries "3" back to the confirm callbacks. Any other value does nothing,
                        // and the loading dialog is already closed.
                        if ("false".equals(bean.getValue())) {
                            doSubmitData();
                        } else if ("true".equals(bean.getValue())) {
                            CommonAlertDialog mAlertDialog = new CommonAlertDialog(OrderConfirmActivity.this, CommonAlertDialog.COMMON_PAIORDER_DIALOG);
                            mAlertDialog.setOnConfirmParmerClickListener(OrderConfirmActivity.this, "3");
                            mAlertDialog.setOnCancelClickListener(this);
                            mAlertDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(body)) {
                    // Only a 400 response with a body is turned into a toast with the server
                    // message; other failures show nothing here.
                    if (code == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(body, BaseResult.class);
                        if (result != null && !TextUtils.isEmpty(result.getMessage()))
                            ToastUtil.showShort(result.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Builds and posts the form for the current step, using the fields captured on confirm.
     */
    private void doSubmitData() {
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams(this);

        switch (orderState) {
            case 100: // 派单
                params.addFormDataPart("orderId", orderid);
                params.addFormDataPart("pdyId", LoginManager.getUserInfo().getId());
                optionUrl = "https://api.example/order/v1.0/order/pdy/save/info";
                break;
            case 200: // 装车
                // Net weight must be strictly less than gross. For example, gross 49 with net 35
                // passes, while net 49 with gross 49 is rejected and the loading dialog is closed.
                if (Double.parseDouble(zcString2) >= Double.parseDouble(zcString1)) {
                    ToastUtil.showShort("货物净重应小于车辆毛重");
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                optionUrl = "https://api.example/order/v1.0/order/loadingUser/save/info";
                params.addFormDataPart("unitPrice", priceString);// 单价
                // Oil money is sent only when the order's fee mode is 1; every other mode sends
                // "0".
                if (orderInfo.getOilFee() == 1) { // 付费
                    params.addFormDataPart("oilMoney", oilString);
                } else { // 免费
                    params.addFormDataPart("oilMoney", "0");
                }
                params.addFormDataPart("orderId", orderid); // 订单id
                params.addFormDataPart("tmNumber", tmNumber);
                params.addFormDataPart("xcType", xcType);

                params.addFormDataPart("loadingUserId", LoginManager.getUserInfo().getId());
                params.addFormDataPart("sendGrossWeight", zcString1);
                params.addFormDataPart("sendNetWeight", zcString2);

                // The pound photo is attached only when the order requires one; checkAllInput
                // already kept confirm disabled until poundFile existed.
                if (isShowPound) {
                    params.addFormDataPart("file", poundFile);
                }
                break;
            case 300: // 卸车确认
                if (Double.parseDouble(xcString2) >= Double.parseDouble(xcString1)) {
                    ToastUtil.showShort("货物净重应小于车辆毛重");
                    LoadingDialog.cancelDialogForLoading();
                    return;
                }
                optionUrl = "https://api.example/order/v1.0/order/unloadingUser/save/info";
                params.addFormDataPart("orderId", orderid); // 订单id
                params.addFormDataPart("unloadingUserId", LoginManager.getUserInfo().getId());
                params.addFormDataPart("receiveGrossWeight", xcString1);
                params.addFormDataPart("receiveNetWeight", xcString2);

                if (isShowPound) {
                    params.addFormDataPart("file", poundFile);
                }
                // Entry time is optional and is sent only after one has been picked.
                if (!TextUtils.isEmpty(timeTxt.getText().toString().trim())) {
                    params.addFormDataPart("entryTime", timeTxt.getText().toString());
                }

                break;
        }

        HttpRequest.post(optionUrl, params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    // A successful dispatch does not close the screen: it starts waiting for the
                    // driver's scan. Loading and unloading show a toast and finish.
                    if (orderState == 100) {
                        showCodeImg();
                    } else {
                        ToastUtil.showShort("确认成功");
                        finish();
                    }
                } else {
                    ToastUtil.showShort("确认失败");
                }
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                if (!TextUtils.isEmpty(body)) {
                    if (code == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(body, BaseResult.class);
                        if (result != null && !TextUtils.isEmpty(result.getMessage()))
                            ToastUtil.showShort(result.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Request 3006 carries the chosen price in "result". Any other OK result is read for
     * "intent_path", but only TAKE_PICTURE_REQUEST_CODE3 uses it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3006 && resultCode == RESULT_OK) {
            if (data != null) {
                unitPriceTxt.setText(data.getStringExtra("result") + "元/吨");
                priceString = data.getStringExtra("result");
                checkAllInput();
            }
        } else if (resultCode == RESULT_OK) {
            if (data != null) {
                String url = data.getStringExtra("intent_path");

                Log.d("good-driver-enterprise","图片地址："+url);
                if (requestCode == TAKE_PICTURE_REQUEST_CODE3) { // 磅单拍照
                    // Deletes the previous photo file before keeping the new path, so retakes do
                    // not leave older files behind.
                    if (!TextUtils.isEmpty(poundPicPath)) {
                        LanSongFileUtil.deleteFile(poundPicPath);
                    }
                    poundPicPath = url;
                    poundFile = new File(poundPicPath);
                    // The preview goes to the loading or the unloading slot by step, and then the
                    // confirm button is re-evaluated now that poundFile is set.
                    if (orderState == 200) {
                        picImage.setImageBitmap(BitmapFactory.decodeFile(url));
                    } else if (orderState == 300) {
                        poundUnloadImg.setImageBitmap(BitmapFactory.decodeFile(url));
                    }
                    checkAllInput();
                }
            }
        }
    }

    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        // Both cancel callbacks close their dialog and restore full window alpha, undoing the
        // dimming applied when the dialog opened.
        dialog.disMissPop();
        backgroundAlpha(1);
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
        backgroundAlpha(1);
    }

    /**
     * Limits input to two decimal places. With existing text "12.3" (one decimal) diff is 0, so
     * typing "4" gives "12.34". With "12.34" diff is 1, so a typed "5" is cut to an empty sequence
     * and dropped. "12." splits into one part and is accepted.
     */
    private InputFilter lengthFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            // An empty source is a deletion; returning null keeps it unchanged.
            if ("".equals(source.toString())) {
                return null;
            }
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - 2;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The only hook used; every change in any watched field re-runs checkAllInput.
     */
    @Override
    public void afterTextChanged(Editable s) {
        checkAllInput();
    }

    /**
     * Sets the button's background and enabled state together from the current view contents.
     * unitPriceTxt includes the unit suffix once set, so it counts as filled from then on.
     */
    private void checkAllInput() {
        switch (orderState) {
            case 100: // 派单
                // Dispatch requires the price label, and also the oil amount unless the oil fee is
                // 2.
                if (orderInfo.getOilFee() == 2) { // 油费免费
                    if (!TextUtils.isEmpty(unitPriceTxt.getText().toString())) {
                        confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                        confirmTxt.setEnabled(true);
                    } else {
                        confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                        confirmTxt.setEnabled(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(priceEdit.getText().toString().trim()) && !TextUtils.isEmpty(unitPriceTxt.getText().toString())) {
                        confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                        confirmTxt.setEnabled(true);
                    } else {
                        confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                        confirmTxt.setEnabled(false);
                    }
                }
                break;
            case 200: // 装车
                // Loading requires gross weight, net weight, price label and bill number; it also
                // requires the photo when isShowPound is true, and the oil amount when the fee is
                // 1.
                if (isShowPound) {
                    if (!TextUtils.isEmpty(zcWeightEdit1.getText().toString().trim()) && !TextUtils.isEmpty(zcWeightEdit2.getText().toString()) && !TextUtils.isEmpty(unitPriceTxt.getText().toString()) && poundFile != null && !TextUtils.isEmpty(tmEditTxt.getText().toString())) {
                        if (orderInfo.getOilFee() == 1) { // 付费
                            if (!TextUtils.isEmpty(priceEdit.getText().toString().trim())) {
                                confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                                confirmTxt.setEnabled(true);
                            } else {
                                confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                                confirmTxt.setEnabled(false);
                            }
                        } else {
                            confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                            confirmTxt.setEnabled(true);
                        }
                    } else {
                        confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                        confirmTxt.setEnabled(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(zcWeightEdit1.getText().toString().trim()) && !TextUtils.isEmpty(zcWeightEdit2.getText().toString()) && !TextUtils.isEmpty(unitPriceTxt.getText().toString()) && !TextUtils.isEmpty(tmEditTxt.getText().toString())) {
                        if (orderInfo.getOilFee() == 1) { // 付费
                            if (!TextUtils.isEmpty(priceEdit.getText().toString().trim())) {
                                confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                                confirmTxt.setEnabled(true);
                            } else {
                                confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                                confirmTxt.setEnabled(false);
                            }
                        } else {
                            confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                            confirmTxt.setEnabled(true);
                        }
                    } else {
                        confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                        confirmTxt.setEnabled(false);
                    }
                }
                break;
            case 300: // 卸车确认
                // Unloading requires both weights, and also the photo when isShowPound is true.
                if (isShowPound) {
                    if (!TextUtils.isEmpty(xcWeightEdit1.getText().toString().trim()) && !TextUtils.isEmpty(xcWeightEdit2.getText().toString()) && poundFile != null) {
                        confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                        confirmTxt.setEnabled(true);
                    } else {
                        confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                        confirmTxt.setEnabled(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(xcWeightEdit1.getText().toString().trim()) && !TextUtils.isEmpty(xcWeightEdit2.getText().toString())) {
                        confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
                        confirmTxt.setEnabled(true);
                    } else {
                        confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
                        confirmTxt.setEnabled(false);
                    }
                }
                break;
        }
    }

    /**
     * 司机扫码
     */
    private void showCodeImg() {
        // Keeps a loading dialog up while waiting. Any earlier timer is cancelled so only one poll
        // loop runs.
        LoadingDialog.showDialogForLoading(this, "司机确认中...", true);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Ticks every 3 seconds for at most 120 seconds, which is about 40 polls; pollResponse
        // decides when to stop early.
        mTimer = new CountDownTimer(120 * 1000, 3000) {

            @Override
            public void onTick(long millisUntilFinished) {
                pollResponse();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void pollResponse() {
        // Offline ticks close the loading dialog and skip the request; the timer keeps ticking.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        HttpRequest.get("https://api.example/order/v1.0/order/" + orderid + "/scan", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                if (code == 200) {
                    Gson gson = new Gson();
                    mScanInfo = gson.fromJson(body, DriverCodeScanInfo.class);
                    if (mScanInfo != null) {
                        // Scan state 300 means the driver returned the order and 400 means the
                        // driver confirmed. Both stop the timer and open the result screen with
                        // that state, and any other state waits for the next tick.
                        if (300 == mScanInfo.getScanState()) {
                            mTimer.cancel();
                            mTimer.onFinish();
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showShort("司机已退回");
                            OrderConfirmResultActivity.startAction(OrderConfirmActivity.this, 300, mScanInfo);
                            finish();
                        } else if (400 == mScanInfo.getScanState()) {
                            mTimer.cancel();
                            mTimer.onFinish();
                            LoadingDialog.cancelDialogForLoading();
                            ToastUtil.showShort("司机已确认");
                            OrderConfirmResultActivity.startAction(OrderConfirmActivity.this, 400, mScanInfo);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                if (!TextUtils.isEmpty(body)) {
                    if (code == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(body, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no poll request is made once the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String paramer) {
        // A non-empty value comes from a server warning dialog and goes straight to submit. The
        // empty value comes from the weight dialog and resumes the step path that confirm would
        // have taken after its range checks.
        dialog.dismiss();
        if (!TextUtils.isEmpty(paramer)) {
            doSubmitData();
        } else {
            if (orderState == 100) { // 派单
                jumpData(100);
            } else if (orderState == 200) { // 装车
                jumpData(200);
            } else { // 卸车
                doSubmitData();
            }
        }

    }

    @Override
    public void onConfirmParmerClick(CommonAlertDialog dialog, String parmer) {
        // Any non-empty value cancels the order, using a reason built from a fixed prefix and the
        // user id.
        if (!TextUtils.isEmpty(parmer)) {
            doCancelData(orderInfo.getOrderId(), "经纪人" + LoginManager.getUserInfo().getId());
        }
    }

    /**
     * 取消订单
     */
    private void doCancelData(String orderId, String reason) {//取消订单
        // Passes false to LoadingDialog while the cancel request runs. On success this screen and
        // every activity registered with AppManager are closed.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("orderId", orderId);
        params.addFormDataPart("reason", reason);
        HttpRequest.post("https://api.example/order/v1.0/order/cancel", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    OrderConfirmActivity.this.finish();
                    AppManager.getAppManager().finishAllActivity();
                    ToastUtil.showShort("取消成功");
                }
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(body) && code == 400) {
                    Gson gson = new Gson();
                    BaseResult result = gson.fromJson(body, BaseResult.class);
                    if (result != null && !TextUtils.isEmpty(result.getMessage()))
                        ToastUtil.showShort(result.getMessage());
                }
            }
        });
    }

    /**
     * 弹框
     *
     * @param v
     */
    private void showPopWindow(View v) {
        // Builds the bottom camera/gallery popup and wires its three options to onClick. The tip
        // image, tip text and divider are hidden, and the transparent background with
        // outside-touch enabled lets a tap outside dismiss it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_camera_layout, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoText = (TextView) contentView.findViewById(R.id.photo_text);
        pictureText = (TextView) contentView.findViewById(R.id.picture_text);
        cancelText = (TextView) contentView.findViewById(R.id.cancel_text);
        tipsImg = (ImageView) contentView.findViewById(R.id.tips_img);
        tipsTxt = (TextView) contentView.findViewById(R.id.tips_txt);

        TextView view = (TextView) contentView.findViewById(R.id.line_view);
        view.setVisibility(View.GONE);
        tipsImg.setVisibility(View.GONE);
        tipsTxt.setVisibility(View.GONE);

        photoText.setOnClickListener(this);
        pictureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }
}
