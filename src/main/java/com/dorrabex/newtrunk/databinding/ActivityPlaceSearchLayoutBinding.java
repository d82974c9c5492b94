/*
 * Typed binding for activity_place_search_layout, holding five non-null views: deleteLayout,
 * flowTag, historyEmptyTxt, searchEdit and searchTxt. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Both
 * kinds use the layout id and fall back to DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.hhl.library.FlowTagLayout;

public abstract class ActivityPlaceSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final FlowTagLayout flowTag;

  @NonNull
  public final TextView historyEmptyTxt;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchTxt;

  /**
   * Stores the five views handed over by the generated subclass. The parameter order here must
   * match the order the subclass passes them in: its first argument, bindings[2], becomes
   * deleteLayout.
   */
  protected ActivityPlaceSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deleteLayout, FlowTagLayout flowTag,
      TextView historyEmptyTxt, EditText searchEdit, TextView searchTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.flowTag = flowTag;
    this.historyEmptyTxt = historyEmptyTxt;
    this.searchEdit = searchEdit;
    this.searchTxt = searchTxt;
  }

  /**
   * Returns the binding, not the view. With attachToRoot true and a non-null root, the inflated
   * layout is also added to root.
   */
  @NonNull
  public static ActivityPlaceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaceSearchLayoutBinding>inflateInternal(inflater, R.layout.activity_place_search_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to place getRoot() into a window or a parent
   * view.
   */
  @NonNull
  public static ActivityPlaceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlaceSearchLayoutBinding>inflateInternal(inflater, R.layout.activity_place_search_layout, null, false, component);
  }

  /**
   * Binds to an existing view of this layout using the default component.
   */
  public static ActivityPlaceSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaceSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlaceSearchLayoutBinding)bind(component, view, R.layout.activity_place_search_layout);
  }
}
