/*
 * Shows the logged-in broker's saved places in two expandable lists: a full list and a
 * search-result list. Only one of their refresh layouts is visible at a time. getPlaceData fills
 * whichever list the request is for, and it runs on create, on resume, on each text change, on the
 * keyboard search action, on pull-to-refresh, after a delete and after any RESULT_OK activity
 * result. With flag 1, tapping a place returns its details to the caller and finishes; deleting
 * goes adapter callback → confirm dialog carrying "group#child" → doDeleteData. Adding a place
 * first needs GPS on, otherwise a settings prompt is shown.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.TransportLocationAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.PlaceListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransportLocationActivity extends BaseActivity implements TextWatcher,BGARefreshLayout.BGARefreshLayoutDelegate,TransportLocationAdapter.OnChooseTypeListener, CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener{
    /**
     * mListView shows every place and mResultListView shows search results; each sits in its own
     * refresh layout, and those layouts are toggled between VISIBLE and GONE.
     */
    private ExpandableListView mListView,mResultListView;
    private BGARefreshLayout mRefreshView,mRefreshResultView;
    private EditText mEditText;
    private RelativeLayout searchRlLayout;
    private TextView cancelText;
    private TransportLocationAdapter mAdapter,mResultAdapter;
    /**
     * Both lists are replaced wholesale by a fresh Gson parse on each successful load and handed
     * to their adapter through setData.
     */
    private ArrayList<PlaceListInfo> mDataLists,mResultDataLists;
    private LinearLayout addLayout;
    private TextView addText;
    /**
     * Full screen width in pixels, used to restore the search bar after it is narrowed while text
     * is present.
     */
    private int width;
    /**
     * 0 means manage mode, where child taps do nothing; 1 means pick mode, where a child tap
     * returns its data to the caller. It also picks the title text and is passed to both adapters.
     */
    private int flag=0;
    /**
     * Trimmed search text, sent as the placeName form field only when a search request is made.
     */
    private String editString="";
    /**
     * Records whether the search list is active, so onResume and the post-delete reload repeat the
     * same kind of query.
     */
    private boolean isSearch=false;
    /**
     * Holds the "group#child" parameter split into its two index strings.
     */
    private String[]paramsString;
    /**
     * GPS prompt dialog; reassigned on every openGPSSettings call and dismissed from
     * onActivityResult once GPS is on.
     */
    private AlertDialog mDialog;
    /**
     * Request code for the system location settings screen; it is distinct from 100, which is used
     * for the add-place screen.
     */
    private int GPS_REQUEST_CODE=10;

    /**
     * Puts only "flag" into the intent, so type falls back to its default of 10 in initView.
     */
    public static void startAction(Activity activity,int flag){
        Intent intent = new Intent(activity,TransportLocationActivity.class);
        intent.putExtra("flag",flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
    /**
     * Place type sent with every list query and passed on to LocationalActivity; defaults to 10
     * when the intent has no "type" extra.
     */
    private int type=10;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView writes to titleCenterText and titleRightLayout, so it is called after the
        // layout is set and initTitleViews has run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_location_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        flag=getIntent().getIntExtra("flag",0);
        type=getIntent().getIntExtra("type",10);
        if (flag==0){
            titleCenterText.setText("地点管理");
        }else {
            titleCenterText.setText("运输地点");
        }
        mEditText=(EditText) findViewById(R.id.name_edit);
        mListView=(ExpandableListView) findViewById(R.id.listview);
        // Returning true consumes group clicks, so groups cannot be collapsed; they are expanded
        // in code after each load.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
              return true;
            }
        });
        mRefreshView=(BGARefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshResultView=(BGARefreshLayout) findViewById(R.id.refresh_resultlayout);
        mRefreshView.setDelegate(this);
        mRefreshResultView.setDelegate(this);// 设置下拉刷新和上拉加载更多的风格
        mRefreshView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(),true));
        mRefreshResultView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(),true));
        mResultListView=(ExpandableListView) findViewById(R.id.result_listview);
        mResultListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                return true;
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only pick mode answers a tap; in manage mode the click is still consumed by
                // returning true below.
                if (flag==1){
                    // Reuses the launching intent as the result, so the caller also gets back the
                    // extras it sent.
                    Intent intent=getIntent();
                    intent.putExtra("result",mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getPlaceName());
                    // When province and city are the same string, the province is left out of the
                    // address. Example: province "A", city "A", county "B" gives "AB", while
                    // province "P", city "C", county "X" gives "PCX".
                    if (mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getProvinceName().equals
                            (mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getCityName())){
                        intent.putExtra("detail",mDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getCityName()+mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).
                                getCountyName());
                    }else {
                        intent.putExtra("detail",mDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getProvinceName()+mDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getCityName()+mDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getCountyName());
                    }
                    intent.putExtra("id",mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getId());
                    intent.putExtra("autoFlag",mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getAutomaticService());
                    intent.putExtra("entryFlag",mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getEntry());
                    // Along with the name and address, the id and three service flags of the
                    // chosen place go back to the caller.
                    intent.putExtra("endPlaceUploadBd",mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getEndPlaceUploadBd());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                return true;
            }
        });
        mResultListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Same result-building as the full list, but indices are read from
                // mResultDataLists, since the taps come from the search list.
                if (flag==1){
                    Intent intent=getIntent();
                    intent.putExtra("result",mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getPlaceName());
                    if (mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getProvinceName().equals
                            (mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getCityName())){
                        intent.putExtra("detail",mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getCityName()+mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).
                                getCountyName());
                    }else {
                        intent.putExtra("detail",mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getProvinceName()+mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getCityName()+mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition)
                                .getCountyName());
                    }
                    intent.putExtra("id",mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getId());
                    intent.putExtra("autoFlag",mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getAutomaticService());
                    intent.putExtra("entryFlag",mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getEntry());
                    intent.putExtra("endPlaceUploadBd",mResultDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getEndPlaceUploadBd());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                return true;
            }
        });
        width = getResources().getDisplayMetrics().widthPixels;
        searchRlLayout=(RelativeLayout) findViewById(R.id.search_rllayout) ;
        cancelText=(TextView) findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(this);
        mEditText.addTextChangedListener(this);
        titleRightLayout.setVisibility(View.VISIBLE);
        addLayout=(LinearLayout) findViewById(R.id.add_right_layout);
        addLayout.setVisibility(View.VISIBLE);
        addLayout.setOnClickListener(this);
        addText=(TextView) findViewById(R.id.add_text);
        addText.setText("添加地点");
        mDataLists=new ArrayList<>();
        mAdapter=new TransportLocationAdapter(this,mDataLists,flag);
        mResultDataLists=new ArrayList<>();
        mResultAdapter=new TransportLocationAdapter(this,mResultDataLists,flag);
        mResultListView.setGroupIndicator(null);
        mListView.setGroupIndicator(null);

        // The empty placeholder is added to the list's own parent and registered as its empty
        // view, so it appears whenever the adapter has no groups.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ((ViewGroup) mListView.getParent()).addView(view);
        ((ImageView) view.findViewById(R.id.empty_img)).setImageResource(R.mipmap.empty_location);
        ((TextView) view.findViewById(R.id.empty_text)).setText("无地点");
        mListView.setEmptyView(view);
        mListView.setAdapter(mAdapter);

        // Second placeholder for the search list, built the same way so that each list has its own
        // empty view.
        View resultView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        resultView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        ((ViewGroup) mResultListView.getParent()).addView(resultView);
        ((ImageView) resultView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.empty_location);
        ((TextView) resultView.findViewById(R.id.empty_text)).setText("无地点");
        // Both adapters report delete taps to this activity through OnChooseTypeListener.
        mAdapter.setOnChooseTypeListener(this);
        mResultListView.setEmptyView(resultView);
        mResultListView.setAdapter(mResultAdapter);
        mResultAdapter.setOnChooseTypeListener(this);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard, switches to the result layout and queries
                // with the trimmed text; other editor actions are not consumed.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mRefreshResultView.setVisibility(View.VISIBLE);
                    mRefreshView.setVisibility(View.GONE);
                    editString=mEditText.getText().toString().trim();
                    isSearch=true;
                    getPlaceData(true);
                    return true;
                }
                return false;
            }
        });
        // The first load is unfiltered; onResume then runs another load with isSearch, which is
        // false at that point.
        getPlaceData(false);
    }
    private void getPlaceData(final boolean search){
        // With no network it only shows a toast and returns, so the lists keep their previous
        // contents.
        if(!BaseApplication.getInstance().isNetworkAvailable(this)){
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        // The request URL ends with the logged-in user's id, so results are scoped to that user.
        final String requestUrl="https://gateway.example/goods/v1.0/places/getPlacesListByBrokerId/"+
                LoginManager.getUserInfo().getId();
        if (search){
            params.addFormDataPart("placeName",editString);
        }
        // type is sent on every request, both full and search, so both lists only ever show places
        // of that type.
        params.addFormDataPart("type",type);
        HttpRequest.get(requestUrl, params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int errorCode, String info) {
                super.onLogicSuccess(errorCode, info);
                // Lists change only on code 200 with a non-null body; other success codes leave
                // what is displayed untouched.
                if (errorCode==200){
                    if (info!=null){
                        Type type = new TypeToken<List<PlaceListInfo>>() {}.getType();
                        if (search){
                            mRefreshResultView.setVisibility(View.VISIBLE);
                            mRefreshView.setVisibility(View.GONE);
                            mResultDataLists = new Gson().fromJson(info,type);
                            mResultAdapter.setData(mResultDataLists);
                            // The adapter is set again on the result list before expanding its
                            // groups; each group index from 0 to groupCount−1 is expanded, because
                            // the swallowed group clicks leave no other way to open them.
                            mResultListView.setAdapter(mResultAdapter);
                            for (int j=0;j<mResultAdapter.getGroupCount();j++){
                                mResultListView.expandGroup(j);
                            }
                        }else {
                            // An unfiltered response always switches back to the full list's
                            // layout, whichever layout was showing.
                            mRefreshResultView.setVisibility(View.GONE);
                            mRefreshView.setVisibility(View.VISIBLE);
                            mDataLists = new Gson().fromJson(info,type);
                            mAdapter.setData(mDataLists);
                            for (int j=0;j<mAdapter.getGroupCount();j++){
                                mListView.expandGroup(j);
                            }
                        }

                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String info) {
                super.onLogicFailure(errorCode, info);
                // Only a 400 with a body is parsed as BaseResult and its message shown; other
                // failures add nothing beyond the base callback.
                if (!TextUtils.isEmpty(info)&&errorCode==400){
                    BaseResult result = new Gson().fromJson(info, BaseResult.class);
                    ToastUtil.showShort(result.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both refresh indicators are stopped, since either layout may have started the
                // refresh.
                mRefreshResultView.endRefreshing();
                mRefreshView.endRefreshing();
            }
        });
    }
    @Override
    public void finish(View v) {
        finish();
    }
    @Override
    protected int getStatusBarColor() {
        // API 23 and above get a white status bar; older versions get the darker colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }else {
            return getResources().getColor(R.color.common_374755);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_right_layout:
                // Adding a place needs GPS on; otherwise the settings prompt is shown and nothing
                // is launched.
                if(!CommonUtil.checkGPSIsOpen(this)){
                    openGPSSettings();
                }else {
                    Intent intent=new Intent(TransportLocationActivity.this,LocationalActivity.class);
                    intent.putExtra("type",type);
                    // Request code 100; onActivityResult reloads the full list on any RESULT_OK,
                    // whatever the request code.
                    startActivityForResult(intent,100);
                    overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                }
                break;
            case R.id.cancel_text:
                // Clearing the text already fires onTextChanged, which resets the width and
                // reloads the full list; the lines below restore the same state directly.
                mEditText.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
                layoutParams.width = width;
                searchRlLayout.setLayoutParams(layoutParams);
                mRefreshView.setVisibility(View.VISIBLE);
                mRefreshResultView.setVisibility(View.GONE);
                isSearch=false;
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Non-empty text narrows the search bar by 80dp to make room for the cancel text. Example:
        // 1080px wide at density 3 gives 1080 − 240 = 840px.
        if (!TextUtils.isEmpty(charSequence.toString())){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
            layoutParams.width = width - CommonUtil.parseDip2px(this, 80.0F);
            searchRlLayout.setLayoutParams(layoutParams);
        }else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchRlLayout.getLayoutParams();
            layoutParams.width = width;
            searchRlLayout.setLayoutParams(layoutParams);
        }
        // Every keystroke sends a request: trimmed text that is not empty runs a search, and empty
        // text reloads the full list.
        editString=charSequence.toString().trim();
        if(!TextUtils.isEmpty(editString)){
            isSearch=true;
            getPlaceData(true);
        }else {
            isSearch=false;
            getPlaceData(false);
        }


    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats whichever query is current, so returning from another screen refreshes the list
        // that is showing.
        getPlaceData(isSearch);
    }

    @Override
    public void OnChooseTypeListener(String position,String childPosition) {
        // The group and child indices are joined with "#" into one string, carried as the dialog
        // parameter, and passed back in onConfirmClick.
        CommonAlertDialog dialog = new CommonAlertDialog(this,CommonAlertDialog.COMMON_TYPE);
        dialog.setContentText("确定要移除该地点吗?");
        dialog.setOnConfirmParmerClickListener(this,position+"#"+childPosition);
        dialog.setOnCancelClickListener(this);
        dialog.show();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String parameter) {
        doDeleteData(parameter);
        dialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }
    private void doDeleteData(String position){
        // The loading dialog opens before the network check, so the no-network branch must cancel
        // it before returning.
        LoadingDialog.showDialogForLoading(this,"",true);
        if(!BaseApplication.getInstance().isNetworkAvailable(this)){
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        paramsString=position.split("#");
        // The indices came from whichever adapter is on screen, so the place id is looked up in
        // the list whose layout is visible.
        ArrayList<PlaceListInfo> shownLists=mRefreshResultView.getVisibility()==View.VISIBLE?mResultDataLists:mDataLists;
        final String requestUrl="https://gateway.example/goods/v1.0/places/deletePlaceById/"
                +shownLists.get(Integer.valueOf(paramsString[0])).getPlacesVOList().get(Integer.valueOf(paramsString[1])).getId();
        HttpRequest.delete(requestUrl, params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int errorCode, String info) {
                super.onLogicSuccess(errorCode, info);
                LoadingDialog.cancelDialogForLoading();
                if (errorCode==200){
                    // After a successful delete, the same kind of query is run again so the
                    // removed place disappears.
                    ToastUtil.showShort("撤销成功");
                    getPlaceData(isSearch);
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String info) {
                super.onLogicFailure(errorCode, info);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(info)&&errorCode==400){
                    BaseResult result = new Gson().fromJson(info, BaseResult.class);
                    ToastUtil.showShort(result.getMessage());
                }
            }

        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always requests the unfiltered list, even from the search layout; the
        // response then switches visibility back to the full list.
        getPlaceData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from location settings with GPS still off shows the prompt again; with GPS
        // on, the prompt is dismissed.
        if (requestCode == GPS_REQUEST_CODE) {
            if(!CommonUtil.checkGPSIsOpen(this)){
                openGPSSettings();
            }else {
                mDialog.dismiss();
            }
        }
        // This check is separate from the GPS branch, so any RESULT_OK, such as one from the
        // add-place screen, reloads the full list.
        if (resultCode==RESULT_OK){
            getPlaceData(false);
        }
    }
    private void openGPSSettings() {

        // The prompt cannot be cancelled by back or outside taps; "cancel" just closes it, while
        // "setting" opens the location source settings for a result under GPS_REQUEST_CODE.
        mDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.notifyTitle)
                .setMessage(R.string.gpsNotifyMsg)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mDialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.setting,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                                mDialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .show();
    }


}
