/*
 * Builds the evaluate-order binding by letting mapBindings walk the inflated tree into a 38-slot
 * array. Slot 0 is the root RelativeLayout and slots 1 to 37 are the views listed in
 * sViewsWithIds. The private constructor casts each slot to its field type and passes them in the
 * base class's parameter order, then clears the root's tag, records this binding on the root and
 * schedules a first rebind. The layout declares no variables or observed fields, so binding work
 * reduces to setting and clearing one dirty bit.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivityEvaluateOrderLayoutBindingImpl extends ActivityEvaluateOrderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 37 with no gaps; slot 0 is kept for the root, which has no
        // entry in this table.
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.evaDetailLayout, 3);
        sViewsWithIds.put(R.id.evaIcon, 4);
        sViewsWithIds.put(R.id.evaTitleTxt, 5);
        sViewsWithIds.put(R.id.evaTotalLayout, 6);
        sViewsWithIds.put(R.id.evaTotalTxt, 7);
        sViewsWithIds.put(R.id.evaScoreTxt, 8);
        sViewsWithIds.put(R.id.eavContentLayout, 9);
        sViewsWithIds.put(R.id.evaVehicleNumTxt, 10);
        sViewsWithIds.put(R.id.evaPersonTxt, 11);
        sViewsWithIds.put(R.id.evaTimeTxt, 12);
        sViewsWithIds.put(R.id.distanceTxt, 13);
        sViewsWithIds.put(R.id.distanceScoreTxt, 14);
        sViewsWithIds.put(R.id.totalWeightTxt, 15);
        sViewsWithIds.put(R.id.totalWeightScoreTxt, 16);
        sViewsWithIds.put(R.id.abnormalTxt, 17);
        sViewsWithIds.put(R.id.abnormalScoreTxt, 18);
        sViewsWithIds.put(R.id.businessRemarksLayout, 19);
        sViewsWithIds.put(R.id.businessRemarksTxt, 20);
        sViewsWithIds.put(R.id.driverEvaLayout, 21);
        sViewsWithIds.put(R.id.driverEvaIcon, 22);
        sViewsWithIds.put(R.id.driverTitleTxt, 23);
        sViewsWithIds.put(R.id.driverEvaTotalTxt, 24);
        sViewsWithIds.put(R.id.driverEvaScoreTxt, 25);
        sViewsWithIds.put(R.id.driverEvaTimeTxt, 26);
        sViewsWithIds.put(R.id.driverRemarksLayout, 27);
        sViewsWithIds.put(R.id.driverRemarksTxt, 28);
        sViewsWithIds.put(R.id.evaluateLayout, 29);
        sViewsWithIds.put(R.id.evaluateTitleTxt, 30);
        sViewsWithIds.put(R.id.star_layout1, 31);
        sViewsWithIds.put(R.id.star_layout2, 32);
        sViewsWithIds.put(R.id.star_layout3, 33);
        sViewsWithIds.put(R.id.star_layout4, 34);
        sViewsWithIds.put(R.id.star_layout5, 35);
        sViewsWithIds.put(R.id.evaEditTxt, 36);
        // 37 is the highest slot, which is why the array size handed to mapBindings is 38; a new
        // id needs a new slot and a larger size.
        sViewsWithIds.put(R.id.submitTxt, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEvaluateOrderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills only the slots it finds in root; any slot left unfilled stays null in
        // the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluateOrderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast in the base constructor's alphabetical order, so the slot numbers
        // jump around. For example, abnormalScoreTxt takes slot 18 and abnormalTxt slot 17,
        // matching their entries in sViewsWithIds. A view whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.EditText) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (com.dorrabex.newtrunk.widget.starview.StarLinearLayout) bindings[31]
            , (com.dorrabex.newtrunk.widget.starview.StarLinearLayout) bindings[32]
            , (com.dorrabex.newtrunk.widget.starview.StarLinearLayout) bindings[33]
            , (com.dorrabex.newtrunk.widget.starview.StarLinearLayout) bindings[34]
            , (com.dorrabex.newtrunk.widget.starview.StarLinearLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // The root is the only view kept privately; it is not exposed as a public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first, then setRootTag stores this binding on the root so
        // that bind on the same view can find it.
        setRootTag(root);
        // Marks the single flag dirty and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
        // No variables exist for this layout, so every id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so running the bindings only resets the dirty bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
