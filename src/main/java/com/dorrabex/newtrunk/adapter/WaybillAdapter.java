/*
 * Binds driver waybill records to list rows. onBindViewHolder reads a RecordsBean from the
 * inherited data list and fills the route, goods, pause, reason, loading-time and order-number
 * views. The integer order state then picks the status labels, which buttons show and the status
 * colour, and the constructor's isAll flag decides whether the main status label appears at all.
 * Row buttons act on their current label text: cancel and again report a type code to the listener
 * set through setOnLeftListener, evaluation opens EvaluateOrderActivity, and the QR label opens
 * TransportOrderDetailCodeActivity. A tap anywhere else on the row goes to the base adapter's
 * item-click callback.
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
import com.dorrabex.newtrunk.activity.EvaluateOrderActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailCodeActivity;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.DriverOrderListInfo;
import com.dorrabex.newtrunk.databinding.ItemWaybillBinding;

/**
 * desc   : 运单列表适配器
 */
public class WaybillAdapter extends SimpleRecAdapter<DriverOrderListInfo.RecordsBean, WaybillAdapter.WaybillViewHolder, ItemWaybillBinding> {
    /**
     * 获取全部数据时显示状态
     */
    private boolean isAll;

    /**
     * isAll is fixed for the adapter's lifetime, and every bind reads it to show or hide
     * stateText.
     */
    public WaybillAdapter(Context context, boolean isAll) {
        super(context);
        this.isAll = isAll;
    }

    @Override
    public int getLayoutId() {
        // The row views reached through holder.binding in onBindViewHolder must exist in this
        // layout, because ItemWaybillBinding is generated from it.
        return R.layout.item_waybill;
    }


    /**
     * 监听点击
     *
     * @param onLeftListener 监听
     */
    public void setOnLeftListener(TransportOrderAdapter.OnLeftListener onLeftListener) {
        // The stored listener receives type 1 from the cancel button and type 3 from againText.
        this.onLeftListener = onLeftListener;
    }

    public interface OnLeftListener {
        void OnLeftListener(int position, int type);
    }

    /**
     * This stays null until setOnLeftListener is called, and every click handler checks for null
     * first, so with no listener those buttons do nothing.
     */
    TransportOrderAdapter.OnLeftListener onLeftListener;


