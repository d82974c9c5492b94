/*
 * Binds EvaluateListInfo.RecordsBean records into a RecyclerView list built on SimpleRecAdapter,
 * and opens EvaluateDetailActivity from each row's evaluate button. The flag given to the
 * constructor picks the button label: "0" gives "评价" and any other value gives "查看评价". The
 * button's click handler reads that label back to choose which extras to send, so the label text
 * links binding to navigation. Taps on the rest of the row go to the item-click listener held by
 * the base adapter.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.EvaluateDetailActivity;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.EvaluateListInfo;
import com.dorrabex.newtrunk.databinding.ItemEvaluateLayoutBinding;

public class EvaluateAdapter extends
        SimpleRecAdapter<EvaluateListInfo.RecordsBean, EvaluateAdapter.EvaluatedViewHolder, ItemEvaluateLayoutBinding> {
    private Context mContext;
    /**
     * "0" selects the "评价" label; any other value, including null, selects "查看评价", because the
     * check is "0".equals(flag), which is null-safe.
     */
    private String flag = "";
    private int clickedItem;

    /**
     * The context must be an Activity: the button handler casts mContext to Activity to start the
     * detail screen and set its transition. Any other context makes that cast throw on click.
     */
    public EvaluateAdapter(Context context, String flag) {
        super(context);
        this.mContext = context;
        this.flag = flag;
    }

    @Override
    public ItemEvaluateLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        // The view is never attached here, so RecyclerView does the attaching itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public EvaluateAdapter.EvaluatedViewHolder newViewHolder(int viewType, ItemEvaluateLayoutBinding dataBind) {
        return new EvaluatedViewHolder(dataBind);
    }

    /**
     * Each text field is set only when its value is non-empty; an empty value leaves the view's
     * current text unchanged.
     */
    @Override
    public void onBindViewHolder(EvaluatedViewHolder holder, int position) {
        if (!TextUtils.isEmpty(data.get(position).getStartPlaceName())){
            holder.binding.tvStart.setText(data.get(position).getStartPlaceName());
        }

        if (!TextUtils.isEmpty(data.get(position).getEndPlaceName())){
            holder.binding.tvEnd.setText(data.get(position).getEndPlaceName());
        }

        // The else branch also adds 20 px of horizontal padding on each side, because setPadding
        // takes pixels, for the four-character label.
        if ("0".equals(flag)){
            holder.binding.evaluateText.setText("评价");
        }else {
            holder.binding.evaluateText.setText("查看评价");
            holder.binding.evaluateText.setPadding(20,0,20,0);
        }

        if (!TextUtils.isEmpty(data.get(position).getGoodsName())){
            holder.binding.typeText.setText("货物名称 " + data.get(position).getGoodsName());
        }

        if(!TextUtils.isEmpty(data.get(position).getPdyTime())){
            holder.binding.timeText.setText("装车时间 " + data.get(position).getPdyTime());
        }

        // Order state 400 shows "未收款" and 500 shows "已收款"; any other state leaves stateText as it
        // was.
        if (data.get(position).getOrderState() == 400 ){
            holder.binding.stateText.setText("未收款");
        }else if (data.get(position).getOrderState() == 500 ){
            holder.binding.stateText.setText("已收款");
        }

        // A row tap passes the position, that row's record, 0 as the third argument and the holder
        // to the base adapter's listener, and only if one is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position,data.get(position),0,holder);
                }
            }
        });

        holder.binding.evaluateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen by the label shown on screen, not by flag; trim() ignores
                // surrounding whitespace. With flag "0" the label is "评价", so this branch sends
                // the int extra flag 0, while every other label sends 1.
                if ("评价".equals(holder.binding.evaluateText.getText().toString().trim())){
                    Activity activity = (Activity) mContext;
                    Intent intent = new Intent(activity, EvaluateDetailActivity.class);
                    intent.putExtra("flag", 0);
                    intent.putExtra("brokerId", data.get(position).getBrokerId());
                    intent.putExtra("orderId", data.get(position).getOrderId());
                    intent.putExtra("startPlace", data.get(position).getStartPlaceName());
                    intent.putExtra("endPlace", data.get(position).getEndPlaceName());
                    intent.putExtra("goodName", data.get(position).getGoodsName());
                    intent.putExtra("pdyTime", data.get(position).getPdyTime());
                    activity.startActivity(intent);
                    // overridePendingTransition has to follow startActivity directly so the fade
                    // applies to this launch.
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }else{
                    Activity activity = (Activity) mContext;
                    Intent intent = new Intent(activity, EvaluateDetailActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("brokerId", data.get(position).getBrokerId());
                    intent.putExtra("orderId", data.get(position).getOrderId());
                    intent.putExtra("startPlace", data.get(position).getStartPlaceName());
                    intent.putExtra("endPlace", data.get(position).getEndPlaceName());
                    intent.putExtra("goodName", data.get(position).getGoodsName());
                    intent.putExtra("pdyTime", data.get(position).getPdyTime());

                    // The view branch also sends the record's remarks and the five score values
                    // hyzs, fwtd, jssx, fyhl and dhzq, as read from the record.
                    intent.putExtra("remarks", data.get(position).getRemarks());
                    intent.putExtra("hyzs", data.get(position).getHyzs());
                    intent.putExtra("fwtd", data.get(position).getFwtd());
                    intent.putExtra("jssx", data.get(position).getJssx());
                    intent.putExtra("fyhl", data.get(position).getFyhl());
                    intent.putExtra("dhzq", data.get(position).getDhzq());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluate_layout;
    }

    /**
     * The holder keeps the generated binding, so onBindViewHolder reaches child views through
     * typed fields without calling findViewById.
     */
    public class EvaluatedViewHolder extends RecyclerView.ViewHolder {
        ItemEvaluateLayoutBinding binding;

        public EvaluatedViewHolder(ItemEvaluateLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
