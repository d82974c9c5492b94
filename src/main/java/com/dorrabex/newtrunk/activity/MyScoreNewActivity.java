/*
 * Shows the points screen through data binding. Each resume or pull-to-refresh calls
 * getDetailData, which sends a GET with the logged-in user's id and parses the reply as a
 * BaseResult wrapping MyIntegralDepartBean. setDetailData writes the total, oil and gas point
 * values into bound text views and refills the one list shared with the adapter. dataBinding is
 * assigned in onCreate before initView, which reads listview and refreshLayout from it. Success
 * stops the refresh after 1000 ms, while failure, a network error or having no network stops it at
 * once.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.MyScoreNewAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.BusinessIntegralBean;
import com.dorrabex.newtrunk.bean.MyIntegralDepartBean;
import com.dorrabex.newtrunk.databinding.ActivityMyScoreLayoutNewBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyScoreNewActivity extends BaseActivity {

    private ArrayList<BusinessIntegralBean> mDataLists;
    private MyScoreNewAdapter mAdapter;
    private ActivityMyScoreLayoutNewBinding dataBinding;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, MyScoreNewActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score_layout_new);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_score_layout_new);
        initTitleViews();
        initView();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 (M) and above, the level that added dark status-bar icons, get a white bar; older
        // versions keep the darker color.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.common_ffffff)
                : getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("我的积分");
        // Built once and handed to the adapter; later refills clear and fill this same instance.
        mDataLists = new ArrayList<>();
        mAdapter = new MyScoreNewAdapter(this, mDataLists);
        dataBinding.listview.setAdapter(mAdapter);
        dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        dataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDetailData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the screen shows fresh points.
        getDetailData();
    }

    private void getDetailData() {
        // With no network no request is sent, and the spinner stops right away.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            dataBinding.refreshLayout.finishRefresh();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://api.example/order/v6.6.4/exchange/my/integral\n", params,
                new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int errorCode, String msg) {
                super.onLogicSuccess(errorCode, msg);
                // The callback's errorCode must be 200, but success inside the body is a code of
                // 0. Any other body code only toasts the body's message and leaves the screen as
                // it was.
                if (errorCode == 200) {

                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument, so Gson fills getData() as a
                    // MyIntegralDepartBean instead of a plain map.
                    Type type = new TypeToken<BaseResult<MyIntegralDepartBean>>() {}.getType();
                    BaseResult<MyIntegralDepartBean> baseResult = gson.fromJson(msg, type);
                    if (baseResult.getCode() == 0) {
                        setDetailData(baseResult.getData());
                    } else {
                        ToastUtil.showShort(baseResult.getMsg());
                    }
                }
                dataBinding.refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                // Failures and network errors stop the spinner at once, without the 1000 ms delay
                // used on success.
                dataBinding.refreshLayout.finishRefresh();
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                dataBinding.refreshLayout.finishRefresh();
            }

            @Override
            protected void onRequestFinish() {
                super.onRequestFinish();
            }
        });
    }

    private void setDetailData(MyIntegralDepartBean data) {
        // Cleared before refilling so a refresh replaces the rows instead of appending them. The
        // three point values go into their text views as returned, with no formatting.
        mDataLists.clear();
        dataBinding.tvTotalIntegral.setText(data.getTotalIntegral());
        dataBinding.tvOilIntegral.setText(data.getOilIntegral());
        dataBinding.tvGasIntegral.setText(data.getGasIntegral());
        mDataLists.addAll(data.getEnterpriseList());
        mAdapter.setData(mDataLists);

    }

    /**
     * Handles the title bar's back view by closing the activity.
     */
    @Override
    public void finish(View view) {
        finish();
    }
}
