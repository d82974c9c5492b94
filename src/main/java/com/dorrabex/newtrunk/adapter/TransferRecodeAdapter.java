/*
 * Binds transfer records to a RecyclerView, where each RecordsBean's itemType picks its row: 0
 * gives a content row and 1 a month header. Content rows turn the status code and fund direction
 * (ADD or SUB) into a Chinese state label, a signed formatted amount, a direction-based colour,
 * the bank name with the card's last four digits, and a formatted creation time. Headers show the
 * record's month, or a "this month" label when it matches the current month. setData swaps in a
 * new list reference and redraws every row.
 */
package com.dorrabex.newtrunk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.TransferRecodeInfo;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

/***
 * 自定义的RecyclerView携带Header和Footer的适配器
 */
public class TransferRecodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * HEAD_VIEW and TYPE_FOOTER_VIEW share the value 1 and onCreateViewHolder tests HEAD_VIEW
     * first, so view type 1 always builds a HeaderViewHolder.
     */
    private final int HEAD_VIEW = 1;
    private final int CONTENT_VIEW = 0;
    public static final int TYPE_FOOTER_VIEW = 1;
    private Context mContext;
    private ArrayList<TransferRecodeInfo.RecordsBean> mData;

    public TransferRecodeAdapter(Context mContext, ArrayList<TransferRecodeInfo.RecordsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setData(ArrayList<TransferRecodeInfo.RecordsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recode_head_item, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_foot_view, parent, false);
            return new FooterViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recode_content_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof HeaderViewHolder) {
            // The month string is compared with the current month as formatted by CommonUtil. A
            // match shows 本月 (this month); otherwise the string is parsed with the yyyy-MM pattern
            // and reformatted for display.
            if (!TextUtils.isEmpty(mData.get(position).getMonths())) {
                if (CommonUtil.transformToMonthData(System.currentTimeMillis()).equals(mData.get(position).getMonths())) {
                    ((HeaderViewHolder) holder).timeTxt.setText("本月");
                } else {
                    ((HeaderViewHolder) holder).timeTxt.setText(CommonUtil.transformToMonthsData(CommonUtil.transformToSecond(mData.get(position).getMonths(), "yyyy-MM")));
                }
            }
        } else if (holder instanceof ContentViewHolder) {
            // Status 1, 2 and 3 map to in progress, success and failure, each worded for money in
            // (ADD) or out (SUB). Any other status or direction leaves the state text as it was.
            if (!TextUtils.isEmpty(mData.get(position).getStatus())) {
                if ("1".equals(mData.get(position).getStatus())) {
                    if ("ADD".equals(mData.get(position).getFundDirection())) {
                        ((ContentViewHolder) holder).stateTxt.setText("转入中");
                    } else if ("SUB".equals(mData.get(position).getFundDirection())) {
                        ((ContentViewHolder) holder).stateTxt.setText("转出中");
                    }
                } else if ("2".equals(mData.get(position).getStatus())) {
                    if ("ADD".equals(mData.get(position).getFundDirection())) {
                        ((ContentViewHolder) holder).stateTxt.setText("转入成功");
                    } else if ("SUB".equals(mData.get(position).getFundDirection())) {
                        ((ContentViewHolder) holder).stateTxt.setText("转出成功");
                    }
                } else if ("3".equals(mData.get(position).getStatus())) {
                    if ("ADD".equals(mData.get(position).getFundDirection())) {
                        ((ContentViewHolder) holder).stateTxt.setText("转入失败");
                    } else if ("SUB".equals(mData.get(position).getFundDirection())) {
                        ((ContentViewHolder) holder).stateTxt.setText("转出失败");
                    }
                }
            }

            // Both amount and direction are required: ADD puts "+ " before formatMoney's result
            // and SUB puts "- ", so a SUB of 100 shows "- " followed by the formatted 100.
            if (!TextUtils.isEmpty(mData.get(position).getAmount()) && !TextUtils.isEmpty(mData.get(position).getFundDirection())) {
                if ("ADD".equals(mData.get(position).getFundDirection())) {
                    ((ContentViewHolder) holder).moneyTxt.setText("+ " + CommonUtil.formatMoney(mData.get(position).getAmount()));
                } else if ("SUB".equals(mData.get(position).getFundDirection())) {
                    ((ContentViewHolder) holder).moneyTxt.setText("- " + CommonUtil.formatMoney(mData.get(position).getAmount()));
                }
            }

            // Incoming transfers hide the card line and use one money colour, and outgoing ones
            // show it and use another.
            if ("ADD".equals(mData.get(position).getFundDirection())) {
                ((ContentViewHolder) holder).cardNumTxt.setVisibility(View.GONE);
                ((ContentViewHolder) holder).moneyTxt.setTextColor(mContext.getResources().getColor(R.color.common_ff6565));
            } else if ("SUB".equals(mData.get(position).getFundDirection())) {
                ((ContentViewHolder) holder).cardNumTxt.setVisibility(View.VISIBLE);
                ((ContentViewHolder) holder).moneyTxt.setTextColor(mContext.getResources().getColor(R.color.common_303235));
            }

            // Shows the bank name and the last four characters of the card number, so name ICBC
            // with number 6222001234 shows "ICBC (尾号1234)". The number needs at least four
            // characters or substring throws.
            if (!TextUtils.isEmpty(mData.get(position).getUserBankNumber()) && !TextUtils.isEmpty(mData.get(position).getUserBankName())) {
                ((ContentViewHolder) holder).cardNumTxt.setText(mData.get(position).getUserBankName() + " " + "(尾号" + mData.get(position).getUserBankNumber().substring(mData.get(position).getUserBankNumber().length() - 4, mData.get(position).getUserBankNumber().length()) + ")");
            }

            // createTime must parse as a long, or Long.parseLong throws NumberFormatException.
            if (!TextUtils.isEmpty(mData.get(position).getCreateTime())) {
                ((ContentViewHolder) holder).contentTimeTxt.setText(CommonUtil.transformToDataTime(Long.parseLong(mData.get(position).getCreateTime())));
            }
        } else if (holder instanceof FooterViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * itemType 0 gives CONTENT_VIEW and 1 gives 1, which is built as a header. Any other value
     * falls to RecyclerView's default type 0 and is bound as a content row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).getItemType() == 0) {
            return CONTENT_VIEW;
        } else if (mData.get(position).getItemType() == 1) {
            return TYPE_FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    /**
     * Holds a content row's four text views, each looked up once when the holder is created.
     */
    final class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTxt, contentTimeTxt, stateTxt, cardNumTxt;

        ContentViewHolder(View itemView) {
            super(itemView);
            moneyTxt = itemView.findViewById(R.id.content_money);
            contentTimeTxt = itemView.findViewById(R.id.content_time);
            stateTxt = itemView.findViewById(R.id.state_txt);
            cardNumTxt = itemView.findViewById(R.id.cardnum_txt);
        }
    }

    final class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView timeTxt;

        HeaderViewHolder(View itemView) {
            super(itemView);
            timeTxt = itemView.findViewById(R.id.item_time);
        }
    }
}
