/*
 * Gives typed access to six views of the item_message_layout layout. It supplies static factories
 * to inflate the layout or attach to a view already inflated from it. Every factory ends in a
 * ViewDataBinding call keyed by R.layout.item_message_layout, and a subclass fills the final
 * fields once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView itemContentText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitleText;

  /**
   * Arguments are stored in the order given. The subclass must pass each view in the position of
   * its matching name, because two same-typed views in swapped order still compile.
   */
  protected ItemMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailLayout, ImageView iconImg, TextView itemContentText,
      LinearLayout itemLayout, TextView itemTime, TextView itemTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailLayout = detailLayout;
    this.iconImg = iconImg;
    this.itemContentText = itemContentText;
    this.itemLayout = itemLayout;
    this.itemTime = itemTime;
    this.itemTitleText = itemTitleText;
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root
    // or root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageLayoutBinding>inflateInternal(inflater, R.layout.item_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<ItemMessageLayoutBinding>inflateInternal(inflater, R.layout.item_message_layout, null, false, component);
  }

  public static ItemMessageLayoutBinding bind(@NonNull View view) {
    // Attaches to an existing view. The cast in the component overload assumes it was inflated
    // from item_message_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageLayoutBinding)bind(component, view, R.layout.item_message_layout);
  }
}
