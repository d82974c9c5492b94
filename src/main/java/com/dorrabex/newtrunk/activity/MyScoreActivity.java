/*
 * Shows the driver's points screen. Each time the activity resumes, a pull-to-refresh gesture
 * fires or the empty layout is tapped, getDetailData sends a GET with the logged-in user's id and
 * parses the reply into MyScoreInfo. setDetailData then clears the one list the adapter was built
 * with, refills it, passes it to the adapter again and writes the formatted total. initView has to
 * run in onCreate before the first fetch in onResume, because the fetch and its callbacks use
 * refreshLayout, the adapter and moneyTxt.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.MyScoreAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MyScoreInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.util.ArrayList;

public class MyScoreActivity extends BaseActivity {
    private TextView moneyTxt;

    private ListView mListView;
    private ArrayList<MyScoreInfo.EnterpriseListBean> mDataLists;
    private MyScoreAdapter mAdapter;
    private EmptyLayout mErrorLayout;
    private RefreshLayout refreshLayout;
    private MyScoreInfo myScoreInfo;

    /**
     * Static launcher; overridePendingTransition is called right after startActivity so the fade
     * applies to this launch.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, MyScoreActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score_layout);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 (M) and above, the level that added dark status-bar icons, get a white bar; older
        // versions keep a darker color, where light text stays readable.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getResources().getColor(R.color.common_ffffff)
                : getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("我的积分");
        // Created before the adapter so the adapter and every later refill share this one
        // instance.
        mDataLists = new ArrayList<>();
        moneyTxt = (TextView) findViewById(R.id.money_txt);
        mListView = (ListView) findViewById(R.id.listview);
        mAdapter = new MyScoreAdapter(this, mDataLists);
        mListView.setAdapter(mAdapter);
        mErrorLayout = (EmptyLayout) findViewById(R.id.empty_view);
        // Tapping the empty or error layout retries the same fetch as pull-to-refresh.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDetailData();
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDetailData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not only on creation, reloads the points when the user comes
        // back from another screen.
        getDetailData();
    }

    private void getDetailData() {
        // With no network no request is sent and the header stops at once, so a pull gesture does
        // not leave the spinner running.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            refreshLayout.finishRefresh();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://api.example/order/v3.7/exchange/my/integral", params,
                new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int errorCode, String msg) {
                super.onLogicSuccess(errorCode, msg);
                // Two codes must both be 200: the errorCode passed to the callback, then the code
                // inside the body. The same string is parsed twice, first as BaseResult to read
                // that code, then as MyScoreInfo. When the body code differs, only its message is
                // toasted and the screen keeps its old data.
                if (errorCode == 200) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(msg, BaseResult.class);
                    if (baseResult.getCode() == 200) {
                        myScoreInfo = gson.fromJson(msg, MyScoreInfo.class);
                        if (myScoreInfo != null) {
                            setDetailData();
                        }
                    } else {
                        ToastUtil.showShort(baseResult.getMsg());
                    }
                }
                // The spinner is stopped after a 1000 ms delay, whatever the transport and body codes were.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                // The failure paths stop the spinner with the same 1000 ms delay as success, so
                // every reply ends the refresh.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                refreshLayout.finishRefresh(1000);
            }

            @Override
            protected void onRequestFinish() {
                super.onRequestFinish();
            }
        });
    }

    private void setDetailData() {
        // Clearing first makes a refresh replace rows rather than append them. When the enterprise
        // list is null or empty, the list stays empty and the adapter still receives it, so old
        // rows disappear while the empty layout keeps whatever state it had.
        mDataLists.clear();
        if (myScoreInfo != null) {
            if (myScoreInfo.getEnterpriseList() != null && myScoreInfo.getEnterpriseList().size() > 0) {
                // hide the empty/error layout
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mDataLists.addAll(myScoreInfo.getEnterpriseList());
            }
            mAdapter.setData(mDataLists);
            // The total is written only when it is non-empty, so an empty value leaves the
            // previous text on screen.
            if (!TextUtils.isEmpty(myScoreInfo.getTotalIntegral())) {
                moneyTxt.setText(CommonUtil.formatMoney(myScoreInfo.getTotalIntegral()));
            }
        }
    }

    /**
     * Handles the title bar's back view by closing the activity.
     */
    @Override
    public void finish(View view) {
        finish();
    }
}
