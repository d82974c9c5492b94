/*
 * Shows one filtered tab of the logged-in driver's cash-out records in a RecyclerView with
 * pull-to-refresh and load-more. newInstance stores an int flag, and onCreate turns it into the
 * cashOutState filter. onCreateView wires the adapter, empty view and refresh delegate, then
 * requests the first page. getData posts a JSON body, unwraps the BaseResult envelope, and
 * replaces or extends mDataLists. The empty view then switches between no-data and hidden based on
 * what the list holds.
 */
package com.dorrabex.newtrunk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.WaybillWithdrawalAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseListBean;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.WaybillWithdrawalBean;
import com.dorrabex.newtrunk.databinding.FragmentBalanceTransferOutRecordBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.GsonUtils;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *  余额转出提现页面
 */
public class BalanceTransferOutRecordFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String FLAG="flag";
    private FragmentBalanceTransferOutRecordBinding databinding;
    private EmptyLayout emptyLayout;
    /**
     * The flag maps to cashOutState in onCreate. Any value other than 0 to 3 leaves the filter at
     * 0.
     */
    private int flag=0;
    private WaybillWithdrawalAdapter adapter;
    /**
     * Pages start at 1; page 1 clears the list on success, later pages append to it.
     */
    private int mNewPageNumber = 1;
    /**
     * The adapter receives this same list through setData after every successful page.
     */
    private  List<WaybillWithdrawalBean> mDataLists = new ArrayList<>();
    private int cashOutState=0;
    /**
     * This stays 0 until the first success, so an early load-more reports no more data.
     */
    private int totalPage=0;



    public BalanceTransferOutRecordFragment() {
        // Required empty public constructor
    }

    public static BalanceTransferOutRecordFragment newInstance(int flag){
        BalanceTransferOutRecordFragment fragment=new BalanceTransferOutRecordFragment();
        Bundle args=new Bundle();
        args.putInt(FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            flag=getArguments().getInt(FLAG);
            // Example: newInstance(1) stores flag 1, which sends cashOutState 200. Flag 2 gives
            // 100 and flag 3 gives 300.
            if (flag==0){
                cashOutState=0;
            }else if (flag==1){
                cashOutState=200;
            }else if (flag==2){
                cashOutState=100;
            }else if (flag==3){
                cashOutState=300;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding= DataBindingUtil.inflate(inflater, R.layout.fragment_balance_transfer_out_record,container,false);
        View root = databinding.getRoot();
        adapter = new WaybillWithdrawalAdapter(getActivity(),true);
        databinding.recyclerView.setAdapter(adapter);
        databinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyLayout = root.findViewById(R.id.empty_view);
        emptyLayout.setOnClickListener(this);
        databinding.refreshView.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true);
        databinding.refreshView.setRefreshViewHolder(refreshViewHolder);
        // The first page is requested while the view is created, so loading starts as soon as the
        // tab is built.
        getData();
        return root;
    }


    private void getData(){
        RequestParams requestParams=new RequestParams();
        JSONObject object=new JSONObject();
        object.put("cashOutState",cashOutState);
        // current and size select the page, and the response's pages count becomes totalPage for
        // the load-more check.
        object.put("current",mNewPageNumber);
        object.put("driverId", LoginManager.getUserInfo().getId());
        object.put("size",10);
        requestParams.applicationJson(object);
        HttpRequest.post("https://api.example/order/v5.4/order/driver/cashOut/page",requestParams,new MyBaseHttpRequestCallback<BaseResult>(){
            @Override
            public void onLogicSuccess(final int code,final String responseStr) {
                super.onLogicSuccess(code,responseStr);
                // The HTTP code must be 200 with a non-empty body, and the envelope's own code
                // must then be 0, before any records are used.
                if (code==200&&!TextUtils.isEmpty(responseStr)){
                    BaseResult result = GsonUtils.jsonToBean(responseStr, BaseResult.class);
                    if (result.getCode()==0){
                        // The envelope's data is untyped, so it is serialized again with fastjson
                        // and parsed into BaseListBean. Its records then go through the same round
                        // trip into a typed list via the TypeToken.
                        BaseListBean data = GsonUtils.jsonToBean(JSONObject.toJSONString(result.getData()), BaseListBean.class);
                        totalPage=data.getPages();
                        Type type = new TypeToken<List<WaybillWithdrawalBean>>(){}.getType();
                        List<WaybillWithdrawalBean> waybillWithdrawalBeans = new Gson().fromJson(JSONObject.toJSONString(data.getRecords()), type);
                        // Example: a refresh at page 1 clears the list and adds 10 records, and a
                        // load-more at page 2 brings it to 20.
                        if (mNewPageNumber<=1) {
                            mDataLists.clear();
                        }
                        mDataLists.addAll(waybillWithdrawalBeans);
                        adapter.setData(mDataLists);
                    } else if (mNewPageNumber > 1) {
                        mNewPageNumber--;
                    }
                }
                // This runs after any logic success, including non-200 codes, so the empty view
                // always reflects the list's current contents.
                if (mDataLists.isEmpty()){
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }

            @Override
            public void onLogicFailure(int code,final String responseStr) {
                super.onLogicFailure(code,responseStr);
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                // On a failure the empty view is hidden rather than set to no-data, so the records
                // already loaded stay visible.
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (!TextUtils.isEmpty(responseStr)) {
                    switch (code) {
                        case 400:
                            BaseResult baseResult = new Gson().fromJson(responseStr, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are closed after every request, whatever the outcome.
                stopRefresh();
            }
            @Override
            protected void onRequestError() {
                super.onRequestError();
                if (mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.empty_view:
                // Tapping the empty view shows the loading state and repeats the request for the
                // current mNewPageNumber.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
                break;
        }
    }

    public void stopRefresh() {
        databinding.refreshView.endLoadingMore();
        databinding.refreshView.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mNewPageNumber = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPage 3 at page 3, the check fails, the footer closes after 2000 ms,
        // and false is returned.
        if (totalPage > mNewPageNumber) {
            mNewPageNumber++;
            getData();
            return true;
        } else {
            databinding.refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    databinding.refreshView.endLoadingMore();

                }
            }, 2000);
            ToastUtil.showShort("没有更多数据了");
            return false;
        }
    }

}
