/*
 * Shows the station-entry allocation table as a refreshable list loaded by one GET request.
 * getListData runs once at creation with a loading dialog, and again on each pull-to-refresh
 * without it. A 200 response is parsed into BandListInfo, a header row is put at index 0 of its
 * coal plan list, and the result goes to BandListAdapter. The refresh layout's content is then
 * swapped between the list and an empty view.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.BandListAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BandListInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.databinding.ActivityBandInfoListLayoutBinding;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 进站分配表
 */
public class BandInfoListActivity extends BaseActivity {

    private BandListAdapter mAdapter;
    /**
     * Rows given to the adapter: after a load it is the server's list with the header row at index
     * 0, so a response of three plans yields four rows.
     */
    private ArrayList<BandListInfo.CoalPlanListBean> mDataLists;
    private ActivityBandInfoListLayoutBinding dataBinding;
    private View emptyView;
    /**
     * Found by id rather than through the binding; only the success callback changes it.
     */
    private TextView mTimeTxt;


    /**
     * 启动页面
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, BandInfoListActivity.class));
        // Opens the screen with a fade-in/fade-out transition in place of the default animation.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_band_info_list_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("进站分配表");

        mDataLists = new ArrayList<BandListInfo.CoalPlanListBean>();

        mAdapter = new BandListAdapter(BandInfoListActivity.this);

        mTimeTxt = findViewById(R.id.time_txt);

        // Inflating with no parent drops the root's layout params, so they are set here to fill
        // the parent when the view is swapped into the refresh layout.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.empty_order);

        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无数据");

        dataBinding.srlFpb.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passing true skips the loading dialog during a pull-to-refresh.
                getListData(true);
            }
        });
        // Only pull-to-refresh is used; the request carries no paging parameters.
        dataBinding.srlFpb.setEnableLoadMore(false);

        dataBinding.rvFpb.setAdapter(mAdapter);
        dataBinding.rvFpb.setLayoutManager(new LinearLayoutManager(BandInfoListActivity.this));


        getListData(false);
    }


    private void getListData(final boolean refresh) {
        // Only the first load shows the dialog; the dismiss calls below also run on refreshes,
        // when no dialog is showing.
        if (!refresh) {
            LoadingDialog.showDialogForLoading(BandInfoListActivity.this, "", true);
        }
        // With no network this returns before any request. finishRefresh is called on this
        // path.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            dataBinding.srlFpb.finishRefresh();
            return;
        }
        RequestParams params = new RequestParams(BandInfoListActivity.this);
        HttpRequest.get("https://gateway.example/order/v3.9/coal/plan/details/list", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // Any other code leaves mDataLists as the previous load left it, so the view
                // choice below follows the old rows.
                if (code == 200) {
                    if (!TextUtils.isEmpty(msg)) {
                        BandListInfo info = new Gson().fromJson(msg, BandListInfo.class);
                        mDataLists = (ArrayList<BandListInfo.CoalPlanListBean>) info.getCoalPlanList();
                        if (mDataLists.size() > 0) {
                            // 表头行
                            BandListInfo.CoalPlanListBean Big = new BandListInfo.CoalPlanListBean();
                            // The header labels fill the same fields as a data row, so the adapter
                            // draws the column titles as row 0; the embedded newlines put some
                            // labels on two lines.
                            Big.setSupplier("供应商");
                            Big.setCoalType("煤种");
                            Big.setFjcSamplingArea("采样\n通道");
                            Big.setFjcUnloadingWarehouse("卸煤\n仓号");
                            Big.setUnloadField("卸煤\n场地");
                            // Added only when the server list is non-empty, so an empty response
                            // keeps the list empty and brings up the empty view.
                            mDataLists.add(0, Big);
                            // With plans present but no update date, the label keeps its previous
                            // text and visibility.
                            if (!TextUtils.isEmpty(info.getUpdateDate())) {
                                mTimeTxt.setText("更新时间：" + info.getUpdateDate());
                                mTimeTxt.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTimeTxt.setVisibility(View.GONE);
                        }
                        mAdapter.setData(mDataLists);
                    }
                }
                // The empty view is shown for a null or empty list; otherwise the RecyclerView is
                // shown.
                if (mDataLists == null || mDataLists.isEmpty()) {
                    dataBinding.srlFpb.setRefreshContent(emptyView);
                } else {
                    dataBinding.srlFpb.setRefreshContent(dataBinding.rvFpb);
                }
                dataBinding.srlFpb.finishRefresh();
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                // The loading dialog is dismissed here only when the failure carries a body; a 400
                // body is parsed as BaseResult and its message is shown as a toast.
                if (!TextUtils.isEmpty(msg)) {
                    LoadingDialog.cancelDialogForLoading();
                    if (code == 400) {
                        BaseResult baseRep = new Gson().fromJson(msg, BaseResult.class);
                        ToastUtil.showShort(baseRep.getMessage());
                    }
                }
                // Ends the refresh whatever the failure code or body.
                dataBinding.srlFpb.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // White status bar from API M upward and another colour resource below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
