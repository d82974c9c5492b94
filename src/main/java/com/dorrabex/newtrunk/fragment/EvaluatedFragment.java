/*
 * Shows a paged, pull-to-refresh list of evaluation records for the logged-in driver, filtered by
 * an evaluation state passed in through the fragment arguments. onCreateView reads that state and
 * calls initView. initView wires the refresh and load-more listeners and the adapter, then sends
 * the first getListData request. getListData and its callback share the page number, refreshFlag
 * and mDataLists: a pull resets to page 1 and replaces the list, while a load-more bumps the page
 * and appends. onFinish rolls the page back when a load-more got no page. Tapping a row opens the
 * order detail screen for a result, and onActivityResult updates that row in place.
 */
package com.dorrabex.newtrunk.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.dorrabex.newtrunk.activity.TransportOrderDetailActivity;
import com.dorrabex.newtrunk.adapter.EvaluateAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.EvaluateListInfo;
import com.dorrabex.newtrunk.databinding.FragmentCommonListLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.util.ArrayList;

public class EvaluatedFragment extends BaseFragment {
    private static EvaluatedFragment mEvaluatedFragment;
    private FragmentCommonListLayoutBinding dataBinding;
    private EvaluateAdapter mAdapter;
    /**
     * 1-based page sent as the "page" parameter; onRefresh resets it to 1, onLoadMore increments
     * it, and onFinish decrements it again after a load-more that brought no page.
     */
    private int mNewPageNumber = 1;
    private int limit = 10;
    /**
     * Page count from the last successful response; stopRefresh compares the current page against
     * it to decide whether more pages can be offered.
     */
    private int totalpage = 0;
    /**
     * Rows shown by the adapter. They are replaced on page 1 and appended to on later pages, and
     * the click handler and onActivityResult read them by index.
     */
    private ArrayList<EvaluateListInfo.RecordsBean> mDataLists=new ArrayList<>();
    private View emptyView;
    /**
     * Position of the last tapped row, kept so onActivityResult can find the row the detail screen
     * acted on.
     */
    private int listPos=0;

    private int evaluationState;

