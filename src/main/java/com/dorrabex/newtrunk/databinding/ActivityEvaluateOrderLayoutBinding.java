/*
 * Holds final references to the 37 views of activity_evaluate_order_layout that carry ids. Most
 * are TextViews for titles, scores, times and remarks, grouped in LinearLayouts. The rest are a
 * NestedScrollView, an EditText, three ImageViews, five StarLinearLayouts and one plain View. The
 * static factories inflate that layout or attach to an already inflated view, each funnelling into
 * ViewDataBinding.inflateInternal or the protected bind with the same layout id. The subclass
 * locates every view and hands them to the protected constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.starview.StarLinearLayout;

public abstract class ActivityEvaluateOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormalScoreTxt;

  @NonNull
  public final TextView abnormalTxt;

  @NonNull
  public final LinearLayout businessRemarksLayout;

  @NonNull
  public final TextView businessRemarksTxt;

  @NonNull
  public final TextView distanceScoreTxt;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final ImageView driverEvaIcon;

  @NonNull
  public final LinearLayout driverEvaLayout;

  @NonNull
  public final TextView driverEvaScoreTxt;

  @NonNull
  public final TextView driverEvaTimeTxt;

  @NonNull
  public final TextView driverEvaTotalTxt;

  @NonNull
  public final LinearLayout driverRemarksLayout;

  @NonNull
  public final TextView driverRemarksTxt;

  @NonNull
  public final TextView driverTitleTxt;

  @NonNull
  public final LinearLayout eavContentLayout;

  /**
   * Declared as NestedScrollView; the subclass casts slot 3 to this type, so the element with this
   * id must be one or the cast throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView evaDetailLayout;

  /**
   * The only editable field; the subclass casts slot 36 to EditText.
   */
  @NonNull
  public final EditText evaEditTxt;

  @NonNull
  public final ImageView evaIcon;

  @NonNull
  public final TextView evaPersonTxt;

  @NonNull
  public final TextView evaScoreTxt;

  @NonNull
  public final TextView evaTimeTxt;

  @NonNull
  public final TextView evaTitleTxt;

  @NonNull
  public final LinearLayout evaTotalLayout;

  @NonNull
  public final TextView evaTotalTxt;

  @NonNull
  public final TextView evaVehicleNumTxt;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final TextView evaluateTitleTxt;

  /**
   * Typed ImageView even though it is named line. The subclass casts slot 2 to ImageView, so
   * changing that element to another widget class breaks the cast.
   */
  @NonNull
  public final ImageView line;

  /**
   * The five star rows are the custom StarLinearLayout, filled from slots 31 to 35 in the
   * subclass, starLayout1 from slot 31 through starLayout5 from slot 35.
   */
  @NonNull
  public final StarLinearLayout starLayout1;

  @NonNull
  public final StarLinearLayout starLayout2;

  @NonNull
  public final StarLinearLayout starLayout3;

  @NonNull
  public final StarLinearLayout starLayout4;

  @NonNull
  public final StarLinearLayout starLayout5;

  @NonNull
  public final TextView submitTxt;

  /**
   * Typed as plain View, so any widget class placed at this id satisfies the subclass's cast of
   * slot 1.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView totalWeightScoreTxt;

  @NonNull
  public final TextView totalWeightTxt;

  /**
   * Parameters follow the alphabetical order of the fields, not their order in the layout, and
   * each is stored unchanged. For example, the first parameter, abnormalScoreTxt, receives slot 18
   * from the subclass. Adding or removing a view means changing this list at its alphabetical
   * position, together with the matching argument in the subclass call.
   */
  protected ActivityEvaluateOrderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView abnormalScoreTxt, TextView abnormalTxt,
      LinearLayout businessRemarksLayout, TextView businessRemarksTxt, TextView distanceScoreTxt,
      TextView distanceTxt, ImageView driverEvaIcon, LinearLayout driverEvaLayout,
      TextView driverEvaScoreTxt, TextView driverEvaTimeTxt, TextView driverEvaTotalTxt,
      LinearLayout driverRemarksLayout, TextView driverRemarksTxt, TextView driverTitleTxt,
      LinearLayout eavContentLayout, NestedScrollView evaDetailLayout, EditText evaEditTxt,
      ImageView evaIcon, TextView evaPersonTxt, TextView evaScoreTxt, TextView evaTimeTxt,
      TextView evaTitleTxt, LinearLayout evaTotalLayout, TextView evaTotalTxt,
      TextView evaVehicleNumTxt, LinearLayout evaluateLayout, TextView evaluateTitleTxt,
      ImageView line, StarLinearLayout starLayout1, StarLinearLayout starLayout2,
      StarLinearLayout starLayout3, StarLinearLayout starLayout4, StarLinearLayout starLayout5,
      TextView submitTxt, View titleLayout, TextView totalWeightScoreTxt, TextView totalWeightTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormalScoreTxt = abnormalScoreTxt;
    this.abnormalTxt = abnormalTxt;
    this.businessRemarksLayout = businessRemarksLayout;
    this.businessRemarksTxt = businessRemarksTxt;
    this.distanceScoreTxt = distanceScoreTxt;
    this.distanceTxt = distanceTxt;
    this.driverEvaIcon = driverEvaIcon;
    this.driverEvaLayout = driverEvaLayout;
    this.driverEvaScoreTxt = driverEvaScoreTxt;
    this.driverEvaTimeTxt = driverEvaTimeTxt;
    this.driverEvaTotalTxt = driverEvaTotalTxt;
    this.driverRemarksLayout = driverRemarksLayout;
    this.driverRemarksTxt = driverRemarksTxt;
    this.driverTitleTxt = driverTitleTxt;
    this.eavContentLayout = eavContentLayout;
    this.evaDetailLayout = evaDetailLayout;
    this.evaEditTxt = evaEditTxt;
    this.evaIcon = evaIcon;
    this.evaPersonTxt = evaPersonTxt;
    this.evaScoreTxt = evaScoreTxt;
    this.evaTimeTxt = evaTimeTxt;
    this.evaTitleTxt = evaTitleTxt;
    this.evaTotalLayout = evaTotalLayout;
    this.evaTotalTxt = evaTotalTxt;
    this.evaVehicleNumTxt = evaVehicleNumTxt;
    this.evaluateLayout = evaluateLayout;
    this.evaluateTitleTxt = evaluateTitleTxt;
    this.line = line;
    this.starLayout1 = starLayout1;
    this.starLayout2 = starLayout2;
    this.starLayout3 = starLayout3;
    this.starLayout4 = starLayout4;
    this.starLayout5 = starLayout5;
    this.submitTxt = submitTxt;
    this.titleLayout = titleLayout;
    this.totalWeightScoreTxt = totalWeightScoreTxt;
    this.totalWeightTxt = totalWeightTxt;
  }

  @NonNull
  public static ActivityEvaluateOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_evaluate_order_layout under root; if root is null, LayoutInflater ignores
    // attachToRoot and returns a detached tree.
    return ViewDataBinding.<ActivityEvaluateOrderLayoutBinding>inflateInternal(inflater, R.layout.activity_evaluate_order_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvaluateOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and attachToRoot false. The returned root carries no parent
    // layout params until the caller adds it somewhere.
    return ViewDataBinding.<ActivityEvaluateOrderLayoutBinding>inflateInternal(inflater, R.layout.activity_evaluate_order_layout, null, false, component);
  }

  public static ActivityEvaluateOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvaluateOrderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected bind returns ViewDataBinding for the given layout id, so the cast narrows it
    // to this class.
    return (ActivityEvaluateOrderLayoutBinding)bind(component, view, R.layout.activity_evaluate_order_layout);
  }
}
