/*
 * Lets a driver enter and submit loading data for one trip: vehicle plate, supplier, goods name,
 * mine, dispatch time, weighbridge slip number, net and gross weight, and a photo of the slip. A
 * location client runs for the whole life of the page, keeping coordinates and an address that are
 * stamped onto the photo and sent with the form. The selection rows open chooser activities whose
 * results come back through onActivityResult, where a change to an earlier choice clears the later
 * ones that depend on it. The photo path is permission grant, camera, stamping into mp, then
 * asynchronous compression that sets poundFile, and the confirm button refuses to submit while
 * poundFile is null. flag decides between a new entry, which loads the user's vehicles, and a
 * re-entry prefilled from intent extras, while flag and source together pick one of four save or
 * update endpoints.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.EnterResultInfo;
import com.dorrabex.newtrunk.bean.VehicleListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.listener.EditFormatTextWatcher;
import com.dorrabex.newtrunk.listener.InputFilterMinMax;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.BitmapHelper;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.ImageUtil;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @说明：装货数据上报
 */

public class LoadingDataActivity extends BaseActivity implements AMapLocationListener{


    /**
     * The text shown in goodsTxt, nameTxt and coalTxt is the selection state itself: confirm
     * checks it for emptiness and doSubbmitData sends it as the fhdw, coaltype and mine form
     * fields.
     */
    private RelativeLayout selectCarLayout, selectGoodsLayout, selectNameLayout, selectCoalLayout, selectTimeLayout;
    private TextView carNumTxt, goodsTxt, nameTxt, coalTxt, confirmTxt, picFlagTxt, fixTxt, timeTv;
    private EditText numTxt1, bankNumEdit;
    private EditText numTxt2;
    /**
     * Request code for the camera launch; onActivityResult handles the photo under the matching
     * case 2000.
     */
    private int cameraCode = 2000;

    private LinearLayout addLayout, uploadLayout;
    private TextView  addTxt;
    private ImageView bandImg,addIcon;
    private FrameLayout imgLayout;
    /**
     * Uri returned by CameraHelper.takePicture; onActivityResult decodes the photo from it, shows
     * it, and hands it to doCompress.
     */
    private Uri temp;
    private Uri picUri;
    /**
     * Photo with date and address drawn on it; when non-null, doSubbmitData compresses it through
     * BitmapHelper and attaches it as the "file" part.
     */
    private Bitmap mp;
    private TextView sendTimeTxt;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Both start at 0 and change only on a successful fix, so a form submitted before any fix
     * carries 0 for both.
     */
    private double latitude = 0, longitude = 0;
    private String address;
    /**
     * 0 means a new entry; any other value means re-entering an existing record identified by
     * balanceId.
     */
    private int flag = 0;
    private String platenumber = "";
    private String url = "";
    private String balanceId = "";
    private String fhdw = "";
    private String coaltype = "";
    private String sendnetweight = "";
    private String sendgrossweight = "";
    private int requestCode = 1000;
    /**
     * Vehicles returned by getCarNumData; the vehicle chooser returns an index into this list as a
     * string.
     */
    private ArrayList<VehicleListInfo> mDataLists;
    private Double numDouble1, numDouble2;
    private String sendbdnumber = "";
    /**
     * Passed on to every chooser; 1 hides fixTxt, and 0 versus any other value selects the
     * endpoint family in doSubbmitData.
     */
    private int source;
    /**
     * Chosen dispatch time as parsed by CommonUtil.getStringToDate; it is only compared with other
     * values from the same method.
     */
    private long startTime;

    private AMapLocationClient mlocationClient;
    private CommonAlertDialog mAlertDialog;
    /**
     * Stays empty until a dispatch time passes both checks in the date dialog, which is what
     * confirm tests before submitting.
     */
    private String sendTimeString = "";
    /**
     * Set only from the compression callbacks in doCompress, so it is null until compression
     * finishes and again after a compression error.
     */
    private File poundFile;

