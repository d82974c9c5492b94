/*
 * Lists a driver's waybills that can be cashed out, one vehicle at a time, and lets the user pick
 * a single waybill to withdraw. onCreate wires up the list and the refresh layout, then fetches
 * the vehicle list. When that list returns, the first vehicle's plate becomes plateNum and the
 * first page of waybills loads. Picking another plate through CardDialogActivity, pull-to-refresh
 * and load-more all go back through getData, which pages by mNewPageNumber against totalPage.
 * mDataLists, selectedIndex and the selected count and amount are shared by onChecked, the summary
 * bar and the next button, which hands the chosen waybill id and amount to NewTransferOutActivity.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.WaybillWithdrawalAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseListBean;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.VehicleListInfo;
import com.dorrabex.newtrunk.bean.WaybillWithdrawalBean;
import com.dorrabex.newtrunk.databinding.ActivityWaybillWithdrawalBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.listener.NoDoubleClickListener;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GsonUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the refresh delegate and as the adapter's check listener; onClick also receives taps
 * from the empty view and the plate text.
 */
public class WaybillWithdrawalActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, WaybillWithdrawalAdapter.OnCheckedListener {


    /**
     * Sends no extras; all data is fetched after onCreate runs.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WaybillWithdrawalActivity.class);
        activity.startActivity(intent);
    }

    private ActivityWaybillWithdrawalBinding dataBinding;

    private WaybillWithdrawalAdapter adapter;
    private EmptyLayout emptyView;
    /* 正在编辑条的数量 */
    private int selectedWaybillCount = 0;
    /* 正在编辑的 金额 */
    private double selectedTotalMoney;
    private ArrayList<WaybillWithdrawalBean> mDataLists = new ArrayList<>();
    /**
     * Null when nothing is selected; otherwise a position in mDataLists, not a waybill id.
     */
    private Integer selectedIndex; //当前选中的数据
    /**
     * Filled once by getVehicleList; the result from CardDialogActivity is an index into this
     * list.
     */
    private ArrayList<VehicleListInfo> vehicleList = new ArrayList<>(); // 车辆列表
    /**
     * 当前页码，默认为第一页
     */
    private int mNewPageNumber = 1;
    /**
     * 总页数
     */
    private int totalPage = 0;
    /**
     * While this is empty, getData only shows a toast and sends no request.
     */
    private String plateNum = "";//车牌号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_waybill_withdrawal);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil.setStatusBarTextColor(this);
        initTitleViews();
        titleCenterText.setText("选择运单");
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaybillWithdrawalAdapter(this, false);
        adapter.setOnCheckedListener(this);
        dataBinding.refreshView.setDelegate(this);
        dataBinding.refreshView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));
        emptyView = findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);
        // The bottom bar stays hidden until a page with rows arrives.
        dataBinding.bottomRl.setVisibility(View.GONE);
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.plateNumTv.setOnClickListener(this);
        initListener();
        // getData is not called here; it runs only once this request has produced a plate.
        getVehicleList();//获取车辆列表
    }

    private void getVehicleList() {
        RequestParams params = new RequestParams();
        JSONObject object = new JSONObject();
        object.put("cashOutState", 10);
        object.put("driverId", LoginManager.getUserInfo().getId());
        params.applicationJson(object);
        // Uses the same cashOutState value and driver id as the page query in getData.
        HttpRequest.post("https://gateway.example/order/v5.4.2/order/driver/cashOut/vehicleList", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String bean) {
                super.onLogicSuccess(code, bean);
                stopRefresh();
                // Needs HTTP code 200 and a body code of 0; otherwise nothing changes and the
                // empty view keeps its current state.
                if (code == 200 && !TextUtils.isEmpty(bean)) {
                    BaseResult baseResult = GsonUtils.jsonToBean(bean, BaseResult.class);
                    if (baseResult.getCode() == 0) {
                        Type type = new TypeToken<List<VehicleListInfo>>() {
                        }.getType();
                        List<VehicleListInfo> list = new Gson().fromJson(JSONObject.toJSONString(baseResult.getData()), type);
                        vehicleList.addAll(list);
                        if (!vehicleList.isEmpty()) {
                            dataBinding.vehicleLayout.setVisibility(View.VISIBLE);
                            plateNum = vehicleList.get(0).getMainPlate();
                            adapter.setPlateNum(plateNum);
                            dataBinding.plateNumTv.setText(vehicleList.get(0).getMainPlate());
                            // resetData sets the page back to 1 and clears the selection, so
                            // getData takes its replace branch.
                            resetData();
                            getData();
                        } else {
                            emptyView.setErrorType(EmptyLayout.NODATA);
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String bean) {
                super.onLogicFailure(code, bean);
                // Every logic failure shows the no-data state; the server message is shown only
                // for a 400 with a body.
                emptyView.setErrorType(EmptyLayout.NODATA);
                stopRefresh();
                if (!TextUtils.isEmpty(bean) && code == 400) {
                    BaseResult baseResult = new Gson().fromJson(bean, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            protected void onRequestError() {
                super.onRequestError();
                emptyView.setErrorType(EmptyLayout.NODATA);
                // Showing the bar and then hiding it leaves it visible only when mDataLists has
                // rows.
                showBottomLayout();
                hideBottomLayout();
                stopRefresh();
            }
        });
    }

    /**
     * 重置编辑控件
     */
    private void resetData() {
        // Clears the list and the selection; the adapter gets the same cleared list instance.
        selectedTotalMoney = 0;
        selectedWaybillCount = 0;
        mDataLists.clear();
        adapter.setData(mDataLists);
        selectedIndex = null;
        mNewPageNumber = 1;
        updateTotalSummary();
    }

    /**
     * 获取数据
     */
    private void getData() {
        RequestParams params = new RequestParams();
        JSONObject object = new JSONObject();

        // Checked before any request is built, so an empty plate never reaches the server.
        if (TextUtils.isEmpty(plateNum)) {
            ToastUtil.showShort("暂无运单可提现");
            return;
        }

        object.put("cashOutState", 10);
        object.put("current", mNewPageNumber);
        object.put("vehicleNumber", plateNum);
        object.put("driverId", LoginManager.getUserInfo().getId());
        // Five rows per page; for example, 12 waybills give the server 3 pages, which is stored in
        // totalPage.
        object.put("size", 5);
        params.applicationJson(object);
        HttpRequest.post("https://gateway.example/order/v5.4/order/driver/cashOut/page", params, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String bean) {
                super.onLogicSuccess(code, bean);
                stopRefresh();
                if (code == 200 && !TextUtils.isEmpty(bean)) {
                    BaseResult baseResult = GsonUtils.jsonToBean(bean, BaseResult.class);
                    if (baseResult.getCode() == 0) {
                        BaseListBean baseBeans = GsonUtils.jsonToBean(JSONObject.toJSONString(baseResult.getData()), BaseListBean.class);
                        totalPage = baseBeans.getPages();
                        Type type = new TypeToken<List<WaybillWithdrawalBean>>() {
                        }.getType();
                        List<WaybillWithdrawalBean> list = new Gson().fromJson(JSONObject.toJSONString(baseBeans.getRecords()), type);
                        // Page 1 replaces everything, which covers refresh and a new plate. Later
                        // pages append to mDataLists and pass only the new rows to the adapter.
                        if (mNewPageNumber == 1) {
                            mDataLists.clear();
                            mDataLists.addAll(list);
                            adapter.setData(mDataLists);
                        } else {
                            mDataLists.addAll(list);
                            adapter.addData(list);
                        }
                    }
                }
                // Also runs when the HTTP or body code was not a success, so the empty state
                // follows whatever rows are already loaded.
                if (mDataLists.isEmpty()) {
                    emptyView.setErrorType(EmptyLayout.NODATA);
                } else {
                    showBottomLayout();

                    emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                hideBottomLayout();
            }

            @Override
            public void onLogicFailure(int code, String bean) {
                super.onLogicFailure(code, bean);
                stopRefresh();
                // Rows already loaded stay on screen, so the empty layout is hidden, not switched
                // to no-data.
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                showBottomLayout();

                hideBottomLayout();
                // If a later page fails, the loaded rows stay and the page number steps back so
                // the same page can be loaded again.
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                if (!TextUtils.isEmpty(bean) && code == 400) {
                    BaseResult baseResult = new Gson().fromJson(bean, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            protected void onRequestError() {
                super.onRequestError();
                stopRefresh();
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // Same step back as in onLogicFailure, so the next load-more asks for the failed
                // page again.
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                showBottomLayout();

                hideBottomLayout();
            }
        });
    }

    /**
     * Only ever hides the bar; showBottomLayout is the only place that makes it visible.
     */
    private void hideBottomLayout() {
        if (mDataLists.isEmpty()) {
            dataBinding.bottomRl.setVisibility(View.GONE);
        }
    }

    void showBottomLayout() {
        dataBinding.bottomRl.setVisibility(View.VISIBLE);
    }


    private void initListener() {
        dataBinding.nextTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // selectedTotalMoney becomes positive only in onChecked, together with
                // selectedIndex, so the get below has an index. The toast appears whenever the
                // amount is 0, even while loading.
                if (!emptyView.isLoading() && selectedTotalMoney > 0) {
                    WaybillWithdrawalActivity activity = WaybillWithdrawalActivity.this;
                    NewTransferOutActivity.startAction(activity, mDataLists.get(selectedIndex).getId(), 0d, getOrderMoney());
                } else {
                    Toast.makeText(WaybillWithdrawalActivity.this, "提现金额不能为0", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void finish(View view) {
        // Empties the list before the screen closes.
        mDataLists.clear();
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 and above use the white color; older versions use the other one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.getResources().getColor(R.color.common_ffffff);
        } else {
            return this.getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_view://空试图 网络异常 点击刷新
                // Reloads the current mNewPageNumber; the page number is not reset here.
                emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
                break;
            case R.id.plate_num_tv:// 选择车牌
                if (vehicleList != null && vehicleList.size() > 0) {
                    Intent intent = new Intent(this, CardDialogActivity.class);
                    // Passes the whole vehicle list; the dialog returns the picked position as the
                    // "data" extra.
                    intent.putExtra("mData", vehicleList);
                    startActivityForResult(intent, 1000);
                } else {
                    ToastUtil.showShort("没有可用的车辆，请先添加车辆");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used in onClick for the plate picker.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                // The extra is parsed as an int index into vehicleList. The text updates only for
                // a non-empty plate, but plateNum is always replaced, and an empty plate makes
                // getData stop with a toast.
                if (!TextUtils.isEmpty(vehicleList.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate())) {
                    dataBinding.plateNumTv.setText(vehicleList.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate());
                }
                plateNum = vehicleList.get(Integer.valueOf(data.getStringExtra("data"))).getMainPlate();
                // Clears the old plate's rows and selection before the new plate's first page is
                // requested.
                resetData();
                adapter.setPlateNum(plateNum);
                getData();
            }
        }
    }

    private double getOrderMoney() {
        return selectedTotalMoney;
    }

    /**
     * 更新选中的数量与金额
     */
    void updateSelectedSummary() {
        // Writes the same two views as updateTotalSummary.
        dataBinding.waybillCountTv.setText(String.format("%d", selectedWaybillCount));
        dataBinding.totalTv.setText(CommonUtil.formatDecimal(selectedTotalMoney));

    }

    /**
     * 更新数量与金额
     */
    void updateTotalSummary() {
        dataBinding.waybillCountTv.setText(String.format("%d", selectedWaybillCount));
        dataBinding.totalTv.setText(CommonUtil.formatDecimal(selectedTotalMoney));

    }

    /**
     * Keeps a single selection: count is 0 or 1 and the amount is that row's money. For example,
     * with row 2 checked, tapping row 4 unchecks and redraws row 2, then sets selectedIndex to 4
     * and the amount to row 4's money.
     */
    @Override
    public void onChecked(int position) {
        // A position past the end, for example after the list was cleared, only shows a toast.
        if (mDataLists.size() > position) {
            mDataLists.get(position).setChecked(!mDataLists.get(position).isChecked());
            if (mDataLists.get(position).isChecked()) {
                // The bound check matters because a page-1 reload may have shrunk the list since
                // the old selection was made.
                if (selectedIndex != null && selectedIndex < mDataLists.size()) {
                    mDataLists.get(selectedIndex).setChecked(false);
                    adapter.notifyItemChanged(selectedIndex);
                }
                selectedTotalMoney = mDataLists.get(position).getMoney();
                selectedWaybillCount = 1;
                selectedIndex = position;
            } else {
                selectedTotalMoney = 0;
                selectedWaybillCount = 0;
                selectedIndex = null;
            }
            updateSelectedSummary();
            adapter.notifyItemChanged(position);
        } else {
            ToastUtil.showShort("数据异常");
        }
    }

    /**
     * Ends both animations, so whichever gesture started the request is closed.
     */
    public void stopRefresh() {
        dataBinding.refreshView.endLoadingMore();
        dataBinding.refreshView.endRefreshing();
    }

    /*
    下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Unlike resetData, the rows and selectedIndex stay until the page-1 response replaces the
        // list.
        mNewPageNumber = 1;
        selectedTotalMoney = 0;
        selectedWaybillCount = 0;
        updateTotalSummary();
        getData();
    }

    /*
     上拉加载更多
       */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with totalPage 3 and page 2 loaded, page 3 is fetched. At page 3 nothing is
        // fetched, false is returned and the footer is closed after 2 seconds.
        if (totalPage > mNewPageNumber) {
            mNewPageNumber++;
            getData();
            return true;
        } else {
            dataBinding.refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataBinding.refreshView.endLoadingMore();
                }
            }, 2000L);
            ToastUtil.showShort("没有更多数据了");
            return false;
        }
    }
}
