/*
 * Typed view holder for the bill detail layout, activity_bill_detail_layout. Ten public final
 * fields give direct access to its views: an empty-state block, income and spending texts, a time
 * picker row, and a RecyclerView inside a SmartRefreshLayout. The static inflate and bind
 * factories return an instance either by inflating that layout or by wrapping a view already
 * inflated from it. The class declares no binding variables. A concrete subclass such as
 * ActivityBillDetailLayoutBindingImpl fills the fields and handles rebinding through
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public abstract class ActivityBillDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final RecyclerView rvBillList;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final RelativeLayout selectTimeLayout;

  @NonNull
  public final TextView spending;

  @NonNull
  public final SmartRefreshLayout srlBillList;

  /**
   * Only subclasses call this. Each view argument goes straight into its field, so a subclass must
   * pass the views in exactly this order. _localFieldCount is the number of observable fields the
   * subclass tracks; ViewDataBinding sizes its listener slots from it.
   */
  protected ActivityBillDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImg, LinearLayout emptyLayout, TextView emptyText, TextView income,
      TextView itemTime, RecyclerView rvBillList, ImageView selectImg,
      RelativeLayout selectTimeLayout, TextView spending, SmartRefreshLayout srlBillList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.income = income;
    this.itemTime = itemTime;
    this.rvBillList = rvBillList;
    this.selectImg = selectImg;
    this.selectTimeLayout = selectTimeLayout;
    this.spending = spending;
    this.srlBillList = srlBillList;
  }

  /**
   * Uses whatever component DataBindingUtil.getDefaultComponent returns, which may be null. With
   * attachToRoot false, root only supplies layout params and the new tree is not added to it.
   */
  @NonNull
  public static ActivityBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The layout resource id tells inflateInternal which binding to build, and
   * the result is typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_bill_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, matching the one-argument overload above.
    return ViewDataBinding.<ActivityBillDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_bill_detail_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_bill_detail_layout, because the
   * lookup in bind goes by that layout id.
   */
  public static ActivityBillDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBillDetailLayoutBinding)bind(component, view, R.layout.activity_bill_detail_layout);
  }
}
