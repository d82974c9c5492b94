/*
 * Holds typed handles for the views of the evaluation item layout, plus static factories that
 * build the concrete binding through the data binding runtime. Each non-deprecated factory
 * supplies the default binding component and forwards to its deprecated twin, which carries the
 * item_evaluate_layout id. No bindable variable is declared, so the nine public fields are the
 * only access this type gives to the layout.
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

public abstract class ItemEvaluateLayoutBinding extends ViewDataBinding {
    public final TextView evaluateText;
    public final TextView leftText;
    public final TextView stateSmallText;
    public final TextView stateText;
    public final TextView timeText;
    public final LinearLayout titleLayout;
    public final TextView tvEnd;
    public final TextView tvStart;
    public final TextView typeText;

    /**
     * The subclass passes views by slot index in this exact order; for instance evaluateText comes
     * from slot 9 and titleLayout, the only LinearLayout, from slot 1.
     */
    protected ItemEvaluateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView evaluateText, TextView leftText, TextView stateSmallText, TextView stateText,
        TextView timeText, LinearLayout titleLayout, TextView tvEnd, TextView tvStart,
        TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evaluateText = evaluateText;
        this.leftText = leftText;
        this.stateSmallText = stateSmallText;
        this.stateText = stateText;
        this.timeText = timeText;
        this.titleLayout = titleLayout;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
        this.typeText = typeText;
    }

    public static ItemEvaluateLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEvaluateLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id tells the runtime which binding class to create, and the result is
        // returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate_layout, root, attachToRoot, component);
    }

    public static ItemEvaluateLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEvaluateLayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent with attachToRoot false leaves the inflated root detached and without
        // parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_evaluate_layout, null, false, component);
    }

    public static ItemEvaluateLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEvaluateLayoutBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from item_evaluate_layout.
        return (ItemEvaluateLayoutBinding)bind(component, view, R.layout.item_evaluate_layout);
    }
}
