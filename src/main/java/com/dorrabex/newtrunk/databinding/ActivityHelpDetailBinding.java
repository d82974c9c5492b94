/*
 * Declares the fifteen views of the help detail layout. These are subtitle, update-time and
 * read-count texts, a WebView, a useful row and a useless row each with an icon, label and count,
 * and a video layout and a non-video layout. Each view is held as a public final field that the
 * constructor sets once. The static inflate overloads build the tree from
 * R.layout.activity_help_detail, and bind wraps a view that is already inflated. Calls without a
 * component use DataBindingUtil's default component.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivityHelpDetailBinding extends ViewDataBinding {
  /**
   * A LinearLayout, while its counterpart videoLayout is a RelativeLayout, so code that changes
   * either one must respect its own layout type.
   */
  @NonNull
  public final LinearLayout nonVideoLayout;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final TextView readNumTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView updateTimeTv;

  @NonNull
  public final TextView usefulCountTv;

  @NonNull
  public final ImageView usefulEmoUnselected;

  /**
   * The useful row is a LinearLayout and the useless row is a RelativeLayout, so positioning rules
   * differ between the two rows.
   */
  @NonNull
  public final LinearLayout usefulLl;

  @NonNull
  public final TextView usefulTv;

  @NonNull
  public final TextView uselessCountTv;

  @NonNull
  public final ImageView uselessEmoUnselected;

  @NonNull
  public final RelativeLayout uselessRl;

  @NonNull
  public final TextView uselessTv;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * The only WebView here. Loading content and freeing the view are left to the caller that holds
   * this binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * The view parameters follow alphabetical field order, from nonVideoLayout to webView, not their
   * order in the layout. The subclass must cast each slot to fit this order. For example, webView
   * sits in slot 5 but is passed last.
   */
  protected ActivityHelpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout nonVideoLayout, LinearLayout parentLl, TextView readNumTv, TextView subTitleTv,
      TextView updateTimeTv, TextView usefulCountTv, ImageView usefulEmoUnselected,
      LinearLayout usefulLl, TextView usefulTv, TextView uselessCountTv,
      ImageView uselessEmoUnselected, RelativeLayout uselessRl, TextView uselessTv,
      RelativeLayout videoLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nonVideoLayout = nonVideoLayout;
    this.parentLl = parentLl;
    this.readNumTv = readNumTv;
    this.subTitleTv = subTitleTv;
    this.updateTimeTv = updateTimeTv;
    this.usefulCountTv = usefulCountTv;
    this.usefulEmoUnselected = usefulEmoUnselected;
    this.usefulLl = usefulLl;
    this.usefulTv = usefulTv;
    this.uselessCountTv = uselessCountTv;
    this.uselessEmoUnselected = uselessEmoUnselected;
    this.uselessRl = uselessRl;
    this.uselessTv = uselessTv;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the tree from activity_help_detail and returns it as this binding
    // type.
    return ViewDataBinding.<ActivityHelpDetailBinding>inflateInternal(inflater, R.layout.activity_help_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, so its layout parameters come only from the root
    // element.
    return ViewDataBinding.<ActivityHelpDetailBinding>inflateInternal(inflater, R.layout.activity_help_detail, null, false, component);
  }

  public static ActivityHelpDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_help_detail.
    return (ActivityHelpDetailBinding)bind(component, view, R.layout.activity_help_detail);
  }
}
