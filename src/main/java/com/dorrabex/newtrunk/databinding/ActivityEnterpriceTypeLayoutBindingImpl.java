/*
 * Concrete binding for activity_enterprice_type_layout: it finds its views once and exposes them,
 * with no data to push into them. The dirty-flag cycle still runs. invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings only clears the flags. hasPendingBindings therefore
 * returns true only until that first pass has run.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrabex.newtrunk.R;

public class ActivityEnterpriceTypeLayoutBindingImpl extends ActivityEnterpriceTypeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is found by id, at slots 1 to 12. Slot 0 is the root
        // LinearLayout, so mapBindings needs 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_title_layout, 1);
        sViewsWithIds.put(R.id.search_rllayout, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.name_edit, 4);
        sViewsWithIds.put(R.id.cancel_text, 5);
        sViewsWithIds.put(R.id.history_layout, 6);
        sViewsWithIds.put(R.id.history_listview, 7);
        sViewsWithIds.put(R.id.history_txt, 8);
        sViewsWithIds.put(R.id.srl_goods_list, 9);
        sViewsWithIds.put(R.id.rv_goods_list, 10);
        sViewsWithIds.put(R.id.srl_res_goods_list, 11);
        sViewsWithIds.put(R.id.rv_res_goods_list, 12);
    }
    /**
     * The root has no public field, so it is held privately here.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEnterpriceTypeLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot given in sViewsWithIds. If a layout change alters a view's
     * type, this constructor throws ClassCastException.
     */
    private ActivityEnterpriceTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ListView) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[4]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (SmartRefreshLayout) bindings[9]
            , (SmartRefreshLayout) bindings[11]
            );
        // Clears the root's binding tag after mapping. setRootTag then marks the root with this
        // binding, and invalidateAll schedules the first pass.
        this.mboundView0 = (LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked, so the value passed in is never stored.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is bound, so the pass only resets the flags; that reset is what makes
     * hasPendingBindings turn false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set, so the binding counts as pending from construction. invalidateAll in the
     * constructor then narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
