/*
 * Shows a record list in which summary rows for a month (itemType 1) and single credit or exchange
 * entries (itemType 0) sit in one flat list of ExchangeRecordInfoBean. getItemViewType reads
 * itemType to pick the view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder branches on the holder class. The list is swapped with setData, which redraws
 * every row. Tapping an entry opens ScoreDetailActivity with that record's id.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.ScoreDetailActivity;
import com.dorrabex.newtrunk.bean.ExchangeRecordInfoBean;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.List;

public class OilExchangeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; CONTENT_VIEW is 0, the same value
     * RecyclerView.Adapter returns by default.
     */
    private final int HEAD_VIEW = 1;
    private final int CONTENT_VIEW= 0;
    private Context context;
    private List<ExchangeRecordInfoBean> mData;
    private  AdapterView.OnItemClickListener clickListener;
    /**
     * Stores the caller's list itself and redraws all rows; header and entry positions index this
     * one list directly, so month headers must already be placed among the entries.
     */
    public void setData(List<ExchangeRecordInfoBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * No notify call is needed here because nothing has been bound yet.
     */
    public OilExchangeRecordAdapter(Context context,List<ExchangeRecordInfoBean> mData) {
        this.context=context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only HEAD_VIEW gets the summary layout; every other type code inflates the entry layout.
        if(viewType==HEAD_VIEW){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.details_head_item,parent,false);
            return new HeaderViewHolder(view);
        } else {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.details_item_new,parent,false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branching on the holder class matches the choice made in onCreateViewHolder, so each
        // cast below holds.
        if (holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder= (HeaderViewHolder) holder;
            if(!TextUtils.isEmpty(mData.get(position).getYearMonth())){
                // The current time is formatted to a month string and compared with yearMonth; a
                // match shows "本月", otherwise yearMonth is parsed with the pattern "yyyy年MM月" and
                // formatted again. The match only happens when yearMonth uses the same text form
                // that transformToMonthsData produces.
                if ( CommonUtil.transformToMonthsData(System.currentTimeMillis()).equals(mData.get(position).getYearMonth()) ){
                    headerViewHolder.timeText.setText("本月");
                }else {
                    headerViewHolder.timeText.setText( CommonUtil.transformToMonthsData ( CommonUtil.transformToSecond(mData.get(position).getYearMonth(),"yyyy年MM月") ));
                }

            }
            // Both totals must be present for a line to be written, giving e.g. "+income
            // -exchange" with each amount run through formatMoney; if either is empty the text is
            // left as it was.
            if (!TextUtils.isEmpty(mData.get(position).getIncomeOilAmount())&&!TextUtils.isEmpty(mData.get(position).getExchangeOilAmount())){
                headerViewHolder.oilRecordText.setText(  "+"+CommonUtil.formatMoney(mData.get(position).getIncomeOilAmount())+"    -"+CommonUtil.formatMoney(mData.get(position).getExchangeOilAmount())  );
            }
            if (!TextUtils.isEmpty(mData.get(position).getIncomeGasAmount())&&!TextUtils.isEmpty(mData.get(position).getExchangeGasAmount())){
                headerViewHolder.gasRecordText.setText(  "+"+CommonUtil.formatMoney(mData.get(position).getIncomeGasAmount())+"    -"+CommonUtil.formatMoney(mData.get(position).getExchangeGasAmount())  );
            }

        } else if(holder instanceof ContentViewHolder){
            ContentViewHolder contentViewHolder= (ContentViewHolder) holder;
            // amountType 1 is a credit: issuing company, visible order number, plus-signed amount
            // and red colour. amountType 2 is an exchange with no sign, dark colour and a hidden
            // order number that still keeps its space. Any other amountType changes none of these
            // fields.
            if (mData.get(position).getAmountType()==1){
                if (!TextUtils.isEmpty(mData.get(position).getOrgName())){
                    contentViewHolder.orgNameText.setText("发放企业："+mData.get(position).getOrgName());
                }
                contentViewHolder.orderNumText.setVisibility(View.VISIBLE);
                contentViewHolder.orderNumText.setText("运单编号："+mData.get(position).getOrderNumber());
                contentViewHolder.tradingText.setText("积分到账");
                contentViewHolder.amountText.setText("+"+CommonUtil.formatMoney(mData.get(position).getExchangeAmount()));
                contentViewHolder.amountText.setTextColor( context.getResources().getColor(R.color.common_FF5B5B) );
                contentViewHolder.typeImg.setImageResource(R.mipmap.wallet_bill_btn4);

            } else if (mData.get(position).getAmountType()==2){
                if (!TextUtils.isEmpty(mData.get(position).getExchangeTypeName())){
                    contentViewHolder.tradingText.setText(mData.get(position).getExchangeTypeName()+"兑换");
                }
                if (!TextUtils.isEmpty(mData.get(position).getBusinessName())){
                    contentViewHolder.orgNameText.setText("兑换商户："+mData.get(position).getBusinessName());
                }
                contentViewHolder.amountText.setText(CommonUtil.formatMoney(mData.get(position).getExchangeAmount()));
                contentViewHolder.amountText.setTextColor( context.getResources().getColor(R.color.common_303235) );
                contentViewHolder.typeImg.setImageResource(R.mipmap.wallet_bill_btn12);
                contentViewHolder.orderNumText.setVisibility(View.INVISIBLE);
                // Product types 2 to 4 pick their own icons; type 1 and any unknown value keep the
                // default exchange icon.
                if (mData.get(position).getProductType() == 1){
                    contentViewHolder.typeImg.setImageResource(R.mipmap.wallet_bill_btn12);
                }else  if (mData.get(position).getProductType() == 2){
                    contentViewHolder.typeImg.setImageResource(R.mipmap.mall_urea_icon);
                }else if (mData.get(position).getProductType() == 3){
                    contentViewHolder.typeImg.setImageResource(R.mipmap.mall_natural_icon);
                }else if (mData.get(position).getProductType() == 4){
                    contentViewHolder.typeImg.setImageResource(R.mipmap.mall_tyre_icon);
                }else{
                    contentViewHolder.typeImg.setImageResource(R.mipmap.wallet_bill_btn12);
                }
            }
            // An empty time is skipped, so a recycled row keeps its earlier time text.
            if(!TextUtils.isEmpty(mData.get(position).getCreateTime())){
                contentViewHolder.timeText.setText(mData.get(position).getCreateTime());
            }
            // The record is read again when tapped, using the position captured at bind time, so
            // its id comes from the current list.
            contentViewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ScoreDetailActivity.startAction((Activity) context,mData.get(position).getId() );
                }
            });
            // Set visible on every entry bind, whatever the amount type.
            contentViewHolder.typeImg.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list given to the constructor or setData must not be null.
        return mData.size();
    }

    /**
     * Views of the monthly summary row, looked up once when the holder is created.
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView incomeText;
        ImageView detailsImage;
        TextView oilRecordText;
        TextView gasRecordText;

        HeaderViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.item_time);
            incomeText = (TextView) view.findViewById(R.id.income);
            detailsImage = (ImageView) view.findViewById(R.id.details_image);
            oilRecordText = (TextView) view.findViewById(R.id.tv_oli_record);
            gasRecordText = (TextView) view.findViewById(R.id.tv_gas_record);
        }
    }
    /**
     * Views of a single record row, looked up once when the holder is created and reused on each
     * bind.
     */
    final class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView typeImg;
        TextView tradingText;
        TextView orderNumText;
        TextView amountText;
        TextView timeText;
        LinearLayout detailsLayout;
        TextView orgNameText;

        ContentViewHolder(View view) {
            super(view);
            typeImg = (ImageView) view.findViewById(R.id.type_img);
            tradingText=  view.findViewById(R.id.trading);
            orderNumText= view.findViewById(R.id.tv_order_num);
            amountText = (TextView) view.findViewById(R.id.details_item_amount);
            timeText = (TextView) view.findViewById(R.id.details_time);
            detailsLayout = (LinearLayout) view.findViewById(R.id.details_item_r);
            orgNameText= view.findViewById(R.id.org_name);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // itemType 0 gives an entry row and 1 a header; any other value falls back to the base
        // method, which returns 0 and so also produces an entry row.
        if(mData.get(position).getItemType()==0){
            return CONTENT_VIEW;
        } else if(mData.get(position).getItemType()==1){
            return HEAD_VIEW;
        } else {
            return super.getItemViewType(position);
        }
    }
}
