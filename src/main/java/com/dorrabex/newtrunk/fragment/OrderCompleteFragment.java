/*
 * Shows the logged-in driver's completed orders as a paged list with the same refresh, load-more,
 * filter and type 3 action flow as the cancelled-order list. Requests go through getOrderData,
 * which reads the shared page and filter fields and replaces or appends mDataLists depending on
 * the page number. The fragment also registers with EventBus when its view is first created and
 * unregisters in onDestroy. An evaluation event carrying a row index marks that row as evaluated
 * in place, without a reload. onCancelClick restores the window alpha and dismisses a bottom
 * dialog when its cancel is pressed.
 */
package com.dorrabex.newtrunk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.SourceDetailActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailActivity;
import com.dorrabex.newtrunk.adapter.TransportOrderAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.AgainOrder;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverOrderListInfo;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCompleteFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TransportOrderAdapter.OnLeftListener, CommonBottomDialog.OnCancelClickListener {
    private BGARefreshLayout mRefreshLayout;
    private EmptyLayout mErrorLayout;
    private ListView mListView;
    private TransportOrderAdapter mAdapter;
    private ArrayList<DriverOrderListInfo.RecordsBean> mDataLists = new ArrayList<>();
    /**
     * One-based page number sent with each request; it is reset to 1 by refresh and setParameter,
     * and raised only by load-more.
     */
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * Page count from the latest successful response; it is 0 until then, which keeps load-more
     * from advancing.
     */
    private int totalpage = 0;

    /**
     * Filters sent as begin/end time and shipper/receiver unit names; empty strings are sent
     * unchanged when no filter is set.
     */
    private String startTime = "";
    private String endTime = "";
    private String unitStartString = "";
    private String unitEndString = "";

    private int flagPos = 0;
    private String orderId = "";
    private int clickPos = 0;
    private CommonBottomDialog mBottomDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing view is returned as-is, which skips initView, the extra request and EventBus
        // registration.
        final View convertView = getView();
        if (convertView != null) {
            return convertView;
        }
        View view = inflater.inflate(R.layout.fragment_order_layout, container, false);
        initView(view);
        // isRegistered prevents a second registration; EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Stores the filters and reloads. The page number is reset to 1, so the filtered rows replace
     * the current list.
     */
    public void setParameter(int flagPos, String startTime, String endTime, String unitStartString, String unitEndString) {
        this.flagPos = flagPos;
        mNewPageNumber = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        this.unitStartString = unitStartString;
        this.unitEndString = unitEndString;
        getOrderData();
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new TransportOrderAdapter(getActivity(), mDataLists);
        mAdapter.setOnLeftListener(this);

        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_view);
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // The empty view sits beside the list in the same parent and shows through setEmptyView
        // when the adapter is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("无运单");
        mListView.setEmptyView(emptyView);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position indexes mDataLists, which the adapter is kept pointing at through
                // setData.
                TransportOrderDetailActivity.startAction(getActivity(), mDataLists.get(position).getId(), 0);
            }
        });

        mErrorLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        // Retries the request with the current page and filters when the error layout is tapped.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderData();
            }
        });
        // Initial request: page 1, no filters.
        getOrderData();
    }

    private void getOrderData() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("beginPdyTime", startTime);
        params.addFormDataPart("endPdyTime", endTime);
        // Fixed state filter selecting completed orders; this is what separates this list from the
        // cancelled one.
        params.addFormDataPart("queryState", "completed");
        params.addFormDataPart("fhdwName", unitStartString);//发货单位
        params.addFormDataPart("shdwName", unitEndString);//收货单位
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.get("https://api.example/order/v1.0/order/list", params, null, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int errcode, String errmsg) {
                super.onLogicSuccess(errcode, errmsg);
                // Any logic success hides the error layout before the status is checked.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (errcode == 200) {
                    if (!TextUtils.isEmpty(errmsg)) {
                        DriverOrderListInfo info = new Gson().fromJson(errmsg, DriverOrderListInfo.class);
                        // Later pages append, so page 3 after two full pages gives up to 30 rows;
                        // page 1 swaps in a fresh list.
                        if (mNewPageNumber > 1) {
                            mDataLists.addAll(info.getRecords());
                        } else {
                            mDataLists = (ArrayList<DriverOrderListInfo.RecordsBean>) info.getRecords();
                        }
                        // The adapter is handed the current list in both branches, so a replaced
                        // reference on page 1 reaches it too.
                        mAdapter.setData(mDataLists);
                        mAdapter.notifyDataSetChanged();
                        // Updated on every parsed response, so filtering can shrink how far
                        // load-more may go.
                        totalpage = info.getPages();
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMsg) {
                super.onLogicFailure(errorCode, errorMsg);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // The toast needs isAdded, and a 400 body is parsed as BaseResult for its message.
                if (!TextUtils.isEmpty(errorMsg) && errorCode == 400 && isAdded()) {
                    ToastUtil.showShort(new Gson().fromJson(errorMsg, BaseResult.class).getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends both refresh indicators whatever the outcome; stopRefresh checks for a null
                // layout in case no view was built.
                stopRefresh();
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                if (isAdded()) {
                    // The request-error state is shown only while the fragment is attached.
                    mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                }
            }
        });
    }

    public void stopRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.endLoadingMore();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh drops all filters and reloads from page 1.
        mNewPageNumber = 1;
        startTime = "";
        endTime = "";
        unitStartString = "";
        unitEndString = "";
        getOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances only while pages remain; if totalpage is 2 and the page is 2, no request is
        // made.
        if (this.totalpage > this.mNewPageNumber) {
            mNewPageNumber += 1;
            getOrderData();
            return true;
        } else {
            // Ends the load-more indicator after 2000 ms, then toasts that there is no more data
            // and returns false.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 2000);
        }
        ToastUtil.showShort("没有更多数据了");
        return false;
    }

    @Override
    public void OnLeftListener(final int pos, int type) {
        // Action type 3 stores the row's order id and asks for its hold state; other types are
        // ignored.
        if (type == 3) {
            orderId = mDataLists.get(pos).getId();
            doAgainOrder(pos);
        }
    }

    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        // Restores full window opacity before dismissing the dialog.
        backgroundAlpha(1f);
        dialog.disMissPop();
    }

    private void doAgainOrder(final int pos) {
        RequestParams params = new RequestParams();
        // The stored orderId forms the path of the hold-state request.
        HttpRequest.get("https://api.example/order/v1.0/order/" + orderId + "/hold", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int errorCode, String errorMsg) {
                super.onLogicSuccess(errorCode, errorMsg);
                if (!TextUtils.isEmpty(errorMsg) && errorCode == 200) {
                    AgainOrder againOrder = new Gson().fromJson(errorMsg,AgainOrder.class);
                    if (againOrder != null && !TextUtils.isEmpty(againOrder.getResult())) {
                        // "execute" opens the goods source for the row at pos; "pause" and
                        // "complete" toast; other results do nothing.
                        if("execute".equals(againOrder.getResult())){
                            SourceDetailActivity.startAction(getActivity(), mDataLists.get(pos).getGoodsId(), "order");
                        }else if("pause".equals(againOrder.getResult())){
                            ToastUtil.showShort("抱歉,货源任务已暂停");
                        }else if ("complete".equals(againOrder.getResult())){
                            ToastUtil.showShort("抱歉,货源任务已结束");
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMsg) {
                super.onLogicFailure(errorCode, errorMsg);
                if (!TextUtils.isEmpty(errorMsg) && errorCode == 400) {
                    ToastUtil.showShort(new Gson().fromJson(errorMsg, BaseResult.class).getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        if (event != null) {
            switch (event.getCode()) {
                case MsgEvent.PAGE_REFRESH_EVA_ORDER:
                    // The event message is parsed as a row index; "2" marks the third row as
                    // evaluated (state 1) without reloading.
                    mDataLists.get(Integer.valueOf(event.getMsg())).setEvaluationState(1);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        }
    }
}
