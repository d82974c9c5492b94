/*
 * Concrete binding for the upload pound layout. A static table assigns five view ids to slots 1 to
 * 5. mapBindings fills a six-slot array from the root, and the private constructor passes those
 * slots to the parent and keeps slot 0 as the root LinearLayout. A long dirty flag tracks pending
 * work. invalidateAll sets it and asks for a rebind, and executeBindings resets it to 0 without
 * touching any view.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityUploadPoundBindingImpl extends ActivityUploadPoundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered from 1 because slot 0 is the root; the highest slot, 5, is why
        // mapBindings gets an array size of 6.
        sViewsWithIds.put(R.id.loading_pound_img, 1);
        sViewsWithIds.put(R.id.upload_loading_pound_ll, 2);
        sViewsWithIds.put(R.id.unloading_pound_img, 3);
        sViewsWithIds.put(R.id.upload_unloading_pound_ll, 4);
        sViewsWithIds.put(R.id.upload_pound_tv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUploadPoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUploadPoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, unloadingPoundImg comes from
        // bindings[3] and uploadLoadingPoundLl from bindings[2], matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used on the root; setRootTag then records this binding on
        // the root view for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps nothing, since this binding has no variable fields.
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
