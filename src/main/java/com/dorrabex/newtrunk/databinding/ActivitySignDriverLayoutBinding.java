/*
 * Binds the activity_sign_driver_layout layout to two typed fields: a title view and a WebView.
 * The static factories hand this layout's resource id to the data binding library, which builds
 * and returns the concrete subclass. The constructor just stores the two views it receives. The
 * overloads that take a component are marked deprecated; the others use DataBindingUtil's default
 * component.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivitySignDriverLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutTitle;

  @NonNull
  public final WebView webView;

  /**
   * layoutTitle and webView come after the three base arguments, in alphabetical order, which a
   * subclass must follow.
   */
  protected ActivitySignDriverLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.webView = webView;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySignDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySignDriverLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_driver_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivitySignDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySignDriverLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sign_driver_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivitySignDriverLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignDriverLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySignDriverLayoutBinding)bind(component, view, R.layout.activity_sign_driver_layout);
  }
}
