/*
 * Exposes the six views of the item_grade_record_layout layout as final fields and provides static
 * factories to inflate that layout or bind a view already inflated from it. The short inflate and
 * bind overloads supply DataBindingUtil's default component and delegate to deprecated overloads.
 * Those overloads call ViewDataBinding with R.layout.item_grade_record_layout and cast the result
 * to this type.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

/**
 * 评分记录布局
 */
public abstract class ItemGradeRecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView gradeNameTxt;
    @NonNull
    public final TextView gradeNumTxt;
    @NonNull
    public final TextView gradeOrderTxt;
    @NonNull
    public final TextView gradeTimeTxt;
    @NonNull
    public final TextView gradeWeightTxt;
    /**
     * Here lineView is an ImageView, unlike the TextView fields of the same name in the other item
     * bindings.
     */
    @NonNull
    public final ImageView lineView;

    /**
     * Stores the five text views and the line image unchanged; parameters follow the alphabetical
     * field order, and _localFieldCount passes on to the base class.
     */
    protected ItemGradeRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView gradeNameTxt, TextView gradeNumTxt, TextView gradeOrderTxt, TextView gradeTimeTxt,
        TextView gradeWeightTxt, ImageView lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradeNameTxt = gradeNameTxt;
        this.gradeNumTxt = gradeNumTxt;
        this.gradeOrderTxt = gradeOrderTxt;
        this.gradeTimeTxt = gradeTimeTxt;
        this.gradeWeightTxt = gradeWeightTxt;
        this.lineView = lineView;
    }

    /**
     * attachToRoot true adds the new row to root immediately; false only borrows root for layout
     * parameters.
     */
    public static ItemGradeRecordLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGradeRecordLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The cast assumes the layout maps to this binding type; otherwise it throws
        // ClassCastException.
        return (ItemGradeRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_grade_record_layout, root, attachToRoot, component);
    }

    public static ItemGradeRecordLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGradeRecordLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return (ItemGradeRecordLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_grade_record_layout, null, false, component);
    }

    public static ItemGradeRecordLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGradeRecordLayoutBinding bind(View view, Object component) {
        // The layout id lets the base class pick the binding class for an existing view.
        return (ItemGradeRecordLayoutBinding)bind(component, view, R.layout.item_grade_record_layout);
    }
}
