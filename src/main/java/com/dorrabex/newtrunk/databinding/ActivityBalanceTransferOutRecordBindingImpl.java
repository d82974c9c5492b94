/*
 * Concrete binding for the transfer-out record layout, which binds no variables or expressions.
 * The constructor has mapBindings collect the root plus the thirteen ids in sViewsWithIds into a
 * 14-slot array. It passes those slots to the abstract parent in the parent's parameter order,
 * then tags the root and marks itself dirty. The dirty-flag methods only record whether a rebind
 * is pending, since executeBindings has nothing to apply.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityBalanceTransferOutRecordBindingImpl extends ActivityBalanceTransferOutRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1 and the size passed to mapBindings is 13 + 1 = 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_rl, 1);
        sViewsWithIds.put(R.id.all_tv, 2);
        sViewsWithIds.put(R.id.iv_bottom_all, 3);
        sViewsWithIds.put(R.id.transferred_rl, 4);
        sViewsWithIds.put(R.id.transferred_tv, 5);
        sViewsWithIds.put(R.id.iv_bottom_transferred, 6);
        sViewsWithIds.put(R.id.transferring_rl, 7);
        sViewsWithIds.put(R.id.transferring_tv, 8);
        sViewsWithIds.put(R.id.iv_bottom_transferring, 9);
        sViewsWithIds.put(R.id.transfer_out_failed_rl, 10);
        sViewsWithIds.put(R.id.transfer_out_failed_tv, 11);
        sViewsWithIds.put(R.id.iv_bottom_transfer_out, 12);
        sViewsWithIds.put(R.id.record_vp, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBalanceTransferOutRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceTransferOutRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Slots are cast in the parent's parameter order, not
        // slot order; for example, ivBottomTransferOut takes slot 12 while transferOutFailedRl
        // takes slot 10.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 LinearLayout; setRootTag then stores this binding on root
        // so a later bind on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // There are no variables, so any id is accepted and dropped while true is reported.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
