/*
 * Renders a flat list of bill records in which each record's itemType decides whether it shows as
 * a month header or as a single transaction row. getItemViewType maps itemType to a view type, and
 * onCreateViewHolder inflates the header or row layout for it. onBindViewHolder then fills the
 * holder from the record at the same position. Headers show the month and its income and expense
 * totals. Rows show the remark, the signed amount, the time and a type icon, and a tap opens
 * AccountDetailActivity with that record's fields.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.AccountDetailActivity;
import com.dorrabex.newtrunk.bean.AccountListData;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.List;

/**
 * 账单详情
 */
public class AccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The values 1 and 0 match the record itemType values that getItemViewType checks, so an
     * itemType passes straight through as the view type.
     */
    private final int HEAD_VIEW = 1;
    private final int CONTENT_VIEW = 0;
    /**
     * Used to look up colours and cast to Activity in the row click handler, so a tap needs an
     * Activity context here.
     */
    private Context context;
    /**
     * Header and row records live in one list, and positions index it directly with no offset; the
     * caller's list reference is kept, not copied.
     */
    private List<AccountListData.RecordsBean> mData;

    public AccountDetailAdapter(Context context, List<AccountListData.RecordsBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Swaps the list reference and rebinds every visible item, so header and row types are re-read
     * from the new records.
     */
    public void setData(List<AccountListData.RecordsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than HEAD_VIEW, including the fallback from getItemViewType, gets
        // the row layout.
        if (viewType == HEAD_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_head_item, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            if (!TextUtils.isEmpty(mData.get(position).getMonths())) {
                // When the record's months string equals the current month formatted the same way,
                // the header reads 本月 (this month). Otherwise months is parsed with pattern
                // yyyy-MM and reformatted for display.
                if (CommonUtil.transformToMonthData(System.currentTimeMillis()).equals(mData.get(position).getMonths())) {
                    holder1.itemTime.setText("本月");
                } else {
                    holder1.itemTime.setText(CommonUtil.transformToMonthsData(CommonUtil.transformToSecond(mData.get(position).getMonths(), "yyyy-MM")));
                }
            }

            if (!TextUtils.isEmpty(mData.get(position).getIncome())) {
                holder1.income.setText("收入" + mData.get(position).getIncome() + "元");
            }
            if (!TextUtils.isEmpty(mData.get(position).getExpend())) {
                holder1.spending.setText("支出" + mData.get(position).getExpend() + "元");
            }
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder holder1 = (ContentViewHolder) holder;
            // The colour is set in both branches, so a recycled row that showed a 历史余额 remark in
            // opaque red goes back to the normal colour. An empty remark clears the text.
            if (!TextUtils.isEmpty(mData.get(position).getRemark())) {
                if (mData.get(position).getRemark().contains("历史余额")) {
                    holder1.trading.setTextColor(0xFFFF0000);
                } else {
                    holder1.trading.setTextColor(0xFF303235);
                }
                holder1.trading.setText(mData.get(position).getRemark());
            } else {
                holder1.trading.setText("");
            }
            // Both amount and direction must be non-empty. For example, ADD with amount "12.5"
            // shows "+" before formatMoney("12.5") in common_FF5B5B, while SUB shows "-" in
            // common_303235. Any other direction leaves the amount view untouched.
            if (!TextUtils.isEmpty(mData.get(position).getAmount()) && !TextUtils.isEmpty(mData.get(position).getFundDirection())) {
                if ("ADD".equals(mData.get(position).getFundDirection())) {
                    holder1.amount.setText("+" + CommonUtil.formatMoney(mData.get(position).getAmount()));
                    holder1.amount.setTextColor(context.getResources().getColor(R.color.common_FF5B5B));
                } else if ("SUB".equals(mData.get(position).getFundDirection())) {
                    holder1.amount.setText("-" + CommonUtil.formatMoney(mData.get(position).getAmount()));
                    holder1.amount.setTextColor(context.getResources().getColor(R.color.common_303235));
                }
            }

            holder1.time.setText(CommonUtil.transformToDataTime(mData.get(position).getCreateTime()));
            holder1.typeImage.setVisibility(View.VISIBLE);

            // The listener is replaced on every bind and reads the record at the position passed
            // to this bind. It forwards amount, type, remark, edit time, history number and
            // direction.
            holder1.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountDetailActivity.startAction(
                            (Activity) context,
                            mData.get(position).getAmount(),
                            mData.get(position).getType(),
                            mData.get(position).getRemark(),
                            mData.get(position).getEditTime(),
                            mData.get(position).getHistoryNumber(),
                            mData.get(position).getFundDirection());
                }
            });

            // ythText is visible only for type 2005 and hidden for every other type.
            if (mData.get(position).getType() == 2005) {
                holder1.ythText.setVisibility(View.VISIBLE);
            } else {
                holder1.ythText.setVisibility(View.GONE);
            }

            // Several type codes share an icon: 1001 and 1003 use img4, 2001 and 2002 use img2,
            // and 2005 and 1004 use img7. Types not listed set no image here.
            switch (mData.get(position).getType()) {
                case 1001:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img4);
                    break;
                case 1002:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img6);
                    break;
                case 1003:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img4);
                    break;
                case 2001:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img2);
                    break;
                case 2002:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img2);
                    break;
                case 2003:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img1);
                    break;
                case 2004:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img5);
                    break;
                case 2005:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img7);
                    break;
                case 1004:
                    holder1.typeImage.setImageResource(R.mipmap.wallet_bill_img7);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts header records and transaction records alike, since both sit in the same list.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An itemType other than 0 or 1 falls back to RecyclerView.Adapter's default of 0, which
        // equals CONTENT_VIEW, so it renders as a row.
        if (mData.get(position).getItemType() == 0) {
            return CONTENT_VIEW;
        } else if (mData.get(position).getItemType() == 1) {
            return HEAD_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * Holds the month label and the two total texts bound from a header record.
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView itemTime;

        TextView income;

        TextView spending;
        ImageView detailsImage;

        HeaderViewHolder(View view) {
            super(view);
            itemTime = view.findViewById(R.id.item_time);
            income = view.findViewById(R.id.income);
            spending = view.findViewById(R.id.spending);
            detailsImage = view.findViewById(R.id.details_image);
        }
    }

    /**
     * Row views. itemLayout is the click target that opens the detail screen.
     */
    final class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView typeImage;
        TextView time;
        TextView trading;
        TextView amount;
        TextView ythText;

        LinearLayout itemLayout;


        ContentViewHolder(View view) {
            super(view);
            typeImage = view.findViewById(R.id.type_img);
            trading = view.findViewById(R.id.trading);
            amount = view.findViewById(R.id.details_item_amount);
            time = view.findViewById(R.id.details_time);
            itemLayout = view.findViewById(R.id.details_item_r);
            ythText = view.findViewById(R.id.yth_tv);
        }
    }
}
