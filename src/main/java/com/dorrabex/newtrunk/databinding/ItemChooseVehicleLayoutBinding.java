/*
 * Gives typed access to the views of item_choose_vehicle_layout, together with inflate and bind
 * factories for new or existing view trees. The fields are final and set once by the subclass
 * constructor, so they keep pointing to the same views. All inflate overloads lead to
 * inflateInternal and both bind overloads lead to ViewDataBinding.bind, each time with the same
 * layout id.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemChooseVehicleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView vehicleNameTxt;

  @NonNull
  public final TextView vehicleNumTxt;

  /**
   * Subclasses pass views by position in exactly this order; swapping the two TextView arguments
   * would still compile but would connect vehicleNameTxt and vehicleNumTxt to the wrong views.
   */
  protected ItemChooseVehicleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView agreeIcon, LinearLayout selectLayout, TextView vehicleNameTxt,
      TextView vehicleNumTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeIcon = agreeIcon;
    this.selectLayout = selectLayout;
    this.vehicleNameTxt = vehicleNameTxt;
    this.vehicleNumTxt = vehicleNumTxt;
  }

  @NonNull
  public static ItemChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only provides layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseVehicleLayoutBinding>inflateInternal(inflater, R.layout.item_choose_vehicle_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload below, which inflates with no parent, so the root view's layout
    // parameters from its parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemChooseVehicleLayoutBinding>inflateInternal(inflater, R.layout.item_choose_vehicle_layout, null, false, component);
  }

  public static ItemChooseVehicleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseVehicleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses any binding already stored on view; the cast requires view to be an
    // item_choose_vehicle_layout root.
    return (ItemChooseVehicleLayoutBinding)bind(component, view, R.layout.item_choose_vehicle_layout);
  }
}
