/*
 * Collects a place as province, city, county and detail address, plus coordinates and an area
 * code, and saves it to the server. All of these are pre-filled from extras on the launching
 * Intent. On submit, onClick re-reads the text views and checks every field and both coordinates,
 * then doSubmitData posts them as form data with the logged-in user's details. A 200 reply closes
 * the AppManager activities and sets RESULT_OK. Tapping the location row opens LocationalActivity
 * with request code 100.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

public class AddTransportLocationActivity extends BaseActivity {

    private TextView submitText;
    private LinearLayout locationLayout;

    /**
     * Both start at 0.0 and are overwritten from Intent extras in initView; onClick treats a zero
     * in either one as having no location.
     */
    private double curLongitude = 0.0;
    private double curLatitude = 0.0;

    /**
     * Seeded from Intent extras in initView, then replaced on submit by the trimmed text currently
     * in the views.
     */
    private String provinceString = "", cityString = "", countyString = "", detailString = "";

    private TextView proEditText;
    private TextView cityEditText;
    private TextView countyEditText;
    private EditText addressEditText;
    /**
     * Taken unchanged from the "adCode" extra and sent as the "areaCode" form field; nothing on
     * this screen edits it.
     */
    private String adCode = "";


    /**
     * Sent as the "type" form field; 10 is used whenever the launching Intent has no "type" extra.
     */
    private int type = 10;

    /**
     * Adds only a "flag" extra with fade transitions; initView reads no "flag" extra, so the
     * pre-fill, coordinate and "type" extras come only from callers that build their own Intent.
     */
    public static void startAction(Activity activity, int flag) {
        Intent intent = new Intent(activity, AddTransportLocationActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtransport_location_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();

    }

    private void initView() {
        //设置状态栏文字颜色
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("添加地点");
        // Reads "type" with 10 as the default, e.g. a launch through startAction leaves it at 10.
        type = getIntent().getIntExtra("type", 10);

        proEditText = (TextView) this.findViewById(R.id.pro_edit);
        cityEditText = (TextView) this.findViewById(R.id.city_edit);
        countyEditText = (TextView) this.findViewById(R.id.county_edit);

        submitText = (TextView) this.findViewById(R.id.submit_text);
        addressEditText = (EditText) this.findViewById(R.id.address_edit);
        locationLayout = (LinearLayout) this.findViewById(R.id.location_layout);

        locationLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);

        Intent intent = getIntent();
        proEditText.setText(intent.getStringExtra("currentPro"));
        cityEditText.setText(intent.getStringExtra("currentCity"));
        countyEditText.setText(intent.getStringExtra("currentCounty"));
        addressEditText.setText(intent.getStringExtra("detailAddress"));
        addressEditText.setSelection(addressEditText.getText().toString().length());//将光标移至文字末尾

        // Missing coordinate extras fall back to 0.0, which later blocks submission in onClick.
        curLatitude = intent.getDoubleExtra("curLatitude", 0.0);
        curLongitude = intent.getDoubleExtra("curLongitude", 0.0);
        provinceString = intent.getStringExtra("currentPro");
        cityString = intent.getStringExtra("currentCity");
        countyString = intent.getStringExtra("currentCounty");
        detailString = intent.getStringExtra("detailAddress");
        adCode = intent.getStringExtra("adCode");


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_layout:
                Intent intent = new Intent(this, LocationalActivity.class);
                startActivityForResult(intent, 100);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.submit_text://提交添加
                // Reading the views again picks up user edits made after pre-fill; after trim,
                // input of only spaces becomes "" and fails the empty checks below.
                provinceString = proEditText.getText().toString().trim();
                cityString = cityEditText.getText().toString().trim();
                countyString = countyEditText.getText().toString().trim();
                detailString = addressEditText.getText().toString().trim();

                // Checks run in order province, city, county, detail address, then location; the
                // first failure shows its toast and stops, so only one message appears per tap.
                if (TextUtils.isEmpty(provinceString)) {
                    ToastUtil.showShort("请输入省份");
                    return;
                }
                if (TextUtils.isEmpty(cityString)) {
                    ToastUtil.showShort("请输入市");
                    return;
                }
                if (TextUtils.isEmpty(countyString)) {
                    ToastUtil.showShort("请输入县(区)");
                    return;
                }
                if (TextUtils.isEmpty(detailString)) {
                    ToastUtil.showShort("请输入收货地点");
                    return;
                }
                // Rejects a zero in either coordinate, e.g. latitude 0.0 with longitude 116.4
                // still fails; this check only passes once both extras supplied non-zero values.
                if (curLatitude == 0 || curLongitude == 0) {
                    ToastUtil.showShort(getResources().getString(R.string.location_msg));
                    return;
                }

                doSubmitData();
                break;
            default:
                break;

        }

    }

    //执行添加地点操作
    private void doSubmitData() {
        // The dialog is shown before the network check, so the no-network branch has to cancel it
        // itself before returning.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("placeName", detailString);
        params.addFormDataPart("provinceName", provinceString);
        params.addFormDataPart("cityName", cityString);
        params.addFormDataPart("countyName", countyString);
        params.addFormDataPart("longitude", curLongitude);
        params.addFormDataPart("latitude", curLatitude);
        // These four fixed values, 1, 0, 2 and 0, are sent unchanged on every submit; only the
        // fields around them vary.
        params.addFormDataPart("state", 1);
        params.addFormDataPart("automaticService", 0);
        params.addFormDataPart("cooperativeSite", 2);
        params.addFormDataPart("entry", 0);
        params.addFormDataPart("type", type);
        // The user number, real name and id all come from LoginManager.getUserInfo() at submit
        // time.
        params.addFormDataPart("brokerNumber", LoginManager.getUserInfo().getUserSerialNumber());//经纪人编号
        params.addFormDataPart("brokerName", LoginManager.getUserInfo().getRealname());
        params.addFormDataPart("createUserId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("areaCode", adCode);

        HttpRequest.post("https://gate.example/goods/v1.0/places/savePlace", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                LoadingDialog.cancelDialogForLoading();
                // Only code 200 shows success and closes screens; any other code passed here just
                // dismisses the dialog.
                if (code == 200) {//请求成功
                    ToastUtil.showShort("添加成功");
                    // Closes the activities AppManager tracks, then sets RESULT_OK and finishes
                    // this one explicitly.
                    AppManager.getAppManager().finishAllActivity();
                    AddTransportLocationActivity.this.setResult(Activity.RESULT_OK);
                    AddTransportLocationActivity.this.finish();
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                // The server message is parsed as a BaseResult JSON body only for code 400 with a
                // non-empty msg; other failures dismiss the dialog without a toast.
                if (!TextUtils.isEmpty(msg)) {
                    if (code == 400) {
                        BaseResult ret = new Gson().fromJson(msg, BaseResult.class);
                        ToastUtil.showShort(ret.getMessage());
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(AddTransportLocationActivity.this.getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Returns white as the status bar colour on API 23 (M) and up, and common_374755 on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