    @Override
    public ItemWaybillBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        // The binding is always inflated with attachToRoot false, because RecyclerView attaches
        // item views itself; the attachToRoot argument is ignored.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public WaybillViewHolder newViewHolder(int viewType, ItemWaybillBinding viewBinding) {
        // The holder only keeps the binding, so onBindViewHolder can reach the row views without
        // looking them up.
        return new WaybillViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(WaybillViewHolder holder, int position) {
        // Views are set again on each bind because RecyclerView reuses holders, and a row
        // otherwise keeps the previous record's text or visibility.
        DriverOrderListInfo.RecordsBean record = data.get(position);
        // An empty start or end remark clears the recycled row's previous text.
        if (!TextUtils.isEmpty(record.getStartPlaceRemark())) {
            holder.binding.tvStart.setText(record.getStartPlaceRemark());
        } else {
            holder.binding.tvStart.setText("");
        }
        if (!TextUtils.isEmpty(record.getEndPlaceRemark())) {
            holder.binding.tvEnd.setText(record.getEndPlaceRemark());
        } else {
            holder.binding.tvEnd.setText("");
        }
        // An empty goods name falls back to a dash after the same prefix, so the label never shows
        // a bare prefix.
        if (!TextUtils.isEmpty(record.getGoodsName())) {
            holder.binding.typeText.setText("货物 : " + record.getGoodsName());
        } else {
            holder.binding.typeText.setText("货物 : —");
        }
        // The exclusive icon appears only when getExclusive() is exactly 1, and any other value
        // hides it.
        if (record.getExclusive() == 1) {
            holder.binding.exclusiveIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.exclusiveIcon.setVisibility(View.GONE);
        }
        // Fake bold is applied through each label's Paint on every bind rather than through a bold
        // typeface.
        holder.binding.stateText.getPaint().setFakeBoldText(true);
        holder.binding.stateSmallText.getPaint().setFakeBoldText(true);
        if (isAll) {
            holder.binding.stateText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.stateText.setVisibility(View.GONE);
        }
        // The pause notice appears only when the pause text is non-empty, and it shows that text
        // unchanged.
        if (TextUtils.isEmpty(data.get(position).getGoodsPauseInfo())) {
            holder.binding.tvPauseWaybill.setVisibility(View.GONE);
        } else {
            holder.binding.tvPauseWaybill.setText(data.get(position).getGoodsPauseInfo());
            holder.binding.tvPauseWaybill.setVisibility(View.VISIBLE);
        }
        // These three defaults undo what states 200 and 300 may have changed, so a reused row
        // starts enabled, with the operate layout and divider visible, before the switch adjusts
        // them.
        holder.binding.leftText.setEnabled(true);
        holder.binding.operateLayout.setVisibility(View.VISIBLE);
        holder.binding.lineTxt.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(String.valueOf(record.getOrderState()))) {
            // Only states 10, 20, 100, 200, 300, 400 and 500 are handled. The text written into
            // leftText here is what the leftText click handler later compares, so a label and its
            // handler must change together.
            switch (record.getOrderState()) {
                case 10:
                    //已取消
                    holder.binding.stateText.setText("已取消-");
                    holder.binding.leftText.setVisibility(View.GONE);
                    holder.binding.againText.setVisibility(View.VISIBLE);
                    holder.binding.rightText.setVisibility(View.GONE);
                    holder.binding.stateSmallText.setText("司机取消");
                    holder.binding.rlContent.setVisibility(View.GONE);
                    break;
                case 20:
                    //已取消
                    holder.binding.stateText.setText("已取消-");
                    holder.binding.leftText.setVisibility(View.GONE);
                    holder.binding.againText.setVisibility(View.VISIBLE);
                    holder.binding.rightText.setVisibility(View.GONE);
                    holder.binding.stateSmallText.setText("经纪人取消");
                    holder.binding.rlContent.setVisibility(View.GONE);
                    break;
                case 100://未派单
                    holder.binding.stateText.setText("运输中-");
                    holder.binding.leftText.setVisibility(View.VISIBLE);
                    holder.binding.leftText.setText("取消运单");
                    holder.binding.leftText.setTextColor(context.getResources().getColor(R.color.common_7E848B));
                    holder.binding.leftText.setBackgroundResource(R.drawable.common_edit_shape);
                    holder.binding.againText.setVisibility(View.GONE);
                    holder.binding.rightText.setVisibility(View.GONE);
                    holder.binding.stateSmallText.setText("未派单");
                    holder.binding.rlContent.setVisibility(View.GONE);
                    break;
                case 200://已派单 未装车

                    holder.binding.stateText.setText("运输中-");

                    // Once a tm number exists, cancelling is hidden and disabled.
                    if (!TextUtils.isEmpty(record.getTmNumber())) {
                        holder.binding.leftText.setVisibility(View.GONE);
                        holder.binding.leftText.setEnabled(false);

                    } else {
                        holder.binding.leftText.setVisibility(View.VISIBLE);
                        holder.binding.leftText.setEnabled(true);
                    }
                    holder.binding.leftText.setText("取消运单");
                    holder.binding.leftText.setTextColor(context.getResources().getColor(R.color.common_7E848B));
                    holder.binding.leftText.setBackgroundResource(R.drawable.common_edit_shape);
                    holder.binding.againText.setVisibility(View.GONE);
                    holder.binding.rightText.setVisibility(View.GONE);
                    holder.binding.stateSmallText.setText("未装车");
                    holder.binding.rlContent.setVisibility(View.GONE);
                    break;
                case 300://运输中 已装车 未卸车
                    holder.binding.stateText.setText("运输中-");
                    holder.binding.leftText.setVisibility(View.GONE);
                    holder.binding.againText.setVisibility(View.GONE);
                    holder.binding.rightText.setVisibility(View.GONE);
                    holder.binding.stateSmallText.setText("未卸车");
                    if (record.getEndPlaceAuto() == 1) {
                        holder.binding.operateLayout.setVisibility(View.GONE);
                        holder.binding.lineTxt.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.operateLayout.setVisibility(View.VISIBLE);
                        holder.binding.lineTxt.setVisibility(View.GONE);
                    }
                    break;
                case 400:
                    holder.binding.stateText.setText("已完成-");
                    if (1 == record.getEvaluationState()) {
                        holder.binding.leftText.setText("查看评价");
                        holder.binding.leftText.setVisibility(View.VISIBLE);
                    } else if (record.getEvaluationState() == 0) {
                        holder.binding.leftText.setVisibility(View.VISIBLE);
                        holder.binding.leftText.setText("评价订单");
                    }
                    holder.binding.rightText.setVisibility(View.GONE);
                    holder.binding.stateSmallText.setText("未收款");
                    break;
                case 500:
                    holder.binding.stateText.setText("已完成-");
                    if (1 == record.getEvaluationState()) {
                        holder.binding.leftText.setText("查看评价");
                        holder.binding.leftText.setVisibility(View.VISIBLE);
                    } else if (record.getEvaluationState() == 0) {
                        holder.binding.leftText.setVisibility(View.VISIBLE);
                        holder.binding.leftText.setText("评价订单");
                    }
                    holder.binding.againText.setVisibility(View.VISIBLE);
                    holder.binding.rightText.setVisibility(View.GONE);
                    // Only cash-out states 100, 200 and 300 get their own sub-label; any other
                    // value, including an unset one, shows 未收款.
                    if (record.getCashOutState() == 100) {
                        holder.binding.stateSmallText.setText("银行处理中");
                    } else if (record.getCashOutState() == 200) {
                        holder.binding.stateSmallText.setText("支付成功");
                    } else if (record.getCashOutState() == 300) {
                        holder.binding.stateSmallText.setText("支付失败");
                    } else {
                        holder.binding.stateSmallText.setText("未收款");
                    }
                    break;
            }

            // Colours go by range: states up to 20 use color_FF9DA0AD, 21 to 300 use
            // color_FF2479FF, and 400 and above use color_FF37C673. For example, state 200 fails
            // the first test and passes the second, while a state from 301 to 399 matches no
            // branch and keeps the colours the row already had.
            if (record.getOrderState() <= 20) {
                holder.binding.stateText.setTextColor(context.getResources().getColor(R.color.color_FF9DA0AD));
                holder.binding.stateSmallText.setTextColor(context.getResources().getColor(R.color.color_FF9DA0AD));
            } else if (record.getOrderState() <= 300) {
                holder.binding.stateText.setTextColor(context.getResources().getColor(R.color.color_FF2479FF));
                holder.binding.stateSmallText.setTextColor(context.getResources().getColor(R.color.color_FF2479FF));
            } else if (record.getOrderState() >= 400) {
                holder.binding.stateText.setTextColor(context.getResources().getColor(R.color.color_FF37C673));
                holder.binding.stateSmallText.setTextColor(context.getResources().getColor(R.color.color_FF37C673));
            }
        }
        // The reason line shows only when a reason text exists and the approval status is 2, and
        // is hidden in every other case.
        if (!TextUtils.isEmpty(record.getReason()) && record.getApprovalStatus() == 2) {
            holder.binding.tvReason.setVisibility(View.VISIBLE);
            holder.binding.tvReason.setText(record.getReason());
        } else {
            holder.binding.tvReason.setVisibility(View.GONE);
        }
        // This runs after the switch, so the rlContent visibility set here replaces the one chosen
        // there: the content area shows exactly when a loading time exists.
        if (!TextUtils.isEmpty(record.getPdyTime())) {
            holder.binding.timeText.setText(String.format("装车:%s", record.getPdyTime()));
            holder.binding.timeText.setVisibility(View.VISIBLE);
            holder.binding.rlContent.setVisibility(View.VISIBLE);

        } else {
            holder.binding.timeText.setVisibility(View.GONE);
            holder.binding.timeText.setText(String.format("装车:—"));
            holder.binding.rlContent.setVisibility(View.GONE);
        }
        holder.binding.tvOrderNum.setText(String.format("运单编号：%s", record.getOrderNumber()));
        // The handler acts only when rightText reads 运单二维码. It casts context to Activity, so the
        // adapter must be built with an Activity context or the tap throws ClassCastException.
        holder.binding.rightText.setOnClickListener(v -> {
            if ("运单二维码".equals(holder.binding.rightText.getText().toString().trim())) {
                TransportOrderDetailCodeActivity.startAction(
                        (Activity) context,
                        record.getId(),
                        record.getVehicleNumber(),
                        record.getOrderState(),
                        record.getTmState(),
                        record.getTmSend(),
                        record.getTmNumber());
            }
        });


