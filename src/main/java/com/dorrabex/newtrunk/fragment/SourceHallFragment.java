/*
 * Shows a pull-to-refresh list of goods records loaded over HTTP, in one of two modes chosen by
 * the type argument. Mode 1 pages with load-more and sends page, location, place, company and sort
 * values; any other mode turns load-more off and sends four boolean filter flags instead. Location
 * updates, the place search result from another activity and the public updateData overloads all
 * change fields that getData reads, and each change except location resets the page to 1 and
 * reloads. mNewPageNumber is the shared cursor: refresh and filters set it to 1, load-more raises
 * it, failures roll it back, and onResume reloads only while it is 1. A company list fetched once
 * is exposed to the host, and notices fetched on resume scroll in a marquee bar.
 */
package com.dorrabex.newtrunk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.FollowListActivity;
import com.dorrabex.newtrunk.activity.MessageActivity;
import com.dorrabex.newtrunk.activity.SourceDetailActivity;
import com.dorrabex.newtrunk.activity.SourceNameSearchActivity;
import com.dorrabex.newtrunk.activity.WebActivity;
import com.dorrabex.newtrunk.adapter.GoodsSourceListAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.CompanyListInfo;
import com.dorrabex.newtrunk.bean.HomeListInfo;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.NotifyBean;
import com.dorrabex.newtrunk.databinding.FragmentSourceHallBinding;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Click events from the header and notice bar, and location fixes, both feed into the state that
 * getData sends.
 */
public class SourceHallFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {
    private static final String ARG_PARAM1 = "param1";
    /**
     * List mode read from the arguments; 1 selects the paged endpoint with load-more, any other
     * value selects the non-paged endpoint with boolean filters.
     */
    private int type;
    private FragmentSourceHallBinding dataBinding;
    /**
     * Records accumulated across pages; cleared only when a successful response arrives while the
     * cursor is 1, then handed whole to the adapter.
     */
    private ArrayList<HomeListInfo.RecordsBean> mDataLists;
    private GoodsSourceListAdapter mHomeAdapter;
    /**
     * One-based page cursor sent as "page" in mode 1.
     */
    private int mNewPageNumber = 1;
    private EmptyLayout emptyLayout;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last fix from onLocationChanged; 0 means no fix, and getData then sends an empty string
     * instead.
     */
    private double latitude;
    private double longitude;
    private View searchLayout;
    private TextView placeTxt;
    private View searchDelLayout;
    private View selectLayout;
    private ImageView filterIv;
    private View emptyView;
    /**
     * Replaced by the parsed list each time getSelectData succeeds, so callers of the getter may
     * see a different instance later.
     */
    private ArrayList<CompanyListInfo> mCompanyLists;
    private TextView selectTxt;
    private MarqueeView marqueeView;
    private View notifyLl;
    /**
     * Indexes match the marquee items, because the titles are built from this list in the same
     * order.
     */
    private List<NotifyBean> notifyList = new ArrayList<>();
    /**
     * An empty string means no company filter.
     */
    private String selectCompanyId = "";
    /**
     * Page count from the last successful response; finishRefresh compares it with the cursor.
     */
    private int totalPage;

    private int limit = 10;
    private String placeName = "";
    /**
     * Sort field and direction, sent only in mode 1 and changed by the three-argument updateData.
     */
    private String orderBy = "rechargeTime";
    private boolean isAsc = false;

    /**
     * These four flags are sent only outside mode 1 and are set together by the five-argument
     * updateData.
     */
    private boolean noInfoFee = true;
    private boolean noOil = true;
    private boolean priceUp = true;
    private boolean turnoverHigh = true;


    /**
     * Stores type in the arguments bundle so it survives recreation; onCreate reads it back.
     */
    public static SourceHallFragment newInstance(int type) {
        SourceHallFragment fragment = new SourceHallFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type stays 0, which selects the non-paged mode.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_source_hall, container, false);
        View rootView = dataBinding.getRoot();

