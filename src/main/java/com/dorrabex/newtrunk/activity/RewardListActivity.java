/*
 * Lists the logged-in driver's reward ranking records page by page, with pull-to-refresh and
 * load-more driven by BGARefreshLayout. The fields page and totalpage are shared between
 * getRewardList and the layout callbacks. A refresh resets page to 1 and replaces the list, and
 * load-more increments page and appends the next batch. Tapping a row opens the ranking web page
 * for that record's goodsId through an IWebViewService found by AppServiceLoader. When the screen
 * is opened with isRead 2, it also calls the server to mark the rankings as read.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.RewardListAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.RewardListBean;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class RewardListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private ListView mListView;
    private ArrayList<RewardListBean.RecordsBean> mDataLists;
    private RewardListAdapter mAdapter;

    /**
     * Number of records requested per page.
     */
    private int limit = 10;
    /**
     * Page to request next, counted from 1, and advanced only by
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response; it stays 0 until then, which blocks
     * load-more.
     */
    private int totalpage;
    private IWebViewService mWebViewService;
    private int isRead = 0;


    /**
     * isRead is forwarded as an extra; only the value 2 triggers doSetRead.
     */
    public static void startAction(Activity context, int isRead) {
        Intent intent = new Intent(context, RewardListActivity.class);
        intent.putExtra("isRead", isRead);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_list_layout);
        // Registers the screen with AppManager's token activity list.
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("排名奖励");
        // The service may be null, so the item click checks it before opening the page.
        mWebViewService = AppServiceLoader.load(IWebViewService.class);
        mRefreshLayout = findViewById(R.id.refresh_view);
        mListView = findViewById(R.id.listview);
        mDataLists = new ArrayList<>();
        isRead = getIntent().getIntExtra("isRead", 0);
        mAdapter = new RewardListAdapter(this, mDataLists);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.empty_order);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        mListView.setEmptyView(emptyView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mDataLists directly; this matches the row because the list
                // has no header views.
                String url = "https://h5.example/driver-h5/#/rankingList?identity=" + LoginManager.getUserInfo().getIdentity() + "&userId=" + LoginManager.getUserInfo().getId() + "&goodsId=" + mDataLists.get(i).getGoodsId();
                if (mWebViewService != null){
                    mWebViewService.startWebViewActivity(RewardListActivity.this, url, "拉运榜单", false);
                }
            }
        });
        getRewardList();
        if (isRead == 2){
            doSetRead();
        }
    }

    /**
     * Fire-and-forget request marking the driver's rankings as read; a success reply is ignored
     * and only 400 messages are shown.
     */
    private void doSetRead(){
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gate.example/goods/3.0/goods/set/reward/ranking/isread", params, new MyBaseHttpRequestCallback(RewardListActivity.this) {
            @Override
            public void onLogicSuccess(int code, String resultStr) {
                super.onLogicSuccess(code, resultStr);
            }

            @Override
            public void onLogicFailure(int code, String resultStr) {
                super.onLogicFailure(code, resultStr);
                if (!TextUtils.isEmpty(resultStr)){
                    Gson gson = new Gson();
                    if (code == 400){
                        BaseResult baseResult = gson.fromJson(resultStr, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of records for the current page value; the same method serves the first
     * load, a refresh and load-more.
     */
    private void getRewardList(){
        LoadingDialog.showDialogForLoading(this,"",true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("limit", limit);
        // The page number to request.
        params.addFormDataPart("page", page);
        HttpRequest.get("https://gate.example/goods/3.0/goods/reward/ranking/list", params, new MyBaseHttpRequestCallback(RewardListActivity.this) {
            @Override
            public void onLogicSuccess(int code, String resultStr) {
                super.onLogicSuccess(code, resultStr);
                if (code == 200) {
                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(resultStr)) {
                        RewardListBean mRewardListBean = gson.fromJson(resultStr, RewardListBean.class);
                        // For page 2 and beyond the new records are appended: with limit 10, page
                        // 2 adds records 11 to 20 after the first ten. For page 1 the field is
                        // replaced by the returned list itself.
                        if (page > 1) {
                            mDataLists.addAll(mRewardListBean.getRecords());
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mDataLists = (ArrayList<RewardListBean.RecordsBean>) mRewardListBean.getRecords();
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                        mListView.setAdapter(mAdapter);
                        // Stored after every successful load, so load-more compares against the
                        // newest page count.
                        totalpage = mRewardListBean.getPages();
                    }
                    // Both indicators are stopped because the request may have come from either a
                    // refresh or a load-more.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                    LoadingDialog.cancelDialogForLoading();
                }
            }

            @Override
            public void onLogicFailure(int code, String resultStr) {
                super.onLogicFailure(code, resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    LoadingDialog.cancelDialogForLoading();
                    if (code == 400) {
                        BaseResult baseResult = new Gson().fromJson(resultStr, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
                // Stops the indicators on failure too, so the refresh layout does not stay
                // spinning.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_374755);
        } else {
            return getResources().getColor(R.color.common_ffffff);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh always restarts from the first page, which makes the success handler replace
        // the list.
        page = 1;
        getRewardList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Loads another page only while pages remain. With totalpage 3 and page 3, no request is
        // made: the toast appears and the load-more indicator is stopped after 2000 ms.
        if (totalpage > page) {
            page++;
            getRewardList();
            return true;
        } else {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 2000);
            ToastUtil.showShort("没有更多数据了");
        }
        return false;
    }
}
