/*
 * Builds the concrete binding for the vehicle auth layout. A static table pairs each view id with
 * a slot in a 40-entry array, and mapBindings fills that array from the view tree. The private
 * constructor then passes slots 1 to 39 up as typed views and keeps slot 0 as the root
 * LinearLayout. The layout has no variables or observable fields, so rebinding only changes
 * mDirtyFlags: invalidateAll sets the flag and schedules a pass, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view, each under the instance lock.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityVehicleAuthLayoutBindingImpl extends ActivityVehicleAuthLayoutBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. For example, R.id.zhu_edit maps to 2, so
        // mapBindings stores that view in bindings[2], which the constructor casts to EditText and
        // passes on as zhuEdit. Slots run from 1 to 39 with no gaps, leaving 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_edit, 1);
        sViewsWithIds.put(R.id.zhu_edit, 2);
        sViewsWithIds.put(R.id.zhu_txt, 3);
        sViewsWithIds.put(R.id.zhu_text, 4);
        sViewsWithIds.put(R.id.fu_layout, 5);
        sViewsWithIds.put(R.id.fu_edit, 6);
        sViewsWithIds.put(R.id.gua_txt, 7);
        sViewsWithIds.put(R.id.fu_txt, 8);
        sViewsWithIds.put(R.id.fu_text, 9);
        sViewsWithIds.put(R.id.vehicle_num_edit, 10);
        sViewsWithIds.put(R.id.frame_num_edit, 11);
        sViewsWithIds.put(R.id.authorized_load_layout, 12);
        sViewsWithIds.put(R.id.authorized_load_edit, 13);
        sViewsWithIds.put(R.id.feight_all_num_edit, 14);
        sViewsWithIds.put(R.id.feight_num_layout, 15);
        sViewsWithIds.put(R.id.feight_num_edit, 16);
        sViewsWithIds.put(R.id.used_layout, 17);
        sViewsWithIds.put(R.id.used_txt, 18);
        sViewsWithIds.put(R.id.unload_type_line, 19);
        sViewsWithIds.put(R.id.unload_type_layout, 20);
        sViewsWithIds.put(R.id.unload_type_txt, 21);
        sViewsWithIds.put(R.id.start_time_layout, 22);
        sViewsWithIds.put(R.id.start_time_txt, 23);
        sViewsWithIds.put(R.id.register_time_layout, 24);
        sViewsWithIds.put(R.id.register_time_txt, 25);
        sViewsWithIds.put(R.id.office_txt, 26);
        sViewsWithIds.put(R.id.office_edit, 27);
        sViewsWithIds.put(R.id.vehicle_owner_edit, 28);
        sViewsWithIds.put(R.id.energy_type_layout, 29);
        sViewsWithIds.put(R.id.energy_type_txt, 30);
        sViewsWithIds.put(R.id.transport_no_txt, 31);
        sViewsWithIds.put(R.id.transport_no_edit, 32);
        sViewsWithIds.put(R.id.transport_license_no_txt, 33);
        sViewsWithIds.put(R.id.transport_license_no_edit, 34);
        sViewsWithIds.put(R.id.insurance_name_layout, 35);
        sViewsWithIds.put(R.id.insurance_name_tv, 36);
        sViewsWithIds.put(R.id.jqx_date_layout, 37);
        sViewsWithIds.put(R.id.jqx_date_tv, 38);
        sViewsWithIds.put(R.id.submit_text, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The array length 40 must be greater than the largest slot in sViewsWithIds, which is 39; a
     * smaller length would leave no slot for submit_text.
     */
    public ActivityVehicleAuthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleAuthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields to watch. Arguments follow the superclass's
        // alphabetical parameter order, so the slot numbers jump around (13, 12, 29, 30, ...).
        // Each cast must match the widget at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the layout's root. It has no entry in sViewsWithIds and is kept only in this
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root so the marker used while mapping is not left on the view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the only flag this binding uses, because there is nothing else
                // that could be dirty.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released; the scheduled pass ends in
        // executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still owed. Once executeBindings sets the flags to
            // 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to and no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view here takes its value from a variable.
            mDirtyFlags = 0;
        }
    }
}
