/*
 * Shows three pages in a ViewPager2 (a cargo hall and a hot cargo list, both SourceHallFragment
 * created with 1 and 2, and a recommended route page between them) with a tab row and an end-side
 * filter drawer. Tab taps and swipes both go through pageSelected, which keeps currentPosition,
 * the tab styles and the drawer's visible filter panel in step. Filter buttons only change fields
 * here (company id, sort key and direction for page 0, four flags for page 2) and restyle
 * themselves. A child page sees these values only when confirm or reset calls its updateData.
 * EventBus events open the drawer and toggle the banner.
 */
package com.dorrabex.newtrunk.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.FollowListActivity;
import com.dorrabex.newtrunk.activity.MessageActivity;
import com.dorrabex.newtrunk.activity.NewAppWebViewActivity;
import com.dorrabex.newtrunk.adapter.VPAdapter;
import com.dorrabex.newtrunk.api.Constants;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.NewAppEventBean;
import com.dorrabex.newtrunk.databinding.FragmentSourcesHomeBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.KeyboardUtils;
import com.dorrabex.newtrunk.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货源大厅/推荐路线/热门货源页面
 */
public class SourcesHomeFragment extends BaseFragment implements View.OnClickListener, CustomPopWindow.OnClickListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    /**
     * Pager pages in tab order 0, 1, 2; the index in this list is the value held in
     * currentPosition and passed to setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private VPAdapter vpAdapter;
    /**
     * Page 0 and page 2 are both SourceHallFragment, told apart only by the 1 or 2 given to
     * newInstance; confirm and reset call different updateData overloads on each.
     */
    private SourceHallFragment sourceHallFragment;
    private RecommendedRouteFragment recommendedRouteFragment;
    private SourceHallFragment popularAreaFragment;
    /**
     * Index of the selected page. It starts at 0, so an initial pageSelected(0) returns early. It
     * also decides which child fragment and which company label the drawer controls act on.
     */
    private int currentPosition = 0;

    private FragmentSourcesHomeBinding dataBinding;
    private CustomPopWindow popWindow;
    /**
     * Header icons for the page-0 sort keys; bounds are set in onCreateView because
     * setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable selectedDrawable, unselectedDrawable;
    /**
     * Active page-0 sort key, only ever one of the three constants below; onClick and the
     * selected* methods compare it against the same strings as literals, so the values must stay
     * in step.
     */
    private String selectedKey = "rechargeTime";
    public final static String rechargeTime = "rechargeTime";
    public final static String distance = "distance";
    public final static String price = "price";
    /**
     * Direction for selectedKey: true means the Zx, Jy or Dg button is the highlighted one, false
     * means Dx, Yj or Gd.
     */
    private boolean isAsc = false;
    //热门货源
    private boolean noInfoFee = true, noOil = true, priceUp = true, turnoverHigh = true;
    /**
     * Company picked in the popup, shared by pages 0 and 2; the empty string goes with the 全部公司
     * (all companies) label that resetFilter restores.
     */
    private String selectedCompanyId = "";

    /**
     * Stores param1 in the arguments bundle so it survives fragment recreation and is read back in
     * onCreate.
     */
    public static SourcesHomeFragment newInstance(String param1) {
        SourcesHomeFragment fragment = new SourcesHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads param1 back only when arguments exist; without a bundle mParam1 stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sources_home, container, false);
        View rootView = dataBinding.getRoot();
        // New child instances are built each time the view is created.
        sourceHallFragment = SourceHallFragment.newInstance(1);
        recommendedRouteFragment = RecommendedRouteFragment.newInstance("");
        popularAreaFragment = SourceHallFragment.newInstance(2);

        // The list is a field that outlives the view, so clearing it keeps a recreated view from
        // holding six pages instead of three.
        fragments.clear();
        fragments.add(sourceHallFragment);
        fragments.add(recommendedRouteFragment);
        fragments.add(popularAreaFragment);
        vpAdapter = new VPAdapter(getActivity(), fragments);
        dataBinding.goodsSupplyVp2.setAdapter(vpAdapter);
        // Swipes report here; pageSelected ignores the position it already holds, so the
        // setCurrentItem call made inside the show* methods cannot start a loop when this callback
        // fires again.
        dataBinding.goodsSupplyVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageSelected(position);
            }
        });
        initDrawerLayout();
        initListener();
        // Registration comes after initDrawerLayout on purpose: a sticky NewAppEventBean is
        // delivered during register, so its visibility wins over the one chosen from getRegZy. The
        // guard covers onCreateView running again while the instance is still registered, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Shared by all three sort-key headers: a header gets selectedDrawable while its key is
        // active and unselectedDrawable otherwise.
        selectedDrawable = getResources().getDrawable(R.mipmap.filter_selected);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumHeight(), selectedDrawable.getMinimumWidth());

        unselectedDrawable = getResources().getDrawable(R.mipmap.filter_unselected);
        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumHeight(), unselectedDrawable.getMinimumWidth());
        return rootView;
    }

    /**
     * Handles only CODE_OPEN_HALL_FILTER; null events and other codes are ignored. This is the
     * only caller of openDrawer in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {

        if (msgEvent != null) {
            if (msgEvent.getCode() == MsgEvent.CODE_OPEN_HALL_FILTER) {
                openDrawer();
            }
        }
    }

    /**
     * Sticky, so the latest posted value is also delivered at registration. It only switches the
     * banner's visibility; the banner image is loaded by Glide solely in initDrawerLayout when
     * getRegZy is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(NewAppEventBean newAppEventBean) {
        if (newAppEventBean != null) {
            if (newAppEventBean.isShow()) {
                dataBinding.imgVewNewapp.setVisibility(View.VISIBLE);
            } else {
                dataBinding.imgVewNewapp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than with the view keeps the subscriber registered until the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initDrawerLayout() {
        // Locked closed so the user cannot swipe the drawer open; openDrawer still opens it from
        // code.
        dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        dataBinding.drawerLayout.addDrawerListener(new MainDrawerListener());
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = dataBinding.mainRightDrawerLayout.getLayoutParams();
        // The drawer fills the display width minus 70dp, measured from the whole display rather
        // than this fragment; for example a 1080 px display and a dip2px result of 210 gives 870
        // px.
        layoutParams.width = width - CommonUtil.dip2px(getActivity(), 70);
        dataBinding.mainRightDrawerLayout.setLayoutParams(layoutParams);
        dataBinding.mainRightDrawerLayout.setOnClickListener(this);
        // A getRegZy of 0 loads and shows the new-app banner; any other value hides it.
        if (LoginManager.getUserInfo().getRegZy() == 0) {
            Glide.with(getContext()).load(R.mipmap.newapp).into(dataBinding.imgVewNewapp);
            dataBinding.imgVewNewapp.setVisibility(View.VISIBLE);
        } else {
            dataBinding.imgVewNewapp.setVisibility(View.GONE);
        }
        dataBinding.imgVewNewapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The access token is appended directly to Constants.NEW_APP, and the whole string
                // is handed to NewAppWebViewActivity as the url extra.
                String url = Constants.NEW_APP + LoginManager.getUserInfo().getAccess_token();
                Intent intent = new Intent(getActivity(), NewAppWebViewActivity.class);
                intent.putExtra("url", url);
                getActivity().startActivity(intent);
            }
        });
    }

    private void initListener() {
        // Every view here is routed to onClick; a company chosen in the popup comes back through
        // OnClickListener instead.
        dataBinding.rlSourcesHall.setOnClickListener(this);
        dataBinding.rlRecommendedRoute.setOnClickListener(this);
        dataBinding.rlPopularArea.setOnClickListener(this);
        dataBinding.ivFollow.setOnClickListener(this);
        dataBinding.tvCompany.setOnClickListener(this);
        dataBinding.tvReleaseTimeZx.setOnClickListener(this);
        dataBinding.tvReleaseTimeDx.setOnClickListener(this);
        dataBinding.tvDistanceJy.setOnClickListener(this);
        dataBinding.tvDistanceYj.setOnClickListener(this);
        dataBinding.tvChargeDg.setOnClickListener(this);
        dataBinding.tvChargeGd.setOnClickListener(this);

        //类型重制、全部公司
        dataBinding.tvReleaseTime.setOnClickListener(this);
        dataBinding.tvCharge.setOnClickListener(this);
        dataBinding.tvDistance.setOnClickListener(this);
        dataBinding.resetText.setOnClickListener(this);
        //筛选
        dataBinding.confirmText.setOnClickListener(this);
        //热门货源
        dataBinding.tvCompany1.setOnClickListener(this);
        dataBinding.tvChargeRise.setOnClickListener(this);
        dataBinding.tvHighTurnover.setOnClickListener(this);
        dataBinding.tvNoOil.setOnClickListener(this);
        dataBinding.tvNoInfoFee.setOnClickListener(this);

        dataBinding.ivMessage.setOnClickListener(this);
    }

    @Override
    public void OnClickListener(String item, String id) {
        // Callback from CustomPopWindow. An empty item or 取消 (cancel) keeps the previous company;
        // otherwise the id is stored and the label goes to tvCompany on page 0 and tvCompany1 on
        // any other page. The popup is dismissed in every case, and the choice reaches a list only
        // when confirm is pressed.
        if (!TextUtils.isEmpty(item) && !"取消".equals(item)) {
            this.selectedCompanyId = id;
            if (currentPosition == 0) {
                dataBinding.tvCompany.setText(item);
            } else {
                dataBinding.tvCompany1.setText(item);
            }
        }
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            backgroundAlpha(1.0f);
        }
    }

    @Override
    public void onClick(View v) {
        // Single click handler for tabs, drawer filters and toolbar icons, dispatched by view id.
        switch (v.getId()) {
            case R.id.rl_sources_hall:
                pageSelected(0);
                break;
            case R.id.rl_recommended_route:
                pageSelected(1);
                break;
            case R.id.rl_popular_area:
                pageSelected(2);
                break;
            case R.id.iv_message:
                //消息界面
                MessageActivity.startAction(getActivity());
                break;
            case R.id.iv_follow:
                //关注界面
                FollowListActivity.startAction(getActivity());
                break;
            case R.id.reset_text:
                //重置
                resetFilter();
                break;
            case R.id.confirm_text:
                //筛选
                if (currentPosition == 0) {
                    sourceHallFragment.updateData(selectedCompanyId, selectedKey, isAsc);
                } else if (currentPosition == 2) {
                    popularAreaFragment.updateData(selectedCompanyId, priceUp, turnoverHigh, noOil, noInfoFee);
                }
                closeDrawers();
                break;
            case R.id.tv_company:
                //公司按钮
                if (sourceHallFragment.getmCompanyLists() == null || sourceHallFragment.getmCompanyLists().size() <= 0) {
                    return;
                }
                showDialog();
                break;
            case R.id.tv_company1:
                //热门货源中的公司按钮
                if (popularAreaFragment.getmCompanyLists() == null || popularAreaFragment.getmCompanyLists().size() <= 0) {
                    return;
                }
                showDialog();
                break;
            case R.id.tv_release_time_zx:
                // A direction button acts only when its key is the active one and the direction
                // would change; otherwise the tap is ignored, so a key must first be chosen
                // through tvReleaseTime, tvDistance or tvCharge. Example: key rechargeTime with
                // isAsc false, tapping Zx sets isAsc true and highlights Zx, and tapping Zx again
                // does nothing.
                if (selectedKey.equals("rechargeTime")) {
                    if (!isAsc) {
                        isAsc = true;
                        releaseTimeZx();
                    }
                }
                break;
            case R.id.tv_release_time_dx:
                if (selectedKey.equals("rechargeTime")) {
                    if (isAsc) {
                        isAsc = false;
                        releaseTimeDx();
                    }
                }
                break;
            case R.id.tv_distance_jy:
                if (selectedKey.equals("distance")) {
                    if (!isAsc) {
                        isAsc = true;
                        distanceJy();
                    }
                }
                break;
            case R.id.tv_distance_yj:
                if (selectedKey.equals("distance")) {
                    if (isAsc) {
                        isAsc = false;
                        distanceYj();
                    }
                }
                break;
            case R.id.tv_charge_dg:
                // Same rule written as one condition: key price and a real change of direction.
                if (selectedKey.equals("price") && !isAsc) {
                    isAsc = true;
                    chargeDg();
                }
                break;
            case R.id.tv_charge_gd:
                if (selectedKey.equals("price") && isAsc) {
                    isAsc = false;
                    chargeGd();
                }
                break;
            case R.id.tv_charge_rise:
                //热门货源中的按钮
                chargeRise();
                break;
            case R.id.tv_high_turnover:
                //热门货源中的按钮
                highTurnover();
                break;
            case R.id.tv_no_oil:
                //热门货源中的按钮
                noOil();
                break;
            case R.id.tv_no_info_fee:
                //热门货源中的按钮
                noInfoFee();
                break;

            // Header taps switch the sort key; each selected* method picks a starting direction
            // for its key.
            case R.id.tv_release_time:
                selectedReleaseTime();
                break;
            case R.id.tv_charge:
                selectedCharge();
                break;
            case R.id.tv_distance:
                selectedDistance();
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the key that is already active does nothing. resetSelectedKey must run before
     * selectedKey changes, because it reads the old key and isAsc to grey out the old highlight.
     * isAsc is set false first so the click on Jy passes its guard; that click flips it to true,
     * so distance starts on Jy.
     */
    private void selectedDistance() {
        if (!selectedKey.equals("distance")) {
            resetSelectedKey();
            selectedKey = distance;
            isAsc = false;
            dataBinding.tvDistance.setTextColor(getResources().getColor(R.color.common_2D80FF));
            dataBinding.tvDistance.setCompoundDrawables(selectedDrawable, null, null, null);
            dataBinding.tvDistanceJy.callOnClick();
        }
    }

    /**
     * Mirror of selectedDistance with the opposite start: isAsc is set true so the click on Dx
     * passes its guard and flips it back to false, leaving release time on Dx.
     */
    private void selectedReleaseTime() {
        if (!selectedKey.equals("rechargeTime")) {
            resetSelectedKey();
            selectedKey = rechargeTime;
            isAsc = true;
            dataBinding.tvReleaseTime.setTextColor(getResources().getColor(R.color.colorPrimary));
            dataBinding.tvReleaseTime.setCompoundDrawables(selectedDrawable, null, null, null);
            dataBinding.tvReleaseTimeDx.callOnClick();
        }
    }

    /**
     * Same pattern: isAsc false, then the Dg click sets it true, so price starts on Dg.
     */
    private void selectedCharge() {
        if (!selectedKey.equals("price")) {
            resetSelectedKey();
            selectedKey = price;
            isAsc = false;
            dataBinding.tvCharge.setTextColor(getResources().getColor(R.color.colorPrimary));
            dataBinding.tvCharge.setCompoundDrawables(selectedDrawable, null, null, null);

            dataBinding.tvChargeDg.callOnClick();
        }
    }

    /**
     * Greys out the header and the one highlighted direction button of the current key, choosing
     * the button from isAsc (true means Zx, Jy or Dg). It changes neither selectedKey nor isAsc;
     * callers assign those afterwards.
     */
    private void resetSelectedKey() {
        if (selectedKey.equals("price")) {
            dataBinding.tvCharge.setTextColor(getResources().getColor(R.color.common_303235));
            dataBinding.tvCharge.setCompoundDrawables(unselectedDrawable, null, null, null);
            if (isAsc) {
                dataBinding.tvChargeDg.setTextColor(getResources().getColor(R.color.common_8E959D));
                dataBinding.tvChargeDg.setBackgroundResource(R.drawable.filter_unselected_bg);
            } else {
                dataBinding.tvChargeGd.setTextColor(getResources().getColor(R.color.common_8E959D));
                dataBinding.tvChargeGd.setBackgroundResource(R.drawable.filter_unselected_bg);
            }
        }
        if (selectedKey.equals("distance")) {
            dataBinding.tvDistance.setTextColor(getResources().getColor(R.color.common_303235));
            dataBinding.tvDistance.setCompoundDrawables(unselectedDrawable, null, null, null);
            if (isAsc) {
                dataBinding.tvDistanceJy.setTextColor(getResources().getColor(R.color.common_8E959D));
                dataBinding.tvDistanceJy.setBackgroundResource(R.drawable.filter_unselected_bg);
            } else {
                dataBinding.tvDistanceYj.setTextColor(getResources().getColor(R.color.common_8E959D));
                dataBinding.tvDistanceYj.setBackgroundResource(R.drawable.filter_unselected_bg);
            }
        }
        if (selectedKey.equals("rechargeTime")) {
            dataBinding.tvReleaseTime.setTextColor(getResources().getColor(R.color.common_303235));
            dataBinding.tvReleaseTime.setCompoundDrawables(unselectedDrawable, null, null, null);
            if (isAsc) {
                dataBinding.tvReleaseTimeZx.setTextColor(getResources().getColor(R.color.common_8E959D));
                dataBinding.tvReleaseTimeZx.setBackgroundResource(R.drawable.filter_unselected_bg);
            } else {
                dataBinding.tvReleaseTimeDx.setTextColor(getResources().getColor(R.color.common_8E959D));
                dataBinding.tvReleaseTimeDx.setBackgroundResource(R.drawable.filter_unselected_bg);
            }
        }
    }

    /**
     * Each hot-cargo toggle flips its flag first and then styles its button from the new value:
     * white text on the selected background for true, grey text on the unselected background for
     * false.
     */
    private void noInfoFee() {
        noInfoFee = !noInfoFee;
        if (noInfoFee) {
            dataBinding.tvNoInfoFee.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvNoInfoFee.setBackgroundResource(R.drawable.filter_selected_bg);
        } else {
            dataBinding.tvNoInfoFee.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvNoInfoFee.setBackgroundResource(R.drawable.filter_unselected_bg);
        }
    }

    private void noOil() {
        noOil = !noOil;
        if (noOil) {
            dataBinding.tvNoOil.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvNoOil.setBackgroundResource(R.drawable.filter_selected_bg);
        } else {
            dataBinding.tvNoOil.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvNoOil.setBackgroundResource(R.drawable.filter_unselected_bg);
        }
    }

    /**
     * Same flip-then-style pattern for the turnover flag.
     */
    private void highTurnover() {
        turnoverHigh = !turnoverHigh;
        if (turnoverHigh) {
            dataBinding.tvHighTurnover.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvHighTurnover.setBackgroundResource(R.drawable.filter_selected_bg);
        } else {
            dataBinding.tvHighTurnover.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvHighTurnover.setBackgroundResource(R.drawable.filter_unselected_bg);
        }
    }

    /**
     * Same flip-then-style pattern for the price flag.
     */
    private void chargeRise() {
        priceUp = !priceUp;
        if (priceUp) {
            dataBinding.tvChargeRise.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvChargeRise.setBackgroundResource(R.drawable.filter_selected_bg);
        } else {
            dataBinding.tvChargeRise.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvChargeRise.setBackgroundResource(R.drawable.filter_unselected_bg);
        }
    }

    /**
     * Restyles all four hot-cargo buttons as off but leaves their four flags unchanged.
     */
    private void resetHotSourceFilter() {
        //初始化按钮状态
        dataBinding.tvChargeRise.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvChargeRise.setBackgroundResource(R.drawable.filter_unselected_bg);
        dataBinding.tvHighTurnover.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvHighTurnover.setBackgroundResource(R.drawable.filter_unselected_bg);
        dataBinding.tvNoOil.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvNoOil.setBackgroundResource(R.drawable.filter_unselected_bg);
        dataBinding.tvNoInfoFee.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvNoInfoFee.setBackgroundResource(R.drawable.filter_unselected_bg);
    }

    /**
     * Each of these six helpers marks one direction button as selected and its partner as
     * unselected; they change no fields, so callers set isAsc themselves.
     */
    private void releaseTimeZx() {
        dataBinding.tvReleaseTimeZx.setTextColor(getResources().getColor(R.color.white));
        dataBinding.tvReleaseTimeZx.setBackgroundResource(R.drawable.filter_selected_bg);
        dataBinding.tvReleaseTimeDx.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvReleaseTimeDx.setBackgroundResource(R.drawable.filter_unselected_bg);
    }

    private void releaseTimeDx() {
        dataBinding.tvReleaseTimeDx.setTextColor(getResources().getColor(R.color.white));
        dataBinding.tvReleaseTimeDx.setBackgroundResource(R.drawable.filter_selected_bg);
        dataBinding.tvReleaseTimeZx.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvReleaseTimeZx.setBackgroundResource(R.drawable.filter_unselected_bg);
    }

    private void distanceYj() {
        dataBinding.tvDistanceYj.setTextColor(getResources().getColor(R.color.white));
        dataBinding.tvDistanceYj.setBackgroundResource(R.drawable.filter_selected_bg);
        dataBinding.tvDistanceJy.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvDistanceJy.setBackgroundResource(R.drawable.filter_unselected_bg);
    }

    private void distanceJy() {
        dataBinding.tvDistanceJy.setTextColor(getResources().getColor(R.color.white));
        dataBinding.tvDistanceJy.setBackgroundResource(R.drawable.filter_selected_bg);
        dataBinding.tvDistanceYj.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvDistanceYj.setBackgroundResource(R.drawable.filter_unselected_bg);
    }

    private void chargeDg() {
        dataBinding.tvChargeDg.setTextColor(getResources().getColor(R.color.white));
        dataBinding.tvChargeDg.setBackgroundResource(R.drawable.filter_selected_bg);
        dataBinding.tvChargeGd.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvChargeGd.setBackgroundResource(R.drawable.filter_unselected_bg);
    }

    private void chargeGd() {
        dataBinding.tvChargeGd.setTextColor(getResources().getColor(R.color.white));
        dataBinding.tvChargeGd.setBackgroundResource(R.drawable.filter_selected_bg);
        dataBinding.tvChargeDg.setTextColor(getResources().getColor(R.color.common_8E959D));
        dataBinding.tvChargeDg.setBackgroundResource(R.drawable.filter_unselected_bg);
    }

    /**
     * Acts on the page in currentPosition and sends the reset to that child at once, without
     * waiting for confirm and without closing the drawer. On page 1 only the company id is
     * cleared.
     */
    private void resetFilter() {
        selectedCompanyId = "";
        if (currentPosition == 0) {
            // Greys every direction button and then highlights Dx, matching the default of release
            // time with isAsc false.
            dataBinding.tvReleaseTimeZx.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvReleaseTimeZx.setBackgroundResource(R.drawable.filter_unselected_bg);
            dataBinding.tvReleaseTimeDx.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvReleaseTimeDx.setBackgroundResource(R.drawable.filter_selected_bg);
            dataBinding.tvDistanceJy.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvDistanceJy.setBackgroundResource(R.drawable.filter_unselected_bg);
            dataBinding.tvDistanceYj.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvDistanceYj.setBackgroundResource(R.drawable.filter_unselected_bg);
            dataBinding.tvChargeGd.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvChargeGd.setBackgroundResource(R.drawable.filter_unselected_bg);
            dataBinding.tvChargeDg.setTextColor(getResources().getColor(R.color.common_8E959D));
            dataBinding.tvChargeDg.setBackgroundResource(R.drawable.filter_unselected_bg);

            //类型按钮重制
            dataBinding.tvReleaseTime.callOnClick();
            //重制公司
            dataBinding.tvCompany.setText("全部公司");

            // The header click above switches keys only when another key was active, since
            // selectedReleaseTime returns early for rechargeTime, so key and direction are
            // assigned here again to cover both cases.
            selectedKey = rechargeTime;
            isAsc = false;

            // The literals rechargeTime and false equal the two fields just assigned.
            sourceHallFragment.updateData(selectedCompanyId, rechargeTime, false);
        } else if (currentPosition == 2) {
            // All four flags return to true, their starting values, with the buttons styled to
            // match.
            dataBinding.tvChargeRise.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvChargeRise.setBackgroundResource(R.drawable.filter_selected_bg);
            dataBinding.tvHighTurnover.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvHighTurnover.setBackgroundResource(R.drawable.filter_selected_bg);
            dataBinding.tvNoOil.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvNoOil.setBackgroundResource(R.drawable.filter_selected_bg);
            dataBinding.tvNoInfoFee.setTextColor(getResources().getColor(R.color.white));
            dataBinding.tvNoInfoFee.setBackgroundResource(R.drawable.filter_selected_bg);
            //重制公司按钮
            dataBinding.tvCompany1.setText("全部公司");
            priceUp = true;
            turnoverHigh = true;
            noOil = true;
            noInfoFee = true;

            popularAreaFragment.updateData(selectedCompanyId, priceUp, turnoverHigh, noOil, noInfoFee);
        }
    }

    /**
     * Builds a new popup on each call from sourceHallFragment's company list and dims the
     * background with 0.5f; the dismiss listener puts 1.0f back. The selection listener is set
     * after showing, and picks come back to OnClickListener.
     */
    private void showDialog() {
        backgroundAlpha(0.5f);
        popWindow = new CustomPopWindow(getActivity(), sourceHallFragment.getmCompanyLists());
        popWindow.showAtLocation(dataBinding.drawerLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        popWindow.setOnClickListener(this);
    }

    /**
     * Tab taps and ViewPager2 swipes both land here. Returning when position equals
     * currentPosition keeps styles stable and ends the re-entry caused by setCurrentItem. An index
     * outside 0 to 2 still clears every tab highlight but leaves currentPosition and the page
     * unchanged.
     */
    private void pageSelected(int position) {
        if (currentPosition == position) {
            return;
        }
        resetTab();
        switch (position) {
            case 0:
                //货源大厅
                showSourcesHall();
                break;
            case 1:
                //推荐路线
                showRecommendedRoute();
                break;
            case 2:
                //热门货源
                showPopularArea();
                break;
            default:
                break;
        }

    }

    private void showPopularArea() {
        // currentPosition is assigned before setCurrentItem so the onPageSelected callback it
        // triggers sees the same value and returns early.
        currentPosition = 2;
        dataBinding.tvPopularArea.setTextColor(getResources().getColor(R.color.white));
        dataBinding.ivBottomPopularArea.setVisibility(View.VISIBLE);
        dataBinding.goodsSupplyVp2.setCurrentItem(currentPosition);
        // Page 2 shows the hot-cargo filter panel and hides the page-0 panel; showSourcesHall does
        // the reverse.
        dataBinding.hotSourceLl.setVisibility(View.VISIBLE);
        dataBinding.sourceHallLl.setVisibility(View.GONE);
    }

    /**
     * Leaves both filter panels as they were, so the drawer keeps whichever panel the previous
     * page showed.
     */
    private void showRecommendedRoute() {
        currentPosition = 1;
        dataBinding.tvRecommendedRoute.setTextColor(getResources().getColor(R.color.white));
        dataBinding.ivBottomRecommendedRoute.setVisibility(View.VISIBLE);
        dataBinding.goodsSupplyVp2.setCurrentItem(currentPosition);
    }

    private void showSourcesHall() {
        currentPosition = 0;
        dataBinding.tvSourcesHall.setTextColor(getResources().getColor(R.color.white));
        dataBinding.ivBottomSourcesHall.setVisibility(View.VISIBLE);
        dataBinding.goodsSupplyVp2.setCurrentItem(currentPosition);
        dataBinding.hotSourceLl.setVisibility(View.GONE);
        dataBinding.sourceHallLl.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the highlight of all three tabs so the show* method that follows marks exactly one.
     */
    private void resetTab() {
        dataBinding.tvPopularArea.setTextColor(getResources().getColor(R.color.tab_unselected_text_color));
        dataBinding.ivBottomPopularArea.setVisibility(View.GONE);
        dataBinding.tvRecommendedRoute.setTextColor(getResources().getColor(R.color.tab_unselected_text_color));
        dataBinding.ivBottomRecommendedRoute.setVisibility(View.GONE);
        dataBinding.tvSourcesHall.setTextColor(getResources().getColor(R.color.tab_unselected_text_color));
        dataBinding.ivBottomSourcesHall.setVisibility(View.GONE);
    }

    /**
     * Opens the end-side drawer from code, which the locked-closed mode set in initDrawerLayout
     * still allows.
     */
    public void openDrawer() {
        dataBinding.drawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawers() {
        dataBinding.drawerLayout.closeDrawers();
    }

    /**
     * Hides the soft keyboard each time the drawer finishes closing, whether after confirm or
     * after closeDrawers is called from elsewhere.
     */
    private final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {

        @Override
        public void onDrawerClosed(View drawerView) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

}
