/*
 * Shows the user's submitted feedback as a paged list with pull-to-refresh and load-more.
 * currentPage and noMore are shared between the listeners, getListData and stopRefresh. Refresh
 * resets to page 1, load-more advances the page before requesting, and a failed request moves the
 * page back. Page 1 replaces the list and later pages append to it. stopRefresh ends whichever
 * gesture is running and marks the end once noMore is set. An EmptyLayout shows the no-data and
 * error states, and a tap on it retries.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.FeedbackListAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.FeedbackBean;
import com.dorrabex.newtrunk.bean.FeedbackListBean;
import com.dorrabex.newtrunk.databinding.ActivityFeedbackListBinding;
import com.dorrabex.newtrunk.util.GlideImageLoader;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseActivity {
    /**
     * These fields hold the paging state: dataList is what the adapter shows, currentPage is the
     * page being requested, and noMore tells stopRefresh that the last page was reached.
     */
    private ActivityFeedbackListBinding mBinding;
    private FeedbackListAdapter adapter;
    private List<FeedbackBean> dataList = new ArrayList<>();
    private int currentPage = 1;
    private int pageSize = 10;
    private boolean noMore = false;
    private EmptyLayout mErrorLayout;

    /**
     * Starts this screen from another activity with a fade transition.
     */
    public static void startAction(Activity context) {
        context.startActivity(new Intent(context, FeedbackListActivity.class));
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_list);
        // Sets ImagePicker's shared image loader to GlideImageLoader before the list is built.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        initView();
        getListData();
    }

    private void initView() {
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("已提交");
        titleCenterText.setVisibility(View.VISIBLE);
        adapter = new FeedbackListAdapter(this);
        // The adapter starts with the empty list. Page 1 results later replace the list reference,
        // so setData is called again after each load.
        adapter.setData(dataList);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.srlFeedback.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 and clears the no-more flag before requesting.
                currentPage = 1;
                noMore = false;
                getListData();
            }
        });
        mBinding.srlFeedback.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The failure callbacks step it back
                // using the captured requestPage.
                currentPage++;
                getListData();
            }
        });
        mErrorLayout = findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry requests whatever page is current, without resetting it.
                getListData();
            }
        });
    }

    @Override
    public void finish(View view) {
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

    private void getListData() {
        // Holds the page this request was made for, so a failure can step back from it: if page 3
        // fails, currentPage returns to 2. Page 1 is never stepped below 1.
        final int requestPage = currentPage;
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("currentPage", currentPage);
        requestParams.addFormDataPart("pageSize", pageSize);
        HttpRequest.get("https://api.example/message/v5.0/complain/item_list", requestParams, null,
                new MyBaseHttpRequestCallback<BaseResult>(FeedbackListActivity.this) {
                    @Override
                    public void onLogicSuccess(int code, String result) {
                        super.onLogicSuccess(code, result);
                        // Any logic success hides the empty/error layout before the result is
                        // parsed.
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (code == 200) {
                            if (!TextUtils.isEmpty(result)) {
                                FeedbackListBean message = new Gson().fromJson(result, FeedbackListBean.class);
                                // An empty page after the first means the end was reached, while
                                // an empty first page shows the no-data state.
                                if (message.getRecords().isEmpty()) {
                                    if (currentPage > 1) {
                                        noMore = true;
                                    } else {
                                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    }
                                } else {
                                    if (currentPage > 1) {
                                        dataList.addAll(message.getRecords());
                                    } else {
                                        // Page 1 replaces the list reference instead of appending,
                                        // which is why the adapter is given dataList again just
                                        // after.
                                        dataList = message.getRecords();
                                    }
                                    adapter.setData(dataList);
                                    adapter.notifyDataSetChanged();
                                    // A page shorter than 10, the same value as pageSize, is
                                    // treated as the last one: 7 records on page 2 set noMore.
                                    if (message.getRecords().size() < 10) {
                                        noMore = true;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLogicFailure(int code, String errorMessage) {
                        super.onLogicFailure(code, errorMessage);
                        if (requestPage > 1) {
                            currentPage = requestPage - 1;
                        }
                        // Every logic failure shows the network-error state, but a toast appears
                        // only for code 400 with a message body.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (!TextUtils.isEmpty(errorMessage)) {
                            if (code == 400) {
                                BaseResult baseResult = new Gson().fromJson(errorMessage, BaseResult.class);
                                ToastUtil.showShort(baseResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // stopRefresh runs here so that the refresh or load-more indicator is
                        // ended after each request.
                        stopRefresh();
                    }

                    @Override
                    protected void onNetworkError() {
                        super.onNetworkError();
                        if (requestPage > 1) {
                            currentPage = requestPage - 1;
                        }
                        mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                    }
                });
    }

    public void stopRefresh() {
        // Once noMore is set, load-more is closed with the no-more-data state, and further pull-up
        // loads stop.
        if (noMore) {
            mBinding.srlFeedback.finishLoadMoreWithNoMoreData();
        }
        // Only one gesture is active at a time, so only whichever of refresh or load-more is
        // running is finished.
        if (mBinding.srlFeedback.isRefreshing()) {
            mBinding.srlFeedback.finishRefresh();
        } else if (mBinding.srlFeedback.isLoading()) {
            mBinding.srlFeedback.finishLoadMore();
        }
    }
}
