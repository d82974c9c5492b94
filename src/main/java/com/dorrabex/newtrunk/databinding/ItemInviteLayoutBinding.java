/*
 * Gives typed access to three TextViews of the item_invite_layout layout. It supplies static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * ends in a ViewDataBinding call keyed by R.layout.item_invite_layout.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemInviteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTxt1;

  @NonNull
  public final TextView itemTxt2;

  @NonNull
  public final TextView itemTxt3;

  /**
   * The subclass passes the three views in this order, and each is stored unchanged.
   * _localFieldCount is forwarded to size the base class's observed-field table.
   */
  protected ItemInviteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTxt1, TextView itemTxt2, TextView itemTxt3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTxt1 = itemTxt1;
    this.itemTxt2 = itemTxt2;
    this.itemTxt3 = itemTxt3;
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the library's default component. root supplies layout parameters and receives the
    // inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteLayoutBinding>inflateInternal(inflater, R.layout.item_invite_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form, with no parent and no attaching.
    return ViewDataBinding.<ItemInviteLayoutBinding>inflateInternal(inflater, R.layout.item_invite_layout, null, false, component);
  }

  public static ItemInviteLayoutBinding bind(@NonNull View view) {
    // Reuses an existing view instead of inflating. The view is cast to this type, so it must come
    // from item_invite_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInviteLayoutBinding)bind(component, view, R.layout.item_invite_layout);
  }
}
