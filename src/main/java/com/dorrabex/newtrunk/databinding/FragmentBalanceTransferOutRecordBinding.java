/*
 * Exposes the RecyclerView and BGARefreshLayout of the balance-transfer-out record layout as final
 * fields. It offers static ways to inflate that layout or bind to an existing view of it.
 * Overloads without a component fall back to the default DataBindingComponent, and every route
 * ends in the base class with the layout id fragment_balance_transfer_out_record.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class FragmentBalanceTransferOutRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BGARefreshLayout refreshView;

  /**
   * The subclass passes the two views found in the inflated tree; they are stored once and never
   * reassigned.
   */
  protected FragmentBalanceTransferOutRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, BGARefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBalanceTransferOutRecordBinding>inflateInternal(inflater, R.layout.fragment_balance_transfer_out_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and must be added by the caller.
    return ViewDataBinding.<FragmentBalanceTransferOutRecordBinding>inflateInternal(inflater, R.layout.fragment_balance_transfer_out_record, null, false, component);
  }

  public static FragmentBalanceTransferOutRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBalanceTransferOutRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (FragmentBalanceTransferOutRecordBinding)bind(component, view, R.layout.fragment_balance_transfer_out_record);
  }
}
