/*
 * Shows the signed-in driver's points history as a pull-to-refresh, load-more list grouped by
 * month, with a bottom popup that filters by amount type. Refresh, load-more, a tap on the error
 * view and each filter choice set mNewPageNumber and amountType and then call getData. getData
 * sends a GET with driverId, page, limit 10 and an optional amountType. Gson parses the reply into
 * month groups, which are flattened into mRecordLists with summary rows placed before month
 * groups, and the adapter and a pinned-header decoration show that list. stopRefresh ends the
 * gesture and compares the page number with totalpage to mark the end of data.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.example.library.PinnedHeaderItemDecoration;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.OilExchangeRecordAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.ExchangeRecordInfoBean;
import com.dorrabex.newtrunk.bean.ExchangeRecordMonthDepartBean;
import com.dorrabex.newtrunk.bean.PageBaseBean;
import com.dorrabex.newtrunk.databinding.ActivityOilExchangeRecordLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.widget.DividerLeftLine;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.util.ArrayList;

/**
 * Click handling comes through onClick, which handles the select layout and the three popup
 * entries; load-more and refresh come through the SmartRefreshLayout listeners.
 */
public class ScoreExchangeRecordActivity extends BaseActivity  implements  OnLoadMoreListener, OnRefreshListener {
    private ActivityOilExchangeRecordLayoutBinding dataBinding;
    private OilExchangeRecordAdapter mAdapter;
    /**
     * Holds only the month groups of the most recently received page, not every page loaded so
     * far.
     */
    private ArrayList<ExchangeRecordMonthDepartBean> mDataList;
    /**
     * The flat row list the adapter was built with, made of header rows and record rows in display
     * order; it grows across pages and is cleared on a first-page load.
     */
    private ArrayList<ExchangeRecordInfoBean> mRecordLists;
    private EmptyLayout mErrorLayout;
    private TextView selectTitleTxt;
    private RelativeLayout selectLayout;
    private PopupWindow mPopupWindow;
    private LinearLayout topLayout,baseLayout;
    private TextView allTxt,centerTxt,bottomTxt;
    /**
     * The 1-based page that the next or current request asks for.
     */
    private int mNewPageNumber = 1;
    /**
     * The page count from the last non-empty reply; it stays 0 until one arrives, and stopRefresh
     * uses it to decide when no more data exists.
     */
    private int totalpage = 0;
    /**
     * 0 means all records and sends no amountType; 1 and 2 are sent as the strings "1" and "2".
     */
    private int amountType = 0;
    /**
     * Opens this screen from any activity and swaps the default transition for a fade.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ScoreExchangeRecordActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleViews runs before initView because initView writes to titleCenterText.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_oil_exchange_record_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("积分记录");
        mRecordLists = new ArrayList<>();
        mDataList = new ArrayList<>();
        mAdapter = new OilExchangeRecordAdapter(this, mRecordLists);
        mErrorLayout = findViewById(R.id.empty_view);
        // Tapping the error or empty view retries with the current page and filter.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        selectTitleTxt = findViewById(R.id.select_title_txt);
        // A 1-pixel vertical-list divider in the common_E1E4E7 color.
        DividerLeftLine dividerLeftLine = new DividerLeftLine(DividerLeftLine.VERTICAL);
        dividerLeftLine.setSize(1);
        dividerLeftLine.setColor(getResources().getColor(R.color.common_E1E4E7));

        dataBinding.rvOilExchangeRecord.addItemDecoration(dividerLeftLine);
        dataBinding.rvOilExchangeRecord.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvOilExchangeRecord.setAdapter(mAdapter);

        dataBinding.srlOilExchangeRecord.setOnRefreshListener(this);
        dataBinding.srlOilExchangeRecord.setOnLoadMoreListener(this);

        // The header rows built in getData pass 1 as the first constructor argument, the same
        // value given to this Builder. Clicks on details_image and details_rl in the pinned header
        // are enabled, and the listener makes details_image visible whenever a header is drawn.
        PinnedHeaderItemDecoration pinnedHeaderItemDecoration2 = new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.divider)//分割线的drawable
                .enableDivider(false)//不展示分割线
                .setClickIds(R.id.details_image, R.id.details_rl)
                .disableHeaderClick(false)
                .disableHeaderClick(false)
                .setHeaderImageListener(new PinnedHeaderItemDecoration.OnHeaderisShowImageLister() {
                    @Override
                    public void isShow(View headerView, int position) {
                        headerView.findViewById(R.id.details_image).setVisibility(View.VISIBLE);
                    }
                }) //显示StickyHeader布局里面的ImageView
                .create();

        dataBinding.rvOilExchangeRecord.addItemDecoration(pinnedHeaderItemDecoration2);
        selectLayout = findViewById(R.id.select_layout);
        // The activity itself receives this click, and onClick opens the filter popup.
        selectLayout.setOnClickListener(this);
        // The first load runs with page 1 and amountType 0.
        getData();
    }

    /**
     * Builds and sends one page request and turns the reply into rows. The callbacks below keep
     * the error view, the page number and the refresh gesture in step.
     */
    private void getData() {
        // With no network the error view is shown and no request is sent, so an open refresh or
        // load gesture is finished here.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // onLoadMore has already raised the page number, so it is lowered again when no
            // request can be sent.
            if (dataBinding.srlOilExchangeRecord.isLoading()) {
                mNewPageNumber--;
            }
            stopRefresh();
            return;
        }
        // A fresh first page clears any earlier end-of-data state so that load-more works again.
        if (mNewPageNumber == 1) {
            dataBinding.srlOilExchangeRecord.setNoMoreData(false);
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("page", mNewPageNumber);

        if (amountType == 1) {
            params.addFormDataPart("amountType", "1");
        } else if (amountType == 2) {
            params.addFormDataPart("amountType", "2");
        }
        // Ten records per page, so with totalpage 3 the third load-more finds mNewPageNumber 4 and
        // stopRefresh reports no more data.
        params.addFormDataPart("limit", 10);
        HttpRequest.get("https://api.example/order/v6.6.4/exchange/record/info", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int flag, String message) {
                super.onLogicSuccess(flag, message);
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Only flag 200 is parsed; any other flag just leaves the overlay hidden.
                if (flag == 200) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the nested generic types, so the records come back as
                    // ExchangeRecordMonthDepartBean groups and not as raw maps.
                    BaseResult<PageBaseBean<ExchangeRecordMonthDepartBean>> result = gson.fromJson(message, new TypeToken<BaseResult<PageBaseBean<ExchangeRecordMonthDepartBean>>>() {
                    }.getType());
                    if (result != null) {
                        // An empty first page clears the list and switches to the empty view; an
                        // empty later page leaves the list as it is. The records
                        // list is assumed non-null once data is non-null.
                        if (result.getData() != null && result.getData().getRecords().size() > 0) {
                            totalpage = result.getData().getPages();
                            if (mNewPageNumber > 1) {

                                // For a later page the list is appended to, not rebuilt: the
                                // groups of this page replace mDataList, and their rows go after
                                // the rows already in mRecordLists.
                                mDataList.clear();
                                mDataList.addAll(result.getData().getRecords());



                                for(int m=0;m<mDataList.size();m++){

                                    //月份与上一条记录不同时，先插入该月的汇总表头
                                    for (int n=0;n<1;n++) {
                                        String createTime = mDataList.get(m).getExchangeRecordInfoList().get(n).getCreateTime()
;                                        long nowDate = CommonUtil.transformToSecond(createTime, "yyyy-MM-dd HH:mm:ss");
                                        String month = CommonUtil.transformToMonthsData(nowDate);

                                        // A header is only considered when the month taken from
                                        // the group's first record's createTime matches the
                                        // group's yearMonth.
                                        if (month.equals(result.getData().getRecords().get(m).getYearMonth())) {

                                            // The month of the last row already shown decides
                                            // whether this group continues a month from the
                                            // previous page. Example: page 1 ends with March
                                            // records, and page 2 holds the rest of March and then
                                            // February. March gets no second header, and February
                                            // gets one because the last row is then from March.
                                            String oldCreateTime = mRecordLists.get(mRecordLists.size() - 1).getCreateTime()
;
                                            long oldNowDate = CommonUtil.transformToSecond(oldCreateTime, "yyyy-MM-dd HH:mm:ss");
                                            String oldMonth = CommonUtil.transformToMonthsData(oldNowDate);
                                            if (!oldMonth.equals(CommonUtil.transformToMonthsData(nowDate))) {

                                                mRecordLists.add(new ExchangeRecordInfoBean(1,result.getData().getRecords().get(m).getIncomeOilAmount(),result.getData().getRecords().get(m).getExchangeOilAmount(),result.getData().getRecords().get(m).getIncomeGasAmount(),
                                                        result.getData().getRecords().get(m).getExchangeGasAmount(),result.getData().getRecords().get(m).getYearMonth()));

                                            }

                                        }
                                    }

                                    // Every record of the group follows its header, or follows the
                                    // previous page's rows when the month continues.
                                    for(int i=0;i<mDataList.get(m).getExchangeRecordInfoList().size();i++){

                                        mRecordLists.add(mDataList.get(m).getExchangeRecordInfoList().get(i));

                                    }


                                }
                                mAdapter.setData(mRecordLists);

                            } else {
                                mDataList.clear();
                                // On page 1 the list of groups from the reply replaces mDataList,
                                // and mRecordLists is rebuilt from scratch.
                                mDataList = (ArrayList<ExchangeRecordMonthDepartBean>) result.getData().getRecords();

                                mRecordLists.clear();
                                for(int m=0;m<mDataList.size();m++){

                                    //每月记录前插入该月的汇总表头
                                    for (int n=0;n<1;n++) {
                                        String createTime = mDataList.get(m).getExchangeRecordInfoList().get(n).getCreateTime();
                                        long nowDate = CommonUtil.transformToSecond(createTime, "yyyy-MM-dd HH:mm:ss");
                                        String month = CommonUtil.transformToMonthsData(nowDate);

                                        // Example: groups for March with 3 records and February
                                        // with 2, whose first records fall in their own months,
                                        // give 7 rows: a March header, 3 records, a February
                                        // header and 2 records.
                                        if (month.equals(result.getData().getRecords().get(m).getYearMonth())) {

                                                mRecordLists.add(new ExchangeRecordInfoBean(1,result.getData().getRecords().get(m).getIncomeOilAmount(),result.getData().getRecords().get(m).getExchangeOilAmount(),result.getData().getRecords().get(m).getIncomeGasAmount(),
                                                        result.getData().getRecords().get(m).getExchangeGasAmount(),result.getData().getRecords().get(m).getYearMonth()));

                                        }
                                    }

                                    for(int i=0;i<mDataList.get(m).getExchangeRecordInfoList().size();i++){

                                        mRecordLists.add(mDataList.get(m).getExchangeRecordInfoList().get(i));

                                    }


                                }
                                mAdapter.setData(mRecordLists);

                            }

                        } else {

                            // An empty page 1 also clears rows left over from an earlier filter,
                            // so the empty view is not shown above stale data.
                            if (mNewPageNumber == 1) {
                                mRecordLists.clear();
                                mAdapter.setData(mRecordLists);
                            }
                            if (mRecordLists.isEmpty()) {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                mErrorLayout.setNoDataContent("暂无积分记录", R.mipmap.empty_accout_img);
                            }
                        }
                    }


                }
            }

