/*
 * Lists the driver's mall orders still waiting to be consumed, fetched ten per page by driver id
 * and shown through a ConsumeOrderAdapter inside a pull-to-refresh layout. The page field is
 * shared by refresh, load-more, the error layout and onResume: each sets it and then calls
 * getConsumeData. That method's callbacks either pass the parsed response to setData or call
 * finishLoading, which stops the indicators and undoes a load-more increment. mDataLists is the
 * list handed to the adapter; it is replaced on page 1 and appended to on later pages. Tapping an
 * open order leads to its exchange detail or first to setting an integral password, and the
 * adapter's timer callback removes the row at the reported position.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.toolsfinal.StringUtils;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.ConsumeOrderAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.ConsumeOrderInfo;
import com.dorrabex.newtrunk.databinding.ActivityConsumeOrderLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 待消费订单 页面
 */
public class ConsumeOrderActivity extends BaseActivity implements ConsumeOrderAdapter.OnTimerListener{

    private ActivityConsumeOrderLayoutBinding binding;
    private ConsumeOrderAdapter mAdapter;
    private EmptyLayout mErrorLayout;
    /**
     * Backing list for the adapter; on page 1 it becomes the list object from the parsed response,
     * so later appends and removals change that list.
     */
    private ArrayList<ConsumeOrderInfo.PageBean.RecordBean> mDataLists;
    private View emptyView;

    /**
     * page is 1-based and is sent with limit 10 on each request; totalpage holds the page count of
     * the last successful response.
     */
    private int page = 1, limit = 10, totalpage = 0;

    /**
     * Last parsed response; setData reads its records and page count.
     */
    private ConsumeOrderInfo mOrderInfo;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ConsumeOrderActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No data is requested here; the first load happens in onResume, which runs after
        // onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consume_order_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("待消费订单");

        mDataLists = new ArrayList<>();
        mAdapter = new ConsumeOrderAdapter(this);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = emptyView.findViewById(R.id.empty_img);
        imageView.setImageResource(R.mipmap.empty_order);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText("无待消费订单");

        binding.rvConsumeOrder.setAdapter(mAdapter);
        binding.rvConsumeOrder.setLayoutManager(new LinearLayoutManager(this));

        // Timer events from the adapter come back through OnTimerListener at the end of this
        // class.
        mAdapter.setOnTimerListener(this);

        mErrorLayout = findViewById(R.id.empty_view);
        // Tapping the error layout reloads from the first page.
        mErrorLayout.setOnLayoutClickListener(v -> {
            page = 1;
            getConsumeData();
        });

