/*
 * Abstract binding for the add-transport-report item layout, exposing an ImageView and a TextView.
 * The inflate and bind overloads all resolve to the item_add_transport_report resource, and the
 * shorter ones supply the default component.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemAddTransportReportBinding extends ViewDataBinding {
  /**
   * The image view, taken from slot 1 in the concrete class.
   */
  public final ImageView addIv;

  /**
   * The text view, taken from slot 2 in the concrete class.
   */
  public final TextView uploadPicTv;

  protected ItemAddTransportReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIv, TextView uploadPicTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.uploadPicTv = uploadPicTv;
  }

  public static ItemAddTransportReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddTransportReportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Attaches to root only when attachToRoot is true. The returned binding is cast on the
    // assumption that the resource maps to this class.
    return (ItemAddTransportReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_add_transport_report, root, attachToRoot, component);
  }

  public static ItemAddTransportReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddTransportReportBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent the item is inflated detached, as a list adapter would usually need
    // before adding it itself.
    return (ItemAddTransportReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_add_transport_report, null, false, component);
  }

  public static ItemAddTransportReportBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddTransportReportBinding bind(View view, Object component) {
    // Binds an existing view that must come from item_add_transport_report.
    return (ItemAddTransportReportBinding)bind(component, view, R.layout.item_add_transport_report);
  }
}