    /**
     * onCreateView reads the "state" key back from the arguments, so a fragment that loads a list
     * must be built through this method.
     */
    public static EvaluatedFragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        EvaluatedFragment fragment = new EvaluatedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_list_layout, container, false);
        evaluationState = getArguments().getInt("state");
        initView(dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    private void initView(View view) {
        initEmptyView();

        //刷新
        dataBinding.srlEvaluate.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull starts over from page 1 and clears refreshFlag, so onFinish never rolls
                // the page back for a refresh.
                mNewPageNumber=1;
                refreshFlag=0;
                getListData();
            }
        });

        //加载更多
        dataBinding.srlEvaluate.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // refreshFlag 1 marks the request as a load-more, letting onFinish undo the
                // increment below if no page arrives. For example, if page 2 fails the number
                // returns to 1, and the next pull-up asks for 2 again.
                refreshFlag=1;
                mNewPageNumber++;
                getListData();
            }
        });

        // The adapter gets the evaluation state as a string, the same value sent to the server as
        // evaluationState.
        mAdapter=new EvaluateAdapter(getActivity(),String.valueOf(evaluationState));

        dataBinding.rvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.rvEvaluate.setAdapter(mAdapter);
        mAdapter.setRecItemClick(new BaseItemCallback<EvaluateListInfo.RecordsBean, EvaluateAdapter.EvaluatedViewHolder>() {
            @Override
            public void onItemClick(int position, EvaluateListInfo.RecordsBean model, int tag, EvaluateAdapter.EvaluatedViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                //注意：position改成全局
                listPos=position;
                // Started with request code 1, which onActivityResult matches; the row position
                // also goes along as the "pos" extra.
                Intent intent =new Intent(getActivity(), TransportOrderDetailActivity.class);
                intent.putExtra("id",mDataLists.get(position).getOrderId());
                intent.putExtra("pos",position);
                startActivityForResult(intent,1);
            }
        });

        // First page load, run once each time the view is created.
        getListData();
    }

    /**
     * Builds the placeholder that replaces the list when there are no rows; it fills the whole
     * refresh area and is swapped in by the success callback.
     */
    private void initEmptyView(){
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView emptyImageView = emptyView.findViewById(R.id.empty_img);
        emptyImageView.setImageResource(R.mipmap.empty_evaluate);
        TextView emptyTextView = emptyView.findViewById(R.id.empty_text);
        emptyTextView.setText("无评价");
    }

    //获取数据列表
    private int refreshFlag=0;
    /**
     * Requests one page, with page, limit (10), the logged-in driver id and evaluationState as
     * form parameters. The callback runs later and reads mNewPageNumber as it stands then.
     */
    private void getListData() {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addFormDataPart("page", mNewPageNumber);
        mRequestParams.addFormDataPart("limit", limit);
        mRequestParams.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        mRequestParams.addFormDataPart("evaluationState",evaluationState);
        HttpRequest.get("https://gate.example/order/v1.0/order/appraises/list", mRequestParams, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            // Set only after a 200 response with a non-empty body has been parsed; onFinish uses
            // it to tell whether this request delivered a page.
            private boolean pageLoaded;

            @Override
            public void onLogicSuccess(int code, String resultJson) {
                super.onLogicSuccess(code, resultJson);
                if (code==200) {
                    if (!TextUtils.isEmpty(resultJson)) {
                        EvaluateListInfo bean = new Gson().fromJson(resultJson, EvaluateListInfo.class);
                        pageLoaded = true;
                        // Pages after the first are appended to the existing rows, while page 1
                        // replaces the list with the parsed records, so a pull discards earlier
                        // pages.
                        if (mNewPageNumber>1){
                            mDataLists.addAll(bean.getRecords());
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mDataLists = (ArrayList<EvaluateListInfo.RecordsBean>) bean.getRecords();
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                        //总页数
                        totalpage =bean.getPages();
                        // The refresh content switches between the placeholder and the list, so an
                        // empty result shows the placeholder and a later non-empty one restores
                        // the list.
                        if (mDataLists.isEmpty()) {
                            dataBinding.srlEvaluate.setRefreshContent(emptyView);
                        }else {
                            dataBinding.srlEvaluate.setRefreshContent(dataBinding.rvEvaluate);
                        }
                        LogUtil.v("---------shuju",resultJson);
                    }

                }
            }

            @Override
            public void onLogicFailure(int code, String resultJson) {
                super.onLogicFailure(code, resultJson);
                // A failure is shown to the user only when the code is 400 and there is a body,
                // using the message of the parsed result.
                if (!TextUtils.isEmpty(resultJson)) {
                    if (code==400) {
                        BaseResult mBaseResult = new Gson().fromJson(resultJson, BaseResult.class);
                        ToastUtil.showShort(mBaseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A load-more that brought no page gives back its page number, so the same page is
                // requested next time.
                if (refreshFlag==1 && !pageLoaded) {
                    mNewPageNumber--;
                }
                stopRefresh();
            }
        });
    }

    /**
     * Called from onFinish after each request. When the current page has reached totalpage, for
     * example page 3 of 3, the layout is told there is no more data. It then closes whichever of
     * the load-more or refresh animations is running.
     */
    private void stopRefresh(){
        //判断当前页数不小于总页数，没有更多了
        if (mNewPageNumber>=totalpage) {
            mNewPageNumber++;
            dataBinding.srlEvaluate.finishLoadMoreWithNoMoreData();
        }

        if (dataBinding.srlEvaluate.isLoading()) {
            dataBinding.srlEvaluate.finishLoadMore();
        }else if (dataBinding.srlEvaluate.isRefreshing()){
            dataBinding.srlEvaluate.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //注意：把订单详情里面的删除的同步到这里来
        if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            // With a single row left, that row is removed; otherwise the tapped row stays in place
            // with its order state set to 10, and the adapter redraws all rows.
            if (mDataLists != null && mDataLists.size()==1) {
                mDataLists.remove(listPos);
            }else {
                //手动把该订单状态改为10
                mDataLists.get(listPos).setOrderState(10);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
