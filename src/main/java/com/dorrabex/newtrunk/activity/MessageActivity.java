/*
 * Shows the user's message list page by page in a pull-to-refresh list, and lets the user clear
 * all messages on the server. initView sets up the refresh layout and adapter, then fetches the
 * first page. onRefresh and onLoadMore change the shared page counter before calling
 * getMessageData, whose callback replaces or extends mDataLists and records totalpage. The
 * onFinish of every fetch ends the refresh or load-more animation through stopRefresh, which
 * compares page with totalpage to decide whether more data remains. Clearing runs from the title
 * button through a confirm dialog and onConfirmClick to doDeleteData.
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
import android.widget.LinearLayout;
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
import com.dorrabex.newtrunk.adapter.MessageAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgListInfo;
import com.dorrabex.newtrunk.databinding.ActivityMessageLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,
        CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {

    /**
     * page is the 1-based page most recently requested and limit is the page size sent with each
     * request; onRefresh resets page to 1, onLoadMore raises it before fetching, and failed
     * fetches step it back.
     */
    private int page = 1,limit = 10;
    private MessageAdapter mAdapter;
    /**
     * Holds every record loaded so far; page 1 replaces it with the server's list, later pages
     * append to it, and the adapter is given this list after each successful fetch.
     */
    private ArrayList<MsgListInfo.RecordsBean> mDataLists;
    private EmptyLayout mErrorLayout;
    private ActivityMessageLayoutBinding dataBinding;
    private LinearLayout addRightLayout;
    private TextView addRightText;
    private ImageView deleteIcon;
    /**
     * Placeholder swapped into the refresh layout in place of the RecyclerView whenever the list
     * is empty.
     */
    private View emptyView;
    /**
     * Page count reported by the last successful fetch; it stays 0 until one succeeds, so the
     * clear button does nothing before data has arrived.
     */
    private int totalpage = 0;

    /**
     * Opens this screen from another activity with a fade transition.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through data binding, so srlMessage and rvMessage are reached through
        // dataBinding, while the title views from initTitleViews are looked up afterwards.
        dataBinding = DataBindingUtil.setContentView(MessageActivity.this,R.layout.activity_message_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("消息");
        mDataLists = new ArrayList<>();
        titleRightLayout.setVisibility(View.VISIBLE);
        addRightLayout = findViewById(R.id.add_right_layout);
        addRightText = findViewById(R.id.add_text);
        deleteIcon = findViewById(R.id.add_icon);
        addRightLayout.setVisibility(View.VISIBLE);
        addRightText.setText("清空");
        deleteIcon.setImageResource(R.mipmap.bar_delete);
        // Clicks on the title's right area are handled by onClick in this class.
        titleRightLayout.setOnClickListener(this);

        mAdapter = new MessageAdapter(MessageActivity.this);
        dataBinding.srlMessage.setOnRefreshListener(this);
        dataBinding.srlMessage.setOnLoadMoreListener(this);

        // Inflated without a parent, so match-parent layout params are set explicitly to make it
        // fill the refresh layout when it is shown.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.empty_msg);
        TextView emptyTxt = emptyView.findViewById(R.id.empty_text);
        emptyTxt.setText("暂无消息");
        dataBinding.rvMessage.setAdapter(mAdapter);
        dataBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // The first load runs with page still at 1, so its result replaces the list.
        getMessageData();
    }

    /**
     * 消息列表
     */
    private void getMessageData() {
        // Sends page and limit as parameters; unlike doDeleteData there is no network check first,
        // so an offline attempt ends in onNetworkError.
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("page", page);
        requestParams.addFormDataPart("limit", limit);
        HttpRequest.get("https://gate.example/message/v1.0/message/list", requestParams, new MyBaseHttpRequestCallback<BaseResult>(MessageActivity.this) {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // Only a 200 code with a non-empty body is parsed; any other response leaves the
                // current list as it was.
                if (code == 200) {
                    if (!TextUtils.isEmpty(msg)) {
                        Gson gson = new Gson();
                        MsgListInfo mMessageListInfo = gson.fromJson(msg, MsgListInfo.class);
                        if (page > 1){
                            mDataLists.addAll(mMessageListInfo.getRecords());
                        } else {
                            // Page 1 replaces the whole list and drops records from earlier pages,
                            // so a pull-to-refresh starts over from scratch.
                            mDataLists = (ArrayList<MsgListInfo.RecordsBean>) mMessageListInfo.getRecords();
                        }
                        mAdapter.setData(mDataLists);
                        totalpage = mMessageListInfo.getPages();
                        // Chooses the refresh layout's content by whether any record exists after
                        // this page has been merged.
                        if (mDataLists.isEmpty()) {
                            dataBinding.srlMessage.setRefreshContent(emptyView);
                        } else {
                            dataBinding.srlMessage.setRefreshContent(dataBinding.rvMessage);
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMsg) {
                super.onLogicFailure(errorCode, errorMsg);
                // Rolling back keeps page on the last page that loaded, so the next load-more asks
                // for the same page again; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // Runs after success and failure alike, so the loading dialog and the pull
                // animation always end.
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
                stopRefresh();
            }
        });
    }

    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * Ends whichever gesture is active. Example: with totalpage 3, loading page 3 finishes
     * normally; the next load-more requests page 4, and because 4 > 3 the footer then switches to
     * no more data.
     */
    private void stopRefresh(){
        if(dataBinding.srlMessage.isRefreshing()){
            dataBinding.srlMessage.finishRefresh();
        }else if(dataBinding.srlMessage.isLoading()){
            if (page > totalpage){
                dataBinding.srlMessage.finishLoadMoreWithNoMoreData();
            }else {
                dataBinding.srlMessage.finishLoadMore();
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        // A white bar needs dark status-bar icons, which Android offers only from API 23, so older
        // versions fall back to the darker color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_right_linearlayout:
            // totalpage不等于0时才有消息列表
                if (totalpage != 0){
                    // Confirm leads to onConfirmClick and cancel only dismisses; onConfirmClick
                    // does not read the extra string passed with the confirm listener.
                    CommonAlertDialog commonAlertDialog = new CommonAlertDialog(this,CommonAlertDialog.COMMON_TYPE);
                    commonAlertDialog.setContentText("确定要清空消息列表吗？");
                    commonAlertDialog.setOnConfirmParmerClickListener(this,"sd");
                    commonAlertDialog.setOnCancelClickListener(this);
                    commonAlertDialog.show();
                }
                break;
        }
    }

    @Override
    public void onConfirmClick(CommonAlertDialog commonAlertDialog, String parmer) {
        // The confirm dialog is closed first, then the server-side clear starts with its own
        // loading dialog.
        commonAlertDialog.dismiss();
        doDeleteData();
    }

    private void doDeleteData() {
        // The loading dialog appears before the network check, so the offline branch must cancel
        // it itself before returning.
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams();
        // A DELETE with no parameters; nothing in the request names the user or particular
        // messages.
        HttpRequest.delete("https://gate.example/message/v1.0/message/del/user", requestParams, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // On success only the local list is emptied and redrawn; page and totalpage keep
                // their values.
                if (code == 200) {
                    ToastUtil.showShort("已清空");
                    mDataLists.clear();
                    mAdapter.setData(mDataLists);
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMsg) {
                super.onLogicFailure(errorCode, errorMsg);
                if (!TextUtils.isEmpty(errorMsg)) {
                    // A 400 response carries a JSON body whose message is shown as a toast; other
                    // codes and empty bodies show nothing here.
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult result = gson.fromJson(errorMsg, BaseResult.class);
                        if (!TextUtils.isEmpty(result.getMessage())) {
                            ToastUtil.showShort(result.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Cancels the loading dialog whatever the outcome.
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void onCancelClick(CommonAlertDialog commonAlertDialog) {
        commonAlertDialog.dismiss();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from the first page, so the response replaces mDataLists instead of
        // extending it.
        page = 1;
        getMessageData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request is sent; if the request fails, the callbacks step page back.
        page++;
        getMessageData();
    }

}
