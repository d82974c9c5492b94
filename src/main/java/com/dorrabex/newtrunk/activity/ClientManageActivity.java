/*
 * Shows the logged-in broker's customer list with a search mode, adds a customer through an input
 * dialog, and revokes one after a confirm dialog. In picker mode (flag 10) it instead returns the
 * tapped customer's name and id to the caller. Two list and refresh-layout pairs exist, one for
 * the full list and one for search results, and only one is visible at a time. Every load goes
 * through getCustomerData, whose boolean picks the list to fill and whether the customerName
 * filter is sent. isSearch records which list is showing, so pull-to-refresh, the reload after
 * adding, and deleting by row position all act on the matching list.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.ClientManageAdapter;
import com.dorrabex.newtrunk.adapter.StaffManageAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.CustomerListInfo;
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

/**
 * The activity is itself the listener for the search box, both refresh layouts, both adapters'
 * revoke action and every dialog button, so each callback below is shared across those sources.
 */
public class ClientManageActivity extends BaseActivity implements TextWatcher, BGARefreshLayout.BGARefreshLayoutDelegate,StaffManageAdapter.OnChooseTypeListener,CommonAlertDialog.OnAddClickListener,CommonAlertDialog.OnCancelClickListener,CommonAlertDialog.OnConfirmParmerClickListener {
    private TextView addText,cancelText;
    private LinearLayout addLayout,searchLayout;
    private ListView mListView,resultListView;
    private BGARefreshLayout mRefreshView,mResultRefreshView;
    /**
     * Backs mAdapter for the unfiltered list; each load replaces the object, and the new list
     * reaches the adapter only through setData.
     */
    private ArrayList<CustomerListInfo> mDataLists;
    private ClientManageAdapter mAdapter,mResultAdapter;
    /**
     * Backs mResultAdapter for search results; row positions from item clicks and revoke requests
     * index into this list while isSearch is true.
     */
    private ArrayList<CustomerListInfo> mDataResultLists;
    private EditText mEditText;
    /**
     * Screen size in pixels, captured once in initView; width is the full width the search box is
     * reset to.
     */
    private int width,height;
    private RelativeLayout searchRlLayout;
    private LinearLayout searchTitleLayout;
    /**
     * Mode read from the launching intent: 0 when the extra is missing, 10 turns row taps into a
     * pick-and-return, and the value is also handed to both adapters.
     */
    private int flag = 0;
    /**
     * Trimmed search text, sent as customerName whenever a filtered load runs.
     */
    private String editString = "";
    /**
     * True while the results list is the active one; read by refresh, by the reload after adding,
     * and twice by delete (when building the request and again when its response arrives).
     */
    private boolean isSearch = false;

    /**
     * The flag given here is read back in initView and is also the request code. Pass 10 to get
     * the picked customer's name and id back.
     */
    public static void startAction(Activity activity,int flag) {
        Intent intent = new Intent(activity, ClientManageActivity.class);
        intent.putExtra("flag",flag);
        // The flag doubles as the request code, so the caller's onActivityResult sees the same
        // number it passed in.
        activity.startActivityForResult(intent,flag);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manage_layout);
        AppManager.getAppManager().addTokenActivity(this);
        // Must run before initView, which uses titleRightLayout and titleCenterText from the base
        // class.
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        flag = getIntent().getIntExtra("flag",0);

        searchTitleLayout = (LinearLayout) findViewById(R.id.search_title_layout);
        addText = (TextView) findViewById(R.id.add_text);
        addLayout = (LinearLayout) findViewById(R.id.add_right_layout);
        // Tapping the whole right title area opens the add dialog through the
        // title_right_linearlayout case in onClick.
        titleRightLayout.setOnClickListener(this);
        addLayout.setVisibility(View.VISIBLE);

        // Both modes show the same add label; only the title text differs.
        if(flag == 0){
            addText.setText("添加");
            titleCenterText.setText("客户管理");
        }else{
            titleCenterText.setText("客户单位");
            addText.setText("添加");
        }
        searchTitleLayout.setVisibility(View.VISIBLE);

