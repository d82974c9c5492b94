/*
 * Lists the cargo attached to one followed route. The first list arrives ready-made from the
 * caller in the "datas" extra, so opening the screen makes no request. Pulling down fetches all of
 * the user's followed routes again and keeps only the cargo of the route whose id came in the "id"
 * extra. Both paths end in setListData, which also decides whether to show the empty message.
 * Load-more is switched off because a route's whole list comes at once.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.FlowDetailAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.FollowListInfo;
import com.dorrabex.newtrunk.databinding.ActivityFlowRoadDetailLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注线路的货源列表：列表由线路页传入（datas），下拉时重新获取关注线路并取出本线路的货源
 */
public class FlowDetailActivity extends BaseActivity {

    private ActivityFlowRoadDetailLayoutBinding dataBinding;
    private FlowDetailAdapter mAdapter;
    /**
     * Compared with each route's id on refresh to find this route's cargo.
     */
    private String routeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_flow_road_detail_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // The title joins the route's start and end places passed by the caller.
        titleCenterText.setText(getIntent().getStringExtra("startPlace") + "—" + getIntent().getStringExtra("endPlace"));
        routeId = getIntent().getStringExtra("id");
        mAdapter = new FlowDetailAdapter(this);
        dataBinding.rvFlowRoad.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvFlowRoad.setAdapter(mAdapter);
        dataBinding.srlFlowRoad.setEnableLoadMore(false);
        dataBinding.srlFlowRoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData();
            }
        });
        // getSerializableExtra returns a plain Serializable, hence the unchecked cast. The caller
        // must put a List of GoodsIdListBean under "datas".
        setListData((List<FollowListInfo.GoodsIdListBean>) getIntent().getSerializableExtra("datas"));
    }

    private void setListData(List<FollowListInfo.GoodsIdListBean> list) {
        // Both a missing extra and a refresh that finds no matching route arrive here as null and
        // show the empty message.
        if (list == null) {
            list = new ArrayList<>();
        }
        mAdapter.setData(list);
        if (list.isEmpty()) {
            dataBinding.emptyLine.setText("无货源");
            dataBinding.emptyLine.setVisibility(View.VISIBLE);
        } else {
            dataBinding.emptyLine.setVisibility(View.GONE);
        }
    }

    /**
     * 重新获取关注的线路，取出当前线路的货源
     */
    private void getListData() {
        // Without network the pull-down header is closed right away, since no callback will close
        // it.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            dataBinding.srlFlowRoad.finishRefresh();
            return;
        }
        RequestParams params = new RequestParams(this);
        // Fetches every route followed by the logged-in user; the server does not filter by route
        // id.
        HttpRequest.get("https://gate.example/goods/v1.0/places/getDriverRouteList/" + LoginManager.getUserInfo().getId(), params,
                new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String resultJson) {
                super.onLogicSuccess(code, resultJson);
                if (code == 200 && !TextUtils.isEmpty(resultJson)) {
                    Type type = new TypeToken<List<FollowListInfo>>() {}.getType();
                    List<FollowListInfo> routes = new Gson().fromJson(resultJson, type);
                    List<FollowListInfo.GoodsIdListBean> goods = null;
                    // Every route is checked and the last one with a matching id wins. If nothing
                    // matches, goods stays null and the screen shows "无货源".
                    for (FollowListInfo route : routes) {
                        if (route.getId() != null && route.getId().equals(routeId)) {
                            goods = route.getGoodsIdList();
                        }
                    }
                    setListData(goods);
                }
            }

            @Override
            public void onLogicFailure(int code, String resultJson) {
                super.onLogicFailure(code, resultJson);
                // Only a 400 reply with a body is parsed for a message to show.
                if (!TextUtils.isEmpty(resultJson) && code == 400) {
                    ToastUtil.showShort(new Gson().fromJson(resultJson, BaseResult.class).getMessage());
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
                // Closes the pull-down header after success, failure or network error alike.
                dataBinding.srlFlowRoad.finishRefresh();
            }
        });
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
}
