/*
 * Gives typed access to the transport_table_layout views: two FlowTagLayout tag groups, a
 * container LinearLayout and two TextViews. All of them are final and set by the subclass
 * constructor. Static inflate and bind overloads pass R.layout.transport_table_layout to
 * ViewDataBinding and return the built subclass. The short forms fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads.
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
import com.hhl.library.FlowTagLayout;

public abstract class TransportTableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FlowTagLayout cyTag;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final TextView typeTxt;

  @NonNull
  public final TextView unloadText;

  @NonNull
  public final FlowTagLayout wareTag;

  /**
   * The subclass must supply the views in this exact order. cyTag and wareTag share a type, as do
   * typeTxt and unloadText, so swapping either pair would compile and still cast.
   */
  protected TransportTableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowTagLayout cyTag, LinearLayout tableLayout, TextView typeTxt, TextView unloadText,
      FlowTagLayout wareTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cyTag = cyTag;
    this.tableLayout = tableLayout;
    this.typeTxt = typeTxt;
    this.unloadText = unloadText;
    this.wareTag = wareTag;
  }

  @NonNull
  public static TransportTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the view.
    return ViewDataBinding.<TransportTableLayoutBinding>inflateInternal(inflater, R.layout.transport_table_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TransportTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the root must be added to a container by the caller.
    return ViewDataBinding.<TransportTableLayoutBinding>inflateInternal(inflater, R.layout.transport_table_layout, null, false, component);
  }

  public static TransportTableLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransportTableLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a transport_table_layout layout.
    return (TransportTableLayoutBinding)bind(component, view, R.layout.transport_table_layout);
  }
}
