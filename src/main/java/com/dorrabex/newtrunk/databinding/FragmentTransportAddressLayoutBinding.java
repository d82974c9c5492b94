/*
 * Exposes typed references to the ten identified views of the fragment_transport_address_layout
 * layout, three LinearLayouts and seven TextViews. An instance comes from an inflate overload,
 * which inflates the layout, or from bind, which wraps a tree already inflated from it. Both
 * routes go through ViewDataBinding, which creates FragmentTransportAddressLayoutBindingImpl and
 * passes the mapped views into the protected constructor, where each is stored in a final field.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class FragmentTransportAddressLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, keyed by R.id.address_layout.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView endTxt;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView noteTxt;

  @NonNull
  public final TextView orderDetailTxt;

  @NonNull
  public final TextView startTxt;

  @NonNull
  public final TextView supplierTxt;

  /**
   * Filled from slot 1, keyed by R.id.transport_layout.
   */
  @NonNull
  public final LinearLayout transportLayout;

  @NonNull
  public final TextView transportationReportTxt;

  /**
   * Parameters come in field-name order, not slot order, so the subclass must cast each slot into
   * the right position. Two TextViews passed in swapped positions would compile but bind the wrong
   * views.
   */
  protected FragmentTransportAddressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addressLayout, LinearLayout centerLayout, TextView endTxt,
      TextView loadingTv, TextView noteTxt, TextView orderDetailTxt, TextView startTxt,
      TextView supplierTxt, LinearLayout transportLayout, TextView transportationReportTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.centerLayout = centerLayout;
    this.endTxt = endTxt;
    this.loadingTv = loadingTv;
    this.noteTxt = noteTxt;
    this.orderDetailTxt = orderDetailTxt;
    this.startTxt = startTxt;
    this.supplierTxt = supplierTxt;
    this.transportLayout = transportLayout;
    this.transportationReportTxt = transportationReportTxt;
  }

  @NonNull
  public static FragmentTransportAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root is not attached and its layout params
    // are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload that lets a caller pass a component. The non-deprecated inflate
    // overloads all delegate here or to the four-argument version.
    return (FragmentTransportAddressLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_address_layout, null, false, component);
  }

  @NonNull
  public static FragmentTransportAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller gives a parent for layout params and chooses whether the inflated root is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTransportAddressLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_address_layout, root, attachToRoot, component);
  }

  public static FragmentTransportAddressLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_transport_address_layout instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static FragmentTransportAddressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the binding built for the view is the one for
    // fragment_transport_address_layout.
    return (FragmentTransportAddressLayoutBinding)bind(component, view, R.layout.fragment_transport_address_layout);
  }
}
