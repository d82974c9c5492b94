/*
 * Concrete waybill binding with no bound expressions. The constructor maps three slots (0 is the
 * relative-layout root, 1 is the refresh layout, 2 is the recycler view), clears the root's tag
 * and schedules an initial bind. After that the dirty flag is the only state.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import com.dorrabex.newtrunk.R;

public class FragmentWaybillBindingImpl extends FragmentWaybillBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id: srl_waybill goes to slot 1 and rv_waybill to slot 2. The 3
        // passed to mapBindings is the slot count including the root.
        sViewsWithIds.put(R.id.srl_waybill, 1);
        sViewsWithIds.put(R.id.rv_waybill, 2);
    }
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWaybillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWaybillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so slot 2 (recycler) is passed before
        // slot 1 (refresh layout). Swapping them would make the casts fail.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a pending bind, which hasPendingBindings reports until
                // executeBindings resets it to zero.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else needs binding, so execution only clears the flag under the same lock
            // used to set it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id with true and ignores the value.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
