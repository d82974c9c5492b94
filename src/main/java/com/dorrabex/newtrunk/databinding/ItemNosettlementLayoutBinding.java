/*
 * Exposes the five TextViews of item_nosettlement_layout as typed fields and provides factories
 * that either inflate a new tree or wrap an existing one. The subclass constructor assigns the
 * final fields once. Every inflate overload goes through inflateInternal and both bind overloads
 * go through ViewDataBinding.bind, each with the item_nosettlement_layout id.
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

import com.dorrabex.newtrunk.R;

public abstract class ItemNosettlementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemNumTxt;

  @NonNull
  public final TextView itemStateTxt;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final TextView orderNumTxt;

  @NonNull
  public final TextView timeTxt;

  /**
   * All five views have the same type, so the compiler cannot catch arguments passed in the wrong
   * order; subclasses must pass them exactly in this parameter order.
   */
  protected ItemNosettlementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemNumTxt, TextView itemStateTxt, TextView moneyTxt,
      TextView orderNumTxt, TextView timeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemNumTxt = itemNumTxt;
    this.itemStateTxt = itemStateTxt;
    this.moneyTxt = moneyTxt;
    this.orderNumTxt = orderNumTxt;
    this.timeTxt = timeTxt;
  }

  @NonNull
  public static ItemNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a non-null root with attachToRoot false only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNosettlementLayoutBinding>inflateInternal(inflater, R.layout.item_nosettlement_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the parentless overload below, so no parent layout parameters apply to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is unattached, and the caller adds it to a container.
    return ViewDataBinding.<ItemNosettlementLayoutBinding>inflateInternal(inflater, R.layout.item_nosettlement_layout, null, false, component);
  }

  public static ItemNosettlementLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNosettlementLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns any binding already stored on view; the cast assumes the view is an
    // item_nosettlement_layout root.
    return (ItemNosettlementLayoutBinding)bind(component, view, R.layout.item_nosettlement_layout);
  }
}
