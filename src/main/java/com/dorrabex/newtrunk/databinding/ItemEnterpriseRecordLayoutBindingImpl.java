/*
 * Concrete binding for the enterprise record item. The constructor maps fourteen views by id plus
 * the root into a fifteen-slot array and hands them to the parent's fields. The layout has no
 * variables, so the dirty-flag cycle only clears itself: invalidateAll sets bit 0x1 and requests a
 * pass, and executeBindings resets the flags without touching any view.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemEnterpriseRecordLayoutBindingImpl extends ItemEnterpriseRecordLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
     * start at 1 and the highest, 14, fits the count of 15 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.num_text, 1);
        sViewsWithIds.put(R.id.order_num_txt, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.banknum_text, 4);
        sViewsWithIds.put(R.id.company_name_text, 5);
        sViewsWithIds.put(R.id.name_txt, 6);
        sViewsWithIds.put(R.id.time_txt, 7);
        sViewsWithIds.put(R.id.weight_txt1, 8);
        sViewsWithIds.put(R.id.weight_txt2, 9);
        sViewsWithIds.put(R.id.changdi_txt, 10);
        sViewsWithIds.put(R.id.sampling_channel_rl, 11);
        sViewsWithIds.put(R.id.num_txt, 12);
        sViewsWithIds.put(R.id.unloading_bunker_no_rl, 13);
        sViewsWithIds.put(R.id.num_txt2, 14);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemEnterpriseRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen is the fourteen id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemEnterpriseRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example the first
        // parameter, banknumText, takes slot 4, the slot given to banknum_text in the id map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root is kept privately only so its tag can be cleared; a root that is not a
        // LinearLayout fails this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value, including the all-ones start value, is replaced by bit 0x1,
                // which keeps hasPendingBindings true until the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables belong to this layout; the value is dropped and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view here depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
