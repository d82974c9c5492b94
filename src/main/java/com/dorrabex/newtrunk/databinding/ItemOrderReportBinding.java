/*
 * Exposes the RecyclerView and the TextView of item_order_report as typed fields, along with
 * inflate and bind factories. Both fields are final and are set once by the subclass constructor.
 * Every factory resolves through the data-binding runtime with the item_order_report id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;

public abstract class ItemOrderReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TextView timeTv;

  /**
   * Subclasses must pass gridView before timeTv, matching this parameter order.
   */
  protected ItemOrderReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridView, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.timeTv = timeTv;
  }

  @NonNull
  public static ItemOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root only provides layout parameters when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderReportBinding>inflateInternal(inflater, R.layout.item_order_report, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the parentless overload below, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned unattached for the caller to add to a container.
    return ViewDataBinding.<ItemOrderReportBinding>inflateInternal(inflater, R.layout.item_order_report, null, false, component);
  }

  public static ItemOrderReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on view; the cast requires an item_order_report root.
    return (ItemOrderReportBinding)bind(component, view, R.layout.item_order_report);
  }
}
