/*
 * Declares the two views of the grade record layout, a RecyclerView and a SmartRefreshLayout, as
 * public final fields that the constructor sets once. It also offers static factories. The inflate
 * overloads build the tree from R.layout.activity_grade_record_layout and return the matching
 * binding. bind wraps a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component, and the deprecated ones take a component explicitly.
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

public abstract class ActivityGradeRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGradeRecord;

  @NonNull
  public final SmartRefreshLayout srlGradeRecord;

  /**
   * Called only by a subclass once it has found both views. _localFieldCount is the number of
   * observed fields that subclass tracks.
   */
  protected ActivityGradeRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGradeRecord, SmartRefreshLayout srlGradeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGradeRecord = rvGradeRecord;
    this.srlGradeRecord = srlGradeRecord;
  }

  @NonNull
  public static ActivityGradeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGradeRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_grade_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGradeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in a tree built with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGradeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the tree detached and without parent layout parameters, so
    // the caller must add the root to a container itself.
    return ViewDataBinding.<ActivityGradeRecordLayoutBinding>inflateInternal(inflater, R.layout.activity_grade_record_layout, null, false, component);
  }

  public static ActivityGradeRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGradeRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_grade_record_layout.
    return (ActivityGradeRecordLayoutBinding)bind(component, view, R.layout.activity_grade_record_layout);
  }
}
