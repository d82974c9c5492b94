/*
 * Declares the typed handle for R.layout.activity_driver_loading: each public final field is one
 * view of that layout, and mBean holds the DriverCodeScanInfo currently shown. Callers get an
 * instance from an inflate overload, which builds a new view tree, or from bind, which wraps a
 * tree that already exists. The concrete subclass fills the fields and turns the bean into text
 * and visibility changes when setBean is called. Reading and writing views goes through these
 * fields, and data goes in only through setBean.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;

/**
 * Abstract so that storing the bean and refreshing the views live in the subclass, while callers
 * depend only on this type and its view fields.
 */
public abstract class ActivityDriverLoadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView carTxt;
    @NonNull
    public final TextView checkText;
    @NonNull
    public final ImageView choiceImg1;
    @NonNull
    public final ImageView choiceImg2;
    @NonNull
    public final LinearLayout choiceLayout1;
    @NonNull
    public final LinearLayout choiceLayout2;
    @NonNull
    public final TextView choiceText1;
    @NonNull
    public final TextView choiceText2;
    @NonNull
    public final RelativeLayout choosePicLayout;
    @NonNull
    public final RelativeLayout choosePriceLayout;
    @NonNull
    public final RelativeLayout chooseTimeLayout;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final LinearLayout flagLayout;
    @NonNull
    public final ImageView goodsIcon;
    @NonNull
    public final ImageView goodsImgIv;
    @NonNull
    public final TextView goodsJzTv;
    @NonNull
    public final EditText jzEt;
    @NonNull
    public final TextView kfTime;
    @NonNull
    public final TextView kfTimeTv;
    @NonNull
    public final ImageView loadingPoundImg;
    @NonNull
    public final RelativeLayout lookDetailRl;
    @NonNull
    public final EditText meiEdit1;
    @NonNull
    public final TextView mz;
    @NonNull
    public final EditText mzEt;
    @NonNull
    public final LinearLayout oilLayout;
    @NonNull
    public final TextView orderTxt;
    @NonNull
    public final LinearLayout picLayout;
    @NonNull
    public final ImageView poundIcon;
    @NonNull
    public final ImageView poundImg;
    @NonNull
    public final EditText priceEdit;
    @NonNull
    public final TextView unitPriceText;
    @NonNull
    public final TextView unloadUnitpriceTxt;
    @NonNull
    public final ImageView vehicleIcon;
    @NonNull
    public final ImageView vehicleImgIv;
    @NonNull
    public final LinearLayout xcLayout;
    @NonNull
    public final EditText zcEdit1;
    @NonNull
    public final EditText zcEdit2;
    @NonNull
    public final LinearLayout zcLayout;
    @Bindable
    protected DriverCodeScanInfo mBean;

    /**
     * The subclass passes every view already found and cast, in the same order as the fields. The
     * order must match exactly: many neighbouring parameters share a type, so a swapped argument
     * would still compile and would hand the wrong view to a field. _localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ActivityDriverLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView carTxt, TextView checkText, ImageView choiceImg1,
                                           ImageView choiceImg2, LinearLayout choiceLayout1,
                                           LinearLayout choiceLayout2, TextView choiceText1, TextView choiceText2,
                                           RelativeLayout choosePicLayout, RelativeLayout choosePriceLayout,
                                           RelativeLayout chooseTimeLayout, TextView confirmTv,
                                           LinearLayout flagLayout, ImageView goodsIcon, ImageView goodsImgIv,
                                           TextView goodsJzTv, EditText jzEt, TextView kfTime, TextView kfTimeTv,
                                           ImageView loadingPoundImg, RelativeLayout lookDetailRl, EditText meiEdit1,
                                           TextView mz, EditText mzEt, LinearLayout oilLayout, TextView orderTxt,
                                           LinearLayout picLayout, ImageView poundIcon, ImageView poundImg,
                                           EditText priceEdit, TextView unitPriceText, TextView unloadUnitpriceTxt,
                                           ImageView vehicleIcon, ImageView vehicleImgIv, LinearLayout xcLayout,
                                           EditText zcEdit1, EditText zcEdit2, LinearLayout zcLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carTxt = carTxt;
        this.checkText = checkText;
        this.choiceImg1 = choiceImg1;
        this.choiceImg2 = choiceImg2;
        this.choiceLayout1 = choiceLayout1;
        this.choiceLayout2 = choiceLayout2;
        this.choiceText1 = choiceText1;
        this.choiceText2 = choiceText2;
        this.choosePicLayout = choosePicLayout;
        this.choosePriceLayout = choosePriceLayout;
        this.chooseTimeLayout = chooseTimeLayout;
        this.confirmTv = confirmTv;
        this.flagLayout = flagLayout;
        this.goodsIcon = goodsIcon;
        this.goodsImgIv = goodsImgIv;
        this.goodsJzTv = goodsJzTv;
        this.jzEt = jzEt;
        this.kfTime = kfTime;
        this.kfTimeTv = kfTimeTv;
        this.loadingPoundImg = loadingPoundImg;
        this.lookDetailRl = lookDetailRl;
        this.meiEdit1 = meiEdit1;
        this.mz = mz;
        this.mzEt = mzEt;
        this.oilLayout = oilLayout;
        this.orderTxt = orderTxt;
        this.picLayout = picLayout;
        this.poundIcon = poundIcon;
        this.poundImg = poundImg;
        this.priceEdit = priceEdit;
        this.unitPriceText = unitPriceText;
        this.unloadUnitpriceTxt = unloadUnitpriceTxt;
        this.vehicleIcon = vehicleIcon;
        this.vehicleImgIv = vehicleImgIv;
        this.xcLayout = xcLayout;
        this.zcEdit1 = zcEdit1;
        this.zcEdit2 = zcEdit2;
        this.zcLayout = zcLayout;
    }

    /**
     * The subclass stores the bean and schedules a rebind. Null is accepted.
     */
    public abstract void setBean(@Nullable DriverCodeScanInfo bean);

    @Nullable
    public DriverCodeScanInfo getBean() {
        return mBean;
    }

    /**
     * Uses the app's default binding component. With attachToRoot true the inflated layout is
     * added to root; with false, root only supplies the layout parameters.
     */
    @NonNull
    public static ActivityDriverLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The shared inflation path that the non-deprecated three-argument overload delegates to.
     * inflateInternal inflates activity_driver_loading and returns the binding created for it.
     */
    @NonNull
    @Deprecated
    public static ActivityDriverLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_loading, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is attached
     * somewhere.
     */
    @NonNull
    public static ActivityDriverLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDriverLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_driver_loading, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_driver_loading, for example
     * through setContentView, instead of inflating a new one.
     */
    public static ActivityDriverLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from activity_driver_loading. A tree from any other layout
     * does not yield this binding type.
     */
    @Deprecated
    public static ActivityDriverLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDriverLoadingBinding)bind(component, view, R.layout.activity_driver_loading);
    }
}
