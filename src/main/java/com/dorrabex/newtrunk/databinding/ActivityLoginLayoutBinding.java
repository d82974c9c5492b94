/*
 * Gives typed access to the 24 views of the activity_login_layout layout. These include the phone,
 * code and password edit fields with their containers, the checkbox, the two protocol containers
 * with their texts, and the title bar pieces. It holds no bindable variables, so it only locates
 * views. The constructor takes every view in alphabetical order of field name and stores each in a
 * final field. All static factories resolve to ViewDataBinding's inflateInternal or bind with the
 * activity_login_layout id, using DataBindingUtil's default component when none is given.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivityLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextView codeLoginTxt;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView deleteRightIcon;

  @NonNull
  public final TextView loginProTxt;

  @NonNull
  public final TextView loginTxt;

  @NonNull
  public final TextView msgLoginTxt;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView privacyProTxt;

  @NonNull
  public final LinearLayout privacyProtocol;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final RelativeLayout pwdLayout;

  @NonNull
  public final TextView setPwdTxt;

  @NonNull
  public final TextView titleCenterTxt;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout titleRightLayout;

  @NonNull
  public final TextView titleRightText;

  @NonNull
  public final LinearLayout userProtocol;

  /**
   * Among the 24 parameters many share a type: nine TextView, five LinearLayout, four
   * RelativeLayout, three EditText, two ImageView and one CheckBox. A subclass must keep this
   * exact order. Swapping, for example, phoneEdit and pwdEdit still compiles but points each field
   * at the other view.
   */
  protected ActivityLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, LinearLayout cardview, CheckBox checkbox, EditText codeEdit,
      RelativeLayout codeLayout, TextView codeLoginTxt, TextView codeTxt, ImageView deleteIcon,
      ImageView deleteRightIcon, TextView loginProTxt, TextView loginTxt, TextView msgLoginTxt,
      EditText phoneEdit, RelativeLayout phoneLayout, TextView privacyProTxt,
      LinearLayout privacyProtocol, EditText pwdEdit, RelativeLayout pwdLayout, TextView setPwdTxt,
      TextView titleCenterTxt, RelativeLayout titleLayout, LinearLayout titleRightLayout,
      TextView titleRightText, LinearLayout userProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.cardview = cardview;
    this.checkbox = checkbox;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.codeLoginTxt = codeLoginTxt;
    this.codeTxt = codeTxt;
    this.deleteIcon = deleteIcon;
    this.deleteRightIcon = deleteRightIcon;
    this.loginProTxt = loginProTxt;
    this.loginTxt = loginTxt;
    this.msgLoginTxt = msgLoginTxt;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.privacyProTxt = privacyProTxt;
    this.privacyProtocol = privacyProtocol;
    this.pwdEdit = pwdEdit;
    this.pwdLayout = pwdLayout;
    this.setPwdTxt = setPwdTxt;
    this.titleCenterTxt = titleCenterTxt;
    this.titleLayout = titleLayout;
    this.titleRightLayout = titleRightLayout;
    this.titleRightText = titleRightText;
    this.userProtocol = userProtocol;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    // With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated. It must be activity_login_layout
    // for the cast to this class to hold.
    return ViewDataBinding.<ActivityLoginLayoutBinding>inflateInternal(inflater, R.layout.activity_login_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityLoginLayoutBinding>inflateInternal(inflater, R.layout.activity_login_layout, null, false, component);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_login_layout.
    return (ActivityLoginLayoutBinding)bind(component, view, R.layout.activity_login_layout);
  }
}
