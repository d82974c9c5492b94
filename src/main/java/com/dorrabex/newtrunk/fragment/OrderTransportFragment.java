/*
 * Shows the logged-in driver's executing orders in a paged, pull-to-refresh list and lets the
 * driver cancel an order with a chosen reason. getOrderData sends the current page, page size and
 * filter fields. On success, page 1 replaces mDataLists and later pages append to it, and
 * totalpage caps load-more. setParameter, onResume and pull-to-refresh all reset to page 1 before
 * fetching, and pull-to-refresh also clears the filters. Tapping a row opens the detail screen and
 * remembers the row in listPos. A row's left action remembers clickPos and opens the reason
 * dialog, whose confirm button calls doCancelOrder.
 */
package com.dorrabex.newtrunk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.TransportOrderDetailActivity;
import com.dorrabex.newtrunk.adapter.TransportOrderAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverOrderListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * Implements the refresh delegate, the adapter's left-action listener and both dialog button
 * listeners, so every callback runs in this fragment and works on its shared fields.
 */
public class OrderTransportFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TransportOrderAdapter.OnLeftListener, CommonBottomDialog.OnCancelClickListener, CommonBottomDialog.OnConfirmClickListener {

    private ListView mListView;
    private TransportOrderAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    private EmptyLayout mErrorLayout;

    /**
     * Backing list shared with the adapter. A page-1 load replaces this reference rather than
     * filling it, so the adapter is re-pointed with setData each time.
     */
    private ArrayList<DriverOrderListInfo.RecordsBean> mDataLists = new ArrayList();
    /**
     * Page number sent as "page", starting at 1. Only load-more increments it; setParameter,
     * onResume and pull-to-refresh reset it to 1.
     */
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * Page count from the last successful response. Load-more fetches only while this exceeds
     * mNewPageNumber.
     */
    private int totalpage = 0;
    private String startTime = "";
    private String endTime = "";
    private String unitStartString = "";
    private String unitEndString = "";
    private int flagPos = 0;
    /**
     * Position of the last tapped row, which onActivityResult updates when the detail screen
     * returns OK.
     */
    private int listPos = 0;

