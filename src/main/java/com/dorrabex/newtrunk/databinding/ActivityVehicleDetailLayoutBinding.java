/*
 * Gives typed, non-null handles to the views of activity_vehicle_detail_layout and holds one
 * bindable VehicleDetailBean for the layout to read. The static inflate and bind entry points pass
 * the layout resource to ViewDataBinding, which creates the concrete subclass. That subclass
 * supplies every view to the protected constructor, which stores each one in a final field. The
 * bean lives in mBean: setBean is abstract, so the subclass decides how a new bean is stored and
 * applied to the views, while getBean only returns whatever mBean currently holds.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.bean.VehicleDetailBean;

/**
 * Unlike the auth binding, this type carries a data variable, so holding the base type is enough
 * to set or read the bean without knowing the subclass.
 */
public abstract class ActivityVehicleDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView carNumTxt;

  @NonNull
  public final TextView chejiaTxt;

  @NonNull
  public final TextView deleteTxt;

  @NonNull
  public final TextView energytypeTxt;

  @NonNull
  public final ImageView fuxingshiImg1;

  @NonNull
  public final ImageView fuxingshiImg2;

  @NonNull
  public final TextView gradeRuleTxt;

  @NonNull
  public final TextView gradeScoreTxt;

  @NonNull
  public final LinearLayout guacheLayout;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final TextView insuranceDateTv;

  @NonNull
  public final TextView insuranceNameTv;

  @NonNull
  public final TextView issuedateTxt;

  @NonNull
  public final TextView issueunitTxt;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * layoutTitle is typed as a plain View, so reaching a particular widget inside it needs a cast
   * or a lookup by id.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final TextView modelTxt;

  @NonNull
  public final TextView modifyTxt;

  @NonNull
  public final TextView ownerTxt;

  @NonNull
  public final ImageView passTypeImg;

  @NonNull
  public final TextView registerdateTxt;

  @NonNull
  public final TextView roadoperatingpermitTxt;

  @NonNull
  public final TextView roadpermitlicenceTxt;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout trailerLayout;

  @NonNull
  public final TextView trailerNumTxt;

  @NonNull
  public final TextView typeTitleTxt;

  @NonNull
  public final TextView unloadTypeTxt;

  @NonNull
  public final TextView usecharacterTxt;

  /**
   * vcldrwtnText and vcldrwtnTxt are separate TextViews that differ only in their suffix, so check
   * which one is meant before wiring either of them.
   */
  @NonNull
  public final TextView vcldrwtnText;

  @NonNull
  public final TextView vcldrwtnTxt;

  @NonNull
  public final ImageView vehicleGradeImg;

  @NonNull
  public final TextView vehicleGradeTxt;

  @NonNull
  public final ImageView vehicleImageBg;

  @NonNull
  public final ImageView xingshiImg1;

  @NonNull
  public final ImageView xingshiImg2;

  @Bindable
  protected VehicleDetailBean mBean;

  /**
   * Parameters run in alphabetical order by field name, and the subclass must supply views in
   * exactly this order. Same-typed neighbours such as fuxingshiImg1 and fuxingshiImg2, or
   * xingshiImg1 and xingshiImg2, would swap without any error if the order were wrong.
   */
  protected ActivityVehicleDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView carNumTxt, TextView chejiaTxt, TextView deleteTxt,
      TextView energytypeTxt, ImageView fuxingshiImg1, ImageView fuxingshiImg2,
      TextView gradeRuleTxt, TextView gradeScoreTxt, LinearLayout guacheLayout, ImageView image5,
      ImageView image6, TextView insuranceDateTv, TextView insuranceNameTv, TextView issuedateTxt,
      TextView issueunitTxt, LinearLayout layout2, LinearLayout layout3, View layoutTitle,
      TextView modelTxt, TextView modifyTxt, TextView ownerTxt, ImageView passTypeImg,
      TextView registerdateTxt, TextView roadoperatingpermitTxt, TextView roadpermitlicenceTxt,
      RelativeLayout titleLayout, LinearLayout trailerLayout, TextView trailerNumTxt,
      TextView typeTitleTxt, TextView unloadTypeTxt, TextView usecharacterTxt,
      TextView vcldrwtnText, TextView vcldrwtnTxt, ImageView vehicleGradeImg,
      TextView vehicleGradeTxt, ImageView vehicleImageBg, ImageView xingshiImg1,
      ImageView xingshiImg2) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference rather than a view, so the fields share their widgets
    // with the inflated tree.
    this.carNumTxt = carNumTxt;
    this.chejiaTxt = chejiaTxt;
    this.deleteTxt = deleteTxt;
    this.energytypeTxt = energytypeTxt;
    this.fuxingshiImg1 = fuxingshiImg1;
    this.fuxingshiImg2 = fuxingshiImg2;
    this.gradeRuleTxt = gradeRuleTxt;
    this.gradeScoreTxt = gradeScoreTxt;
    this.guacheLayout = guacheLayout;
    this.image5 = image5;
    this.image6 = image6;
    this.insuranceDateTv = insuranceDateTv;
    this.insuranceNameTv = insuranceNameTv;
    this.issuedateTxt = issuedateTxt;
    this.issueunitTxt = issueunitTxt;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutTitle = layoutTitle;
    this.modelTxt = modelTxt;
    this.modifyTxt = modifyTxt;
    this.ownerTxt = ownerTxt;
    this.passTypeImg = passTypeImg;
    this.registerdateTxt = registerdateTxt;
    this.roadoperatingpermitTxt = roadoperatingpermitTxt;
    this.roadpermitlicenceTxt = roadpermitlicenceTxt;
    this.titleLayout = titleLayout;
    this.trailerLayout = trailerLayout;
    this.trailerNumTxt = trailerNumTxt;
    this.typeTitleTxt = typeTitleTxt;
    this.unloadTypeTxt = unloadTypeTxt;
    this.usecharacterTxt = usecharacterTxt;
    this.vcldrwtnText = vcldrwtnText;
    this.vcldrwtnTxt = vcldrwtnTxt;
    this.vehicleGradeImg = vehicleGradeImg;
    this.vehicleGradeTxt = vehicleGradeTxt;
    this.vehicleImageBg = vehicleImageBg;
    this.xingshiImg1 = xingshiImg1;
    this.xingshiImg2 = xingshiImg2;
  }

  /**
   * Abstract here, so each concrete binding chooses how the bean reaches mBean and which views
   * refresh. The annotation allows null.
   */
  public abstract void setBean(@Nullable VehicleDetailBean bean);

  @Nullable
  public VehicleDetailBean getBean() {
    // Returns mBean as it is: null before any setBean call, otherwise the last bean stored.
    return mBean;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new tree is added to root or only
   * takes its layout params from it.
   */
  @NonNull
  public static ActivityVehicleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_vehicle_detail_layout mapping to this binding type inside
    // inflateInternal.
    return (ActivityVehicleDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.dorrabex.newtrunk.R.layout.activity_vehicle_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the top view wait until a parent adds
   * it.
   */
  @NonNull
  public static ActivityVehicleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVehicleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVehicleDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.dorrabex.newtrunk.R.layout.activity_vehicle_detail_layout, null, false, component);
  }

  /**
   * For a view already inflated from activity_vehicle_detail_layout; the binding is found by that
   * layout id, so a view from another layout does not fit.
   */
  public static ActivityVehicleDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so that ViewDataBinding picks the matching binding class, then casts
    // the result to this type.
    return (ActivityVehicleDetailLayoutBinding)bind(component, view, com.dorrabex.newtrunk.R.layout.activity_vehicle_detail_layout);
  }
}
