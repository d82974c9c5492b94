/*
 * Concrete binding for the login layout that only locates views. mapBindings walks the inflated
 * tree, puts the root in slot 0 and places each of the 24 id-mapped views in the slot
 * sViewsWithIds assigns. The private constructor then casts those slots into the parent's fields.
 * No variables or observable fields exist, so the dirty flag alone tracks whether a bind is
 * pending, and executeBindings only clears it.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityLoginLayoutBindingImpl extends ActivityLoginLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 24 in the order listed here, which differs from the alphabetical
        // order the parent constructor expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.backLayout, 2);
        sViewsWithIds.put(R.id.titleCenterTxt, 3);
        sViewsWithIds.put(R.id.titleRightLayout, 4);
        sViewsWithIds.put(R.id.title_right_text, 5);
        sViewsWithIds.put(R.id.msgLoginTxt, 6);
        sViewsWithIds.put(R.id.codeLoginTxt, 7);
        sViewsWithIds.put(R.id.cardview, 8);
        sViewsWithIds.put(R.id.phone_layout, 9);
        sViewsWithIds.put(R.id.phoneEdit, 10);
        sViewsWithIds.put(R.id.deleteIcon, 11);
        sViewsWithIds.put(R.id.deleteRightIcon, 12);
        sViewsWithIds.put(R.id.codeTxt, 13);
        sViewsWithIds.put(R.id.pwdLayout, 14);
        sViewsWithIds.put(R.id.codeEdit, 15);
        sViewsWithIds.put(R.id.codeLayout, 16);
        sViewsWithIds.put(R.id.pwdEdit, 17);
        sViewsWithIds.put(R.id.checkbox, 18);
        sViewsWithIds.put(R.id.userProtocol, 19);
        sViewsWithIds.put(R.id.loginProTxt, 20);
        sViewsWithIds.put(R.id.privacyProtocol, 21);
        sViewsWithIds.put(R.id.privacyProTxt, 22);
        sViewsWithIds.put(R.id.loginTxt, 23);
        sViewsWithIds.put(R.id.setPwdTxt, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots give index 0 to the root plus one slot for each of the 24 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast translates a slot into a parameter position. For example, backLayout, the
        // first parameter, comes from slot 2 because R.id.backLayout maps to 2. titleLayout, the
        // twenty-first parameter, comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Leaves flag 0x1 set, so hasPendingBindings reports true until the first executeBindings.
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
        // Reports every id as set even though this binding holds no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable field is ever
        // registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag is what marks the bind complete.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
