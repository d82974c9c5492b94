/*
 * Abstract binding for the transport title layout, exposing its one title text view. Every static
 * inflate and bind helper resolves to the fragment_transport_title_layout resource, and the
 * shorter overloads fill in the default binding component.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class FragmentTransportTitleLayoutBinding extends ViewDataBinding {
  public final TextView transportTitleTxt;

  protected FragmentTransportTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView transportTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transportTitleTxt = transportTitleTxt;
  }

  public static FragmentTransportTitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportTitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view. The cast relies on that resource mapping to this
    // class.
    return (FragmentTransportTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_title_layout, root, attachToRoot, component);
  }

  public static FragmentTransportTitleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportTitleLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the inflated view is returned detached, and no parent layout
    // params are applied.
    return (FragmentTransportTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_title_layout, null, false, component);
  }

  public static FragmentTransportTitleLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportTitleLayoutBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated; the view must come from this same layout resource for
    // the cast to succeed.
    return (FragmentTransportTitleLayoutBinding)bind(component, view, R.layout.fragment_transport_title_layout);
  }
}
