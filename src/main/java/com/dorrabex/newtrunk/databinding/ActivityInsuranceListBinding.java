/*
 * Declares the single view of the insurance list layout, a RecyclerView, as a public final field
 * that the constructor sets once. It offers inflate overloads that build the tree from
 * R.layout.activity_insurance_list and bind overloads that wrap an existing view. Calls without a
 * component pass DataBindingUtil's default component.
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

public abstract class ActivityInsuranceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclasses call this, after they have found the RecyclerView. _localFieldCount is how
   * many observed fields they track.
   */
  protected ActivityInsuranceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsuranceListBinding>inflateInternal(inflater, R.layout.activity_insurance_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload that builds the tree with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root's layout parameters are not resolved against a container.
    return ViewDataBinding.<ActivityInsuranceListBinding>inflateInternal(inflater, R.layout.activity_insurance_list, null, false, component);
  }

  public static ActivityInsuranceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsuranceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_insurance_list.
    return (ActivityInsuranceListBinding)bind(component, view, R.layout.activity_insurance_list);
  }
}
