/*
 * Gives typed access to 52 views of the fragment_mine_layout resource through the AndroidX data
 * binding runtime. The views are text views, image views, linear and relative layouts, one plain
 * View and a SmartRefreshLayout. The inflate overloads inflate the layout and return its binding,
 * while bind wraps a tree already inflated from it. The overloads without a component argument
 * forward with DataBindingUtil.getDefaultComponent(). The protected constructor sets each final
 * field once, and its parameters come in the same order as the field declarations, so a subclass
 * must pass the views in exactly that order.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class FragmentMineLayoutBinding extends ViewDataBinding {
  /**
   * Each field is filled from the slot that the implementing class's sViewsWithIds gives its id.
   * For example, authLayout comes from slot 31.
   */
  @NonNull
  public final LinearLayout authLayout;

  @NonNull
  public final RelativeLayout commonLayout;

  @NonNull
  public final ImageView driveAuthIcon;

  @NonNull
  public final RelativeLayout driveAuthLayout;

  @NonNull
  public final TextView driveAuthText;

  @NonNull
  public final RelativeLayout driverCarQuestionLayout;

  @NonNull
  public final RelativeLayout driverInvateLayout;

  @NonNull
  public final LinearLayout driverScanLl;

  @NonNull
  public final LinearLayout feedbackLl;

  @NonNull
  public final ImageView gradeImg;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final TextView gradeTxt;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView lineTxt;

  @NonNull
  public final LinearLayout mineCarLayout;

  @NonNull
  public final ImageView mineCodeImg;

  @NonNull
  public final ImageView mineList1Icon;

  @NonNull
  public final ImageView mineList2Icon;

  @NonNull
  public final ImageView mineList5Icon;

  @NonNull
  public final ImageView mineList6Icon;

  @NonNull
  public final ImageView mineList7Icon;

  @NonNull
  public final ImageView mineList8Icon;

  @NonNull
  public final ImageView mineList9Icon;

  @NonNull
  public final TextView mineNameText;

  @NonNull
  public final TextView minePhoneText;

  @NonNull
  public final RelativeLayout mineSettingLayout;

  @NonNull
  public final TextView mineVehicleTagTxt;

  @NonNull
  public final LinearLayout myContractLl;

  @NonNull
  public final LinearLayout myVehicleLl;

  @NonNull
  public final LinearLayout myWalletLl;

  @NonNull
  public final ImageView nameAuthIcon;

  @NonNull
  public final TextView nameAuthText;

  @NonNull
  public final LinearLayout quickHelpLl;

  @NonNull
  public final RelativeLayout realnameLayout;

  /**
   * This is the root of the layout, filled from slot 0 of the bindings array. Its class comes from
   * com.scwang.smartrefresh.layout, a different package from the SmartRefreshLayout used by the
   * follow and recommended-route bindings, so a view of one class cannot be cast to the other.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout signOutRl;

  @NonNull
  public final RelativeLayout telephoneLayout;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final RelativeLayout titleCommonLayout;

  @NonNull
  public final LinearLayout transportCancelOrderLayout;

  @NonNull
  public final LinearLayout transportEvaluateOrderLayout;

  @NonNull
  public final LinearLayout transportOrderCompleteLayout;

  @NonNull
  public final LinearLayout transportOrderLayout;

  @NonNull
  public final LinearLayout transportOrderingLayout;

  @NonNull
  public final ImageView vehicleGradeImg;

  @NonNull
  public final RelativeLayout vehicleGradeLayout;

  @NonNull
  public final TextView vehicleNumTxt;

  @NonNull
  public final TextView vehicleStateTxt;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final LinearLayout waterCameraLl;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View zw;

  protected FragmentMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout authLayout, RelativeLayout commonLayout, ImageView driveAuthIcon,
      RelativeLayout driveAuthLayout, TextView driveAuthText,
      RelativeLayout driverCarQuestionLayout, RelativeLayout driverInvateLayout,
      LinearLayout driverScanLl, LinearLayout feedbackLl, ImageView gradeImg,
      LinearLayout gradeLayout, TextView gradeTxt, ImageView headImg, RelativeLayout headLayout,
      TextView lineTxt, LinearLayout mineCarLayout, ImageView mineCodeImg, ImageView mineList1Icon,
      ImageView mineList2Icon, ImageView mineList5Icon, ImageView mineList6Icon,
      ImageView mineList7Icon, ImageView mineList8Icon, ImageView mineList9Icon,
      TextView mineNameText, TextView minePhoneText, RelativeLayout mineSettingLayout,
      TextView mineVehicleTagTxt, LinearLayout myContractLl, LinearLayout myVehicleLl,
      LinearLayout myWalletLl, ImageView nameAuthIcon, TextView nameAuthText,
      LinearLayout quickHelpLl, RelativeLayout realnameLayout, SmartRefreshLayout refreshLayout,
      RelativeLayout signOutRl, RelativeLayout telephoneLayout, TextView timeTxt,
      RelativeLayout titleCommonLayout, LinearLayout transportCancelOrderLayout,
      LinearLayout transportEvaluateOrderLayout, LinearLayout transportOrderCompleteLayout,
      LinearLayout transportOrderLayout, LinearLayout transportOrderingLayout,
      ImageView vehicleGradeImg, RelativeLayout vehicleGradeLayout, TextView vehicleNumTxt,
      TextView vehicleStateTxt, TextView versionTv, LinearLayout waterCameraLl, View zw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authLayout = authLayout;
    this.commonLayout = commonLayout;
    this.driveAuthIcon = driveAuthIcon;
    this.driveAuthLayout = driveAuthLayout;
    this.driveAuthText = driveAuthText;
    this.driverCarQuestionLayout = driverCarQuestionLayout;
    this.driverInvateLayout = driverInvateLayout;
    this.driverScanLl = driverScanLl;
    this.feedbackLl = feedbackLl;
    this.gradeImg = gradeImg;
    this.gradeLayout = gradeLayout;
    this.gradeTxt = gradeTxt;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.lineTxt = lineTxt;
    this.mineCarLayout = mineCarLayout;
    this.mineCodeImg = mineCodeImg;
    this.mineList1Icon = mineList1Icon;
    this.mineList2Icon = mineList2Icon;
    this.mineList5Icon = mineList5Icon;
    this.mineList6Icon = mineList6Icon;
    this.mineList7Icon = mineList7Icon;
    this.mineList8Icon = mineList8Icon;
    this.mineList9Icon = mineList9Icon;
    this.mineNameText = mineNameText;
    this.minePhoneText = minePhoneText;
    this.mineSettingLayout = mineSettingLayout;
    this.mineVehicleTagTxt = mineVehicleTagTxt;
    this.myContractLl = myContractLl;
    this.myVehicleLl = myVehicleLl;
    this.myWalletLl = myWalletLl;
    this.nameAuthIcon = nameAuthIcon;
    this.nameAuthText = nameAuthText;
    this.quickHelpLl = quickHelpLl;
    this.realnameLayout = realnameLayout;
    this.refreshLayout = refreshLayout;
    this.signOutRl = signOutRl;
    this.telephoneLayout = telephoneLayout;
    this.timeTxt = timeTxt;
    this.titleCommonLayout = titleCommonLayout;
    this.transportCancelOrderLayout = transportCancelOrderLayout;
    this.transportEvaluateOrderLayout = transportEvaluateOrderLayout;
    this.transportOrderCompleteLayout = transportOrderCompleteLayout;
    this.transportOrderLayout = transportOrderLayout;
    this.transportOrderingLayout = transportOrderingLayout;
    this.vehicleGradeImg = vehicleGradeImg;
    this.vehicleGradeLayout = vehicleGradeLayout;
    this.vehicleNumTxt = vehicleNumTxt;
    this.vehicleStateTxt = vehicleStateTxt;
    this.versionTv = versionTv;
    this.waterCameraLl = waterCameraLl;
    this.zw = zw;
  }

  /**
   * A parent with attachToRoot false lets the inflated root take layout params from that parent
   * without being added to it. With true, the root is added to the parent as well.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to pick the binding class built for fragment_mine_layout
    // and returns it as this type.
    return ViewDataBinding.<FragmentMineLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params until the caller attaches it
   * somewhere.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_layout, null, false, component);
  }

  /**
   * Use only on the root of a view tree already inflated from fragment_mine_layout.
   */
  public static FragmentMineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the view, and the result is cast
    // to this abstract type.
    return (FragmentMineLayoutBinding)bind(component, view, R.layout.fragment_mine_layout);
  }
}
