/*
 * Shows a user's reward-money claim history as a list in which monthly summary rows sit as pinned
 * headers ahead of that month's individual records. Every full load starts with getTimeData, which
 * fetches the monthly totals. Only when some come back does it clear the shown rows and call
 * getDetailData for one page of records. That callback merges the records with the totals into
 * mAllDataList, the list the adapter draws. Page number, chosen month and page count are shared
 * fields: pull-to-refresh and each month-picker choice reset the page to 1, and load-more advances
 * it. A month picker, opened from the select icon or a pinned header's icon, narrows both requests
 * to one month, or clears the filter when cancelled.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.example.library.PinnedHeaderItemDecoration;
import com.example.library.callback.OnHeaderClickAdapter;
import com.example.library.customview.LoadingView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.ReceivedRewardAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.RewardInfoList;
import com.dorrabex.newtrunk.bean.RewardListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.DividerLine;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 奖励金领取记录
 */
public class ReceivedRewardActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, LoadingView.OnRetryListener {

    RecyclerView recyclerView;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Adapter bound to mAllDataList, the same list the request callbacks fill before calling
     * setData.
     */
    private ReceivedRewardAdapter mAdapter;
    /**
     * Records of the page most recently received; its items are copied into mAllDataList, and it
     * is replaced on each successful detail response.
     */
    private ArrayList<RewardListInfo.RecordsBean> mDataList;
    /**
     * Monthly totals from the last summary request; getDetailData removes each entry once its
     * header row is inserted, so the entries left are months whose header has not been shown yet.
     */
    private ArrayList<RewardInfoList> mMonthDataList;
    /**
     * Rows actually displayed, summary rows built with first argument 1 mixed with record rows; it
     * is cleared only when a fresh summary request returns data, so later pages append to it.
     */
    private ArrayList<RewardListInfo.RecordsBean> mAllDataList;
    private LoadingView mLoadingView;
    private RewardListInfo mRewardListInfo;
    /**
     * 1-based page requested from the record endpoint; set to 1 before every full reload and
     * stepped back by one when a load-more request cannot complete, so the next load-more asks for
     * the same page again.
     */
    private int mNewPageNumber = 1;
    private CommonAlertDialog mAlertDialog;
    /**
     * Month chosen in the picker, in the yyyy-MM form the code relies on when it appends -01 and
     * parses it with that pattern; an empty string means no month filter.
     */
    private String selectMonth = "";
    private View emptyLayout;
    private ImageView emptyImg;
    private TextView emptyText;
    private RelativeLayout selectLayout;
    private ImageView selectImg;
    private TextView selectTimeTxt, incomeTxt, spendTxt;
    private boolean isSelect = false;
    //获取第一天的日期
    private String beginDate = "";
    private String endDate = "";
    /**
     * Page count reported by the last detail response; load-more only proceeds while it exceeds
     * mNewPageNumber.
     */
    private int totalpage = 0;

