/*
 * Fills the fragment_source_hall fields and runs the binding cycle for a layout with no variables
 * and no observed fields. The public constructor maps the inflated tree into a three-slot array,
 * and the private one casts each slot to its field. invalidateAll then schedules a rebind, and
 * executeBindings does nothing but clear mDirtyFlags.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class FragmentSourceHallBindingImpl extends FragmentSourceHallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is the root;
        // for example, R.id.home_list lands in slot 2 and becomes homeList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_source_hall, 1);
        sViewsWithIds.put(R.id.home_list, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Nonzero means a rebind is pending. The initial -1 covers the time before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSourceHallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root plus the two IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSourceHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root once mapping has read it. setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so a flag set on one thread is seen by executeBindings or
        // hasPendingBindings on another.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                // No variables exist, so any id is accepted, the value is ignored, and true is
                // returned.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change can trigger a rebind.
        return false;
    }

}
