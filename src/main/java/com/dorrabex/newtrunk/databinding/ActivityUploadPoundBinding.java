/*
 * Exposes typed references to the five views of the upload pound layout: two image views, two
 * linear layouts and one text view. Instances come from the static inflate or bind methods. Each
 * one forwards to ViewDataBinding with R.layout.activity_upload_pound, and the short forms supply
 * DataBindingUtil's default component. The constructor stores each view once in a final field, and
 * the class holds no data variable.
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

public abstract class ActivityUploadPoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingPoundImg;

  /**
   * loadingPoundImg and unloadingPoundImg share the ImageView type, as do uploadLoadingPoundLl and
   * uploadUnloadingPoundLl, so a mix-up between them is caught only by the field name.
   */
  @NonNull
  public final ImageView unloadingPoundImg;

  @NonNull
  public final LinearLayout uploadLoadingPoundLl;

  @NonNull
  public final TextView uploadPoundTv;

  @NonNull
  public final LinearLayout uploadUnloadingPoundLl;

  /**
   * View parameters follow the alphabetical order of the field names and are matched by position.
   * A caller that swaps the two ImageViews or the two LinearLayouts would still compile but would
   * bind the wrong views.
   */
  protected ActivityUploadPoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingPoundImg, ImageView unloadingPoundImg, LinearLayout uploadLoadingPoundLl,
      TextView uploadPoundTv, LinearLayout uploadUnloadingPoundLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPoundImg = loadingPoundImg;
    this.unloadingPoundImg = unloadingPoundImg;
    this.uploadLoadingPoundLl = uploadLoadingPoundLl;
    this.uploadPoundTv = uploadPoundTv;
    this.uploadUnloadingPoundLl = uploadUnloadingPoundLl;
  }

  @NonNull
  public static ActivityUploadPoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give an unattached root, ready for setContentView.
    return (ActivityUploadPoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_pound, null, false, component);
  }

  @NonNull
  public static ActivityUploadPoundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only shapes the root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPoundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUploadPoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_pound, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadPoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first and the layout id last in ViewDataBinding.bind, and the result is
    // cast to this type.
    return (ActivityUploadPoundBinding)bind(component, view, R.layout.activity_upload_pound);
  }
}
