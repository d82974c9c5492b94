/*
 * Shows the logged-in driver's orders as a paged list with pull-to-refresh and load-more, filtered
 * by a time range and by two unit names. getOrderData builds each request from the shared page,
 * limit and filter fields. Its callback replaces the list on page 1, appends on later pages, and
 * stores totalPage, which load-more checks before asking for the next page. Row buttons from the
 * adapter either open a bottom dialog whose confirmed reason posts a cancel request, or query the
 * order's hold status before opening the source detail screen. A detail-screen result and an
 * EventBus message both update rows by a position stored earlier, so the list order must not
 * change between the user action and the update.
 */
package com.dorrabex.newtrunk.fragment;

import android.app.Activity;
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
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own refresh delegate, adapter row-button listener and dialog listener, so
 * every callback reads and writes the same fields below.
 */
public class OrderAllFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, TransportOrderAdapter.OnLeftListener, CommonBottomDialog.OnCancelClickListener, CommonBottomDialog.OnConfirmClickListener {
    private ListView mListView;
    private TransportOrderAdapter mAdapter;
    /**
     * This list is replaced outright on a page-1 load and appended to on later pages; setData is
     * called each time so the adapter holds the current list.
     */
    private ArrayList<DriverOrderListInfo.RecordsBean> mDataLists;

    private BGARefreshLayout mRefreshLayout;
    /**
     * This is the 1-based page sent as page. It is reset to 1 before every full reload and raised
     * only by load-more.
     */
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * This holds the page count from the last successful response. It stays 0 until then, so
     * load-more fetches nothing before the first load.
     */
    private int totalPage = 0;
    /**
     * These are sent as beginPdyTime and endPdyTime. They stay empty until setParameter fills
     * them, and pull-to-refresh clears them again.
     */
    private String startTime = "", endTime = "";
    /**
     * This is sent as fhdwName, and unitEndString as shdwName.
     */
    private String unitStartString = "";
    private String unitEndString = "";
    private EmptyLayout mErrorLayout;

    private int flagPos = 0;
    private CommonBottomDialog mBottomDialog, mDisDialog;
    /**
     * This is the row of the pending cancel. OnLeftListener saves it when the dialog opens, and
     * onConfirmClick reads it.
     */
    private int clickPos = 0;
    private String reasonString = "";
    /**
     * This is the row opened in the detail activity, which onActivityResult later updates.
     */
    private int listPos = 0;
    /**
     * This id is set just before doAgainOrder runs and becomes part of that request's URL path.
     */
    private String orderId = "";

