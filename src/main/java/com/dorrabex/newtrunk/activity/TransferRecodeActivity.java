/*
 * Loads the paged transfer records of the logged-in user, incoming or outgoing by the flag extra,
 * ten per page, newest first. Each reply's records are added to mAllDataList, and a month header
 * row is put before any record whose month differs from currentMonth. The adapter shows
 * mAllDataList. Pull-to-refresh resets the page, the list and currentMonth and fetches page 1.
 * Load-more raises mNewPageNumber while it is below totalpage. The page number, totalpage and
 * currentMonth are shared by every request and callback, so they must change together.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.TransferRecodeAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.TransferRecodeInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.DividerLine;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 转入、转出历史记录列表页面
 */
public class TransferRecodeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Holds only the records of the latest reply. Rows are built from it and then kept in
     * mAllDataList.
     */
    private ArrayList<TransferRecodeInfo.RecordsBean> mDataList;//初始数据
    /**
     * The list the adapter shows: records of every loaded page, with month header rows between
     * them.
     */
    private ArrayList<TransferRecodeInfo.RecordsBean> mAllDataList; //加入月份的数据

    private RecyclerView mRecyclerView;
    private TransferRecodeAdapter mAdapter;        //适配器

    private EmptyLayout mErrorLayout;
    private BGARefreshLayout mRefreshLayout;        //刷新控件


    /**
     * The 1-based page sent as "page". Load-more raises it before the request, and the offline and
     * network-error paths lower it again.
     */
    private int mNewPageNumber = 1;

    /**
     * Page count from the last reply. It stays 0 until a reply arrives, so load-more does nothing
     * before then.
     */
    private int totalpage = 0;

    /**
     * 0 asks for fundDirection ADD and 1 for SUB. Any other value sets no title and sends no
     * direction.
     */
    private int flag = 0;  //转入 。 转出

    /**
     * Month of the last row added. It carries over between pages, so a page that continues the
     * previous month gets no second header.
     */
    private String currentMonth = "";


    public static void startAction(Activity activity, int flag) {
        Intent intent = new Intent(activity, TransferRecodeActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
        // The fade pair replaces the default activity transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_recode_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // A missing extra gives 0, so the page then lists incoming records.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            titleCenterText.setText("转出记录");
        } else if (flag == 0) {
            titleCenterText.setText("转入记录");
        }
        mAllDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mRecyclerView = ((RecyclerView) findViewById(R.id.recycler_views));
        DividerLine itemDecoration = new DividerLine(DividerLine.VERTICAL);
        itemDecoration.setSize(1);
        itemDecoration.setColor(getResources().getColor(R.color.common_E1E4E7));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object that the callbacks append to, so
        // notifyDataSetChanged alone redraws new rows.
        mAdapter = new TransferRecodeAdapter(this, mAllDataList);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout = ((BGARefreshLayout) findViewById(R.id.refresh_view));
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));

        mErrorLayout = ((EmptyLayout) findViewById(R.id.empty_view));
        // Tapping the empty or error view repeats the request with the current page number.
        // Nothing is reset first.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRecodeData();
            }
        });
        getRecodeData();
    }

    private void getRecodeData() {
        // With no network the loading state is left as it is, and the refresh and load-more
        // spinners are ended here because no request runs.
        if (!BaseApplication.getInstance().isNetworkAvailable(TransferRecodeActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            if (mNewPageNumber > 1) {
                mNewPageNumber--;
            }
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            return;
        }

        RequestParams params = new RequestParams();
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("isAsc", false);
        // Ten records per page, sorted by createTime descending because isAsc is false.
        params.addFormDataPart("limit", 10);
        params.addFormDataPart("orderByField","createTime");
        if (flag == 0) {
            params.addFormDataPart("fundDirection", "ADD");
        } else if (flag == 1) {
            params.addFormDataPart("fundDirection", "SUB");
        }
        HttpRequest.post("https://api-gate.example/pay/v1.0/pay/voucher/all", params, new MyBaseHttpRequestCallback<BaseResult>(){
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                if (code == 200) {
                    if (response != null) {
                        TransferRecodeInfo transferRecodeInfo = new Gson().fromJson(response, TransferRecodeInfo.class);
                        if (transferRecodeInfo != null) {
                            totalpage = transferRecodeInfo.getPages();   //总页数
                            // Replies for later pages append to the rows already shown and never
                            // change the empty view.
                            if (mNewPageNumber > 1) {
                                mDataList.clear();
                                mDataList.addAll(transferRecodeInfo.getRecords());
                                if (mDataList != null && mDataList.size() > 0) {
                                    for (int i = 0; i < mDataList.size(); i++) {
                                        // Example with currentMonth "" and records from March,
                                        // March and February: the rows become header(March),
                                        // record, record, header(February), record. A createTime
                                        // that is not a plain long string makes Long.parseLong
                                        // throw NumberFormatException.
                                        if (!CommonUtil.transformToMonthData(Long.parseLong(mDataList.get(i).getCreateTime())).equals(currentMonth)) {
                                            currentMonth = CommonUtil.transformToMonthData(Long.parseLong(mDataList.get(i).getCreateTime()));
                                            // The header row is built from the month text alone;
                                            // the adapter is expected to draw it differently from
                                            // a record.
                                            mAllDataList.add(new TransferRecodeInfo.RecordsBean(1, currentMonth));
                                        }
                                        mAllDataList.add(mDataList.get(i));
                                    }
                                }
                                mAdapter.setData(mAllDataList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mDataList.clear();
                                // On page 1 mDataList is replaced by the response list, or by an
                                // empty list when the response carries no records.
                                mDataList = (ArrayList<TransferRecodeInfo.RecordsBean>) transferRecodeInfo.getRecords();
                                if (mDataList == null) {
                                    mDataList = new ArrayList<>();
                                }
                                // After the null guard above, an empty page skips the loop and
                                // leaves mAllDataList as it was.
                                if (mDataList != null && mDataList.size() > 0) {

                                    for (int i = 0; i < mDataList.size(); i++) {
                                        if (!CommonUtil.transformToMonthData(Long.parseLong(mDataList.get(i).getCreateTime())).equals(currentMonth)) {
                                            currentMonth = CommonUtil.transformToMonthData(Long.parseLong(mDataList.get(i).getCreateTime()));
                                            mAllDataList.add(new TransferRecodeInfo.RecordsBean(1, currentMonth));
                                        }
                                        mAllDataList.add(mDataList.get(i));
                                    }
                                }


                                mAdapter.setData(mAllDataList);
                                mAdapter.notifyDataSetChanged();
                                // Only page-1 replies decide between the no-data view and hiding
                                // the empty layout.
                                if (mAllDataList.size() == 0) {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    mErrorLayout.setNoDataContent("暂无记录", R.mipmap.empty_accout_img);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                // Any logic failure shows the network-error view, whose click repeats the request.
                // A toast follows only when the body parses to a BaseResult with a message.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (!TextUtils.isEmpty(response)) {
                    BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                    if (baseResult != null) {
                        if (!TextUtils.isEmpty(baseResult.getMessage())) {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                // Steps back the page that load-more raised, so the next load-more asks for the
                // same page again.
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
            }

            @Override
            protected void showLoading() {
                super.showLoading();
                // While the callback's loading hook runs, the empty view shows its REQUEST_ERROR
                // state until a reply replaces it.
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs whatever the outcome, so both the header spinner and the footer spinner
                // stop.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
        });


    }


    @Override
    public void onClick(View view) {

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


    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page 1 is set before the request, so the reply takes the first-page branch that also
        // updates the empty view.
        mNewPageNumber = 1;
        mAllDataList.clear();
        // Clearing and notifying before the reply arrives removes stale rows at once.
        mAdapter.notifyDataSetChanged();
        // Resetting the month makes the first record of the new list always get a header, even if
        // it shares a month with the last row shown before.
        currentMonth = "";
        getRecodeData();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //判断当前页和总页数的关系  大于才会加载下一页
        if (totalpage > mNewPageNumber) {
            // The page is raised before the request; offline or without a reply it is stepped
            // back, and after an error reply the error view's retry asks for it again.
            mNewPageNumber++;
            getRecodeData();
            return true;
        } else {
            // With no pages left, the footer is ended after one second.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
            // Returning false reports that no load-more was started.
            return false;
        }
    }
}
