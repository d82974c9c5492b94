/*
 * Gives typed access to the views of the fragment_transport_code_layout resource: one final field
 * per view with an id, plus a nested binding for the included transport table. Instances come from
 * the static inflate and bind methods. The inflate methods reach ViewDataBinding.inflateInternal,
 * and bind reaches the inherited bind, each with R.layout.fragment_transport_code_layout.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to their deprecated counterparts that take one. FragmentTransportCodeLayoutBindingImpl fills the
 * fields through the protected constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.RoundImageView;

public abstract class FragmentTransportCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView bandImg;

  @NonNull
  public final TextView bandStateTxt;

  @NonNull
  public final TextView carNumTxt;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final TextView enterEmptyTxt;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView stateTitleTxt;

  @NonNull
  public final TextView stateTxt;

  @NonNull
  public final TextView submitTxt;

  /**
   * This is the container that holds the include; the subclass clears its tag during construction.
   */
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tmNumTxt;

  @NonNull
  public final LinearLayout transportLayout;

  /**
   * This is the binding of the included transport_table_layout, not a plain view, and that
   * layout's views are reached through it. The subclass forwards invalidation, the lifecycle owner
   * and rebinds to it.
   */
  @NonNull
  public final TransportTableLayoutBinding transportTableLayout;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final LinearLayout ununloadLayout;

  /**
   * Only stores the views it is handed, so arguments must arrive in exactly this parameter order.
   * Many parameters share a type, so swapping two TextViews would compile but wire the wrong view
   * to a field. _localFieldCount tells ViewDataBinding how many observable local fields this
   * binding tracks.
   */
  protected FragmentTransportCodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView bandImg, TextView bandStateTxt, TextView carNumTxt,
      ImageView codeImg, TextView codeTxt, TextView enterEmptyTxt, ImageView flagImg,
      ImageView imgFlag, ImageView leftIcon, LinearLayout normalLayout, ProgressBar proBar,
      ImageView rightIcon, TextView stateTitleTxt, TextView stateTxt, TextView submitTxt,
      LinearLayout tagLayout, TextView tmNumTxt, LinearLayout transportLayout,
      TransportTableLayoutBinding transportTableLayout, TextView tvCountdown,
      LinearLayout ununloadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bandImg = bandImg;
    this.bandStateTxt = bandStateTxt;
    this.carNumTxt = carNumTxt;
    this.codeImg = codeImg;
    this.codeTxt = codeTxt;
    this.enterEmptyTxt = enterEmptyTxt;
    this.flagImg = flagImg;
    this.imgFlag = imgFlag;
    this.leftIcon = leftIcon;
    this.normalLayout = normalLayout;
    this.proBar = proBar;
    this.rightIcon = rightIcon;
    this.stateTitleTxt = stateTitleTxt;
    this.stateTxt = stateTxt;
    this.submitTxt = submitTxt;
    this.tagLayout = tagLayout;
    this.tmNumTxt = tmNumTxt;
    this.transportLayout = transportLayout;
    this.transportTableLayout = transportTableLayout;
    this.tvCountdown = tvCountdown;
    this.ununloadLayout = ununloadLayout;
  }

  /**
   * Convenience overload that uses the global default binding component.
   */
  @NonNull
  public static FragmentTransportCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new root view is added to root. With root null or attachToRoot
   * false, root, if given, only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentTransportCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTransportCodeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like the four-argument inflate with no parent and attachToRoot false, so the returned
   * root is detached and the caller must add it to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static FragmentTransportCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTransportCodeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_code_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of creating new views. view is
   * expected to be that layout's root.
   */
  public static FragmentTransportCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTransportCodeLayoutBinding)bind(component, view, R.layout.fragment_transport_code_layout);
  }
}
