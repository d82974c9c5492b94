/*
 * Shows one tab of a driver's waybills as a paged list, fetched from the order list endpoint with
 * the tab's state filter plus date, shipping-unit, receiving-unit and cash-out filters.
 * getOrderData sends the current page and filters, and its callback either replaces the list (page
 * 1) or appends to it, then stopRefresh settles the refresh layout against the server's page
 * count. Pull-to-refresh, load-more, onResume, setParameter and a returning detail screen all
 * reset or advance mNewPageNumber before calling getOrderData. Row buttons either check whether
 * the goods source can be grabbed again or open a bottom dialog whose chosen reason cancels the
 * order. mDataLists is the fragment's own copy of the rows, and every position-based action
 * indexes into it.
 */
package com.dorrabex.newtrunk.fragment;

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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.SourceDetailActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailActivity;
import com.dorrabex.newtrunk.adapter.TransportOrderAdapter;
import com.dorrabex.newtrunk.adapter.WaybillAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.AgainOrder;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverOrderListInfo;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.databinding.FragmentWaybillBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaybillFragment extends BaseFragment implements TransportOrderAdapter.OnLeftListener, CommonBottomDialog.OnCancelClickListener, CommonBottomDialog.OnConfirmClickListener {

    private FragmentWaybillBinding dataBinding;
    /**
     * Tab selector read from the "flag" argument: 0, 1, 2 and 3 pick the state filter sent in
     * getOrderData, and 0 also switches WaybillAdapter into its first-tab mode.
     */
    private int flag;

    private WaybillAdapter mAdapter;
    private ArrayList<DriverOrderListInfo.RecordsBean> mDataLists;
    private View emptyView;
    private EmptyLayout mErrorLayout;


    /**
     * One-based page index sent as "page"; compared with totalPage to decide whether load-more
     * stays enabled.
     */
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * Page count from the last parsed response; it stays 0 until one arrives, so stopRefresh turns
     * off load-more after an early failure.
     */
    private int totalPage = 0;
    private String payStatus = "", startTime = "", endTime = "", unitStartString = "", unitEndString = "";
    private CommonBottomDialog mBottomDialog, mDisDialog;
    /**
     * clickPos remembers which row opened the cancel dialog, because onConfirmClick only receives
     * the dialog and the reason type.
     */
    private int flagPos = 0, clickPos = 0;
    private String reasonString = "";
    /**
     * Row index of the last opened detail screen, used when that screen returns RESULT_OK.
     */
    private int listPos = 0;
    /**
     * Order id for doAgainOrder, which builds its URL from this field rather than from its
     * argument.
     */
    private String orderId = "";

    /**
     * Stores the id under "flag", the key onCreateView reads back into the flag field.
     */
    public static WaybillFragment newInstance(int fragmentID) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", fragmentID);
        WaybillFragment fragment = new WaybillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the filters chosen by the host and reloads at once from the first page; pos
     * is saved in flagPos.
     */
    public void setParameter(int pos, String start, String end, String unitStart, String unitEnd,
                             String cashOutState) {
        this.flagPos = pos;
        this.startTime = start;
        this.endTime = end;
        this.unitStartString = unitStart;
        this.unitEndString = unitEnd;
        this.payStatus = cashOutState;
        mNewPageNumber = 1;
        getOrderData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_waybill, container, false);
        // The flag must be read before initView, because the adapter is built with flag == 0.
        flag = getArguments().getInt("flag");
        initView(dataBinding.getRoot());
        // The guard matters because onCreateView can run again for the same instance when its view
        // is recreated, while onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return dataBinding.getRoot();
    }

    private void initView(View view) {
        mDataLists = new ArrayList<>();
        mDataLists.clear();
        // The clear on a fresh list has no effect; the list is filled only by the first-page
        // response.
        mAdapter = new WaybillAdapter(getActivity(), flag == 0);
        dataBinding.rvWaybill.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.rvWaybill.setAdapter(mAdapter);
        mAdapter.setOnLeftListener(this);
        // Placeholder the refresh layout shows in place of the RecyclerView when the list is
        // empty; its text reads "no waybills".
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = emptyView.findViewById(R.id.empty_img);
        imageView.setImageResource(R.mipmap.empty_order);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText("无运单");
        mAdapter.setRecItemClick(new BaseItemCallback<DriverOrderListInfo.RecordsBean, WaybillAdapter.WaybillViewHolder>() {
            @Override
            public void onItemClick(int position, DriverOrderListInfo.RecordsBean recordsBean, int childPos, WaybillAdapter.WaybillViewHolder holder) {
                super.onItemClick(position, recordsBean, childPos, holder);
                // Saved so onActivityResult can update this row when the detail screen finishes
                // with RESULT_OK.
                listPos = position;
                Intent intent = new Intent(getActivity(), TransportOrderDetailActivity.class);
                intent.putExtra("id", recordsBean.getId());
                intent.putExtra("pos", position);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });

        mErrorLayout = view.findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry keeps the current page number and filters.
                getOrderData();
            }
        });

        dataBinding.srlWaybill.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the date and unit filters but keeps payStatus, then
                // reloads from page 1.
                mNewPageNumber = 1;
                startTime = "";
                endTime = "";
                unitStartString = "";
                unitEndString = "";
                getOrderData();
            }
        });
        dataBinding.srlWaybill.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the callback's mNewPageNumber > 1 test
                // is what makes the response append.
                mNewPageNumber++;
                getOrderData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1, so changes made on other screens show up.
        mNewPageNumber = 1;
        getOrderData();
    }

    public void getOrderData() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("beginPdyTime", startTime);
        params.addFormDataPart("endPdyTime", endTime);
        // Flag 1 sends its filter as appQueryState, not queryState; a flag outside 0 to 3 sends no
        // state filter.
        if (flag == 0) {
            params.addFormDataPart("queryState", "");
        } else if (flag == 1) {
            params.addFormDataPart("appQueryState", "executing");
        } else if (flag == 2) {
            params.addFormDataPart("queryState", "completed");
        } else if (flag == 3) {
            params.addFormDataPart("queryState", "cancelled");
        }
        params.addFormDataPart("fhdwName", unitStartString);
        params.addFormDataPart("shdwName", unitEndString);
        params.addFormDataPart("cashOutState", payStatus);
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.get("https://api.example/order/v1.0/order/list", params, null, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int statusCode, String responseBody) {
                super.onLogicSuccess(statusCode, responseBody);
                // Any logic success hides the error layout, even when the body is empty and the
                // list is left unchanged.
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                if (statusCode == 200 && !TextUtils.isEmpty(responseBody)) {
                    final DriverOrderListInfo orderListInfo = new Gson().fromJson(responseBody, DriverOrderListInfo.class);
                    // A later page with null records changes nothing, but totalPage is still
                    // updated from the response.
                    if (mNewPageNumber > 1) {
                        if (orderListInfo.getRecords() != null) {
                            ArrayList<DriverOrderListInfo.RecordsBean> merged = new ArrayList<>(mDataLists);
                            merged.addAll(orderListInfo.getRecords());
                            mAdapter.addData(orderListInfo.getRecords());
                            mDataLists = merged;
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (orderListInfo.getRecords() != null && mDataLists != null) {
                            // A first-page response replaces mDataLists; later pages are appended
                            // to both mDataLists and the adapter, so positions stay matched.
                            mDataLists = (ArrayList) orderListInfo.getRecords();
                            mAdapter.clearData();
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // For example, 23 orders with limit 10 give 3 pages; once page 3 has loaded,
                    // stopRefresh sees 3 >= 3 and disables load-more.
                    totalPage = orderListInfo.getPages();
                    // Swaps the refresh layout's content between the empty placeholder and the
                    // list; the check is on mDataLists, which every response with records updates.
                    if (mDataLists.isEmpty()) {
                        dataBinding.srlWaybill.setRefreshContent(emptyView);
                    } else {
                        dataBinding.srlWaybill.setRefreshContent(dataBinding.rvWaybill);
                    }
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String responseBody) {
                super.onLogicFailure(statusCode, responseBody);
                // The error layout is set before the 400 check, so every logic failure shows the
                // network-error state.
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                // isAdded keeps the toast from running after the fragment has left its activity;
                // only a 400 body is parsed for its message.
                if (!TextUtils.isEmpty(responseBody) && isAdded()) {
                    if (statusCode == 400) {
                        BaseResult baseResult = new Gson().fromJson(responseBody, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }

            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                }
                // getResources needs an attached fragment, hence the isAdded check.
                if (isAdded()) {
                    ToastUtil.showShort(getResources().getString(R.string.net_notify));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the spinner always stops.
                stopRefresh();
            }
        });
    }


    public void stopRefresh() {
        // With totalPage 0, page 1 >= 0 also counts as the last page, so load-more is disabled.
        if (mNewPageNumber >= totalPage) {
            dataBinding.srlWaybill.finishLoadMoreWithNoMoreData();// 将不会再次触发加载更多事件
        } else {
            dataBinding.srlWaybill.resetNoMoreData();
        }
        // Only the gesture in progress is finished; refresh is checked first.
        if (dataBinding.srlWaybill.isRefreshing()) {
            dataBinding.srlWaybill.finishRefresh();
        } else if (dataBinding.srlWaybill.isLoading()) {
            dataBinding.srlWaybill.finishLoadMore();
        }
    }

    @Override
    public void OnLeftListener(int pos, int type) {
        // Type 3 checks whether the goods source is still open; type 1 asks for a cancel reason;
        // any other type is ignored.
        if (type == 3) {
            // orderId must be set first, because doAgainOrder reads the field to build its URL.
            orderId = mDataLists.get(pos).getId();
            doAgainOrder(pos);
        } else if (type == 1) {
            clickPos = pos;
            mBottomDialog = new CommonBottomDialog(getActivity(),0);
            mBottomDialog.setOnCancelClickListener(WaybillFragment.this);
            mBottomDialog.setOnConfirmClickListener(WaybillFragment.this);
            mBottomDialog.showPop(dataBinding.rvWaybill);
            // The background stays dimmed until onConfirmClick or onCancelClick restores alpha to
            // 1f.
            backgroundAlpha(0.5f);
        }
    }

    @Override
    public void onConfirmClick(CommonBottomDialog dialog, int type) {
        // Kept so onPause can dismiss whichever dialog was used last.
        mDisDialog = dialog;
        // Types 1 to 5 map to fixed reasons: long loading queue, source grabbed by mistake,
        // unacceptable freight change, staff attitude, other. Any other type keeps the previous
        // reasonString.
        if(type == 1){
            reasonString =  "装车排队等待时间太长";
        }else if (type == 2){
            reasonString = "手误 ，抢错货源运单";
        }else if (type == 3){
            reasonString = "运费变价不能接受";
        }else if (type == 4){
            reasonString = "工作人员态度恶劣";
        }else if (type == 5){
            reasonString = "其他";
        }
        doCancelOrder(clickPos,reasonString);
        backgroundAlpha(1f);
        dialog.disMissPop();
    }

    private void doCancelOrder(int pos,String reason) {
        // The loading dialog is shown before the network check, so the offline path has to cancel
        // it before returning.
        LoadingDialog.showDialogForLoading(getActivity(), "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // The row is looked up by the position captured when the dialog opened; the reason sent is
        // the reasonString field.
        params.addFormDataPart("orderId", mDataLists.get(pos).getId());
        params.addFormDataPart("reason", reasonString);
        HttpRequest.post("https://api.example/order/v1.0/order/cancel", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int statusCode, String responseBody) {
                super.onLogicSuccess(statusCode, responseBody);
                if (statusCode == 200) {
                    ToastUtil.showShort("取消运单成功");
                    // The last remaining row is removed from the list; with more rows it stays and
                    // its state is set to 10.
                    if (mDataLists.size() == 1) {
                        mDataLists.remove(pos);
                    } else {
                        mDataLists.get(pos).setOrderState(10);
                    }
                    mAdapter.setData(mDataLists);
                }

            }

            @Override
            public void onLogicFailure(int statusCode, String responseBody) {
                super.onLogicFailure(statusCode, responseBody);
                // A server message is shown only for a 400 with a body, and only while the
                // fragment is attached.
                if (!TextUtils.isEmpty(responseBody) && statusCode == 400) {
                    if (isAdded()) {
                        BaseResult baseResult = new Gson().fromJson(responseBody, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog on every outcome after the request was sent.
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        // Dismissing the dialog also restores the background alpha lowered in OnLeftListener.
        mDisDialog = dialog;
        backgroundAlpha(1f);
        dialog.disMissPop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 1 from the row click; other results are ignored.
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            // This mirrors the cancel handling: a single row is removed, otherwise the row at
            // listPos gets state 10 and the page-1 reload that follows replaces the list.
            if (mDataLists != null && mDataLists.size() == 1) {
                mDataLists.remove(listPos);
            } else {
                mDataLists.get(listPos).setOrderState(10);
            }
            mAdapter.notifyDataSetChanged();
            mNewPageNumber = 1;
            getOrderData();
        }
    }

    @Override
    public void onPause() {
        // Only the last dialog passed to a click handler is known here; a dialog that is still
        // open has no reference yet.
        if (mDisDialog != null) {
            mDisDialog.disMissPop();
        }
        super.onPause();
    }

    public void disDialog() {

    }

    private void doAgainOrder(int position) {
        RequestParams params = new RequestParams();
        // The hold endpoint answers with a result string: "execute" opens the source detail for
        // this row's goodsId, "pause" and "complete" show toasts that the task is paused or has
        // ended, and any other value does nothing.
        HttpRequest.get("https://api.example/order/v1.0/order/" + orderId + "/hold", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int statusCode, String responseBody) {
                super.onLogicSuccess(statusCode, responseBody);
                if (statusCode == 200 && !TextUtils.isEmpty(responseBody)) {
                    final AgainOrder againOrder = new Gson().fromJson(responseBody, AgainOrder.class);
                    if (againOrder != null && !TextUtils.isEmpty(againOrder.getResult())) {
                        String result = againOrder.getResult();
                        if ("execute".equals(result)) {
                            // position is the row index at click time and is used to read goodsId
                            // when the response arrives.
                            SourceDetailActivity.startAction(getActivity(), mDataLists.get(position).getGoodsId(), "order");
                        } else if ("pause".equals(result)) {
                            ToastUtil.showShort("抱歉,货源任务已暂停");
                        } else if ("complete".equals(result)) {
                            ToastUtil.showShort("抱歉,货源任务已结束");
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String responseBody) {
                super.onLogicFailure(statusCode, responseBody);
                if (!TextUtils.isEmpty(responseBody) && statusCode == 400) {
                    BaseResult baseResult = new Gson().fromJson(responseBody, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        // 4017: an order at the position given in the message has been evaluated
        if (event != null && event.getCode() == MsgEvent.PAGE_REFRESH_EVA_ORDER) {
            // The message holds the row index as text; it is parsed and used directly to index
            // mDataLists.
            mDataLists.get(Integer.valueOf(event.getMsg())).setEvaluationState(1);
            mAdapter.notifyDataSetChanged();
        }
    }

}