    /**
     * Replaces the filters and fetches again straight away, starting from page 1 of the new filter.
     */
    public void setParameter(int pos, String startTime, String endTime, String unitStartString, String unitEndString) {
        this.flagPos = pos;
        mNewPageNumber = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        this.unitStartString = unitStartString;
        this.unitEndString = unitEndString;
        getOrderData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment already has a view, it is returned as is and initView is skipped, so
        // the empty view is not added to the parent a second time.
        if (getView() != null) {
            return getView();
        }
        View view = inflater.inflate(R.layout.fragment_order_layout,
                container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new TransportOrderAdapter(getActivity(), mDataLists);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_view);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // The empty view is added to the ListView's parent because ListView.setEmptyView only
        // toggles visibility and needs the view to be in the hierarchy already.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        ImageView empty_img = (ImageView) emptyView.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("无运单");
        mListView.setEmptyView(emptyView);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnLeftListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The row is saved before launching. Request code 1 is the one onActivityResult
                // matches; the row's id and position go as extras.
                listPos = position;
                Intent intent = new Intent(getActivity(), TransportOrderDetailActivity.class);
                intent.putExtra("id", mDataLists.get(position).getId());
                intent.putExtra("pos", position);
                startActivityForResult(intent, 1);

            }
        });
        // Error overlay for failed loads; tapping it repeats getOrderData with the current page
        // and filters.
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOrderData();
            }
        });
    }

    /**
     * Builds the query from the paging fields, the date range, both unit names and the driver id,
     * and always sends appQueryState "executing".
     */
    public void getOrderData() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("beginPdyTime", startTime);
        params.addFormDataPart("endPdyTime", endTime);
        params.addFormDataPart("appQueryState", "executing");
        params.addFormDataPart("fhdwName", unitStartString);
        params.addFormDataPart("shdwName", unitEndString);
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.get("https://api.example/order/v1.0/order/list", params, null, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // The error overlay is hidden on any logical success, even when msg is empty and
                // nothing is parsed.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (code == 200 && !TextUtils.isEmpty(msg)) {
                    Gson gson = new Gson();
                    DriverOrderListInfo orderListInfo = gson.fromJson(msg, DriverOrderListInfo.class);
                    // Pages after the first are appended after the rows already shown and keep the
                    // same list object.
                    if (mNewPageNumber > 1) {
                        mDataLists.addAll(orderListInfo.getRecords());
                        mAdapter.setData(mDataLists);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // On the first page the field now points at the server's list, or at an
                        // empty list when the records are null. The adapter sees the new list
                        // only through setData.
                        mDataLists = (ArrayList) orderListInfo.getRecords();
                        if (mDataLists == null) {
                            mDataLists = new ArrayList();
                        }
                        if (mDataLists != null && mAdapter != null) {
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Refreshed on every successful parse, so a narrower filter also lowers the
                    // load-more limit.
                    totalpage = orderListInfo.getPages();
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                // Every logical failure shows NETWORK_ERROR. Only a code 400 with a body is parsed
                // for a toast, and only while attached.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                if (!TextUtils.isEmpty(msg) && code == 400 && isAdded()) {
                    BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                if (isAdded()) {
                    // Transport failures use REQUEST_ERROR, which differs from the NETWORK_ERROR
                    // used for logical failures.
                    mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends both the refresh and the load-more animation, whichever started the
                // request; skipped once the fragment is detached.
                if (isAdded()) {
                    stopRefresh();
                }
            }
        });
    }

    /**
     * 完成刷新
     */
    public void stopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.endLoadingMore();
            mRefreshLayout.endRefreshing();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 with the current filters each time the fragment resumes,
        // including after returning from the detail screen.
        mNewPageNumber = 1;
        getOrderData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh clears all four filters as well as the page, so the list comes back
        // unfiltered until setParameter sets them again.
        mNewPageNumber = 1;
        startTime = "";
        endTime = "";
        unitStartString = "";
        unitEndString = "";
        getOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With totalpage 3, pulls on pages 1 and 2 fetch pages 2 and 3 and return true; the next
        // pull toasts, returns false and ends the loading footer after 2000 ms.
        if (totalpage > mNewPageNumber) {
            mNewPageNumber++;
            getOrderData();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with result -1 (RESULT_OK). A lone row is removed so the
        // empty view shows; otherwise the row at listPos gets order state 10 and stays.
        if (requestCode == 1 && -1 == resultCode) {
            if (mDataLists != null && mDataLists.size() == 1) {
                mDataLists.remove(listPos);
            } else {
                mDataLists.get(listPos).setOrderState(10);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private int clickPos = 0;

    @Override
    public void OnLeftListener(int pos, int index) {
        switch (index) {
            case 1:
                clickPos = pos;
                // A new dialog is built on each tap with this fragment as both listeners. The
                // background is dimmed to 0.5 here and restored to 1 by either button.
                mBottomDialog = new CommonBottomDialog(getActivity(), 0);
                mBottomDialog.setOnCancelClickListener(this);
                mBottomDialog.setOnConfirmClickListener(this);
                mBottomDialog.showPop(mListView);
                backgroundAlpha(0.5f);
                break;
            case 2:
                ToastUtil.showShort("点击了第" + pos + "评价");
                break;
        }
    }

    private CommonBottomDialog mBottomDialog;

    @Override
    public void onConfirmClick(CommonBottomDialog dialog, int msg) {
        // Maps reason numbers 1 to 5 to fixed texts. Any other number leaves reaseString as last
        // set (empty at first), and the cancel is still sent for clickPos.
        switch (msg) {
            case 1:
                reaseString = "装车排队等待时间太长";
                break;
            case 2:
                reaseString = "手误 ，抢错货源运单";
                break;
            case 3:
                reaseString = "运费变价不能接受";
                break;
            case 4:
                reaseString = "工作人员态度恶劣";
                break;
            case 5:
                reaseString = "其他";
                break;
        }
        doCancelOrder(clickPos, reaseString);
        dialog.disMissPop();
        backgroundAlpha(1f);
    }

    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        dialog.disMissPop();
        backgroundAlpha(1f);
    }

    /**
     * Shows a non-cancelable loading dialog, closes it and returns with a toast when there is no
     * network, and otherwise POSTs the row's order id with the reason text.
     */
    private void doCancelOrder(int pos, String reason) {
        LoadingDialog.showDialogForLoading(getActivity(), "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("orderId", mDataLists.get(pos).getId());
        // Sends the field reaseString, which holds the same text as reason at the only call site.
        params.addFormDataPart("reason", reaseString);
        HttpRequest.post("https://api.example/order/v1.0/order/cancel", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                if (code == 200) {
                    ToastUtil.showShort("取消运单成功");
                    // Uses the same rule as onActivityResult: a lone row is removed, otherwise its
                    // state becomes 10. Setting the adapter again rebinds the whole list.
                    if (mDataLists.size() == 1) {
                        mDataLists.remove(pos);
                    } else {
                        mDataLists.get(pos).setOrderState(10);
                    }
                    mAdapter.notifyDataSetChanged();
                    mListView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LogUtil.v("------shuju", msg);
                if (!TextUtils.isEmpty(msg) && code == 400) {
                    BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog in onFinish, whatever the outcome.
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Reason text from the latest confirmation, kept across dialogs.
     */
    private String reaseString = "";

}
