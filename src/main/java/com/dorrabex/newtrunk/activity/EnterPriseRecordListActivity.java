/*
 * Shows a paged record list for the logged-in driver, fetched by POST from one of two endpoints
 * chosen by the source extra. Pull-to-refresh and the error layout's retry both reset page to 1,
 * while load-more raises it; getData sends the current page, and its callback replaces the list
 * for page 1 or appends to it for later pages. Every failure path lowers page again and ends both
 * the refresh and load-more animations. When the list is empty the refresh layout swaps the
 * RecyclerView for a prepared empty view, and swaps it back once records arrive.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.EnterPriseRecordAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.EnterRecordListInfo;
import com.dorrabex.newtrunk.databinding.ActivityEnterpriseRecordLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class EnterPriseRecordListActivity extends BaseActivity {

    private EmptyLayout mErrorLayout;
    private ArrayList<EnterRecordListInfo.RecordsBean> mDataLists;
    private EnterPriseRecordAdapter mAdapter;
    private ActivityEnterpriseRecordLayoutBinding dataBinding;
    private View emptyView;
    /**
     * page counts from 1, and limit fixes each request at 10 records.
     */
    private int page = 1, limit = 10;
    /**
     * Page count reported by the server, stored after each successful load.
     */
    private int totalpage;
    // 0 selects the fjc list, any other value the yt list
    private int source;

    /**
     * source travels as an extra and initView reads it back with 0 as the default.
     */
    public static void startAction(Activity activity, int source) {
        Intent intent = new Intent(activity, EnterPriseRecordListActivity.class);
        intent.putExtra("source", source);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_enterprise_record_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);

        source = getIntent().getIntExtra("source", 0);

        titleCenterText.setText("上站记录");
        mDataLists = new ArrayList<>();
        mErrorLayout = findViewById(R.id.empty_view);
        // Retry from the error layout restarts from the first page.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                page = 1;
                getData();
            }
        });

        // The view is inflated without a parent, so match-parent layout params are set by hand;
        // this lets it fill the refresh area when swapped in.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.empty_order);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("无上站记录");
        TextView emptyCallText = emptyView.findViewById(R.id.div_txt);
        emptyCallText.setVisibility(View.VISIBLE);

        // The adapter is built once, and each successful load hands it the whole current list
        // through setData.
        mAdapter = new EnterPriseRecordAdapter(this, source);
        dataBinding.rvRecord.setAdapter(mAdapter);
        dataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(this));

        dataBinding.srlRecord.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        dataBinding.srlRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request and rolled back if the request fails.
                page++;
                getData();
            }
        });
        getData();
    }

    /**
     * With no network the request is skipped, but page is still rolled back: a load-more that
     * raised page from 2 to 3 drops it back to 2, so the next load-more asks for 3 again.
     */
    private void getData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            if (page > 1) page--;
            dataBinding.srlRecord.finishRefresh();
            dataBinding.srlRecord.finishLoadMore();
            return;
        }
        // Requests one page sorted by operatetime in descending order (isAsc false) for the driver
        // whose phone is the logged-in username.
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("szjl", true);
        params.addFormDataPart("isAsc", false);
        params.addFormDataPart("orderByField", "operatetime");
        params.addFormDataPart("driverphone", LoginManager.getUserInfo().getUsername());
        String url = source == 0 ? "https://api.example/order/v1.0/fjc/driver/platform/balance/list" : "https://api.example/order/v5.1/yt/driver/platform/balance/list";
        HttpRequest.post(url, params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int code, String message) {
                super.onLogicSuccess(code, message);
                Gson gson = new Gson();
                // The error layout is hidden on any logical success, even when code is not 200.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (code == 200) {
                    if (!TextUtils.isEmpty(message)) {
                        EnterRecordListInfo enterRecordListInfo = gson.fromJson(message, EnterRecordListInfo.class);
                        // For later pages an empty batch tells the refresh layout there is nothing
                        // more to load; records are appended either way.
                        if (page > 1) {
                            if (enterRecordListInfo.getRecords().isEmpty()) {
                                dataBinding.srlRecord.finishLoadMoreWithNoMoreData();
                            } else {
                                dataBinding.srlRecord.finishLoadMore();
                            }
                            mDataLists.addAll(enterRecordListInfo.getRecords());
                        } else {
                            dataBinding.srlRecord.finishRefresh();
                            // Page 1 replaces the list object with the response's own list instead
                            // of clearing it, so later pages append to that list.
                            mDataLists = (ArrayList<EnterRecordListInfo.RecordsBean>) enterRecordListInfo.getRecords();
                        }
                        mAdapter.setData(mDataLists);
                        // The empty view appears whenever the combined list is empty, for example
                        // when page 1 returns no records.
                        if (mDataLists.isEmpty()) {
                            dataBinding.srlRecord.setRefreshContent(emptyView);
                        } else {
                            dataBinding.srlRecord.setRefreshContent(dataBinding.rvRecord);
                        }

                        totalpage = enterRecordListInfo.getPages();
                    }
                }

            }

            @Override
            public void onLogicFailure(int code, String message) {
                super.onLogicFailure(code, message);
                // Logical failures and network errors set different error types but share the page
                // rollback. Both finish calls run because the callback cannot tell whether refresh
                // or load-more started the request.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (page > 1) page--;
                dataBinding.srlRecord.finishRefresh();
                dataBinding.srlRecord.finishLoadMore();
            }

            @Override
            protected void onNetworkError() {
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                if (page > 1) page--;
                dataBinding.srlRecord.finishRefresh();
                dataBinding.srlRecord.finishLoadMore();
                super.onNetworkError();
            }

            @Override
            public void onFinish() {
                super.onFinish();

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
}
