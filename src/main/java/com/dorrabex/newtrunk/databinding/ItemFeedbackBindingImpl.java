/*
 * Concrete binding for the feedback item. The constructor maps seventeen id-tagged views plus the
 * root into an eighteen-slot array, passes them to the parent's fields, and requests a first pass.
 * setVariable routes id 3 to setBean, which only stores the bean for getBean; it sets no dirty bit
 * and requests no rebind. executeBindings clears the flags and writes no view, so the bean never
 * reaches the layout through this class.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 17 and slot 0 holds the root, giving the count of 18 used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.type_tv, 2);
        sViewsWithIds.put(R.id.module_tv, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
        sViewsWithIds.put(R.id.grid_view, 5);
        sViewsWithIds.put(R.id.submit_time_ll, 6);
        sViewsWithIds.put(R.id.submit_time, 7);
        sViewsWithIds.put(R.id.submit_method_tv, 8);
        sViewsWithIds.put(R.id.reply_iv, 9);
        sViewsWithIds.put(R.id.submit_name_ll, 10);
        sViewsWithIds.put(R.id.submit_name, 11);
        sViewsWithIds.put(R.id.submit_phone_ll, 12);
        sViewsWithIds.put(R.id.submit_phone_tv, 13);
        sViewsWithIds.put(R.id.reply_content_ll, 14);
        sViewsWithIds.put(R.id.reply_tv, 15);
        sViewsWithIds.put(R.id.reply_time_ll, 16);
        sViewsWithIds.put(R.id.reply_time_tv, 17);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parent parameter order: slot 4 is contentTv, slot 5 the RecyclerView
        // gridView, slot 9 the ImageView replyIv; a view of the wrong type in a slot fails with a
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be a LinearLayout for this cast; its tag is then cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; any non-zero value keeps hasPendingBindings
                // true until the pass.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 3 is the only variable; other ids return false and change nothing, and a value that
        // is not a FeedbackBean fails the cast.
        if (3 == variableId) {
            setBean((com.dorrabex.newtrunk.bean.FeedbackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.dorrabex.newtrunk.bean.FeedbackBean Bean) {
        // Only stores the bean: no dirty bit, property notification or rebind follows, so the
        // views keep their current content.
        this.bean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset without reading the bean, since no view in this layout is bound to it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