        // Only width is read later, to restore the search box to full width when the text is
        // cleared.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        searchRlLayout = (RelativeLayout) findViewById(R.id.search_rllayout);
        cancelText = (TextView) findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.listview);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        mEditText = (EditText) findViewById(R.id.name_edit);
        searchLayout.setOnClickListener(this);

        // Both adapters get the mode flag; their lists are swapped later with setData rather than
        // by creating new adapters.
        mDataLists = new ArrayList<>();
        mAdapter = new ClientManageAdapter(this,mDataLists,flag);
        mDataResultLists = new ArrayList<>();
        mResultAdapter = new ClientManageAdapter(this,mDataResultLists,flag);

        // Inflated with no parent and then added to the list's parent, because setEmptyView only
        // toggles visibility and the view must already be in the hierarchy to appear.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(view);
        ((TextView) view.findViewById(R.id.empty_text)).setText("还没有添加客户呦！");
        mListView.setEmptyView(view);

        mAdapter.setOnChooseTypeListener(this);
        mEditText.addTextChangedListener(this);


        mResultRefreshView = (BGARefreshLayout) findViewById(R.id.refresh_resultview);
        resultListView = (ListView) findViewById(R.id.result_listview);
        mRefreshView = (BGARefreshLayout) findViewById(R.id.refresh_view);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) resultListView.getParent()).addView(emptyView);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("没有此客户呦！");
        mListView.setAdapter(mAdapter);
        resultListView.setEmptyView(emptyView);
        resultListView.setAdapter(mResultAdapter);

        // Both refresh layouts call the same delegate, which reloads according to isSearch rather
        // than according to which layout was pulled.
        mRefreshView.setDelegate(this);
        mResultRefreshView.setDelegate(this);
        mResultAdapter.setOnChooseTypeListener(this);

        // The true argument turns on loading more, but onBGARefreshLayoutBeginLoadingMore returns
        // false, so no further page is ever requested.
        mRefreshView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));
        mResultRefreshView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));

        // Acts only in picker mode: it puts the tapped row's name as "result" and its id as "id"
        // into the activity's own intent, so the original "flag" extra goes back with them, then
        // sets RESULT_OK and closes.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(flag == 10){
                    Intent intent = getIntent();
                    intent.putExtra("result",mDataLists.get(position).getCustomerName());
                    intent.putExtra("id",mDataLists.get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Same pick-and-return for the results list, with the position indexing mDataResultLists.
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(flag == 10){
                    Intent intent = getIntent();
                    intent.putExtra("result",mDataResultLists.get(position).getCustomerName());
                    intent.putExtra("id",mDataResultLists.get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The keyboard's search key hides the keyboard, shows the results layout and runs a
        // filtered load; returning true consumes the action, while any other action returns false
        // and gets default handling.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mResultRefreshView.setVisibility(View.VISIBLE);
                    mRefreshView.setVisibility(View.GONE);
                    // Trimmed before sending; if only spaces were typed, the filtered request
                    // still runs with an empty customerName.
                    editString = mEditText.getText().toString().trim();
                    isSearch = true;
                    getCustomerData(true);
                    return true;
                }
                return false;
            }
        });
        // The first load is unfiltered and fills the full list.
        getCustomerData(false);
    }

    /**
     * 退出 activity
     */
    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * 设置状态栏的颜色
     * @return 颜色值
     */
    @Override
    protected int getStatusBarColor() {
        // From API 23 Android supports dark status-bar icons, so a white bar is chosen only from
        // that level on and a dark colour is used below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        // searchLayout also routes clicks here but has no case, so tapping it does nothing in this
        // method.
        switch (v.getId()){
            case R.id.title_right_linearlayout:
                // The input-type dialog passes the typed name to onAddClick, which submits it.
                CommonAlertDialog commonAddDialog = new CommonAlertDialog(this,CommonAlertDialog.COMMON_INPUT_TYPE);
                commonAddDialog.setOnAddClickListener(this);
                commonAddDialog.setOnCancelClickListener(this);
                commonAddDialog.show();
                break;
            case R.id.cancel_text:
                // Clearing the text also fires onTextChanged, which sets isSearch to false and
                // reloads the full list; the lines below restore the width and visibility right
                // away.
                mEditText.setText("");
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)searchRlLayout.getLayoutParams();
                param.width = width;
                searchRlLayout.setLayoutParams(param);
                mResultRefreshView.setVisibility(View.GONE);
                mRefreshView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every keystroke, so each change to the text issues its own list request.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 有输入时给取消按钮留出位置
        if(!TextUtils.isEmpty(s.toString())){
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)searchRlLayout.getLayoutParams();
            // For example, if width is 1080 and CommonUtil.parseDip2px returns 300 for 100, the
            // box becomes 780 pixels wide, leaving room for the cancel text.
            param.width = width - CommonUtil.parseDip2px(this,100);
            searchRlLayout.setLayoutParams(param);
        }else{
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)searchRlLayout.getLayoutParams();
            param.width = width;
            searchRlLayout.setLayoutParams(param);
        }

        // Non-empty text starts a filtered load and marks search mode; empty text returns to the
        // full list with isSearch false.
        editString = s.toString().trim();
        if(!TextUtils.isEmpty(editString)){
            isSearch = true;
            getCustomerData(true);
        }else{
            isSearch = false;
            getCustomerData(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void OnChooseTypeListener(String result) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(this,CommonAlertDialog.COMMON_TYPE);
        commonAlertDialog.setContentText("确定撤销此客户吗?");
        commonAlertDialog.setOnConfirmParmerClickListener(this,result);
        commonAlertDialog.setOnCancelClickListener(this);
        commonAlertDialog.show();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog commonAlertDialog, String result) {
        // The delete request starts before the dialog is dismissed; its outcome is reported by
        // toast.
        doDeleteData(result);
        commonAlertDialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog commonAlertDialog) {
        commonAlertDialog.dismiss();
    }

    /**
     * Inside this method the boolean parameter hides the int field flag, so flag means search mode
     * here and in the callbacks below.
     */
    private void getCustomerData(final boolean flag){
        // When offline, no request is sent; any loading dialog and both refresh indicators are
        // stopped so nothing stays spinning.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            mRefreshView.endRefreshing();
            mResultRefreshView.endRefreshing();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("brokerId", LoginManager.getUserInfo().getId());
        // The name filter is added only for search loads; an unfiltered load sends just brokerId.
        if(flag){
            params.addFormDataPart("customerName",editString);
        }

        HttpRequest.get("https://api.example/goods/v1.0/places/getCustomerList", params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode, content);

                switch (statusCode) {
                    case 200:
                        // An empty 200 body leaves both lists and their visibility unchanged.
                        if(!TextUtils.isEmpty(content)){
                            Type type = new TypeToken<List<CustomerListInfo>>() {
                            }.getType();
                            if(flag){
                                mResultRefreshView.setVisibility(View.VISIBLE);
                                mRefreshView.setVisibility(View.GONE);
                                // The parsed list replaces the field object, so setData is what
                                // lets the adapter and later position lookups see the same list.
                                mDataResultLists = new Gson().fromJson(content, type);
                                mResultAdapter.setData(mDataResultLists);
                                mResultAdapter.notifyDataSetChanged();
                                resultListView.setAdapter(mResultAdapter);
                            }else{
                                mResultRefreshView.setVisibility(View.GONE);
                                mRefreshView.setVisibility(View.VISIBLE);
                                mDataLists = new Gson().fromJson(content, type);
                                mAdapter.setData(mDataLists);
                                mAdapter.notifyDataSetChanged();
                                mListView.setAdapter(mAdapter);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Both indicators are ended after every logic success, including non-200 codes.
                mRefreshView.endRefreshing();
                mResultRefreshView.endRefreshing();
            }

            @Override
            public void onLogicFailure(int statusCode, String content) {
                super.onLogicFailure(statusCode, content);
                switch (statusCode) {
                    // Only a 400 with a body shows the server's message, parsed as BaseResult;
                    // other codes only get what the base callback does.
                    case 400:
                        if(!TextUtils.isEmpty(content)){
                            BaseResult result = new Gson().fromJson(content, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                        }
                        break;
                    default:
                        break;
                }
                mRefreshView.endRefreshing();
                mResultRefreshView.endRefreshing();
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                mRefreshView.endRefreshing();
                mResultRefreshView.endRefreshing();
            }
        });
    }

    private void doSubmitData(String result) {
        // Shown before the network check, which is why the offline branch cancels it.
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        // customerName is the text typed into the add dialog; createUserId is the logged-in user.
        params.addFormDataPart("customerName",result);
        params.addFormDataPart("createUserId",LoginManager.getUserInfo().getId());
        HttpRequest.post("https://api.example/goods/v1.0/places/saveCustomer", params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode, content);
                LoadingDialog.cancelDialogForLoading();
                switch (statusCode) {
                    case 200:
                        ToastUtil.showShort("添加成功");
                        // Reloads whichever list is showing; while searching, the reload uses the
                        // current editString filter.
                        getCustomerData(isSearch);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String content) {
                super.onLogicFailure(statusCode, content);
                // The loading dialog is cancelled on every logic failure, not only on 400.
                LoadingDialog.cancelDialogForLoading();
                switch (statusCode) {
                    case 400:
                        if(!TextUtils.isEmpty(content)){
                            BaseResult result = new Gson().fromJson(content, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            }


            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private void doDeleteData(final String result){
        LoadingDialog.showDialogForLoading(this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        // The path takes the id of the row at the given position in the list chosen by isSearch,
        // then the user's id; for example, result "2" while searching uses the third entry of
        // mDataResultLists.
        HttpRequest.delete("https://api.example/goods/v1.0/places/deleteCustomerById/" + (isSearch ? mDataResultLists : mDataLists).get(Integer.valueOf(result)).getId() + "/"+ LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode, content);

                switch (statusCode) {
                    case 200:
                        ToastUtil.showShort("撤销成功");
                        // The row is removed locally instead of reloading; Integer.parseInt yields
                        // an int, so List.remove(int) removes by position rather than by matching
                        // an object.
                        if(isSearch){
                            mDataResultLists.remove(Integer.parseInt(result));
                            mResultAdapter.setData(mDataResultLists);
                            mResultAdapter.notifyDataSetChanged();
                            resultListView.setAdapter(mResultAdapter);
                        }else{
                            mDataLists.remove(Integer.parseInt(result));
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String content) {
                super.onLogicFailure(statusCode, content);
                switch (statusCode) {
                    case 400:
                        if(!TextUtils.isEmpty(content)){
                            BaseResult result = new Gson().fromJson(content, BaseResult.class);
                            ToastUtil.showShort(result.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            }


            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void onAddClick(CommonAlertDialog commonAddDialog, String result) {
        // The save request starts before the dialog closes; an empty name is sent as typed.
        doSubmitData(result);
        commonAddDialog.dismiss();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getCustomerData(isSearch);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout no further page is being loaded.
        return false;
    }
}
