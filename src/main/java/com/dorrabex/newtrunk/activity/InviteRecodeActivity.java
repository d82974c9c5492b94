/*
 * Lists the invitations the logged-in user has sent, ten per page, in a pull-to-refresh layout
 * with paging. Pull refresh resets page to 1 and load more raises it, and then getData posts page,
 * limit and user id. The callback replaces or appends to mDataLists, records the total page count,
 * and shows either the list or an empty view. stopRefresh ends whichever spinner is running, and
 * page, totalpage and the loaded flag keep the page counter matched to what was actually fetched.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.InviteAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.InviteRecodeInfo;
import com.dorrabex.newtrunk.databinding.ActivityInviteRecodeLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * @desc 邀请好友记录页面
 */
public class InviteRecodeActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private ActivityInviteRecodeLayoutBinding dataBinding;
    /**
     * The 1-based page to request. onLoadMore raises it before the request, and a failed or
     * offline load lowers it again.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, and
     * stopRefresh treats any page above it as the end.
     */
    private int totalpage = 0;
    private ArrayList<InviteRecodeInfo.RecordsBean> mDataLists;
    private InviteAdapter mAdapter;
    /**
     * Shown in place of the RecyclerView when a successful response leaves mDataLists empty.
     */
    private View emptyView;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, InviteRecodeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_recode_layout);

        initTitleViews();
        initView();

    }


    /**
     * 初始化view
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("邀请记录");
        mDataLists = new ArrayList<>();
        //创建空视图
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        // -1 by -1 is MATCH_PARENT in both directions, so the empty view fills the refresh layout
        // when it is swapped in.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("无邀请记录！");
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.empty_order);

        mAdapter = new InviteAdapter(this);
        dataBinding.rvInviteRecord.setAdapter(mAdapter);
        dataBinding.rvInviteRecord.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.srlInviteRecord.setOnLoadMoreListener(this);
        dataBinding.srlInviteRecord.setOnRefreshListener(this);
        // The first load passes true so the loading dialog appears; refresh and load more pass
        // false because the layout's own spinner is already showing.
        getData(true);
    }

    /**
     * isCancel only decides whether the loading dialog is shown. stopRefresh runs either in the
     * no-network branch or in onFinish.
     */
    private void getData(boolean isCancel) {
        if (isCancel) {
            LoadingDialog.showDialogForLoading(this, "", true);
        }
        // With no network the method returns before onFinish can run, so the page raised by load
        // more is put back and any pull spinner that was started is stopped here.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            if (page > 1) {
                page -= 1;
            }
            stopRefresh();
            return;
        }

        RequestParams params = new RequestParams(this);
        params.addFormDataPart("page", page);
        params.addFormDataPart("limit", 10);
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        HttpRequest.post("https://api.example/admin/v1.0/user/listInviteRecord", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            // Set only when the server answers with code 200. onFinish reads it to decide whether
            // to undo the page increment from load more.
            private boolean loaded;

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    loaded = true;
                    if (!TextUtils.isEmpty(msg)) {
                        InviteRecodeInfo mInviteRecodeInfo = new Gson().fromJson(msg, InviteRecodeInfo.class);
                        // Page 1 replaces the list with the returned records, so a refresh drops
                        // old rows; later pages append.
                        if (page > 1) {
                            mDataLists.addAll(mInviteRecodeInfo.getRecords());
                        } else {
                            mDataLists = (ArrayList<InviteRecodeInfo.RecordsBean>) mInviteRecodeInfo.getRecords();
                        }
                        mAdapter.setData(mDataLists);
                        totalpage = mInviteRecodeInfo.getPages();
                    }
                    // A 200 with an empty body leaves mDataLists unchanged, and the content shown
                    // is still chosen from its size.
                    if (mDataLists.isEmpty()) {
                        dataBinding.srlInviteRecord.setRefreshContent(emptyView);
                    } else {
                        dataBinding.srlInviteRecord.setRefreshContent(dataBinding.rvInviteRecord);
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(msg)) {
                    // Only code 400 bodies are parsed as BaseResult to toast the server message;
                    // other failure codes show nothing here beyond what the base callback does.
                    if (code == 400) {
                        BaseResult result = new Gson().fromJson(msg, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Example: page 3 is loaded, load more sets page to 4, and the request fails, so
                // page goes back to 3 and the next pull asks for page 4 again. Page 1 is never
                // lowered.
                if (!loaded && page > 1) {
                    page -= 1;
                }
                stopRefresh();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private void stopRefresh() {
        // Refresh is checked first. For load more with totalpage 3, finishing page 3 leaves
        // loading enabled, while the later request for page 4 finds 4 > 3 and marks no more data.
        if (dataBinding.srlInviteRecord.isRefreshing()) {
            dataBinding.srlInviteRecord.finishRefresh();
        } else if (dataBinding.srlInviteRecord.isLoading()) {
            if (page > totalpage) {
                dataBinding.srlInviteRecord.finishLoadMoreWithNoMoreData();
            } else
                dataBinding.srlInviteRecord.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        //设置标题栏的背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //白色背景黑色字体
            return getResources().getColor(R.color.common_ffffff);
        } else {
            //深灰色
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so getData sends the next page; onFinish or the no-network
        // branch undoes it if that page is not loaded.
        page += 1;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        getData(false);
    }
}
