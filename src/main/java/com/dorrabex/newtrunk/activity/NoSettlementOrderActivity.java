/*
 * Pages through orders fetched with orderState 400 and queryState completed for one goods id, ten
 * per request, with pull-to-refresh and load-more. Refresh resets to page one and load-more
 * advances the page; both then call getOrderData. A successful page one replaces the adapter's
 * list, later pages append to it, and the page count in the response decides when load-more
 * reports no more data. A page that fails to load is rolled back, so the same page is requested
 * next time.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.NoSettlementOrderAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverOrderListInfo;
import com.dorrabex.newtrunk.databinding.ActivityNosettlementLayoutBinding;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class NoSettlementOrderActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    private ActivityNosettlementLayoutBinding dataBinding;
    private NoSettlementOrderAdapter mAdapter;
    private String sourceId="";
    private ArrayList<DriverOrderListInfo.RecordsBean> mDataLists;
    private int mNewPageNumber = 1; //默认是从第一页开始加载
    private int limit = 10; //默认是一页请求10条数据
    /**
     * Page count from the last successful response; 0 until the first one arrives.
     */
    private int totalpage=0;

    /**
     * The extra key must match the read in initView; the value is sent as goodsId.
     */
    public static void startAction(Activity activity, String sourceId) {
        Intent intent = new Intent(activity, NoSettlementOrderActivity.class);
        intent.putExtra("sourceId",sourceId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding= DataBindingUtil.setContentView(this, R.layout.activity_nosettlement_layout);
        initTitleViews();
        initView();
    }
    /**
     * The first page is fetched directly rather than by a refresh gesture, so stopRefresh then
     * finds neither refresh nor load-more active and does nothing.
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("未结算运单记录");
        sourceId=getIntent().getStringExtra("sourceId");
        mDataLists=new ArrayList<>();
        mAdapter=new NoSettlementOrderAdapter(this);
        dataBinding.rvNoSettlementList.setAdapter(mAdapter);
        dataBinding.rvNoSettlementList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.srlNoSettlementList.setOnRefreshListener(this);
        dataBinding.srlNoSettlementList.setOnLoadMoreListener(this);
        getOrderData();
    }

    /**
     * Requests whatever page mNewPageNumber holds, so callers set it first.
     */
    private void getOrderData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            // The rollback never takes the page below 1, e.g. a failed load-more for page 2
            // returns it to 1, while a failed refresh stays at 1.
            if (mNewPageNumber > 1) {
                mNewPageNumber = mNewPageNumber - 1;
            }
            stopRefresh();
            return;
        }
        // A one-element array lets the anonymous callback record success, since it cannot assign a
        // plain local variable.
        final boolean[] loaded = {false};
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("page", mNewPageNumber);
        requestParams.addFormDataPart("limit",limit);
        requestParams.addFormDataPart("orderState", 400);
        requestParams.addFormDataPart("queryState", "completed");
        requestParams.addFormDataPart("goodsId", sourceId);
        HttpRequest.get("https://api.example/order/v1.0/order/list", requestParams, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                if (code == 200) {
                    Gson gson = new Gson();
                    if (response!=null){
                        DriverOrderListInfo dataInfo = gson.fromJson(response, DriverOrderListInfo.class);
                        // Later pages append to the kept list; page one swaps in the response's
                        // own list, which is also the list that following pages append to.
                        if (mNewPageNumber > 1) {
                            mDataLists.addAll(dataInfo.getRecords());
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mDataLists = (ArrayList) dataInfo.getRecords();
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Stored before stopRefresh runs in onFinish, so the no-more-data check
                        // uses the newest count.
                        totalpage=dataInfo.getPages();
                        loaded[0] = true;
                    }

                }

            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    if (code == 400) {
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
                if (!loaded[0] && mNewPageNumber > 1) {
                    mNewPageNumber = mNewPageNumber - 1;
                }
                stopRefresh();
            }
        });
    }
    private void stopRefresh() { //停止刷新
        if (dataBinding.srlNoSettlementList.isRefreshing()) {
            dataBinding.srlNoSettlementList.finishRefresh();
        } else if (dataBinding.srlNoSettlementList.isLoading()) {
            // Compares the page just requested: with totalpage 3, a loaded page 3 still allows
            // load-more, while a request for page 4 ends it with no-more-data.
            if (mNewPageNumber>totalpage){
                dataBinding.srlNoSettlementList.finishLoadMoreWithNoMoreData();
            }else {
                dataBinding.srlNoSettlementList.finishLoadMore();
            }
        }
    }
    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list rather than extend it.
        mNewPageNumber=1;
        getOrderData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back if the request fails, so the
        // next attempt asks for the same page again.
        mNewPageNumber = mNewPageNumber+1;
        getOrderData();
    }
}
