/*
 * Gives typed access to the eleven views of the item_home_fragment_layout layout. It also supplies
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate and bind path ends in a ViewDataBinding call keyed by
 * R.layout.item_home_fragment_layout. A subclass fills the final view fields once through the
 * protected constructor, and they never change afterwards.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemHomeFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemOrg;

  @NonNull
  public final TextView lineView;

  @NonNull
  public final TextView tagTxt;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Called by the subclass with views it has already looked up. _localFieldCount is forwarded to
   * size the base class's table of observed fields. Each argument is stored under the name in its
   * position, so passing two same-typed views in swapped order compiles but binds them under the
   * wrong names.
   */
  protected ItemHomeFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout centerLayout, ImageView itemImg, TextView itemOrg, TextView lineView,
      TextView tagTxt, RelativeLayout titleLayout, TextView tvEnd, TextView tvNum, TextView tvPrice,
      TextView tvStart, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLayout = centerLayout;
    this.itemImg = itemImg;
    this.itemOrg = itemOrg;
    this.lineView = lineView;
    this.tagTxt = tagTxt;
    this.titleLayout = titleLayout;
    this.tvEnd = tvEnd;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component. When attachToRoot is false, root only lends its
    // layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragmentLayoutBinding>inflateInternal(inflater, R.layout.item_home_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and never attaches the
    // result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFragmentLayoutBinding>inflateInternal(inflater, R.layout.item_home_fragment_layout, null, false, component);
  }

  public static ItemHomeFragmentLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast in
    // the component overload assumes the view came from item_home_fragment_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeFragmentLayoutBinding)bind(component, view, R.layout.item_home_fragment_layout);
  }
}
