/*
 * Concrete binding for the goods-source item. Its public constructor runs mapBindings over the
 * root with a 37-slot array and the sViewsWithIds table. The private constructor casts the slots
 * into the parent's 36 view fields, keeps the root LinearLayout, and then invalidateAll schedules
 * a first rebind. A single long of dirty flags, guarded by synchronizing on the binding, records
 * pending work, and executeBindings clears it. setVariable routes variable id 3 to setBean, which
 * only stores the record in the inherited bean field, so callers fill the views through the public
 * fields.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.HomeListInfo;

public class ItemGoodsSourceBindingImpl extends ItemGoodsSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 36 and slot 0 holds the root, which is why mapBindings is given a
        // size of 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_view, 1);
        sViewsWithIds.put(R.id.address_layout, 2);
        sViewsWithIds.put(R.id.center_layout, 3);
        sViewsWithIds.put(R.id.tv_start, 4);
        sViewsWithIds.put(R.id.tv_end, 5);
        sViewsWithIds.put(R.id.tag_txt, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.item_layout, 8);
        sViewsWithIds.put(R.id.name_text, 9);
        sViewsWithIds.put(R.id.tv_num, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.supplier_tv, 12);
        sViewsWithIds.put(R.id.note_layout, 13);
        sViewsWithIds.put(R.id.remind_txt, 14);
        sViewsWithIds.put(R.id.type_layout, 15);
        sViewsWithIds.put(R.id.add_money_show_layout, 16);
        sViewsWithIds.put(R.id.add_money_show_txt, 17);
        sViewsWithIds.put(R.id.type_flag_txt, 18);
        sViewsWithIds.put(R.id.title_layout, 19);
        sViewsWithIds.put(R.id.item_img, 20);
        sViewsWithIds.put(R.id.reward_icon, 21);
        sViewsWithIds.put(R.id.exclusive_icon, 22);
        sViewsWithIds.put(R.id.org_layout, 23);
        sViewsWithIds.put(R.id.iv_release_time, 24);
        sViewsWithIds.put(R.id.tv_goods_num, 25);
        sViewsWithIds.put(R.id.time_txt, 26);
        sViewsWithIds.put(R.id.ll_state, 27);
        sViewsWithIds.put(R.id.tag_txt1, 28);
        sViewsWithIds.put(R.id.oil_line, 29);
        sViewsWithIds.put(R.id.tag_txt2, 30);
        sViewsWithIds.put(R.id.info_fee_line, 31);
        sViewsWithIds.put(R.id.tag_txt5, 32);
        sViewsWithIds.put(R.id.turnoverHigh_line, 33);
        sViewsWithIds.put(R.id.tag_txt6, 34);
        sViewsWithIds.put(R.id.supplier_txt, 35);
        sViewsWithIds.put(R.id.line_view1, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGoodsSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.add_money_show_layout is registered at 16, so that view ends up in
        // bindings[16] and then in addMoneyShowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ItemGoodsSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. A slot holding a view of
        // another class would throw ClassCastException here, while a wrong slot of the same class
        // would attach the wrong view without any error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root so that setRootTag can record this binding there, letting the
        // binding be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets bit 0x2L; setBean sets no bit, so only this call and the
                // initial all-ones value make the binding pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matters because a long read is not guaranteed atomic in Java without
            // synchronization.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 returns false, so a caller that sets variables generically can tell
        // this layout does not declare it.
        boolean variableSet = true;
        // 3 is the id of the "bean" variable
        if (3 == variableId) {
            // A non-null object of another type under id 3 throws ClassCastException here; null
            // passes through and clears bean.
            setBean((com.dorrabex.newtrunk.bean.HomeListInfo.RecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable HomeListInfo.RecordsBean Bean) {
        // Only the field changes: no dirty bit is set and requestRebind is not called, so views
        // stay as they are and hasPendingBindings is unaffected.
        this.bean = Bean;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written from bean, so binding only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed (the 0 passed to super), so there is nothing to react to.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
