/*
 * Holds the four TextViews of the layout_carstatistics_header layout as final public fields, so
 * callers can read them directly after inflating. Instances come only from the static inflate and
 * bind overloads, which hand R.layout.layout_carstatistics_header to ViewDataBinding and return
 * the built subclass. The overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated ones.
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

import com.dorrabex.newtrunk.R;

public abstract class LayoutCarstatisticsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView iolTxt;

  @NonNull
  public final TextView mailTxt;

  @NonNull
  public final TextView numTxt;

  @NonNull
  public final TextView timeTxt;

  /**
   * The subclass must pass each TextView in this parameter order. All four share one type, so a
   * swapped pair would still compile and cast, and would then point a field at the wrong view.
   */
  protected LayoutCarstatisticsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView iolTxt, TextView mailTxt, TextView numTxt, TextView timeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iolTxt = iolTxt;
    this.mailTxt = mailTxt;
    this.numTxt = numTxt;
    this.timeTxt = timeTxt;
  }

  @NonNull
  public static LayoutCarstatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCarstatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the view.
    return ViewDataBinding.<LayoutCarstatisticsHeaderBinding>inflateInternal(inflater, R.layout.layout_carstatistics_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCarstatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCarstatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root to a container.
    return ViewDataBinding.<LayoutCarstatisticsHeaderBinding>inflateInternal(inflater, R.layout.layout_carstatistics_header, null, false, component);
  }

  public static LayoutCarstatisticsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCarstatisticsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a layout_carstatistics_header layout.
    return (LayoutCarstatisticsHeaderBinding)bind(component, view, R.layout.layout_carstatistics_header);
  }
}