            @Override
            public void onLogicFailure(int flag, String message) {
                super.onLogicFailure(flag, message);
                // A logic failure shows the network error view but leaves the page number as it
                // is.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                // Page 1 is never lowered, so a retry still asks for page 1.
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
            }

            @Override
            protected void onRequestStart() {
                // The overlay holds the REQUEST_ERROR state until onLogicSuccess hides it or
                // replaces it with NODATA, or onLogicFailure replaces it with NETWORK_ERROR.
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onRequestStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The gesture is ended here in every case, because onFinish runs after both
                // success and failure.
                stopRefresh();
            }
        });

    }

    /**
     * Only one of refresh and load-more is finished, with refresh checked first. Example: with
     * totalpage 2, a load that asked for page 3 finishes with no more data, while one that asked
     * for page 2 finishes normally.
     */
    private void stopRefresh() {

        if (dataBinding.srlOilExchangeRecord.isRefreshing()) {
            dataBinding.srlOilExchangeRecord.finishRefresh();
        } else if (dataBinding.srlOilExchangeRecord.isLoading()) {
            if (mNewPageNumber > totalpage) {
                dataBinding.srlOilExchangeRecord.finishLoadMoreWithNoMoreData();
            } else {
                dataBinding.srlOilExchangeRecord.finishLoadMore();
            }
        }

    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 the bar color is white; older releases get the darker common_374755 color.
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_layout:
                // The background is set to 0.5 alpha while the popup is open; every filter choice
                // and the dismiss listener set it back to 1.
                backgroundAlpha(0.5f);
                showPopWindow(view);
                break;

            case R.id.all_txt:
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
               // Each filter restarts from page 1 with the new amountType and updates the label
               // before reloading.
               amountType = 0;
                mNewPageNumber = 1;
                selectTitleTxt.setText("全部");
                getData();
                break;
            case R.id.center_txt:
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
                amountType = 1;
                mNewPageNumber = 1;
                selectTitleTxt.setText("积分到账");
                getData();
                break;
            case R.id.bottom_txt:
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
                amountType = 2;
                mNewPageNumber = 1;
                selectTitleTxt.setText("兑换记录");
                getData();
                break;
        }
    }

    /**
     * A new popup is inflated on every open, and the popup fields are reassigned each time.
     * onClick calls dismiss on mPopupWindow, so it must run after this method has set it.
     */
    private void showPopWindow(View view) {
        //构建一个popupwindow的布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.exchange_dialog, null);
        //从底部弹出pop
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is created focusable (the final true argument), so a tap outside it closes it
        // and fires the dismiss listener below.
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        //更新
        mPopupWindow.update();

        topLayout = popupView.findViewById(R.id.top_layout);
        baseLayout = popupView.findViewById(R.id.base_layout);
        allTxt = popupView.findViewById(R.id.all_txt);
        centerTxt = popupView.findViewById(R.id.center_txt);
        bottomTxt = popupView.findViewById(R.id.bottom_txt);
        allTxt.setOnClickListener(this);
        centerTxt.setOnClickListener(this);
        bottomTxt.setOnClickListener(this);
        baseLayout.setOnClickListener(this);

        // Dismissing by touching outside the popup or pressing back also sets the background alpha
        // back to 1.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request, and stopRefresh compares it with totalpage
        // to decide whether there is more data. A request that gets no reply steps it back.
        mNewPageNumber++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always reloads from page 1 with the current filter.
        mNewPageNumber = 1;
        getData();
    }

}
