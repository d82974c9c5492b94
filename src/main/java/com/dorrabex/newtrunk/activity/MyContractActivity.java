/*
 * Shows the logged-in user's contracts as a paged list with pull-to-refresh and load-more, and
 * opens a chosen contract's file in a PDF viewer. getData requests the page held in currentPage
 * for the current user, and a successful response is appended to the adapter. The refresh and
 * load-more listeners change currentPage before calling getData, and every outcome ends in
 * stopRefresh, which closes whichever gesture is active. The adapter must exist before the first
 * getData, because its success callback writes into it. Tapping a row with action 0 first asks for
 * storage permission and opens the viewer only if it is granted.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.base.activity.PDFActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.MyContractAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.ContractVO;
import com.dorrabex.newtrunk.bean.PageBaseBean;
import com.dorrabex.newtrunk.databinding.ActivityMyContractBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.List;

public class MyContractActivity extends BaseActivity {
    private ActivityMyContractBinding dataBinding;
    /**
     * One-based page number that is sent with each request; refresh sets it back to 1 and
     * load-more raises it.
     */
    private int currentPage = 1;
    /**
     * Taken from the last successful response and compared with currentPage in stopRefresh to
     * decide whether more pages remain.
     */
    private int total;
    MyContractAdapter contractAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding for the inflated layout, which gives access to the refresh layout (srmLayout)
        // and the list (recycleWaybill).
        dataBinding=(ActivityMyContractBinding)DataBindingUtil.setContentView(this,R.layout.activity_my_contract);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // Title views are looked up before initView, because initView sets the text of
        // titleCenterText. initAdapter runs before getData, because the success callback appends
        // to contractAdapter.
        initTitleViews();
        initView();
        initAdapter();
        getData();
    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    public void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("我的合同");
        dataBinding.srmLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the page reset before fetching, because onLogicSuccess
                // only appends. Without the clear, a refresh would put page 1 again under the old
                // rows.
                currentPage = 1;
                contractAdapter.clearData();
                getData();
            }
        });
        dataBinding.srmLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request goes out; a failed request steps it
                // back, so the next load-more asks for that page again.
                currentPage++;
                getData();
            }
        });
    }
    private void getData(){
        LoadingDialog.showDialogForLoading(this, "",false);
        // With no network, no request is sent, and the dialog and the active gesture are closed at
        // once.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            // The page is stepped back only during load-more, since only load-more raised it; a
            // refresh leaves it at 1.
            if (dataBinding.srmLayout.isLoading()) {
                currentPage--;
            }
            stopRefresh();
            return;
        }
        RequestParams params=new RequestParams();
        params.addFormDataPart("currentPage",currentPage);
        // Requires a logged-in user, because the user id is read from LoginManager for every
        // request.
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gate.example/admin/v6.6.3/driver/person/contract/list", params, new MyBaseHttpRequestCallback<PageBaseBean<ContractVO>>(this) {
            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                if (dataBinding.srmLayout.isLoading()) {
                    currentPage--;
                }
                stopRefresh();
            }
            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                // Same rollback as a logic failure: a failed load-more keeps the page it last
                // loaded successfully.
                if (dataBinding.srmLayout.isLoading()) {
                    currentPage--;
                }
                stopRefresh();
            }
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                LoadingDialog.cancelDialogForLoading();
                // The TypeToken keeps the generic type, so Gson builds ContractVO records rather
                // than plain maps, even though the result is held as a raw PageBaseBean.
                Type type = new TypeToken<PageBaseBean<ContractVO>>() {}.getType();
                PageBaseBean orderBean = (PageBaseBean) new Gson().fromJson(result,type);
                // Worked case: total is 3 and page 3 has just loaded. stopRefresh sees 3 > 3 is
                // false and leaves load-more open; the next load-more asks for page 4, and then 4
                // > 3 marks no more data.
                total=orderBean.getTotal();
                contractAdapter.addData(orderBean.getRecords());
                stopRefresh();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // The loading dialog is dismissed here as well, alongside the outcome callbacks
                // above.
                LoadingDialog.cancelDialogForLoading();
            }
        });

    }
    private void initAdapter(){
        contractAdapter = new MyContractAdapter(this);
        dataBinding.recycleWaybill.setAdapter(contractAdapter);
        dataBinding.recycleWaybill.setLayoutManager(new LinearLayoutManager(MyContractActivity.this));
        // The adapter reports which control was tapped through the action value. Only 0 (open the
        // file) is handled; any other action is ignored.
        contractAdapter.setRecItemClick(new BaseItemCallback<ContractVO, MyContractAdapter.MyViewHolder>() {
            @Override
            public void onItemClick(int pos, ContractVO contract,  int action, MyContractAdapter.MyViewHolder holder) {
                super.onItemClick(pos, contract, action, holder);
                switch (action) {
                    case 0:
                        // MANAGE_EXTERNAL_STORAGE is requested through XXPermissions, and the
                        // viewer is started only from onGranted.
                        XXPermissions.with(MyContractActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        Intent intent=new Intent(MyContractActivity.this,PDFActivity.class);
                                        // The record's file path is appended to a fixed base
                                        // address to form the full URL that PDFActivity receives
                                        // under the "url" extra.
                                        intent.putExtra("url", "https://files.example"+contract.getFileUrl());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // never is true when the user has permanently refused, so
                                        // asking again would not show a dialog; the app's
                                        // permission settings page is opened instead. A plain
                                        // refusal only shows a toast.
                                        if (never) {
                                            ToastUtil.showShort("被永久拒绝授权，请手动授予存储权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(MyContractActivity.this, permissions);
                                        } else {
                                            ToastUtil.showShort("获取存储权限失败");
                                        }
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });

    }
    @Override
    protected void initTitleViews() {
        // Fills the title-bar fields inherited from BaseActivity from this layout. initView relies
        // on titleCenterText being set here.
        titleLeftLayout = findViewById(R.id.title_left_linearlayout);
        titleBackImage = (ImageView) findViewById(R.id.title_back_imageview);
        titleCenterText = (TextView) findViewById(R.id.title_center_textview);
        titleCenterText.getPaint().setFakeBoldText(true);
        titleRightText = (TextView) findViewById(R.id.title_right_text);
        titleRightLayout = findViewById(R.id.title_right_linearlayout);
        titleRightButton = findViewById(R.id.title_right_button);
        titleRightImage = findViewById(R.id.title_right_imageview);
        titleRightImgText = findViewById(R.id.title_right_img_text);
        authRightLayout = findViewById(R.id.auth_right_layout);
        authImage = findViewById(R.id.auth_img);
        authText = findViewById(R.id.auth_text);
        shareRightImage = findViewById(R.id.share_title_right_imageview);
        walletRightLayout = findViewById(R.id.wallet_right_layout);
    }
    private void stopRefresh(){
        // Only the gesture currently in progress is finished; it is also reached on a logic
        // failure and when there is no network, so the spinner of that gesture stops.
        if (dataBinding.srmLayout.isRefreshing()){
            dataBinding.srmLayout.finishRefresh();
        }else if (dataBinding.srmLayout.isLoading()){
            // currentPage is compared with total, so the "no more data" footer appears only once
            // the page number has passed total.
            if (currentPage > total) {
                dataBinding.srmLayout.finishLoadMoreWithNoMoreData();
            } else {
                dataBinding.srmLayout.finishLoadMore();
            }
        }
    }
}
