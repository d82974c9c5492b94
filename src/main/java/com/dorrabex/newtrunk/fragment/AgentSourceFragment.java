/*
 * Lists one broker's goods sources in a pull-to-refresh ListView and opens SourceDetailActivity
 * for the tapped row. getInstance reuses one static fragment and replaces its id argument, and
 * initView reads the id, wires the empty view, adapter and click handler, and loads page 1. Paging
 * state is shared between the refresh delegate and the request callback. A refresh resets to page
 * 1, a load-more advances while totalpage is larger, and onFinish undoes the step for any request
 * that did not succeed.
 */
package com.dorrabex.newtrunk.fragment;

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
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.SourceDetailActivity;
import com.dorrabex.newtrunk.adapter.AgentAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.HomeListInfo;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class AgentSourceFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * One static instance is reused by every getInstance call.
     */
    private static AgentSourceFragment mAgentSourceFragment = null;
    private ListView mListView;
    private BGARefreshLayout mRefreshLayout;
    private ArrayList<HomeListInfo.RecordsBean> mDataLists;
    private AgentAdapter mAdapter;
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * This stays 0 until a page succeeds, so an early load-more reports no more data.
     */
    private int totalpage = 0;
    private String brokerId = "";
    private String flag = "default";

    public static AgentSourceFragment getInstance(String id) {
        if (mAgentSourceFragment == null) {
            mAgentSourceFragment = new AgentSourceFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        mAgentSourceFragment.setArguments(bundle);
        return mAgentSourceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view that already exists is returned unchanged, so initView and the first request do
        // not run twice.
        if (getView() != null) {
            return getView();
        }
        View view = inflater.inflate(R.layout.fragment_agent_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refresh_view);
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mListView = view.findViewById(R.id.listview);
        mDataLists = new ArrayList<>();
        mAdapter = new AgentAdapter(getActivity(), mDataLists);
        View emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_agent_empty,null);
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(emptyLayout);
        ImageView empty_img = emptyLayout.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.empty_source);
        TextView empty_text = emptyLayout.findViewById(R.id.empty_text);
        empty_text.setText("无货源");
        mListView.setEmptyView(emptyLayout);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mDataLists, which each successful load also hands to
                // the adapter through setData, and "agentDetail" is passed as the third argument.
                SourceDetailActivity.startAction(getActivity(), mDataLists.get(position).getId(), "agentDetail");
            }
        });
        // This id fills the path segment of the goods-list URL.
        brokerId = getArguments().getString("id");
        getDataList();
    }

    /**
     * With no network, this toasts and returns before any request is sent. The refresh and
     * load-more indicators are closed and a load-more page step is undone.
     */
    private void getDataList() {
        boolean isNetworkAvailable = BaseApplication.getInstance().isNetworkAvailable(getActivity());
        if (!isNetworkAvailable) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            if (mNewPageNumber > 1) {
                mNewPageNumber--;
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        // The broker id goes into the URL path, while page and limit are sent as parameters.
        HttpRequest.get("https://api.example/goods/v1.0/goods/getDriverBroker/" + brokerId + "/GoodsList", params, new MyBaseHttpRequestCallback<BaseResult>() {
            // Each request gets its own callback object, so this flag records whether that
            // particular request returned code 200.
            private boolean loaded = false;

            @Override
            public void onLogicSuccess(int code, String responseStr) {
                super.onLogicSuccess(code, responseStr);
                if (code == 200) {
                    loaded = true;
                    HomeListInfo data = new Gson().fromJson(responseStr, HomeListInfo.class);
                    // Later pages append to the current list. Page 1 replaces the list with the
                    // decoded ArrayList and hands it to the adapter.
                    if (mNewPageNumber > 1) {
                        mDataLists.addAll(data.getRecords());
                        mAdapter.setData(mDataLists);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataLists = (ArrayList<HomeListInfo.RecordsBean>) data.getRecords();
                        mAdapter.setData(mDataLists);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Example: pages = 2 lets load-more go from 1 to 2, and then 2 > 2 is false.
                    totalpage = data.getPages();
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onLogicFailure(int code, String responseStr) {
                super.onLogicFailure(code, responseStr);
                // Only a 400 response with a body raises a toast with the server message.
                if (!TextUtils.isEmpty(responseStr)) {
                    switch (code) {
                        case 400:
                            BaseResult baseResult = new Gson().fromJson(responseStr, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                // The page is stepped back here, once, for any request that ended without code
                // 200, whether a logic failure, a non-200 code or a network problem. Example: a
                // failed page-3 request moves mNewPageNumber back to 2.
                if (!loaded && mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mNewPageNumber = 1;
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the footer open until onFinish closes it. On the last page the
        // footer is closed after 2000 ms and false is returned.
        if (totalpage > mNewPageNumber) {
            mNewPageNumber++;
            getDataList();
            return true;
        } else {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 2000);
            ToastUtil.showShort("没有更多数据了");
            return false;
        }
    }
}
