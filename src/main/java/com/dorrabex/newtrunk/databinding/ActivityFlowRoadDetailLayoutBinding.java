/*
 * Exposes a TextView, a RecyclerView and a SmartRefreshLayout from
 * activity_flow_road_detail_layout as final fields, set once by the protected constructor. Static
 * factories either inflate that layout or attach to a view already inflated from it. Each ends in
 * ViewDataBinding.inflateInternal or the protected bind with the same layout id, and the overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityFlowRoadDetailLayoutBinding extends ViewDataBinding {
  /**
   * Declared as TextView, so whatever sits at this id in the layout must be a TextView or a
   * subclass for a subclass's cast to succeed.
   */
  @NonNull
  public final TextView emptyLine;

  @NonNull
  public final RecyclerView rvFlowRoad;

  @NonNull
  public final SmartRefreshLayout srlFlowRoad;

  /**
   * Stores the three views unchanged, in alphabetical field order rather than layout order;
   * _localFieldCount goes to ViewDataBinding as given.
   */
  protected ActivityFlowRoadDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyLine, RecyclerView rvFlowRoad,
      SmartRefreshLayout srlFlowRoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLine = emptyLine;
    this.rvFlowRoad = rvFlowRoad;
    this.srlFlowRoad = srlFlowRoad;
  }

  @NonNull
  public static ActivityFlowRoadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowRoadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when root is null, LayoutInflater ignores attachToRoot and the tree
    // comes back detached.
    return ViewDataBinding.<ActivityFlowRoadDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_flow_road_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowRoadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlowRoadDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and with attachToRoot false, so no parent layout params are
    // applied to the returned root.
    return ViewDataBinding.<ActivityFlowRoadDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_flow_road_detail_layout, null, false, component);
  }

  public static ActivityFlowRoadDetailLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowRoadDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected bind returns a plain ViewDataBinding for the given layout id, hence the cast
    // to this class.
    return (ActivityFlowRoadDetailLayoutBinding)bind(component, view, R.layout.activity_flow_road_detail_layout);
  }
}
