/*
 * Fills the fragment_transport_address_layout fields by mapping the inflated tree into an
 * eleven-slot array and casting each slot into the base constructor. The root LinearLayout is kept
 * separately in mboundView0. The layout has no variables or observed fields. invalidateAll
 * schedules a rebind, and executeBindings only clears mDirtyFlags.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class FragmentTransportAddressLayoutBindingImpl extends FragmentTransportAddressLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Assigns slots 1 through 10 to view IDs, with slot 0 reserved for the root. For example,
        // R.id.loading_tv maps to slot 8, which becomes loadingTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transport_layout, 1);
        sViewsWithIds.put(R.id.address_layout, 2);
        sViewsWithIds.put(R.id.center_layout, 3);
        sViewsWithIds.put(R.id.start_txt, 4);
        sViewsWithIds.put(R.id.end_txt, 5);
        sViewsWithIds.put(R.id.supplier_txt, 6);
        sViewsWithIds.put(R.id.note_txt, 7);
        sViewsWithIds.put(R.id.loading_tv, 8);
        sViewsWithIds.put(R.id.order_detail_txt, 9);
        sViewsWithIds.put(R.id.transportation_report_txt, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Nonzero means a rebind is pending. The initial -1 covers the time before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentTransportAddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 is the array size: the root plus the ten ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTransportAddressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root once mapping has read it. setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so the flag set here is seen by executeBindings or hasPendingBindings on
        // another thread.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings runs.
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
        // The local field count is 0, so no observable ever reports a change here.
        return false;
    }

}
