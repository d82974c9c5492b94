/*
 * Shows a month's income and expense totals and its bills, paged ten at a time, with pull to
 * refresh and pull up for more. selectMonth and current are the shared state. Refresh and month
 * picks reset current to 1, load-more raises it, and every path ends in getData. On the first page
 * getData replaces the list; on later pages it appends. Each failure path steps current back so
 * the same page is asked for again. stopRefresh ends the gesture in every case and uses pages to
 * decide whether more can load.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.AccountDetailAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AccountListData;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.PageBaseBean;
import com.dorrabex.newtrunk.databinding.ActivityBillDetailLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 账单明细：按月查看收支合计与账单列表
 */
public class BillDetailActivity extends BaseActivity {

    private ActivityBillDetailLayoutBinding dataBinding;
    private AccountDetailAdapter mAdapter;
    /**
     * Holds every page loaded so far for the selected month; the whole list is handed to the
     * adapter after each page.
     */
    private List<AccountListData.RecordsBean> mDataList = new ArrayList<>();
    /**
     * Starts as the current month, in the same form that showMonthPicker later compares against to
     * show the "本月" label.
     */
    private String selectMonth = CommonUtil.transformToMonthData(System.currentTimeMillis());
    /**
     * The page number is 1-based. pages is the total reported by the last response that had
     * records; it stays 0 until one arrives.
     */
    private int current = 1;
    private int pages = 0;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, BillDetailActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bill_detail_layout);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
        getData();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("账单");
        dataBinding.emptyImg.setImageResource(R.mipmap.empty_accout_img);
        dataBinding.emptyText.setText("暂无账单记录");
        dataBinding.itemTime.setText("本月");
        dataBinding.selectTimeLayout.setOnClickListener(this);
        dataBinding.selectImg.setOnClickListener(this);
        mAdapter = new AccountDetailAdapter(this, mDataList);
        dataBinding.rvBillList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvBillList.setAdapter(mAdapter);
        dataBinding.srlBillList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onLogicSuccess clear the list before adding, instead
                // of appending a duplicate first page.
                current = 1;
                getData();
            }
        });
        dataBinding.srlBillList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request. The offline check and the
                // failure callbacks step it back, so a failed pull-up retries the same page.
                current++;
                getData();
            }
        });
    }

    /**
     * 获取所选月份的收支合计和账单列表（每页10条）
     */
    private void getData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            // Rolling back here keeps current pointing at the last page actually loaded.
            // stopRefresh is still needed to stop the spinning header or footer.
            if (current > 1) current--;
            stopRefresh();
            return;
        }
        LoadingDialog.showDialogForLoading(this, "", false);
        RequestParams params = new RequestParams(this);
        // Requires a logged-in user, since the user id is read from LoginManager.
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("month", selectMonth);
        params.addFormDataPart("current", current);
        params.addFormDataPart("size", 10);
        HttpRequest.get("https://gate.example/pay/v1.0/pay/bill/list", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                try {
                    // The month totals come from the same body as the page. optString falls back
                    // to "0" when a field is missing, and a body that is not a JSON object only
                    // skips the totals.
                    JSONObject object = new JSONObject(body);
                    dataBinding.income.setText("收入" + object.optString("income", "0") + "元");
                    dataBinding.spending.setText("支出" + object.optString("expend", "0") + "元");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The TypeToken keeps the generic record type so Gson builds RecordsBean items
                // rather than untyped maps.
                Type type = new TypeToken<PageBaseBean<AccountListData.RecordsBean>>() {
                }.getType();
                PageBaseBean<AccountListData.RecordsBean> page = new Gson().fromJson(body, type);
                if (current == 1) {
                    mDataList.clear();
                }
                // pages changes only when records come back, so a response without records leaves
                // the previous total for stopRefresh.
                if (page != null && page.getRecords() != null) {
                    pages = page.getPages();
                    mDataList.addAll(page.getRecords());
                }
                mAdapter.setData(mDataList);
                // Swaps between the empty picture and the list, based on the combined list rather
                // than the last page alone.
                showEmpty();
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                if (current > 1) current--;
                BaseResult baseResult = null;
                try {
                    baseResult = new Gson().fromJson(body, BaseResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A toast is shown only when the failure body parses and carries a message.
                if (baseResult != null && baseResult.getMessage() != null) {
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                if (current > 1) current--;
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }

            @Override
            protected void onFinish() {
                // Runs after the other callbacks, so the dialog and the refresh gesture end
                // whatever the outcome.
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
                stopRefresh();
            }
        });
    }

    private void showEmpty() {
        boolean empty = mDataList.isEmpty();
        dataBinding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        dataBinding.rvBillList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void stopRefresh() {
        dataBinding.srlBillList.finishRefresh();
        // Once the last page is loaded, the footer locks into no more data. For example, with
        // pages = 3, loading page 3 gives current 3 >= 3. A month with no records reports 0 pages
        // and locks at once.
        if (current >= pages) {
            dataBinding.srlBillList.finishLoadMoreWithNoMoreData();
        } else {
            dataBinding.srlBillList.finishLoadMore();
        }
    }

    /**
     * 选择月份后从第一页重新加载
     */
    private void showMonthPicker() {
        CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_YEARANDMONTH_PICKER_TYPE);
        dialog.setTitleText("请选择日期");
        dialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(CommonAlertDialog dialog) {
                // The picked value is parsed below with the pattern "yyyy-MM", so it is expected
                // in that form.
                selectMonth = dialog.getYearAndMontkDate();
                // The current month keeps the "本月" label; any other month is shown through
                // CommonUtil's month formatting.
                if (CommonUtil.transformToMonthData(System.currentTimeMillis()).equals(selectMonth)) {
                    dataBinding.itemTime.setText("本月");
                } else {
                    dataBinding.itemTime.setText(CommonUtil.transformToMonthsData(CommonUtil.transformToSecond(selectMonth, "yyyy-MM")));
                }
                current = 1;
                // A previous month may have reached its last page and locked the footer; without
                // this reset the new month could never load past page 1.
                dataBinding.srlBillList.resetNoMoreData();
                getData();
                dialog.dismiss();
            }
        });
        dialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick(CommonAlertDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The label area and its arrow icon both open the picker.
            case R.id.select_time_layout:
            case R.id.select_img:
                showMonthPicker();
                break;
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
