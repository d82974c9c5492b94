/*
 * Typed holder for the item_picture layout's picture ImageView and its line view, with static
 * factories that inflate or bind that layout through ViewDataBinding. The three-argument inflate
 * and the one-argument bind fill in DataBindingUtil's default component. They then forward to the
 * deprecated overloads, which pass R.layout.item_picture so the binding built matches this type.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemPictureBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ImageView picIv;

  /**
   * Views arrive already resolved from the layout. Both fields are final, so a binding keeps the
   * same pair for its lifetime.
   */
  protected ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ImageView picIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.picIv = picIv;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned root is added to root only when attachToRoot is true; otherwise root just lends
    // layout parameters.
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the root to a container.
    return ViewDataBinding.<ItemPictureBinding>inflateInternal(inflater, R.layout.item_picture, null, false, component);
  }

  public static ItemPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an item_picture layout.
    return (ItemPictureBinding)bind(component, view, R.layout.item_picture);
  }
}
