/*
 * Shows the list of agents the logged-in user follows, with pull-to-refresh but no load-more.
 * initView builds the adapter, the empty placeholder and the listeners, then calls getDataList,
 * which each pull also runs. The request returns the whole list at once. A 200 response replaces
 * mDatasList, which the row click handler reads by position to open the agent detail screen.
 * getInstance hands out one shared instance held in a static field.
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
import com.dorrabex.newtrunk.activity.FlowPersonDetailActivity;
import com.dorrabex.newtrunk.adapter.FlowPersonAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.FousedAgentListInfo;
import com.dorrabex.newtrunk.databinding.FragmentFollowLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 关注页面-经纪人fragment
 */
public class FlowPersonFragment extends BaseFragment {
    private static FlowPersonFragment mFlowPersonFragment;
    private FragmentFollowLayoutBinding dataBinding;
    private FlowPersonAdapter mAdapter;
    private View emptyView;
    private ArrayList<FousedAgentListInfo> mDatasList = new ArrayList<>();

    /**
     * Creates the instance on the first call and returns the same object afterwards, so its list
     * and adapter carry over between uses.
     */
    public static FlowPersonFragment getInstance(){
        if (null == mFlowPersonFragment) {
            mFlowPersonFragment = new FlowPersonFragment();
        }
        return mFlowPersonFragment;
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
        mAdapter = new FlowPersonAdapter(getActivity());
        // The empty placeholder shows its divider text, the follow image and a no-follow message,
        // and fills the refresh area when swapped in.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView divTxt = emptyView.findViewById(R.id.div_txt);
        divTxt.setVisibility(View.VISIBLE);
        ImageView emptyImageView = emptyView.findViewById(R.id.empty_img);
        emptyImageView.setImageResource(R.mipmap.empty_follow);
        TextView emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyTextView.setText("无关注");
        dataBinding.rvFlowRoadList.setAdapter(mAdapter);
        dataBinding.rvFlowRoadList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //没有加载更多状态
        dataBinding.srlFlowRoadList.setEnableLoadMore(false);
        dataBinding.srlFlowRoadList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull reloads the full list, since there is no paging state to reset.
                getDataList();
            }
        });
        mAdapter.setRecItemClick(new BaseItemCallback<FousedAgentListInfo, FlowPersonAdapter.FlowPersonViewHolder>(){
            @Override
            public void onItemClick(int position, FousedAgentListInfo model, int tag, FlowPersonAdapter.FlowPersonViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Opens the agent detail screen with flag "1" and the tapped agent's id as
                // brokerId, using a fade transition; no result is expected back.
                Intent intent = new Intent(getActivity(), FlowPersonDetailActivity.class);
                intent.putExtra("flag","1");
                intent.putExtra("brokerId",mDatasList.get(position).getId());
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
        // First load, run once each time the view is created.
        getDataList();
    }

    //获取经纪人的列表
    private void getDataList() {
        // When there is no network, the method shows a toast, closes any loading dialog, stops
        // the refresh spinner and returns without a request.
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            dataBinding.srlFlowRoadList.finishRefresh();
            return;
        }
        RequestParams params = new RequestParams();
        // Posts an empty form; the user id is part of the path, and the body of a 200 response is
        // parsed as a bare JSON array of agents.
        HttpRequest.post("https://gate.example/admin/v1.0/agent/listFocused/" + LoginManager.getUserInfo().getId(), params,
                new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int code, String resultJson) {
                super.onLogicSuccess(code, resultJson);
                if (code == 200) {
                    // The whole array is parsed into a new list that replaces mDatasList, so rows
                    // from earlier loads are dropped.
                    Type type = new TypeToken<List<FousedAgentListInfo>>() {}.getType();
                    mDatasList = new Gson().fromJson(resultJson,type);
                    // A non-empty list puts the RecyclerView back as the refresh content and hands
                    // the rows to the adapter; an empty one shows the placeholder instead.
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
}
