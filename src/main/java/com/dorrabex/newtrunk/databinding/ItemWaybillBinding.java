/*
 * Declares typed handles to the twenty views of the item_waybill layout: TextViews, LinearLayouts,
 * RelativeLayouts and one ImageView. It also provides static methods that inflate the layout or
 * attach to an inflated copy. No bindable variable is declared, so callers fill every view
 * themselves through these public fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call ViewDataBinding
 * with R.layout.item_waybill.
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

public abstract class ItemWaybillBinding extends ViewDataBinding {
  @NonNull
  public final TextView againText;

  @NonNull
  public final LinearLayout centerLayout;

  /**
   * exclusiveIcon is the only ImageView among the fields.
   */
  @NonNull
  public final ImageView exclusiveIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView lineTxt;

  @NonNull
  public final TextView lineView;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RelativeLayout operateLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView stateSmallText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPauseWaybill;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView typeText;

  /**
   * The twenty views arrive by position in alphabetical order of field name. Most of them are
   * TextViews, so two swapped arguments would still compile and would quietly attach the wrong
   * views. A change to the layout's ids therefore has to keep this order and the subclass casts in
   * step.
   */
  protected ItemWaybillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView againText, LinearLayout centerLayout, ImageView exclusiveIcon, TextView leftText,
      TextView lineTxt, TextView lineView, LinearLayout llState, RelativeLayout operateLayout,
      TextView rightText, RelativeLayout rlContent, TextView stateSmallText, TextView stateText,
      TextView timeText, RelativeLayout titleLayout, TextView tvEnd, TextView tvOrderNum,
      TextView tvPauseWaybill, TextView tvReason, TextView tvStart, TextView typeText) {
    // Before the fields are assigned, the superclass receives the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.againText = againText;
    this.centerLayout = centerLayout;
    this.exclusiveIcon = exclusiveIcon;
    this.leftText = leftText;
    this.lineTxt = lineTxt;
    this.lineView = lineView;
    this.llState = llState;
    this.operateLayout = operateLayout;
    this.rightText = rightText;
    this.rlContent = rlContent;
    this.stateSmallText = stateSmallText;
    this.stateText = stateText;
    this.timeText = timeText;
    this.titleLayout = titleLayout;
    this.tvEnd = tvEnd;
    this.tvOrderNum = tvOrderNum;
    this.tvPauseWaybill = tvPauseWaybill;
    this.tvReason = tvReason;
    this.tvStart = tvStart;
    this.typeText = typeText;
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_waybill, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no container layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_waybill, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one.
   */
  public static ItemWaybillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWaybillBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_waybill.
    return (ItemWaybillBinding)bind(component, view, R.layout.item_waybill);
  }
}
