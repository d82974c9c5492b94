/*
 * Abstract binding for the head list-view layout, exposing a history container, a MyListView and a
 * history text view. The inflate and bind overloads all target the head_listview_layout resource,
 * and the shorter ones fill in the default component.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.MyListView;

public abstract class HeadListviewLayoutBinding extends ViewDataBinding {
  /**
   * The LinearLayout found by history_layout; it is separate from the root, which the concrete
   * class keeps privately.
   */
  public final LinearLayout historyLayout;

  /**
   * A MyListView taken from slot 2 of the binding array.
   */
  public final MyListView historyListview;

  public final TextView historyTxt;

  protected HeadListviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout historyLayout, MyListView historyListview, TextView historyTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyLayout = historyLayout;
    this.historyListview = historyListview;
    this.historyTxt = historyTxt;
  }

  public static HeadListviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadListviewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into root, attaching only when attachToRoot is true. The cast depends on
    // head_listview_layout mapping to this class.
    return (HeadListviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_listview_layout, root, attachToRoot, component);
  }

  public static HeadListviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadListviewLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with no attachment returns the view detached, for callers that add it
    // themselves.
    return (HeadListviewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_listview_layout, null, false, component);
  }

  public static HeadListviewLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadListviewLayoutBinding bind(View view, Object component) {
    // Binds an already inflated view; passing a view from a different layout would make the cast
    // fail.
    return (HeadListviewLayoutBinding)bind(component, view, R.layout.head_listview_layout);
  }
}
