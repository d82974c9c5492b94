/*
 * Concrete binding for activity_setting_layout. It finds the sixteen id-carrying views once, at
 * construction, and passes them to the abstract parent, which exposes them. A one-bit dirty flag
 * then drives a bind pass that has no data to apply. The constructor ends by calling
 * invalidateAll, so the library schedules one rebind. executeBindings only resets the flag, after
 * which hasPendingBindings returns false until invalidateAll is called again.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivitySettingLayoutBindingImpl extends ActivitySettingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 16 of the array that mapBindings builds. Slot 0 is reserved for
        // the root, so the array size used below is 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_layout, 1);
        sViewsWithIds.put(R.id.open_img, 2);
        sViewsWithIds.put(R.id.close_img, 3);
        sViewsWithIds.put(R.id.switch_layout_push, 4);
        sViewsWithIds.put(R.id.open_img_push, 5);
        sViewsWithIds.put(R.id.close_img_push, 6);
        sViewsWithIds.put(R.id.change_phone_layout, 7);
        sViewsWithIds.put(R.id.set_pwd_layout, 8);
        sViewsWithIds.put(R.id.set_pwd_integral_layout, 9);
        sViewsWithIds.put(R.id.log_off_rl, 10);
        sViewsWithIds.put(R.id.cache_layout, 11);
        sViewsWithIds.put(R.id.cache_text, 12);
        sViewsWithIds.put(R.id.about_layout, 13);
        sViewsWithIds.put(R.id.update_layout, 14);
        sViewsWithIds.put(R.id.current_text, 15);
        sViewsWithIds.put(R.id.logout_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers come from the table above, not from the parameter order. For example,
     * R.id.about_layout was put at 13, so the first view argument, aboutLayout, is bindings[13].
     * switchLayout, at slot 1, is the fourteenth argument.
     */
    private ActivitySettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // The root LinearLayout stays private. Its view tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that bind on the same view can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit this binding uses. Any nonzero value makes
                // hasPendingBindings true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
