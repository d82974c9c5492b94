/*
 * Exposes the views of item_consume_order_layout as typed fields, including a view of the app's
 * own TimerTextView class, and offers inflate and bind factories. A subclass constructor fills the
 * final fields once. Every inflate overload goes through inflateInternal and both bind overloads
 * go through ViewDataBinding.bind with the same layout id.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.TimerTextView;

public abstract class ItemConsumeOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView desTxt;

  /**
   * Typed as TimerTextView rather than TextView, so the view at this id must be a TimerTextView or
   * the subclass cast fails when the binding is built.
   */
  @NonNull
  public final TimerTextView nostartTimeTextview;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productTxt;

  @NonNull
  public final TextView scoreTxt;

  @NonNull
  public final TextView tagTxt;

  @NonNull
  public final TextView tvGoodsType1;

  @NonNull
  public final TextView typeNameTxt;

  /**
   * Six of the eight view parameters are TextViews, so passing them in a different order would
   * compile and then show data in the wrong places; subclasses must keep exactly this order.
   */
  protected ItemConsumeOrderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView desTxt, TimerTextView nostartTimeTextview,
      ImageView productImg, TextView productTxt, TextView scoreTxt, TextView tagTxt,
      TextView tvGoodsType1, TextView typeNameTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTxt = desTxt;
    this.nostartTimeTextview = nostartTimeTextview;
    this.productImg = productImg;
    this.productTxt = productTxt;
    this.scoreTxt = scoreTxt;
    this.tagTxt = tagTxt;
    this.tvGoodsType1 = tvGoodsType1;
    this.typeNameTxt = typeNameTxt;
  }

  @NonNull
  public static ItemConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; a non-null root with attachToRoot false only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConsumeOrderLayoutBinding>inflateInternal(inflater, R.layout.item_consume_order_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below, so no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConsumeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is unattached, and the caller is responsible for adding it to a container.
    return ViewDataBinding.<ItemConsumeOrderLayoutBinding>inflateInternal(inflater, R.layout.item_consume_order_layout, null, false, component);
  }

  public static ItemConsumeOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConsumeOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on view if there is one; the cast assumes view is an
    // item_consume_order_layout root.
    return (ItemConsumeOrderLayoutBinding)bind(component, view, R.layout.item_consume_order_layout);
  }
}
