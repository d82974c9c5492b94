/*
 * Lists route recommendations for the logged-in driver in a RecyclerView inside a
 * SmartRefreshLayout; tapping a route opens its sources. getData runs on every resume and every
 * pull-to-refresh and sends only the driver id. When the response has HTTP-level code 200 and body
 * code 0, it replaces mDataLists and hands the list to the adapter. The refresh content is then
 * swapped between the list and a separately inflated empty view, depending on whether mDataLists
 * is empty.
 */
package com.dorrabex.newtrunk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.RouteSourceActivity;
import com.dorrabex.newtrunk.adapter.RecommendedRouteAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.RecommendedRouteBean;
import com.dorrabex.newtrunk.databinding.FragmentRecommendedRouteBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.GsonUtils;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 智能推荐
 * </p>
 */
public class RecommendedRouteFragment extends Fragment {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    private FragmentRecommendedRouteBinding dataBinding;
    private RecommendedRouteAdapter mAdapter;
    /**
     * Created in onCreateView and cleared and refilled by each successful load. The click handler
     * indexes it by layout position, so it must match what the adapter was given.
     */
    private ArrayList<RecommendedRouteBean> mDataLists;
    private EmptyLayout emptyLayout;
    /**
     * Not attached to any parent here; getData installs it as the refresh content when the list is
     * empty.
     */
    private View emptyView;
    public RecommendedRouteFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the value through the arguments Bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static RecommendedRouteFragment newInstance(String param1) {
        RecommendedRouteFragment fragment = new RecommendedRouteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Each onCreateView builds a new binding, list and adapter, so rows from an earlier view
        // are gone until the next getData.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_route, container, false);
        View view =dataBinding.getRoot();
        mDataLists = new ArrayList<>();
        mAdapter = new RecommendedRouteAdapter(getActivity());
        addEmptyView();
        dataBinding.srlRecommendedRoute.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        dataBinding.homeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.homeList.setAdapter(mAdapter);

        mAdapter.setRecItemClick(new BaseItemCallback<RecommendedRouteBean, RecommendedRouteAdapter.RecommendedRouteViewHolder>() {
            @Override
            public void onItemClick(int layoutPosition, RecommendedRouteBean data, int action, RecommendedRouteAdapter.RecommendedRouteViewHolder holder) {
                super.onItemClick(layoutPosition, data, action, holder);
                // Takes the route id from mDataLists at layoutPosition, not from the data
                // argument.
                RouteSourceActivity.startAction(getActivity(),mDataLists.get(layoutPosition).getRouteId());
            }
        });
        emptyLayout = view.findViewById(R.id.empty_view);
        return view;
    }

    private void addEmptyView() {
        // Inflated with a null parent, so MATCH_PARENT layout params are set explicitly.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView empty_img = (ImageView) emptyView.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.empty_source);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("无推荐线路");
    }
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
    private void getData() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://api.example/order/v6.3/supplyHall/recommendedRoute", params,
                new MyBaseHttpRequestCallback<BaseResult>() {
                    @Override
                    public void onLogicSuccess(int code, String msg) {
                        super.onLogicSuccess(code, msg);
                        // emptyLayout is set to HIDE_LAYOUT in every callback here; feedback comes
                        // from the empty view and toasts instead.
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (code == 200 && !TextUtils.isEmpty(msg)) {
                            BaseResult baseResult = GsonUtils.jsonToBean(msg, BaseResult.class);
                            if(baseResult.getCode() == 0){
                                // getData() is turned back into JSON text with fastjson and then
                                // parsed by Gson as List<RecommendedRouteBean>.
                                Type listType = new TypeToken<List<RecommendedRouteBean>>(){}.getType();
                                List<RecommendedRouteBean> resource = new Gson().fromJson(JSONObject.toJSONString(baseResult.getData()), listType);
                                // Clearing first makes a refresh replace the list. A null result
                                // leaves it empty, which brings up the empty view below.
                                mDataLists.clear();
                                if (resource != null) {
                                    mDataLists.addAll(resource);
                                }
                                mAdapter.setData(mDataLists);
                            }
                            // Checked even when the body code is not 0, in which case it uses the
                            // list from the previous load.
                            if(mDataLists.isEmpty()){
                                dataBinding.srlRecommendedRoute.setRefreshContent(emptyView);
                            }else{
                                dataBinding.srlRecommendedRoute.setRefreshContent(dataBinding.homeList);
                            }
                            dataBinding.srlRecommendedRoute.finishRefresh();
                        }
                    }

                    @Override
                    public void onLogicFailure(int code, String msg) {
                        super.onLogicFailure(code, msg);
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (!TextUtils.isEmpty(msg) && code == 400) {
                            BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                        // Failure and network error also end the refresh animation. Only the
                        // network-error toast checks isAdded, because getResources needs an
                        // attached fragment.
                        dataBinding.srlRecommendedRoute.finishRefresh();
                    }

                    @Override
                    protected void onNetworkError() {
                        super.onNetworkError();
                        dataBinding.srlRecommendedRoute.finishRefresh();
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (isAdded()) {
                            ToastUtil.showShort(getResources().getString(R.string.net_notify));
                        }
                    }

                });
    }
}
