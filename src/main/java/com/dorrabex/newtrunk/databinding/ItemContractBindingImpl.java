/*
 * Binds one contract record to a card of five text views. The constructor locates the views and
 * forces a first pass, setBean stores the record and marks it changed, and executeBindings later
 * reads the record and writes the date, number, validity-year and status texts. One long,
 * mDirtyFlags, guarded by this object's lock, carries change bits from the setters to the binding
 * pass: bit 0x1 means the bean changed, bit 0x2 means a full invalidation. Rebinds are requested
 * through the base class rather than done inline, so several setter calls in a row can fold into
 * one pass.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemContractBindingImpl extends ItemContractBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView contractDateText;
    private final android.widget.TextView contractNoText;
    private final android.widget.TextView endDateText;
    private final android.widget.TextView validYearText;

    public ItemContractBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are filled from the layout's binding tags, since no id map or included layouts
        // are given; slot 0 is the card and slots 1 to 5 are text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Each mapped view has its tag cleared once the array has been read; tvContractStatus is
        // the inherited view taken from slot 5.
        this.cardRoot.setTag(null);
        this.contractDateText = (android.widget.TextView) bindings[2];
        this.contractDateText.setTag(null);
        this.contractNoText = (android.widget.TextView) bindings[1];
        this.contractNoText.setTag(null);
        this.endDateText = (android.widget.TextView) bindings[3];
        this.endDateText.setTag(null);
        this.tvContractStatus.setTag(null);
        this.validYearText = (android.widget.TextView) bindings[4];
        this.validYearText.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the texts are filled even if setBean is never called; with
        // no bean, the status shows 无效 because a null status unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x2 alone, which still falls inside the 0x3 mask
                // that executeBindings checks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id changes nothing and returns false, and a
        // value of another type fails the cast.
        if (3 == variableId) {
            setBean((com.dorrabex.newtrunk.bean.ContractVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(com.dorrabex.newtrunk.bean.ContractVO Bean) {
        this.bean = Bean;
        synchronized(this) {
            // Or-ing rather than assigning keeps an earlier 0x2 invalidation pending alongside the
            // bean change.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable routes here, so property observers are told before
        // the rebind is scheduled.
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
            // Bits are copied and zeroed in one locked step; a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer beanContractStatus = null;
        java.lang.String stringContractnoContractno = null;
        java.lang.Object beanValidDateValue = null;
        java.lang.String beanValidDate = null;
        java.lang.String beanContractNo = null;
        java.lang.String beanContractDate = null;
        boolean beanContractStatusInteger0 = false;
        java.lang.String stringContractstatus = null;
        java.lang.String beanEndDate = null;
         // localize variables for thread safety
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // bean
        com.dorrabex.newtrunk.bean.ContractVO bean = this.bean;

        beanJavaLangObjectNull = (bean) != (null);
        // Either bit leads to a full recompute, because every text depends on the single bean.
        if ((dirtyFlags & 0x3L) != 0) {
            if(beanJavaLangObjectNull) {

                // Getters run only on a non-null bean; with a null bean every local value stays at
                // its null default.
                beanValidDateValue = bean.getValidDate();
                beanContractStatus = bean.getContractStatus();
                beanContractNo = bean.getNumber();
                beanContractDate = bean.getContractDate();
                beanEndDate = bean.getEndDate();
            }

            beanValidDate = beanValidDateValue + "年";
            // safeUnbox turns a null status into 0, so a missing bean or status counts as 0; for
            // example status 0 gives 无效 and status 1 or 2 gives 有效.
            beanContractStatusInteger0 = ViewDataBinding.safeUnbox(beanContractStatus) == 0;
            stringContractnoContractno = "协议编号: " + beanContractNo;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanContractStatusInteger0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read bean.contractStatus == 0 ? "无效" : "有效"
            stringContractstatus = beanContractStatusInteger0 ? "无效" : "有效";
        }
        // All five texts are pushed together, and only when a change bit was set, so a pass with
        // no bits leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contractDateText, beanContractDate);
            TextViewBindingAdapter.setText(this.contractNoText, stringContractnoContractno);
            TextViewBindingAdapter.setText(this.endDateText, beanEndDate);
            TextViewBindingAdapter.setText(this.validYearText, beanValidDate);
            TextViewBindingAdapter.setText(this.tvContractStatus, stringContractstatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
