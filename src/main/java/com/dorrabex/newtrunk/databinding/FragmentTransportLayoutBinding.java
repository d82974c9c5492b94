/*
 * Holds typed references for fragment_transport_layout, whose content is mostly four included
 * layouts. Each include is exposed as its own binding: address, code, empty content and title.
 * Alongside them are a list TextView and a NestedScrollView. The inflate and bind methods all
 * resolve to the fragment_transport_layout resource. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class FragmentTransportLayoutBinding extends ViewDataBinding {
  /**
   * Holds a FragmentTransportAddressLayoutBinding despite the Ads in the field name.
   */
  @NonNull
  public final FragmentTransportAddressLayoutBinding fragmentTransportAdsLayout;

  @NonNull
  public final FragmentTransportCodeLayoutBinding fragmentTransportCodeLayout;

  /**
   * Holds a FragmentTransportContentEmptyLayoutBinding, whose own nested title binding is a
   * different object from fragmentTransportTitleLayout here.
   */
  @NonNull
  public final FragmentTransportContentEmptyLayoutBinding fragmentTransportEmptyLayout;

  @NonNull
  public final FragmentTransportTitleLayoutBinding fragmentTransportTitleLayout;

  @NonNull
  public final TextView listTxt;

  /**
   * Shares its name with a LinearLayout field in FragmentTransportCodeLayoutBinding, but the two
   * are different views in different bindings.
   */
  @NonNull
  public final NestedScrollView transportLayout;

  /**
   * Only assigns fields; the subclass decides which inflated object goes into each.
   */
  protected FragmentTransportLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentTransportAddressLayoutBinding fragmentTransportAdsLayout,
      FragmentTransportCodeLayoutBinding fragmentTransportCodeLayout,
      FragmentTransportContentEmptyLayoutBinding fragmentTransportEmptyLayout,
      FragmentTransportTitleLayoutBinding fragmentTransportTitleLayout, TextView listTxt,
      NestedScrollView transportLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTransportAdsLayout = fragmentTransportAdsLayout;
    this.fragmentTransportCodeLayout = fragmentTransportCodeLayout;
    this.fragmentTransportEmptyLayout = fragmentTransportEmptyLayout;
    this.fragmentTransportTitleLayout = fragmentTransportTitleLayout;
    this.listTxt = listTxt;
    this.transportLayout = transportLayout;
  }

  @NonNull
  public static FragmentTransportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTransportLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentTransportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTransportLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_layout, null, false, component);
  }

  /**
   * Binds an existing view tree from this layout instead of inflating a new one.
   */
  public static FragmentTransportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransportLayoutBinding)bind(component, view, R.layout.fragment_transport_layout);
  }
}
