/*
 * Gives typed access to the two identified views of the fragment_source_hall layout, a
 * SmartRefreshLayout and a RecyclerView. An instance comes from an inflate overload, which
 * inflates the layout, or from bind, which wraps a tree already inflated from it. Both routes go
 * through ViewDataBinding, which creates FragmentSourceHallBindingImpl and passes the mapped views
 * into the protected constructor.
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

public abstract class FragmentSourceHallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final SmartRefreshLayout srlSourceHall;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. Both fields are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected FragmentSourceHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeList, SmartRefreshLayout srlSourceHall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeList = homeList;
    this.srlSourceHall = srlSourceHall;
  }

  @NonNull
  public static FragmentSourceHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSourceHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSourceHallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_source_hall, null, false, component);
  }

  @NonNull
  public static FragmentSourceHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller supplies a parent for layout params and chooses whether the inflated root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSourceHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSourceHallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_source_hall, root, attachToRoot, component);
  }

  public static FragmentSourceHallBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_source_hall instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static FragmentSourceHallBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSourceHallBinding)bind(component, view, R.layout.fragment_source_hall);
  }
}