        emptyLayout = (EmptyLayout) rootView.findViewById(R.id.empty_view);
        mDataLists = new ArrayList<>();
        mHomeAdapter = new GoodsSourceListAdapter(getActivity());
        mHomeAdapter.setHasHeader(true);
        // Runs before any search or clear action, so the header fields such as placeTxt and
        // searchDelLayout are already bound to the empty view's header.
        addEmptyView();
        dataBinding.homeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.homeList.setAdapter(mHomeAdapter);
        mHomeAdapter.setRecItemClick(new BaseItemCallback<HomeListInfo.RecordsBean, RecyclerView.ViewHolder>() {

            @Override
            public void onItemClick(int type, HomeListInfo.RecordsBean data, int position, RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(type, data, position, viewHolder);
                // The adapter's position value is routed as an action code by itemClick.
                itemClick(position, data);
            }
        });
        dataBinding.srlSourceHall.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next successful response replace the list instead of
                // appending.
                mNewPageNumber = 1;
                getData("pulldown");
            }
        });
        // Only mode 1 pages; the other endpoint gets no page parameter, so load-more is disabled.
        if (type == 1) {
            dataBinding.srlSourceHall.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Raised before the request; the failure and network-error paths lower it
                    // again.
                    mNewPageNumber++;
                    getData("loadmore");
                }
            });
        } else {
            dataBinding.srlSourceHall.setEnableLoadMore(false);
        }
        // Fixes arrive asynchronously, so the first getData from onResume may still send empty
        // coordinates.
        initMap();
        getSelectData();
        mCompanyLists = new ArrayList<>();
        marqueeView = (MarqueeView) rootView.findViewById(R.id.marqueeView);
        rootView.findViewById(R.id.close_iv).setOnClickListener(this);
        notifyLl = rootView.findViewById(R.id.notify_ll);
        // Stays hidden until getNotifyList returns a non-empty list.
        notifyLl.setVisibility(View.GONE);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The clicked position indexes notifyList to find the notice's URL.
                WebActivity.startActivity(getActivity(), notifyList.get(position).getUrl(), "公告详情");
            }
        });
        return rootView;
    }

    /**
     * Position 0 opens the detail screen for the record, 1 to 3 map to search, filter and clear,
     * and any other value does nothing.
     */
    private void itemClick(int position, HomeListInfo.RecordsBean data) {
        switch (position) {
            case 0:
                SourceDetailActivity.startAction(getActivity(), data.getId(), "home");
                break;
            case 1:
                goSearchPage();
                break;
            case 2:
                openFilterDrawer();
                break;
            case 3:
                clearSearchData();
                break;

        }
    }

    /**
     * Binds the header fields to the given view and shows the current placeName; called with
     * emptyView at creation and again after each empty result.
     */
    private void initHeader(View v) {
        selectLayout = v.findViewById(R.id.select_all_layout);
        selectTxt = v.findViewById(R.id.select_txt);
        selectLayout.setOnClickListener(this);
        searchLayout = v.findViewById(R.id.searchLayout);
        placeTxt = v.findViewById(R.id.placeTxt);
        searchDelLayout = v.findViewById(R.id.searchDelLayout);
        filterIv = v.findViewById(R.id.iv_filter);
        placeTxt.setText(placeName);
        // The delete control shows only while a place filter is set.
        if (!TextUtils.isEmpty(placeName)) {
            searchDelLayout.setVisibility(View.VISIBLE);
        } else {
            searchDelLayout.setVisibility(View.GONE);
        }
        searchLayout.setOnClickListener(this);
        filterIv.setOnClickListener(this);
        searchDelLayout.setOnClickListener(this);
    }

    private void addEmptyView() {
        // Inflated with no parent, so layout parameters are set by hand to fill the refresh area.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.source_hall_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView emptyImg = emptyView.findViewById(R.id.empty_img);
        emptyImg.setImageResource(R.mipmap.empty_source);
        TextView emptyTxt = emptyView.findViewById(R.id.empty_text);
        initHeader(emptyView);
        emptyTxt.setText("无货源");
    }

    /**
     * Requests battery-saving fixes every 6000 ms; updates keep flowing into onLocationChanged
     * until onDestroy stops the client.
     */
    private void initMap() {
        try {
            mLocationClient = new AMapLocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption = new AMapLocationClientOption();

        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setInterval(6000L);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void getNotifyList() {
        // Only code 200 with a non-empty body is parsed; an empty parsed list leaves the bar
        // hidden, and failures change nothing.
        HttpRequest.get("https://gateway.example/message/5.0/message/notify/list", null, new MyBaseHttpRequestCallback<BaseResult>() {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                if (code == 200) {
                    if (!TextUtils.isEmpty(msg)) {
                        Gson gson = new Gson();
                        Type jsonType = new TypeToken<List<NotifyBean>>() {
                        }.getType();
                        notifyList.clear();
                        // The parsed list replaces the field, so marquee positions index into this
                        // new list.
                        notifyList = gson.fromJson(msg, jsonType);
                        if (!notifyList.isEmpty()) {
                            notifyLl.setVisibility(View.VISIBLE);
                            List<String> mList = new ArrayList<>();
                            for (int i = 0; i < notifyList.size(); i++) {
                                mList.add(notifyList.get(i).getTitle());
                            }
                            marqueeView.startWithList(mList);
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
            }
        });
    }

    /**
     * Parses the company list and puts an entry with an empty id first, which updateData treats as
     * no company filter.
     */
    private void getSelectData() {
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gateway.example/goods/v2.2/goods/broker/company/list", params, new MyBaseHttpRequestCallback() {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                Type jsonType = new TypeToken<List<CompanyListInfo>>() {
                }.getType();
                mCompanyLists = new Gson().fromJson(msg, jsonType);
                mCompanyLists.add(0, new CompanyListInfo("全部公司", ""));
            }
        });
    }


    /**
     * state is "pulldown", "loadmore" or "default"; it only decides how finishRefresh ends the
     * animation and whether a failure rolls the page back.
     */
    private void getData(final String state) {
        RequestParams params = new RequestParams();
        String url = "";
        if (type == 1) {
            params.addFormDataPart("page", mNewPageNumber);
            params.addFormDataPart("limit", limit);
            // A zero coordinate means no fix, so the parameter is sent empty rather than as 0.
            if (latitude == 0f) {
                params.addFormDataPart("latitude", "");
            } else {
                params.addFormDataPart("latitude", latitude);
            }
            if (longitude == 0f) {
                params.addFormDataPart("longitude", "");
            } else {
                params.addFormDataPart("longitude", longitude);
            }

            params.addFormDataPart("placeName", placeName);
            params.addFormDataPart("companyBrokerId", selectCompanyId);
            params.addFormDataPart("isAsc", isAsc);
            params.addFormDataPart("orderBy", orderBy);
            url = "https://gateway.example/goods/v1.0/goods/homePage/goodsList";
        } else {
            params.addFormDataPart("noInfoFee", noInfoFee);
            params.addFormDataPart("noOil", noOil);
            params.addFormDataPart("priceUp", priceUp);
            params.addFormDataPart("turnoverHigh", turnoverHigh);
            params.addFormDataPart("placeName", placeName);
            params.addFormDataPart("companyBrokerId", selectCompanyId);
            url = "https://gateway.example/goods/v6.3/goods/hotLine";
        }

        HttpRequest.get(url, params, new MyBaseHttpRequestCallback<BaseResult>() {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                Gson gson = new Gson();
                // The loading layout is hidden on every outcome: success, logic failure and
                // network error.
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (code == 200) {
                    if (!TextUtils.isEmpty(msg)) {
                        HomeListInfo info = gson.fromJson(msg, HomeListInfo.class);
                        // Page 1 replaces the records; later pages append to them.
                        if (mNewPageNumber == 1) {
                            mDataLists.clear();
                        }
                        mDataLists.addAll(info.getRecords());
                        // For example, page 1 returning zero records leaves the list empty, so the
                        // empty view becomes the refresh content and its header is rebound to show
                        // the current place.
                        if (mDataLists.isEmpty()) {
                            dataBinding.srlSourceHall.setRefreshContent(emptyView);
                            initHeader(emptyView);

                        } else {
                            dataBinding.srlSourceHall.setRefreshContent(dataBinding.homeList);
                        }
                        mHomeAdapter.setData(mDataLists);
                        // Recorded before finishRefresh so the load-more check uses this
                        // response's page count.
                        totalPage = info.getPages();
                        finishRefresh(state);
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (!TextUtils.isEmpty(msg)) {
                    // A 400 body is parsed as a BaseResult so its message can be toasted.
                    if (code == 400) {
                        BaseResult result = new Gson().fromJson(msg, BaseResult.class);
                        ToastUtil.showShort(result.getMessage());
                    }
                }
                // Example: a failed request for page 3 moves the cursor back to 2, so the next
                // load-more asks for page 3 again.
                if (state.equals("loadmore") && mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                finishRefresh(state);
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                if (state.equals("loadmore") && mNewPageNumber > 1) {
                    mNewPageNumber--;
                }
                finishRefresh(state);
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // getResources needs the fragment to be attached, so the toast is skipped once it
                // has been detached.
                if (isAdded()) {
                    ToastUtil.showShort(getResources().getString(R.string.net_notify));
                }
            }
        });
    }

    /**
     * "default" ends no animation. For load-more with totalPage 5, cursor 4 keeps load-more on,
     * while cursor 5 marks that there is no more data.
     */
    private void finishRefresh(String state) {
        if (state.equals("pulldown")) {
            dataBinding.srlSourceHall.finishRefresh();
        } else if (state.equals("loadmore")) {
            if (totalPage > mNewPageNumber) {
                dataBinding.srlSourceHall.finishLoadMore();
            } else {
                dataBinding.srlSourceHall.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading only on page 1 keeps pages loaded by load-more when the user returns to this
        // screen.
        if (mNewPageNumber == 1) {
            getData("default");
            getNotifyList();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by goSearchPage; an empty or missing result leaves the
        // current place unchanged.
        if (requestCode == 1001) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("searchData"))) {
                this.placeName = data.getStringExtra("searchData");
                updatePlaceName(this.placeName);
            }
        }
    }

    /**
     * Shows the name and toggles the delete control, passes the name to the adapter, then reloads
     * from page 1 as "pulldown" so a running refresh animation is finished.
     */
    private void updatePlaceName(String name) {
        if (placeTxt != null) {
            if (!TextUtils.isEmpty(name)) {
                placeTxt.setText(name);
                searchDelLayout.setVisibility(View.VISIBLE);
            } else {
                placeTxt.setText("");
                searchDelLayout.setVisibility(View.GONE);
            }

        } else {
            placeTxt.setText("");
            searchDelLayout.setVisibility(View.GONE);
        }
        mHomeAdapter.updatePlaceName(name);
        mNewPageNumber = 1;
        getData("pulldown");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchLayout:
                goSearchPage();
                break;
            case R.id.iv_filter:
                openFilterDrawer();
                break;
            case R.id.searchDelLayout:
                clearSearchData();
                break;
            case R.id.close_iv:
                marqueeView.stopFlipping();
                notifyLl.setVisibility(View.GONE);
                break;
            case R.id.message_layout:
                MessageActivity.startAction(getActivity());
                break;
            case R.id.flow_layout:
                FollowListActivity.startAction(getActivity());
                break;
        }
    }

    /**
     * Clears the place filter and reloads from page 1 as "default", which ends no refresh
     * animation.
     */
    private void clearSearchData() {
        placeName = "";
        mNewPageNumber = 1;
        if (placeTxt != null) {
            searchDelLayout.setVisibility(View.GONE);
            placeTxt.setText("");
        }
        mHomeAdapter.updatePlaceName(placeName);
        getData("default");
    }

    private void openFilterDrawer() {
        // Only posts an event; opening the drawer is left to whoever handles
        // CODE_OPEN_HALL_FILTER.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.CODE_OPEN_HALL_FILTER));
    }

    private void goSearchPage() {
        Intent des = new Intent(getActivity(), SourceNameSearchActivity.class);
        des.putExtra("placeName", placeName);
        // Passes the current placeName along; the result comes back through onActivityResult under
        // code 1001.
        startActivityForResult(des, 1001);
    }

    /**
     * Returns the live field, which may still be the empty list if the company request has not yet
     * succeeded.
     */
    public ArrayList<CompanyListInfo> getmCompanyLists() {
        return mCompanyLists;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a valid fix, which is also published to the application for other
            // screens.
            if (amapLocation.getErrorCode() == 0) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                BaseApplication.getInstance().currentLatitude = latitude;
                BaseApplication.getInstance().currentLongitude = longitude;
            } else {
                // Any failed fix resets both coordinates to 0, so the next request sends them
                // empty.
                latitude = 0f;
                longitude = 0f;
            }
        } else {
            latitude = 0f;
            longitude = 0f;
        }
    }


    /**
     * Filters for the non-paged mode; a null or empty id clears the company filter, and the list
     * reloads from page 1.
     */
    public void updateData(String companyBrokerId, boolean priceUp, boolean turnoverHigh, boolean noOil,
                           boolean noInfoFee) {
        if (TextUtils.isEmpty(companyBrokerId)) {
            selectCompanyId = "";
        } else {
            this.selectCompanyId = companyBrokerId;
        }
        this.mNewPageNumber = 1;
        this.priceUp = priceUp;
        this.turnoverHigh = turnoverHigh;
        this.noOil = noOil;
        this.noInfoFee = noInfoFee;
        getData("default");
    }

    /**
     * Sort and company settings for mode 1; the list reloads from page 1 with the new values.
     */
    public void updateData(String companyBrokerId, String orderBy, boolean isAsc) {
        this.isAsc = isAsc;
        this.orderBy = orderBy;
        this.mNewPageNumber = 1;
        if (TextUtils.isEmpty(companyBrokerId)) {
            selectCompanyId = "";
        } else {
            this.selectCompanyId = companyBrokerId;
        }
        getData("default");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this listener and stops updates before dropping the client, so no fix
        // arrives after destruction.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stopLocation();
            mLocationClient = null;
        }
    }
}
