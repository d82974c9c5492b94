/*
 * Exposes final, typed references to the 34 identified views of the fragment_sources_home layout,
 * from the root DrawerLayout and a ViewPager2 down to many TextViews and ImageViews. An instance
 * comes from an inflate overload, which inflates the layout, or from bind, which wraps a tree
 * already inflated from it. Both routes go through ViewDataBinding, which creates
 * FragmentSourcesHomeBindingImpl and passes every mapped view into the protected constructor. The
 * binding carries no bound data, only these view references.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrabex.newtrunk.R;

public abstract class FragmentSourcesHomeBinding extends ViewDataBinding {
  /**
   * Filled from slot 33, the last entry of the mapped view array, keyed by R.id.confirm_text.
   */
  @NonNull
  public final TextView confirmText;

  /**
   * The layout's root view. It is slot 0 of the mapped array, so the subclass's ID table needs no
   * entry for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Filled from slot 12, keyed by R.id.goods_supply_vp2.
   */
  @NonNull
  public final ViewPager2 goodsSupplyVp2;

  @NonNull
  public final LinearLayout hotSourceLl;

  @NonNull
  public final ImageView imgVewNewapp;

  @NonNull
  public final ImageView ivBottomPopularArea;

  @NonNull
  public final ImageView ivBottomRecommendedRoute;

  @NonNull
  public final ImageView ivBottomSourcesHall;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivMessage;

  /**
   * A RelativeLayout taken from slot 14, distinct from the root DrawerLayout held in drawerLayout.
   */
  @NonNull
  public final RelativeLayout mainRightDrawerLayout;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final RelativeLayout rlPopularArea;

  @NonNull
  public final RelativeLayout rlRecommendedRoute;

  @NonNull
  public final RelativeLayout rlSourcesHall;

  @NonNull
  public final LinearLayout sourceHallLl;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeDg;

  @NonNull
  public final TextView tvChargeGd;

  @NonNull
  public final TextView tvChargeRise;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompany1;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceJy;

  @NonNull
  public final TextView tvDistanceYj;

  @NonNull
  public final TextView tvHighTurnover;

  @NonNull
  public final TextView tvNoInfoFee;

  @NonNull
  public final TextView tvNoOil;

  @NonNull
  public final TextView tvPopularArea;

  @NonNull
  public final TextView tvRecommendedRoute;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvReleaseTimeDx;

  @NonNull
  public final TextView tvReleaseTimeZx;

  @NonNull
  public final TextView tvSourcesHall;

  /**
   * Parameters arrive in field-name order, not slot order, so the subclass must cast each slot
   * into the matching position. Swapping two views of the same type, such as two TextViews, still
   * compiles but wires the wrong view to the field.
   */
  protected FragmentSourcesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText, DrawerLayout drawerLayout, ViewPager2 goodsSupplyVp2,
      LinearLayout hotSourceLl, ImageView imgVewNewapp, ImageView ivBottomPopularArea,
      ImageView ivBottomRecommendedRoute, ImageView ivBottomSourcesHall, ImageView ivFollow,
      ImageView ivMessage, RelativeLayout mainRightDrawerLayout, TextView resetText,
      RelativeLayout rlPopularArea, RelativeLayout rlRecommendedRoute,
      RelativeLayout rlSourcesHall, LinearLayout sourceHallLl, TextView tvCharge,
      TextView tvChargeDg, TextView tvChargeGd, TextView tvChargeRise, TextView tvCompany,
      TextView tvCompany1, TextView tvDistance, TextView tvDistanceJy, TextView tvDistanceYj,
      TextView tvHighTurnover, TextView tvNoInfoFee, TextView tvNoOil, TextView tvPopularArea,
      TextView tvRecommendedRoute, TextView tvReleaseTime, TextView tvReleaseTimeDx,
      TextView tvReleaseTimeZx, TextView tvSourcesHall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.drawerLayout = drawerLayout;
    this.goodsSupplyVp2 = goodsSupplyVp2;
    this.hotSourceLl = hotSourceLl;
    this.imgVewNewapp = imgVewNewapp;
    this.ivBottomPopularArea = ivBottomPopularArea;
    this.ivBottomRecommendedRoute = ivBottomRecommendedRoute;
    this.ivBottomSourcesHall = ivBottomSourcesHall;
    this.ivFollow = ivFollow;
    this.ivMessage = ivMessage;
    this.mainRightDrawerLayout = mainRightDrawerLayout;
    this.resetText = resetText;
    this.rlPopularArea = rlPopularArea;
    this.rlRecommendedRoute = rlRecommendedRoute;
    this.rlSourcesHall = rlSourcesHall;
    this.sourceHallLl = sourceHallLl;
    this.tvCharge = tvCharge;
    this.tvChargeDg = tvChargeDg;
    this.tvChargeGd = tvChargeGd;
    this.tvChargeRise = tvChargeRise;
    this.tvCompany = tvCompany;
    this.tvCompany1 = tvCompany1;
    this.tvDistance = tvDistance;
    this.tvDistanceJy = tvDistanceJy;
    this.tvDistanceYj = tvDistanceYj;
    this.tvHighTurnover = tvHighTurnover;
    this.tvNoInfoFee = tvNoInfoFee;
    this.tvNoOil = tvNoOil;
    this.tvPopularArea = tvPopularArea;
    this.tvRecommendedRoute = tvRecommendedRoute;
    this.tvReleaseTime = tvReleaseTime;
    this.tvReleaseTimeDx = tvReleaseTimeDx;
    this.tvReleaseTimeZx = tvReleaseTimeZx;
    this.tvSourcesHall = tvSourcesHall;
  }

  @NonNull
  public static FragmentSourcesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. There is no parent, so the root is not attached and
    // its layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSourcesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload that lets a caller pass its own component. The newer overloads all
    // funnel into this or its four-argument sibling.
    return (FragmentSourcesHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sources_home, null, false, component);
  }

  @NonNull
  public static FragmentSourcesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller gives a parent for layout params and chooses whether the inflated root is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSourcesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sources_home and casts the resulting binding to this type.
    return (FragmentSourcesHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sources_home, root, attachToRoot, component);
  }

  public static FragmentSourcesHomeBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_sources_home instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static FragmentSourcesHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding built for the view matches fragment_sources_home.
    return (FragmentSourcesHomeBinding)bind(component, view, R.layout.fragment_sources_home);
  }
}
