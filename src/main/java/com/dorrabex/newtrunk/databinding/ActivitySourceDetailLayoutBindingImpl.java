/*
 * Binds a SourceDetailInfo bean to the text views of the source detail layout. The constructor
 * maps 48 view slots from the inflated root, clears the tags of the views it writes to, and
 * schedules a first bind. setBean, or setVariable with id 3, marks flag 0x1 and requests a rebind,
 * while invalidateAll marks 0x2. executeBindings takes and clears the flags under the object lock,
 * reads twelve bean properties, builds four display strings and writes twelve text views.
 * onFieldChange always returns false, so a property change inside the bean does not by itself
 * refresh the views; a new setBean or invalidateAll does.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ActivitySourceDetailLayoutBindingImpl extends ActivitySourceDetailLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array. These 35 entries fill slots 13 to 47.
     * The constructor also reads slots 0 to 12, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.detailLayout, 14);
        sViewsWithIds.put(R.id.start_point_icon, 15);
        sViewsWithIds.put(R.id.start_layout, 16);
        sViewsWithIds.put(R.id.start_address_txt, 17);
        sViewsWithIds.put(R.id.end_point_icon, 18);
        sViewsWithIds.put(R.id.end_point_layout, 19);
        sViewsWithIds.put(R.id.road_layout, 20);
        sViewsWithIds.put(R.id.end_address_txt, 21);
        sViewsWithIds.put(R.id.tag_txt, 22);
        sViewsWithIds.put(R.id.time_text, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.price_txt, 25);
        sViewsWithIds.put(R.id.tv_price_dy, 26);
        sViewsWithIds.put(R.id.oil_txt, 27);
        sViewsWithIds.put(R.id.unit_price_text, 28);
        sViewsWithIds.put(R.id.road_fee_rl, 29);
        sViewsWithIds.put(R.id.road_fee_text, 30);
        sViewsWithIds.put(R.id.operation_fee_rl, 31);
        sViewsWithIds.put(R.id.operation_fee_text, 32);
        sViewsWithIds.put(R.id.des_txt, 33);
        sViewsWithIds.put(R.id.cost_cut_layout, 34);
        sViewsWithIds.put(R.id.cost_cut_txt, 35);
        sViewsWithIds.put(R.id.tv_send_location, 36);
        sViewsWithIds.put(R.id.tv_receive_location, 37);
        sViewsWithIds.put(R.id.supplier_layout, 38);
        sViewsWithIds.put(R.id.supplier_txt, 39);
        sViewsWithIds.put(R.id.note_tips_text, 40);
        sViewsWithIds.put(R.id.note_content_text, 41);
        sViewsWithIds.put(R.id.line_views, 42);
        sViewsWithIds.put(R.id.empty_banner_txt, 43);
        sViewsWithIds.put(R.id.show_reward_icon, 44);
        sViewsWithIds.put(R.id.bottom_layout, 45);
        sViewsWithIds.put(R.id.telephone_layout, 46);
        sViewsWithIds.put(R.id.order_txt, 47);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text views at slots 3, 4, 7, 8 and 9 receive the create time text, loading end time text,
     * device name, check time and audit text.
     */
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;

    public ActivitySourceDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 48 is the slot count, one more than the highest slot (47) in the id table, so every
        // index the private constructor reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivitySourceDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order; swapping two would store a
        // view in the wrong field or fail a cast. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tags of the root layout and of every view this class writes text into, before
        // setRootTag attaches this binding to the root.
        this.endPointTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderNumText.setTag(null);
        this.receiveTxt.setTag(null);
        this.sendTxt.setTag(null);
        this.startPointTxt.setTag(null);
        this.tvAllowance.setTag(null);
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones; invalidateAll replaces that with 0x2,
        // so the first executeBindings passes its 0x3 check even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings does the
                // same work for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setBean or invalidateAll has not yet been followed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the bean. Any other id returns false and leaves the flags untouched. A
        // value that is not a SourceDetailInfo throws ClassCastException at the cast.
        if (3 == variableId) {
            setBean((com.dorrabex.newtrunk.bean.SourceDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.dorrabex.newtrunk.bean.SourceDetailInfo Bean) {
        // The field is written before the lock is taken; the flag set under the lock is what makes
        // executeBindings pick up the new bean. Null is accepted and binds the null-bean defaults.
        mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, then asks for a rebind; the views themselves are
        // written only in executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setBean that arrives during this
        // bind sets a fresh flag for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.dorrabex.newtrunk.bean.SourceDetailInfo bean = mBean;
        // Defaults used when bean is null: every string stays null and billAudit stays 0.
        java.lang.String beanSurplusWeight = null;
        int beanBillAudit = 0;
        java.lang.String beanGoodsName = null;
        java.lang.String beanLoadingEndTime = null;
        java.lang.String beanStartPlaceRemark = null;
        java.lang.String beanEndPlaceRemark = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanDeviceName = null;
        java.lang.String beanShdwName = null;
        java.lang.String beanFhdwName = null;
        java.lang.String beanGoodsNumber = null;
        java.lang.String beanCheckTime = null;
        java.lang.String createTimeText = null;
        java.lang.String loadingEndTimeText = null;
        java.lang.String auditText = null;
        java.lang.String surplusWeightText = null;

        // Bit 0x1 (new bean) or 0x2 (invalidateAll) means every value is recomputed, since all
        // twelve views depend only on the bean.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean skips the getters, so the derived strings below are built from null
            // values.
            if (bean != null) {
                beanSurplusWeight = bean.getSurplusWeight();
                beanBillAudit = bean.getBillAudit();
                beanGoodsName = bean.getGoodsName();
                beanLoadingEndTime = bean.getLoadingEndTime();
                beanStartPlaceRemark = bean.getStartPlaceRemark();
                beanEndPlaceRemark = bean.getEndPlaceRemark();
                beanCreateTime = bean.getCreateTime();
                beanDeviceName = bean.getDeviceName();
                beanShdwName = bean.getShdwName();
                beanFhdwName = bean.getFhdwName();
                beanGoodsNumber = bean.getGoodsNumber();
                beanCheckTime = bean.getCheckTime();
            }
            // Java string concatenation turns null into the text "null", so with no bean this
            // reads as the prefix followed by null. For a surplus weight of "12" it is the prefix
            // plus "12", and the unit suffix is appended further down.
            java.lang.String surplusWeightPrefix = ("货物余量") + (beanSurplusWeight);
            // a bill audit value of 1 means the source needs review
            boolean needsAudit = (beanBillAudit) == (1);
            // Same concatenation rule: a null time yields the label followed by "null".
            loadingEndTimeText = ("货源结束时间：") + (beanLoadingEndTime);
            createTimeText = ("货源发布时间：") + (beanCreateTime);
            // Records which branch of the audit test was taken in the local flags: 0x8 for
            // billAudit == 1 and 0x4 otherwise, matching flags 3 and 2 in the mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(needsAudit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            surplusWeightText = (surplusWeightPrefix) + ("吨");
            // Any billAudit other than 1, including the default 0 for a null bean, selects the
            // second text. For example, 1 selects the first text and 2 selects the second.
            auditText = ((needsAudit) ? ("需审核") : ("无需审核"));
        }
        // Uses the same mask as the computation above, so all twelve views are rewritten together
        // whenever the values were recomputed. The two place remarks, goods number, party names,
        // device name, check time and goods name are written unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endPointTxt, beanEndPlaceRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, createTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, loadingEndTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanCheckTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, auditText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumText, beanGoodsNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveTxt, beanShdwName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendTxt, beanFhdwName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startPointTxt, beanStartPlaceRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllowance, surplusWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, beanGoodsName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.billAudit != 1
        flag 3 (0x8L): bean.billAudit == 1
    flag mapping end*/
}
