/*
 * Connects the vehicle-detail layout to a VehicleDetailBean by finding 38 id-bearing views plus
 * the root LinearLayout in one walk and handing them to the parent binding. setBean and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the same lock. If any bit is set, it copies the bean's insurance short
 * name and insurance date into two TextViews, and no other view gets data from the bean.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrabex.newtrunk.BR;
import com.dorrabex.newtrunk.R;

public class ActivityVehicleDetailLayoutBindingImpl extends ActivityVehicleDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so
        // slots run 1 to 38; each must stay unique and below the count of 39 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.trailerLayout, 2);
        sViewsWithIds.put(R.id.trailerNumTxt, 3);
        sViewsWithIds.put(R.id.carNumTxt, 4);
        sViewsWithIds.put(R.id.vehicleImageBg, 5);
        sViewsWithIds.put(R.id.vehicleGradeImg, 6);
        sViewsWithIds.put(R.id.vehicleGradeTxt, 7);
        sViewsWithIds.put(R.id.gradeScoreTxt, 8);
        sViewsWithIds.put(R.id.image5, 9);
        sViewsWithIds.put(R.id.image6, 10);
        sViewsWithIds.put(R.id.passTypeImg, 11);
        sViewsWithIds.put(R.id.gradeRuleTxt, 12);
        sViewsWithIds.put(R.id.chejia_txt, 13);
        sViewsWithIds.put(R.id.delete_txt, 14);
        sViewsWithIds.put(R.id.energytype_txt, 15);
        sViewsWithIds.put(R.id.fuxingshi_img1, 16);
        sViewsWithIds.put(R.id.fuxingshi_img2, 17);
        sViewsWithIds.put(R.id.guache_layout, 18);
        sViewsWithIds.put(R.id.insurance_date_tv, 19);
        sViewsWithIds.put(R.id.insurance_name_tv, 20);
        sViewsWithIds.put(R.id.issuedate_txt, 21);
        sViewsWithIds.put(R.id.issueunit_txt, 22);
        sViewsWithIds.put(R.id.layout2, 23);
        sViewsWithIds.put(R.id.layout3, 24);
        sViewsWithIds.put(R.id.model_txt, 25);
        sViewsWithIds.put(R.id.modify_txt, 26);
        sViewsWithIds.put(R.id.owner_txt, 27);
        sViewsWithIds.put(R.id.registerdate_txt, 28);
        sViewsWithIds.put(R.id.roadoperatingpermit_txt, 29);
        sViewsWithIds.put(R.id.roadpermitlicence_txt, 30);
        sViewsWithIds.put(R.id.titleLayout, 31);
        sViewsWithIds.put(R.id.type_title_txt, 32);
        sViewsWithIds.put(R.id.unload_type_txt, 33);
        sViewsWithIds.put(R.id.usecharacter_txt, 34);
        sViewsWithIds.put(R.id.vcldrwtn_text, 35);
        sViewsWithIds.put(R.id.vcldrwtn_txt, 36);
        sViewsWithIds.put(R.id.xingshi_img1, 37);
        sViewsWithIds.put(R.id.xingshi_img2, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVehicleDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array size: the root in slot 0 plus the 38 slots in sViewsWithIds. A new
        // mapped id needs this count raised, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityVehicleDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the parent constructor's parameter order, not in slot order. For
        // example, the first view argument is slot 4 (carNumTxt), and slot 1 (layout_title) is
        // passed as a plain View. The 0 means no observable local fields, since the bean is read
        // once per pass and not observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's plain tag. setRootTag below then attaches this binding to
        // the root view so a later bind() on it can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so the two insurance TextViews are written even if no bean is ever
        // set; with mBean null they receive null text.
        invalidateAll();
    }

    /**
     * Replaces every bit with flag 1 (0x2) rather than OR-ing, which drops the all-ones start
     * value. 0x2 still lies inside the 0x3 mask that executeBindings tests, so a full rebind
     * follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.bean is accepted, and its value is cast to VehicleDetailBean, so a different type
     * under that id throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.dorrabex.newtrunk.bean.VehicleDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before marking flag 0 (0x1) under the lock, so the pass that picks up the
     * flag sees the new reference. A null bean is allowed and clears both insurance fields on the
     * next pass.
     */
    public void setBean(@Nullable com.dorrabex.newtrunk.bean.VehicleDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the flags and resets them inside one lock, so a setBean arriving mid-pass sets a
     * fresh bit and schedules another pass instead of being lost. Example: after setBean on a
     * fresh binding the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero, so the bean is read
     * and both TextViews are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanInsuranceShortName = null;
        java.lang.String beanVehicleInsuranceDate = null;
        com.dorrabex.newtrunk.bean.VehicleDetailBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean both strings stay null, so the TextViews are cleared instead of
                // keeping the previous bean's values.
                if (bean != null) {
                    // read bean.insuranceShortName
                    beanInsuranceShortName = bean.getInsuranceShortName();
                    // read bean.vehicleInsuranceDate
                    beanVehicleInsuranceDate = bean.getVehicleInsuranceDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.insuranceNameTv, beanInsuranceShortName);
            TextViewBindingAdapter.setText(this.insuranceDateTv, beanVehicleInsuranceDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
