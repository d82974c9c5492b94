/*
 * Lists the evaluation records for one broker in a pull-to-refresh ListView, fetching ten at a
 * time from an appraises list endpoint. getInstance keeps one static fragment and overwrites its
 * arguments with the broker id. initView reads that id, wires the adapter and an empty-state view,
 * and requests page 1. The refresh delegate callbacks and the request callback share
 * mNewPageNumber and totalpage. A refresh resets to page 1, a load-more advances only while
 * totalpage is larger, and the failure callbacks step the page back so a retry asks for the same
 * page again.
 */
package com.dorrabex.newtrunk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrabex.newtrunk.adapter.AgentEvaluateAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.EvaluateListInfo;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class AgentEvaluateFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * A single static instance is shared by every getInstance call.
     */
    private static AgentEvaluateFragment mAgentEvaluateFragment = null;
    private ListView mListView;
    private BGARefreshLayout mRefreshLayout;
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * This stays 0 until the first successful response, so a load-more before that falls into the
     * no-more-data branch.
     */
    private int totalpage = 0;
    private ArrayList<EvaluateListInfo.RecordsBean> mDataLists;
    private AgentEvaluateAdapter mAdapter;
    private String brokerId = "";
    private String flag = "default";
    /**
     * It returns the same object on every call, and the arguments bundle is replaced each time, so
     * the last id passed is the one initView reads.
     */
    public static AgentEvaluateFragment getInstance(String id) {
        if (mAgentEvaluateFragment == null) {
            mAgentEvaluateFragment = new AgentEvaluateFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        mAgentEvaluateFragment.setArguments(bundle);
        return mAgentEvaluateFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a view already exists it is returned as is, which skips a second inflate, a second
        // initView and a second first-page request.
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
        mListView = view.findViewById(R.id.listview);
        mRefreshLayout = view.findViewById(R.id.refresh_view);
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer that drives
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mDataLists = new ArrayList<>();
        mAdapter = new AgentEvaluateAdapter(getActivity(),mDataLists);
        View emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_agent_empty,null);
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(emptyLayout);
        ImageView empty_img = emptyLayout.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.empty_evaluate);
        TextView empty_text = emptyLayout.findViewById(R.id.empty_text);
        empty_text.setText("无评价");
        mListView.setEmptyView(emptyLayout);
        mListView.setAdapter(mAdapter);
        // The broker id comes from the arguments set in getInstance and is sent with every page
        // request.
        brokerId = getArguments().getString("id");
        getListData();
    }
    /**
     * Offline, this shows a toast and cancels any loading dialog. No request is sent, the
     * refresh indicators are ended and a load-more page number is stepped back.
     */
    private void getListData() {
        boolean isNetworkAvailable = BaseApplication.getInstance().isNetworkAvailable(getActivity());
        if (!isNetworkAvailable) {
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
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        // The broker id and the two fixed state filters are the same on every page, so only page
        // changes between requests.
        params.addFormDataPart("brokerId", brokerId);
        params.addFormDataPart("state", 0);
        params.addFormDataPart("evaluationState",1);
        HttpRequest.get("https://api.example/order/v1.0/order/appraises/list", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String responseStr) {
                super.onLogicSuccess(code, responseStr);
                if (code == 200) {
                    EvaluateListInfo data = new Gson().fromJson(responseStr, EvaluateListInfo.class);
                    // Pages after the first are appended to the list the adapter already holds.
                    // Page 1 replaces mDataLists with the decoded records, and the cast works
                    // because Gson decodes a List into an ArrayList.
                    if (mNewPageNumber > 1) {
                        mDataLists.addAll(data.getRecords());
                        mAdapter.setData(mDataLists);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mDataLists = (ArrayList<EvaluateListInfo.RecordsBean>) data.getRecords();
                        mAdapter.setData(mDataLists);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Example: pages = 3 gives totalpage 3, so load-more moves to pages 2 and 3,
                    // and at page 3 the check 3 > 3 fails.
                    totalpage = data.getPages();
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.endLoadingMore();
                } else if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
            }

            @Override
            public void onLogicFailure(int code, String responseStr) {
                super.onLogicFailure(code, responseStr);
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                // Only a 400 with a body is shown to the user, as the server's message; other
                // codes show nothing here.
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
            protected void onNetworkError() {
                super.onNetworkError();
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs after both success and failure, so the pull-to-refresh header and the
                // load-more footer always close.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
            }
        });
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mNewPageNumber = 1;
        getListData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more footer until endLoadingMore is called when the
        // request ends. On the last page, the footer is closed after 2000 ms and false is
        // returned.
        if (totalpage > mNewPageNumber) {
            mNewPageNumber++;
            getListData();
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
