/*
 * Shows a searchable list from which the user picks a supplier, goods item or mine, and returns
 * the picked name to the calling screen. initView reads the "flag" and "source" extras to choose
 * the title, search hint and list endpoint, then getData loads page 1 into one adapter shared by
 * both refresh lists. Typing in the search box reloads from page 1 with the trimmed text as a
 * filter, while pull-to-refresh and load-more change the shared page counter before calling
 * getData again. Tapping an entry calls back into this activity, which returns the name under
 * "data" with result code 1 and finishes.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorrabex.newtrunk.adapter.EnterPriseTypeChooseAdapter;
import com.dorrabex.newtrunk.adapter.HistoryTypeAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.FjcDataUploadInfo;
import com.dorrabex.newtrunk.bean.TypeBean;
import com.dorrabex.newtrunk.databinding.ActivityEnterpriceTypeLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.util.ArrayList;

public class EnterPriseTypeChooseActivity extends BaseActivity implements TextWatcher, OnLoadMoreListener, OnRefreshListener, EnterPriseTypeChooseAdapter.OnChooseTypeListener, HistoryTypeAdapter.OnChooseHistoryTypeListener {

    private ActivityEnterpriceTypeLayoutBinding dataBinding;
    /**
     * Selects the list kind: 1 supplier, 2 goods, 3 mine; any other value leaves url empty and the
     * title unchanged.
     */
    private int flag = 0;
    private EditText mEditText;
    /**
     * Screen width in pixels, used as the search bar width whenever the box is empty.
     */
    private int width;
    private EnterPriseTypeChooseAdapter mAdapter;
    /**
     * Rows handed to mAdapter; replaced on page 1 and appended on later pages.
     */
    private ArrayList<FjcDataUploadInfo.RecordsBean> mDataLists;
    /**
     * Names searched by OnChooseHistoryTypeListener; filled only by getCoalListData.
     */
    private ArrayList<TypeBean.RecordsBean> mCoalDataLists;
    private TextView cancelText;
    private RelativeLayout searchRlLayout;
    private LinearLayout searchTitleLayout;
    private LinearLayout searchLayout;
    /**
     * One-based page sent to the server, shared by refresh, load-more and search, so each new
     * search or refresh resets it to 1.
     */
    private int page = 1;
    private int limit = 999;
    /**
     * 0 picks the first endpoint family in initView, any other value the second.
     */
    private int source;
    /**
     * Page count from the last successful getData response; stopRefresh compares page against it
     * to show the no-more-data footer.
     */
    private int totalpage = 0;
    private String url = "";
    /**
     * Trimmed search text, sent as a filter only when getData is called with true.
     */
    private String editString = "";
    /**
     * Remembers whether a filter is active, so refresh and load-more repeat the same query.
     */
    private boolean isSearch = false;
    /**
     * Once set true by a matching history pick it is never reset.
     */
    private boolean mBoolean = false;
    /**
     * Extras from the caller; supplierName narrows the goods and mine lists, coalName narrows the
     * mine list.
     */
    private String supplierName = "";
    private String coalName = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initTitleViews and the findViewById calls, which look up
        // views in this layout.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_enterprice_type_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        flag = getIntent().getIntExtra("flag", 0);
        source = getIntent().getIntExtra("source", 0);
        supplierName = getIntent().getStringExtra("supplierName");
        coalName = getIntent().getStringExtra("coalName");
        searchTitleLayout = findViewById(R.id.search_title_layout);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        mEditText = findViewById(R.id.name_edit);
        LayoutInflater.from(this);

        width = displayMetrics.widthPixels;
        // Each known flag sets the title text, shows the search title bar, sets the hint and picks
        // the endpoint by source.
        switch (flag) {
            case 1:
                titleCenterText.setText("供应商");
                searchTitleLayout.setVisibility(View.VISIBLE);
                mEditText.setHint("请输入供应商");
                if (source == 0) {
                    url = "https://api-gate.example/order/v3.9/fjc/supplier/list";
                } else {
                    url = "https://api-gate.example/order/v5.1/yt/supplier/list";
                }
                break;
            case 2:
                titleCenterText.setText("货物");
                searchTitleLayout.setVisibility(View.VISIBLE);
                mEditText.setHint("请输入货物名称");
                if (source == 0) {
                    url = "https://api-gate.example/order/v3.9/fjc/coal/list";
                } else {
                    url = "https://api-gate.example/order/v5.1/yt/coal/list";
                }
                break;
            case 3:
                titleCenterText.setText("煤矿");
                searchTitleLayout.setVisibility(View.VISIBLE);
                mEditText.setHint("请输入煤矿名称");
                if (source == 0) {
                    url = "https://api-gate.example/order/v3.9/fjc/mine/list";
                }else {
                    url = "https://api-gate.example/order/v5.1/yt/mine/list";
                }
                break;
            default:
                break;
        }
        searchRlLayout = findViewById(R.id.search_rllayout);
        cancelText = findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(this);
        searchLayout = findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        mDataLists = new ArrayList<>();
        mCoalDataLists = new ArrayList<>();
        // The same adapter instance backs both RecyclerViews, so either list shows the same rows.
        mAdapter = new EnterPriseTypeChooseAdapter(this, flag);
        mAdapter.setHasHeader(true);
        mAdapter.setOnChooseTypeListener(this);
        mEditText.addTextChangedListener(this);

        dataBinding.rvResGoodsList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvResGoodsList.setAdapter(mAdapter);
        dataBinding.rvGoodsList.setAdapter(mAdapter);
        dataBinding.srlGoodsList.setOnLoadMoreListener(this);
        dataBinding.srlGoodsList.setOnRefreshListener(this);
        dataBinding.srlResGoodsList.setOnLoadMoreListener(this);
        dataBinding.srlResGoodsList.setOnRefreshListener(this);
        // The plain list starts visible and the result list hidden; the cancel button restores
        // this state.
        dataBinding.srlResGoodsList.setVisibility(View.GONE);
        dataBinding.srlGoodsList.setVisibility(View.VISIBLE);
        // First load is unfiltered, page 1.
        getData(false);

    }

    /**
     * Fetches goods records from a fixed endpoint into mCoalDataLists, replacing the list on page
     * 1 and appending after; no adapter is updated. It also overwrites the url field that getData
     * uses.
     */
    private void getCoalListData() {
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("page", page);
        requestParams.addFormDataPart("limit", limit);
        url = "https://api-gate.example/order/v1.0/fjc/coal/list";
        requestParams.addFormDataPart("username", LoginManager.getUserInfo().getUsername());
        HttpRequest.get(url, requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                Gson gson = new Gson();
                TypeBean bean;
                if (code == 200) {
                    if (!TextUtils.isEmpty(result)) {
                        bean = gson.fromJson(result, TypeBean.class);
                        if (page > 1) {
                            mCoalDataLists.addAll(bean.getRecords());
                        } else {
                            // The cast requires getRecords to return an ArrayList instance.
                            mCoalDataLists = (ArrayList<TypeBean.RecordsBean>) bean.getRecords();
                        }
                    }
                }

            }

            @Override
            public void onLogicFailure(int errorCode, String message) {
                super.onLogicFailure(errorCode, message);
                if (!TextUtils.isEmpty(message)) {
                    // Only code 400 is handled here: the body is parsed as BaseResult JSON and its
                    // message toasted; other codes get only the superclass handling.
                    switch (errorCode) {
                        case 400:
                            Gson gson = new Gson();
                            BaseResult baseResult = gson.fromJson(message, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                            break;
                    }
                }

            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }
        });
    }

    /**
     * Builds a GET with page, limit, the caller's context filters, an optional search term and the
     * logged-in username. Example: flag 3 with search "abc" sends supplierName and coalName from
     * the extras plus mineName=abc.
     */
    private void getData(Boolean mBoolean) {
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("page", page);
        requestParams.addFormDataPart("limit", limit);
        // Context filters come from the extras and are sent whether or not a search is active.
        switch (flag) {
            case 2:
                requestParams.addFormDataPart("supplierName", supplierName);
                break;
            case 3:
                requestParams.addFormDataPart("supplierName", supplierName);
                requestParams.addFormDataPart("coalName", coalName);
                break;
        }
        // With flag 2 and a search, a second coalName part is added after the one from the extra.
        if (mBoolean) {
            switch (flag) {
                case 1:
                    requestParams.addFormDataPart("supplierName", editString);
                    break;
                case 2:
                    requestParams.addFormDataPart("coalName", editString);
                    break;
                case 3:
                    requestParams.addFormDataPart("mineName", editString);
                    break;
            }
        }
        requestParams.addFormDataPart("username", LoginManager.getUserInfo().getUsername());
        HttpRequest.get(url, requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                Gson gson = new Gson();
                FjcDataUploadInfo fjcDataUploadInfo;
                if (code == 200) {
                    if (!TextUtils.isEmpty(result)) {
                        fjcDataUploadInfo = gson.fromJson(result, FjcDataUploadInfo.class);
                        if (fjcDataUploadInfo != null) {
                            // Later pages append to the current list; page 1 swaps in the response
                            // list, so stale rows from an older query are dropped.
                            if (page > 1) {
                                mDataLists.addAll(fjcDataUploadInfo.getRecords());
                                mAdapter.setData(mDataLists);
                            } else {
                                mDataLists = (ArrayList<FjcDataUploadInfo.RecordsBean>) fjcDataUploadInfo.getRecords();
                                mAdapter.setData(mDataLists);
                            }
                        }
                        // Stored for stopRefresh, which runs in onFinish.
                        totalpage = fjcDataUploadInfo.getPages();
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String message) {
                super.onLogicFailure(errorCode, message);
                if (!TextUtils.isEmpty(message)) {
                    switch (errorCode) {
                        case 400:
                            Gson gson = new Gson();
                            BaseResult baseResult = gson.fromJson(message, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                            break;
                    }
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
                stopRefresh();
                stopResRefresh();
            }


        });
    }

    /**
     * Ends whichever gesture is active. Example: with totalpage 3, a load-more that raised page to
     * 4 shows the no-more-data footer, while page 2 finishes normally.
     */
    private void stopRefresh() {
        if (dataBinding.srlGoodsList.isRefreshing()) {
            dataBinding.srlGoodsList.finishRefresh();
        } else if (dataBinding.srlGoodsList.isLoading()) {
            if (page > totalpage) {
                dataBinding.srlGoodsList.finishLoadMoreWithNoMoreData();
            } else {
                dataBinding.srlGoodsList.finishLoadMore();
            }
        }
    }

    /**
     * Same logic as stopRefresh for the search-result list.
     */
    private void stopResRefresh() {
        if (dataBinding.srlResGoodsList.isRefreshing()) {
            dataBinding.srlResGoodsList.finishRefresh();
        } else if (dataBinding.srlResGoodsList.isLoading()) {
            if (page > totalpage) {
                dataBinding.srlResGoodsList.finishLoadMoreWithNoMoreData();
            } else {
                dataBinding.srlResGoodsList.finishLoadMore();
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Returns common_ffffff on Android M (API 23) and later, and common_374755 on earlier
        // versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                getResources().getColor(R.color.common_ffffff) : getResources().getColor(R.color.common_374755);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the text fires onTextChanged, which reloads page 1 unfiltered; the rest
            // hides the keyboard, restores the full bar width and shows the plain list.
            case R.id.cancel_text:
                mEditText.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(EnterPriseTypeChooseActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
                layoutParams.width = width;
                searchRlLayout.setLayoutParams(layoutParams);
                dataBinding.srlResGoodsList.setVisibility(View.GONE);
                dataBinding.srlGoodsList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void finish(View view) {
        finish();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
            layoutParams.width = width - CommonUtil.parseDip2px(this, 80);
            searchRlLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
            layoutParams.width = width;
            searchRlLayout.setLayoutParams(layoutParams);
        }
        // Trimming means whitespace-only input runs an unfiltered load, though the untrimmed text
        // still keeps the bar narrowed.
        editString = s.toString().trim();
        // Every change sends a new request from page 1, with or without the filter.
        if (!TextUtils.isEmpty(editString)) {
            isSearch = true;
            page = 1;
            getData(true);
        } else {
            isSearch = false;
            page = 1;
            getData(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void OnChooseHistoryTypeListener(String data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (mCoalDataLists != null) {
            for (int i = 0; i < mCoalDataLists.size(); i++) {
                if (data.equals(mCoalDataLists.get(i).getName())) {
                    mBoolean = true;
                    break;
                }
            }
        }
        bundle.putBoolean("mBoolean", mBoolean);
        bundle.putString("data", data);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    @Override
    public void OnChooseTypeListener(String data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        getData(isSearch);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData(isSearch);
    }
}
