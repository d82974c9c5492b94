/*
 * Looks up the twenty child views of a waybill item under a LinearLayout root and passes them to
 * ItemWaybillBinding, while keeping a one-bit dirty mask. The constructor maps every child id to a
 * slot, casts each slot to the type the superclass expects, and calls invalidateAll.
 * executeBindings only clears the mask, because no view takes its value from a variable. Each read
 * and write of the mask holds the object's monitor.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemWaybillBindingImpl extends ItemWaybillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 20 and slot 0 is the root, so mapBindings below is sized to 21. A
        // new id needs the next free slot, a larger size, and a matching cast.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_order_num, 2);
        sViewsWithIds.put(R.id.ll_state, 3);
        sViewsWithIds.put(R.id.state_text, 4);
        sViewsWithIds.put(R.id.state_small_text, 5);
        sViewsWithIds.put(R.id.tv_reason, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.center_layout, 8);
        sViewsWithIds.put(R.id.tv_start, 9);
        sViewsWithIds.put(R.id.tv_end, 10);
        sViewsWithIds.put(R.id.exclusive_icon, 11);
        sViewsWithIds.put(R.id.rl_content, 12);
        sViewsWithIds.put(R.id.time_text, 13);
        sViewsWithIds.put(R.id.type_text, 14);
        sViewsWithIds.put(R.id.tv_pause_waybill, 15);
        sViewsWithIds.put(R.id.operate_layout, 16);
        sViewsWithIds.put(R.id.left_text, 17);
        sViewsWithIds.put(R.id.right_text, 18);
        sViewsWithIds.put(R.id.again_text, 19);
        sViewsWithIds.put(R.id.line_txt, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemWaybillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Worked example of the mapping: the first argument, againText, is slot 19 (again_text), and
     * the fourteenth, titleLayout, is slot 1 (title_layout). Arguments follow the superclass
     * parameter order, not slot order, so each cast must match both.
     */
    private ItemWaybillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root after lookup, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with its only bit, 0x1. Any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask and writes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
