/*
 * Exposes the views of the activity_set_integral_password layout as typed, non-null fields and
 * provides static inflate and bind factories that return an instance of this type. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's resource id, and both bind
 * overloads end in ViewDataBinding.bind. The data binding library, not this class, picks and
 * builds the concrete subclass that comes back. The constructor only stores the views it is given;
 * finding them in the view tree is the subclass's job.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.ClearEditText;

public abstract class ActivitySetIntegralPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardVewSendVerifyCode;

  @NonNull
  public final CardView cardVewSubmitPasswd;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etPasswordAgain;

  @NonNull
  public final View llRoot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final ClearEditText tvVerifyCode;

  /**
   * The views arrive in alphabetical field order, not layout order. There are three ClearEditText
   * and two CardView slots, so a subclass that swaps two arguments of the same type still compiles
   * and silently wires the wrong view to a field.
   */
  protected ActivitySetIntegralPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardVewSendVerifyCode, CardView cardVewSubmitPasswd,
      ClearEditText etPassword, ClearEditText etPasswordAgain, View llRoot, TextView tvPhone,
      TextView tvSendVerifyCode, ClearEditText tvVerifyCode) {
    // The base arguments must be set up first, as Java requires. After that, each final field is
    // assigned exactly once and stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVewSendVerifyCode = cardVewSendVerifyCode;
    this.cardVewSubmitPasswd = cardVewSubmitPasswd;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.llRoot = llRoot;
    this.tvPhone = tvPhone;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  /**
   * Supplies DataBindingUtil's default component, which is null when the app has registered none.
   * This lets callers skip the overload that is marked deprecated.
   */
  @NonNull
  public static ActivitySetIntegralPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the inflated tree to root. Passing false uses root only for
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySetIntegralPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySetIntegralPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_integral_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetIntegralPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false attach flag leave the inflated tree detached, so the caller must add
   * the root view to a parent itself.
   */
  @NonNull
  @Deprecated
  public static ActivitySetIntegralPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySetIntegralPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_integral_password, null, false, component);
  }

  /**
   * Builds the binding for an existing view that is the root of this layout, using the default
   * component.
   */
  public static ActivitySetIntegralPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetIntegralPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySetIntegralPasswordBinding)bind(component, view, R.layout.activity_set_integral_password);
  }
}
