/*
 * Declares the typed binding for the contract screen: a refresh layout wrapping a RecyclerView,
 * both exposed as final fields. Callers get an instance through inflate or bind, which resolve the
 * activity_my_contract layout and cast the result, while a subclass supplies the real views
 * through the protected constructor.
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

public abstract class ActivityMyContractBinding extends ViewDataBinding {
  public final RecyclerView recycleWaybill;

  public final SmartRefreshLayout srmLayout;

  /**
   * Views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observed fields, which the subclass passes as 0.
   */
  protected ActivityMyContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleWaybill, SmartRefreshLayout srmLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleWaybill = recycleWaybill;
    this.srmLayout = srmLayout;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root or only sized against it.
   */
  public static ActivityMyContractBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyContractBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityMyContractBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_contract, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root's XML layout params are not resolved against a container, and
   * nothing is attached.
   */
  public static ActivityMyContractBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyContractBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityMyContractBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_contract, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_my_contract; the result is cast to this type.
   */
  public static ActivityMyContractBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyContractBinding bind(View view, Object component) {
    return (ActivityMyContractBinding)bind(component, view, R.layout.activity_my_contract);
  }
}
