/*
 * Concrete binding for the transport order detail layout, with one variable, bean, of type
 * DriverOrderDetailInfo. The constructor maps 81 slots, the root plus the views listed in
 * sViewsWithIds, passes the id-bearing views to the parent class and marks every binding dirty.
 * setBean, or setVariable with BR.bean, stores the bean and sets a dirty bit. executeBindings
 * later reads only the bean's vehicle number and writes it into carNumText. Every access to
 * mDirtyFlags in these methods happens inside synchronized(this), because the flag is shared
 * between the setters and the rebind pass.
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

public class ActivityTransportOrderDetailLayoutBindingImpl extends ActivityTransportOrderDetailLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, from 1 through 80. Slot 0 is the
        // root, so 81 slots are needed, which matches the size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.state_text, 2);
        sViewsWithIds.put(R.id.shishou_txt, 3);
        sViewsWithIds.put(R.id.reduce_tips_layout, 4);
        sViewsWithIds.put(R.id.start_enter_layout, 5);
        sViewsWithIds.put(R.id.end_enter_layout, 6);
        sViewsWithIds.put(R.id.tv_telephone, 7);
        sViewsWithIds.put(R.id.start_location_txt, 8);
        sViewsWithIds.put(R.id.left_layout, 9);
        sViewsWithIds.put(R.id.left_text, 10);
        sViewsWithIds.put(R.id.center_layout, 11);
        sViewsWithIds.put(R.id.center_text, 12);
        sViewsWithIds.put(R.id.right_text, 13);
        sViewsWithIds.put(R.id.check_layout, 14);
        sViewsWithIds.put(R.id.detailLayout, 15);
        sViewsWithIds.put(R.id.btn_layout, 16);
        sViewsWithIds.put(R.id.cost_layout, 17);
        sViewsWithIds.put(R.id.cost_cut_txt, 18);
        sViewsWithIds.put(R.id.cost_txt, 19);
        sViewsWithIds.put(R.id.contact_layout, 20);
        sViewsWithIds.put(R.id.price_layout, 21);
        sViewsWithIds.put(R.id.weight1_layout, 22);
        sViewsWithIds.put(R.id.weight2_layout, 23);
        sViewsWithIds.put(R.id.source_layout2, 24);
        sViewsWithIds.put(R.id.source_layout1, 25);
        sViewsWithIds.put(R.id.zc_layout, 26);
        sViewsWithIds.put(R.id.xc_layout, 27);
        sViewsWithIds.put(R.id.pd_layout, 28);
        sViewsWithIds.put(R.id.kuangfa_layout, 29);
        sViewsWithIds.put(R.id.kuangfa_time_txt, 30);
        sViewsWithIds.put(R.id.xc_fee_layout, 31);
        sViewsWithIds.put(R.id.xc_fee_txt, 32);
        sViewsWithIds.put(R.id.money_show_layout, 33);
        sViewsWithIds.put(R.id.money_show_txt, 34);
        sViewsWithIds.put(R.id.yunfei_txt, 35);
        sViewsWithIds.put(R.id.info_txt, 36);
        sViewsWithIds.put(R.id.kou_txt, 37);
        sViewsWithIds.put(R.id.iol_txt, 38);
        sViewsWithIds.put(R.id.service_txt, 39);
        sViewsWithIds.put(R.id.sell_txt, 40);
        sViewsWithIds.put(R.id.start_point_txt, 41);
        sViewsWithIds.put(R.id.start_address_txt, 42);
        sViewsWithIds.put(R.id.end_point_txt, 43);
        sViewsWithIds.put(R.id.end_address_txt, 44);
        sViewsWithIds.put(R.id.goods_name_txt, 45);
        sViewsWithIds.put(R.id.tm_num_txt, 46);
        sViewsWithIds.put(R.id.tm_layout, 47);
        sViewsWithIds.put(R.id.goods_price_txt, 48);
        sViewsWithIds.put(R.id.goods_weight_txt1, 49);
        sViewsWithIds.put(R.id.goods_weight_txt2, 50);
        sViewsWithIds.put(R.id.send_txt, 51);
        sViewsWithIds.put(R.id.accept_txt, 52);
        sViewsWithIds.put(R.id.least_time_txt, 53);
        sViewsWithIds.put(R.id.order_id_txt, 54);
        sViewsWithIds.put(R.id.jd_time_txt, 55);
        sViewsWithIds.put(R.id.pd_time_txt, 56);
        sViewsWithIds.put(R.id.zc_time_txt, 57);
        sViewsWithIds.put(R.id.xc_time_txt, 58);
        sViewsWithIds.put(R.id.lineTxt, 59);
        sViewsWithIds.put(R.id.jd_name_txt, 60);
        sViewsWithIds.put(R.id.transport_name_txt, 61);
        sViewsWithIds.put(R.id.order_report_ll, 62);
        sViewsWithIds.put(R.id.order_report_rv, 63);
        sViewsWithIds.put(R.id.yc_tv, 64);
        sViewsWithIds.put(R.id.iv_left_icon, 65);
        sViewsWithIds.put(R.id.loading_pound_iv, 66);
        sViewsWithIds.put(R.id.unloading_pound_iv, 67);
        sViewsWithIds.put(R.id.goods_img_iv, 68);
        sViewsWithIds.put(R.id.vehicle_img_iv, 69);
        sViewsWithIds.put(R.id.address_layout, 70);
        sViewsWithIds.put(R.id.car_num_text, 71);
        sViewsWithIds.put(R.id.datect_icon, 72);
        sViewsWithIds.put(R.id.end_point_icon, 73);
        sViewsWithIds.put(R.id.iv_center_icon, 74);
        sViewsWithIds.put(R.id.loading_unloading_ll, 75);
        sViewsWithIds.put(R.id.operation_fee_rl, 76);
        sViewsWithIds.put(R.id.operation_fee_txt, 77);
        sViewsWithIds.put(R.id.road_fee_rl, 78);
        sViewsWithIds.put(R.id.road_fee_txt, 79);
        sViewsWithIds.put(R.id.start_point_icon, 80);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTransportOrderDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 81-element array by walking root, placing the tagged root at slot 0
        // and each view whose id is in sViewsWithIds at its listed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    private ActivityTransportOrderDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view's type and passed in the parent constructor's parameter
        // order, not slot order. For example, bindings[71] is the view with id car_num_text, and
        // bindings[1], titleLayout, is passed as a plain View. If a layout change alters a view's
        // type, the matching cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[57]
            );
        // The root LinearLayout was found through its binding tag. Clearing that tag and calling
        // setRootTag leaves this binding retrievable from the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes the car number text even before any bean is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for invalidate-all. executeBindings tests with the mask 0x3,
                // so either this bit or the bean bit triggers an update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setBean or invalidateAll until executeBindings takes its snapshot and clears
     * the flags.
     */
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
        // Returns true only for BR.bean; any other id leaves the binding unchanged and returns
        // false. A non-null value that is not a DriverOrderDetailInfo throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.dorrabex.newtrunk.bean.DriverOrderDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; a null bean makes the next pass leave the vehicle number empty.
     */
    public void setBean(@Nullable com.dorrabex.newtrunk.bean.DriverOrderDetailInfo Bean) {
        // Stores the reference only. No field of the bean is observed, so later changes inside the
        // bean do not reach the view until setBean or invalidateAll is called again.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(BR.bean) tells callbacks registered on this binding that the bean
        // changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so this method reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setBean that arrives
            // during this pass sets its bit again and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanVehicleNumber = null;
        // Reads mBean once into a local, so the whole pass uses a single bean even if setBean
        // replaces it meanwhile.
        com.dorrabex.newtrunk.bean.DriverOrderDetailInfo bean = mBean;

        // Worked case: just after construction the flags are 0x2, and 0x2 & 0x3 is 2, so this
        // branch runs with a null bean. beanVehicleNumber stays null and
        // TextViewBindingAdapter.setText leaves carNumText with no text. After setBean the flags
        // are 0x1, which also passes the mask, and the value from getVehicleNumber is shown.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.vehicleNumber
                    beanVehicleNumber = bean.getVehicleNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.carNumText, beanVehicleNumber);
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
