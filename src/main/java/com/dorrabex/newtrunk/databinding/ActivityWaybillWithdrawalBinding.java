/*
 * Declares the typed view fields for the waybill-withdrawal layout and the static ways to obtain
 * them. The inflate overloads create the layout through the data binding library, and the bind
 * overloads attach to a view that already holds that layout. A subclass supplies the views through
 * the protected constructor, which stores each one in a final field, so every field is set once
 * and never reassigned.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityWaybillWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView plateNumTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BGARefreshLayout refreshView;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final LinearLayout vehicleLayout;

  @NonNull
  public final TextView waybillCountTv;

  /**
   * Views arrive in the same alphabetical order as the fields. _localFieldCount tells the base
   * class how many observable fields a subclass tracks.
   */
  protected ActivityWaybillWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomRl, TextView nextTv, TextView plateNumTv,
      RecyclerView recyclerView, BGARefreshLayout refreshView, TextView totalTv,
      LinearLayout vehicleLayout, TextView waybillCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRl = bottomRl;
    this.nextTv = nextTv;
    this.plateNumTv = plateNumTv;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.totalTv = totalTv;
    this.vehicleLayout = vehicleLayout;
    this.waybillCountTv = waybillCountTv;
  }

  @NonNull
  public static ActivityWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true the new layout is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWaybillWithdrawalBinding>inflateInternal(inflater, R.layout.activity_waybill_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the root element's layout_
    // attributes are not applied.
    return ViewDataBinding.<ActivityWaybillWithdrawalBinding>inflateInternal(inflater, R.layout.activity_waybill_withdrawal, null, false, component);
  }

  public static ActivityWaybillWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaybillWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_waybill_withdrawal layout; the cast assumes the
    // binding made for that layout id is this type.
    return (ActivityWaybillWithdrawalBinding)bind(component, view, R.layout.activity_waybill_withdrawal);
  }
}
