/*
 * Concrete binding for the complaint and feedback form. The public constructor gathers every
 * identified view into a twenty-one-slot array with mapBindings, and the private constructor casts
 * each slot and forwards it to the parent in field order. No variables are declared, so the dirty
 * flag only records whether the initial rebind has run, and executeBindings clears it without
 * updating any view.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrabex.newtrunk.R;

public class ActivityComplaintFeedbackBindingImpl extends ActivityComplaintFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only non-root views are listed, in slots 1 to 20, with slot 0 reserved for the root. For
        // example, submit_btn maps to 20, and the constructor hands bindings[20] to submitBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedback_fl, 1);
        sViewsWithIds.put(R.id.feedback_status_iv, 2);
        sViewsWithIds.put(R.id.feedback_iv, 3);
        sViewsWithIds.put(R.id.feedback_tv, 4);
        sViewsWithIds.put(R.id.complaint_fl, 5);
        sViewsWithIds.put(R.id.complaint_status_iv, 6);
        sViewsWithIds.put(R.id.complaint_iv, 7);
        sViewsWithIds.put(R.id.complaint_tv, 8);
        sViewsWithIds.put(R.id.module_tv, 9);
        sViewsWithIds.put(R.id.question_name_et, 10);
        sViewsWithIds.put(R.id.content_et, 11);
        sViewsWithIds.put(R.id.grid_view, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.name_ll, 14);
        sViewsWithIds.put(R.id.name_et, 15);
        sViewsWithIds.put(R.id.phone_ll, 16);
        sViewsWithIds.put(R.id.phone_et, 17);
        sViewsWithIds.put(R.id.anonymous_ll, 18);
        sViewsWithIds.put(R.id.anonymous_iv, 19);
        sViewsWithIds.put(R.id.submit_btn, 20);
    }

    public ActivityComplaintFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length: one root slot plus the twenty mapped ids. It must grow if an id
        // is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing observable is bound. The argument order mirrors the
        // parent's constructor, not the slot numbers, so bindings[19] comes first as anonymousIv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.GridView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[20]
            );
        // parentLl is slot 0, the root. Its tag is cleared after mapping, and setRootTag stores
        // this binding on root so it can be found from the view later.
        this.parentLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the all-ones initial value to one bit before requesting a rebind, so
                // hasPendingBindings stays true until executeBindings runs.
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
        // Nothing is stored, and true is returned for any id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
