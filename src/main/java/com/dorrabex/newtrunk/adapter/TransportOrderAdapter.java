/*
 * Renders each driver order record as a list row, reusing rows through a ViewHolder kept in the
 * view's tag. getView fills the route, goods, organisation, loading time and avatar from the
 * record. It then resets the status area and switches on the order state to set the status labels,
 * colours, the payment line and which of the left, again and right buttons show. Clicks are routed
 * by the text currently on a button: the left button calls the OnLeftListener with type 1 or opens
 * the evaluation screen, the again button calls it with type 3, and the right button opens the QR
 * code screen.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.EvaluateOrderActivity;
import com.dorrabex.newtrunk.activity.TransportOrderDetailCodeActivity;
import com.dorrabex.newtrunk.bean.DriverOrderListInfo;
import com.dorrabex.newtrunk.util.GlideHelper;

import java.util.ArrayList;

/**
 * 运输订单
 */
public class TransportOrderAdapter extends BaseAdapter {
    /**
     * The context is also cast to Activity for the avatar load and the QR screen launch, so the
     * adapter must be built with an Activity or those casts throw ClassCastException.
     */
    private Context mContext;
    /**
     * Must be non-null from construction on, because getCount reads its size directly; setData
     * ignores null, so the list cannot be cleared that way.
     */
    private ArrayList<DriverOrderListInfo.RecordsBean> mArrayList;
    /**
     * Optional; both click paths that use it check for null, so with no listener set the cancel
     * and again buttons do nothing.
     */
    OnLeftListener leftListener;


    /**
     * Implementations get the adapter position, so they must index the same list this adapter
     * currently holds to find the record.
     */
    public interface OnLeftListener {
        /**
         * 按钮的点击事件; 参数position 是点击的item的position，type 为 1 时取消运单，为 3 时再来一单
         *
         */
        void OnLeftListener(int position, int type);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnLeftListener(OnLeftListener listener) {
        this.leftListener = listener;
    }


    public TransportOrderAdapter(Context context, ArrayList<DriverOrderListInfo.RecordsBean> arrayList) {
        this.mContext = context;
        this.mArrayList = arrayList;
    }


    /**
     * A null argument is ignored and leaves the shown rows unchanged; otherwise the adapter keeps
     * the given list by reference and redraws.
     */
    public void setData(ArrayList<DriverOrderListInfo.RecordsBean> arrayList) {
        if (arrayList != null) {
            this.mArrayList = arrayList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the record, so callers wanting the record must read it
        // from the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first time a row is made, the layout is inflated and every child lookup is cached in
        // a ViewHolder set as the tag; recycled rows skip the lookups and read the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transport_order_layout, parent, false);
            holder = new ViewHolder();

            holder.startPlace = convertView.findViewById(R.id.tv_start);
            holder.endPlace = convertView.findViewById(R.id.tv_end);
            holder.goodsType = convertView.findViewById(R.id.type_text);
            holder.money = convertView.findViewById(R.id.money_txt);
            holder.moneyLayout = convertView.findViewById(R.id.money_layout);
            holder.loadTime = convertView.findViewById(R.id.time_text);
            holder.state = convertView.findViewById(R.id.state_text);
            holder.stateSmall = convertView.findViewById(R.id.state_small_text);
            holder.leftButton = convertView.findViewById(R.id.left_text);
            holder.againButton = convertView.findViewById(R.id.again_text);
            holder.rightButton = convertView.findViewById(R.id.right_text);
            holder.org = convertView.findViewById(R.id.item_org);
            holder.avatar = convertView.findViewById(R.id.item_img);
            holder.goodsType = convertView.findViewById(R.id.type_text);
            holder.operateLayout = convertView.findViewById(R.id.operate_layout);
            holder.lineText = convertView.findViewById(R.id.line_txt);
            holder.exclusiveIcon = convertView.findViewById(R.id.exclusive_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //加载头像
        if (!TextUtils.isEmpty(mArrayList.get(position).getHeadImg())) {
            //圆形图片
            GlideHelper.getInstance().LoadAgentCircleImage((Activity) mContext, mArrayList.get(position).getHeadImg(), holder.avatar);
        }

        // Start place, end place and organisation are only written when non-empty and have no
        // fallback text, unlike goods and loading time below.
        if (!TextUtils.isEmpty(mArrayList.get(position).getStartPlaceRemark())) {
            holder.startPlace.setText(mArrayList.get(position).getStartPlaceRemark());
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getEndPlaceRemark())) {
            holder.endPlace.setText(mArrayList.get(position).getEndPlaceRemark());
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getGoodsName())) {
            holder.goodsType.setText("货物:" + mArrayList.get(position).getGoodsName());
        } else {
            holder.goodsType.setText("货物:—");
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getOrgName())) {
            holder.org.setText(mArrayList.get(position).getOrgName());
        }
        // An empty loading time hides the view, so the placeholder text set in that branch is not
        // seen unless the view is made visible again.
        if (!TextUtils.isEmpty(mArrayList.get(position).getPdyTime())) {
            holder.loadTime.setText("装车:" + mArrayList.get(position).getPdyTime());
            holder.loadTime.setVisibility(View.VISIBLE);
        } else {
            holder.loadTime.setVisibility(View.GONE);
            holder.loadTime.setText("装车:—");
        }

