/*
 * Binds the message screen layout by mapping its inflated view tree into a slot array, handing
 * four of those views to the parent binding, and keeping the root RelativeLayout for itself. No
 * variables or observed fields exist here, so the only mutable state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears, always under the binding's own lock.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityMessageLayoutBindingImpl extends ActivityMessageLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * start at 1 and must stay unique.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.line_view, 2);
        sViewsWithIds.put(R.id.srl_message, 3);
        sViewsWithIds.put(R.id.rv_message, 4);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four ids in the table, so mapBindings returns
        // bindings[0] as the root and bindings[1..4] as title, line, refresh and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a slot fixed by the id table, e.g. bindings[2] is line_view taken as
        // ImageView; if the layout changes that view's type, this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to its root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it schedules never sees a
        // half-built binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    // No observable fields are tracked by this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
