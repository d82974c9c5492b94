/*
 * Fills the start and end place-name TextViews of a route item from a RecommendedRouteBean, and
 * tracks pending work in a two-bit dirty mask. setBean stores the bean, sets bit 0x1, notifies
 * property listeners and requests a rebind, while invalidateAll replaces the mask with bit 0x2.
 * executeBindings takes a snapshot of the mask, and if either bit is set it copies the bean's two
 * place names into tvStart and tvEnd. The mask is read and written only while holding the object's
 * monitor.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.RecommendedRouteBean;

public class ItemRecommendedRouteBindingImpl extends ItemRecommendedRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are located by id. Slots 1 and 2, which are tvStart and tvEnd, are absent
        // from this map, and the constructor clears their tags after lookup, just as it does for
        // the root in slot 0. mapBindings is sized to 8 so that slot 7 fits.
        sViewsWithIds.put(R.id.line_view, 3);
        sViewsWithIds.put(R.id.address_layout, 4);
        sViewsWithIds.put(R.id.center_layout, 5);
        sViewsWithIds.put(R.id.tag_txt, 6);
        sViewsWithIds.put(R.id.tv_transport_count, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecommendedRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts by slot number: for example, slot 4 is address_layout and becomes addressLayout, and
     * slot 2 becomes tvEnd. The order follows the superclass parameters, not the slot numbers.
     */
    private ItemRecommendedRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnd.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 0x2, the invalidate bit, instead of adding to it. Any
                // pending bean bit is dropped, but the next executeBindings still rereads the bean
                // because it tests both bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBean((RecommendedRouteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable RecommendedRouteBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending invalidate bit is kept. notifyPropertyChanged(3)
            // uses the same id that setVariable accepts, and the rebind request lets
            // executeBindings refresh both place names.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the mask under the lock, so a setBean during this pass
            // sets a new bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanStartPlaceName = null;
        String beanEndPlaceName = null;
        RecommendedRouteBean bean = mBean;

        // Worked example: after construction the mask is 0x2, and a setBean raises it to 0x3.
        // Since 0x3 & 0x3 is nonzero, both names are read. Either bit alone (0x1 or 0x2) also
        // passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, both names stay null and the two views receive null text.
                if (bean != null) {
                    // read bean.startPlaceName
                    beanStartPlaceName = bean.getStartPlaceName();
                    // read bean.endPlaceName
                    beanEndPlaceName = bean.getEndPlaceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvEnd, beanEndPlaceName);
            TextViewBindingAdapter.setText(this.tvStart, beanStartPlaceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
