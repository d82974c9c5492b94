/*
 * Fills the view fields of the transfer-out binding from a twelve-slot bindings array and writes
 * no data into them. The constructor finds the eleven named views through the id table, keeps the
 * root layout at slot 0, clears its tag, and calls invalidateAll to request a first bind. The only
 * dirty bit is 0x1, and executeBindings just clears it. No variables are stored and no observable
 * fields are tracked, so the flags change only through invalidateAll.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityTransferOutLayoutBindingImpl extends ActivityTransferOutLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 are found by view id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.bank_img, 2);
        sViewsWithIds.put(R.id.bank_name_txt, 3);
        sViewsWithIds.put(R.id.bank_num_txt, 4);
        sViewsWithIds.put(R.id.able_txt, 5);
        sViewsWithIds.put(R.id.money_edit, 6);
        sViewsWithIds.put(R.id.delete_icon, 7);
        sViewsWithIds.put(R.id.all_txt, 8);
        sViewsWithIds.put(R.id.tips_layout, 9);
        sViewsWithIds.put(R.id.submit_txt, 10);
        sViewsWithIds.put(R.id.tips_txt, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTransferOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the 11 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTransferOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.dorrabex.newtrunk.widget.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit 0x1 marks a pending bind; it is cleared without any view being
                // written.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored for any id, and the method returns true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind; hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
