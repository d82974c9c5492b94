/*
 * Binds a list of VehicleListInfo records into vehicle cards in a RecyclerView, with
 * SimpleRecAdapter supplying the data list and creating holders through getLayoutId,
 * initViewDataBinding and newViewHolder. onBindViewHolder fills in the plate, body-type label,
 * load in tonnes, creation time and fleet name. It then uses the audit state to choose which
 * buttons, status badge and background appear, and for approved vehicles the rank artwork. Delete
 * and modify taps go to the host's OnTextListener with codes 0 and 2, while resubmit and
 * statistics taps start AddVehicleActivity or CarStatisticsActivity directly.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.AddVehicleActivity;
import com.dorrabex.newtrunk.activity.CarStatisticsActivity;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.VehicleListInfo;
import com.dorrabex.newtrunk.databinding.ItemMineVehicleLayoutBinding;
import com.dorrabex.newtrunk.listener.NoDoubleClickListener;
import com.dorrabex.newtrunk.util.GlideHelper;

import java.text.DecimalFormat;

public class MyVehicleAdapter extends SimpleRecAdapter<VehicleListInfo, MyVehicleAdapter.MyVehicleViewHolder, ItemMineVehicleLayoutBinding> {

    /**
     * Kept alongside the superclass copy because the image loading and click handlers cast it to
     * Activity, so the adapter must be built with an Activity or binding and tapping throw
     * ClassCastException.
     */
    private Context mContext;

    public MyVehicleAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_vehicle_layout;
    }

    @Override
    public ItemMineVehicleLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToParent) {
        // Pass false rather than attachToParent: RecyclerView adds the item view itself, and
        // attaching it here as well would fail.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public MyVehicleViewHolder newViewHolder(int viewType, ItemMineVehicleLayoutBinding binding) {
        return new MyVehicleViewHolder(binding);
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches child views as fields instead of
     * looking them up on each bind.
     */
    public class MyVehicleViewHolder extends RecyclerView.ViewHolder {

        ItemMineVehicleLayoutBinding binding;

        public MyVehicleViewHolder(ItemMineVehicleLayoutBinding itemMineVehicleLayoutBinding) {
            super(itemMineVehicleLayoutBinding.getRoot());
            binding = itemMineVehicleLayoutBinding;
        }
    }

    @Override
    public void onBindViewHolder(MyVehicleViewHolder holder, int position) {
        // Applied on every bind; setting the flag again is harmless, so recycled holders keep the
        // bold plate.
        holder.binding.carNumTxt.getPaint().setFakeBoldText(true);   //加粗
        // Type 1 shows the trailer row with its second plate and the semi-trailer label family;
        // any other type hides that row and uses the other label family. An empty xcType gives the
        // bare label, "pb" and "zx" add a suffix, and any other non-empty value leaves typeTxt as
        // it was, so a recycled holder keeps its earlier label.
        if (data.get(position).getType() == 1) {
            holder.binding.tractorLayout.setVisibility(View.VISIBLE);
            holder.binding.carNumTxt.setText(data.get(position).getMainPlate());     //车头车牌
            holder.binding.tractorNumText.setText(data.get(position).getTrailerPlate());    //车挂车牌
            if (TextUtils.isEmpty(data.get(position).getXcType())) {
                holder.binding.typeTxt.setText("半挂");
            } else {
                if ("pb".equals(data.get(position).getXcType())) {
                    holder.binding.typeTxt.setText("半挂-平板");
                } else if ("zx".equals(data.get(position).getXcType())) {
                    holder.binding.typeTxt.setText("半挂-自卸");
                }
            }

        } else {
            holder.binding.tractorLayout.setVisibility(View.GONE);
            holder.binding.carNumTxt.setText(data.get(position).getMainPlate());     //车头车牌
            if (TextUtils.isEmpty(data.get(position).getXcType())) {
                holder.binding.typeTxt.setText("前四后八");
            } else {
                if ("pb".equals(data.get(position).getXcType())) {
                    holder.binding.typeTxt.setText("前四后八-平板");
                } else if ("zx".equals(data.get(position).getXcType())) {
                    holder.binding.typeTxt.setText("前四后八-自卸");
                }
            }
        }

        // The stored load is scaled by 0.001 and shown with two decimals plus the tonne suffix,
        // e.g. 31500 becomes "31.50吨" and 800 becomes "0.80吨".
        if (!TextUtils.isEmpty(String.valueOf(data.get(position).getTotalLoad()))) {
            DecimalFormat df = new DecimalFormat("0.00");
            String formattedNumber = df.format(data.get(position).getTotalLoad() * 0.001);
            holder.binding.weightTxt.setText(formattedNumber + "吨");
        } else {
            holder.binding.weightTxt.setText("" + "0.0吨");
        }

        // A dash is written for a missing time so a recycled holder does not keep the previous
        // record's date.
        if (!TextUtils.isEmpty(data.get(position).getCreateTime())) {
            holder.binding.createTimeText.setText(data.get(position).getCreateTime());
        } else {
            holder.binding.createTimeText.setText("-");
        }
        // The fleet row is made visible in both branches with either the team name or a
        // placeholder; the audit switch below may hide it again, so this block must stay before
        // the switch.
        if (!TextUtils.isEmpty(data.get(position).getTeamName())) {
            holder.binding.fleetLayout.setVisibility(View.VISIBLE);
            holder.binding.fleetTxt.setText(data.get(position).getTeamName());
        } else {
            holder.binding.fleetLayout.setVisibility(View.VISIBLE);
            holder.binding.fleetTxt.setText("未被车队添加");
        }
        // Only audit states 2 and 3 have their own cases; every other value takes default, which
        // shows the submitted badge, neutral background and empty grade icon and hides the score,
        // fleet row and all action buttons. Each branch sets every view it uses, so recycled
        // holders don't keep controls from another state.
        switch (data.get(position).getAuditState()) {
            default:
                holder.binding.vehicleGradeTxt.setText("未知等级");
                holder.binding.vehicleScoreTxt.setVisibility(View.GONE);

                holder.binding.restTxt.setVisibility(View.GONE);
                holder.binding.fleetLayout.setVisibility(View.GONE);
                holder.binding.passTypeImg.setImageResource(R.mipmap.def_img_submit);
                holder.binding.deleteTxt.setVisibility(View.GONE);
                holder.binding.optionTxt.setVisibility(View.GONE);
                holder.binding.optionLayout.setVisibility(View.GONE);
                holder.binding.modifyTxt.setVisibility(View.GONE);
                GlideHelper.getInstance().displayCustomerTopRadius((Activity) mContext, R.mipmap.mine_vehicle_bg_one, holder.binding.vehicleImageBg, 4);
                holder.binding.vehicleGradeImg.setImageResource(R.mipmap.vehicle_grade_empty_icon);
                break;
            case 2:
                holder.binding.passTypeImg.setImageResource(R.mipmap.def_img_througn);
                holder.binding.deleteTxt.setVisibility(View.VISIBLE);
                holder.binding.optionTxt.setVisibility(View.VISIBLE);
                holder.binding.optionLayout.setVisibility(View.VISIBLE);
                holder.binding.restTxt.setVisibility(View.GONE);
                holder.binding.fleetLayout.setVisibility(View.VISIBLE);
                // Ranks 1 to 5 each pick a matching rounded background and grade icon; any other
                // rank leaves the images from the holder's previous binding in place.
                switch (data.get(position).getRank()) {
                    case 1:
                        GlideHelper.getInstance().displayCustomerTopRadius((Activity) mContext, R.mipmap.vehicle_diamonds_bg, holder.binding.vehicleImageBg, 4);
                        holder.binding.vehicleGradeImg.setImageResource(R.mipmap.vehicle_diamonds_icon);
                        break;
                    case 2:
                        GlideHelper.getInstance().displayCustomerTopRadius((Activity) mContext, R.mipmap.vehicle_platinum_bg, holder.binding.vehicleImageBg, 4);
                        holder.binding.vehicleGradeImg.setImageResource(R.mipmap.vehicle_platinum_icon);
                        break;
                    case 3:
                        GlideHelper.getInstance().displayCustomerTopRadius((Activity) mContext, R.mipmap.vehicle_gold_bg, holder.binding.vehicleImageBg, 4);
                        holder.binding.vehicleGradeImg.setImageResource(R.mipmap.vehicle_gold_icon);
                        break;
                    case 4:
                        GlideHelper.getInstance().displayCustomerTopRadius((Activity) mContext, R.mipmap.vehicle_silver_bg, holder.binding.vehicleImageBg, 4);
                        holder.binding.vehicleGradeImg.setImageResource(R.mipmap.vehicle_silver_icon);
                        break;
                    case 5:
                        GlideHelper.getInstance().displayCustomerTopRadius((Activity) mContext, R.mipmap.vehicle_bronze_bg, holder.binding.vehicleImageBg, 4);
                        holder.binding.vehicleGradeImg.setImageResource(R.mipmap.vehicle_bronze_icon);
                        break;
                }
                // Inside this case auditState is always 2, so the test reduces to type == 1: only
                // approved vehicles with a trailer show the modify button.
                if (data.get(position).getAuditState() == 2 && data.get(position).getType() == 1) {
                    holder.binding.modifyTxt.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.modifyTxt.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.get(position).getName())) {
                    holder.binding.vehicleGradeTxt.setText(data.get(position).getName());
                } else {
                    holder.binding.vehicleGradeTxt.setText("未知等级");
                }
                // The score is cleared rather than skipped when empty so a recycled holder does
                // not show another vehicle's score, and the view is shown either way.
                if (TextUtils.isEmpty(data.get(position).getTotalScore())) {
                    holder.binding.vehicleScoreTxt.setText("");
                } else {
                    holder.binding.vehicleScoreTxt.setText(data.get(position).getTotalScore());
                }
                holder.binding.vehicleScoreTxt.setVisibility(View.VISIBLE);
                break;
            // Rejected vehicles get delete and resubmit, keep the option row but hide the
            // statistics button, and use the neutral artwork with no fleet, score or modify
            // control.
            case 3:
                holder.binding.passTypeImg.setImageResource(R.mipmap.def_img_notthrougn);
                holder.binding.deleteTxt.setVisibility(View.VISIBLE);
                holder.binding.restTxt.setVisibility(View.VISIBLE);
                holder.binding.optionTxt.setVisibility(View.GONE);
                holder.binding.optionLayout.setVisibility(View.VISIBLE);
                GlideHelper.getInstance().displayCustomerTopRadius((Activity) mContext, R.mipmap.mine_vehicle_bg_one, holder.binding.vehicleImageBg, 4);
                holder.binding.vehicleGradeImg.setImageResource(R.mipmap.vehicle_grade_empty_icon);
                holder.binding.fleetLayout.setVisibility(View.GONE);
                holder.binding.modifyTxt.setVisibility(View.GONE);
                holder.binding.vehicleScoreTxt.setVisibility(View.GONE);
                holder.binding.vehicleGradeTxt.setText("未知等级");
                break;
        }


        // Listeners are replaced on every bind and capture the position of that bind; delete
        // reports code 0 to the host, and nothing happens when no listener is set.
        holder.binding.deleteTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (textListener != null) {
                    textListener.OnTextListener(position, 0);
                }
            }
        });
        // Modify reports code 2 through the same callback; the host decides what each code does.
        holder.binding.modifyTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (textListener != null) {
                    textListener.OnTextListener(position, 2);
                }
            }
        });
        // Resubmitting opens AddVehicleActivity with 1 for type-1 vehicles and 0 for others,
        // reading the type from the list when the tap happens.
        holder.binding.restTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                if (data.get(position).getType() == 1) {
                    AddVehicleActivity.startAction((Activity) mContext, 1);
                } else {
                    AddVehicleActivity.startAction((Activity) mContext, 0);
                }
            }
        });
        // Opens the statistics screen for this vehicle, passing its id.
        holder.binding.optionTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                CarStatisticsActivity.startAction((Activity) mContext, data.get(position).getId());
            }
        });


        // A tap anywhere on the card goes to the superclass item-click callback with 0 as the
        // third argument and the holder itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                }
            }
        });

    }

    /**
     * Host callback for card buttons: type is 0 for delete and 2 for modify, position is the
     * adapter position captured at bind time.
     */
    public interface OnTextListener {
        void OnTextListener(int position, int type);
    }
    /**
     * Stays null until setOnTextListener is called; every button handler checks for null first.
     */
    OnTextListener textListener;

    public void setOnTextListener(OnTextListener textListener) {
        this.textListener = textListener;
    }
}
