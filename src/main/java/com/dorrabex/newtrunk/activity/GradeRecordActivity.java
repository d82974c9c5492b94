/*
 * Lists a vehicle's grade score records in pages, with pull-to-refresh, load-more, an empty view
 * and a reload screen. getGradeRecordList requests the current page for vehicleId. Its callback
 * replaces the list on page 1 or appends on later pages, and records totalPage. stopRefresh then
 * ends whichever refresh or load-more gesture is running. The page field is shared: refresh resets
 * it to 1, load-more raises it before the request, and the response handler reads it to choose
 * between replacing and appending. The title's right button opens the rules page through a web
 * view service, if one was loaded.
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

import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.base.loadsir.ErrorCallback;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.GradeRecordAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.GradeRecordList;
import com.dorrabex.newtrunk.databinding.ActivityGradeRecordLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.util.ArrayList;

public class GradeRecordActivity extends BaseActivity {
    private ActivityGradeRecordLayoutBinding mBinding;
    private LoadService mLoadService;
    private IWebViewService mWebViewService;
    /**
     * Replaced with the parsed list on page 1 and appended to on later pages; it is handed to the
     * adapter after every successful parse.
     */
    private ArrayList<GradeRecordList.RecordsBean> mDataLists;
    private GradeRecordAdapter mAdapter;
    private View emptyView;
    private int limit = 10;
    /**
     * Pages are 1-based; limit is the page size sent with each request.
     */
    private int page = 1;
    /**
     * Zero until the first response; stopRefresh compares page with it to decide whether more data
     * exists.
     */
    private int totalPage;
    private String vehicleId = "";

    public static void startAction(Activity activity,String vehicleId){
        Intent intent = new Intent(activity, GradeRecordActivity.class);
        intent.putExtra("vehicleId",vehicleId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_grade_record_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);
        titleText.setText("等级分记录");
        // LoadSir wraps the refresh layout. Its reload button calls getGradeRecordList with page
        // unchanged, so it retries the page that failed.
        mLoadService = LoadSir.getDefault().register(mBinding.srlGradeRecord, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getGradeRecordList();
            }
        });
        //等级分规则
        titleRightLayout.setVisibility(View.VISIBLE);
        titleRightLayout.setOnClickListener(this);
        titleRightText.setText("等级分规则");
        titleRightText.setVisibility(View.VISIBLE);
        mDataLists = new ArrayList<>();
        // The loader may yield no service; onClick checks for null before using it.
        mWebViewService = AppServiceLoader.load(IWebViewService.class);
        // Set by startAction; getStringExtra returns null if the screen was started without this
        // extra.
        vehicleId = getIntent().getStringExtra("vehicleId");
        mAdapter = new GradeRecordAdapter(this);
        // Inflated without a parent, so it is given explicit MATCH_PARENT params. It is swapped in
        // as the refresh content whenever the list is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无数据");
        mBinding.rvGradeRecord.setAdapter(mAdapter);
        mBinding.rvGradeRecord.setLayoutManager(new LinearLayoutManager(this));
        mBinding.srlGradeRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                getGradeRecordList();
            }
        });
        mBinding.srlGradeRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. A logic failure keeps it for the error view's
                // reload; a network error steps it back.
                page++;
                getGradeRecordList();
            }
        });
        //等级分记录
        getGradeRecordList();
    }

    private void getGradeRecordList(){
        RequestParams params = new RequestParams();
        params.addFormDataPart("vehicleId", vehicleId);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("page", page);
        HttpRequest.get("https://gate.trucking.example/admin/v4.6/transport/rank/score/record/list", params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(responseString)) {
                        GradeRecordList gradeRecordList = gson.fromJson(responseString, GradeRecordList.class);
                        // Example with limit 10: page 1 returns 10 records and pages = 3. A
                        // load-more then sets page 2, and its 10 records are appended, giving 20
                        // items.
                        if (page > 1) {
                            mDataLists.addAll(gradeRecordList.getRecords());
                        } else {
                            mDataLists = (ArrayList<GradeRecordList.RecordsBean>) gradeRecordList.getRecords();
                        }
                        mAdapter.setData(mDataLists);
                        totalPage = gradeRecordList.getPages();
                    }

                    // This check runs even when the body was empty, and then uses the list as it
                    // was before.
                    if (mDataLists.isEmpty()) {
                        mBinding.srlGradeRecord.setRefreshContent(emptyView);
                    } else {
                        mBinding.srlGradeRecord.setRefreshContent(mBinding.rvGradeRecord);
                    }
                    stopRefresh();
                }
                // The load service leaves its error state after any logic success, including a
                // non-200 status.
                mLoadService.showSuccess();
            }

            @Override
            public void onLogicFailure(int errorCode, String responseString) {
                super.onLogicFailure(errorCode, responseString);
                // The error screen is shown for every logic failure; only a 400 with a body also
                // shows the server's message as a toast.
                mLoadService.showCallback(ErrorCallback.class);
                if (!TextUtils.isEmpty(responseString) && errorCode == 400) {
                    BaseResult bean = new Gson().fromJson(responseString, BaseResult.class);
                    ToastUtil.showShort(bean.getMessage());
                }
                stopRefresh();
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                if (page > 1) {
                    page--;
                }
                stopRefresh();
            }
        });
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // A load-more that ends with page beyond totalPage is marked as having no more data.
        // Example with totalPage 3: after page 3 loads, 3 is not beyond 3, so loading can
        // continue. The next load-more requests page 4, and on its response 4 > 3 stops further
        // loading. A running refresh is simply finished, and the initial load matches neither
        // branch.
        if (mBinding.srlGradeRecord.isLoading()) {
            if (page > totalPage) {
                mBinding.srlGradeRecord.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.srlGradeRecord.finishLoadMore();
            }
        } else if (mBinding.srlGradeRecord.isRefreshing()) {
            mBinding.srlGradeRecord.finishRefresh();
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Returns common_ffffff on API 23 (Marshmallow) and later, and common_374755 on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }else{
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * The title's right button opens the grade rules page in the web view service under its
     * Chinese title, and only if a service was loaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_right_linearlayout:
                //等级分规则
                if (mWebViewService != null) {
                    mWebViewService.startWebViewActivity(this,"https://h5.trucking.example/driver-h5/#/carGradeRule", "车辆等级划分规则", false);
                }
                break;
        }
    }
}
