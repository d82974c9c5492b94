/*
 * Typed binding for activity_route_source, exposing its RecyclerView homeList and
 * SmartRefreshLayout srlRouteSource. The inflate overloads create the views through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already built from this
 * layout. Every overload without a component argument uses DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityRouteSourceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final SmartRefreshLayout srlRouteSource;

  /**
   * Only the generated subclass calls this, passing views it has already located; each one is kept
   * in a final field.
   */
  protected ActivityRouteSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeList, SmartRefreshLayout srlRouteSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeList = homeList;
    this.srlRouteSource = srlRouteSource;
  }

  @NonNull
  public static ActivityRouteSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly; the non-deprecated three-argument inflate
   * delegates here.
   */
  @NonNull
  @Deprecated
  public static ActivityRouteSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteSourceBinding>inflateInternal(inflater, R.layout.activity_route_source, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouteSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with no parent and attachToRoot false; the one-argument inflate delegates here.
   */
  @NonNull
  @Deprecated
  public static ActivityRouteSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteSourceBinding>inflateInternal(inflater, R.layout.activity_route_source, null, false, component);
  }

  public static ActivityRouteSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view using the given component.
   */
  @Deprecated
  public static ActivityRouteSourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRouteSourceBinding)bind(component, view, R.layout.activity_route_source);
  }
}
