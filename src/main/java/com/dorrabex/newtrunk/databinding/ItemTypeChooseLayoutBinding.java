/*
 * Declares typed handles to the three views of the item_type_choose_layout layout: a
 * RelativeLayout and two TextViews. It also provides static methods that inflate that layout or
 * attach to an inflated copy of it. No data variable is declared, so callers set the text and
 * state of these views directly. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones, which call into ViewDataBinding.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemTypeChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chooseLayout;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final TextView nameText;

  /**
   * The views arrive by position in alphabetical order of field name. chooseText and nameText are
   * both TextViews, so swapping them would still compile but would attach the wrong views.
   */
  protected ItemTypeChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chooseLayout, TextView chooseText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseLayout = chooseLayout;
    this.chooseText = chooseText;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_type_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_type_choose_layout, null, false, component);
  }

  /**
   * The cast inside assumes the view was inflated from item_type_choose_layout.
   */
  public static ItemTypeChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTypeChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTypeChooseLayoutBinding)bind(component, view, R.layout.item_type_choose_layout);
  }
}
