/*
 * Shows a searchable list of help entries and reloads it from a server whenever the keyword is
 * submitted, cleared or emptied, on pull-to-refresh, or on a tap on the error view. Each trigger
 * goes through getData, which sends the trimmed text of searchEdit as the keyword parameter. The
 * response is parsed into a new list that replaces dataList and is handed to the adapter. Every
 * callback ends the refresh animation and switches the EmptyLayout between hidden and error
 * states.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.QuickHelpAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.HelpBean;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QuickHelpActivity extends BaseActivity implements TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView recycleView;
    private TextView searchTxt;
    private EditText searchEdit;
    /**
     * Starts empty so the adapter has a list before the first response arrives. Each successful
     * load replaces this reference instead of filling the same list.
     */
    private List<HelpBean> dataList = new ArrayList<>();
    private QuickHelpAdapter adapter;
    private EmptyLayout mErrorLayout;
    private BGARefreshLayout refreshView;
    private ImageView clearIv;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, QuickHelpActivity.class);
        activity.startActivity(intent);
        // The fade animations apply to the switch into this screen because they are set right
        // after startActivity.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_help);
        // initView must run first: getData, called from initData, reads searchEdit and
        // mErrorLayout, which are looked up here.
        initView();
        initData();
    }

    private void initData() {
        // The adapter is created before getData runs, because getData calls adapter.setKeyword
        // straight away.
        adapter = new QuickHelpAdapter(this);
        adapter.setData(dataList);
        recycleView.setAdapter(adapter);
        getData();
    }

    private void initView() {
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("快捷帮助");
        titleCenterText.setVisibility(View.VISIBLE);
        titleRightImage.setImageResource(R.mipmap.call);
        titleRightImage.setVisibility(View.VISIBLE);
        // The click listeners set here all route to onClick, which tells the sources apart by view
        // id.
        titleRightImage.setOnClickListener(this);
        recycleView = findViewById(R.id.recycler);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        searchTxt = findViewById(R.id.searchTxt);
        searchEdit = findViewById(R.id.searchEdit);
        clearIv = findViewById(R.id.clear_iv);
        clearIv.setVisibility(View.VISIBLE);
        clearIv.setOnClickListener(this);
        searchTxt.setOnClickListener(this);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // IME_NULL is also accepted, so an Enter key event with no IME action can start a
                // search too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        ToastUtil.showShort("请输入搜索关键字");
                        // Returning false for blank input leaves the action to the default
                        // handling, after the toast asks for a keyword.
                        return false;
                    } else {
                        getData();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        mErrorLayout = findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before retrying, so the error view does not stay up
                // while the request is in flight.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        refreshView = findViewById(R.id.refresh_view);
        refreshView.setDelegate(this);
        // The refresh header is built with the application context rather than this activity.
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true);
        refreshView.setRefreshViewHolder(bgaNormalRefreshViewHolder);
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // Devices on Android M or later get one status bar colour resource and older ones get the
        // other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_imageview:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345678900"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.searchTxt:
                // A non-empty check only: a keyword of spaces still searches, and getData then
                // trims it to an empty keyword.
                if (!searchEdit.getText().toString().isEmpty()) {
                    getData();
                }
                break;
            case R.id.clear_iv:
                // Clearing the text also fires onTextChanged with an empty sequence, which calls
                // getData there as well.
                searchEdit.getText().clear();
                getData();
            default:
                break;
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        // The adapter gets the same trimmed keyword that is sent as the request parameter.
        adapter.setKeyword(searchEdit.getText().toString().trim());
        params.addFormDataPart("keyword", searchEdit.getText().toString().trim());
        HttpRequest.get("https://api.example/message/v5.0/help/tree/list", params, null, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int code, String rawData) {
                super.onLogicSuccess(code, rawData);
                // The error view is hidden on any logical success, even when the body is empty or
                // the code is not 200 and the list is left unchanged.
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                stopRefresh();
                if (code == 200 && !TextUtils.isEmpty(rawData)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<HelpBean>>() {
                    }.getType();
                    // Gson builds a new list from the raw JSON array. It has to be passed to
                    // setData again, since the adapter still holds the old list.
                    dataList = gson.fromJson(rawData, type);
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                stopRefresh();
                // Only a 400 with a non-empty message is parsed as a BaseResult so its message can
                // be shown in a toast. Other failure codes just show the network error view.
                if (!TextUtils.isEmpty(msg) && code == 400) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(msg, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh here as well, so the animation stops however the request ends.
                stopRefresh();
            }

            @Override
            protected void onRequestError() {
                super.onRequestError();
                stopRefresh();
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
            }
        });
    }

    public void stopRefresh() {
        // The null check keeps this harmless if it is called before initView has found the layout.
        if (refreshView != null) {
            refreshView.endRefreshing();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs a reload once the field becomes empty, for example after the last character is
        // deleted, so the list shows the unfiltered result again.
        if (charSequence.toString().isEmpty()) {
            getData();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means a load-more gesture starts nothing, so only pull-to-refresh
        // reloads the list.
        return false;
    }
}
