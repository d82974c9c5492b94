/*
 * Typed view holder for activity_card_dialog_layout. It exposes one RecyclerView, rvCarList, and
 * provides static inflate and bind factories that return an instance for that layout. It has no
 * binding variables. The concrete subclass ActivityCardDialogLayoutBindingImpl supplies the view
 * from the inflated tree.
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

public abstract class ActivityCardDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCarList;

  /**
   * Only subclasses call this. _localFieldCount is the number of observables the subclass watches.
   */
  protected ActivityCardDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCarList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCarList = rvCarList;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated tree joins root.
   */
  @NonNull
  public static ActivityCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The layout id lets inflateInternal build the matching binding.
   */
  @NonNull
  @Deprecated
  public static ActivityCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardDialogLayoutBinding>inflateInternal(inflater, R.layout.activity_card_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view.
   */
  @NonNull
  public static ActivityCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardDialogLayoutBinding>inflateInternal(inflater, R.layout.activity_card_dialog_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static ActivityCardDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCardDialogLayoutBinding)bind(component, view, R.layout.activity_card_dialog_layout);
  }
}
