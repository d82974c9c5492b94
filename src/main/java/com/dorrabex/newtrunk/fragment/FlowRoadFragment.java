/*
 * Shows the routes the logged-in driver follows, with pull-to-refresh only. initView wires the
 * refresh listener, adapter, empty placeholder and row click, then loads once. onResume loads
 * again, so the list is also refetched each time the screen returns to the front. On a 200
 * response getListData replaces mDatasList with the parsed array. The click handler reads that
 * list by position to open the route detail screen for a result. getInstance keeps one shared
 * instance in a static field.
 */
package com.dorrabex.newtrunk.fragment;

import android.content.Context;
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

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.FlowDetailActivity;
import com.dorrabex.newtrunk.adapter.FlowAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.FollowListInfo;
import com.dorrabex.newtrunk.databinding.FragmentFollowLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 关注页面-线路fragment
 */
public class FlowRoadFragment extends BaseFragment {
    private static FlowRoadFragment mFlowRoadFragment;
    private FragmentFollowLayoutBinding dataBinding;
    private FlowAdapter mAdapter;
    private View emptyView;
    private ArrayList<FollowListInfo> mDatasList = new ArrayList<>();

    /**
     * Creates the instance on the first call and returns the same object afterwards, so its list
     * and adapter carry over between uses.
     */
    public static FlowRoadFragment getInstance(){
        if (null == mFlowRoadFragment) {
            mFlowRoadFragment = new FlowRoadFragment();
        }
        return mFlowRoadFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_layout, container, false);
        initView(dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    private void initView(View view){
        // Each pull reloads the full route list, since there is no page number to reset.
        dataBinding.srlFlowRoadList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData();
            }
        });
        //只有下拉刷新，没有加载更多了
        dataBinding.srlFlowRoadList.setEnableLoadMore(false);
        mAdapter = new FlowAdapter(getActivity(),"road");
        dataBinding.rvFlowRoadList.setAdapter(mAdapter);
        dataBinding.rvFlowRoadList.setLayoutManager(new LinearLayoutManager(getActivity()));

        //处理无数据的时候
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView divTxt = emptyView.findViewById(R.id.div_txt);
        divTxt.setVisibility(View.VISIBLE);//无数据的时候添加分割线
        ImageView emptyImageView = emptyView.findViewById(R.id.empty_img);
        emptyImageView.setImageResource(R.mipmap.empty_follow);
        TextView emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyTextView.setText("无关注");
        mAdapter.setRecItemClick(new BaseItemCallback<FollowListInfo, FlowAdapter.FlowViewHolder>(){
            @Override
            public void onItemClick(int position, FollowListInfo model, int tag, FlowAdapter.FlowViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The size check ignores taps while no routes are loaded. The detail screen gets
                // flag "0", the start and end places, the goods id list and the route id, the last
                // two as Serializable extras.
                if (mDatasList.size()>0) {
                    Intent intent = new Intent(getActivity(), FlowDetailActivity.class);
                    intent.putExtra("flag","0");
                    intent.putExtra("startPlace",mDatasList.get(position).getStartPlace());
                    intent.putExtra("endPlace",mDatasList.get(position).getEndPlace());
                    intent.putExtra("datas",(Serializable) mDatasList.get(position).getGoodsIdList());
                    intent.putExtra("id",(Serializable)mDatasList.get(position).getId());
                    // Started with request code 1001, followed by a fade transition.
                    startActivityForResult(intent,1001);
                    getActivity().overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
            }
        });
        // First load of this view; onResume sends another request right after.
        getListData();
    }

    //获取关注的列表
    public void getListData() {
        // When there is no network, the method shows a toast, closes any loading dialog,
        // finishes the refresh spinner and returns without a request.
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            dataBinding.srlFlowRoadList.finishRefresh();
            return;
        }
        RequestParams params = new RequestParams();
        // Sends a GET with no form fields; the user id is part of the path, and the body of a 200
        // response is parsed as a bare JSON array of routes.
        HttpRequest.get("https://gate.example/goods/v1.0/places/getDriverRouteList/" + LoginManager.getUserInfo().getId(), params,
                new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int code, String resultJson) {
                super.onLogicSuccess(code, resultJson);
                if (code == 200) {
                    // The old rows are cleared before the parsed array replaces the list, so only
                    // the latest response remains.
                    mDatasList.clear();
                    Type type = new TypeToken<List<FollowListInfo>>() {}.getType();
                    mDatasList = new Gson().fromJson(resultJson,type);
                    // A non-empty list restores the RecyclerView as the refresh content and passes
                    // the rows to the adapter; an empty one shows the placeholder.
                    if (mDatasList.size() > 0) {
                        dataBinding.srlFlowRoadList.setRefreshContent(dataBinding.rvFlowRoadList);
                        mAdapter.setData(mDatasList);
                    }else {
                        dataBinding.srlFlowRoadList.setRefreshContent(emptyView);
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String resultJson) {
                super.onLogicFailure(code, resultJson);
                // A failure is shown to the user only when the code is 400 and there is a body,
                // using the message of the parsed result.
                if (!TextUtils.isEmpty(resultJson)) {
                    if (code==400) {
                        BaseResult mBaseResult = new Gson().fromJson(resultJson, BaseResult.class);
                        ToastUtil.showShort(mBaseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner once the request has finished, whether it succeeded or
                // failed.
                dataBinding.srlFlowRoadList.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getListData();
    }
}
