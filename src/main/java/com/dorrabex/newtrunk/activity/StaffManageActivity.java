/*
 * Loads the signed-in user's staff list from the server and runs in one of several modes picked by
 * the "typeFlag" extra: managing staff, picking one person, or ticking several people up to a
 * limit and returning them. getDataList is the only fetch path. It runs from initView, onResume,
 * each text change, the search key, pull-to-refresh, load-more and a successful scanner result.
 * Its callback fills either the full list or the search-result list, and marks the rows whose id
 * is in nameLists. Picks are collected in newLists, which goes back to the caller under
 * "nameLists".
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.StaffManageAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.PersonInfo;
import com.dorrabex.newtrunk.bean.StaffListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.scanUtil.CaptureActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.util.ArrayList;

/**
 * The activity is its own text watcher, refresh delegate and adapter listener, so all of these
 * callbacks read and write the same fields below.
 */
public class StaffManageActivity extends BaseActivity implements TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate, StaffManageAdapter.OnChooseTypeListener, StaffManageAdapter.OnSelectListener {
    private BGARefreshLayout mRefreshView,mResultRefreshView;
    private ListView mListView,resultListView;
    private LinearLayout contentLayout,emptyLayout,searchLayout;
    private RelativeLayout searchRlLayout,bottomLayout;
    private EditText mEditText;
    private TextView cancelText,numText,confirmTxt,maxNumTxt,addText,tipsTxt,fillTxt;
    /**
     * mDataLists backs mListView through mAdapter, and mDataResultLists backs resultListView
     * through mResultAdapter. Both fields are replaced with the response list on page 1, which is
     * why the callback passes them back in through setData each time.
     */
    private ArrayList<StaffListInfo.RecordsBean> mDataLists,mDataResultLists;
    private StaffManageAdapter mAdapter,mResultAdapter;
    /**
     * width is the screen width in pixels, used to restore the search box. totalpage is the page
     * count from the last successful response, compared with page in load-more. typeFlag is 0 for
     * staff management, 10 for a single pick and 11 for a limited multi-pick; any other value
     * hides the add button.
     */
    private int width,totalpage = 0,typeFlag = 0;
    /**
     * Sent as the "limit" form field on every request, together with page.
     */
    private int limit = 100000000;
    /**
     * One-based page number. Pull-to-refresh resets it to 1 and load-more raises it; any value
     * above 1 makes the callback append records instead of replacing the list.
     */
    private int page = 1;
    /**
     * editString holds the trimmed search text. isSearch decides whether refresh and load-more
     * refill the search list or the full list.
     */
    private String editString = "";
    private boolean isSearch = false;
    private LinearLayout addLayout,searchTitleLayout;
    /**
     * nameLists holds the people treated as already selected, and newLists holds the current picks
     * that are returned to the caller.
     */
    private ArrayList<PersonInfo> nameLists = new ArrayList<>(),newLists = new ArrayList<>();
    /**
     * type and maxNum are read only in mode 11. type (1000, 1001 or 1002) chooses the labels and
     * the server filter field. maxNum caps newLists in OnSelectListener; with the default of 0,
     * every tick is refused because 0 >= 0.
     */
    private int type = 0,maxNum = 0;

