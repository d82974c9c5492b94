/*
 * Concrete binding for item_consume_order_layout that finds eight views by id, casts them into the
 * superclass fields and binds no variables. Construction runs mapBindings, the casts, setRootTag
 * and then invalidateAll, in that order. After that, the only state that changes is mDirtyFlags.
 * It is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, always
 * under the instance lock.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemConsumeOrderLayoutBindingImpl extends ItemConsumeOrderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight ids take slots 1 to 8 and the root takes slot 0, so mapBindings is asked for an
        // array of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_name_txt, 1);
        sViewsWithIds.put(R.id.product_txt, 2);
        sViewsWithIds.put(R.id.des_txt, 3);
        sViewsWithIds.put(R.id.tag_txt, 4);
        sViewsWithIds.put(R.id.score_txt, 5);
        sViewsWithIds.put(R.id.nostart_time_textview, 6);
        sViewsWithIds.put(R.id.tv_goods_type1, 7);
        sViewsWithIds.put(R.id.product_img, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemConsumeOrderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemConsumeOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are taken by slot to match the superclass parameter order: desTxt gets
        // bindings[3], nostartTimeTextview bindings[6] and typeNameTxt bindings[1]. A view whose
        // class differs from its cast, such as slot 6 not being a TimerTextView, throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.dorrabex.newtrunk.widget.TimerTextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings has already read to place this view in
        // slot 0.
        this.mboundView0.setTag(null);
        // Associates this binding with the root so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Placed last so the first rebind request comes only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; the flags stay nonzero until that pass runs.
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
            // Resetting to 0 is the whole pass because no expressions are bound, and afterwards
            // hasPendingBindings returns false.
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
