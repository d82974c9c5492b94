/*
 * Gives typed access to twenty views of the item_mine_vehicle_layout layout. It supplies static
 * factories that inflate that layout or attach to a view already inflated from it. The protected
 * constructor takes all twenty views in one fixed order and stores them in final fields. Every
 * factory ends in a ViewDataBinding call keyed by R.layout.item_mine_vehicle_layout.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemMineVehicleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView carNumTxt;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final LinearLayout fleetLayout;

  @NonNull
  public final TextView fleetTxt;

  @NonNull
  public final TextView modifyTxt;

  @NonNull
  public final RelativeLayout optionLayout;

  @NonNull
  public final TextView optionTxt;

  @NonNull
  public final ImageView passTypeImg;

  @NonNull
  public final TextView restTxt;

  @NonNull
  public final LinearLayout titleContentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout tractorLayout;

  @NonNull
  public final TextView tractorNumText;

  @NonNull
  public final TextView typeTxt;

  @NonNull
  public final ImageView vehicleGradeImg;

  @NonNull
  public final TextView vehicleGradeTxt;

  @NonNull
  public final ImageView vehicleImageBg;

  @NonNull
  public final TextView vehicleScoreTxt;

  @NonNull
  public final TextView weightTxt;

  /**
   * The twenty view parameters follow the fields in alphabetical order, and each is assigned
   * unchanged. A caller that swaps two same-typed views, such as two TextViews, compiles but binds
   * them under the wrong names. _localFieldCount is forwarded to size the base class's table of
   * observed fields.
   */
  protected ItemMineVehicleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carNumTxt, TextView createTimeText, TextView deleteTxt, LinearLayout fleetLayout,
      TextView fleetTxt, TextView modifyTxt, RelativeLayout optionLayout, TextView optionTxt,
      ImageView passTypeImg, TextView restTxt, LinearLayout titleContentLayout,
      RelativeLayout titleLayout, LinearLayout tractorLayout, TextView tractorNumText,
      TextView typeTxt, ImageView vehicleGradeImg, TextView vehicleGradeTxt, ImageView vehicleImageBg,
      TextView vehicleScoreTxt, TextView weightTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumTxt = carNumTxt;
    this.createTimeText = createTimeText;
    this.deleteTxt = deleteTxt;
    this.fleetLayout = fleetLayout;
    this.fleetTxt = fleetTxt;
    this.modifyTxt = modifyTxt;
    this.optionLayout = optionLayout;
    this.optionTxt = optionTxt;
    this.passTypeImg = passTypeImg;
    this.restTxt = restTxt;
    this.titleContentLayout = titleContentLayout;
    this.titleLayout = titleLayout;
    this.tractorLayout = tractorLayout;
    this.tractorNumText = tractorNumText;
    this.typeTxt = typeTxt;
    this.vehicleGradeImg = vehicleGradeImg;
    this.vehicleGradeTxt = vehicleGradeTxt;
    this.vehicleImageBg = vehicleImageBg;
    this.vehicleScoreTxt = vehicleScoreTxt;
    this.weightTxt = weightTxt;
  }

  @NonNull
  public static ItemMineVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component. When attachToRoot is false, the returned root view
    // is not added to root, which only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated. The component argument goes straight to inflateInternal together with the
    // layout id.
    return ViewDataBinding.<ItemMineVehicleLayoutBinding>inflateInternal(inflater, R.layout.item_mine_vehicle_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMineVehicleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineVehicleLayoutBinding>inflateInternal(inflater, R.layout.item_mine_vehicle_layout, null, false, component);
  }

  public static ItemMineVehicleLayoutBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating again, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineVehicleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_mine_vehicle_layout. The three-argument bind
    // called here is the ViewDataBinding helper, not this class's own overload, since its
    // parameters come in a different order.
    return (ItemMineVehicleLayoutBinding)bind(component, view, R.layout.item_mine_vehicle_layout);
  }
}
