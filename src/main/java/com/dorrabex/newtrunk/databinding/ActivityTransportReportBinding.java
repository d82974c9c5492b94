/*
 * Gives typed access to five views of the transport report layout: two icons, a picture list and
 * two text views, each stored once by the constructor. The inflate overloads and bind all end in
 * ViewDataBinding calls keyed by R.layout.activity_transport_report, with the short forms filling
 * in DataBindingUtil's default component. The class declares no data variable, so an instance only
 * exposes views.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;

public abstract class ActivityTransportReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIv;

  /**
   * No adapter or layout manager is set here, so the picture list shows nothing until the code
   * using this binding provides them.
   */
  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView uploadPicTv;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Parameters follow the field names alphabetically and are matched by position. submitTv and
   * uploadPicTv are both TextViews, so swapping their arguments would compile but bind the wrong
   * widgets.
   */
  protected ActivityTransportReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIv, RecyclerView picRv, TextView submitTv,
      TextView uploadPicTv, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIv = addIv;
    this.picRv = picRv;
    this.submitTv = submitTv;
    this.uploadPicTv = uploadPicTv;
    this.videoIcon = videoIcon;
  }

  @NonNull
  public static ActivityTransportReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransportReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not yet in any hierarchy.
    return (ActivityTransportReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transport_report, null, false, component);
  }

  @NonNull
  public static ActivityTransportReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the parent only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransportReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTransportReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transport_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransportReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransportReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first and the layout id last in ViewDataBinding.bind, and the result is
    // cast to this type.
    return (ActivityTransportReportBinding)bind(component, view, R.layout.activity_transport_report);
  }
}