    /**
     * Puts only flag, source, platenumber and balanceId into the intent; the fhdw, coaltype,
     * weight and slip extras read in initView stay null on this path, and initView skips
     * prefilling any field whose value is empty.
     */
    public static void startAction(Activity activity, String plateNumber, String balanceId, int flag, int source) {
        Intent intent = new Intent(activity, LoadingDataActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("source", source);
        intent.putExtra("platenumber", plateNumber);
        intent.putExtra("balanceId", balanceId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadingdata_layout);
        // The activity is registered in both AppManager lists so that AppManager can close it, as
        // finishAllActivity does after a successful submit.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);

        initTitleViews();
        initView();

    }

    /**
     * Binds the views, reads the launch extras, starts location updates, then shapes the page for
     * a new entry or a re-entry depending on flag.
     */
    private void initView() {

        StatusBarUtil.setStatusBarTextColor(this);

        addLayout = (LinearLayout)findViewById(R.id.add_right_layout);
        addTxt = (TextView)findViewById(R.id.add_text);
        addIcon = (ImageView)findViewById(R.id.add_icon);

        addLayout.setVisibility(View.VISIBLE);
        addLayout.setOnClickListener(this);
        addTxt.setText("上站记录");

        // Only flag, source, platenumber and balanceId are set by startAction; the remaining
        // extras prefill the re-entry form when the caller provides them.
        flag = getIntent().getIntExtra("flag", 0);
        source = getIntent().getIntExtra("source", 0);
        platenumber = getIntent().getStringExtra("platenumber");
        balanceId = getIntent().getStringExtra("balanceId");
        fhdw = getIntent().getStringExtra("fhdw");
        coaltype = getIntent().getStringExtra("coaltype");
        sendnetweight = getIntent().getStringExtra("sendnetweight");
        sendgrossweight = getIntent().getStringExtra("sendgrossweight");
        sendbdnumber = getIntent().getStringExtra("sendbdnumber");

        addIcon.setImageResource(R.mipmap.szjl_icon);
        mDataLists = new ArrayList<>();
        selectCarLayout = (RelativeLayout) findViewById(R.id.select_car_layout);
        carNumTxt = (TextView) findViewById(R.id.car_text);
        selectGoodsLayout = (RelativeLayout) findViewById(R.id.select_goods_layout);
        goodsTxt = (TextView) findViewById(R.id.goods_text);
        selectNameLayout = (RelativeLayout) findViewById(R.id.select_name_layout);
        nameTxt = (TextView) findViewById(R.id.name_text);
        selectCoalLayout = (RelativeLayout) findViewById(R.id.select_coal_layout);
        timeTv = (TextView) findViewById(R.id.time_tv);
        coalTxt = (TextView) findViewById(R.id.coal_text);
        numTxt1 = (EditText) findViewById(R.id.num_text1);
        numTxt2 = (EditText) findViewById(R.id.num_text2);

        // Both weight fields get the same filter with bounds "0" and "49"; the gross weight range
        // is checked again on confirm because the typed text can still hold values the numeric
        // checks reject.
        numTxt1.setFilters(new InputFilter[]{new InputFilterMinMax("0", "49")});
        numTxt2.setFilters(new InputFilter[]{new InputFilterMinMax("0", "49")});
        // The decimal input type lets weights such as 35.25 be typed; the text watcher is attached
        // to each field alongside it.
        numTxt2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        numTxt2.addTextChangedListener(new EditFormatTextWatcher(numTxt2));
        numTxt1.addTextChangedListener(new EditFormatTextWatcher(numTxt1));
        numTxt1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        confirmTxt = (TextView) findViewById(R.id.confirm_text);
        bankNumEdit = (EditText) findViewById(R.id.bank_num_text1);
        picFlagTxt = (TextView) findViewById(R.id.pic_txt);
        selectTimeLayout = (RelativeLayout) findViewById(R.id.select_send_time_layout);
        sendTimeTxt = (TextView) findViewById(R.id.send_time_txt);
        selectTimeLayout.setOnClickListener(this);
        selectCarLayout.setOnClickListener(this);
        selectGoodsLayout.setOnClickListener(this);
        selectNameLayout.setOnClickListener(this);
        selectCoalLayout.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);
        fixTxt = (TextView) findViewById(R.id.fix_txt);
        fixTxt.setOnClickListener(this);

        uploadLayout = (LinearLayout) findViewById(R.id.flag_unload_layout);
        bandImg = (ImageView) findViewById(R.id.band_img);
        imgLayout = findViewById(R.id.img_fl);
        uploadLayout.setOnClickListener(this);


        // The client created here is stopped in onDestroy; with a 3000 ms interval,
        // onLocationChanged keeps refreshing the coordinates and address for as long as the page
        // is open.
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
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        // The fixTxt link is hidden when source is 1 and left visible for any other source.
        if (source == 1) {
            fixTxt.setVisibility(View.GONE);
        }
        // A new entry loads the user's vehicles so the first plate can be preselected; a re-entry
        // hides vehicle selection and the record link and relabels the page and the confirm
        // button.
        if (flag == 0) {
            getCarNumData();
            titleCenterText.setText("装车数据录入");
        } else {
            selectCarLayout.setVisibility(View.GONE);
            picFlagTxt.setText("重新上传装车磅单");
            confirmTxt.setText("确认提交");
            titleCenterText.setText("重新录入");
            addLayout.setVisibility(View.GONE);
            // Each field is filled only when its extra is non-empty, so missing values leave the
            // layout's defaults in place.
            if (!TextUtils.isEmpty(platenumber)) {
                carNumTxt.setText(platenumber);
            }
            if (!TextUtils.isEmpty(fhdw)) {
                goodsTxt.setText(fhdw);
                goodsTxt.setTextColor(getResources().getColor(R.color.common_303235));
            }
            if (!TextUtils.isEmpty(coaltype)) {
                nameTxt.setText(coaltype);
                nameTxt.setTextColor(getResources().getColor(R.color.common_303235));
            }
            if (!TextUtils.isEmpty(sendbdnumber)) {
                bankNumEdit.setText(sendbdnumber);
            }
            if (!TextUtils.isEmpty(sendnetweight)) {
                numTxt1.setText(sendnetweight);
            }
            if (!TextUtils.isEmpty(sendgrossweight)) {
                numTxt2.setText(sendgrossweight);
            }
        }
    }

