/*
 * Gives typed access to the views of the activity_jpush_dialog_layout layout and holds one
 * bindable event-listener variable. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The overloads without a component
 * argument fill in DataBindingUtil's default component. The six view fields are fixed once by the
 * constructor. The listener changes only through the abstract setEventListener, which a concrete
 * subclass implements to attach the click handlers.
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
import com.dorrabex.newtrunk.activity.JPushDialogActivity;

public abstract class ActivityJpushDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commonDialogLayout;

  @NonNull
  public final TextView detailTxt;

  @NonNull
  public final ImageView gradeCloseImg;

  @NonNull
  public final ImageView gradeImg;

  @NonNull
  public final TextView gradeTxt;

  @NonNull
  public final TextView tipTxt;

  @Bindable
  protected JPushDialogActivity.EventListener eventListener;

  /**
   * Subclasses must pass the views in this exact order, which is alphabetical by field name.
   * Swapping two views of the same type, such as gradeCloseImg and gradeImg, still compiles but
   * points each field at the wrong view.
   */
  protected ActivityJpushDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commonDialogLayout, TextView detailTxt, ImageView gradeCloseImg, ImageView gradeImg,
      TextView gradeTxt, TextView tipTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonDialogLayout = commonDialogLayout;
    this.detailTxt = detailTxt;
    this.gradeCloseImg = gradeCloseImg;
    this.gradeImg = gradeImg;
    this.gradeTxt = gradeTxt;
    this.tipTxt = tipTxt;
  }

  @Nullable
  public JPushDialogActivity.EventListener getEventListener() {
    return eventListener;
  }

  @NonNull
  public static ActivityJpushDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so root must then be non-null.
    // With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJpushDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJpushDialogLayoutBinding>inflateInternal(inflater, R.layout.activity_jpush_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJpushDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJpushDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityJpushDialogLayoutBinding>inflateInternal(inflater, R.layout.activity_jpush_dialog_layout, null, false, component);
  }

  @NonNull
  public static ActivityJpushDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJpushDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_jpush_dialog_layout.
    return (ActivityJpushDialogLayoutBinding)bind(component, view, R.layout.activity_jpush_dialog_layout);
  }

  /**
   * Implementations must store the listener and schedule a rebind so the click handlers follow the
   * new value.
   */
  public abstract void setEventListener(@Nullable JPushDialogActivity.EventListener eventListener);
}
