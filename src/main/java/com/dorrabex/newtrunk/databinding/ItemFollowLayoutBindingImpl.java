/*
 * Concrete binding for item_follow_layout: it finds the layout's views once, hands them to the
 * abstract parent, and tracks a pending rebind with one dirty-flag word. The public constructor
 * calls mapBindings, which walks the root's tree and fills a 14-slot array, placing each view that
 * carries an id at the index given by sViewsWithIds. The private constructor casts those slots
 * into the parent's fields. The layout has no variables or observed fields, so executeBindings
 * only clears the flags.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemFollowLayoutBindingImpl extends ItemFollowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids start at 1, and the array size passed to
        // mapBindings is 14: 13 ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_road_layout, 1);
        sViewsWithIds.put(R.id.center_layout, 2);
        sViewsWithIds.put(R.id.item_start_text, 3);
        sViewsWithIds.put(R.id.item_end_text, 4);
        sViewsWithIds.put(R.id.item_num_text, 5);
        sViewsWithIds.put(R.id.item_person_layout, 6);
        sViewsWithIds.put(R.id.div_txt, 7);
        sViewsWithIds.put(R.id.item_person_img, 8);
        sViewsWithIds.put(R.id.item_name_text, 9);
        sViewsWithIds.put(R.id.grade_img, 10);
        sViewsWithIds.put(R.id.item_grade_text, 11);
        sViewsWithIds.put(R.id.item_person_num_text, 12);
        sViewsWithIds.put(R.id.line_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFollowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before super because the private constructor needs the filled array
        // for its arguments; for example, the view with R.id.item_road_layout lands in bindings[1]
        // and becomes itemRoadLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemFollowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bindings[2]
        // (center_layout) comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes any tag on the root view before setRootTag records this binding on it, so the
        // binding can later be recovered from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this class sets; while it is set, hasPendingBindings
                // reports true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used to write them; a plain long read is not
        // guaranteed atomic in Java without synchronization.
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
        // No observable fields are registered (count 0), so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives values from data, so binding amounts to clearing the flags;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
