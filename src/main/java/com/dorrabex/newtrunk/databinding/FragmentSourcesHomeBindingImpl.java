/*
 * Builds the fragment_sources_home binding by mapping the inflated tree into a 34-slot view array
 * and casting each slot into the base constructor. There are no variables or observed fields.
 * invalidateAll schedules a rebind, executeBindings only clears mDirtyFlags, and
 * hasPendingBindings reports whether that clear is still due.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class FragmentSourcesHomeBindingImpl extends FragmentSourcesHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Assigns slots 1 through 33 to view IDs; slot 0 is left for the root. For example,
        // R.id.reset_text maps to slot 32, which the constructor casts to TextView and passes as
        // resetText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_follow, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.rl_sources_hall, 3);
        sViewsWithIds.put(R.id.tv_sources_hall, 4);
        sViewsWithIds.put(R.id.iv_bottom_sources_hall, 5);
        sViewsWithIds.put(R.id.rl_recommended_route, 6);
        sViewsWithIds.put(R.id.tv_recommended_route, 7);
        sViewsWithIds.put(R.id.iv_bottom_recommended_route, 8);
        sViewsWithIds.put(R.id.rl_popular_area, 9);
        sViewsWithIds.put(R.id.tv_popular_area, 10);
        sViewsWithIds.put(R.id.iv_bottom_popular_area, 11);
        sViewsWithIds.put(R.id.goods_supply_vp2, 12);
        sViewsWithIds.put(R.id.imgVew_newapp, 13);
        sViewsWithIds.put(R.id.main_right_drawer_layout, 14);
        sViewsWithIds.put(R.id.hot_source_ll, 15);
        sViewsWithIds.put(R.id.tv_company1, 16);
        sViewsWithIds.put(R.id.tv_charge_rise, 17);
        sViewsWithIds.put(R.id.tv_high_turnover, 18);
        sViewsWithIds.put(R.id.tv_no_oil, 19);
        sViewsWithIds.put(R.id.tv_no_info_fee, 20);
        sViewsWithIds.put(R.id.source_hall_ll, 21);
        sViewsWithIds.put(R.id.tv_company, 22);
        sViewsWithIds.put(R.id.tv_release_time, 23);
        sViewsWithIds.put(R.id.tv_release_time_zx, 24);
        sViewsWithIds.put(R.id.tv_release_time_dx, 25);
        sViewsWithIds.put(R.id.tv_distance, 26);
        sViewsWithIds.put(R.id.tv_distance_jy, 27);
        sViewsWithIds.put(R.id.tv_distance_yj, 28);
        sViewsWithIds.put(R.id.tv_charge, 29);
        sViewsWithIds.put(R.id.tv_charge_dg, 30);
        sViewsWithIds.put(R.id.tv_charge_gd, 31);
        sViewsWithIds.put(R.id.reset_text, 32);
        sViewsWithIds.put(R.id.confirm_text, 33);
    }

    /**
     * Nonzero means a rebind is pending. The initial -1 covers the time before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSourcesHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 34 is the array size: the root in slot 0 plus the 33 ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSourcesHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout for that slot. A wrong cast
        // fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            );
        // The root is the DrawerLayout itself, so its tag is cleared through that field rather
        // than through a separate root field. setRootTag then links this binding to the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1, so the first scheduled pass runs executeBindings and brings it to
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so a flag written on one thread is seen by a reader on another.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings runs. Both -1 and 1 count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                // No variables exist, so any id is accepted, the value is ignored, and true is
                // returned.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable can call this and report a change.
        return false;
    }

}
