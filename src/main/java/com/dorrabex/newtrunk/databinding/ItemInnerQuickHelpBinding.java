/*
 * Gives typed access to four views of the item_inner_quick_help layout and carries one bindable
 * HelpBean.SubHelpBean. The subclass stores that value through setBean, and getBean hands it back.
 * Static factories inflate the layout or attach to an existing view, each through a
 * ViewDataBinding call keyed by R.layout.item_inner_quick_help.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.HelpBean;

public abstract class ItemInnerQuickHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView desTxt;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Stays null until setBean, or setVariable with the matching id, assigns it. getBean returns it
   * as is.
   */
  @Bindable
  protected HelpBean.SubHelpBean bean;

  /**
   * The subclass passes the four views in this order. _localFieldCount is forwarded to size the
   * base class's observed-field table.
   */
  protected ItemInnerQuickHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desTxt, ImageView iconIv, LinearLayout moreLl, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTxt = desTxt;
    this.iconIv = iconIv;
    this.moreLl = moreLl;
    this.titleTv = titleTv;
  }

  /**
   * Implemented by the subclass. A null argument is allowed and replaces any held value with null.
   */
  public abstract void setBean(@Nullable HelpBean.SubHelpBean bean);

  @Nullable
  public HelpBean.SubHelpBean getBean() {
    return bean;
  }

  @NonNull
  public static ItemInnerQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. When attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInnerQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInnerQuickHelpBinding>inflateInternal(inflater, R.layout.item_inner_quick_help, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInnerQuickHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInnerQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result to one.
    return ViewDataBinding.<ItemInnerQuickHelpBinding>inflateInternal(inflater, R.layout.item_inner_quick_help, null, false, component);
  }

  public static ItemInnerQuickHelpBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_inner_quick_help rather than inflating anew.
    // The cast in the component overload relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInnerQuickHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInnerQuickHelpBinding)bind(component, view, R.layout.item_inner_quick_help);
  }
}
