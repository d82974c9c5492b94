/*
 * Declares typed handles to the views of the item_recommended_route layout and a bindable
 * RecommendedRouteBean, along with static entry points that inflate or attach that layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the same layout
 * resource. The overloads without a component fill in DataBindingUtil's default component. A
 * concrete subclass supplies setBean and the view lookups.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.RecommendedRouteBean;

public abstract class ItemRecommendedRouteBinding extends ViewDataBinding {
  /**
   * Holds the current bean. The subclass's setBean writes it and getBean reads it back, and it
   * stays null until a bean is set.
   */
  @Bindable
  protected RecommendedRouteBean mBean;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView lineView;

  @NonNull
  public final TextView tagTxt;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTransportCount;

  /**
   * The seven views arrive by position, in alphabetical order of field name. Several share the
   * TextView type, so swapping two arguments would still compile but would attach the wrong views.
   */
  protected ItemRecommendedRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, LinearLayout centerLayout, TextView lineView, TextView tagTxt,
      TextView tvEnd, TextView tvStart, TextView tvTransportCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.centerLayout = centerLayout;
    this.lineView = lineView;
    this.tagTxt = tagTxt;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTransportCount = tvTransportCount;
  }

  public abstract void setBean(@Nullable RecommendedRouteBean bean);

  @Nullable
  public RecommendedRouteBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only lends its
   * layout parameters and the caller must add the view.
   */
  @NonNull
  public static ItemRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recommended_route, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendedRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recommended_route, null, false, component);
  }

  /**
   * Attaches to a view of this layout that is already inflated instead of inflating a new one. The
   * cast assumes the view came from item_recommended_route.
   */
  public static ItemRecommendedRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendedRouteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendedRouteBinding)bind(component, view, R.layout.item_recommended_route);
  }
}
