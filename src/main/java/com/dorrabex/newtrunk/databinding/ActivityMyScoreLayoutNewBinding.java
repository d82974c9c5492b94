/*
 * Declares the typed binding for the score screen, with twelve final view fields: two cards, an
 * image, a list, a refresh layout, a title view and six text views, including the total, oil and
 * gas figures. Instances come from inflate or bind on activity_my_score_layout_new and are cast to
 * this type, and a subclass passes the actual views through the protected constructor in a fixed
 * order.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.MyListView;

public abstract class ActivityMyScoreLayoutNewBinding extends ViewDataBinding {
  public final CardView cardVew1;

  public final CardView cardVew2;

  public final ImageView imgVew1;

  /**
   * Typed TextView despite its name, so callers must treat it as text, not as an image.
   */
  public final TextView imgVew2;

  /**
   * Declared with the app's own list widget type rather than a framework list.
   */
  public final MyListView listview;

  public final SmartRefreshLayout refreshLayout;

  public final View titleLayout;

  public final TextView tv5;

  public final TextView tv6;

  public final TextView tvGasIntegral;

  public final TextView tvOilIntegral;

  public final TextView tvTotalIntegral;

  /**
   * Takes the twelve views in declaration order after the count of observed fields; a subclass
   * must pass them in exactly this order, because the parameters of one type sit side by side and
   * a swap would still compile.
   */
  protected ActivityMyScoreLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardVew1, CardView cardVew2, ImageView imgVew1,
      TextView imgVew2, MyListView listview, SmartRefreshLayout refreshLayout, View titleLayout,
      TextView tv5, TextView tv6, TextView tvGasIntegral, TextView tvOilIntegral,
      TextView tvTotalIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVew1 = cardVew1;
    this.cardVew2 = cardVew2;
    this.imgVew1 = imgVew1;
    this.imgVew2 = imgVew2;
    this.listview = listview;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvGasIntegral = tvGasIntegral;
    this.tvOilIntegral = tvOilIntegral;
    this.tvTotalIntegral = tvTotalIntegral;
  }

  /**
   * Uses the default component; the tree joins root only when attachToRoot is true.
   */
  public static ActivityMyScoreLayoutNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but takes the binding component explicitly.
   */
  @Deprecated
  public static ActivityMyScoreLayoutNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityMyScoreLayoutNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_score_layout_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  public static ActivityMyScoreLayoutNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyScoreLayoutNewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityMyScoreLayoutNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_score_layout_new, null, false, component);
  }

  /**
   * Wraps an existing view that holds this layout, using the default component.
   */
  public static ActivityMyScoreLayoutNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyScoreLayoutNewBinding bind(View view,
      Object component) {
    return (ActivityMyScoreLayoutNewBinding)bind(component, view, R.layout.activity_my_score_layout_new);
  }
}
