/*
 * Declares typed handles for the views of the enterprise record item layout, plus static entry
 * points that create or attach the binding. The inflate overloads and bind hand the
 * item_enterprise_record_layout id to the data binding runtime, which builds the concrete subclass
 * and returns it as this type. Overloads without a component argument pass the default component
 * and forward to their deprecated twins. No bindable variable is declared, so the public fields
 * are the only access this type gives to the views.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ItemEnterpriseRecordLayoutBinding extends ViewDataBinding {
    public final TextView banknumText;
    public final TextView changdiTxt;
    public final TextView companyNameText;
    public final TextView nameTxt;
    public final TextView numText;
    public final TextView numTxt;
    public final TextView numTxt2;
    public final TextView orderNumTxt;
    public final RelativeLayout samplingChannelRl;
    public final TextView timeText;
    public final TextView timeTxt;
    public final RelativeLayout unloadingBunkerNoRl;
    public final TextView weightTxt1;
    public final TextView weightTxt2;

    /**
     * The subclass passes views by mapping slot in this exact parameter order, which is
     * alphabetical by field name; swapping two TextView parameters would still compile but wire
     * the wrong views.
     */
    protected ItemEnterpriseRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView banknumText, TextView changdiTxt, TextView companyNameText, TextView nameTxt,
        TextView numText, TextView numTxt, TextView numTxt2, TextView orderNumTxt,
        RelativeLayout samplingChannelRl, TextView timeText, TextView timeTxt,
        RelativeLayout unloadingBunkerNoRl, TextView weightTxt1, TextView weightTxt2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banknumText = banknumText;
        this.changdiTxt = changdiTxt;
        this.companyNameText = companyNameText;
        this.nameTxt = nameTxt;
        this.numText = numText;
        this.numTxt = numTxt;
        this.numTxt2 = numTxt2;
        this.orderNumTxt = orderNumTxt;
        this.samplingChannelRl = samplingChannelRl;
        this.timeText = timeText;
        this.timeTxt = timeTxt;
        this.unloadingBunkerNoRl = unloadingBunkerNoRl;
        this.weightTxt1 = weightTxt1;
        this.weightTxt2 = weightTxt2;
    }

    public static ItemEnterpriseRecordLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEnterpriseRecordLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false the parent only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_enterprise_record_layout, root, attachToRoot, component);
    }

    public static ItemEnterpriseRecordLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEnterpriseRecordLayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent means the root gets no layout parameters from a parent and stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_enterprise_record_layout, null, false, component);
    }

    public static ItemEnterpriseRecordLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEnterpriseRecordLayoutBinding bind(View view, Object component) {
        // The runtime picks the binding class by layout id; the cast assumes the view was inflated
        // from item_enterprise_record_layout.
        return (ItemEnterpriseRecordLayoutBinding)bind(component, view, R.layout.item_enterprise_record_layout);
    }
}
