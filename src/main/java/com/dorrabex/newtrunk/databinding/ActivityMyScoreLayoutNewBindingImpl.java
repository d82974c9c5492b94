/*
 * Builds the score screen binding: mapBindings walks the inflated tree into a 13-slot array, the
 * constructor casts twelve slots into the parent's view fields, and the root RelativeLayout is
 * kept here. Its one flag bit is set at construction and cleared by executeBindings, with every
 * access to the flag word made under the instance lock.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityMyScoreLayoutNewBindingImpl extends ActivityMyScoreLayoutNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids fill slots 1 to 12 in layout order, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.imgVew_1, 3);
        sViewsWithIds.put(R.id.imgVew_2, 4);
        sViewsWithIds.put(R.id.tv_total_integral, 5);
        sViewsWithIds.put(R.id.cardVew_1, 6);
        sViewsWithIds.put(R.id.tv_5, 7);
        sViewsWithIds.put(R.id.tv_oil_integral, 8);
        sViewsWithIds.put(R.id.cardVew_2, 9);
        sViewsWithIds.put(R.id.tv_6, 10);
        sViewsWithIds.put(R.id.tv_gas_integral, 11);
        sViewsWithIds.put(R.id.listview, 12);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyScoreLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus the twelve ids, so each slot the constructor reads, up to
        // bindings[12], exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMyScoreLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots arrive out of order: cardVew1 is
        // bindings[6], while the last argument, the total integral text, is bindings[5]; slot 4
        // (imgVew_2) is cast to TextView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dorrabex.newtrunk.widget.MyListView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root view's tag is cleared after it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the view fields are set, so the rebind it asks for runs against a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, then false until
            // invalidateAll runs again.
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
