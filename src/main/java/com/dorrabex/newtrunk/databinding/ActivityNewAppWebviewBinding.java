/*
 * Declares the typed binding for a single WebView screen, exposing that view as a final field. The
 * inflate and bind overloads resolve activity_new_app_webview with either the default component or
 * a given one and cast the result, and a subclass hands over the WebView through the protected
 * constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivityNewAppWebviewBinding extends ViewDataBinding {
  public final WebView webView;

  /**
   * The only view passed in is the WebView; _localFieldCount counts observed fields, and the
   * subclass passes 0.
   */
  protected ActivityNewAppWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Uses the default component; attachToRoot picks whether the WebView tree is added to root.
   */
  public static ActivityNewAppWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAppWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityNewAppWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_app_webview, root, attachToRoot, component);
  }

  /**
   * No parent, so nothing is attached and the root's XML layout params are not applied to a
   * container.
   */
  public static ActivityNewAppWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAppWebviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityNewAppWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_app_webview, null, false, component);
  }

  /**
   * Casts the binding for a view that already holds this layout.
   */
  public static ActivityNewAppWebviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewAppWebviewBinding bind(View view, Object component) {
    return (ActivityNewAppWebviewBinding)bind(component, view, R.layout.activity_new_app_webview);
  }
}
