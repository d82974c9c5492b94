/*
 * Declares the views of the invite record layout, a RecyclerView and a SmartRefreshLayout, as
 * public final fields that the constructor sets once. It also supplies static factories. inflate
 * builds the tree from R.layout.activity_invite_recode_layout, and bind wraps a view inflated
 * earlier. Overloads without a component use DataBindingUtil's default, and the deprecated ones
 * take the component directly.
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

import com.dorrabex.newtrunk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityInviteRecodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInviteRecord;

  @NonNull
  public final SmartRefreshLayout srlInviteRecord;

  /**
   * Only subclasses call this, once both views are found. _localFieldCount is the number of
   * observed fields that subclass tracks.
   */
  protected ActivityInviteRecodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvInviteRecord, SmartRefreshLayout srlInviteRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInviteRecord = rvInviteRecord;
    this.srlInviteRecord = srlInviteRecord;
  }

  @NonNull
  public static ActivityInviteRecodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through. With attachToRoot true the new tree becomes a child of
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteRecodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds activity_invite_recode_layout and returns it typed as this binding.
    return ViewDataBinding.<ActivityInviteRecodeLayoutBinding>inflateInternal(inflater, R.layout.activity_invite_recode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteRecodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that builds a detached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteRecodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new root unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityInviteRecodeLayoutBinding>inflateInternal(inflater, R.layout.activity_invite_recode_layout, null, false, component);
  }

  public static ActivityInviteRecodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteRecodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from activity_invite_recode_layout.
    return (ActivityInviteRecodeLayoutBinding)bind(component, view, R.layout.activity_invite_recode_layout);
  }
}
