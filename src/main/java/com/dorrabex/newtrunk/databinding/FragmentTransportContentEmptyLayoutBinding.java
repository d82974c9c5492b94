/*
 * Holds typed references to the views of fragment_transport_content_empty_layout, including a
 * nested binding for the title layout it includes. inflate builds a new view tree, while bind
 * wraps an existing one. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload, which passes the layout
 * id to ViewDataBinding. FragmentTransportContentEmptyLayoutBindingImpl supplies the views through
 * the protected constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class FragmentTransportContentEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView emptyTitleTxt;

  /**
   * This is the included title layout's own binding, and the subclass forwards invalidation and
   * the lifecycle owner to it.
   */
  @NonNull
  public final FragmentTransportTitleLayoutBinding fragmentTransportTitleLayout;

  @NonNull
  public final ImageView leftEmIcon;

  @NonNull
  public final ImageView rightEmIcon;

  @NonNull
  public final ImageView transportBannerImg;

  @NonNull
  public final ImageView transportBannerImg1;

  /**
   * The root RelativeLayout of this layout (slot 0 in the subclass), which also holds the include.
   */
  @NonNull
  public final RelativeLayout transportEmptyLayout;

  /**
   * Stores the views in the given order. Four ImageView parameters sit next to one another, so
   * their order alone decides which field gets which image.
   */
  protected FragmentTransportContentEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bannerLayout, TextView emptyTitleTxt,
      FragmentTransportTitleLayoutBinding fragmentTransportTitleLayout, ImageView leftEmIcon,
      ImageView rightEmIcon, ImageView transportBannerImg, ImageView transportBannerImg1,
      RelativeLayout transportEmptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.emptyTitleTxt = emptyTitleTxt;
    this.fragmentTransportTitleLayout = fragmentTransportTitleLayout;
    this.leftEmIcon = leftEmIcon;
    this.rightEmIcon = rightEmIcon;
    this.transportBannerImg = transportBannerImg;
    this.transportBannerImg1 = transportBannerImg1;
    this.transportEmptyLayout = transportEmptyLayout;
  }

  @NonNull
  public static FragmentTransportContentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when given, supplies layout parameters, and it becomes the parent only if attachToRoot
   * is true.
   */
  @Deprecated
  @NonNull
  public static FragmentTransportContentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTransportContentEmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_content_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportContentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the returned tree is unattached until the caller adds it.
   */
  @Deprecated
  @NonNull
  public static FragmentTransportContentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTransportContentEmptyLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_content_empty_layout, null, false, component);
  }

  /**
   * Wraps the root of an already inflated instance of this layout; no new views are created.
   */
  public static FragmentTransportContentEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportContentEmptyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTransportContentEmptyLayoutBinding)bind(component, view, R.layout.fragment_transport_content_empty_layout);
  }
}
