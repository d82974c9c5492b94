/*
 * Gives typed access to sixteen views of the activity_setting_layout layout, a mix of
 * RelativeLayout rows, TextView labels and four ImageView icons. The class holds no bindable
 * variables. The views are stored once by the constructor and never change, so callers read them
 * directly after inflate or bind. Every static factory passes this layout's resource id to the
 * data binding library, which returns the concrete subclass it has registered for that id. The
 * overloads that take a component are marked deprecated; the others supply DataBindingUtil's
 * default component.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivitySettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final RelativeLayout cacheLayout;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final RelativeLayout changePhoneLayout;

  /**
   * closeImg, openImg and their Push counterparts are four independent views. Nothing in this
   * class ties the visibility of one to another, so any pairing between them is the caller's to
   * maintain.
   */
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView closeImgPush;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final RelativeLayout logOffRl;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final ImageView openImg;

  @NonNull
  public final ImageView openImgPush;

  @NonNull
  public final RelativeLayout setPwdIntegralLayout;

  @NonNull
  public final RelativeLayout setPwdLayout;

  @NonNull
  public final RelativeLayout switchLayout;

  @NonNull
  public final RelativeLayout switchLayoutPush;

  @NonNull
  public final RelativeLayout updateLayout;

  /**
   * Sixteen views follow the three base arguments, in alphabetical field order. Ten of the slots
   * are RelativeLayout, so passing two rows in the wrong order still compiles and silently swaps
   * which row a field refers to.
   */
  protected ActivitySettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutLayout, RelativeLayout cacheLayout, TextView cacheText,
      RelativeLayout changePhoneLayout, ImageView closeImg, ImageView closeImgPush,
      TextView currentText, RelativeLayout logOffRl, RelativeLayout logoutLayout, ImageView openImg,
      ImageView openImgPush, RelativeLayout setPwdIntegralLayout, RelativeLayout setPwdLayout,
      RelativeLayout switchLayout, RelativeLayout switchLayoutPush, RelativeLayout updateLayout) {
    // Each final view field is assigned exactly once below, after the base constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.cacheLayout = cacheLayout;
    this.cacheText = cacheText;
    this.changePhoneLayout = changePhoneLayout;
    this.closeImg = closeImg;
    this.closeImgPush = closeImgPush;
    this.currentText = currentText;
    this.logOffRl = logOffRl;
    this.logoutLayout = logoutLayout;
    this.openImg = openImg;
    this.openImgPush = openImgPush;
    this.setPwdIntegralLayout = setPwdIntegralLayout;
    this.setPwdLayout = setPwdLayout;
    this.switchLayout = switchLayout;
    this.switchLayoutPush = switchLayoutPush;
    this.updateLayout = updateLayout;
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root. With false, root only provides
   * layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It casts the library's result to this type, which relies on the library
   * having a binding registered for activity_setting_layout.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attach flag leave the inflated tree detached, so no parent layout
   * parameters are applied until the caller adds the root view somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view whose root is this layout, using the default component.
   */
  public static ActivitySettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingLayoutBinding)bind(component, view, R.layout.activity_setting_layout);
  }
}