    /**
     * Opens this screen from another activity with a fade transition, passing the given id as the
     * "id" extra.
     */
    public static void startAction(Activity activity, int Id) {
        Intent intent = new Intent(activity, ReceivedRewardActivity.class);
        intent.putExtra("id", Id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received_reward_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        //标题
        titleCenterText.setText("奖励金领取记录");
        mMonthDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mAllDataList = new ArrayList<>();


        emptyLayout = (View) findViewById(R.id.empty_layout);
        // The empty view starts visible and is only hidden once a first page with records arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyImg = (ImageView) findViewById(R.id.empty_img);
        emptyText = (TextView) findViewById(R.id.empty_text);

        emptyImg.setImageResource(R.mipmap.empty_accout_img);
        emptyText.setText("暂无账单记录");

        selectLayout = (RelativeLayout) findViewById(R.id.select_time_layout);

        selectTimeTxt = (TextView) findViewById(R.id.item_time);
        incomeTxt = (TextView) findViewById(R.id.income);
        spendTxt = (TextView) findViewById(R.id.spending);
        selectImg = (ImageView) findViewById(R.id.select_img);
        // Clicks on this icon go to this activity's onClick, which opens the month picker.
        selectImg.setOnClickListener(this);


        mDataList = new ArrayList<>();
        mAllDataList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_views);
        DividerLine listDivider = new DividerLine(DividerLine.VERTICAL);
        listDivider.setSize(1);
        listDivider.setColor(getResources().getColor(R.color.common_E1E4E7));
        recyclerView.addItemDecoration(listDivider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ReceivedRewardAdapter(this, mAllDataList);
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_view);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));


        // Listener for clicks on pinned header rows; only the details_image id opens the picker,
        // although details_rl is also registered as clickable below.
        OnHeaderClickAdapter mAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View component, int viewId, int position) {
                switch (viewId) {
                    case R.id.details_image:
                        mAlertDialog = new CommonAlertDialog(ReceivedRewardActivity.this, CommonAlertDialog.DATE_YEARANDMONTH_PICKER_TYPE);
                        mAlertDialog.setTitleText("请选择日期");
                        mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(CommonAlertDialog dialog) {
                                // Choosing a month restarts from page 1 and reloads the totals,
                                // which in turn fetch the records; the filter start date is the
                                // first day of the chosen month.
                                mNewPageNumber = 1;
                                selectMonth = dialog.getYearAndMontkDate();
                                beginDate = selectMonth + "-01";
                                endDate = selectMonth + "-31";
                                getTimeData();
                                dialog.dismiss();
                            }
                        });
                        mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
                            @Override
                            public void onCancelClick(CommonAlertDialog dialog) {
                                // Cancelling clears the month filter and reloads everything
                                // unfiltered from page 1.
                                mNewPageNumber = 1;
                                selectMonth = "";
                                beginDate = "";
                                endDate = "";
                                getTimeData();
                                mAlertDialog.dismiss();
                            }
                        });
                        mAlertDialog.show();
                        break;
                }
            }
        };

        // The 1 given to the builder matches the first argument of the summary rows that
        // getDetailData builds, which are the rows shown as headers.
        PinnedHeaderItemDecoration mDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.divider)
                .enableDivider(false)
                .setClickIds(R.id.details_image, R.id.details_rl)
                .disableHeaderClick(false)
                .setHeaderClickListener(mAdapter)
                .disableHeaderClick(false)
                .setHeaderImageListener(new PinnedHeaderItemDecoration.OnHeaderisShowImageLister() {
                    @Override
                    public void isShow(View view, int position) {
                        // The pinned copy of a header always shows its picker icon.
                        ImageView mSelectImage = view.findViewById(R.id.details_image);
                        mSelectImage.setVisibility(View.VISIBLE);
                    }
                }).create();
        recyclerView.addItemDecoration(mDecoration);

        // Initial load with no month chosen and page 1.
        getTimeData();

    }

    //获取每月奖励金汇总
    private void getTimeData() {

        // The loading dialog opened here is closed in this request's onFinish, or right away when
        // there is no network.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            mRefreshLayout.endRefreshing();
            return;
        }

        RequestParams params = new RequestParams();
        // Expects a logged-in user, since getUserInfo is read without a null check.
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());

        // Without a chosen month no getTime is sent, so the server's default range applies.
        if (!TextUtils.isEmpty(selectMonth)) {
            params.addFormDataPart("getTime", selectMonth + "-01");
        }

        HttpRequest.get("https://api.example/admin/v1.0/reward/monthAmount", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // Only code 200 is handled; other success codes leave the screen unchanged.
                if (code == 200) {
                    Type listType = new TypeToken<List<RewardInfoList>>() {
                    }.getType();
                    if (mMonthDataList != null) {
                        mMonthDataList.clear();
                    }
                    // The response text in msg is parsed as a JSON array of monthly totals,
                    // replacing the previous list object.
                    mMonthDataList = new Gson().fromJson(msg, listType);

                    // With totals present, the shown rows are dropped and the records are fetched
                    // for mNewPageNumber, which every caller of getTimeData sets to 1 first.
                    if (mMonthDataList != null && mMonthDataList.size() > 0) {
                        mAllDataList.clear();
                        getDetailData();
                    } else {

                        // No totals means nothing to list: the empty view and the month selector
                        // bar are shown with zero income and spending.
                        mRefreshLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        selectLayout.setVisibility(View.VISIBLE);
                        // The label reads 本月 when the chosen month is the current month or no
                        // month is chosen; otherwise the yyyy-MM value is converted to seconds and
                        // reformatted for display.
                        if (CommonUtil.transformToMonthData(System.currentTimeMillis()).equals(selectMonth)) {
                            selectTimeTxt.setText("本月");
                        } else {
                            if (!TextUtils.isEmpty(selectMonth)) {
                                selectTimeTxt.setText(CommonUtil.transformToMonthsData(CommonUtil.transformToSecond(selectMonth, "yyyy-MM")));
                            } else {
                                selectTimeTxt.setText("本月");
                            }

                        }


                        incomeTxt.setText("收入0元");
                        spendTxt.setText("支出0元");
                    }
                }

            }

            @Override
            public void onLogicFailure(int code, String json) {
                super.onLogicFailure(code, json);
                // Failure bodies are parsed as BaseResult and only a non-empty message is shown.
                if (!TextUtils.isEmpty(json)) {
                    BaseResult baseResult = new Gson().fromJson(json, BaseResult.class);
                    if (baseResult != null) {
                        if (!TextUtils.isEmpty(baseResult.getMessage())) {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
                // Stops a pull-to-refresh indicator if this load was started by one.
                mRefreshLayout.endRefreshing();
            }
        });

    }


    //获取详情奖励金列表
    private void getDetailData() {

        // Without network both indicators are stopped and a load-more page number is rolled back,
        // e.g. page 3 becomes 2, so the next load-more retries page 3; page 1 is never lowered.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            if (mNewPageNumber > 1) {
                mNewPageNumber = mNewPageNumber - 1;
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        // Records are requested ten per page for the current page number.
        params.addFormDataPart("page", mNewPageNumber);
        // Only the first day of the chosen month is sent as getTime.
        if (!TextUtils.isEmpty(beginDate)) {
            params.addFormDataPart("getTime", beginDate);
        }

        params.addFormDataPart("limit", 10);


        HttpRequest.get("https://api.example/admin/v1.0/reward/getRecord", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // A failed transport also rolls back a load-more page.
                if (mNewPageNumber > 1) {
                    mNewPageNumber = mNewPageNumber - 1;
                }
            }
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                if (code == 200) {
                    Gson gson = new Gson();
                    if (msg == null) {
                        return;
                    }
                    RewardListInfo info = gson.fromJson(msg, RewardListInfo.class);
                    if (info != null) {

                        // Stored for the bound check in onBGARefreshLayoutBeginLoadingMore.
                        totalpage = info.getPages();

                        // Later pages append to mAllDataList without clearing it, keeping earlier
                        // rows above.
                        if (mNewPageNumber > 1) {
                            mDataList.clear();
                            mDataList.addAll(info.getRecords());

                            // On later pages, month headers are merged in only when no month
                            // filter is set; with a filter, records are appended as they are.
                            if (TextUtils.isEmpty(selectMonth)) {
                                if (mMonthDataList != null && mMonthDataList.size() > 0 && mDataList != null && mDataList.size() > 0) {
                                    // For each record, every remaining total whose month equals
                                    // the record's month (getTime parsed as yyyy-MM-dd HH:mm:ss)
                                    // is added as a header row and removed from mMonthDataList, so
                                    // a month's header comes once, before its first record.
                                    // Example: records a and b in month X and c in month Y, with
                                    // totals X and Y, give header X, a, b, header Y, c; a
                                    // next-page record in month X gets no new header.
                                    for (int i = 0; i < mDataList.size(); i++) {
                                        for (int j = 0; j < mMonthDataList.size(); j++) {
                                            if (mMonthDataList != null && mMonthDataList.size() > 0 && CommonUtil.transformToMonthData(CommonUtil.getStringToDate(mDataList.get(i).getGetTime(), "yyyy-MM-dd HH:mm:ss"))
                                                    .equals(mMonthDataList.get(j).getGetMonth())) {

                                                mAllDataList.add(new RewardListInfo.RecordsBean(1, mMonthDataList.get(j).getMonthAmount(), mMonthDataList.get(j).getGetMonth()));
                                                mMonthDataList.remove(j);
                                            }
                                        }

                                        mAllDataList.add(mDataList.get(i));
                                    }
                                } else {
                                    for (int m = 0; m < mDataList.size(); m++) {
                                        mAllDataList.add(mDataList.get(m));
                                    }
                                }
                            } else {
                                if (mDataList != null && mDataList.size() > 0) {
                                    for (int n = 0; n < mDataList.size(); n++) {
                                        mAllDataList.add(mDataList.get(n));
                                    }
                                }

                            }
                            mAdapter.setData(mAllDataList);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // Page one: the records list is taken from the response, and its size
                            // decides whether the list or the empty view is shown.
                            mDataList.clear();

                            mDataList = (ArrayList<RewardListInfo.RecordsBean>) info.getRecords();
                            if (mDataList.size() > 0) {

                                mRefreshLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                            } else {

                                mRefreshLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }

                            // Page one merges headers the same way whether or not a month is
                            // chosen, parsing getTime with the yyyy-MM-dd HH:mm pattern.
                            if (mMonthDataList != null && mMonthDataList.size() > 0 && mDataList != null && mDataList.size() > 0) {
                                for (int i = 0; i < mDataList.size(); i++) {
                                    for (int j = 0; j < mMonthDataList.size(); j++) {
                                        if (mMonthDataList != null && mMonthDataList.size() > 0 && CommonUtil.transformToMonthData(CommonUtil.getStringToDate(mDataList.get(i).getGetTime(), "yyyy-MM-dd HH:mm"))
                                                .equals(mMonthDataList.get(j).getGetMonth())) {

                                            mAllDataList.add(new RewardListInfo.RecordsBean(1, mMonthDataList.get(j).getMonthAmount(), mMonthDataList.get(j).getGetMonth()));
                                            mMonthDataList.remove(j);
                                        }
                                    }

                                    mAllDataList.add(mDataList.get(i));
                                }
                            }

                            mAdapter.setData(mAllDataList);
                            mAdapter.notifyDataSetChanged();

                        }
                    }

                    // Logs the raw response text.
                    LogUtil.v("------shyusAccountListData", msg);

                }

            }

            @Override
            public void onLogicFailure(int code, String json) {
                super.onLogicFailure(code, json);
                // A logic failure rolls back a load-more page like the other failure paths.
                if (mNewPageNumber > 1) {
                    mNewPageNumber = mNewPageNumber - 1;
                }
                if (!TextUtils.isEmpty(json)) {
                    BaseResult baseResult = new Gson().fromJson(json, BaseResult.class);
                    if (baseResult != null) {
                        if (!TextUtils.isEmpty(baseResult.getMessage())) {
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends whichever indicator, pull or load-more, started this request; the loading
                // dialog is closed by getTimeData's onFinish instead.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
        });

    }

    /**
     * Required by LoadingView.OnRetryListener; does nothing here.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void finish(View v) {
        this.finish();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 the status bar color is white; on earlier releases a dark color is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_img:
                mAlertDialog = new CommonAlertDialog(ReceivedRewardActivity.this, CommonAlertDialog.DATE_YEARANDMONTH_PICKER_TYPE);
                mAlertDialog.setTitleText("请选择日期");
                mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(CommonAlertDialog dialog) {
                        mNewPageNumber = 1;
                        selectMonth = dialog.getYearAndMontkDate();

                        beginDate = selectMonth + "-01";
                        endDate = selectMonth + "-31";
                        getTimeData();
                        dialog.dismiss();
                    }
                });
                mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(CommonAlertDialog dialog) {
                        mNewPageNumber = 1;
                        selectMonth = "";
                        beginDate = "";
                        endDate = "";
                        getTimeData();
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.show();
                break;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the totals and then page one, keeping any chosen month.
        mNewPageNumber = 1;
        getTimeData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more proceeds only while pages remain: with totalpage 3, pages 2 and 3 are fetched,
        // then at page 3 the check fails; returning true leaves the indicator for getDetailData's
        // onFinish to end.
        if (totalpage > mNewPageNumber) {
            mNewPageNumber = mNewPageNumber + 1;
            getDetailData();
            return true;
        } else {
            // With no further page, false is returned and the load-more indicator is closed after
            // a one-second delay.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
            return false;

        }

    }


}
