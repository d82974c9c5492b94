/*
 * Concrete binding for an item layout with twenty id-bearing views: mapBindings collects them into
 * one array, and the private constructor casts each entry into the superclass fields. No variables
 * or expressions are bound, so setVariable, onFieldChange and executeBindings do no view work.
 * mDirtyFlags is the only mutable state. invalidateAll sets it to 0x1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it. All three
 * access it while holding the instance lock, which keeps a request from another thread from racing
 * with a rebind on the UI thread.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemMineVehicleLayoutBindingImpl extends ItemMineVehicleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each id a fixed array slot from 1 to 20, for example carNumTxt 1, option_layout 14
        // and title_content_layout 20, and keeps slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carNumTxt, 1);
        sViewsWithIds.put(R.id.tractor_layout, 2);
        sViewsWithIds.put(R.id.tractor_num_text, 3);
        sViewsWithIds.put(R.id.type_txt, 4);
        sViewsWithIds.put(R.id.weight_txt, 5);
        sViewsWithIds.put(R.id.create_time_text, 6);
        sViewsWithIds.put(R.id.fleet_layout, 7);
        sViewsWithIds.put(R.id.fleet_txt, 8);
        sViewsWithIds.put(R.id.vehicleGradeTxt, 9);
        sViewsWithIds.put(R.id.vehicle_score_txt, 10);
        sViewsWithIds.put(R.id.rest_txt, 11);
        sViewsWithIds.put(R.id.passTypeImg, 12);
        sViewsWithIds.put(R.id.delete_txt, 13);
        sViewsWithIds.put(R.id.option_layout, 14);
        sViewsWithIds.put(R.id.option_txt, 15);
        sViewsWithIds.put(R.id.modify_txt, 16);
        sViewsWithIds.put(R.id.vehicleImageBg, 17);
        sViewsWithIds.put(R.id.vehicleGradeImg, 18);
        sViewsWithIds.put(R.id.titleLayout, 19);
        sViewsWithIds.put(R.id.title_content_layout, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMineVehicleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 is the 20 mapped ids plus the root; an id added to the map without raising
        // this count would point past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemMineVehicleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are passed by slot in the superclass parameter order rather than in slot order:
        // the first is bindings[1], then bindings[6] and bindings[13]. Each cast must match the
        // real view class, so option_layout in slot 14 and titleLayout in slot 19 must be
        // RelativeLayouts, and a mismatch throws ClassCastException while the binding is being
        // built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag after mapBindings has used it to place this view in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so binding the same view again returns this instance.
        setRootTag(root);
        // Comes after all field assignments, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a later executeBindings through the runtime instead of rebinding inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass because nothing in the layout is bound to
            // data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
