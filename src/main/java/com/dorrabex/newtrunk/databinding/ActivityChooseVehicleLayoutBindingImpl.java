/*
 * Concrete binding for the choose-vehicle layout. The public constructor walks the view tree once
 * with mapBindings into an eleven-slot array, and the private constructor casts each slot to its
 * widget type and hands it to the abstract parent. No variables or observable fields are bound, so
 * the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and
 * clears one bit and never touches a view.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrabex.newtrunk.R;

public class ActivityChooseVehicleLayoutBindingImpl extends ActivityChooseVehicleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids take
        // slots 1 to 10. For example, agree_icon maps to 7, and the private constructor passes
        // bindings[7] as agreeIcon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tips_text, 2);
        sViewsWithIds.put(R.id.srl_vehicle_list, 3);
        sViewsWithIds.put(R.id.rv_vehicle_list, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.select_all_layout, 6);
        sViewsWithIds.put(R.id.agree_icon, 7);
        sViewsWithIds.put(R.id.num_txt, 8);
        sViewsWithIds.put(R.id.tips_txt, 9);
        sViewsWithIds.put(R.id.confirm_txt, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChooseVehicleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChooseVehicleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // The root RelativeLayout has no public field, so it is kept here. Clearing its tag
        // removes the marker used while mapping, and setRootTag then records this binding on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a single bit and schedules the first rebind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, since there are no expressions to evaluate; views keep whatever the
     * layout gave them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
