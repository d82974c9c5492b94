/*
 * Gives typed, non-null handles to each view in the activity_vehicle_auth_layout vehicle form, so
 * callers reach edit fields, labels and row layouts without looking them up by id. The static
 * inflate and bind methods hand the layout resource to ViewDataBinding, which creates the concrete
 * subclass. That subclass passes the views it found up through the protected constructor, which
 * stores each one in a final field. Variants that take no component fill in DataBindingUtil's
 * default component and forward to the variants that take one, so every path ends at
 * inflateInternal or bind.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so callers get an instance only through inflate or bind and never construct one
 * directly.
 */
public abstract class ActivityVehicleAuthLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText authorizedLoadEdit;

  @NonNull
  public final LinearLayout authorizedLoadLayout;

  @NonNull
  public final RelativeLayout energyTypeLayout;

  @NonNull
  public final TextView energyTypeTxt;

  @NonNull
  public final EditText feightAllNumEdit;

  @NonNull
  public final EditText feightNumEdit;

  @NonNull
  public final LinearLayout feightNumLayout;

  @NonNull
  public final EditText frameNumEdit;

  @NonNull
  public final EditText fuEdit;

  @NonNull
  public final LinearLayout fuLayout;

  @NonNull
  public final TextView fuText;

  @NonNull
  public final TextView fuTxt;

  @NonNull
  public final TextView guaTxt;

  @NonNull
  public final RelativeLayout insuranceNameLayout;

  @NonNull
  public final TextView insuranceNameTv;

  @NonNull
  public final RelativeLayout jqxDateLayout;

  @NonNull
  public final TextView jqxDateTv;

  @NonNull
  public final EditText officeEdit;

  @NonNull
  public final TextView officeTxt;

  @NonNull
  public final RelativeLayout registerTimeLayout;

  @NonNull
  public final TextView registerTimeTxt;

  @NonNull
  public final RelativeLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTxt;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText transportLicenseNoEdit;

  @NonNull
  public final TextView transportLicenseNoTxt;

  @NonNull
  public final EditText transportNoEdit;

  @NonNull
  public final TextView transportNoTxt;

  /**
   * typeEdit is declared as a TextView even though its name ends in Edit, so code that needs
   * EditText methods will not compile against it.
   */
  @NonNull
  public final TextView typeEdit;

  @NonNull
  public final RelativeLayout unloadTypeLayout;

  /**
   * unloadTypeLine is the only ImageView among these fields.
   */
  @NonNull
  public final ImageView unloadTypeLine;

  @NonNull
  public final TextView unloadTypeTxt;

  @NonNull
  public final RelativeLayout usedLayout;

  /**
   * usedTxt is an EditText despite its Txt suffix, unlike every other field here ending in Txt,
   * which are all TextViews.
   */
  @NonNull
  public final EditText usedTxt;

  @NonNull
  public final EditText vehicleNumEdit;

  @NonNull
  public final EditText vehicleOwnerEdit;

  @NonNull
  public final EditText zhuEdit;

  @NonNull
  public final TextView zhuText;

  @NonNull
  public final TextView zhuTxt;

  /**
   * Parameters follow the fields in alphabetical order, not layout order, and the subclass must
   * pass views in exactly this order. If two views of the same type were swapped, such as fuEdit
   * and frameNumEdit, the code would still compile but each field would point at the wrong widget.
   */
  protected ActivityVehicleAuthLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText authorizedLoadEdit, LinearLayout authorizedLoadLayout,
      RelativeLayout energyTypeLayout, TextView energyTypeTxt, EditText feightAllNumEdit,
      EditText feightNumEdit, LinearLayout feightNumLayout, EditText frameNumEdit, EditText fuEdit,
      LinearLayout fuLayout, TextView fuText, TextView fuTxt, TextView guaTxt,
      RelativeLayout insuranceNameLayout, TextView insuranceNameTv, RelativeLayout jqxDateLayout,
      TextView jqxDateTv, EditText officeEdit, TextView officeTxt, RelativeLayout registerTimeLayout,
      TextView registerTimeTxt, RelativeLayout startTimeLayout, TextView startTimeTxt,
      TextView submitText, EditText transportLicenseNoEdit, TextView transportLicenseNoTxt,
      EditText transportNoEdit, TextView transportNoTxt, TextView typeEdit,
      RelativeLayout unloadTypeLayout, ImageView unloadTypeLine, TextView unloadTypeTxt,
      RelativeLayout usedLayout, EditText usedTxt, EditText vehicleNumEdit,
      EditText vehicleOwnerEdit, EditText zhuEdit, TextView zhuText, TextView zhuTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizedLoadEdit = authorizedLoadEdit;
    this.authorizedLoadLayout = authorizedLoadLayout;
    this.energyTypeLayout = energyTypeLayout;
    this.energyTypeTxt = energyTypeTxt;
    this.feightAllNumEdit = feightAllNumEdit;
    this.feightNumEdit = feightNumEdit;
    this.feightNumLayout = feightNumLayout;
    this.frameNumEdit = frameNumEdit;
    this.fuEdit = fuEdit;
    this.fuLayout = fuLayout;
    this.fuText = fuText;
    this.fuTxt = fuTxt;
    this.guaTxt = guaTxt;
    this.insuranceNameLayout = insuranceNameLayout;
    this.insuranceNameTv = insuranceNameTv;
    this.jqxDateLayout = jqxDateLayout;
    this.jqxDateTv = jqxDateTv;
    this.officeEdit = officeEdit;
    this.officeTxt = officeTxt;
    this.registerTimeLayout = registerTimeLayout;
    this.registerTimeTxt = registerTimeTxt;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTxt = startTimeTxt;
    this.submitText = submitText;
    this.transportLicenseNoEdit = transportLicenseNoEdit;
    this.transportLicenseNoTxt = transportLicenseNoTxt;
    this.transportNoEdit = transportNoEdit;
    this.transportNoTxt = transportNoTxt;
    this.typeEdit = typeEdit;
    this.unloadTypeLayout = unloadTypeLayout;
    this.unloadTypeLine = unloadTypeLine;
    this.unloadTypeTxt = unloadTypeTxt;
    this.usedLayout = usedLayout;
    this.usedTxt = usedTxt;
    this.vehicleNumEdit = vehicleNumEdit;
    this.vehicleOwnerEdit = vehicleOwnerEdit;
    this.zhuEdit = zhuEdit;
    this.zhuText = zhuText;
    this.zhuTxt = zhuTxt;
  }

  /**
   * Uses the default component. With attachToRoot true the new tree is added to root; with false,
   * root only supplies the layout params for the top view.
   */
  @NonNull
  public static ActivityVehicleAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding made for it. The cast
    // holds because this resource id maps to this binding type.
    return (ActivityVehicleAuthLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.dorrabex.newtrunk.R.layout.activity_vehicle_auth_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_* attributes on the layout's top view are not applied
   * until a parent adds it.
   */
  @NonNull
  public static ActivityVehicleAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVehicleAuthLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.dorrabex.newtrunk.R.layout.activity_vehicle_auth_layout, null, false, component);
  }

  /**
   * For a view already inflated from activity_vehicle_auth_layout; the binding is found through
   * that layout id, so the view must come from that layout.
   */
  public static ActivityVehicleAuthLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleAuthLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id to ViewDataBinding's static bind so that the matching binding class is
    // chosen, then casts the result to this type.
    return (ActivityVehicleAuthLayoutBinding)bind(component, view, com.dorrabex.newtrunk.R.layout.activity_vehicle_auth_layout);
  }
}
