/*
 * Exposes the SmartRefreshLayout and RecyclerView of the activity_enterprise_record_layout layout
 * as final fields, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or the protected
 * bind with this layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills both fields through the
 * protected constructor.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityEnterpriseRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout srlRecord;

  /**
   * The views arrive already found by the subclass and are stored unchanged; _localFieldCount goes
   * straight to ViewDataBinding, and the subclass passes 0 because nothing is observed.
   */
  protected ActivityEnterpriseRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvRecord, SmartRefreshLayout srlRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
    this.srlRecord = srlRecord;
  }

  @NonNull
  public static ActivityEnterpriseRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, LayoutInflater ignores attachToRoot, so the returned root view is never
   * attached in that case.
   */
  @NonNull
  @Deprecated
  public static ActivityEnterpriseRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterpriseRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_enterprise_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterpriseRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterpriseRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root and must
    // add it to a hierarchy itself.
    return ViewDataBinding.<ActivityEnterpriseRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_enterprise_record_layout, null, false, component);
  }

  public static ActivityEnterpriseRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterpriseRecordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the given layout id, so the result is cast
    // to this type.
    return (ActivityEnterpriseRecordLayoutBinding)bind(component, view, R.layout.activity_enterprise_record_layout);
  }
}
