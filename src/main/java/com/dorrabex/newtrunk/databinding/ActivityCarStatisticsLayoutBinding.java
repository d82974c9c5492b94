/*
 * Typed view holder for the car statistics layout, activity_car_statistics_layout. It has ten view
 * fields. The DrawerLayout is the layout's own root, a RecyclerView sits in a SmartRefreshLayout,
 * and a RelativeLayout carries title, start-time, end-time, reset and confirm texts. The class
 * declares no variables. Static inflate and bind factories return an instance for that layout, and
 * a concrete subclass such as ActivityCarStatisticsLayoutBindingImpl fills in the views.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityCarStatisticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  /**
   * This is also the root view, so getRoot() returns this same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final RelativeLayout mainRightDrawerLayout;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final SmartRefreshLayout srlCarStatistics;

  @NonNull
  public final TextView timeEndText;

  @NonNull
  public final TextView timeStartText;

  /**
   * Declared only as View, so a caller must cast it to use anything more specific.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Views are assigned in parameter order, and the subclass supplies them from its bindings array
   * in this same order.
   */
  protected ActivityCarStatisticsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmText, DrawerLayout drawerLayout, RecyclerView listview,
      RelativeLayout mainRightDrawerLayout, TextView resetText, SmartRefreshLayout srlCarStatistics,
      TextView timeEndText, TextView timeStartText, View titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.drawerLayout = drawerLayout;
    this.listview = listview;
    this.mainRightDrawerLayout = mainRightDrawerLayout;
    this.resetText = resetText;
    this.srlCarStatistics = srlCarStatistics;
    this.timeEndText = timeEndText;
    this.timeStartText = timeStartText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static ActivityCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The layout id selects the binding that inflateInternal builds.
   */
  @NonNull
  @Deprecated
  public static ActivityCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarStatisticsLayoutBinding>inflateInternal(inflater, R.layout.activity_car_statistics_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the DrawerLayout root has no parent layout params yet.
   */
  @NonNull
  public static ActivityCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarStatisticsLayoutBinding>inflateInternal(inflater, R.layout.activity_car_statistics_layout, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from activity_car_statistics_layout.
   */
  public static ActivityCarStatisticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It casts the result of the base bind lookup to this type.
   */
  @Deprecated
  public static ActivityCarStatisticsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarStatisticsLayoutBinding)bind(component, view, R.layout.activity_car_statistics_layout);
  }
}
