/*
 * Shows a points-exchange product list that can be filtered by product type, refreshed and paged.
 * On every resume it fetches the type tags and, while still on page 1, the first page of products.
 * Tapping a tag, pulling to refresh or loading more changes the shared mNewPageNumber and typeId,
 * then calls getOrderData. getOrderData either replaces or appends to mDataLists and records
 * totalpage, which decides whether another page may be requested. A single static instance is
 * reused, EventBus events can clear the tag selection, and the adapter's navigation callback opens
 * route navigation from coordinate strings.
 */
package com.dorrabex.newtrunk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.toolsfinal.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.MainActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.ConsumeOrderActivity;
import com.dorrabex.newtrunk.activity.MyScoreNewActivity;
import com.dorrabex.newtrunk.activity.NavigatorActivity;
import com.dorrabex.newtrunk.activity.ProductDetailActivity;
import com.dorrabex.newtrunk.activity.ScoreExchangeRecordActivity;
import com.dorrabex.newtrunk.activity.SetIntegralPasswordActivity;
import com.dorrabex.newtrunk.adapter.ShopMallAdapter;
import com.dorrabex.newtrunk.adapter.TagAdapter_New;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.ProductTypeInfo;
import com.dorrabex.newtrunk.bean.ShopMallListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingMallFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, ShopMallAdapter.OnNavListener {
    private RelativeLayout accountLayout;
    private BGARefreshLayout mRefreshLayout;
    private ListView mListView;
    private ShopMallAdapter mAdapter;
    /**
     * Backing list for mAdapter; the item click handler reads it by position, so it must stay the
     * same list the adapter was last given.
     */
    private ArrayList<ShopMallListInfo.PageQueryBean.RecordsBean> mDataLists;
    private ArrayList<ProductTypeInfo> mTypeDataLists;
    /**
     * 1-based page counter shared by refresh, load-more, tag selection and the resume and unhide
     * checks; a value above 1 means extra pages have been appended.
     */
    private int mNewPageNumber = 1; // 当前新的页数
    private int limit = 10; // pagecount
    /**
     * Page count from the last successful response; it stays 0 until then, so load-more reports no
     * more data before the first page arrives.
     */
    private int totalpage = 0; // 总页数

    private TextView exchangeTxt;
    private ImageView bannerImg;
    private FlowTagLayout mFlowLayout;
    private TagAdapter_New adapter_new;
    /**
     * Selected product type id; an empty string or "0" sends no type filter, so all products are
     * listed.
     */
    private String typeId = "";
    /**
     * Index of the selected tag in the tag list that includes the prepended "all" entry, so 0
     * means "all".
     */
    private int selectPos = 0;

    private static ShoppingMallFragment mShoppingMallFragment;
    private LinearLayout myScoreLayout;
    private TextView titleTxt;
    private ImageView openImg;

    private LinearLayout scoreRecordLayout;
    private LinearLayout orderLayout;


    /**
     * Returns one shared instance created on the first call. Each call replaces its argument
     * bundle with the given flag under "arg".
     */
    public static ShoppingMallFragment getInstance(String flagStr) {
        if (mShoppingMallFragment == null)
        {
            mShoppingMallFragment = new ShoppingMallFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("arg", flagStr);
        mShoppingMallFragment.setArguments(bundle);
        return mShoppingMallFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the inflated view; for a null view no widgets are bound.
        if (view != null)
        {
            initView(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the view has been created once, the same view is returned, so the fragment
        // registers with EventBus only on the first inflation.
        if (getView() != null)
        {
            return getView();
        }
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragmant_mall_layout, container, false);
    }

    /**
     * Binds the widgets and click handlers, sets up the list adapter, the empty placeholder and
     * the pull-to-refresh header, the item click rules, the single-choice type tags and the
     * scroll-driven tag margin.
     */
    private void initView(View view) {

        titleTxt = view.findViewById(R.id.title_txt);
        titleTxt.getPaint().setFakeBoldText(true);
        accountLayout = view.findViewById(R.id.accout_layout);
        accountLayout.setOnClickListener(this);
        mRefreshLayout = view.findViewById(R.id.sm_layout);
        mListView = view.findViewById(R.id.listview);
        openImg = view.findViewById(R.id.open_img);
        openImg.setOnClickListener(this);
        mRefreshLayout.setDelegate(this);
        mDataLists = new ArrayList<ShopMallListInfo.PageQueryBean.RecordsBean>();
        // The adapter gets the same list instance as mDataLists; getOrderData later calls setData
        // whenever that field is replaced.
        mAdapter = new ShopMallAdapter(getActivity(), mDataLists);
        mAdapter.setOnNavListener(this);

        mRefreshLayout.setEnabled(true);
        exchangeTxt = view.findViewById(R.id.exchange_txt);
        exchangeTxt.setOnClickListener(this);
        bannerImg = view.findViewById(R.id.banner_img);
        bannerImg.setOnClickListener(this);
        // Configures the animated pull-down header; the refresh layout must have a holder before
        // it can refresh or load more.
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(BaseApplication.getInstance(), true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.h_00000);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_mt_refreshing);
        refreshViewHolder.setLoadMoreBackgroundColorRes(getActivity().getResources().getColor(R.color.white));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // The placeholder is added to the list's parent and set as the list's empty view, so it
        // shows only while the adapter has no items.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        ((ImageView) emptyView.findViewById(R.id.empty_img)).setImageResource(R.mipmap.empty_order);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无商品");
        mListView.setEmptyView(emptyView);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // An item opens only when it is enabled and getIsUsable() is 1. Otherwise the
                // usability check comes first, so an item that is both disabled and unusable shows
                // the first toast.
                if (mDataLists.get(i).isEnabled() && mDataLists.get(i).getIsUsable() == 1)
                {
                    // When getRecordConverted() is 1 and no pay password is stored, a
                    // non-cancelable dialog sends the user to set one before any product detail
                    // can open.
                    if (LoginManager.getUserInfo().getRecordConverted() == 1 && StringUtils.isEmpty(LoginManager.getUserInfo().getPayPassword()))
                    {
                        CommonAlertDialog dialog = new CommonAlertDialog(getActivity(), CommonAlertDialog.SETTING_INTEGRAL_PASSWD);
                        dialog.setCancelable(false);
                        dialog.setOnConfirmParmerClickListener(new CommonAlertDialog.OnConfirmParmerClickListener() {
                            @Override
                            public void onConfirmClick(CommonAlertDialog dialog, String confirmNum) {
                                Intent intent = new Intent(getActivity(), SetIntegralPasswordActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }, "");
                        dialog.show();
                    }else
                    {
                        ProductDetailActivity.startAction(getActivity(),mDataLists.get(i).getProductAmountId());
                    }
                }else if (mDataLists.get(i).getIsUsable() != 1)
                {
                    Toast.makeText(getActivity(),"无商家支持的积分，不可兑换",0).show();
                }else if (!mDataLists.get(i).isEnabled())
                {
                    Toast.makeText(getActivity(),"车辆能源类型不符，不可兑换",0).show();
                }

            }
        });
        mTypeDataLists = new ArrayList<ProductTypeInfo>();
        mFlowLayout = view.findViewById(R.id.flow_tag);
        adapter_new = new TagAdapter_New(getActivity());
        // Single-check mode lets only one tag be checked at a time; the select flags on
        // ProductTypeInfo below also keep one entry marked.
        mFlowLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFlowLayout.setAdapter(adapter_new);
        mFlowLayout.clearAllOption();

        mFlowLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int position) {
                // Clears every flag before marking the tapped one, so exactly one tag shows as
                // selected.
                for (int i = 0; i < mTypeDataLists.size(); i++) {
                    mTypeDataLists.get(i).setSelect(false);
                }
                // A new filter always restarts at page 1, so getOrderData replaces the list
                // instead of appending to it.
                mNewPageNumber = 1;
                typeId = mTypeDataLists.get(position).getId();
                mTypeDataLists.get(position).setSelect(true);
                adapter_new.notifyDataSetChanged();
                selectPos = position;

                // The dialog is shown here because getOrderData(true) cancels it in its success
                // and logic-failure callbacks.
                LoadingDialog.showDialogForLoading(getActivity(),"",true);
                getOrderData(true);
            }
        });

        scoreRecordLayout = view.findViewById(R.id.score_record_layout);
        orderLayout = view.findViewById(R.id.order_layout);
        myScoreLayout = view.findViewById(R.id.my_score_layout);
        // The refresh layout reports during moves whether the list is at the top, and that moves
        // the tag bar.
        mRefreshLayout.setActionMoveListener(this::adjustFlowLayoutMargin);
        scoreRecordLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        myScoreLayout.setOnClickListener(this);



    }

    /**
     * Away from the top, the top margin is set equal to the bottom margin once, and after that
     * nothing changes while they match. At the top, the top margin becomes 110. Each branch also
     * tells the host activity, which must be MainActivity for the cast to work, which status color
     * to use.
     */
    void adjustFlowLayoutMargin(boolean isTop) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mFlowLayout.getLayoutParams();
        if (!isTop && params.topMargin != params.bottomMargin) {
            params.setMargins(params.leftMargin, params.bottomMargin, params.rightMargin, params.bottomMargin);
            mFlowLayout.setLayoutParams(params);

            ((MainActivity) getActivity()).updateStatusColor(false);
        } else if (isTop && params.topMargin != 100) {
            params.setMargins(params.leftMargin, 110, params.rightMargin, params.bottomMargin);
            mFlowLayout.setLayoutParams(params);

            ((MainActivity) getActivity()).updateStatusColor(true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.exchange_txt:
                break;
            case R.id.banner_img:
                // The web view service is looked up at runtime; if no service is found, the banner
                // tap does nothing.
                IWebViewService webViewService = AppServiceLoader.load(IWebViewService.class);
                if (webViewService != null)
                {
                    webViewService.startWebViewActivity(getActivity(),"https://h5.example/driver-h5/#/driverShopBanner1","商城介绍",true);
                }
                break;
            case R.id.score_record_layout:
                ScoreExchangeRecordActivity.startAction(getActivity());
                break;
            case R.id.order_layout:
                ConsumeOrderActivity.startAction(getActivity());
                break;
            case R.id.my_score_layout:
                MyScoreNewActivity.startAction(getActivity());
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, page 1 is reloaded, but only when no extra pages were
        // appended. This keeps deeper pages from being replaced.
        if (!hidden)
        {
            if (mNewPageNumber == 1)
            {
                getOrderData(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the destroyed fragment stops getting
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * These are fields, so a coordinate part that fails to parse keeps the value from an earlier
     * call, or null if none was ever parsed.
     */
    private Double longitude,latitude,currentLongitude,currentLatitude;
    @Override
    public void OnNavListener(String str, String title) {
        // str is expected as "longitude,latitude". For example, "120.1, 30.2" is split on the
        // comma and each part trimmed, giving longitude 120.1 and latitude 30.2. Each part is
        // parsed only when CommonUtil calls it numeric.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(",")) {
                if (CommonUtil.isDoubleOrFloat(str.split(",")[0].trim()))
                {
                    longitude = Double.valueOf(str.split(",")[0].trim());
                }
                if (CommonUtil.isDoubleOrFloat(str.split(",")[1].trim()))
                {
                    latitude = Double.valueOf(str.split(",")[1].trim());
                }
            }
            // The current position from BaseApplication uses the same longitude-then-latitude
            // order, but these parts are not trimmed before the numeric check.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getLP()))
            {
                if (CommonUtil.isDoubleOrFloat(BaseApplication.getInstance().getLP().split(",")[0]))
                {
                    currentLongitude = Double.valueOf(BaseApplication.getInstance().getLP().split(",")[0]);
                }
                if (CommonUtil.isDoubleOrFloat(BaseApplication.getInstance().getLP().split(",")[1]))
                {
                    currentLatitude = Double.valueOf(BaseApplication.getInstance().getLP().split(",")[1]);
                }
            }
            // The navigator takes latitude before longitude, current position first and then
            // destination, with mode 1 and the item title.
            NavigatorActivity.startAction(getActivity(),currentLatitude,currentLongitude,latitude,longitude,1,title);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msg) {
        if (msg == null)
            return;

        // PAGE_CLEAR_SELECTED resets the filter to "all"; the page counter is left as is, and the
        // next tag load marks the "all" entry selected.
        switch (msg.getCode()) {
            case MsgEvent.PAGE_CLEAR_SELECTED:
                selectPos = 0;
                typeId = "";
                break;

        }
    }


    /**
     * Fetches the product type list. On code 200 with a non-empty body, it replaces mTypeDataLists
     * with the parsed list and rebuilds the tags.
     */
    private void getSelectData() {

        HttpRequest.get("https://api-gate.example/order/v3.5/exchange/product/type", new RequestParams(), null,
                new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {


                    @Override
                    public void onLogicSuccess(int code, String result) {
                        super.onLogicSuccess(code, result);
                        if (code == 200 && !TextUtils.isEmpty(result)) {
                            LogUtil.e(result);
                            Type listType = new TypeToken<List<ProductTypeInfo>>() {
                            }.getType();
                            // The parsed list replaces the old one, so the "all" entry added by
                            // setTagData does not pile up across resumes.
                            mTypeDataLists = new Gson().fromJson(result, listType);
                            setTagData();
                        }
                    }
                });


    }


    /**
     * Prepends an "all" entry with id "0" and marks the remembered selection. Because the entry is
     * inserted first, selectPos indexes the same list the tag listener reports positions from. For
     * example, selectPos 2 marks the second type returned by the server.
     */
    private void setTagData() {
        if (selectPos == 0) {

            mTypeDataLists.add(0, new ProductTypeInfo("全部", "全部商品单位", 0, String.valueOf(0), true));
        } else {
            mTypeDataLists.add(0, new ProductTypeInfo("全部", "全部商品单位", 0, String.valueOf(0), false));
            mTypeDataLists.get(selectPos).setSelect(true);
        }
        adapter_new.setData(mTypeDataLists);
    }


    /**
     * 获取商城商品列表
     */
    public void getOrderData( Boolean isShowLoading) {
        RequestParams params = new RequestParams();
        // The page number is captured now because the shared counter can change, for example
        // through a refresh, before this request finishes.
        final int requestedPage = mNewPageNumber;
        params.addFormDataPart("page", mNewPageNumber);
        params.addFormDataPart("limit", limit);
        if (!TextUtils.isEmpty(typeId) && !"0".equals(typeId)) {
            params.addFormDataPart("productTypeId", typeId);
        }
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://api-gate.example/order/v3.7/exchange/integral/shop/list", params, null,
                new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {

                    @Override
                    public void onLogicSuccess(int code, String result) {
                        super.onLogicSuccess(code, result);

                        if (isShowLoading) {
                            LoadingDialog.cancelDialogForLoading();
                        }
                        if (code == 200) {
                            if (!TextUtils.isEmpty(result)) {
                                ShopMallListInfo listInfo = new Gson().fromJson(result, ShopMallListInfo.class);
                                // Page 1 replaces the list and later pages append to it. This
                                // choice reads the live counter rather than requestedPage.
                                if (mNewPageNumber > 1) { // 第2页和以后
                                    if (listInfo.getPageQuery().getRecords() != null) {
                                        mDataLists.addAll(listInfo.getPageQuery().getRecords());
                                        mAdapter.setData(mDataLists);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (listInfo.getPageQuery().getRecords() != null) {
                                        // The field is switched to the parsed list, and it is cast
                                        // to ArrayList, which is what Gson builds for a List
                                        // field. setData hands the adapter the same instance so
                                        // item clicks index the visible rows.
                                        mDataLists = (ArrayList<ShopMallListInfo.PageQueryBean.RecordsBean>) listInfo.getPageQuery().getRecords();
                                        mAdapter.setData(mDataLists);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Pages from the response limit later load-more requests; for
                                // example, 3 pages allow requests up to page 3.
                                totalpage = listInfo.getPageQuery().getPages();
                            }
                        }
                    }

                    @Override
                    public void onLogicFailure(int errCode, String msg) {
                        super.onLogicFailure(errCode, msg);
                        if (isShowLoading) {
                            LoadingDialog.cancelDialogForLoading();
                        }
                        // A failed later page moves the counter back so the next load-more asks
                        // for it again. For example, failing page 3 returns the counter to 2. The
                        // counter is left alone if it has already moved, such as after a reset to
                        // 1.
                        if (requestedPage > 1 && mNewPageNumber == requestedPage) {
                            mNewPageNumber = requestedPage - 1;
                        }
                        // For code 400, the message body is parsed as a BaseResult JSON and its
                        // message is shown.
                        if (!TextUtils.isEmpty(msg) && errCode == 400) {
                            BaseResult baseResult = new Gson().fromJson(msg, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }

                    @Override
                    protected void onNetworkFailure() {
                        super.onNetworkFailure();
                        // The same rollback as for logic failures, so a dropped connection does
                        // not skip a page.
                        if (requestedPage > 1 && mNewPageNumber == requestedPage) {
                            mNewPageNumber = requestedPage - 1;
                        }
                        ToastUtil.showShort(getResources().getString(R.string.net_notify));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are ended because the request may have come from a
                        // pull-down or from load-more.
                        mRefreshLayout.endLoadingMore();
                        mRefreshLayout.endRefreshing();

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type tags are fetched on every resume, while products are reloaded only when still on
        // page 1, which keeps appended pages.
        getSelectData();
        if (mNewPageNumber == 1)
        {
            getOrderData(false);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down always restarts at page 1, so the response replaces the list.
        mNewPageNumber = 1;
        getOrderData(false);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Another page is requested only while fewer pages are loaded than the server reported.
        // For example, with totalpage 3 and the counter at 3, nothing is fetched.
        if (totalpage > mNewPageNumber) {
            mNewPageNumber += 1;
            getOrderData(false);
            return true;
        } else {
            // Returning false leaves the load-more footer in place, so it is ended after 2000 ms
            // while a toast says there is no more data.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 2000);
            ToastUtil.showShort("没有更多数据了");
            return false;
        }

    }


}