    /**
     * The request code is the same as type, so the caller's onActivityResult can tell the modes
     * apart. This helper sets only "typeFlag"; the "nameList", "maxNum" and "type" extras read in
     * modes 10 and 11 are not added here.
     */
    public static void startAction(Activity activity,int type){
        Intent intent = new Intent(activity, StaffManageActivity.class);
        intent.putExtra("typeFlag",type);
        activity.startActivityForResult(intent,type);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manage_layout);
        AppManager.getAppManager().addTokenActivity(this);
        // initView reads the inherited titleRightLayout and titleCenterText, so it is kept after
        // initTitleViews.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // The mode is read from the "typeFlag" extra, which startAction also sets.
        typeFlag = getIntent().getIntExtra("typeFlag",0);
        searchTitleLayout = findViewById(R.id.search_title_layout);
        addText = findViewById(R.id.add_text);
        addLayout = findViewById(R.id.add_right_layout);
        // A tap here reaches onClick's title_right_linearlayout case, which opens the scanner with
        // request code 3004.
        titleRightLayout.setOnClickListener(this);
        addLayout.setVisibility(View.VISIBLE);
        contentLayout = findViewById(R.id.content_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        bottomLayout = findViewById(R.id.bottom_layout);
        emptyLayout.setOnClickListener(this);
        numText = findViewById(R.id.num_txt);
        confirmTxt = findViewById(R.id.confirm_txt);
        confirmTxt.setOnClickListener(this);
        maxNumTxt = findViewById(R.id.maxnum_txt);
        tipsTxt = findViewById(R.id.tips_txt);
        fillTxt = findViewById(R.id.fill_txt);
        if(typeFlag == 0){
            addLayout.setVisibility(View.VISIBLE);
            addText.setText("添加");
            bottomLayout.setVisibility(View.GONE);
            titleCenterText.setText("人员管理");
        }else if(typeFlag == 10){
            addLayout.setVisibility(View.VISIBLE);
            addText.setText("添加");
            titleCenterText.setText("选择人员");
            // nameLists starts with the people already chosen by the caller and then follows the
            // user's picks. It may be null when the extra is absent, which is why every use below
            // checks for null first.
            nameLists = (ArrayList<PersonInfo>) getIntent().getSerializableExtra("nameList");
            bottomLayout.setVisibility(View.GONE);
        }else if(typeFlag == 11){
            addLayout.setVisibility(View.VISIBLE);
            addText.setText("添加");
            titleCenterText.setText("选择人员");
            bottomLayout.setVisibility(View.VISIBLE);
            fillTxt.setVisibility(View.VISIBLE);
            nameLists = (ArrayList<PersonInfo>) getIntent().getSerializableExtra("nameList");
            maxNum = getIntent().getIntExtra("maxNum",0);
            type = getIntent().getIntExtra("type",0);
            // A type other than these three leaves both labels as they are in the layout.
            switch (type){
                case 1000:
                    maxNumTxt.setText("最多支持" + maxNum + "位派单员");
                    tipsTxt.setText("位派单员");
                    break;
                case 1001:
                    maxNumTxt.setText("最多支持" + maxNum + "位装车员");
                    tipsTxt.setText("位装车员");
                    break;
                case 1002:
                    maxNumTxt.setText("最多支持" + maxNum + "位卸车员");
                    tipsTxt.setText("位卸车员");
                    break;
            }
        }
        else {
            addLayout.setVisibility(View.GONE);
            addText.setText("添加");
            titleCenterText.setText("人员分工");
            bottomLayout.setVisibility(View.GONE);
        }
        searchTitleLayout.setVisibility(View.VISIBLE);
        // Kept so the search box can return to full width after it shrinks for typed text in
        // onTextChanged or on cancel.
        width = getResources().getDisplayMetrics().widthPixels;
        searchRlLayout = findViewById(R.id.search_rllayout);
        cancelText = findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(this);
        mListView = findViewById(R.id.listview);
        searchLayout = findViewById(R.id.search_layout);
        mEditText = findViewById(R.id.name_edit);
        searchLayout.setOnClickListener(this);
        mDataLists = new ArrayList<>();
        mAdapter = new StaffManageAdapter(this,mDataLists,typeFlag);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnChooseTypeListener(this);
        mAdapter.setOnSelectListener(this);
        mEditText.addTextChangedListener(this);
        mEditText.setHint("输入手机号或姓名");
        mResultRefreshView = findViewById(R.id.refresh_resultview);
        resultListView = findViewById(R.id.result_listview);
        mRefreshView = findViewById(R.id.refresh_view);
        // The empty view is added to the result list's parent so resultListView can show it
        // whenever mResultAdapter has no rows. The full list uses contentLayout and emptyLayout
        // instead.
        View view =  LayoutInflater.from(this).inflate(R.layout.layout_empty,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup)resultListView.getParent()).addView(view);
        ImageView emptyImg = view.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.empty_staff);
        TextView emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText("无人员");
        resultListView.setEmptyView(view);
        mDataResultLists = new ArrayList<>();
        // Built with flag 1, but every later setData call passes the real typeFlag.
        mResultAdapter = new StaffManageAdapter(this,mDataResultLists,1);
        resultListView.setAdapter(mResultAdapter);
        mRefreshView.setDelegate(this);
        mResultRefreshView.setDelegate(this);
        // Both layouts share this delegate, so the refresh callbacks can't tell which one fired.
        // They pick the list through isSearch instead.
        mRefreshView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));
        mResultRefreshView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single pick: newLists is cleared so the result holds exactly one person. The
                // launching intent is reused as the result, so its original extras go back too.
                if(typeFlag == 10){
                    Intent intent = getIntent();
                    PersonInfo personInfo = new PersonInfo();
                    personInfo.setId(mDataLists.get(position).getId());
                    personInfo.setRealname(mDataLists.get(position).getRealname());
                    personInfo.setUsername(mDataLists.get(position).getUsername());
                    newLists.clear();
                    newLists.add(personInfo);
                    intent.putExtra("nameLists",newLists);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                else if(typeFlag == 11){

                }else {
                    // The signed-in user's own row, matched by username, opens no detail screen.
                    // Request 1001 isn't handled in onActivityResult, but onResume reloads the
                    // list when this screen returns.
                    if(!mDataLists.get(position).getUsername().equals(LoginManager.getUserInfo().getUsername())){
                        Intent intent = new Intent(com.dorrabex.newtrunk.activity.StaffManageActivity.this,StaffDetailActivity.class);
                        intent.putExtra("realName",mDataLists.get(position).getRealname());
                        intent.putExtra("phoneString",mDataLists.get(position).getUsername());
                        intent.putExtra("headImg",mDataLists.get(position).getHeadImg());
                        intent.putExtra("agentId",mDataLists.get(position).getId());
                        intent.putExtra("note",mDataLists.get(position).getNote());
                        startActivityForResult(intent,1001);
                    }

                }
            }
        });
        // The search results react to taps only in mode 10, using the same one-person result as
        // the full list.
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(typeFlag == 10){
                    Intent intent = getIntent();
                    PersonInfo personInfo = new PersonInfo();
                    personInfo.setId(mDataResultLists.get(position).getId());
                    personInfo.setRealname(mDataResultLists.get(position).getRealname());
                    personInfo.setUsername(mDataResultLists.get(position).getUsername());
                    newLists.clear();
                    newLists.add(personInfo);
                    intent.putExtra("nameLists",newLists);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key shows the result list and fetches with the trimmed text. page is
                // left as it is.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    mResultRefreshView.setVisibility(View.VISIBLE);
                    mRefreshView.setVisibility(View.GONE);
                    editString = mEditText.getText().toString().trim();
                    isSearch = true;
                    getDataList(isSearch);
                    return true;
                }
                return false;
            }
        });
        // Mode 11 raises the list's bottom margin, computed from 256 by CommonUtil.px2dip, so the
        // bottom bar does not cover the last rows.
        if(typeFlag == 11){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
            layoutParams.bottomMargin = CommonUtil.px2dip(this,256);
            mRefreshView.setLayoutParams(layoutParams);
        }
        // onResume also calls getDataList(false), so a fresh screen sends this request and another
        // right after it.
        getDataList(false);
    }

    /**
     * Builds the form for the current page, the role filter and the search field, then sends a
     * GET. The callback decides on isS whether the search list or the full list is filled, and on
     * page whether records are appended or replace the list.
     */
    private void getDataList(boolean isS) {
        if(!BaseApplication.getInstance().isNetworkAvailable(this)){
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("page",page);
        requestParams.addFormDataPart("limit",limit);
        // Only mode 11 sets type, so in the other modes no role filter field is sent.
        if(type == 1000){
            requestParams.addFormDataPart("showPublicPdy","true");
        }else if(type == 1001){
            requestParams.addFormDataPart("showPublicZcy","true");
        }else if(type == 1002){
            requestParams.addFormDataPart("showPublicEmployee","true");
        }
        // Empty or numeric text is sent as username, anything else as realname. For example, "138"
        // goes as username, "Li" goes as realname, and an empty string goes as an empty username.
        if(isS){
            if(TextUtils.isEmpty(editString) || CommonUtil.isNumber(editString)){
                requestParams.addFormDataPart("username",editString);
            }else {
                requestParams.addFormDataPart("realname",editString);
            }
        }
        // The server scopes the list by the signed-in user's id.
        requestParams.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gate.example/admin/v1.0/agent/child/all",requestParams,new MyBaseHttpRequestCallback(this){
            @Override
            public void onLogicSuccess(int code, String object) {
                super.onLogicSuccess(code, object);
                // Only code 200 with a non-empty body changes the lists; other outcomes go to
                // onLogicFailure or the base callback.
                if(code == 200){
                    if(!TextUtils.isEmpty(object)){
                        StaffListInfo staffListInfo = new Gson().fromJson(object,StaffListInfo.class);
                        if (page > 1) {
                            if(isS){
                                mResultRefreshView.setVisibility(View.VISIBLE);
                                mRefreshView.setVisibility(View.GONE);
                                mDataResultLists.addAll(staffListInfo.getRecords());
                                // newLists is rebuilt from the nameLists entries whose id appears
                                // in mDataLists, then matching rows get selectType 1. For example,
                                // nameLists ids {5,9} and mDataLists ids {5,7} give newLists [5],
                                // so the counter shows 1. The search branches also match against
                                // mDataLists when rebuilding.
                                if(nameLists != null){
                                    if(nameLists.size() > 0){
                                        newLists.clear();
                                        for(int n = 0;n < nameLists.size();n++){
                                            for(int j = 0;j < mDataLists.size();j++){
                                                if(nameLists.get(n).getId().equals(mDataLists.get(j).getId())){
                                                    PersonInfo personInfo = new PersonInfo();
                                                    personInfo.setId(nameLists.get(n).getId());
                                                    personInfo.setRealname(nameLists.get(n).getRealname());
                                                    personInfo.setUsername(nameLists.get(n).getUsername());
                                                    newLists.add(personInfo);
                                                }
                                            }
                                        }
                                        for(int k = 0;k < mDataResultLists.size();k++){
                                            for(int h = 0;h < nameLists.size();h++){
                                                if(mDataResultLists.get(k).getId().equals(nameLists.get(h).getId())){
                                                    mDataResultLists.get(k).setSelectType(1);
                                                }
                                            }
                                        }
                                    }
                                }
                                mResultAdapter.setData(mDataResultLists,typeFlag);
                                mResultAdapter.notifyDataSetChanged();
                                resultListView.setAdapter(mResultAdapter);
                            }
                            else {
                                mResultRefreshView.setVisibility(View.GONE);
                                mRefreshView.setVisibility(View.VISIBLE);
                                mDataLists.addAll(staffListInfo.getRecords());
                                if(nameLists != null){
                                    if(nameLists.size() > 0){
                                        newLists.clear();
                                        for(int n = 0;n < nameLists.size();n++){
                                            for(int j = 0;j < mDataLists.size();j++){
                                                if(nameLists.get(n).getId().equals(mDataLists.get(j).getId())){
                                                    PersonInfo personInfo = new PersonInfo();
                                                    personInfo.setId(nameLists.get(n).getId());
                                                    personInfo.setRealname(nameLists.get(n).getRealname());
                                                    personInfo.setUsername(nameLists.get(n).getUsername());
                                                    newLists.add(personInfo);
                                                }
                                            }
                                        }
                                        for(int k = 0;k < mDataLists.size();k++){
                                            for(int h = 0;h < nameLists.size();h++){
                                                if(mDataLists.get(k).getId().equals(nameLists.get(h).getId())){
                                                    mDataLists.get(k).setSelectType(1);
                                                }
                                            }
                                        }
                                    }
                                }
                                mAdapter.setData(mDataLists,typeFlag);
                                mAdapter.notifyDataSetChanged();
                                mListView.setAdapter(mAdapter);
                                // More than one record shows the list. With 0 or 1 record, modes
                                // 10 and 11 still show the list, while the other modes show
                                // emptyLayout, whose tap opens the scanner.
                                if(mDataLists.size() > 1){
                                    contentLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                }else {
                                    if(typeFlag == 10 || typeFlag == 11){
                                        contentLayout.setVisibility(View.VISIBLE);
                                        emptyLayout.setVisibility(View.GONE);
                                    }else {
                                        contentLayout.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        } else {
                            if(isS){
                                mResultRefreshView.setVisibility(View.VISIBLE);
                                mRefreshView.setVisibility(View.GONE);
                                // On page 1 the field points at the response list itself, and
                                // setData below hands that new list to the adapter.
                                mDataResultLists = (ArrayList<StaffListInfo.RecordsBean>) staffListInfo.getRecords();
                                if(nameLists != null){
                                    if(nameLists.size() > 0){
                                        newLists.clear();
                                        for(int n = 0;n < nameLists.size();n++){
                                            for(int j = 0;j < mDataLists.size();j++){
                                                if(nameLists.get(n).getId().equals(mDataLists.get(j).getId())){
                                                    PersonInfo personInfo = new PersonInfo();
                                                    personInfo.setId(nameLists.get(n).getId());
                                                    personInfo.setRealname(nameLists.get(n).getRealname());
                                                    personInfo.setUsername(nameLists.get(n).getUsername());
                                                    newLists.add(personInfo);
                                                }
                                            }
                                        }
                                        for(int k = 0;k < mDataResultLists.size();k++){
                                            for(int h = 0;h < nameLists.size();h++){
                                                if(mDataResultLists.get(k).getId().equals(nameLists.get(h).getId())){
                                                    mDataResultLists.get(k).setSelectType(1);
                                                }
                                            }
                                        }
                                    }

                                }
                                mResultAdapter.setData(mDataResultLists,typeFlag);
                                mResultAdapter.notifyDataSetChanged();
                                resultListView.setAdapter(mResultAdapter);
                            }else {
                                mResultRefreshView.setVisibility(View.GONE);
                                mRefreshView.setVisibility(View.VISIBLE);
                                mDataLists = (ArrayList<StaffListInfo.RecordsBean>) staffListInfo.getRecords();
                                if(nameLists != null){
                                    if(nameLists.size() > 0){
                                        newLists.clear();
                                        for(int n = 0;n < nameLists.size();n++){
                                            for(int j = 0;j < mDataLists.size();j++){
                                                if(nameLists.get(n).getId().equals(mDataLists.get(j).getId())){
                                                    PersonInfo personInfo = new PersonInfo();
                                                    personInfo.setId(nameLists.get(n).getId());
                                                    personInfo.setRealname(nameLists.get(n).getRealname());
                                                    personInfo.setUsername(nameLists.get(n).getUsername());
                                                    newLists.add(personInfo);
                                                }
                                            }
                                        }
                                        // This branch marks rows against newLists rather than
                                        // nameLists. newLists holds only the nameLists ids found
                                        // in mDataLists, so the same rows end up marked.
                                        for(int k = 0;k < mDataLists.size();k++){
                                            for(int h = 0;h < newLists.size();h++){
                                                if(mDataLists.get(k).getId().equals(newLists.get(h).getId())){
                                                    mDataLists.get(k).setSelectType(1);
                                                }
                                            }
                                        }
                                    }

                                }
                                mAdapter.setData(mDataLists,typeFlag);
                                mAdapter.notifyDataSetChanged();
                                mListView.setAdapter(mAdapter);
                                if(mDataLists.size() > 1){
                                    contentLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                }else {
                                    if(typeFlag == 10 || typeFlag == 11){
                                        contentLayout.setVisibility(View.VISIBLE);
                                        emptyLayout.setVisibility(View.GONE);
                                    }else {
                                        contentLayout.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // Updated after every successful response; load-more uses it to decide
                        // whether another page exists.
                        totalpage = staffListInfo.getPages();
                        // Shows how many people are picked after the rebuild. If nameLists is null
                        // or empty, newLists is left unchanged.
                        if(newLists != null){
                            numText.setText(String.valueOf(newLists.size()));
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                if(!TextUtils.isEmpty(msg)){
                    // Only code 400 bodies are parsed as BaseResult, and their message is shown as
                    // a toast.
                    if(code == 400){
                        BaseResult baseResult = new Gson().fromJson(msg,BaseResult.class);
                        if(!TextUtils.isEmpty(baseResult.getMessage())){
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshView.endRefreshing();
                mRefreshView.endLoadingMore();
                mResultRefreshView.endRefreshing();
                mResultRefreshView.endLoadingMore();
            }
        });
    }

    /**
     * Closes the screen when called with a view.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 is the level where Android lets the status bar use dark icons, so the light
        // colour is used only from there; older versions get the darker colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Clearing the text fires onTextChanged, which already fetches the full list with
            // isSearch false. The rest hides the keyboard, restores the full box width and swaps
            // the visible list.
            case R.id.cancel_text:
                mEditText.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
                layoutParams.width = width;
                searchRlLayout.setLayoutParams(layoutParams);
                mResultRefreshView.setVisibility(View.GONE);
                mRefreshView.setVisibility(View.VISIBLE);
                isSearch = false;
                break;
            // Confirm returns newLists only if it has at least one person; otherwise it shows a
            // toast. Any type other than 1000 or 1001 gets the third message.
            case R.id.confirm_txt:
                String string = "";
                if(type == 1000){
                    string = "请选择派单员";
                }else if(type == 1001){
                    string = "请选择装车员";
                }else {
                    string = "请选择卸车员";
                }
                if(newLists == null){
                    ToastUtil.showShort(string);
                }else {
                    if(newLists.size() == 0){
                        ToastUtil.showShort(string);
                    }else {
                        Intent intent = getIntent();
                        intent.putExtra("nameLists",newLists);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
                break;
            // Both the empty view and the title add entry open the scanner with type 1 under
            // request 3004, and onActivityResult reloads the list when it returns OK.
            case R.id.empty_layout:
                Intent intent = new Intent(com.dorrabex.newtrunk.activity.StaffManageActivity.this, CaptureActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,3004);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.title_right_linearlayout:
                Intent intent1 = new Intent(com.dorrabex.newtrunk.activity.StaffManageActivity.this, CaptureActivity.class);
                intent1.putExtra("type",1);
                startActivityForResult(intent1,3004);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every change to the text sends a request, and page is not reset. Non-empty text narrows the
     * box by 100dp to leave room beside it; empty text restores the full width and reloads the
     * full list.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!TextUtils.isEmpty(s.toString())){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
            layoutParams.width = width - CommonUtil.parseDip2px(this,100);
            searchRlLayout.setLayoutParams(layoutParams);
        }else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
            layoutParams.width = width;
            searchRlLayout.setLayoutParams(layoutParams);
        }
        editString = s.toString().trim();
        if(!TextUtils.isEmpty(editString)){
            isSearch = true;
            getDataList(isSearch);
        }else {
            isSearch = false;
            getDataList(isSearch);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is needed. An empty phone does nothing.
     */
    @Override
    public void OnChooseTypeListener(String phone) {
        if(!TextUtils.isEmpty(phone)){
            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scanner result (request 3004) triggers a reload; all other results are
        // ignored here.
        if(requestCode == 3004 && resultCode == RESULT_OK){
            getDataList(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDataList(false);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        if(isSearch){
            getDataList(isSearch);
        }else {
            getDataList(isSearch);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (totalpage > page) {
            page++;
            if(isSearch){
                getDataList(isSearch);
            }else {
                getDataList(isSearch);
            }
            return true;
        } else {
            mRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.endLoadingMore();
                }
            }, 1000);
            return false;
        }
    }
    /**
     * pos indexes mDataLists, and selectType 1 means ticked. Ticking is refused with a role
     * message once newLists has reached maxNum; for example, with maxNum 3 and three picks, a
     * fourth tick only shows the toast. Unticking removes the entries with that id.
     */
    @Override
    public void OnSelectListener(int pos,int selectType) {
        if(selectType == 1){//被选中
            if(newLists.size() >= maxNum){
                String str = "";
                if(type == 1000){
                    str = "最多支持" + maxNum + "位派单员";
                    ToastUtil.showShort(str);
                }else if(type == 1001){
                    str = "最多支持" + maxNum + "位装车员";
                    ToastUtil.showShort(str);
                }else {
                    str = "最多支持" + maxNum + "位卸车员";
                    ToastUtil.showShort(str);
                }
                return;
            }
            mDataLists.get(pos).setSelectType(1);
            PersonInfo personInfo = new PersonInfo();
            personInfo.setId(mDataLists.get(pos).getId());
            personInfo.setRealname(mDataLists.get(pos).getRealname());
            personInfo.setUsername(mDataLists.get(pos).getUsername());
            newLists.add(personInfo);
        }else if(selectType == 0){//没被选中
            for (int n = 0;n < newLists.size();n++){
                if(newLists.get(n).getId().equals(mDataLists.get(pos).getId())){
                    newLists.remove(n);
                }
            }
            mDataLists.get(pos).setSelectType(0);
        }
        // The fetch callback rebuilds newLists from nameLists, so copying the picks here keeps
        // them across the reloads that typing or resuming triggers.
        nameLists = new ArrayList<>(newLists);
        numText.setText(String.valueOf(newLists.size()));
        mAdapter.notifyDataSetChanged();
    }
}
