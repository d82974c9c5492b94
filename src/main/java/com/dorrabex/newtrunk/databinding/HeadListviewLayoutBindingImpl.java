/*
 * Concrete head list-view binding with no expressions. The constructor maps four slots (0 is the
 * linear-layout root, 1 to 3 are the history layout, list and text found by id), clears the root's
 * tag and invalidates. The dirty flag is the only state it changes afterwards.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import com.dorrabex.newtrunk.R;

public class HeadListviewLayoutBindingImpl extends HeadListviewLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1, 2 and 3 in the same order the private constructor casts them. 4 in
        // mapBindings counts these plus the root.
        sViewsWithIds.put(R.id.history_layout, 1);
        sViewsWithIds.put(R.id.history_listview, 2);
        sViewsWithIds.put(R.id.history_txt, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public HeadListviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeadListviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no observable is watched, so onFieldChange has no cases and returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorrabex.newtrunk.widget.MyListView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root stays private because the abstract class exposes only the three id-bearing
        // views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone flag so a first bind is reported as pending.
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
            // Executing only clears the flag, because no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