        // The action follows the label set during bind. 取消运单 reports type 1 to the listener, while
        // 评价订单 and 查看评价 both open EvaluateOrderActivity with the order id and row position as
        // extras. The position is the one captured when the row was bound.
        holder.binding.leftText.setOnClickListener(v -> {
            if ("取消运单".equals(holder.binding.leftText.getText().toString().trim())) {
                //取消运单
                if (onLeftListener != null) {
                    onLeftListener.OnLeftListener(position, 1);
                }
            } else if ("评价订单".equals(holder.binding.leftText.getText().toString().trim())
                    || "查看评价".equals(holder.binding.leftText.getText().toString().trim())) {
                Intent intent = new Intent(context, EvaluateOrderActivity.class);
                intent.putExtra("orderId", record.getId());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        // againText has no label check and reports type 3 whenever it is tapped, using the
        // bind-time position.
        holder.binding.againText.setOnClickListener(v -> {
            if (onLeftListener != null) {
                onLeftListener.OnLeftListener(position, 3);
            }
        });
        // A tap elsewhere on the row passes the position, the record and 0 to the base adapter's
        // item-click callback, if one is set.
        holder.itemView.setOnClickListener(v -> {
            if (getRecItemClick() != null) {
                getRecItemClick().onItemClick(position, record, 0, holder);
            }
        });

    }

    /**
     * The holder keeps the generated binding, and the binding's root serves as the RecyclerView
     * item view.
     */
    public class WaybillViewHolder extends RecyclerView.ViewHolder {
        ItemWaybillBinding binding;

        public WaybillViewHolder(ItemWaybillBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
