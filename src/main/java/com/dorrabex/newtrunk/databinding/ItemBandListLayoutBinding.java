/*
 * Abstract binding for a band list item layout, exposing five text views. The inflate and bind
 * overloads all resolve to the item_band_list_layout resource and supply the default component
 * when none is passed.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemBandListLayoutBinding extends ViewDataBinding {
  /**
   * itemText3 and itemTxt3 are two distinct text views, each taken from its own id; they are not
   * aliases.
   */
  public final TextView itemText3;

  public final TextView itemTxt1;

  public final TextView itemTxt2;

  public final TextView itemTxt3;

  public final TextView itemTxt4;

  protected ItemBandListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText3, TextView itemTxt1, TextView itemTxt2, TextView itemTxt3,
      TextView itemTxt4) {
    // The base constructor receives the root and the local field count first. The five views are
    // then stored in the same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText3 = itemText3;
    this.itemTxt1 = itemTxt1;
    this.itemTxt2 = itemTxt2;
    this.itemTxt3 = itemTxt3;
    this.itemTxt4 = itemTxt4;
  }

  public static ItemBandListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBandListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_band_list_layout into root, attaching only when attachToRoot is true; the cast
    // requires that resource to map to this binding type.
    return (ItemBandListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_band_list_layout, root, attachToRoot, component);
  }

  public static ItemBandListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBandListLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and no attachment return the item detached, so no parent layout params are
    // applied at inflation.
    return (ItemBandListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_band_list_layout, null, false, component);
  }

  public static ItemBandListLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBandListLayoutBinding bind(View view, Object component) {
    // Binds an already inflated view; it must come from item_band_list_layout or the cast fails.
    return (ItemBandListLayoutBinding)bind(component, view, R.layout.item_band_list_layout);
  }
}
