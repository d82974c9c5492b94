/*
 * Concrete binding for the car statistics layout. It finds the views once, passes them to the
 * parent's fields and marks the root so a later lookup returns this instance. The layout has no
 * variables or expressions. The one dirty bit therefore only tracks whether a pass is pending, and
 * executeBindings just clears it.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public class ActivityCarStatisticsLayoutBindingImpl extends ActivityCarStatisticsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root DrawerLayout and slot 1 the RelativeLayout found by its layout tag.
        // Slots 2 to 10 come from this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.srl_car_statistics, 3);
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.main_right_drawer_layout, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.time_start_text, 7);
        sViewsWithIds.put(R.id.time_end_text, 8);
        sViewsWithIds.put(R.id.reset_text, 9);
        sViewsWithIds.put(R.id.confirm_text, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityCarStatisticsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10. For example, R.id.confirm_text fills bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCarStatisticsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and goes into the public drawerLayout field. Each other slot
        // must match its id-table entry, or the cast throws or the wrong view is stored.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (DrawerLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[9]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears the root's layout tag. setRootTag below then stores the binding on this same
        // view.
        this.drawerLayout.setTag(null);
        // The slot-1 RelativeLayout has no public field, so only this private reference keeps it.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout uses.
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
        // The layout declares no variables, so the arguments are ignored and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass and makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable change can request a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
