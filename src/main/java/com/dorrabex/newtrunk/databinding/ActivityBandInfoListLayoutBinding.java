/*
 * Gives typed, final references to the three views of the activity_band_info_list_layout layout: a
 * TextView, a SmartRefreshLayout and a RecyclerView. Each static inflate or bind call ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The plain overloads first add
 * DataBindingUtil's default component, and the concrete subclass fills the fields.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityBandInfoListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFpb;

  @NonNull
  public final SmartRefreshLayout srlFpb;

  @NonNull
  public final TextView timeTxt;

  /**
   * Only subclasses call this, passing views already found. The subclass passes 0 for
   * _localFieldCount since nothing is observed.
   */
  protected ActivityBandInfoListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFpb, SmartRefreshLayout srlFpb, TextView timeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFpb = rvFpb;
    this.srlFpb = srlFpb;
    this.timeTxt = timeTxt;
  }

  /**
   * root and attachToRoot go unchanged to the inflater, with the same meaning as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityBandInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBandInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBandInfoListLayoutBinding>inflateInternal(inflater, R.layout.activity_band_info_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static ActivityBandInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBandInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBandInfoListLayoutBinding>inflateInternal(inflater, R.layout.activity_band_info_list_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityBandInfoListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBandInfoListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBandInfoListLayoutBinding)bind(component, view, R.layout.activity_band_info_list_layout);
  }
}
