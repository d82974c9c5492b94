/*
 * Shows reward income records as one flat list in which rows with itemType 1 are month headers and
 * the rest are single rewards. getItemViewType passes itemType through as the view type, then
 * onCreateViewHolder picks the header or entry layout and onBindViewHolder fills it from the
 * record at the same position. A header shows 本月 for the current month or a reformatted month
 * otherwise, plus that month's income. An entry shows the amount with a plus sign, its time and a
 * label chosen by its type code. setData replaces the list and redraws every row.
 */
package com.dorrabex.newtrunk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.RewardListInfo;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

public class ReceivedRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private ArrayList<RewardListInfo.RecordsBean> mData;
    private AdapterView.OnItemClickListener clickListener;
    /**
     * View type codes; they equal the itemType values returned by getItemViewType.
     */
    private final int HEAD_VIEW = 1;
    private final int CONTENT_VIEW = 0;

    public ReceivedRewardAdapter(Context context, ArrayList<RewardListInfo.RecordsBean> arrayList) {
        this.context = context;
        this.mData = arrayList;
    }

    /**
     * The list is held, not copied, and must not be null, since getItemCount reads its size
     * directly.
     */
    public void setData(ArrayList<RewardListInfo.RecordsBean> arrayList) {
        this.mData = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than HEAD_VIEW gets the entry layout.
        if(viewType == HEAD_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_head_item, parent, false);
            return new HeaderViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_item, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            // The month is compared as a string with the current time formatted by CommonUtil, so
            // both sides must use the same text format to match.
            if (!TextUtils.isEmpty(mData.get(position).getGetMonth())) {
                String currentDate = CommonUtil.transformToMonthData(System.currentTimeMillis());
                if (currentDate.equals(mData.get(position).getGetMonth())) {
                    headerViewHolder.timeTxt.setText("本月");
                }else {
                    // For any other month the stored value is parsed with the pattern yyyy-MM and
                    // formatted back for display through CommonUtil.
                    String lastDate = CommonUtil.transformToMonthsData(CommonUtil.transformToSecond(mData.get(position).getGetMonth(),"yyyy-MM"));
                    headerViewHolder.timeTxt.setText(lastDate);
                }

                headerViewHolder.timeTxt.setTextColor(context.getResources().getColor(R.color.common_303235));
            }
            // An empty amount is shown as zero, giving "收入0元"; otherwise e.g. 25.5 gives
            // "收入25.5元".
            if (!TextUtils.isEmpty(mData.get(position).getMonthAmount())) {
                headerViewHolder.incomeTxt.setText("收入" + mData.get(position).getMonthAmount() + "元");
            }else {
                headerViewHolder.incomeTxt.setText("收入0元");
            }
            headerViewHolder.incomeTxt.setTextColor(context.getResources().getColor(R.color.common_7E848B));

        }else if (holder instanceof ContentViewHolder){
            ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
            if (!TextUtils.isEmpty(mData.get(position).getAmount())) {
                // Amounts get a leading plus, e.g. 10 becomes "+10"; an empty amount clears the
                // text so a reused row shows nothing.
                contentViewHolder.amountTxt.setText("+"+mData.get(position).getAmount());
            }else {
                contentViewHolder.amountTxt.setText("");
            }
            if (!TextUtils.isEmpty(mData.get(position).getGetTime())) {
                contentViewHolder.timeTxt.setText(mData.get(position).getGetTime());
                contentViewHolder.timeTxt.setTextSize(14);
                contentViewHolder.timeTxt.setTextColor(context.getResources().getColor(R.color.common_7E848B));
            }else {
                contentViewHolder.timeTxt.setText("");
            }
            // Title styling and the hidden type icon are applied on every bind because rows are
            // reused.
            contentViewHolder.tradingTxt.getPaint().setFakeBoldText(true);
            contentViewHolder.typeImg.setVisibility(View.GONE);
            // Type codes 1001 to 1006 map to certification, referral, transport, review,
            // assistance and settlement reward labels.
            switch (mData.get(position).getType()) {
                case 1001:
                    contentViewHolder.tradingTxt.setText("认证奖励");
                    break;
                case 1002:
                    contentViewHolder.tradingTxt.setText("推荐奖励");
                    break;
                case 1003:
                    contentViewHolder.tradingTxt.setText("运输奖励");
                    break;
                case 1004:
                    contentViewHolder.tradingTxt.setText("评价奖励");
                    break;
                case 1005:
                    contentViewHolder.tradingTxt.setText("助力奖励");
                    break;
                case 1006:
                    contentViewHolder.tradingTxt.setText("结算奖励");
                    break;
                default: break;
            }


        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // itemType 0 and 1 become view types 0 and 1; any other value falls to the base class,
        // which returns 0, so that row renders as an entry.
        if (mData.get(position).getItemType() == 0){
            return 0;
        }else if (mData.get(position).getItemType() == 1){
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * Holds the header row views; only the time and income texts are filled in onBindViewHolder.
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder{
        TextView timeTxt;//时间
        TextView incomeTxt;//收入
        TextView spendingTxt;//支出
        ImageView detailsImage;

        HeaderViewHolder(View view){
            super(view);
            timeTxt = view.findViewById(R.id.item_time);
            incomeTxt = view.findViewById(R.id.income);
            spendingTxt = view.findViewById(R.id.spending);
            detailsImage = view.findViewById(R.id.details_image);

        }
    }


    final class ContentViewHolder extends RecyclerView.ViewHolder{
        ImageView typeImg;//类型图片
        TextView tradingTxt;//类型,交易类型
        TextView amountTxt;//金额
        TextView timeTxt;//时间
        LinearLayout detailsLayout;

        ContentViewHolder(View view){
            super(view);
            typeImg = view.findViewById(R.id.type_img);
            tradingTxt = view.findViewById(R.id.trading);
            amountTxt = view.findViewById(R.id.details_item_amount);
            timeTxt = view.findViewById(R.id.details_time);
            detailsLayout = view.findViewById(R.id.details_item_r);
        }
    }

}
