/*
 * Lists the cargo published by one followed broker, ten items per page, with pull to refresh and
 * pull up for more. The broker id comes from the "brokerId" extra. mNewPageNumber, mDataLists and
 * totalPage are shared by the gesture listeners, getDataList and stopRefresh. Refresh resets the
 * page to 1 and load-more raises it before each request. A request that loads nothing rolls the
 * page back. Tapping an item opens its source detail screen.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.FlowPersonDetailAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.HomeListInfo;
import com.dorrabex.newtrunk.databinding.ActivityFlowRoadDetailLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.util.ArrayList;

/**
 * 关注经纪人的货源列表（分页）
 */
public class FlowPersonDetailActivity extends BaseActivity {

    private ActivityFlowRoadDetailLayoutBinding dataBinding;
    private FlowPersonDetailAdapter mAdapter;
    /**
     * Every page loaded so far, in order; cleared only when page 1 arrives.
     */
    private ArrayList<HomeListInfo.RecordsBean> mDataLists = new ArrayList<>();
    private String brokerId = "";
    /**
     * The page number is 1-based. limit is the page size sent to the server, and totalPage is the
     * total from the last successful page.
     */
    private int mNewPageNumber = 1;
    private int limit = 10;
    private int totalPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_flow_road_detail_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("经纪人货源");
        brokerId = getIntent().getStringExtra("brokerId");
        mAdapter = new FlowPersonDetailAdapter(this);
        dataBinding.rvFlowRoad.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvFlowRoad.setAdapter(mAdapter);
        // Opens the tapped cargo's detail screen, tagged "home" as its origin.
        mAdapter.setRecItemClick(new BaseItemCallback<HomeListInfo.RecordsBean, FlowPersonDetailAdapter.FlowPersonDetailViewHolder>() {
            @Override
            public void onItemClick(int position, HomeListInfo.RecordsBean data, int tag, FlowPersonDetailAdapter.FlowPersonDetailViewHolder holder) {
                super.onItemClick(position, data, tag, holder);
                SourceDetailActivity.startAction(FlowPersonDetailActivity.this, data.getId(), "home");
            }
        });
        dataBinding.srlFlowRoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the next success clear the old list instead of appending to it.
                mNewPageNumber = 1;
                getDataList();
            }
        });
        dataBinding.srlFlowRoad.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the offline check and onFinish step it
                // back if nothing loads.
                mNewPageNumber++;
                getDataList();
            }
        });
        getDataList();
    }

    /**
     * 经纪人发布的货源
     */
    private void getDataList() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            // Keeps the counter on the last page actually loaded, so the next pull-up asks for the
            // same page again.
            if (mNewPageNumber > 1) {
                mNewPageNumber--;
            }
            stopRefresh();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        HttpRequest.get("https://api.example/goods/v1.0/goods/getDriverBroker/" + brokerId + "/GoodsList", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            // A fresh callback is built for every request, so this flag starts false each time. It
            // records whether this request added a page.
            private boolean loaded;

            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                // Only code 200 with a body counts as loaded. Any other success code is treated
                // like a failure by onFinish.
                if (code == 200 && !TextUtils.isEmpty(body)) {
                    HomeListInfo info = new Gson().fromJson(body, HomeListInfo.class);
                    loaded = true;
                    if (mNewPageNumber == 1) {
                        mDataLists.clear();
                    }
                    if (info.getRecords() != null) {
                        mDataLists.addAll(info.getRecords());
                    }
                    // Updated only on success; failures keep the previous total for stopRefresh.
                    totalPage = info.getPages();
                    mAdapter.setData(mDataLists);
                    // The empty message follows the combined list, so it appears only when no page
                    // has any cargo.
                    if (mDataLists.isEmpty()) {
                        dataBinding.emptyLine.setText("无货源");
                        dataBinding.emptyLine.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.emptyLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                if (!TextUtils.isEmpty(body) && code == 400) {
                    ToastUtil.showShort(new Gson().fromJson(body, BaseResult.class).getMessage());
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Rolls back a load-more that brought nothing. For example, moving from page 2 to
                // 3 and failing leaves the counter at 2, so the next pull-up asks for page 3
                // again. Page 1 is never lowered.
                if (!loaded && mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // On the last page the footer locks into no more data. For example, with totalPage = 4,
        // loading page 4 locks it. Otherwise the lock is cleared, so a refresh after reaching the
        // end allows loading again.
        if (mNewPageNumber >= totalPage) {
            dataBinding.srlFlowRoad.finishLoadMoreWithNoMoreData();
        } else {
            dataBinding.srlFlowRoad.resetNoMoreData();
        }
        // Both the header and the footer are finished, because either gesture may have started
        // this request.
        dataBinding.srlFlowRoad.finishRefresh();
        dataBinding.srlFlowRoad.finishLoadMore();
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
    public void finish(View view) {
        finish();
    }
}
