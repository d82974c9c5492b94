/*
 * Exposes the views of the item_card_layout layout as typed fields and offers static ways to get
 * an instance: inflate builds a new view tree, while bind wraps a tree that was already inflated.
 * Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The caller therefore gets whichever concrete binding the data-binding runtime maps to
 * that layout.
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

public abstract class ItemCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  /**
   * Receives the already-located TextView from a subclass constructor and keeps it in a final
   * field, so itemText refers to the same view for the binding's whole life.
   */
  protected ItemCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  @NonNull
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component; as with LayoutInflater, a non-null root
    // with attachToRoot false only supplies layout parameters and does not adopt the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardLayoutBinding>inflateInternal(inflater, R.layout.item_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<ItemCardLayoutBinding>inflateInternal(inflater, R.layout.item_card_layout, null, false, component);
  }

  public static ItemCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_card_layout tree.
    return (ItemCardLayoutBinding)bind(component, view, R.layout.item_card_layout);
  }
}
