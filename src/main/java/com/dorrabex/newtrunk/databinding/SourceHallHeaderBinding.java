/*
 * Typed access to the source_hall_header layout's filter icon, place text and two LinearLayouts,
 * all set once and kept final. Instances come from static inflate and bind overloads that pass
 * R.layout.source_hall_header to ViewDataBinding and cast the result. The overloads without a
 * component argument use DataBindingUtil's default component and forward to the deprecated ones.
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

public abstract class SourceHallHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView placeTxt;

  @NonNull
  public final LinearLayout searchDelLayout;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The subclass must pass the views in this order: filter image, place text, then searchDelLayout
   * before searchLayout. The two LinearLayouts share a type, so swapping them would compile and
   * still cast.
   */
  protected SourceHallHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFilter, TextView placeTxt, LinearLayout searchDelLayout,
      LinearLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.placeTxt = placeTxt;
    this.searchDelLayout = searchDelLayout;
    this.searchLayout = searchLayout;
  }

  @NonNull
  public static SourceHallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceHallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<SourceHallHeaderBinding>inflateInternal(inflater, R.layout.source_hall_header, root, attachToRoot, component);
  }

  @NonNull
  public static SourceHallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SourceHallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no parent layout parameters until the caller adds it.
    return ViewDataBinding.<SourceHallHeaderBinding>inflateInternal(inflater, R.layout.source_hall_header, null, false, component);
  }

  public static SourceHallHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SourceHallHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a source_hall_header layout.
    return (SourceHallHeaderBinding)bind(component, view, R.layout.source_hall_header);
  }
}
