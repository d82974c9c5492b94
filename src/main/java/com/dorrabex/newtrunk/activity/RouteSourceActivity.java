/*
 * Lists the goods for one route in pages, with pull-to-refresh and load-more. Both gestures call
 * getData, which requests page mNewPageNumber with limit rows for routeId. Page 1 replaces the
 * list and later pages append to it. After each request, stopRefresh compares the page with
 * totalPage from the last reply: it then stops or re-enables load-more and closes the active
 * indicator. Tapping a goods row opens its detail screen, and an empty list swaps in a placeholder
 * view.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.GoodsSourceListAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.HomeListInfo;
import com.dorrabex.newtrunk.databinding.ActivityRouteSourceBinding;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.util.ArrayList;

public class RouteSourceActivity extends BaseActivity {
    private ActivityRouteSourceBinding dataBinding;
    private GoodsSourceListAdapter mHomeAdapter;
    private ArrayList<HomeListInfo.RecordsBean> mDataLists;
    /**
     * The 1-based page being requested. Load-more increments it before the call, and failures roll
     * it back.
     */
    private int mNewPageNumber = 1;
    /**
     * Page count from the last successful reply. It stays 0 until then.
     */
    private int totalPage;
    private int limit = 10;
    private View emptyView;
    private EmptyLayout emptyLayout;
    private String routeId = "";

    /**
     * routeId travels as an extra and is read back in onCreate.
     */
    public static void startAction(Activity activity, String routeId) {
        Intent intent = new Intent(activity, RouteSourceActivity.class);
        intent.putExtra("routeId", routeId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_route_source);
        routeId = getIntent().getStringExtra("routeId");
        initTitleViews();
        titleCenterText.setText("线路货源");
        emptyLayout = findViewById(R.id.empty_view);
        StatusBarUtil.setStatusBarTextColor(this);
        mDataLists = new ArrayList<>();
        mHomeAdapter = new GoodsSourceListAdapter(RouteSourceActivity.this);
        mHomeAdapter.setHasHeader(false);
        addEmptyView();
        dataBinding.srlRouteSource.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list.
                mNewPageNumber = 1;
                getData();
            }
        });
        dataBinding.srlRouteSource.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it. A failed request undoes the increment in
                // the callback.
                mNewPageNumber++;
                getData();
            }
        });
        dataBinding.homeList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.homeList.setAdapter(mHomeAdapter);
        mHomeAdapter.setRecItemClick(new BaseItemCallback<HomeListInfo.RecordsBean, RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(int position, HomeListInfo.RecordsBean data, int itemViewType, RecyclerView.ViewHolder holder) {
                super.onItemClick(position, data, itemViewType, holder);
                itemClick(itemViewType, data);
            }
        });
        getData();//获取货源
    }

    private void itemClick(int itemViewType, HomeListInfo.RecordsBean data) {
        // Only item view type 0 opens a detail screen, passing the row id and "home". Other types
        // do nothing.
        switch (itemViewType) {
            case 0://货源
                SourceDetailActivity.startAction(RouteSourceActivity.this, data.getId(), "home");
                break;
        }
    }

    private void addEmptyView() {
        // Inflated without a parent, so the match-parent layout params are set here. It becomes
        // the refresh content whenever the list is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//全屏
        ImageView emptyImage = emptyView.findViewById(R.id.empty_img);
        emptyImage.setImageResource(R.mipmap.empty_source);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("无货源");
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * @des 获取货源
     */
    private void getData() {
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("page", mNewPageNumber);
        requestParams.addFormDataPart("limit", limit);
        requestParams.addFormDataPart("routeId", routeId);
        HttpRequest.get("https://gateway.example/goods/v6.3/goods/byRoute", requestParams, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int statusCode, String body) {
                super.onLogicSuccess(statusCode, body);
                Gson gson = new Gson();
                // Hides the loading layout whatever the reply holds.
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (statusCode == 200) {
                    if (!TextUtils.isEmpty(body)) {
                        HomeListInfo homeListInfo = gson.fromJson(body, HomeListInfo.class);
                        // Later pages are appended to the rows already loaded.
                        if (mNewPageNumber > 1) {
                            mDataLists.addAll(homeListInfo.getRecords());
                        } else {
                            // Page 1 adopts the list returned from the response. If the server
                            // sends no records, an empty list is used.
                            mDataLists = homeListInfo.getRecords() == null ? new ArrayList<>() : (ArrayList<HomeListInfo.RecordsBean>) homeListInfo.getRecords();
                        }
                        mHomeAdapter.setData(mDataLists);
                        // stopRefresh uses totalPage to decide whether load-more stays on.
                        totalPage = homeListInfo.getPages();
                        // An empty list shows the placeholder in place of the RecyclerView. A
                        // later non-empty reply swaps the list back in.
                        if (mDataLists.isEmpty()) {
                            dataBinding.srlRouteSource.setRefreshContent(emptyView);
                        } else {
                            dataBinding.srlRouteSource.setRefreshContent(dataBinding.homeList);
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String body) {
                super.onLogicFailure(statusCode, body);
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Rolls back the load-more increment, so the next load-more asks for the same page
                // again. A failed page 3 leaves page 2, and the next gesture retries page 3.
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                if (!TextUtils.isEmpty(body) && statusCode == 400) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(body, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());

                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Same rollback as the failure case, so a network error also lets the page be
                // retried.
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }

            @Override
            public void onFinish() {
                // stopRefresh below settles the refresh and load-more indicators for this request.
                super.onFinish();
                //结束刷新或加载
                stopRefresh();
            }
        });
    }

    private void stopRefresh() {
        // Reaching the last page turns load-more off and moves the page past it: with totalPage 3,
        // page 3 becomes 4, and a refresh sets it back to 1. totalPage starts at 0, so a first
        // request that fails also takes this branch.
        if (mNewPageNumber >= totalPage) {
            mNewPageNumber += 1;
            dataBinding.srlRouteSource.finishLoadMoreWithNoMoreData();
        } else {
            // More pages remain, so any no-more-data state from an earlier round is cleared.
            dataBinding.srlRouteSource.resetNoMoreData();
        }
        // Closes only the indicator that is active: load-more first, otherwise refresh.
        if (dataBinding.srlRouteSource.isLoading()) {
            dataBinding.srlRouteSource.finishLoadMore();
        } else if (dataBinding.srlRouteSource.isRefreshing()) {
            dataBinding.srlRouteSource.finishRefresh();
        }
    }
}
