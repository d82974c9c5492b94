/*
 * Lists the price-change records of one goods id passed in the "goodsId" extra. initView sets up a
 * ListView whose inflated empty view appears when the adapter has no rows, then calls
 * getRecordData. getRecordData shows the loading state, checks the network and requests the
 * records. A 200 response with a body is parsed by Gson into GoodsRepriceListInfo items and handed
 * to the adapter. Failures and timeouts switch the error layout, and a tap on it repeats the
 * request.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.PriceRecordListAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.GoodsRepriceListInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PriceRecordListActivity extends BaseActivity {
    private EmptyLayout mErrorLayout;
    private ArrayList<GoodsRepriceListInfo> mDataLists;
    private PriceRecordListAdapter mAdapter;
    private String goodsId = "";
    private ListView mListView;
    private LinearLayout detailLayout;

    /**
     * The goods id travels in the "goodsId" extra, which initView reads back and getRecordData
     * sends.
     */
    public static void startAction(Activity action, String goodsId) {
        Intent intent = new Intent(action, PriceRecordListActivity.class);
        intent.putExtra("goodsId", goodsId);
        action.startActivity(intent);
        action.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_record_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();

    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        goodsId = getIntent().getStringExtra("goodsId");
        titleCenterText.setText("变价记录");
        mListView = (ListView) findViewById(R.id.listview);
        mDataLists = new ArrayList<>();
        mAdapter = new PriceRecordListAdapter(this, mDataLists);
        // The empty view is added to the list's parent because ListView only toggles the
        // visibility of the view it is given and does not attach it. Once attached, it shows
        // whenever the adapter is empty, for example after a 200 response of "[]".
        View nullView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        nullView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(nullView);
        ((TextView) nullView.findViewById(R.id.empty_text)).setText("暂无变价记录");
        ((ImageView) nullView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.change_price_icon);
        mListView.setEmptyView(nullView);
        mListView.setAdapter(mAdapter);

        mErrorLayout = findViewById(R.id.empty_view);
        detailLayout = findViewById(R.id.detail_layout);
        // A tap on the error layout repeats the request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecordData();
            }
        });

        getRecordData();
    }

    private void getRecordData() {
        // The loading state is set first; when offline it switches straight to network-error and
        // no request is made.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(PriceRecordListActivity.this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams mParams = new RequestParams();
        mParams.addFormDataPart("goodsId", goodsId);
        HttpRequest.get("https://gate.example/goods/v1.0/goods/getGoodsRepriceList", mParams, new MyBaseHttpRequestCallback(PriceRecordListActivity.this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                // Only a 200 response with a non-empty body reveals the list; any other status
                // leaves the loading state in place.
                if (statusCode == 200 && !TextUtils.isEmpty(responseString)) {
                    detailLayout.setVisibility(View.VISIBLE);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    // TypeToken keeps the List<GoodsRepriceListInfo> element type for Gson, which
                    // List.class alone would lose.
                    Type type = new TypeToken<List<GoodsRepriceListInfo>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The parsed list replaces the field and is handed to the adapter; an empty
                    // JSON array yields no rows, so the empty view appears.
                    mDataLists = gson.fromJson(responseString, type);
                    mAdapter.setData(mDataLists);
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String responseString) {
                super.onLogicFailure(statusCode, responseString);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onRequestTimeout() {
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onRequestTimeout();
            }
        });
    }

    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * White status bar from API 23 (M) upward, and the darker common_374755 color on older
     * releases.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);//android 6.0以下手机状态栏颜色
    }

    /**
     * Click handler required by the base class; it does nothing on this screen.
     */
    @Override
    public void onClick(View view) {

    }
}
