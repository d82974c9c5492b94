/*
 * Declares the typed binding for the transfer-out screen: text views for the bank card, last
 * number, amount, submit and tips, a title view, and three CheckBoxes for the transferred, failed
 * and in-progress states. Callers get it through inflate or bind on activity_new_transfer_out,
 * cast to this type, and a subclass passes the nine views through the protected constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivityNewTransferOutBinding extends ViewDataBinding {
  public final TextView bankCardTv;

  public final TextView lastNumTv;

  public final TextView moneyTv;

  public final TextView submitTxt;

  public final TextView tipsTxt;

  public final View titleLayout;

  /**
   * These three CheckBoxes are separate fields; nothing here links their checked states.
   */
  public final CheckBox transferredCb;

  public final CheckBox transferredFailedCb;

  public final CheckBox transferringCb;

  /**
   * Views come in declaration order, five TextViews, the title view, then three CheckBoxes;
   * swapping two of one type still compiles, so a subclass must match the order.
   */
  protected ActivityNewTransferOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bankCardTv, TextView lastNumTv, TextView moneyTv,
      TextView submitTxt, TextView tipsTxt, View titleLayout, CheckBox transferredCb,
      CheckBox transferredFailedCb, CheckBox transferringCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardTv = bankCardTv;
    this.lastNumTv = lastNumTv;
    this.moneyTv = moneyTv;
    this.submitTxt = submitTxt;
    this.tipsTxt = tipsTxt;
    this.titleLayout = titleLayout;
    this.transferredCb = transferredCb;
    this.transferredFailedCb = transferredFailedCb;
    this.transferringCb = transferringCb;
  }

  /**
   * Uses the default component; the tree joins root only if attachToRoot is true.
   */
  public static ActivityNewTransferOutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the default overloads delegate to.
   */
  @Deprecated
  public static ActivityNewTransferOutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityNewTransferOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_transfer_out, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the root view itself.
   */
  public static ActivityNewTransferOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTransferOutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityNewTransferOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_transfer_out, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_new_transfer_out, using the default component.
   */
  public static ActivityNewTransferOutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTransferOutBinding bind(View view, Object component) {
    return (ActivityNewTransferOutBinding)bind(component, view, R.layout.activity_new_transfer_out);
  }
}
