/*
 * Gives typed access to three views of the activity_log_off layout: the agreement text, the next
 * button and the phone text. It declares no bindable variables, so it only locates views. Every
 * static factory resolves to ViewDataBinding's inflateInternal or bind with the activity_log_off
 * layout id. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivityLogOffBinding extends ViewDataBinding {
  @NonNull
  public final TextView logOffAgreementTv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView phoneTv;

  /**
   * Views must arrive in parameter order, which is alphabetical by field name rather than by
   * position in the layout. A subclass that swaps logOffAgreementTv and phoneTv still compiles,
   * since both are TextView.
   */
  protected ActivityLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logOffAgreementTv, Button nextBtn, TextView phoneTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logOffAgreementTv = logOffAgreementTv;
    this.nextBtn = nextBtn;
    this.phoneTv = phoneTv;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null because the inflated view is added to it.
    // With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityLogOffBinding>inflateInternal(inflater, R.layout.activity_log_off, null, false, component);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_log_off layout.
    return (ActivityLogOffBinding)bind(component, view, R.layout.activity_log_off);
  }
}
