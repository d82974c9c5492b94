/*
 * Exposes the item_quick_help layout's title TextView and nested RecyclerView, plus a HelpBean
 * variable held in mBean. A subclass must implement setBean to store the bean. getBean only
 * returns what was last stored, or null before any set. Static inflate and bind overloads pass
 * R.layout.item_quick_help to ViewDataBinding; the short forms supply DataBindingUtil's default
 * component and delegate.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.HelpBean;

public abstract class ItemQuickHelpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected HelpBean mBean;

  protected ItemQuickHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemRecycler, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecycler = itemRecycler;
    this.titleTv = titleTv;
  }

  /**
   * Null is allowed by the annotation; what a null bean shows depends on the subclass.
   */
  public abstract void setBean(@Nullable HelpBean bean);

  @Nullable
  public HelpBean getBean() {
    // Returns the same reference last stored, with no copy, so changes to it show up in the bean
    // this binding holds.
    return mBean;
  }

  @NonNull
  public static ItemQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root to a parent.
    return ViewDataBinding.<ItemQuickHelpBinding>inflateInternal(inflater, R.layout.item_quick_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuickHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout parameters yet.
    return ViewDataBinding.<ItemQuickHelpBinding>inflateInternal(inflater, R.layout.item_quick_help, null, false, component);
  }

  public static ItemQuickHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_quick_help layout.
    return (ItemQuickHelpBinding)bind(component, view, R.layout.item_quick_help);
  }
}
