/*
 * Binds the consumption-order list screen: a title view, a SmartRefreshLayout and a RecyclerView,
 * each held as a final field. Callers obtain an instance only through the static inflate or bind
 * methods. Those without a component argument supply the default binding component and delegate to
 * deprecated overloads that pass R.layout.activity_consume_order_layout to ViewDataBinding.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityConsumeOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvConsumeOrder;

  @NonNull
  public final SmartRefreshLayout srlConsumeOrder;

  /**
   * A plain View, so a caller needing a particular widget must cast it first.
   */
  @NonNull
  public final View titleLayout;

  /**
   * The three views arrive in this fixed order from the subclass and are assigned once;
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityConsumeOrderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvConsumeOrder, SmartRefreshLayout srlConsumeOrder,
      View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConsumeOrder = rvConsumeOrder;
    this.srlConsumeOrder = srlConsumeOrder;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true and root is non-null, the list screen becomes a
    // child of root.
    return ViewDataBinding.<ActivityConsumeOrderLayoutBinding>inflateInternal(inflater, R.layout.activity_consume_order_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller owns attaching the returned root view.
    return ViewDataBinding.<ActivityConsumeOrderLayoutBinding>inflateInternal(inflater, R.layout.activity_consume_order_layout, null, false, component);
  }

  public static ActivityConsumeOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsumeOrderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id, so the view must come from
    // activity_consume_order_layout.
    return (ActivityConsumeOrderLayoutBinding)bind(component, view, R.layout.activity_consume_order_layout);
  }
}
