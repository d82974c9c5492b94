/*
 * Gives typed access to the three views of the item_order_report_pic layout: a picture ImageView,
 * a play-button ImageView and the videoZz view. All three are fixed when the binding is built.
 * Callers never construct it directly. They call a static inflate or bind method, which passes the
 * layout id to ViewDataBinding and returns the concrete subclass it builds. The overloads without
 * a component argument supply DataBindingUtil's default component and delegate to the deprecated
 * overloads that do the work.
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

public abstract class ItemOrderReportPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final View videoZz;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. The references
   * are final, so a binding keeps the same three views for its whole life.
   */
  protected ItemOrderReportPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picIv, ImageView playBtn, View videoZz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picIv = picIv;
    this.playBtn = playBtn;
    this.videoZz = videoZz;
  }

  @NonNull
  public static ItemOrderReportPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReportPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemOrderReportPicBinding>inflateInternal(inflater, R.layout.item_order_report_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderReportPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReportPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no parent layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ItemOrderReportPicBinding>inflateInternal(inflater, R.layout.item_order_report_pic, null, false, component);
  }

  public static ItemOrderReportPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderReportPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_order_report_pic layout.
    return (ItemOrderReportPicBinding)bind(component, view, R.layout.item_order_report_pic);
  }
}