        mAdapter.setRecItemClick(new BaseItemCallback<ConsumeOrderInfo.PageBean.RecordBean, ConsumeOrderAdapter.ItemConsumeOrderViewHolder>() {
            @Override
            public void onItemClick(int position, ConsumeOrderInfo.PageBean.RecordBean pageBean, int action, ConsumeOrderAdapter.ItemConsumeOrderViewHolder holder) {
                super.onItemClick(position, pageBean, action, holder);

                // getTimerClick decides whether the order can still be opened; when it is false, a
                // toast says the order has ended.
                if (mDataLists.get(position).getTimerClick()){
                    // 是否需要跳转到设置积分密码页面
                    if (LoginManager.getUserInfo().getRecordConverted() == 1
                            && StringUtils.isEmpty(LoginManager.getUserInfo().getPayPassword())){
                        CommonAlertDialog alertDialog = new CommonAlertDialog(ConsumeOrderActivity.this, CommonAlertDialog.SETTING_INTEGRAL_PASSWD);
                        alertDialog.setCancelable(false);
                        alertDialog.setOnConfirmParmerClickListener(new CommonAlertDialog.OnConfirmParmerClickListener() {
                            @Override
                            public void onConfirmClick(CommonAlertDialog dialog, String content) {
                                Intent intent = new Intent(ConsumeOrderActivity.this, SetIntegralPasswordActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        },"");
                        alertDialog.show();
                    }else{
                        ExchangeDetailActivity.startAction(ConsumeOrderActivity.this, mDataLists.get(position).getId());
                    }
                }else{
                    ToastUtil.showShort("该订单已结束");
                }
            }
        });

        binding.srlConsumeOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at the first page, so setData replaces the list instead
                // of appending to it.
                page = 1;
                getConsumeData();
            }
        });
        binding.srlConsumeOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request and lowered again when the request fails.
                page +=1 ;
                getConsumeData();
            }
        });

    }

    private void getConsumeData() {
        if (BaseApplication.getInstance().isNetworkAvailable(this)) {
            RequestParams params = new RequestParams();
            // The current page and page size are sent with the driver's id from the stored login.
            params.addFormDataPart("page", page);
            params.addFormDataPart("limit", limit);
            params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
            HttpRequest.get("https://api.example/order/v4.3/mall/order/no/consume/list", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
                @Override
                public void onLogicSuccess(int errorCode, String jsonArray) {
                    super.onLogicSuccess(errorCode, jsonArray);
                    Gson gson = new Gson();
                    // The error layout is hidden on any logic success, before the body is checked.
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    if (errorCode == 200 && !TextUtils.isEmpty(jsonArray)) {
                        // The body is parsed twice: first as BaseResult to read its code, then as
                        // ConsumeOrderInfo for the records.
                        BaseResult result = gson.fromJson(jsonArray, BaseResult.class);
                        if (result != null) {
                            if (result.getCode() == 200) {
                                mOrderInfo = new Gson().fromJson(jsonArray, ConsumeOrderInfo.class);
                                if (mOrderInfo != null) {
                                    setData();
                                }
                            } else {
                                // A non-200 code inside the body shows its message and rolls back
                                // the page in the same way as a failure.
                                ToastUtil.showShort(result.getMsg());
                                finishLoading();
                            }
                        }
                    } else {
                        finishLoading();
                    }
                }

                @Override
                public void onLogicFailure(int errorCode, String msg) {
                    super.onLogicFailure(errorCode, msg);
                    finishLoading();
                    // Logic failures show the network-error state, while onNetError below shows
                    // the request-error state; in both cases finishLoading rolls the page back.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                protected void onNetError() {
                    mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                    finishLoading();
                    super.onNetError();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

            });
        } else {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            // Offline: the indicators are stopped and a load-more increment is undone without
            // sending a request.
            LoadingDialog.cancelDialogForLoading();
            finishLoading();
        }
    }

    private void setData() {
        // From page 2 onward the records are appended; an empty page tells the refresh layout
        // there is no more data, which stops further load-more.
        if (page > 1) {
            if (mOrderInfo.getPage().getRecords().isEmpty()) {
                binding.srlConsumeOrder.finishLoadMoreWithNoMoreData();
            } else {
                binding.srlConsumeOrder.finishLoadMore();
            }
            mDataLists.addAll(mOrderInfo.getPage().getRecords());
        } else {
            binding.srlConsumeOrder.finishRefresh();
            // Page 1 replaces the list with the response's own list; the cast relies on Gson
            // producing an ArrayList for a List field.
            mDataLists = (ArrayList<ConsumeOrderInfo.PageBean.RecordBean>) mOrderInfo.getPage().getRecords();
        }
        mAdapter.setData(mDataLists);
        // The total page count from the response is kept after each successful load.
        totalpage = mOrderInfo.getPage().getPages();
    }

    private void finishLoading() {
        // Undoes the load-more increment; for example, a failed request for page 4 leaves page at
        // 3, and page 1 is never lowered. Both indicators are stopped because either a refresh or
        // a load-more may be pending.
        if (page > 1) {
            page -= 1;
        }
        binding.srlConsumeOrder.finishLoadMore();
        binding.srlConsumeOrder.finishRefresh();
    }

    @Override
    public void finish(View titleLayout) {
        this.finish();
    }

    @Override
    protected int getStatusBarColor() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                getResources().getColor(R.color.common_ffffff) :
                getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from the first page, which also refreshes the list
        // after coming back from the exchange detail or password screen.
        page = 1;
        getConsumeData();
    }

    @Override
    public void OnTimerListener(int position) {
        // Positions past the end are ignored; for example, with three rows a position of 3 does
        // nothing. Otherwise the row is removed and the whole list is handed to the adapter again.
        if (mDataLists != null && mDataLists.size() > position){
            mDataLists.remove(position);
            mAdapter.setData(mDataLists);
        }
    }
}
