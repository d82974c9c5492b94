/*
 * Declares the typed handle for R.layout.activity_enterprice_type_layout. It exposes an EditText,
 * cancel and history TextViews, a ListView, two RecyclerViews, two SmartRefreshLayouts and the
 * surrounding layouts. Each public final field is fixed once in the constructor. Instances come
 * from the inflate overloads, which build a new view tree, or from bind, which wraps an existing
 * one. No bindable variable is declared, so the binding only hands out views and never writes data
 * into them.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

/**
 * Abstract so that finding the views lives in a subclass, while callers depend only on these
 * fields.
 */
public abstract class ActivityEnterpriceTypeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final ListView historyListview;
    @NonNull
    public final TextView historyTxt;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final RecyclerView rvGoodsList;
    @NonNull
    public final RecyclerView rvResGoodsList;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RelativeLayout searchRllayout;
    @NonNull
    public final LinearLayout searchTitleLayout;
    @NonNull
    public final SmartRefreshLayout srlGoodsList;
    @NonNull
    public final SmartRefreshLayout srlResGoodsList;

    /**
     * The parameter order must match the field assignments. Several parameters share a type, so a
     * swapped argument would still compile and would bind the wrong view.
     */
    protected ActivityEnterpriceTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TextView cancelText, LinearLayout historyLayout,
                                                  ListView historyListview, TextView historyTxt, EditText nameEdit,
                                                  RecyclerView rvGoodsList, RecyclerView rvResGoodsList,
                                                  LinearLayout searchLayout, RelativeLayout searchRllayout,
                                                  LinearLayout searchTitleLayout, SmartRefreshLayout srlGoodsList,
                                                  SmartRefreshLayout srlResGoodsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.historyLayout = historyLayout;
        this.historyListview = historyListview;
        this.historyTxt = historyTxt;
        this.nameEdit = nameEdit;
        this.rvGoodsList = rvGoodsList;
        this.rvResGoodsList = rvResGoodsList;
        this.searchLayout = searchLayout;
        this.searchRllayout = searchRllayout;
        this.searchTitleLayout = searchTitleLayout;
        this.srlGoodsList = srlGoodsList;
        this.srlResGoodsList = srlResGoodsList;
    }

    /**
     * Uses the default binding component. With attachToRoot true the result is added to root; with
     * false, root only supplies the layout parameters.
     */
    @NonNull
    public static ActivityEnterpriceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The shared path for the inflation overloads that take a parent. It inflates
     * activity_enterprice_type_layout and returns its binding.
     */
    @NonNull
    @Deprecated
    public static ActivityEnterpriceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_enterprice_type_layout, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view has no layout parameters until it is attached.
     */
    @NonNull
    public static ActivityEnterpriceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEnterpriceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_enterprice_type_layout, null, false, component);
    }

    /**
     * Wraps a tree already inflated from this layout instead of inflating a new one.
     */
    public static ActivityEnterpriceTypeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from activity_enterprice_type_layout. A tree from another
     * layout does not yield this binding type.
     */
    @Deprecated
    public static ActivityEnterpriceTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEnterpriceTypeLayoutBinding)bind(component, view, R.layout.activity_enterprice_type_layout);
    }
}
