/*
 * Shows the logged-in driver's cancelled orders as a paged list with pull-to-refresh and
 * load-more. initView builds the list, empty view, error layout and refresh layout, then fires the
 * first getOrderData. Refresh, load-more, setParameter and the error layout's click all lead back
 * to getOrderData. That method reads the shared page number and filter fields, then either
 * replaces or appends to mDataLists. totalpage from each response decides whether load-more may
 * ask for another page. The adapter's type 3 action asks the server for the order's hold state and
 * opens the goods source only when the answer is "execute".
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
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.util.ArrayList;

public class OrderCancelFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TransportOrderAdapter.OnLeftListener {
    /**
     * Pull-to-refresh and load-more container; this fragment is its delegate, so both gestures
     * arrive in the onBGARefreshLayout callbacks below.
     */
    private BGARefreshLayout mRefreshLayout;
    private EmptyLayout mErrorLayout;
    private ListView mListView;
    private TransportOrderAdapter mAdapter;
    /**
     * Rows shown by the adapter and used by item clicks; replaced on page 1 and appended to on
     * later pages.
     */
    private ArrayList<DriverOrderListInfo.RecordsBean> mDataLists = new ArrayList<>();
    /**
     * One-based page number sent as "page"; it is reset to 1 by refresh and setParameter, and
     * incremented only by load-more.
     */
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives, so
     * load-more cannot advance before then.
     */
    private int totalpage = 0;

    /**
     * Filter values sent as the begin/end time and the shipper/receiver unit names; empty strings
     * are sent as they are when no filter is set.
     */
    private String startTime = "";
    private String endTime = "";
    private String unitStartString = "";
    private String unitEndString = "";

    private int flagPos = 0;
    private String orderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the fragment already has a view, it is returned so initView and its initial request
        // do not run a second time.
        View convertView = getView();
        if (convertView != null) {
            return convertView;
        }
        View view = inflater.inflate(R.layout.fragment_order_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * Stores the filter values, resets mNewPageNumber to page 1 and reloads immediately, so the
     * filtered results replace the old list.
     */
    public void setParameter(int flagPos, String startTime, String endTime, String unitStartString, String unitEndString) {
        this.flagPos = flagPos;
        this.mNewPageNumber = 1;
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

        // The empty view is added beside the list and registered with setEmptyView, so it appears
        // whenever the adapter has zero rows.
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
                // The position indexes mDataLists directly, so the list must stay in step with
                // what the adapter shows.
                TransportOrderDetailActivity.startAction(getActivity(), mDataLists.get(position).getId(), 0);
            }
        });

        // Tapping the error layout retries with the current page and filters unchanged.
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderData();
            }
        });

        // First load runs at page 1 with all filters empty.
        getOrderData();
    }

    private void getOrderData() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("beginPdyTime", startTime);
        params.addFormDataPart("endPdyTime", endTime);
        // Fixed state filter, so this list only asks for cancelled orders; the sibling completed
        // fragment differs here.
        params.addFormDataPart("queryState", "cancelled");
        params.addFormDataPart("fhdwName", unitStartString);//发货单位
        params.addFormDataPart("shdwName", unitEndString);//收货单位
        // Scopes the query to the logged-in user's id.
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.get("https://api.example/order/v1.0/order/list", params, null, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int errcode, String errmsg) {
                super.onLogicSuccess(errcode, errmsg);
                // The error layout is hidden on any logic success, even when errcode is not 200.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (errcode == 200) {
                    if (!TextUtils.isEmpty(errmsg)) {
                        // The response body arrives in errmsg and is parsed as the paged order
                        // list.
                        DriverOrderListInfo info = new Gson().fromJson(errmsg, DriverOrderListInfo.class);
                        // Pages after the first append; for example, on page 2 with 10 rows
                        // already shown, 10 more make 20.
                        if (mNewPageNumber > 1) {
                            mDataLists.addAll(info.getRecords());
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Page 1 replaces the list reference with the server's records, and
                            // setData hands the adapter the same new list.
                            mDataLists = (ArrayList<DriverOrderListInfo.RecordsBean>) info.getRecords();
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Stored after every successful parse, so a filter that narrows the
                        // results also lowers the load-more limit.
                        totalpage = info.getPages();

                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMsg) {
                super.onLogicFailure(errorCode, errorMsg);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // A 400 body is parsed as BaseResult so its message can be toasted.
                if (!TextUtils.isEmpty(errorMsg) && errorCode == 400) {
                    ToastUtil.showShort(new Gson().fromJson(errorMsg, BaseResult.class).getMessage());

                }
                // Ends the refresh animations here as well as in onFinish.
                stopRefresh();
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                if (isAdded()) {
                    ToastUtil.showShort(getResources().getString(R.string.net_notify));
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                if (isAdded()) {
                    // Guarded by isAdded so a response that arrives after the fragment is detached
                    // does not touch its views.
                    stopRefresh();
                }
            }
        });
    }

    public void stopRefresh() {
        mRefreshLayout.endLoadingMore();
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh clears every filter, so it always reloads the unfiltered first page.
        mNewPageNumber = 1;
        startTime = "";
        endTime = "";
        unitStartString = "";
        unitEndString = "";
        getOrderData();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More pages exist only while totalpage exceeds the current page; with 3 pages, page 2
        // loads page 3, and page 3 falls through.
        if (this.totalpage > this.mNewPageNumber) {
            mNewPageNumber += 1;
            getOrderData();
            // Returning true keeps the load-more indicator running until stopRefresh ends it.
            return true;
        } else {
            // With no more pages, the indicator is ended after a 2000 ms delay and a toast is
            // shown before returning false.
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
        // Only action type 3 is handled here; its pos is captured so the callback can find the
        // row's goodsId later.
        if (type == 3) {
            orderId = mDataLists.get(pos).getId();
            doAgainOrder(pos);
        }
    }

    private void doAgainOrder(final int pos) {
        RequestParams params = new RequestParams();
        // The order id stored on the field is placed in the path to ask the server for the order's
        // hold state.
        HttpRequest.get("https://api.example/order/v1.0/order/" + orderId + "/hold", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int errorCode, String errorMsg) {
                super.onLogicSuccess(errorCode, errorMsg);
                if (!TextUtils.isEmpty(errorMsg) && errorCode == 200) {
                    AgainOrder againOrder = new Gson().fromJson(errorMsg,AgainOrder.class);
                        if (againOrder != null && !TextUtils.isEmpty(againOrder.getResult())) {
                            // Only "execute" opens the source detail; "pause" and "complete" just
                            // show a toast, and any other result is ignored.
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
}
