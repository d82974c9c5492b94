/*
 * Concrete binding for the waybill withdrawal item. It resolves thirteen views of the layout into
 * the base class fields and holds one variable, a WaybillWithdrawalBean. Construction maps the
 * view tree into an array, casts each slot, tags the root and schedules a rebind. setVariable
 * routes BR.bean to setBean, which stores the bean. executeBindings only clears the dirty flags,
 * so nothing in this class writes bean data to the views.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.BR;
import com.dorrabex.newtrunk.R;

public class ItemWaybillWithdrawalBindingImpl extends ItemWaybillWithdrawalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, 1 to 13, with slot 0 reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waybill_num_tv, 1);
        sViewsWithIds.put(R.id.tv_start, 2);
        sViewsWithIds.put(R.id.tv_end, 3);
        sViewsWithIds.put(R.id.complete_time_tv, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.order_time_tv, 6);
        sViewsWithIds.put(R.id.ll_failed, 7);
        sViewsWithIds.put(R.id.failed_tv, 8);
        sViewsWithIds.put(R.id.check_iv, 9);
        sViewsWithIds.put(R.id.plate_num_tv, 10);
        sViewsWithIds.put(R.id.address_layout, 11);
        sViewsWithIds.put(R.id.center_layout, 12);
        sViewsWithIds.put(R.id.line, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWaybillWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemWaybillWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists its views in its own parameter order, so slots are read out
        // of order. For example, address_layout comes first from slot 11 and waybill_num_tv comes
        // last from slot 1. Each index must match sViewsWithIds, and same-typed TextViews would
        // not fail the cast if two were swapped.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the flag mapping below gives to the whole-binding case;
                // bit 0x1 belongs to bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is handled and any other id returns false. For bean, a value that is not a
        // WaybillWithdrawalBean fails the cast with ClassCastException.
        if (BR.bean == variableId) {
            setBean((com.dorrabex.newtrunk.bean.WaybillWithdrawalBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.dorrabex.newtrunk.bean.WaybillWithdrawalBean Bean) {
        // Stores the reference only; it sets no dirty flag and requests no rebind.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here, so a new bean changes no view through this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
