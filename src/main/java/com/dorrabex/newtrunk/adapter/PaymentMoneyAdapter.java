/*
 * Lists reward records in a ListView, each row showing the amount, the reward kind and the expiry
 * time, plus an option button. Rows are recycled through a ViewHolder held in the view's tag. Taps
 * on the option button are reported to a single OnLeftListener with the row position. The record
 * list is held by reference: setData swaps it and redraws, while getItem and getItemId just return
 * the position.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.UnReceiveListInfo;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

public class PaymentMoneyAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<UnReceiveListInfo.RecordsBean> mArrayList;
    /**
     * Optional; while it is unset, option-button taps do nothing.
     */
    PaymentMoneyAdapter.OnLeftListener onLeftListener;

    public PaymentMoneyAdapter(Context context, ArrayList<UnReceiveListInfo.RecordsBean> list) {
        mContext = context;
        mArrayList = list;
    }

    public void setData(ArrayList<UnReceiveListInfo.RecordsBean> list) {
        mArrayList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The layout is inflated and its four TextViews looked up only when convertView is null; later
     * calls reuse the ViewHolder stored in its tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_payment_money_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.moneyTxt = convertView.findViewById(R.id.item_money_txt);
            viewHolder.typeTxt = convertView.findViewById(R.id.item_type_txt);
            viewHolder.timeTxt = convertView.findViewById(R.id.item_time_txt);
            viewHolder.optionTxt = convertView.findViewById(R.id.item_option_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is attached again on each bind so the captured position matches the record
        // now shown; the second argument is always 1.
        viewHolder.optionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftListener != null) {
                    onLeftListener.OnLeftListener(position, 1);
                }
            }
        });

        if (!TextUtils.isEmpty(mArrayList.get(position).getAmount())) {
            viewHolder.moneyTxt.setText(mArrayList.get(position).getAmount());
        }
        // The expiry string is read with the pattern "yyyy-MM-dd HH:mm" by
        // CommonUtil.transformToSecond, reformatted by transformToDataTime, then given the expiry
        // suffix.
        if (!TextUtils.isEmpty(mArrayList.get(position).getInvalidTime())) {
            viewHolder.timeTxt.setText(CommonUtil.transformToDataTime(CommonUtil.transformToSecond(mArrayList.get(position).getInvalidTime(), "yyyy-MM-dd HH:mm")) + "过期");
        }
        // The type must be a numeric string, since Integer.parseInt throws NumberFormatException
        // otherwise; codes 1001 to 1006 each select one reward label, and any other number sets no
        // label.
        switch (Integer.parseInt(mArrayList.get(position).getType())) {
            case 1001:
                viewHolder.typeTxt.setText("认证奖励");

                break;
            case 1002:
                viewHolder.typeTxt.setText("推荐奖励");
                break;
            case 1003:
                viewHolder.typeTxt.setText("运输奖励");
                break;
            case 1004:
                viewHolder.typeTxt.setText("评价奖励");
                break;
            case 1005:
                viewHolder.typeTxt.setText("助力奖励");
                break;
            case 1006:
                viewHolder.typeTxt.setText("结算奖励");
                break;
        }


        return convertView;
    }

    class ViewHolder {
        TextView moneyTxt;
        TextView typeTxt;
        TextView timeTxt;
        TextView optionTxt;
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setOnLeftListener(PaymentMoneyAdapter.OnLeftListener onLeftListener) {
        this.onLeftListener = onLeftListener;
    }

    /**
     * 设置回调监听*/
    public interface OnLeftListener {
        /**
         * Receives the tapped row position and the index value the adapter supplies, which is 1
         * for the option button.
         */
        void OnLeftListener(int position, int index);
    }

}
