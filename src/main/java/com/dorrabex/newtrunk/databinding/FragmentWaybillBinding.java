/*
 * Abstract binding for the waybill fragment layout, exposing a RecyclerView and a
 * SmartRefreshLayout. The static inflate and bind overloads all resolve to the fragment_waybill
 * resource and fall back to the default binding component when none is given.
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

public abstract class FragmentWaybillBinding extends ViewDataBinding {
  /**
   * The list view, taken from slot 2 of the binding array in the concrete class.
   */
  public final RecyclerView rvWaybill;

  /**
   * The refresh layout, taken from slot 1; the constructor takes it after the recycler view.
   */
  public final SmartRefreshLayout srlWaybill;

  protected FragmentWaybillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWaybill, SmartRefreshLayout srlWaybill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWaybill = rvWaybill;
    this.srlWaybill = srlWaybill;
  }

  public static FragmentWaybillBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaybillBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into root, attaching only when attachToRoot is true; the cast holds because the
    // resource maps to this binding type.
    return (FragmentWaybillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waybill, root, attachToRoot, component);
  }

  public static FragmentWaybillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaybillBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return (FragmentWaybillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_waybill, null, false, component);
  }

  public static FragmentWaybillBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaybillBinding bind(View view, Object component) {
    // Wraps an existing view; it must have been inflated from fragment_waybill for the cast to be
    // valid.
    return (FragmentWaybillBinding)bind(component, view, R.layout.fragment_waybill);
  }
}
