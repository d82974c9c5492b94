/*
 * Holds typed references to the views of the item_follow_layout layout and offers static factories
 * that either inflate that layout or attach to a view tree that already exists. The shorter
 * inflate and bind overloads add DataBindingUtil's default component and delegate to their
 * deprecated counterparts. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_follow_layout and cast the result to this type. A concrete subclass finds the
 * views in the tree and passes them to the protected constructor, which keeps each in a final
 * field, so callers use the fields instead of looking views up by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods below, which
 * cast the ViewDataBinding they receive to this type.
 */
public abstract class ItemFollowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final TextView divTxt;
    @NonNull
    public final ImageView gradeImg;
    @NonNull
    public final TextView itemEndText;
    @NonNull
    public final TextView itemGradeText;
    @NonNull
    public final TextView itemNameText;
    @NonNull
    public final TextView itemNumText;
    @NonNull
    public final ImageView itemPersonImg;
    @NonNull
    public final RelativeLayout itemPersonLayout;
    @NonNull
    public final TextView itemPersonNumText;
    @NonNull
    public final RelativeLayout itemRoadLayout;
    @NonNull
    public final TextView itemStartText;
    @NonNull
    public final TextView lineView;

    /**
     * Each argument is a view already located in the layout and is stored unchanged in the field
     * of the same name. Parameters follow the alphabetical field order, so swapping two arguments
     * of the same type would silently swap two fields. _localFieldCount goes to the base class as
     * the number of observable fields to track; the subclass in this package passes 0.
     */
    protected ItemFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout centerLayout, TextView divTxt, ImageView gradeImg, TextView itemEndText,
        TextView itemGradeText, TextView itemNameText, TextView itemNumText, ImageView itemPersonImg,
        RelativeLayout itemPersonLayout, TextView itemPersonNumText, RelativeLayout itemRoadLayout,
        TextView itemStartText, TextView lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerLayout = centerLayout;
        this.divTxt = divTxt;
        this.gradeImg = gradeImg;
        this.itemEndText = itemEndText;
        this.itemGradeText = itemGradeText;
        this.itemNameText = itemNameText;
        this.itemNumText = itemNumText;
        this.itemPersonImg = itemPersonImg;
        this.itemPersonLayout = itemPersonLayout;
        this.itemPersonNumText = itemPersonNumText;
        this.itemRoadLayout = itemRoadLayout;
        this.itemStartText = itemStartText;
        this.lineView = lineView;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static ItemFollowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The cast relies on the layout resource mapping to this binding type; any other type
        // would throw ClassCastException here.
        return (ItemFollowLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_layout, root, attachToRoot, component);
    }

    public static ItemFollowLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent means the root's layout attributes are not resolved against a
        // container, so the caller must attach and size the view itself.
        return (ItemFollowLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_follow_layout instead of inflating a new
     * one.
     */
    public static ItemFollowLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowLayoutBinding bind(View view, Object component) {
        // The layout id tells the base class which binding to build for the given view.
        return (ItemFollowLayoutBinding)bind(component, view, R.layout.item_follow_layout);
    }
}
