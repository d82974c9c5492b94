/*
 * Gives typed access to the two views of the fragment_follow_layout resource, a RecyclerView and a
 * SmartRefreshLayout, through the AndroidX data binding runtime. The inflate overloads inflate
 * that layout and return its binding. The bind overloads wrap a view tree that was already
 * inflated from it. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets each view field once, from
 * views that a concrete subclass has already found.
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

public abstract class FragmentFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFlowRoadList;

  @NonNull
  public final SmartRefreshLayout srlFlowRoadList;

  protected FragmentFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFlowRoadList, SmartRefreshLayout srlFlowRoadList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFlowRoadList = rvFlowRoadList;
    this.srlFlowRoadList = srlFlowRoadList;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to choose which binding class to build for
    // fragment_follow_layout.
    return ViewDataBinding.<FragmentFollowLayoutBinding>inflateInternal(inflater, R.layout.fragment_follow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowLayoutBinding>inflateInternal(inflater, R.layout.fragment_follow_layout, null, false, component);
  }

  public static FragmentFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_follow_layout, because the layout
    // id tells the runtime which binding to build.
    return (FragmentFollowLayoutBinding)bind(component, view, R.layout.fragment_follow_layout);
  }
}
