/*
 * Concrete binding for the driver loading layout: it finds every view once, then turns a
 * DriverCodeScanInfo into texts, a hint and visibilities on nine views. setBean and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. The view writes happen later in
 * executeBindings, which copies and clears the flags under the object's lock and reads mBean once.
 * Bit 0x1 means the bean changed and 0x2 means everything is stale; either bit triggers the full
 * recompute. The order state picks between two sets of wording, and the bdUpload value decides
 * whether picLayout is shown.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;

public class ActivityDriverLoadingBindingImpl extends ActivityDriverLoadingBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps each view id to its fixed slot in the
     * bindings array that the constructor reads.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 41 are found by id. Slot 0 is the root, and slots 1 to 9 hold the views that
        // have bound expressions; those are located through their binding tags, so none of them
        // appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.look_detail_rl, 10);
        sViewsWithIds.put(R.id.check_text, 11);
        sViewsWithIds.put(R.id.zc_layout, 12);
        sViewsWithIds.put(R.id.choice_layout1, 13);
        sViewsWithIds.put(R.id.choice_img1, 14);
        sViewsWithIds.put(R.id.choice_text1, 15);
        sViewsWithIds.put(R.id.choice_layout2, 16);
        sViewsWithIds.put(R.id.choice_img2, 17);
        sViewsWithIds.put(R.id.choice_text2, 18);
        sViewsWithIds.put(R.id.mei_edit1, 19);
        sViewsWithIds.put(R.id.choose_price_layout, 20);
        sViewsWithIds.put(R.id.unit_price_text, 21);
        sViewsWithIds.put(R.id.oil_layout, 22);
        sViewsWithIds.put(R.id.price_edit, 23);
        sViewsWithIds.put(R.id.zc_edit1, 24);
        sViewsWithIds.put(R.id.zc_edit2, 25);
        sViewsWithIds.put(R.id.choose_pic_layout, 26);
        sViewsWithIds.put(R.id.flag_layout, 27);
        sViewsWithIds.put(R.id.pound_img, 28);
        sViewsWithIds.put(R.id.xc_layout, 29);
        sViewsWithIds.put(R.id.mz, 30);
        sViewsWithIds.put(R.id.mz_et, 31);
        sViewsWithIds.put(R.id.goods_jz_tv, 32);
        sViewsWithIds.put(R.id.jz_et, 33);
        sViewsWithIds.put(R.id.choose_time_layout, 34);
        sViewsWithIds.put(R.id.goods_img_iv, 35);
        sViewsWithIds.put(R.id.goods_icon, 36);
        sViewsWithIds.put(R.id.vehicle_img_iv, 37);
        sViewsWithIds.put(R.id.vehicle_icon, 38);
        sViewsWithIds.put(R.id.loading_pound_img, 39);
        sViewsWithIds.put(R.id.pound_icon, 40);
        sViewsWithIds.put(R.id.confirm_tv, 41);
    }
    /**
     * These views have bound expressions but no public field. mboundView0 is the root, mboundView7
     * and mboundView9 follow the order state's visibility, and mboundView8 shows the upload label.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ConstraintLayout mboundView9;

    public ActivityDriverLoadingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the slot count, one more than the highest index used, 41, so every index below
        // falls inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with sViewsWithIds or with the view's binding tag. A mismatch
     * throws ClassCastException here or gives a field the wrong view.
     */
    private ActivityDriverLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[26]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[34]
            , (TextView) bindings[41]
            , (LinearLayout) bindings[27]
            , (ImageView) bindings[36]
            , (ImageView) bindings[35]
            , (TextView) bindings[32]
            , (EditText) bindings[33]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[39]
            , (RelativeLayout) bindings[10]
            , (EditText) bindings[19]
            , (TextView) bindings[30]
            , (EditText) bindings[31]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[40]
            , (ImageView) bindings[28]
            , (EditText) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (ImageView) bindings[38]
            , (ImageView) bindings[37]
            , (LinearLayout) bindings[29]
            , (EditText) bindings[24]
            , (EditText) bindings[25]
            , (LinearLayout) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate the tagged views, so those tags
        // are free again.
        this.carTxt.setTag(null);
        this.kfTime.setTag(null);
        this.kfTimeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.orderTxt.setTag(null);
        this.picLayout.setTag(null);
        this.unloadUnitpriceTxt.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root can find it.
        setRootTag(root);
        // Schedules the first executeBindings, so the views get their values even if setBean is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of adding to them: 0x2 alone is the
                // invalidate-all bit. executeBindings treats it like a bean change and recomputes
                // every view from mBean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3, so the caller can tell that the variable does not
        // belong to this layout. A value for id 3 that is not a DriverCodeScanInfo fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 3 is the id of the "bean" variable
        if (3 == variableId) {
            setBean((DriverCodeScanInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable DriverCodeScanInfo Bean) {
        // The bean is stored before the lock is taken; the 0x1 bit is what makes the next
        // executeBindings read it. notifyPropertyChanged runs before the rebind is requested.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setBean that runs during this
            // pass therefore sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DriverCodeScanInfo bean = mBean;
        String beanScanUnitPrice = null;
        String beanOrderNumber = null;
        String beanScanVehicleNumber = null;
        int beanBdUpload = 0;
        int beanOrderState = 0;
        String unitPriceText = null;
        String orderText = null;
        String kfTimeText = null;
        String poundText = null;
        String kfTimeHint = null;
        int picLayoutVisibility = 0;
        int orderStateVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the getters are skipped. Each text becomes "null" joined to its
                // prefix or suffix, and both ints stay 0, which picks GONE (8) and the second text
                // of each pair.
                if (bean != null) {
                    beanScanUnitPrice = bean.getScanUnitPrice();
                    beanOrderNumber = bean.getOrderNumber();
                    beanScanVehicleNumber = bean.getScanVehicleNumber();
                    beanBdUpload = bean.getBdUpload();
                    beanOrderState = bean.getOrderState();
                }

                // Example: a scan unit price of "35.5" shows as "35.5元/吨", and order number "A1"
                // shows as "运输订单 A1".
                unitPriceText = beanScanUnitPrice + "元/吨";
                orderText = "运输订单 " + beanOrderNumber;
                // Only the value 1 shows picLayout; 0, 2 or any other value hides it.
                boolean bdUploaded = beanBdUpload == 1;
                // order state 200 switches the screen to the loading variant
                boolean loadingState = beanOrderState == 200;
            if((dirtyFlags & 0x3L) != 0) {
                if(bdUploaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingState) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // 0 and 8 are View.VISIBLE and View.GONE. With order state 200 the state-driven
                // views appear, and the time label, hint and upload label use their loading-time
                // and loading-slip wording. Any other state hides those views and uses the
                // expected-entry-time and unloading-slip wording.
                picLayoutVisibility = bdUploaded ? 0 : 8;
                orderStateVisibility = loadingState ? 0 : 8;
                kfTimeText = loadingState ? "矿发时间" : "预计进场时间";
                poundText = loadingState ? "上传装车磅单" : "上传卸车磅单";
                kfTimeHint = loadingState ? "请选择矿发时间" : "请选择预计进场时间";
        }

        // The views are written only when bit 0x1 or 0x2 was set. mboundView7 and mboundView9
        // share one visibility value, so they always appear or disappear together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.carTxt, beanScanVehicleNumber);
            TextViewBindingAdapter.setText(this.kfTime, kfTimeText);
            this.kfTimeTv.setHint(kfTimeHint);
            this.mboundView7.setVisibility(orderStateVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, poundText);
            this.mboundView9.setVisibility(orderStateVisibility);
            TextViewBindingAdapter.setText(this.orderTxt, orderText);
            this.picLayout.setVisibility(picLayoutVisibility);
            TextViewBindingAdapter.setText(this.unloadUnitpriceTxt, unitPriceText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields (local field count 0). No field
        // change triggers a rebind, so new bean data must go through setBean.
        return false;
    }

    /**
     * Starts with all bits set, so the binding counts as pending from the moment it is built. The
     * constructor's invalidateAll then narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
