/*
 * Holds typed references to the eleven named views of the transfer-out layout and offers static
 * factories that inflate that layout or bind an existing view to it. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component. The
 * twin calls inflateInternal or bind with R.layout.activity_transfer_out_layout and casts the
 * result to this type. The view fields are final and set once by the protected constructor, which
 * a subclass supplies from its mapped bindings array.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.CircleImageView;

public abstract class ActivityTransferOutLayoutBinding extends ViewDataBinding {
    public final TextView ableTxt;
    public final TextView allTxt;
    public final CircleImageView bankImg;
    public final TextView bankNameTxt;
    public final TextView bankNumTxt;
    public final ImageView deleteIcon;
    public final EditText moneyEdit;
    public final TextView submitTxt;
    public final LinearLayout tipsLayout;
    public final TextView tipsTxt;
    public final View titleLayout;
    /**
     * _localFieldCount goes to the base class; each view parameter is stored in the field of the
     * same name, so callers must pass views in this exact order.
     */
    protected ActivityTransferOutLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView ableTxt, TextView allTxt, CircleImageView bankImg,
        TextView bankNameTxt, TextView bankNumTxt, ImageView deleteIcon, EditText moneyEdit,
        TextView submitTxt, LinearLayout tipsLayout, TextView tipsTxt, View titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ableTxt = ableTxt;
        this.allTxt = allTxt;
        this.bankImg = bankImg;
        this.bankNameTxt = bankNameTxt;
        this.bankNumTxt = bankNumTxt;
        this.deleteIcon = deleteIcon;
        this.moneyEdit = moneyEdit;
        this.submitTxt = submitTxt;
        this.tipsLayout = tipsLayout;
        this.tipsTxt = tipsTxt;
        this.titleLayout = titleLayout;
    }
    public static ActivityTransferOutLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransferOutLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if this layout resource yields a subclass of this type; otherwise
        // it throws ClassCastException here.
        return (ActivityTransferOutLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transfer_out_layout, root, attachToRoot, component);
    }
    public static ActivityTransferOutLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransferOutLayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        return (ActivityTransferOutLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transfer_out_layout, null, false, component);
    }
    public static ActivityTransferOutLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransferOutLayoutBinding bind(View view,
        Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityTransferOutLayoutBinding)bind(component, view, R.layout.activity_transfer_out_layout);
    }
}
