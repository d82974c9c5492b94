/*
 * Declares typed handles to the thirteen views of the item_waybill_withdrawal layout and a
 * bindable WaybillWithdrawalBean. It also provides static methods that inflate that layout or
 * attach to an inflated copy. The bean is stored in mBean, which an abstract setBean writes in a
 * subclass and getBean returns. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones, which reach ViewDataBinding with
 * R.layout.item_waybill_withdrawal.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.WaybillWithdrawalBean;

public abstract class ItemWaybillWithdrawalBinding extends ViewDataBinding {
  /**
   * Holds the current bean. It is null until setBean runs, and getBean returns it as it is.
   */
  @Bindable
  protected WaybillWithdrawalBean mBean;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView completeTimeTv;

  @NonNull
  public final TextView failedTv;

  /**
   * line is typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView plateNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView waybillNumTv;

  /**
   * The thirteen views arrive by position in alphabetical order of field name. Eight of them are
   * TextViews, so a swap between those would still compile and would attach the wrong views. The
   * subclass casts have to follow the same order.
   */
  protected ItemWaybillWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, LinearLayout centerLayout, ImageView checkIv,
      TextView completeTimeTv, TextView failedTv, View line, LinearLayout llFailed,
      TextView orderTimeTv, TextView plateNumTv, TextView priceTv, TextView tvEnd, TextView tvStart,
      TextView waybillNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.centerLayout = centerLayout;
    this.checkIv = checkIv;
    this.completeTimeTv = completeTimeTv;
    this.failedTv = failedTv;
    this.line = line;
    this.llFailed = llFailed;
    this.orderTimeTv = orderTimeTv;
    this.plateNumTv = plateNumTv;
    this.priceTv = priceTv;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.waybillNumTv = waybillNumTv;
  }

  /**
   * The subclass stores the bean and decides what is refreshed. getBean only reflects what was
   * last stored.
   */
  public abstract void setBean(@Nullable WaybillWithdrawalBean bean);

  @Nullable
  public WaybillWithdrawalBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_waybill_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaybillWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_waybill_withdrawal, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating a new one.
   */
  public static ItemWaybillWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWaybillWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_waybill_withdrawal.
    return (ItemWaybillWithdrawalBinding)bind(component, view, R.layout.item_waybill_withdrawal);
  }
}
