/*
 * Concrete binding for fragment_mine_layout. The public constructor has mapBindings collect 52
 * views into an array: the root at slot 0 and 51 ids placed by sViewsWithIds. The private
 * constructor then passes the slots, cast to their classes, to the base constructor in that
 * constructor's parameter order. The root is the SmartRefreshLayout that becomes refreshLayout, so
 * no separate root field is kept. With no variables or observed fields, the dirty-flag cycle only
 * marks that a rebind is due, and executeBindings clears the mark.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrabex.newtrunk.R;

public class FragmentMineLayoutBindingImpl extends FragmentMineLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the id's slot in the bindings array. For example, R.id.auth_layout goes
        // to slot 31, and bindings[31] becomes the first view argument, authLayout. Slots run from
        // 1 to 51 with none skipped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_layout, 1);
        sViewsWithIds.put(R.id.title_common_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.mine_name_text, 5);
        sViewsWithIds.put(R.id.mine_phone_text, 6);
        sViewsWithIds.put(R.id.mine_code_img, 7);
        sViewsWithIds.put(R.id.lineTxt, 8);
        sViewsWithIds.put(R.id.vehicleGradeLayout, 9);
        sViewsWithIds.put(R.id.vehicleGradeImg, 10);
        sViewsWithIds.put(R.id.gradeImg, 11);
        sViewsWithIds.put(R.id.gradeLayout, 12);
        sViewsWithIds.put(R.id.gradeTxt, 13);
        sViewsWithIds.put(R.id.vehicleNumTxt, 14);
        sViewsWithIds.put(R.id.vehicleStateTxt, 15);
        sViewsWithIds.put(R.id.mineVehicleTagTxt, 16);
        sViewsWithIds.put(R.id.mine_car_layout, 17);
        sViewsWithIds.put(R.id.transport_order_layout, 18);
        sViewsWithIds.put(R.id.transport_ordering_layout, 19);
        sViewsWithIds.put(R.id.transport_order_complete_layout, 20);
        sViewsWithIds.put(R.id.transport_cancel_order_layout, 21);
        sViewsWithIds.put(R.id.transport_evaluate_order_layout, 22);
        sViewsWithIds.put(R.id.driver_scan_ll, 23);
        sViewsWithIds.put(R.id.my_vehicle_ll, 24);
        sViewsWithIds.put(R.id.feedback_ll, 25);
        sViewsWithIds.put(R.id.quick_help_ll, 26);
        sViewsWithIds.put(R.id.zw, 27);
        sViewsWithIds.put(R.id.water_camera_ll, 28);
        sViewsWithIds.put(R.id.my_wallet_ll, 29);
        sViewsWithIds.put(R.id.my_contract_ll, 30);
        sViewsWithIds.put(R.id.auth_layout, 31);
        sViewsWithIds.put(R.id.realname_layout, 32);
        sViewsWithIds.put(R.id.mine_list1_icon, 33);
        sViewsWithIds.put(R.id.name_auth_text, 34);
        sViewsWithIds.put(R.id.name_auth_icon, 35);
        sViewsWithIds.put(R.id.drive_auth_layout, 36);
        sViewsWithIds.put(R.id.mine_list2_icon, 37);
        sViewsWithIds.put(R.id.drive_auth_text, 38);
        sViewsWithIds.put(R.id.drive_auth_icon, 39);
        sViewsWithIds.put(R.id.driver_invate_layout, 40);
        sViewsWithIds.put(R.id.mine_list5_icon, 41);
        sViewsWithIds.put(R.id.mine_setting_layout, 42);
        sViewsWithIds.put(R.id.mine_list6_icon, 43);
        sViewsWithIds.put(R.id.driver_car_question_layout, 44);
        sViewsWithIds.put(R.id.mine_list7_icon, 45);
        sViewsWithIds.put(R.id.telephone_layout, 46);
        sViewsWithIds.put(R.id.mine_list8_icon, 47);
        sViewsWithIds.put(R.id.time_txt, 48);
        sViewsWithIds.put(R.id.sign_out_rl, 49);
        sViewsWithIds.put(R.id.mine_list9_icon, 50);
        sViewsWithIds.put(R.id.version_tv, 51);
    }

    public FragmentMineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 52 must stay one more than the highest slot in sViewsWithIds, because each slot
        // indexes this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentMineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. So bindings[31]
        // comes first, and bindings[0], the root, is passed as refreshLayout. Each cast must match
        // the view's class in the layout or the constructor throws ClassCastException, and the
        // refresh layout must be the com.scwang.smartrefresh.layout class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[27]
            );
        // refreshLayout is the root from slot 0, so this clears the plain tag the root carried for
        // mapBindings. setRootTag then stores this binding on the root under its own key.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks requestRebind to schedule executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
