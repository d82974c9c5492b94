/*
 * Gives typed access to the two views of the fragment_recommended_route resource, a RecyclerView
 * and a SmartRefreshLayout, through the AndroidX data binding runtime. The inflate overloads
 * inflate that layout and return its binding. The bind overloads wrap a view tree already inflated
 * from it. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). The protected constructor sets the two final fields once,
 * from views that a concrete subclass has found.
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

public abstract class FragmentRecommendedRouteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final SmartRefreshLayout srlRecommendedRoute;

  protected FragmentRecommendedRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView homeList, SmartRefreshLayout srlRecommendedRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeList = homeList;
    this.srlRecommendedRoute = srlRecommendedRoute;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to choose which binding class to build for
    // fragment_recommended_route.
    return ViewDataBinding.<FragmentRecommendedRouteBinding>inflateInternal(inflater, R.layout.fragment_recommended_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendedRouteBinding>inflateInternal(inflater, R.layout.fragment_recommended_route, null, false, component);
  }

  public static FragmentRecommendedRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendedRouteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_recommended_route, since the
    // layout id selects the binding the runtime builds.
    return (FragmentRecommendedRouteBinding)bind(component, view, R.layout.fragment_recommended_route);
  }
}