    /**
     * Fetches the vehicles available to the logged-in user, stores them in mDataLists and shows
     * the first plate as the default; on a 400 reply with a body it shows the server's message.
     */
    private void getCarNumData() {

        // The loading dialog is shown before the network check, so the no-network branch has to
        // dismiss it before returning.
        LoadingDialog.showDialogForLoading(LoadingDataActivity.this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();

        HttpRequest.get("https://api.example/admin/v1.0/vehicle/available/userId/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String JSONClass) {
                super.onLogicSuccess(errorCode, JSONClass);

                LoadingDialog.cancelDialogForLoading();

                // The body is parsed as a JSON array of VehicleListInfo and replaces the empty
                // list created in initView.
                if (errorCode == 200 && JSONClass != null) {
                    Type type = new TypeToken<List<VehicleListInfo>>() {
                    }.getType();
                    Gson gson = new Gson();
                    mDataLists = gson.fromJson(JSONClass, type);

                    // Only the first vehicle is shown by default; the user can pick another
                    // through the vehicle chooser, which reads the same list.
                    if (mDataLists != null && mDataLists.size() > 0) {
                        if (!TextUtils.isEmpty(mDataLists.get(0).getMainPlate())) {
                            carNumTxt.setText(mDataLists.get(0).getMainPlate());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String JSONClass) {
                super.onLogicFailure(errorCode, JSONClass);

                LoadingDialog.cancelDialogForLoading();

                // Only a 400 reply with a body produces a message; other failures just dismiss the
                // dialog.
                if (!TextUtils.isEmpty(JSONClass)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(JSONClass, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Closes the activity when invoked with a view.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * On API 23 (M) and above the status bar uses the white colour, on older versions the darker
     * one.
     */
    @Override
    protected int getStatusBarColor() {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    /**
     * Dispatches taps on the registered views: record list, the choosers, the date dialog, submit,
     * photo capture and the fix link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_right_layout:
                //上报记录
                 EnterPriseRecordListActivity.startAction(this, source);
                break;

            // The chooser opens only with a non-empty list; it receives the whole list and returns
            // the picked index under request code 1000.
            case R.id.select_car_layout:
                //选择车辆
                if (mDataLists != null) {
                    if (mDataLists.size() == 0) {
                        ToastUtil.showShort("暂无可用车辆，请添加车辆");
                    } else {
                        Intent intent = new Intent(this, CardDialogActivity.class);
                        intent.putExtra("mData", mDataLists);
                        startActivityForResult(intent, 1000);
                    }
                } else {
                    ToastUtil.showShort("暂无可用车辆，请添加车辆");
                }
                break;
            // Supplier chooser runs with flag 1; its result arrives under request code 1001 and
            // clears the goods name and mine.
            case R.id.select_goods_layout:
                //选择供应商
                Intent mIntent = new Intent(this, EnterPriseTypeChooseActivity.class);
                mIntent.putExtra("flag", 1);
                mIntent.putExtra("source", source);
                startActivityForResult(mIntent, 1001);
                break;
            // Goods names depend on the supplier, so the chooser needs a supplier first and gets
            // its name; flag 2, result under 1002.
            case R.id.select_name_layout:
                //选择货物名称
                if (TextUtils.isEmpty(goodsTxt.getText().toString())) {
                    ToastUtil.showShort("请先选择供应商");
                } else {
                    Intent intent1 = new Intent(this, EnterPriseTypeChooseActivity.class);
                    intent1.putExtra("flag", 2);
                    intent1.putExtra("source", source);
                    intent1.putExtra("supplierName", goodsTxt.getText().toString());
                    startActivityForResult(intent1, 1002);
                }
                break;
            // The mine chooser needs both supplier and goods name and passes both; flag 3, result
            // under 1003.
            case R.id.select_coal_layout:
                //选择煤矿名称
                if (TextUtils.isEmpty(goodsTxt.getText().toString())) {
                    ToastUtil.showShort("请先选择供应商");
                } else if (TextUtils.isEmpty(nameTxt.getText().toString())) {
                    ToastUtil.showShort("请先选择货物名称");
                } else {
                    Intent intent2 = new Intent(this, EnterPriseTypeChooseActivity.class);
                    intent2.putExtra("flag", 3);
                    intent2.putExtra("source", source);
                    intent2.putExtra("supplierName", goodsTxt.getText().toString());
                    intent2.putExtra("coalName", nameTxt.getText().toString());
                    startActivityForResult(intent2, 1003);
                }
                break;
            // Opens a date and time picker; the choice is accepted only when it lies before the
            // current minute and no more than three days back.
            case R.id.select_send_time_layout:
                //选择矿发时间
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_TYPE);
                mAlertDialog.setTitleText("请选择矿发时间");
                mAlertDialog.setOnDateListener(new CommonAlertDialog.OnDateListener() {
                    @Override
                    public void onDateListener(CommonAlertDialog dialog, String date, String monthday, String month, String hourmin, String hour) {

                        // The value in hourmin is used as the hour and the value in hour as the
                        // minute; each is zero-padded below 10, so 7 and 5 become "07:05".
                        String dialog_hour = hourmin;
                        if(Integer.valueOf(dialog_hour) < 10){
                            dialog_hour = "0"+dialog_hour;
                        }
                        String dialog_minute = hour;

                        if(Integer.valueOf(dialog_minute) < 10){
                            dialog_minute = "0"+dialog_minute;
                        }
                        startTime = CommonUtil.getStringToDate(dialog.getDate()+" "+dialog_hour+":"+dialog_minute, "yyyy-MM-dd HH:mm");
                        // Because the test is >=, a time equal to the current minute is rejected
                        // as well as any future time.
                        if (startTime >= CommonUtil.getStringToDate(CommonUtil.getCurDate(), "yyyy-MM-dd HH:mm")) {
                            ToastUtil.showShort("矿发时间只能选择历史时间");
                            return;
                        }
                        // The lower bound is the date three days ago at the current hour and
                        // minute; at 14:30 the earliest accepted time is 14:30 three days earlier.
                        String three_days_ago = CommonUtil.getPastDate(3);
                        //限制起至时间
                        Long three_before_date = CommonUtil.getStringToDate(three_days_ago+" "+CommonUtil.getCurrentHour()+":"+CommonUtil.getCurrentMinute(), "yyyy-MM-dd HH:mm");
                        Long current_date = CommonUtil.getStringToDate(CommonUtil.getCurDate()+" "+dialog_hour+":"+dialog_minute, "yyyy-MM-dd HH:mm");
                        LogUtil.e("dialog.getDate()  "+dialog.getDate()+" "+dialog_hour+":"+dialog_minute);
                        LogUtil.e("CommonUtil.getPastDate(3) "+CommonUtil.getPastDate(3)+" "+dialog_hour+":"+dialog_minute);
                        LogUtil.e("select_date  "+ startTime + "current_date  "+ current_date +"  three_before_date"+ three_before_date);
                        if (startTime < three_before_date) {
                            ToastUtil.showShort("矿发时间不能早于前3天。");
                            return;
                        }
                        // The dialog is dismissed only on this success path, so a rejected choice
                        // leaves it open for another try; sendTimeString holds the text converted
                        // by CommonUtil.transformToDate.
                        sendTimeTxt.setText(dialog.getDate()+" "+dialog_hour+":"+dialog_minute);
                        sendTimeString = CommonUtil.transformToDate(CommonUtil.getStringToDate(sendTimeTxt.getText().toString().trim(), "yyyy-MM-dd HH:mm"));
                        dialog.dismiss();
                    }
                });
                // Cancelling closes the dialog without touching sendTimeString, so an earlier
                // valid choice stays.
                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(CommonAlertDialog dialog) {
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
            // Checks run in order and stop at the first failure with a toast: supplier, goods
            // name, mine, dispatch time, slip number, both weights, the weight ranges, then the
            // compressed photo.
            case R.id.confirm_text:
                if (TextUtils.isEmpty(goodsTxt.getText().toString())) {
                    ToastUtil.showShort("请选择供应商");
                    return;
                }
                if (TextUtils.isEmpty(nameTxt.getText().toString())) {
                    ToastUtil.showShort("请选择货物名称");
                    return;
                }
                if (TextUtils.isEmpty(coalTxt.getText().toString())) {
                    ToastUtil.showShort("请选择煤矿名称");
                    return;
                }
                if (TextUtils.isEmpty(sendTimeString)) {
                    ToastUtil.showShort("请选择矿发时间");
                    return;
                }
                if (TextUtils.isEmpty(bankNumEdit.getText().toString())) {
                    ToastUtil.showShort("请输入矿发磅单号");
                    return;
                }
                if (TextUtils.isEmpty(numTxt1.getText().toString())) {
                    ToastUtil.showShort("请填写原发净重");
                    return;
                }
                if (TextUtils.isEmpty(numTxt2.getText().toString())) {
                    ToastUtil.showShort("请填写原发毛重");
                    return;
                }
                // Both fields are known to be non-empty here; their trimmed text is parsed as
                // doubles.
                numDouble1 = Double.parseDouble(numTxt1.getText().toString().trim());
                numDouble2 = Double.parseDouble(numTxt2.getText().toString().trim());

                // Gross weight must lie in (0, 49]; 49 passes, 0 and 49.5 are rejected.
                if (numDouble2 <= 0 || numDouble2 > 49) {
                    ToastUtil.showShort("毛重不能低于0吨且不能高于49吨");
                    return;
                }
                // Tare is gross minus net, computed with BigDecimal and floored to two decimals:
                // gross 35.3 and net 20.15 give 15.15, which passes the 12 to 20 range, while
                // gross 30 and net 20 give 10 and are rejected.
                BigDecimal b = BigDecimal.valueOf(numDouble2);
                BigDecimal b1 = BigDecimal.valueOf(numDouble1);
                b = b.subtract(b1);
                b = b.setScale(2,BigDecimal.ROUND_FLOOR);
                if (b.doubleValue() < 12 || b.doubleValue() > 20) {
                    ToastUtil.showShort("皮重不能低于12吨且不能高于20吨");
                    return;
                }
                if (numDouble1 >= numDouble2) {
                    ToastUtil.showShort("原发净重应小于原发毛重");
                    return;
                }
                // poundFile is set asynchronously by doCompress, so a tap right after taking the
                // photo can still find it null.
                if (poundFile == null) {
                    ToastUtil.showShort("请上传装车磅单");
                    return;
                }
                doSubbmitData();
                break;
            // Photo capture starts with a storage permission request; the camera opens from
            // onStoragePermissionGranted.
            case R.id.flag_unload_layout:
                requestStoragePermission();
                break;

            case R.id.fix_txt:
                BandInfoListActivity.startAction(this);
                break;
        }
    }

    /**
     * Runs after storage permission is granted and opens the camera with request code cameraCode
     * (2000), keeping the returned Uri in temp for onActivityResult.
     */
    @Override
    protected void onStoragePermissionGranted() {
        super.onStoragePermissionGranted();
        temp = CameraHelper.takePicture(this, CameraActivity.CARD, cameraCode, 1);
    }


    /**
     * Renders a view into a bitmap: it enables the drawing cache, measures the view exactly at its
     * current size, lays it out at its current position, copies the cache into a new bitmap, then
     * disables and destroys the cache.
     */
    public Bitmap captureView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);
        v.layout((int) v.getX(), (int) v.getY(), (int) v.getX() + v.getMeasuredWidth(), (int) v.getY() + v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Builds the multipart form from the current field texts, the last location and the dispatch
     * time, adds the stamped photo, picks the endpoint from flag and source, and posts it.
     */
    private void doSubbmitData() {
        // Unlike getCarNumData, this passes false as the dialog's last argument; every exit path
        // below dismisses the dialog explicitly or through onFinish.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();

        params.addFormDataPart("coaltype", nameTxt.getText().toString());
        params.addFormDataPart("fhdw", goodsTxt.getText().toString());
        // The plate comes from the shown text, which holds either the preselected first vehicle,
        // the chosen one, or the plate passed in for a re-entry.
        params.addFormDataPart("platenumber", carNumTxt.getText().toString());
        params.addFormDataPart("sendgrossweight", numTxt2.getText().toString().trim());
        params.addFormDataPart("sendnetweight", numTxt1.getText().toString().trim());
        params.addFormDataPart("sendbdnumber", bankNumEdit.getText().toString().trim());
        // These are the values from the most recent successful fix, or 0 if none has arrived yet.
        params.addFormDataPart("latitude", latitude);
        params.addFormDataPart("longitude", longitude);
        params.addFormDataPart("loadingtime", sendTimeString);
        params.addFormDataPart("mine",coalTxt.getText().toString().trim());

        Log.d("good-driver","doSubbmitData: "+params.toString());
        // The uploaded image is the stamped bitmap mp, compressed by BitmapHelper; if that yields
        // no file the request is dropped after dismissing the dialog, with no toast.
        if (mp != null) {
            File file = BitmapHelper.getFileByCompressedBitmap(this,mp);
            if (file==null) {
                LoadingDialog.cancelDialogForLoading();
                return;
            }
            params.addFormDataPart("file", file);
        }

        // Four endpoints: flag 0 posts to a save path and any other flag to an update path that
        // also carries balanceId; source 0 uses the v1.0 path, any other source the v5.1 path.
        if (flag == 0) {
            if (source==0){
                url = "https://api.example/order/v1.0/fjc/driver/send/info/save";
            }else {
                url = "https://api.example/order/v5.1/yt/driver/send/info/save";
            }
        } else {
            params.addFormDataPart("balanceId", balanceId);
            if (source==0){
                url = "https://api.example/order/v1.0/fjc/driver/send/info/upd";
            }else {
                url = "https://api.example/order/v5.1/yt/driver/send/info/upd";
            }
        }


        // On 200 with a body, the reply is parsed into EnterResultInfo and shown on the result
        // page before AppManager closes the registered activities and this one finishes.
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String JSONClass) {
                super.onLogicSuccess(errorCode, JSONClass);
                LoadingDialog.cancelDialogForLoading();
                Gson gson = new Gson();
                if (errorCode == 200) {
                    if (!TextUtils.isEmpty(JSONClass)) {
                        EnterResultInfo mData = gson.fromJson(JSONClass, EnterResultInfo.class);
                        Intent intent = new Intent(LoadingDataActivity.this, EnterResultInfoActivity.class);
                        intent.putExtra("data", mData);
                        intent.putExtra("source", source);
                        startActivity(intent);
                        AppManager.getAppManager().finishAllActivity();
                        finish();
                        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

                    }
                }
            }

            // As in getCarNumData, only a 400 reply with a body shows the server's message.
            @Override
            public void onLogicFailure(int errorCode, String JSONClass) {
                super.onLogicFailure(errorCode, JSONClass);
                LoadingDialog.cancelDialogForLoading();

                if (!TextUtils.isEmpty(JSONClass)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(JSONClass, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }

            @Override
            protected void onNetError() {
                super.onNetError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }

            // onFinish dismisses the dialog again, covering outcomes the handlers above leave
            // open, such as a 200 reply with an empty body.
            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Each chooser returns its value as the "data" string extra; the camera result is handled
     * under 2000.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The vehicle chooser returns a list index as a string, e.g. "1" selects the second
            // entry of mDataLists.
            case 1000:
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
                    if (!TextUtils.isEmpty(mDataLists.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate())) {
                        carNumTxt.setText(mDataLists.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate());
                    }
                    break;
                }
                // without a selected vehicle, continues into the supplier handling below
            case 1001:
                //供应商
                if (data != null) {
                    // The supplier text changes only when a value comes back, but the goods name
                    // and mine are cleared whenever data is non-null, because those choices were
                    // made for the supplier.
                    if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                        goodsTxt.setText(data.getStringExtra("data"));
                        goodsTxt.setTextColor(getResources().getColor(R.color.common_303235));
                    }
                    nameTxt.setText("");
                    coalTxt.setText("");
                }
                break;
            case 1002:
                //煤种名称
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                        nameTxt.setText(data.getStringExtra("data"));
                        nameTxt.setTextColor(getResources().getColor(R.color.common_303235));
                    }
                    // A new goods name clears the mine, since the mine chooser was given the goods
                    // name it was chosen for.
                    coalTxt.setText("");
                }
                break;
            case 1003:
                //煤矿名称
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("data"))) {
                    coalTxt.setText(data.getStringExtra("data"));
                    coalTxt.setTextColor(getResources().getColor(R.color.common_303235));
                }
                break;
            // The photo is decoded from temp, the Uri the camera was told to write to; the
            // returned intent and its data Uri only have to be non-null.
            case 2000:
                if (temp != null && data != null && data.getData()!=null) {
                    try {
                        mp = BitmapFactory.decodeStream(getContentResolver().openInputStream(temp));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The date and the last known address are drawn in white into the top-left
                    // corner of the photo. The same two lines are also shown in timeTv. address is
                    // null until the first successful location fix.
                    mp = ImageUtil.drawTextToLeftTop(this,mp,new String[]{CommonUtil.getCurrentDate(),address},Color.WHITE,20);
                    timeTv.setVisibility(View.VISIBLE);
                    timeTv.setText(CommonUtil.getCurrentDate()+"\n"+address);
                    // The preview loads the unstamped photo from temp, and doCompress also
                    // receives temp, so poundFile is built from the photo without the text.
                    GlideHelper.getInstance().displayUri(this,temp,bandImg);

                    doCompress(temp);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Compresses the photo on a background path through Luban; images under 1024 KB are left as
     * they are, and empty paths and GIFs are filtered out, and poundFile is set from the result.
     */
    private void doCompress(Uri temp) {
        Luban.with(this)
                .load(temp)
                .ignoreBy(1024)
                .setTargetDir(CommonUtil.setLuBanPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        poundFile = file;
                        Log.d("good-driver","图片压缩了"+file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        poundFile = null;
                    }
                }).launch();
    }




    /**
     * An error code of 0 marks a usable fix; failed fixes leave the previous coordinates and
     * address untouched.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // When the full address is empty it is assembled from province, city, district,
            // street, number and floor in that order.
            if (location.getAddress().isEmpty()){
                address = location.getProvince()+location.getCity()+location.getDistrict()+location.getStreet()+location.getStreetNum()+location.getFloor();
            }else {
                address = location.getAddress();
            }
        }
    }

    /**
     * The listener is unregistered and the client stopped and cleared so no location callbacks
     * arrive after the page is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
    }

    /**
     * Writes the bitmap as PNG into a file built from getCacheDir(), first deleting whatever is
     * there; the quality argument 0 has no effect for PNG, and the file is returned even when
     * writing fails.
     */
    private File bitmapToFile(Bitmap bitmap) {
        File file = new File(getCacheDir(), "");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapdata = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bitmapdata);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Handles only request code 11: for each denied permission whose rationale should be shown, it
     * shows a toast and does not ask again; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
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
}