    public OrderAllFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the filters and reloads at once from page 1. Calling this
     * before the view exists would reach mErrorLayout and mAdapter while they are still null.
     */
    public void setParameter(int flagPos, String startTime, String endTime, String unitStartString, String unitEndString) {
        this.flagPos = flagPos;
        this.startTime = startTime;
        this.endTime = endTime;
        this.unitStartString = unitStartString;
        this.unitEndString = unitEndString;
        mNewPageNumber = 1;
        getOrderData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (getView() != null) {
            return getView();
        }
        View view = inflater.inflate(R.layout.fragment_order_layout, container, false);
        initView(view);
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    private void initView(View view) {

        mListView = (ListView) view.findViewById(R.id.listview);
        mDataLists = new ArrayList<DriverOrderListInfo.RecordsBean>();
        mDataLists.clear();
        mAdapter = new TransportOrderAdapter(getActivity(), mDataLists);
        mAdapter.setOnLeftListener(this);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.refresh_view);
        mRefreshLayout.setDelegate(this);
        // The second argument, true, turns on the load-more footer that triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //设置empty_view
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty view goes into the ListView's parent because setEmptyView only toggles
        // visibility; the view has to be in the hierarchy to appear.
        ViewGroup parent = (ViewGroup) mListView.getParent();
        parent.addView(emptyView);
        ImageView img = (ImageView) emptyView.findViewById(R.id.empty_img);
        img.setImageResource(R.mipmap.empty_order);
        TextView tv = (TextView) emptyView.findViewById(R.id.empty_text);
        tv.setText("无运单");
        mListView.setEmptyView(emptyView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is kept so onActivityResult can patch the same row, and it is also
                // passed to the detail screen as pos.
                listPos = position;
                Intent intent = new Intent(getActivity(), TransportOrderDetailActivity.class);
                intent.putExtra("id", mDataLists.get(position).getId());
                intent.putExtra("pos", position);
                // onActivityResult only acts on request code 1.
                startActivityForResult(intent, 1);
            }
        });
        // This layout doubles as the error screen, and tapping it retries with the current page
        // and filters.
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderData();
            }
        });
        // The first load runs as soon as the view is built, using page 1 and whatever filters are
        // set.
        getOrderData();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    public void getOrderData() {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("beginPdyTime", startTime);
        params.addFormDataPart("endPdyTime", endTime);
        // queryState is always sent empty, while driverId comes from the stored login user.
        params.addFormDataPart("queryState", "");
        params.addFormDataPart("fhdwName", unitStartString);
        params.addFormDataPart("shdwName", unitEndString);
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.get("https://api.example/order/v1.0/order/list", params, null, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // Every logical response hides the error layout, including one whose code is not
                // 200.
                if (mErrorLayout != null) {
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                if (code == 200 && !TextUtils.isEmpty(msg)) {
                    DriverOrderListInfo orderListInfo = new Gson().fromJson(msg, DriverOrderListInfo.class);
                    // For example, with limit 10, page 2 appends rows 11 to 20 after the first
                    // ten, while page 1 replaces the list. A null records field leaves the list
                    // unchanged in both cases.
                    if (mNewPageNumber > 1) {

                        if (orderListInfo.getRecords() != null) {
                            mDataLists.addAll(orderListInfo.getRecords());
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (orderListInfo.getRecords() != null && mDataLists != null) {
                            // Gson fills List fields with an ArrayList by default, which is what
                            // this cast relies on.
                            mDataLists = (ArrayList<DriverOrderListInfo.RecordsBean>) orderListInfo.getRecords();
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // The next load-more call compares this value with the current page.
                    totalPage = orderListInfo.getPages();

                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                if (mErrorLayout != null) {
                    // A server-side failure shows NETWORK_ERROR, while a transport failure,
                    // handled in onNetworkError, shows REQUEST_ERROR.
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                // The isAdded check skips the toast once the fragment is detached. Only code 400
                // bodies are parsed for a message.
                if (!TextUtils.isEmpty(msg) && isAdded()) {
                    if (code == 400) {
                        BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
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
                if (isAdded()) {
                    ToastUtil.showShort(getResources().getString(R.string.net_notify));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both the refresh and load-more animations end here, whatever the outcome.
                stopRefresh();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh goes back to page 1 and clears all four filters, so it always reloads
        // the unfiltered list.
        mNewPageNumber = 1;

        startTime = "";
        endTime = "";
        unitStartString = "";
        unitEndString = "";
        getOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout bgaRefreshLayout) {

        // For example, with totalPage 3 at page 2, page 3 is fetched and true is returned. At page
        // 3 the footer closes after 2000 ms, a toast is shown and false is returned.
        if (totalPage > mNewPageNumber) {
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
        }
        ToastUtil.showShort("没有更多数据了");
        return false;
    }


    public void stopRefresh() {
        // The null check covers a response that arrives before initView has run.
        if (null != mRefreshLayout) {
            mRefreshLayout.endLoadingMore();
            mRefreshLayout.endRefreshing();
        }
    }

    public void disDialog() {

    }

    @Override
    public void OnLeftListener(int pos, int flag) {
        // Flag 1 opens the cancel-reason dialog and flag 3 checks the source through doAgainOrder.
        // Flag 2 and any other value do nothing.
        switch (flag) {
            case 1:
                clickPos = pos;
                mBottomDialog = new CommonBottomDialog(getActivity(), 0);
                mBottomDialog.setOnCancelClickListener(this);
                mBottomDialog.setOnConfirmClickListener(this);
                mBottomDialog.showPop(mListView);
                // The window is dimmed while the dialog is shown, and both dialog listeners
                // restore alpha 1.
                backgroundAlpha(0.5f);
                break;
            case 2:
                break;
            case 3:
                orderId = mDataLists.get(pos).getId();
                doAgainOrder(pos);
                break;
            default:
                break;
        }

    }

    @Override
    public void onConfirmClick(CommonBottomDialog dialog, int type) {
        mDisDialog = dialog;

        // Types 1 to 5 map to fixed reason texts. Any other type keeps the previous reasonString,
        // which starts out empty.
        switch (type) {
            case 1:
                reasonString = "装车排队等待时间太长";
                break;
            case 2:
                reasonString = "手误 ，抢错货源运单";

                break;
            case 3:
                reasonString = "运费变价不能接受";
                break;
            case 4:
                reasonString = "工作人员态度恶劣";
                break;
            case 5:
                reasonString = "其他";
                break;
            default:
                break;
        }
        // clickPos was stored in OnLeftListener when this dialog was opened.
        doCancelOrder(clickPos, reasonString);
        backgroundAlpha(1f);
        dialog.disMissPop();
    }

    /**
     * 取消运单
     */

    private void doCancelOrder(final int pos, final String s) {
        // The loading dialog is shown first and closed on both exits: the offline early return and
        // onFinish.
        LoadingDialog.showDialogForLoading(getActivity(), "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        // The row is looked up again by position when the request is built, so it relies on the
        // list order set when the dialog opened.
        params.addFormDataPart("orderId", mDataLists.get(pos).getId());
        params.addFormDataPart("reason", reasonString);
        HttpRequest.post("https://api.example/order/v1.0/order/cancel", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                if (code == 200) {
                    ToastUtil.showShort("取消运单成功");
                    // When this is the last row, it is removed so the empty view shows. Otherwise
                    // the row stays and its order state becomes 10.
                    if (mDataLists.size() == 1) {
                        mDataLists.remove(pos);
                    } else {
                        mDataLists.get(pos).setOrderState(10);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Setting the adapter again rebinds every visible row.
                    mListView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                if (!TextUtils.isEmpty(msg)) {
                    if (code == 400) {
                        if (isAdded()) {

                            BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        // The dialog is kept so onPause can dismiss it.
        mDisDialog = dialog;
        backgroundAlpha(1f);
        dialog.disMissPop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {

            // A single remaining row is removed; otherwise the row is marked with order state 10
            // before the list is reloaded from page 1.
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
        // mDisDialog stays null until a dialog reports a click, and after that it holds the last
        // such dialog.
        if (mDisDialog != null) {
            mDisDialog.disMissPop();
        }
        super.onPause();
    }

    private void doAgainOrder(final int pos) {
        RequestParams params = new RequestParams();

        // The response reports the goods source's status. execute opens SourceDetailActivity for
        // the row's goodsId with "order", pause and complete each show a toast, and any other
        // value does nothing.
        HttpRequest.get("https://api.example/order/v1.0/order/" + orderId + "/hold", params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                if (code == 200 && !TextUtils.isEmpty(msg)) {

                    AgainOrder result = new Gson().fromJson(msg, AgainOrder.class);
                    if (result != null && !TextUtils.isEmpty(result.getResult())) {
                        String goodStatus = result.getResult();
                        if ("execute".equals(goodStatus)) {
                            SourceDetailActivity.startAction(getActivity(), mDataLists.get(pos).getGoodsId(), "order");
                        } else if ("pause".equals(goodStatus)) {
                            ToastUtil.showShort("抱歉,货源任务已暂停");
                        } else if ("complete".equals(goodStatus)) {
                            ToastUtil.showShort("抱歉,货源任务已结束");
                        }

                    }

                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                if (!TextUtils.isEmpty(msg)) {
                    if (code == 400) {
                        BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        if (event == null) {
            return;
        }

        // For PAGE_REFRESH_EVA_ORDER, msg must hold a decimal row index within the list, and that
        // row's evaluation state is set to 1. Other codes are ignored.
        switch (event.getCode()) {
            case MsgEvent.PAGE_REFRESH_EVA_ORDER:
                mDataLists.get(Integer.valueOf(event.getMsg())).setEvaluationState(1);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }



}
