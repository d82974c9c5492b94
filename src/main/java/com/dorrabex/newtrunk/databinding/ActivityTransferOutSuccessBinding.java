/*
 * Declares the binding for the transfer-out success layout: five view fields and three bindable
 * strings, bank, time and totalMoney. Their setters are abstract, and their getters return the
 * stored field. Static inflate and bind factories load R.layout.activity_transfer_out_success; the
 * overloads without a component forward to deprecated ones that pass DataBindingUtil's default
 * component. A subclass stores each new value in its protected field, marks it dirty and requests
 * a rebind.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivityTransferOutSuccessBinding extends ViewDataBinding {
    public final LinearLayout addressLayout;
    public final RelativeLayout centerLayout;
    public final Button completeBtn;
    public final TextView createTimeTv;
    public final TextView tvStart;
    /**
     * Protected so the concrete binding can write these in its setters; the getters read them
     * without taking any lock.
     */
    @Bindable
    protected String bank;
    @Bindable
    protected String time;
    @Bindable
    protected String totalMoney;
    protected ActivityTransferOutSuccessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout addressLayout, RelativeLayout centerLayout,
        Button completeBtn, TextView createTimeTv, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLayout = addressLayout;
        this.centerLayout = centerLayout;
        this.completeBtn = completeBtn;
        this.createTimeTv = createTimeTv;
        this.tvStart = tvStart;
    }
    /**
     * Abstract so each implementation can set its own dirty bit and notify its own property id.
     */
    public abstract void setBank(String bank);
    public String getBank() {
        return bank;
    }
    public abstract void setTime(String time);
    public String getTime() {
        return time;
    }
    public abstract void setTotalMoney(String totalMoney);
    public String getTotalMoney() {
        return totalMoney;
    }
    public static ActivityTransferOutSuccessBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransferOutSuccessBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityTransferOutSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transfer_out_success, root, attachToRoot, component);
    }
    public static ActivityTransferOutSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransferOutSuccessBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and does not attach.
        return (ActivityTransferOutSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transfer_out_success, null, false, component);
    }
    public static ActivityTransferOutSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTransferOutSuccessBinding bind(View view,
        Object component) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (ActivityTransferOutSuccessBinding)bind(component, view, R.layout.activity_transfer_out_success);
    }
}
