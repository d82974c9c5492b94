/*
 * Writes three string variables of the transfer-out success layout into three text views, each
 * tracked by its own dirty bit. setTotalMoney, setTime and setBank store the value, set bits 0x1,
 * 0x2 and 0x4 under the lock, notify property ids 8, 7 and 1, and request a rebind. setVariable
 * routes those same ids to them. invalidateAll sets bit 0x8, which every mask in executeBindings
 * includes, so a full invalidation rewrites all three views. executeBindings takes and clears the
 * flags in one locked step, then updates only the views whose bits are set.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityTransferOutSuccessBindingImpl extends ActivityTransferOutSuccessBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id into slots 4 to 7. Slots 0 to 3 hold the root layout and the
        // three text views this class writes.
        sViewsWithIds.put(R.id.address_layout, 4);
        sViewsWithIds.put(R.id.center_layout, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.complete_btn, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public ActivityTransferOutSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTransferOutSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the root and the three written text views before setRootTag attaches
        // this binding to the root.
        this.createTimeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending variable bits are dropped; every view's mask
                // includes 0x8, so all three views are still rewritten on the next bind.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A non-String value throws ClassCastException at the cast, and
        // null passes through to the setter.
        if (8 == variableId) {
            setTotalMoney((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBank((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalMoney(java.lang.String TotalMoney) {
        // Stored before locking; the bit set under the lock is what schedules the view update.
        this.totalMoney = TotalMoney;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTime(java.lang.String Time) {
        this.time = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBank(java.lang.String Bank) {
        this.bank = Bank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        java.lang.String totalMoney = this.totalMoney;
        java.lang.String time = this.time;
        java.lang.String bank = this.bank;

        // 0xa covers time (0x2) and invalidate (0x8). After only setTime, dirtyFlags is 0x2, so
        // only createTimeTv is written and the other two views keep their text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeTv, time);
        }
        // 0x9 covers totalMoney (0x1) and 0x8; the amount string is shown as given, with no
        // formatting.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, totalMoney);
        }
        // 0xc covers bank (0x4) and 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bank);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalMoney
        flag 1 (0x2L): time
        flag 2 (0x4L): bank
        flag 3 (0x8L): null
    flag mapping end*/
}
