/*
 * Exposes the views of activity_source_detail_layout as typed, non-null fields and carries one
 * bindable variable, a SourceDetailInfo held in mBean. Callers inflate or bind through the static
 * factories and then hand data in with setBean. The factories resolve the concrete subclass
 * through the data binding library by this layout's resource id. setBean is abstract, so storing
 * the bean and refreshing the views belongs to the subclass. getBean only reads back mBean, which
 * is null unless a subclass has assigned it.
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

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.SourceDetailInfo;

public abstract class ActivitySourceDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout costCutLayout;

  @NonNull
  public final TextView costCutTxt;

  @NonNull
  public final TextView desTxt;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView emptyBannerTxt;

  @NonNull
  public final TextView endAddressTxt;

  @NonNull
  public final ImageView endPointIcon;

  @NonNull
  public final LinearLayout endPointLayout;

  @NonNull
  public final TextView endPointTxt;

  @NonNull
  public final TextView lineViews;

  @NonNull
  public final TextView noteContentText;

  @NonNull
  public final TextView noteTipsText;

  @NonNull
  public final TextView oilTxt;

  @NonNull
  public final RelativeLayout operationFeeRl;

  @NonNull
  public final TextView operationFeeText;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView orderTxt;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView receiveTxt;

  @NonNull
  public final RelativeLayout roadFeeRl;

  @NonNull
  public final TextView roadFeeText;

  @NonNull
  public final LinearLayout roadLayout;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final ImageView showRewardIcon;

  @NonNull
  public final TextView startAddressTxt;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final ImageView startPointIcon;

  @NonNull
  public final TextView startPointTxt;

  @NonNull
  public final RelativeLayout supplierLayout;

  @NonNull
  public final TextView supplierTxt;

  @NonNull
  public final TextView tagTxt;

  @NonNull
  public final LinearLayout telephoneLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View rather than a specific widget, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvAllowance;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDy;

  @NonNull
  public final TextView tvReceiveLocation;

  @NonNull
  public final TextView tvSendLocation;

  @NonNull
  public final TextView unitPriceText;

  @Bindable
  protected SourceDetailInfo mBean;

  /**
   * Forty-two views follow the three base arguments, in alphabetical field order. Twenty-eight of
   * them are TextView, so the compiler cannot catch two text slots swapped; tvPrice and tvPriceDy,
   * for example, are adjacent in both the parameter list and the assignments.
   */
  protected ActivitySourceDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, LinearLayout costCutLayout,
      TextView costCutTxt, TextView desTxt, RelativeLayout detailLayout, TextView emptyBannerTxt,
      TextView endAddressTxt, ImageView endPointIcon, LinearLayout endPointLayout,
      TextView endPointTxt, TextView lineViews, TextView noteContentText, TextView noteTipsText,
      TextView oilTxt, RelativeLayout operationFeeRl, TextView operationFeeText,
      TextView orderNumText, TextView orderTxt, TextView priceTxt, TextView receiveTxt,
      RelativeLayout roadFeeRl, TextView roadFeeText, LinearLayout roadLayout, TextView sendTxt,
      ImageView showRewardIcon, TextView startAddressTxt, LinearLayout startLayout,
      ImageView startPointIcon, TextView startPointTxt, RelativeLayout supplierLayout,
      TextView supplierTxt, TextView tagTxt, LinearLayout telephoneLayout, TextView timeText,
      View titleLayout, TextView tvAllowance, TextView tvGoodsName, TextView tvPrice,
      TextView tvPriceDy, TextView tvReceiveLocation, TextView tvSendLocation,
      TextView unitPriceText) {
    // The base constructor runs first, as Java requires. Each final view field below is then set
    // exactly once, and mBean is left at its default of null.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.costCutLayout = costCutLayout;
    this.costCutTxt = costCutTxt;
    this.desTxt = desTxt;
    this.detailLayout = detailLayout;
    this.emptyBannerTxt = emptyBannerTxt;
    this.endAddressTxt = endAddressTxt;
    this.endPointIcon = endPointIcon;
    this.endPointLayout = endPointLayout;
    this.endPointTxt = endPointTxt;
    this.lineViews = lineViews;
    this.noteContentText = noteContentText;
    this.noteTipsText = noteTipsText;
    this.oilTxt = oilTxt;
    this.operationFeeRl = operationFeeRl;
    this.operationFeeText = operationFeeText;
    this.orderNumText = orderNumText;
    this.orderTxt = orderTxt;
    this.priceTxt = priceTxt;
    this.receiveTxt = receiveTxt;
    this.roadFeeRl = roadFeeRl;
    this.roadFeeText = roadFeeText;
    this.roadLayout = roadLayout;
    this.sendTxt = sendTxt;
    this.showRewardIcon = showRewardIcon;
    this.startAddressTxt = startAddressTxt;
    this.startLayout = startLayout;
    this.startPointIcon = startPointIcon;
    this.startPointTxt = startPointTxt;
    this.supplierLayout = supplierLayout;
    this.supplierTxt = supplierTxt;
    this.tagTxt = tagTxt;
    this.telephoneLayout = telephoneLayout;
    this.timeText = timeText;
    this.titleLayout = titleLayout;
    this.tvAllowance = tvAllowance;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvPriceDy = tvPriceDy;
    this.tvReceiveLocation = tvReceiveLocation;
    this.tvSendLocation = tvSendLocation;
    this.unitPriceText = unitPriceText;
  }

  /**
   * Abstract, so the concrete subclass decides how a new bean is stored and when the views are
   * updated. The annotation allows null to be passed.
   */
  public abstract void setBean(@Nullable SourceDetailInfo bean);

  @Nullable
  public SourceDetailInfo getBean() {
    return mBean;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root. With false, root only provides
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static ActivitySourceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It casts the library's result to this type, which relies on a binding being
   * registered for activity_source_detail_layout.
   */
  @NonNull
  @Deprecated
  public static ActivitySourceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySourceDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_source_detail_layout, root, attachToRoot, component);
  }

  /**
   * Uses DataBindingUtil's default component, which is null when the app has registered none.
   */
  @NonNull
  public static ActivitySourceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view is detached until the
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static ActivitySourceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySourceDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_source_detail_layout, null, false, component);
  }

  /**
   * Attaches to an already inflated root of this layout with the default component; the bean must
   * still be set afterwards.
   */
  public static ActivitySourceDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It passes the component, the view and this layout's id to
   * ViewDataBinding.bind and casts the result.
   */
  @Deprecated
  public static ActivitySourceDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySourceDetailLayoutBinding)bind(component, view, R.layout.activity_source_detail_layout);
  }
}
