/*
 * Holds direct references to the ten views of the choose-vehicle layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fetches the default binding component and forwards to its
 * deprecated twin. That twin hands the layout id to ViewDataBinding, and the concrete subclass
 * fills the final view fields once through the protected constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityChooseVehicleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView confirmTxt;

  @NonNull
  public final TextView numTxt;

  @NonNull
  public final RecyclerView rvVehicleList;

  @NonNull
  public final RelativeLayout selectAllLayout;

  @NonNull
  public final SmartRefreshLayout srlVehicleList;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tipsTxt;

  /**
   * Typed as a plain View, so callers must cast it before using any widget-specific method.
   */
  @NonNull
  public final View titleLayout;

  /**
   * Each view argument is stored once in a final field. _localFieldCount goes straight to
   * ViewDataBinding, and the concrete subclass passes 0 because it observes no data fields.
   */
  protected ActivityChooseVehicleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView agreeIcon, RelativeLayout bottomLayout,
      TextView confirmTxt, TextView numTxt, RecyclerView rvVehicleList,
      RelativeLayout selectAllLayout, SmartRefreshLayout srlVehicleList, TextView tipsText,
      TextView tipsTxt, View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeIcon = agreeIcon;
    this.bottomLayout = bottomLayout;
    this.confirmTxt = confirmTxt;
    this.numTxt = numTxt;
    this.rvVehicleList = rvVehicleList;
    this.selectAllLayout = selectAllLayout;
    this.srlVehicleList = srlVehicleList;
    this.tipsText = tipsText;
    this.tipsTxt = tipsTxt;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; a null root means nothing is
    // attached.
    return ViewDataBinding.<ActivityChooseVehicleLayoutBinding>inflateInternal(inflater, R.layout.activity_choose_vehicle_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is attached nowhere and the
    // caller must add it itself.
    return ViewDataBinding.<ActivityChooseVehicleLayoutBinding>inflateInternal(inflater, R.layout.activity_choose_vehicle_layout, null, false, component);
  }

  public static ActivityChooseVehicleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseVehicleLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_choose_vehicle_layout, whose
    // id is passed here.
    return (ActivityChooseVehicleLayoutBinding)bind(component, view, R.layout.activity_choose_vehicle_layout);
  }
}
