/*
 * Gives typed, final references to the views of the activity_balance_transfer_out_record layout:
 * four tab rows, each a RelativeLayout holding a TextView and a bottom ImageView, plus a
 * ViewPager. The static inflate and bind methods all end in ViewDataBinding's inflateInternal or
 * bind with that layout id. The library then builds the concrete subclass that fills these fields.
 * The overloads without a component only add DataBindingUtil's default component before
 * delegating.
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
import androidx.viewpager.widget.ViewPager;

import com.dorrabex.newtrunk.R;

public abstract class ActivityBalanceTransferOutRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allRl;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final ImageView ivBottomAll;

  /**
   * ivBottomTransferOut is the indicator under the transfer-out-failed row, not a row of its own.
   * The subclass fills it from the iv_bottom_transfer_out id listed right after
   * transfer_out_failed_tv.
   */
  @NonNull
  public final ImageView ivBottomTransferOut;

  @NonNull
  public final ImageView ivBottomTransferred;

  @NonNull
  public final ImageView ivBottomTransferring;

  @NonNull
  public final ViewPager recordVp;

  @NonNull
  public final RelativeLayout transferOutFailedRl;

  @NonNull
  public final TextView transferOutFailedTv;

  @NonNull
  public final RelativeLayout transferredRl;

  @NonNull
  public final TextView transferredTv;

  @NonNull
  public final RelativeLayout transferringRl;

  @NonNull
  public final TextView transferringTv;

  /**
   * Protected, so only the generated subclass builds it. The views arrive already located, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityBalanceTransferOutRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout allRl, TextView allTv, ImageView ivBottomAll,
      ImageView ivBottomTransferOut, ImageView ivBottomTransferred, ImageView ivBottomTransferring,
      ViewPager recordVp, RelativeLayout transferOutFailedRl, TextView transferOutFailedTv,
      RelativeLayout transferredRl, TextView transferredTv, RelativeLayout transferringRl,
      TextView transferringTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRl = allRl;
    this.allTv = allTv;
    this.ivBottomAll = ivBottomAll;
    this.ivBottomTransferOut = ivBottomTransferOut;
    this.ivBottomTransferred = ivBottomTransferred;
    this.ivBottomTransferring = ivBottomTransferring;
    this.recordVp = recordVp;
    this.transferOutFailedRl = transferOutFailedRl;
    this.transferOutFailedTv = transferOutFailedTv;
    this.transferredRl = transferredRl;
    this.transferredTv = transferredTv;
    this.transferringRl = transferringRl;
    this.transferringTv = transferringTv;
  }

  /**
   * root and attachToRoot are passed straight through to the inflater, with the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceTransferOutRecordBinding>inflateInternal(inflater, R.layout.activity_balance_transfer_out_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied and the
   * caller must add the root view itself.
   */
  @NonNull
  public static ActivityBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceTransferOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceTransferOutRecordBinding>inflateInternal(inflater, R.layout.activity_balance_transfer_out_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static ActivityBalanceTransferOutRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceTransferOutRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBalanceTransferOutRecordBinding)bind(component, view, R.layout.activity_balance_transfer_out_record);
  }
}