        // Only exactly 1 shows the icon; INVISIBLE rather than GONE keeps its space, so the row
        // layout does not shift between orders.
        if (mArrayList.get(position).getExclusive() == 1) {
            //是专属
            holder.exclusiveIcon.setVisibility(View.VISIBLE);
        } else {
            //不是专属
            holder.exclusiveIcon.setVisibility(View.INVISIBLE);
        }
        // These resets run before the switch because rows are recycled: state 200 can disable the
        // left button and state 300 can hide the operate area or the divider, and without the
        // reset that would carry over to the next order drawn in the same row.
        holder.state.getPaint().setFakeBoldText(true);
        holder.stateSmall.getPaint().setFakeBoldText(true);
        holder.leftButton.setEnabled(true);
        holder.operateLayout.setVisibility(View.VISIBLE);
        holder.lineText.setVisibility(View.VISIBLE);
        // States 10 and 20 are cancelled, 100 to 300 are in transport, 400 and 500 are completed.
        // Any other value changes none of the status views or buttons beyond the reset above.
        if (!TextUtils.isEmpty(String.valueOf(mArrayList.get(position).getOrderState()))) {
            // Example: state 200 with a non-empty tmNumber leaves the left button labelled for
            // cancelling, but invisible and disabled, so the cancel callback cannot fire.
            switch (mArrayList.get(position).getOrderState()) {
                case 10:
                    //已取消（司机取消）
                    holder.state.setText("已取消-");
                    holder.leftButton.setVisibility(View.GONE);
                    holder.againButton.setVisibility(View.VISIBLE);
                    holder.rightButton.setVisibility(View.GONE);
                    holder.stateSmall.setText("司机取消");
                    holder.stateSmall.setTextColor(mContext.getResources().getColor(R.color.common_AAABAC));
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.common_303235));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                case 20:
                    //已取消（经纪人取消）
                    holder.state.setText("已取消-");
                    holder.leftButton.setVisibility(View.GONE);
                    holder.againButton.setVisibility(View.VISIBLE);
                    holder.rightButton.setVisibility(View.GONE);
                    holder.stateSmall.setText("经纪人取消");
                    holder.stateSmall.setTextColor(mContext.getResources().getColor(R.color.common_AAABAC));
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.common_303235));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                // The cancel label set here is what the left button's click handler matches to
                // call the listener with type 1.
                case 100://未派单时，左侧按钮显示 取消运单
                    holder.state.setText("运输中-");
                    holder.leftButton.setVisibility(View.VISIBLE);
                    holder.leftButton.setText("取消运单");
                    holder.leftButton.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
                    holder.leftButton.setBackgroundResource(R.drawable.common_edit_shape);
                    holder.againButton.setVisibility(View.GONE);
                    holder.rightButton.setVisibility(View.GONE);
                    holder.stateSmall.setText("未派单");
                    holder.stateSmall.setTextColor(mContext.getResources().getColor(R.color.common_04D28A));
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.common_303235));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                // When the left button is shown again it is also re-enabled explicitly, on top of
                // the reset above.
                case 200:
                    holder.state.setText("运输中-");
                    //有 tmNumber 时，取消运单不可点击且不可见
                    if (!TextUtils.isEmpty(mArrayList.get(position).getTmNumber())) {
                        holder.leftButton.setVisibility(View.INVISIBLE);
                        holder.leftButton.setEnabled(false);
                    } else {
                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.leftButton.setEnabled(true);
                    }
                    holder.leftButton.setText("取消运单");
                    holder.leftButton.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
                    holder.leftButton.setBackgroundResource(R.drawable.common_edit_shape);
                    holder.againButton.setVisibility(View.GONE);
                    holder.rightButton.setVisibility(View.GONE);
                    holder.stateSmall.setText("未装车");
                    holder.stateSmall.setTextColor(mContext.getResources().getColor(R.color.common_04D28A));
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.common_303235));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                case 300:
                    holder.state.setText("运输中-");
                    holder.leftButton.setVisibility(View.GONE);
                    holder.againButton.setVisibility(View.GONE);
                    holder.rightButton.setVisibility(View.GONE);
                    holder.stateSmall.setText("未卸车");
                    holder.stateSmall.setTextColor(mContext.getResources().getColor(R.color.common_04D28A));
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.common_303235));

                    //自动卸车的时候隐藏操作区
                    if (mArrayList.get(position).getEndPlaceAuto() == 1) {
                        holder.operateLayout.setVisibility(View.GONE);
                        holder.lineText.setVisibility(View.VISIBLE);
                    } else {
                        holder.operateLayout.setVisibility(View.VISIBLE);
                        holder.lineText.setVisibility(View.GONE);
                    }
                    holder.moneyLayout.setVisibility(View.GONE);

                    break;
                case 400:
                    holder.state.setText("已完成-");
                    // Evaluation state 1 gives the grey view-evaluation label and 0 the orange
                    // evaluate-order label with its own background. Any other value leaves the
                    // left button's label and visibility as the row last had them. Both labels
                    // open EvaluateOrderActivity when clicked.
                    if (1 == mArrayList.get(position).getEvaluationState()) {
                        holder.leftButton.setText("查看评价");
                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.leftButton.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
                        holder.leftButton.setBackgroundResource(R.drawable.common_edit_shape);
                    } else if (mArrayList.get(position).getEvaluationState() == 0) {
                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.leftButton.setText("运单评价");
                        holder.leftButton.setTextColor(mContext.getResources().getColor(R.color.common_FFA500));
                        holder.leftButton.setBackgroundResource(R.drawable.evaluate_order_shape);
                    }
                    holder.rightButton.setVisibility(View.GONE);
                    holder.stateSmall.setText("未收款");
                    holder.stateSmall.setTextColor(mContext.getResources().getColor(R.color.common_ff6565));
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.common_303235));
                    holder.moneyLayout.setVisibility(View.GONE);
                    break;
                case 500:
                    holder.state.setText("已完成-");
                    // Same evaluation handling as state 400, but this state also shows the again
                    // button.
                    if (1 == mArrayList.get(position).getEvaluationState()) {
                        holder.leftButton.setText("查看评价");
                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.leftButton.setTextColor(mContext.getResources().getColor(R.color.common_7E848B));
                        holder.leftButton.setBackgroundResource(R.drawable.common_edit_shape);
                    } else if (mArrayList.get(position).getEvaluationState() == 0) {
                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.leftButton.setText("运单评价");
                        holder.leftButton.setTextColor(mContext.getResources().getColor(R.color.common_FFA500));
                        holder.leftButton.setBackgroundResource(R.drawable.evaluate_order_shape);
                    }
                    holder.againButton.setVisibility(View.VISIBLE);
                    holder.rightButton.setVisibility(View.GONE);
                    holder.stateSmall.setText("已收款");
                    /*
                    1表示支付到钱包
                    其他表示支付到银行卡
                     */
                    if (1 == mArrayList.get(position).getAutoPay()) {
                        holder.money.setText("已支付到钱包");
                        holder.moneyLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.moneyLayout.setVisibility(View.VISIBLE);
                        holder.money.setText("已支付到银行卡");
                    }
                    holder.stateSmall.setTextColor(mContext.getResources().getColor(R.color.common_303235));
                    holder.state.setTextColor(mContext.getResources().getColor(R.color.common_303235));
                    break;
            }
        }

        // Listeners are set again on every getView, so the position each one captures is the one
        // the row is showing now, not the one it was created for.
        holder.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the trimmed button text exactly against the QR label; the screen is
                // opened with the record's id, vehicle number, order state and the three tm
                // fields.
                if ("运单二维码".equals(holder.rightButton.getText().toString().trim())) {
                    //跳到二维码界面
                    TransportOrderDetailCodeActivity.startAction((Activity) mContext,
                            mArrayList.get(position).getId(),
                            mArrayList.get(position).getVehicleNumber(),
                            mArrayList.get(position).getOrderState(),
                            mArrayList.get(position).getTmState(),
                            mArrayList.get(position).getTmSend(),
                            mArrayList.get(position).getTmNumber()
                    );
                }
            }
        });

        holder.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action comes from the visible label, not the order state, so any label
                // changed in the switch above must be matched here as well.
                if ("取消运单".equals(holder.leftButton.getText().toString().trim())) {
                    if (leftListener != null) {
                        leftListener.OnLeftListener(position, 1);
                    }

                } else if ("运单评价".equals(holder.leftButton.getText().toString().trim()) || "查看评价".equals(holder.leftButton.getText().toString().trim())) {
                    // The screen is opened from the adapter's context, with the order id and this
                    // row's position passed as extras under the keys orderId and position.
                    Intent intent = new Intent(mContext, EvaluateOrderActivity.class);
                    intent.putExtra("orderId", mArrayList.get(position).getId());
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }

            }
        });


        //再来一单
        holder.againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    // Type 3 tells the listener this is the reorder action, as opposed to 1 for
                    // cancel.
                    leftListener.OnLeftListener(position, 3);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the child views looked up once when the row is inflated, so rebinding a recycled row
     * needs no findViewById calls.
     */
    class ViewHolder {
        TextView startPlace;
        TextView endPlace;
        TextView money;
        LinearLayout moneyLayout;
        TextView goodsType;
        TextView loadTime;
        TextView state;
        TextView stateSmall;
        TextView leftButton;
        TextView againButton;
        TextView rightButton;
        TextView org;
        ImageView avatar;
        RelativeLayout operateLayout;
        TextView lineText;
        ImageView exclusiveIcon;

    }
}
