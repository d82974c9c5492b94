/*
 * Holds typed references to the views of the transport order detail layout, plus one
 * DriverOrderDetailInfo value for the layout's binding expressions. The static inflate and bind
 * methods turn a LayoutInflater or an existing view into an instance through ViewDataBinding, and
 * every one of them ends in a call keyed by R.layout.activity_transport_order_detail_layout. The
 * protected constructor receives each view already located and stores it in a final field. The
 * data value goes in through setBean, whose body a concrete subclass supplies, and comes back out
 * through getBean. The view fields never change after construction, so callers can use them
 * directly once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.DriverOrderDetailInfo;

public abstract class ActivityTransportOrderDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptTxt;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView carNumText;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView costCutTxt;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final TextView costTxt;

  @NonNull
  public final ImageView datectIcon;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView endAddressTxt;

  @NonNull
  public final LinearLayout endEnterLayout;

  @NonNull
  public final ImageView endPointIcon;

  @NonNull
  public final TextView endPointTxt;

  @NonNull
  public final ImageView goodsImgIv;

  @NonNull
  public final TextView goodsNameTxt;

  @NonNull
  public final TextView goodsPriceTxt;

  /**
   * goodsWeightTxt1 and goodsWeightTxt2 are separate TextViews of the same type, so code that
   * fills them must pick the right one by name; the compiler cannot catch a swap.
   */
  @NonNull
  public final TextView goodsWeightTxt1;

  @NonNull
  public final TextView goodsWeightTxt2;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final TextView iolTxt;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView jdNameTxt;

  @NonNull
  public final TextView jdTimeTxt;

  @NonNull
  public final TextView kouTxt;

  @NonNull
  public final RelativeLayout kuangfaLayout;

  @NonNull
  public final TextView kuangfaTimeTxt;

  @NonNull
  public final TextView leastTimeTxt;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView lineTxt;

  @NonNull
  public final ImageView loadingPoundIv;

  @NonNull
  public final LinearLayout loadingUnloadingLl;

  @NonNull
  public final RelativeLayout moneyShowLayout;

  @NonNull
  public final TextView moneyShowTxt;

  @NonNull
  public final RelativeLayout operationFeeRl;

  @NonNull
  public final TextView operationFeeTxt;

  @NonNull
  public final TextView orderIdTxt;

  @NonNull
  public final LinearLayout orderReportLl;

  /**
   * RecyclerView for the order report rows. Nothing in this class sets an adapter or layout
   * manager, so the code using this binding must attach both before any row can appear.
   */
  @NonNull
  public final RecyclerView orderReportRv;

  @NonNull
  public final RelativeLayout pdLayout;

  @NonNull
  public final TextView pdTimeTxt;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final LinearLayout reduceTipsLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout roadFeeRl;

  @NonNull
  public final TextView roadFeeTxt;

  @NonNull
  public final TextView sellTxt;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final TextView serviceTxt;

  @NonNull
  public final TextView shishouTxt;

  @NonNull
  public final LinearLayout sourceLayout1;

  @NonNull
  public final LinearLayout sourceLayout2;

  @NonNull
  public final TextView startAddressTxt;

  @NonNull
  public final LinearLayout startEnterLayout;

  @NonNull
  public final TextView startLocationTxt;

  @NonNull
  public final ImageView startPointIcon;

  @NonNull
  public final TextView startPointTxt;

  @NonNull
  public final TextView stateText;

  /**
   * Typed as a plain View rather than a specific widget, so only View methods are reachable on it
   * without a cast.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final RelativeLayout tmLayout;

  @NonNull
  public final TextView tmNumTxt;

  @NonNull
  public final TextView transportNameTxt;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final ImageView unloadingPoundIv;

  @NonNull
  public final ImageView vehicleImgIv;

  @NonNull
  public final RelativeLayout weight1Layout;

  @NonNull
  public final RelativeLayout weight2Layout;

  @NonNull
  public final RelativeLayout xcFeeLayout;

  @NonNull
  public final TextView xcFeeTxt;

  @NonNull
  public final RelativeLayout xcLayout;

  @NonNull
  public final TextView xcTimeTxt;

  @NonNull
  public final TextView ycTv;

  @NonNull
  public final TextView yunfeiTxt;

  @NonNull
  public final RelativeLayout zcLayout;

  @NonNull
  public final TextView zcTimeTxt;

  @Bindable
  protected DriverOrderDetailInfo mBean;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then one
   * view per field in alphabetical order of field name. Arguments are matched by position. Adding,
   * removing or renaming a view therefore means changing this signature and its caller together.
   * Two views of the same type passed in swapped order, such as leftText and rightText, would
   * still compile but would fill the wrong fields.
   */
  protected ActivityTransportOrderDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView acceptTxt, LinearLayout addressLayout,
      LinearLayout btnLayout, TextView carNumText, LinearLayout centerLayout,
      TextView centerText, RelativeLayout checkLayout, LinearLayout contactLayout,
      TextView costCutTxt, LinearLayout costLayout, TextView costTxt, ImageView datectIcon,
      RelativeLayout detailLayout, TextView endAddressTxt, LinearLayout endEnterLayout,
      ImageView endPointIcon, TextView endPointTxt, ImageView goodsImgIv, TextView goodsNameTxt,
      TextView goodsPriceTxt, TextView goodsWeightTxt1, TextView goodsWeightTxt2, TextView infoTxt,
      TextView iolTxt, ImageView ivCenterIcon, ImageView ivLeftIcon, TextView jdNameTxt,
      TextView jdTimeTxt, TextView kouTxt, RelativeLayout kuangfaLayout, TextView kuangfaTimeTxt,
      TextView leastTimeTxt, LinearLayout leftLayout, TextView leftText, TextView lineTxt,
      ImageView loadingPoundIv, LinearLayout loadingUnloadingLl, RelativeLayout moneyShowLayout,
      TextView moneyShowTxt, RelativeLayout operationFeeRl, TextView operationFeeTxt,
      TextView orderIdTxt, LinearLayout orderReportLl, RecyclerView orderReportRv,
      RelativeLayout pdLayout, TextView pdTimeTxt, RelativeLayout priceLayout,
      LinearLayout reduceTipsLayout, TextView rightText, RelativeLayout roadFeeRl,
      TextView roadFeeTxt, TextView sellTxt, TextView sendTxt, TextView serviceTxt,
      TextView shishouTxt, LinearLayout sourceLayout1, LinearLayout sourceLayout2,
      TextView startAddressTxt, LinearLayout startEnterLayout, TextView startLocationTxt,
      ImageView startPointIcon, TextView startPointTxt, TextView stateText, View titleLayout,
      RelativeLayout tmLayout, TextView tmNumTxt, TextView transportNameTxt,
      TextView tvTelephone, ImageView unloadingPoundIv, ImageView vehicleImgIv,
      RelativeLayout weight1Layout, RelativeLayout weight2Layout, RelativeLayout xcFeeLayout,
      TextView xcFeeTxt, RelativeLayout xcLayout, TextView xcTimeTxt, TextView ycTv,
      TextView yunfeiTxt, RelativeLayout zcLayout, TextView zcTimeTxt) {
    // The base class is initialised first with the component, the root and the local field count
    // it uses for observed fields; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference, so each field is the very view object in the inflated
    // hierarchy, and changes made through it show on screen.
    this.acceptTxt = acceptTxt;
    this.addressLayout = addressLayout;
    this.btnLayout = btnLayout;
    this.carNumText = carNumText;
    this.centerLayout = centerLayout;
    this.centerText = centerText;
    this.checkLayout = checkLayout;
    this.contactLayout = contactLayout;
    this.costCutTxt = costCutTxt;
    this.costLayout = costLayout;
    this.costTxt = costTxt;
    this.datectIcon = datectIcon;
    this.detailLayout = detailLayout;
    this.endAddressTxt = endAddressTxt;
    this.endEnterLayout = endEnterLayout;
    this.endPointIcon = endPointIcon;
    this.endPointTxt = endPointTxt;
    this.goodsImgIv = goodsImgIv;
    this.goodsNameTxt = goodsNameTxt;
    this.goodsPriceTxt = goodsPriceTxt;
    this.goodsWeightTxt1 = goodsWeightTxt1;
    this.goodsWeightTxt2 = goodsWeightTxt2;
    this.infoTxt = infoTxt;
    this.iolTxt = iolTxt;
    this.ivCenterIcon = ivCenterIcon;
    this.ivLeftIcon = ivLeftIcon;
    this.jdNameTxt = jdNameTxt;
    this.jdTimeTxt = jdTimeTxt;
    this.kouTxt = kouTxt;
    this.kuangfaLayout = kuangfaLayout;
    this.kuangfaTimeTxt = kuangfaTimeTxt;
    this.leastTimeTxt = leastTimeTxt;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.lineTxt = lineTxt;
    this.loadingPoundIv = loadingPoundIv;
    this.loadingUnloadingLl = loadingUnloadingLl;
    this.moneyShowLayout = moneyShowLayout;
    this.moneyShowTxt = moneyShowTxt;
    this.operationFeeRl = operationFeeRl;
    this.operationFeeTxt = operationFeeTxt;
    this.orderIdTxt = orderIdTxt;
    this.orderReportLl = orderReportLl;
    this.orderReportRv = orderReportRv;
    this.pdLayout = pdLayout;
    this.pdTimeTxt = pdTimeTxt;
    this.priceLayout = priceLayout;
    this.reduceTipsLayout = reduceTipsLayout;
    this.rightText = rightText;
    this.roadFeeRl = roadFeeRl;
    this.roadFeeTxt = roadFeeTxt;
    this.sellTxt = sellTxt;
    this.sendTxt = sendTxt;
    this.serviceTxt = serviceTxt;
    this.shishouTxt = shishouTxt;
    this.sourceLayout1 = sourceLayout1;
    this.sourceLayout2 = sourceLayout2;
    this.startAddressTxt = startAddressTxt;
    this.startEnterLayout = startEnterLayout;
    this.startLocationTxt = startLocationTxt;
    this.startPointIcon = startPointIcon;
    this.startPointTxt = startPointTxt;
    this.stateText = stateText;
    this.titleLayout = titleLayout;
    this.tmLayout = tmLayout;
    this.tmNumTxt = tmNumTxt;
    this.transportNameTxt = transportNameTxt;
    this.tvTelephone = tvTelephone;
    this.unloadingPoundIv = unloadingPoundIv;
    this.vehicleImgIv = vehicleImgIv;
    this.weight1Layout = weight1Layout;
    this.weight2Layout = weight2Layout;
    this.xcFeeLayout = xcFeeLayout;
    this.xcFeeTxt = xcFeeTxt;
    this.xcLayout = xcLayout;
    this.xcTimeTxt = xcTimeTxt;
    this.ycTv = ycTv;
    this.yunfeiTxt = yunfeiTxt;
    this.zcLayout = zcLayout;
    this.zcTimeTxt = zcTimeTxt;
  }

  public abstract void setBean(@Nullable DriverOrderDetailInfo bean);

  /**
   * Returns the stored reference itself rather than a copy. It is null until a value has been
   * stored.
   */
  @Nullable
  public DriverOrderDetailInfo getBean() {
    return mBean;
  }

  /**
   * Uses DataBindingUtil's default component and no parent view. The returned root is therefore
   * not attached to any hierarchy, which suits passing it to setContentView.
   */
  @NonNull
  public static ActivityTransportOrderDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component. It passes a null parent and attachToRoot false to
   * ViewDataBinding.inflateInternal, then casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityTransportOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTransportOrderDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transport_order_detail_layout, null, false, component);
  }

  /**
   * A parent lets the inflater build proper layout parameters for the root. attachToRoot true adds
   * the root to that parent at once, while false leaves adding it to the caller, for example a
   * fragment or a list adapter.
   */
  @NonNull
  public static ActivityTransportOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransportOrderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the parentless variant, except that root and attachToRoot are passed through
    // unchanged.
    return (ActivityTransportOrderDetailLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transport_order_detail_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was inflated without a binding, using the default component. The view is
   * matched against R.layout.activity_transport_order_detail_layout, so it should be that layout's
   * root.
   */
  @NonNull
  public static ActivityTransportOrderDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransportOrderDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component goes first and the layout id last in ViewDataBinding.bind, and the result is
    // cast to this type.
    return (ActivityTransportOrderDetailLayoutBinding)bind(component, view, R.layout.activity_transport_order_detail_layout);
  }
}
