/*
 * Declares the view handles of the feedback item layout together with a bindable FeedbackBean slot
 * and static factories for the concrete binding. The factories and bind pass the item_feedback
 * layout id to the data binding runtime, with the short overloads supplying the default component
 * and forwarding to the deprecated ones. The bean field is written only through the abstract
 * setBean and read back through getBean.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.FeedbackBean;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
    @Bindable
    protected FeedbackBean bean;
    public final TextView contentTv;
    public final RecyclerView gridView;
    public final TextView moduleTv;
    public final LinearLayout replyContentLl;
    public final ImageView replyIv;
    public final LinearLayout replyTimeLl;
    public final TextView replyTimeTv;
    public final TextView replyTv;
    public final TextView submitMethodTv;
    public final TextView submitName;
    public final LinearLayout submitNameLl;
    public final LinearLayout submitPhoneLl;
    public final TextView submitPhoneTv;
    public final TextView submitTime;
    public final LinearLayout submitTimeLl;
    public final TextView titleTv;
    public final TextView typeTv;

    /**
     * The seventeen view parameters are alphabetical by field name, not in layout order; the
     * subclass must pass slots in this same order, e.g. contentTv from slot 4.
     */
    protected ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView contentTv, RecyclerView gridView, TextView moduleTv,
        LinearLayout replyContentLl, ImageView replyIv, LinearLayout replyTimeLl,
        TextView replyTimeTv, TextView replyTv, TextView submitMethodTv, TextView submitName,
        LinearLayout submitNameLl, LinearLayout submitPhoneLl, TextView submitPhoneTv,
        TextView submitTime, LinearLayout submitTimeLl, TextView titleTv, TextView typeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTv = contentTv;
        this.gridView = gridView;
        this.moduleTv = moduleTv;
        this.replyContentLl = replyContentLl;
        this.replyIv = replyIv;
        this.replyTimeLl = replyTimeLl;
        this.replyTimeTv = replyTimeTv;
        this.replyTv = replyTv;
        this.submitMethodTv = submitMethodTv;
        this.submitName = submitName;
        this.submitNameLl = submitNameLl;
        this.submitPhoneLl = submitPhoneLl;
        this.submitPhoneTv = submitPhoneTv;
        this.submitTime = submitTime;
        this.submitTimeLl = submitTimeLl;
        this.titleTv = titleTv;
        this.typeTv = typeTv;
    }

    /**
     * Abstract so the concrete binding decides what a new bean triggers; callers can also reach it
     * through setVariable with id 3.
     */
    public abstract void setBean(FeedbackBean bean);

    /**
     * Returns whatever setBean last stored, or null before the first call.
     */
    public FeedbackBean getBean() {
        return bean;
    }

    public static ItemFeedbackBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedbackBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Going through the runtime means the returned object is the concrete binding for
        // item_feedback.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback, root, attachToRoot, component);
    }

    public static ItemFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedbackBinding inflate(LayoutInflater inflater,
        Object component) {
        // With no parent, the root gets no parent layout parameters and stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback, null, false, component);
    }

    public static ItemFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedbackBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from item_feedback.
        return (ItemFeedbackBinding)bind(component, view, R.layout.item_feedback);
    }
}
