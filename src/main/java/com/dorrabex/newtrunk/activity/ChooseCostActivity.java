/*
 * Lists the freight-rate options for one goods item and returns the chosen one to the caller.
 * initView attaches a CostAdapter to an empty list, reads goodsId from the launching intent and
 * calls getRecordData. That method GETs the rate list and, on a 200 reply, parses the body with
 * Gson into GoodsRepriceListInfo items and passes them to the adapter. When the adapter reports a
 * choice through OnChooseTypeListener, the id goes into the launching intent under "result" and is
 * returned with RESULT_OK, which reaches a caller that started this screen for a result.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.CostAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.GoodsRepriceListInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择运价
 */
public class ChooseCostActivity extends BaseActivity implements CostAdapter.OnChooseTypeListener {
    private MyListView myListView;
    private CostAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before any data arrives; the parsed response later
     * replaces it wholesale rather than filling it in place.
     */
    private ArrayList<GoodsRepriceListInfo> mDataLists;
    private String goodsId ="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cost_layout);
        AppManager.getAppManager().addTokenActivity(this);
        //初始化控件
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("选择运价");
        myListView=(MyListView)findViewById(R.id.listview);
        mDataLists=new ArrayList<>();
        mAdapter=new CostAdapter(this,mDataLists);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnChooseTypeListener(this);
        // Sent as the only form parameter of the rate-list request.
        goodsId=getIntent().getStringExtra("goodsId");
        getRecordData();

    }
    private void  getRecordData(){
        // The loading dialog is shown first; the no-network path cancels it itself, and otherwise
        // onFinish closes it for any outcome.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        //请求参数
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("goodsId", goodsId);
        //get请求
        HttpRequest.get( "https://api.example/goods/v1.0/goods/getGoodsRepriceList", requestParams, new MyBaseHttpRequestCallback(ChooseCostActivity.this) {
            @Override
            public void onLogicSuccess(int code, String errorMsg) {
                super.onLogicSuccess(code, errorMsg);
                if (code == 200) {
                    // An empty body on a 200 reply leaves the shown list unchanged.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        List<GoodsRepriceListInfo> goodsList = null;
                        // The TypeToken keeps the generic List element type that Gson needs, since
                        // a plain class literal loses it to erasure.
                        Type type = new TypeToken<List<GoodsRepriceListInfo>>() {
                        }.getType();
                        goodsList = new Gson().fromJson(errorMsg, type);
                        // The cast relies on Gson building an ArrayList for a List target type.
                        mDataLists=(ArrayList<GoodsRepriceListInfo>) goodsList;
                        mAdapter.setData(mDataLists);

                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String errorMsg) {
                super.onLogicFailure(code, errorMsg);
                if (!TextUtils.isEmpty(errorMsg)) {
                    // Only 400 bodies are parsed, and their message is shown as a toast.
                    if (code == 400) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(errorMsg, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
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
    /** 关闭(按左上角) **/
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnChooseTypeListener(String id) {
        // Reuses the launching intent as the result, so the caller gets back its original extras,
        // such as goodsId, along with "result".
        Intent intent=getIntent();
        intent.putExtra("result",id);
        setResult(RESULT_OK, intent);
        finish();
    }
}
