/*
 * Typed binding for the activity_nosettlement_layout layout, exposing its RecyclerView and
 * SmartRefreshLayout as non-null fields. The static inflate factories end in
 * ViewDataBinding.inflateInternal and the bind factories end in ViewDataBinding.bind, both with
 * that layout id, so the caller receives the concrete binding that the data binding library
 * creates for the layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityNosettlementLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNoSettlementList;

  @NonNull
  public final SmartRefreshLayout srlNoSettlementList;

  /**
   * Only a subclass calls this, passing views it has already found in the layout; each is stored
   * in a final field and never reassigned.
   */
  protected ActivityNosettlementLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvNoSettlementList,
      SmartRefreshLayout srlNoSettlementList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNoSettlementList = rvNoSettlementList;
    this.srlNoSettlementList = srlNoSettlementList;
  }

  @NonNull
  public static ActivityNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNosettlementLayoutBinding>inflateInternal(inflater, R.layout.activity_nosettlement_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
   * binding's root view itself.
   */
  @NonNull
  public static ActivityNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNosettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNosettlementLayoutBinding>inflateInternal(inflater, R.layout.activity_nosettlement_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_nosettlement_layout instead of inflating a new
   * one, using the default component.
   */
  public static ActivityNosettlementLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNosettlementLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNosettlementLayoutBinding)bind(component, view, R.layout.activity_nosettlement_layout);
  }
}
