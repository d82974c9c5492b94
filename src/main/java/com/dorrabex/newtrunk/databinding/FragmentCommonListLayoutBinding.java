/*
 * Holds the RecyclerView and SmartRefreshLayout of the common list layout in final fields and
 * gives static ways to create or attach the binding. Each inflate or bind overload either supplies
 * the default DataBindingComponent or passes the given one to the base class. Every overload uses
 * the layout id fragment_common_list_layout.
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

import com.dorrabex.newtrunk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommonListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final SmartRefreshLayout srlEvaluate;

  /**
   * Both views come from the subclass after it maps the inflated tree, and they stay fixed for the
   * binding's life.
   */
  protected FragmentCommonListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEvaluate, SmartRefreshLayout srlEvaluate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEvaluate = rvEvaluate;
    this.srlEvaluate = srlEvaluate;
  }

  @NonNull
  public static FragmentCommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonListLayoutBinding>inflateInternal(inflater, R.layout.fragment_common_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<FragmentCommonListLayoutBinding>inflateInternal(inflater, R.layout.fragment_common_list_layout, null, false, component);
  }

  public static FragmentCommonListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_common_list_layout; the cast takes the result as this
    // binding type.
    return (FragmentCommonListLayoutBinding)bind(component, view, R.layout.fragment_common_list_layout);
  }
}
