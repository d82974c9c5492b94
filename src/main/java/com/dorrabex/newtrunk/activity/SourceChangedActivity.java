/*
 * Shows the details of one goods source for a shift change and lets the user either accept it or
 * raise a warning about it. startAction puts the goods id and three other strings into the Intent,
 * and initView reads them back and builds the views. getDetailData fetches the details by goods
 * id, parses them into mChangeInfo and hands them to setDetailData, while EmptyLayout covers the
 * screen during loading or after an error. The two buttons go through onClick to doSubmitData,
 * which calls one of two endpoints for the same goods id and closes the screen on a 200 result.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AgentChangeInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

public class SourceChangedActivity extends BaseActivity {
    private TextView weightTxt,senderUnitTxt,receiverUnitTxt,goodsNameTxt,confirmTxt,errorTxt,undispatchedNumTxt,notLoadedNumTxt,notUnloadedNumTxt,orgTxt,startPointTxt;
    private TextView startAddTxt,endPointTxt,endAddTxt;
    private String goodsId = "";
    private String id = "";
    private String handName = "";
    /**
     * Filled by a successful detail fetch; setDetailData reads it and is only called once it is
     * non-null.
     */
    private AgentChangeInfo mChangeInfo;
    private String url = "";
    private String uuidStr = "";
    private EmptyLayout mErrorLayout;
    private NestedScrollView detailLayout;

    /**
     * Set by onClick just before each submit; the submit success callback reads this field, not
     * its type argument, to decide whether AppManager.finishAllActivity is called as well.
     */
    private int typeFlag = 0;//0--异议 1--接班

    /**
     * Opens this screen; the four extra keys here must match the ones initView reads back:
     * goodsId, id, handName and uuidStr.
     */
    public static void startAction(Activity activity, String str, String str2, String str3, String str4) {
        Intent intent = new Intent(activity, SourceChangedActivity.class);
        intent.putExtra("goodsId", str);
        intent.putExtra("id", str2);
        intent.putExtra("handName", str3);
        intent.putExtra("uuidStr", str4);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_change_layout);
        // initTitleViews must run before initView because initView writes to titleCenterText.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("货源接班");
        // Extras are read once here; goodsId is joined into every request URL, so a missing extra
        // puts the text null into the path.
        goodsId = getIntent().getStringExtra("goodsId");
        id = getIntent().getStringExtra("id");
        handName = getIntent().getStringExtra("handName");
        uuidStr = getIntent().getStringExtra("uuidStr");
        orgTxt = findViewById(R.id.org_txt);
        startPointTxt = findViewById(R.id.start_point_txt);
        startAddTxt = findViewById(R.id.start_address_txt);
        endPointTxt = findViewById(R.id.end_point_txt);
        endAddTxt = findViewById(R.id.end_address_txt);
        weightTxt = findViewById(R.id.text1);
        senderUnitTxt = findViewById(R.id.text2);
        receiverUnitTxt = findViewById(R.id.text3);
        goodsNameTxt = findViewById(R.id.text4);
        undispatchedNumTxt = findViewById(R.id.num_txt1);
        notLoadedNumTxt = findViewById(R.id.num_txt2);
        notUnloadedNumTxt = findViewById(R.id.num_txt3);
        confirmTxt  = findViewById(R.id.confirm_txt);
        errorTxt = findViewById(R.id.errors_txts);
        // This activity is the listener for both buttons; onClick tells them apart by view id.
        confirmTxt.setOnClickListener(this);
        errorTxt.setOnClickListener(this);
        mErrorLayout = findViewById(R.id.empty_view);
        detailLayout = findViewById(R.id.detail_layout);
        // Tapping the empty/error layout retries the same detail fetch.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });

        getDetailData();
    }

    private void getDetailData() {
        // The loading state is shown first; with no network it switches to NETWORK_ERROR and
        // returns without sending a request.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams mParams = new RequestParams();
        url = "https://api.example/goods/v1.0/goods/" + goodsId + "/changeShifts/scan";
        HttpRequest.get(url, mParams, new MyBaseHttpRequestCallback<BaseResult>(SourceChangedActivity.this) {

            @Override
            public void onLogicSuccess(int i, String string) {
                super.onLogicSuccess(i, string);
                // Any logical success reveals the details and hides the overlay, even when the
                // code is not 200 or the body is empty; in those cases the views keep their layout
                // defaults.
                detailLayout.setVisibility(View.VISIBLE);
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (i == 200 && !TextUtils.isEmpty(string)) {
                    Gson gson = new Gson();
                    mChangeInfo = gson.fromJson(string, AgentChangeInfo.class);
                    if (mChangeInfo != null) {
                        setDetailData();
                    }
                }
            }

            @Override
            public void onLogicFailure(int i, String String) {
                super.onLogicFailure(i, String);
                if (!TextUtils.isEmpty(String)) {
                    // Only a 400 response with a body is parsed for a message to toast; every
                    // failure then ends in the network error state, which offers the retry tap.
                    if (i == 400) {
                        Gson gson = new Gson();
                        BaseResult mBean = gson.fromJson(String, BaseResult.class);
                        ToastUtil.showShort(mBean.getMessage());
                    }
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

            }

            @Override
            protected void onRequestEnd() {
                // Runs only after a failed request, so type 6 overrides the state set in the
                // failure callback.
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onRequestEnd();
            }
        });
    }

    private void setDetailData() {
        // Start and end place names are drawn in fake bold each time details are shown.
        startPointTxt.getPaint().setFakeBoldText(true);
        endPointTxt.getPaint().setFakeBoldText(true);
        // Each field is written only when its value is non-empty, so a missing value leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(mChangeInfo.getOrgName())) {
            orgTxt.setText(mChangeInfo.getOrgName());
        }
        if (!TextUtils.isEmpty(mChangeInfo.getStartPlaceFullName())) {
            startAddTxt.setText(mChangeInfo.getStartPlaceFullName());
        }
        if (!TextUtils.isEmpty(mChangeInfo.getStartPlaceName())) {
            startPointTxt.setText(mChangeInfo.getStartPlaceName());
        }
        if (!TextUtils.isEmpty(mChangeInfo.getEndPlaceFullName())) {
            endAddTxt.setText(mChangeInfo.getEndPlaceFullName());
        }
        if (!TextUtils.isEmpty(mChangeInfo.getEndPlaceName())) {
            endPointTxt.setText(mChangeInfo.getEndPlaceName());
        }
        if (!TextUtils.isEmpty(mChangeInfo.getGoodsName())) {
            goodsNameTxt.setText(mChangeInfo.getGoodsName());
        }
        if (!TextUtils.isEmpty(mChangeInfo.getFhdwName())) {
            senderUnitTxt.setText(mChangeInfo.getFhdwName());
        }
        if (!TextUtils.isEmpty(mChangeInfo.getShdwName())) {
            receiverUnitTxt.setText(mChangeInfo.getShdwName());
        }
        // Weight needs both values; with surplus 12 and total 30 it shows 12/30 followed by the
        // ton unit.
        if (!TextUtils.isEmpty(mChangeInfo.getTotalWeight())
                && !TextUtils.isEmpty(mChangeInfo.getSurplusWeight())) {
            weightTxt.setText(mChangeInfo.getSurplusWeight() + "/" + mChangeInfo.getTotalWeight() + "吨");
        }
        // The three vehicle counts are shown as the raw string followed by the vehicle unit, each
        // only when present.
        if (!TextUtils.isEmpty(mChangeInfo.getNoPdNum())) {
            undispatchedNumTxt.setText(mChangeInfo.getNoPdNum() + "车");
        }
        if (!TextUtils.isEmpty(mChangeInfo.getNoLoadingNum())) {
            notLoadedNumTxt.setText(mChangeInfo.getNoLoadingNum() + "车");
        }
        if (!TextUtils.isEmpty(mChangeInfo.getNoUnloadingNum())) {
            notUnloadedNumTxt.setText(mChangeInfo.getNoUnloadingNum() + "车");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_txt:
                // Both buttons require a non-empty real name on the stored user info; without one
                // the user gets a toast and no request is sent.
                if (TextUtils.isEmpty(LoginManager.getUserInfo().getRealname())) {
                    ToastUtil.showShort("请先进行实名认证");
                    return;
                }
                // typeFlag is set before the request so that the callback, which reads the field,
                // sees the same choice that was passed as type.
                typeFlag = 1;
                doSubmitData(1);
                break;
            case R.id.errors_txts:
                if (TextUtils.isEmpty(LoginManager.getUserInfo().getRealname())) {
                    ToastUtil.showShort("请先进行实名认证");
                    return;
                }
                typeFlag = 0;
                doSubmitData(0);
                break;
            default:
                break;
        }
    }

    /**
     * type 1--接班  0--异议
     */
    private void doSubmitData(int type) {
        // The loading dialog is shown before the network check, so each exit path below has to
        // cancel it.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        // Unlike the detail fetch, these parameters are built with the activity passed in.
        RequestParams mParams = new RequestParams(this);
        String submitUrl;
        // Type 1 calls the accept endpoint; any other value calls the warning endpoint.
        if(type == 1) {
            submitUrl = "https://api.example/goods/v1.0/goods/" + goodsId + "/accept/changeShifts";
        } else {
            submitUrl = "https://api.example/goods/v1.0/goods/" + goodsId + "/warning/changeShifts";
        }
        HttpRequest.get(submitUrl, mParams, new MyBaseHttpRequestCallback<BaseResult>(SourceChangedActivity.this) {

            @Override
            public void onLogicSuccess(int i, String string) {
                super.onLogicSuccess(i, string);
                LoadingDialog.cancelDialogForLoading();
                // A success callback with a code other than 200 only closes the dialog and leaves
                // the screen open.
                if (i == 200) {
                    ToastUtil.showShort("已提交");
                    // After a warning submit (typeFlag 0), AppManager.finishAllActivity is called
                    // before this screen finishes; after accepting, only this screen is finished.
                    if(typeFlag == 0) {
                        AppManager.getAppManager().finishAllActivity();
                    }
                    SourceChangedActivity.this.finish();
                }
            }

            @Override
            public void onLogicFailure(int i, String String) {
                super.onLogicFailure(i, String);
                LoadingDialog.cancelDialogForLoading();
                // Unlike the detail failure, any non-empty body is parsed whatever the code, and a
                // toast appears only if the parsed message is non-empty.
                if (!TextUtils.isEmpty(String)) {
                        Gson gson = new Gson();
                        BaseResult mBean = gson.fromJson(String, BaseResult.class);
                        if(mBean != null && !TextUtils.isEmpty(mBean.getMessage())) {
                            ToastUtil.showShort(mBean.getMessage());
                        }
                    }
            }
        });
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // On API 23 and later the status bar uses common_ffffff, on earlier versions
        // common_374755.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
