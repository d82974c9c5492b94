/*
 * Typed binding for activity_oil_exchange_record_layout, giving direct access to its RecyclerView
 * and SmartRefreshLayout. Every inflate and bind overload funnels into ViewDataBinding with that
 * layout id. The shorter overloads fill in DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones take an explicit component.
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

public abstract class ActivityOilExchangeRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOilExchangeRecord;

  @NonNull
  public final SmartRefreshLayout srlOilExchangeRecord;

  /**
   * Both views are supplied by the generated subclass after it has mapped the layout;
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ActivityOilExchangeRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvOilExchangeRecord,
      SmartRefreshLayout srlOilExchangeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOilExchangeRecord = rvOilExchangeRecord;
    this.srlOilExchangeRecord = srlOilExchangeRecord;
  }

  /**
   * attachToRoot follows LayoutInflater rules: with true and a non-null root, the layout is added
   * to root. The binding is returned in either case, not the view.
   */
  @NonNull
  public static ActivityOilExchangeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilExchangeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOilExchangeRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_oil_exchange_record_layout, root, attachToRoot, component);
  }

  /**
   * The parent is null, so no parent layout params are applied to the inflated root and the caller
   * must attach it.
   */
  @NonNull
  public static ActivityOilExchangeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilExchangeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOilExchangeRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_oil_exchange_record_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_oil_exchange_record_layout instead of inflating it
   * again.
   */
  public static ActivityOilExchangeRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilExchangeRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOilExchangeRecordLayoutBinding)bind(component, view, R.layout.activity_oil_exchange_record_layout);
  }
}
