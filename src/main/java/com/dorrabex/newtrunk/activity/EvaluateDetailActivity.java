/*
 * Shows one order's evaluation with five star rows, a broker header and order details read from
 * the launching intent. The flag extra picks the mode: 0 gives tappable rows starting at zero
 * stars, a text box and a submit button; any other value gives fixed rows filled with the scores
 * from the intent and the stored remarks as plain text. In both modes the broker's head image,
 * name and grade are then fetched by brokerId. Submitting posts the order id, each row's current
 * star count and the trimmed text, and on code 200 sets RESULT_OK and closes the screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AgentInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.starview.StarLayoutParams;
import com.dorrabex.newtrunk.widget.starview.StarLinearLayout;

public class EvaluateDetailActivity extends BaseActivity {
    /**
     * Puts only flag and orderId in the intent; the other extras read in initView come through
     * only when a caller sets them.
     */
    public static void startAction(Activity act, int flag, String orderId) {
        Intent intent = new Intent(act, EvaluateDetailActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("orderId", orderId);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 0 means edit mode; initView overwrites it from the intent, which also defaults to 0.
     */
    private int flag = 0;
    /**
     * Filled from the text box when the submit button is tapped and sent as the remarks field.
     */
    private String editString = "";
    private String orderId = "";
    private String startPlace = "";
    private String endPlace = "";
    private String goodsName = "";
    private String pdyTime = "";
    private String brokerId = "";
    private String remarks = "";
    /**
     * Stored scores for the five rows, in row order, shown only when flag is not 0.
     */
    private int hyzs = 0;
    private int fwtd = 0;
    private int jssx = 0;
    private int fyhl = 0;
    private int dhzq = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }
    private NestedScrollView detailScrollView;
    private StarLinearLayout mStartLayout1, mStartLayout2, mStartLayout3, mStartLayout4, mStartLayout5;
    private EditText mEditText;
    private TextView mConfirmTxt, showContentText;
    private ImageView headImg;
    private TextView nameTxt, gradeTxt, startTxt, endTxt, goodNameTxt, timeTxt, showRemarkTxt;

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        flag = getIntent().getIntExtra("flag", 0);
        titleCenterText.setText("评价中心");
        detailScrollView = findViewById(R.id.detail_scroll);
        mStartLayout1 = findViewById(R.id.star_layout1);
        mStartLayout2 = findViewById(R.id.star_layout2);
        mStartLayout3 = findViewById(R.id.star_layout3);
        mStartLayout4 = findViewById(R.id.star_layout4);
        mStartLayout5 = findViewById(R.id.star_layout5);
        showContentText = findViewById(R.id.show_content_text);
        mEditText = findViewById(R.id.edittext);
        mConfirmTxt = findViewById(R.id.confirm_text);
        mConfirmTxt.setOnClickListener(this);
        headImg = findViewById(R.id.head_img);
        nameTxt = findViewById(R.id.name_text);
        gradeTxt = findViewById(R.id.grade_text);
        startTxt = findViewById(R.id.source_text);
        endTxt = findViewById(R.id.des_text);
        goodNameTxt = findViewById(R.id.goods_name_text);
        timeTxt = findViewById(R.id.time_text);
        // A missing extra reads as null, and the TextUtils.isEmpty checks below then leave the
        // layout's text in place.
        brokerId = getIntent().getStringExtra("brokerId");
        orderId = getIntent().getStringExtra("orderId");
        startPlace = getIntent().getStringExtra("startPlace");
        endPlace = getIntent().getStringExtra("endPlace");
        goodsName = getIntent().getStringExtra("goodName");
        pdyTime = getIntent().getStringExtra("pdyTime");
        // Uses the same view id as showContentText, so both fields point to the same TextView.
        showRemarkTxt = findViewById(R.id.show_content_text);
        if (!TextUtils.isEmpty(startPlace)) {
            startTxt.setText(startPlace);
        }
        if (!TextUtils.isEmpty(endPlace)) {
            endTxt.setText(endPlace);
        }
        if (!TextUtils.isEmpty(goodsName)) {
            goodNameTxt.setText(goodsName);
        }
        if (!TextUtils.isEmpty(pdyTime)) {
            timeTxt.setText(pdyTime);
        }
        remarks = getIntent().getStringExtra("remarks");
        // The scores come as doubles and are cut to int, so 4.7 shows 4 stars; a missing extra
        // gives 5, and so does one stored as another type, since Bundle.getDouble returns the
        // default on a type mismatch.
        hyzs = (int) getIntent().getDoubleExtra("hyzs", 5);
        fwtd = (int) getIntent().getDoubleExtra("fwtd", 5);
        jssx = (int) getIntent().getDoubleExtra("jssx", 5);
        fyhl = (int) getIntent().getDoubleExtra("fyhl", 5);
        dhzq = (int) getIntent().getDoubleExtra("dhzq", 5);
        if (!TextUtils.isEmpty(remarks)) {
            showRemarkTxt.setText(remarks);
        }
        // One params object per row, so in read-only mode each row can get its own selected count.
        StarLayoutParams params = new StarLayoutParams();
        StarLayoutParams params1 = new StarLayoutParams();
        StarLayoutParams params2 = new StarLayoutParams();
        StarLayoutParams params3 = new StarLayoutParams();
        StarLayoutParams params4 = new StarLayoutParams();
        detailScrollView.smoothScrollTo(0, 0);
        params.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))//设置没有被选中背景
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))//设置被选中的星背景
                .setSelectedStarNum(0)//设置默认选中0颗
                .setTotalStarNum(5)//设置总星个数为5个
                .setStarHorizontalSpace(10);//选中多颗星之间的间隔距离
        mStartLayout1.setStarParams(params);
        params1.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))//设置没有被选中背景
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))//设置被选中的星背景
                .setSelectedStarNum(0)//设置默认选中0颗
                .setTotalStarNum(5)//设置总星个数为5个
                .setStarHorizontalSpace(10);//选中多颗星之间的间隔距离
        mStartLayout2.setStarParams(params1);
        params2.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))//设置没有被选中背景
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))//设置被选中的星背景
                .setSelectedStarNum(0)//设置默认选中0颗
                .setTotalStarNum(5)//设置总星个数为5个
                .setStarHorizontalSpace(10);//选中多颗星之间的间隔距离
        mStartLayout3.setStarParams(params2);
        params3.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))//设置没有被选中背景
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))//设置被选中的星背景
                .setSelectedStarNum(0)//设置默认选中0颗
                .setTotalStarNum(5)//设置总星个数为5个
                .setStarHorizontalSpace(10);//选中多颗星之间的间隔距离
        mStartLayout4.setStarParams(params3);
        params4.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))//设置没有被选中背景
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))//设置被选中的星背景
                .setSelectedStarNum(0)//设置默认选中0颗
                .setTotalStarNum(5)//设置总星个数为5个
                .setStarHorizontalSpace(10);//选中多颗星之间的间隔距离
        mStartLayout5.setStarParams(params4);
        // Edit mode: rows stay at 0 stars and become tappable, and the text box and submit button
        // replace the read-only remark text.
        if (flag == 0) {
            mConfirmTxt.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.VISIBLE);
            showContentText.setVisibility(View.GONE);
            params.setSelectable(true);
            params1.setSelectable(true);
            params2.setSelectable(true);
            params3.setSelectable(true);
            params4.setSelectable(true);
            mStartLayout1.setStarParams(params);
            mStartLayout2.setStarParams(params1);
            mStartLayout3.setStarParams(params2);
            mStartLayout4.setStarParams(params3);
            mStartLayout5.setStarParams(params4);
        } else {
            mConfirmTxt.setVisibility(View.GONE);
            mEditText.setVisibility(View.GONE);
            showContentText.setVisibility(View.VISIBLE);
            params.setSelectable(false);
            params1.setSelectable(false);
            params2.setSelectable(false);
            params3.setSelectable(false);
            params4.setSelectable(false);
            params.setSelectedStarNum(hyzs);
            mStartLayout1.setStarParams(params);
            params1.setSelectedStarNum(fwtd);
            mStartLayout2.setStarParams(params1);
            params2.setSelectedStarNum(jssx);
            mStartLayout3.setStarParams(params2);
            params3.setSelectedStarNum(fyhl);
            mStartLayout4.setStarParams(params3);
            params4.setSelectedStarNum(dhzq);
            mStartLayout5.setStarParams(params4);
        }
        // Runs in both modes, after the rows are set up.
        getBrokerData();
    }

    /**
     * 获取头像、姓名、等级等基础信息
     */
    private void getBrokerData() {
        // The dialog is shown before the network check, so the no-network branch must cancel it
        // itself; otherwise onFinish cancels it.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(this.getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // GET with the broker id added to the agent path and no parameters; the result fills the
        // header views.
        HttpRequest.get("https://gateway.example/admin/v1.0/agent/" + brokerId, params, new MyBaseHttpRequestCallback(this){
            @Override
            public void onLogicSuccess(int code, String data) {
                super.onLogicSuccess(code, data);
                // Only code 200 with a non-null body updates the header; empty name or grade
                // values keep the layout's text.
                if (code == 200) {
                    Gson gson = new Gson();
                    if (data != null) {
                        AgentInfo brokerInfo = gson.fromJson(data, AgentInfo.class);
                        GlideHelper.getInstance().display((Activity) EvaluateDetailActivity.this, brokerInfo.getHeadImg(), headImg);
                        if (!TextUtils.isEmpty(brokerInfo.getRealname())) {
                            nameTxt.setText(brokerInfo.getRealname());
                        }
                        if (!TextUtils.isEmpty(brokerInfo.getBrokerGrade())) {
                            gradeTxt.setText(brokerInfo.getBrokerGrade());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String data) {
                super.onLogicFailure(code, data);
                // Only a 400 with a body gets its BaseResult message shown; other failure codes
                // are left to the superclass.
                if(!TextUtils.isEmpty(data)){
                    if (code == 400){
                        ToastUtil.showShort(new Gson().fromJson(data, BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog once the request ends.
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(
                    R.color.common_ffffff);
        } else {
            return getResources().getColor(
                    R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_text:
                // Trimmed, so text made only of spaces is sent as an empty string.
                editString = mEditText.getText().toString().trim();
                doSubmitData();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void doSubmitData() {
        // As in getBrokerData, the dialog is cancelled on the no-network return and otherwise in
        // onFinish.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(this.getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("orderId", orderId);
        // Each value is the row's current selected count; in edit mode rows start at 0, so a row
        // the user never tapped sends 0.
        params.addFormDataPart("hyzs", mStartLayout1.getLogic().getCurStarNum());
        params.addFormDataPart("fwtd", mStartLayout2.getLogic().getCurStarNum());
        params.addFormDataPart("jssx", mStartLayout3.getLogic().getCurStarNum());
        params.addFormDataPart("fyhl", mStartLayout4.getLogic().getCurStarNum());
        params.addFormDataPart("dhzq", mStartLayout5.getLogic().getCurStarNum());
        params.addFormDataPart("remarks", editString);
        HttpRequest.post("https://gateway.example/order/v1.0/order/appraises/save/info", params, new MyBaseHttpRequestCallback<BaseResult>(this){
            @Override
            public void onLogicSuccess(int code, String data) {
                super.onLogicSuccess(code, data);
                // setResult only reaches a caller that launched this screen for a result; the
                // screen closes either way on 200.
                if (code == 200 ) {
                    ToastUtil.showShort("评价成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.showShort("评价失败");
                }
            }

            @Override
            public void onLogicFailure(int code, String data) {
                super.onLogicFailure(code, data);
                if(!TextUtils.isEmpty(data)){
                    // A 400 with a body is parsed as BaseResult and its message shown; other
                    // failure codes are left to the superclass.
                    if (code == 400){
                        ToastUtil.showShort(new Gson().fromJson(data, BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }
}
