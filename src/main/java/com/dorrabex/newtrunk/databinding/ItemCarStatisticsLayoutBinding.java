/*
 * Gives typed access to the three TextViews of the car statistics item layout and static helpers
 * to inflate it or bind to an existing instance. The fields are final and set once by the subclass
 * constructor. The overloads without a component pass the default DataBindingComponent to the base
 * class with the layout id item_car_statistics_layout.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemCarStatisticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemMoneyTxt;

  @NonNull
  public final TextView itemOilTxt;

  @NonNull
  public final TextView itemTimeTxt;

  /**
   * Parameters follow the field order money, oil, time, and the subclass must pass them in that
   * order.
   */
  protected ItemCarStatisticsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemMoneyTxt, TextView itemOilTxt, TextView itemTimeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMoneyTxt = itemMoneyTxt;
    this.itemOilTxt = itemOilTxt;
    this.itemTimeTxt = itemTimeTxt;
  }

  @NonNull
  public static ItemCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarStatisticsLayoutBinding>inflateInternal(inflater, R.layout.item_car_statistics_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarStatisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ItemCarStatisticsLayoutBinding>inflateInternal(inflater, R.layout.item_car_statistics_layout, null, false, component);
  }

  public static ItemCarStatisticsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarStatisticsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_car_statistics_layout for the cast to hold.
    return (ItemCarStatisticsLayoutBinding)bind(component, view, R.layout.item_car_statistics_layout);
  }
}
