/*
 * Declares the typed binding for the vehicle list screen, exposing a title view, a refresh layout
 * and a RecyclerView. Callers obtain it through inflate or bind, which resolve
 * activity_my_vehicle_layout and cast the result to this type, and a subclass supplies the three
 * views through the protected constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityMyVehicleLayoutBinding extends ViewDataBinding {
  public final RecyclerView rvMyVehicle;

  public final SmartRefreshLayout srlMyVehicle;

  public final View titleLayout;

  /**
   * Order is list, refresh layout, then title; a subclass must match it, since the parameter types
   * differ only by class.
   */
  protected ActivityMyVehicleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMyVehicle, SmartRefreshLayout srlMyVehicle,
      View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyVehicle = rvMyVehicle;
    this.srlMyVehicle = srlMyVehicle;
    this.titleLayout = titleLayout;
  }

  /**
   * Inflates with the default component, adding the tree to root only when attachToRoot is true.
   */
  public static ActivityMyVehicleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the other overloads pass the default component into this one.
   */
  @Deprecated
  public static ActivityMyVehicleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityMyVehicleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_vehicle_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent for layout params.
   */
  public static ActivityMyVehicleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyVehicleLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityMyVehicleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_vehicle_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_my_vehicle_layout.
   */
  public static ActivityMyVehicleLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyVehicleLayoutBinding bind(View view, Object component) {
    return (ActivityMyVehicleLayoutBinding)bind(component, view, R.layout.activity_my_vehicle_layout);
  }
}
