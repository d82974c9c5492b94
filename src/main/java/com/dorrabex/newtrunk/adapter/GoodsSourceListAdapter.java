/*
 * Feeds a RecyclerView that has an optional header row (source_hall_header) above goods-source
 * rows (item_goods_source). HeaderSimpleRecAdapter gets the layouts, bindings and holders for both
 * kinds from the overrides, and onBindViewHolder tells them apart by holder class. Item rows
 * subtract one from the position when a header exists, then fill the record's fields, work out
 * which tags and separator lines to show from four sign strings, and set avatar, reward and row
 * clicks. The header shows placeName, which comes from updatePlaceName, and sends its three
 * controls to the same getRecItemClick listener with action codes 1, 2 and 3, while rows use 0.
 * The receiving onItemClick therefore has to switch on the code and expect a null record for
 * header actions.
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
import com.dorrabex.newtrunk.activity.AgentDetailActivity;
import com.dorrabex.newtrunk.activity.ShowRewardWebViewActivity;
import com.dorrabex.newtrunk.base.adapter.HeaderSimpleRecAdapter;
import com.dorrabex.newtrunk.bean.HomeListInfo;
import com.dorrabex.newtrunk.databinding.ItemGoodsSourceBinding;
import com.dorrabex.newtrunk.databinding.SourceHallHeaderBinding;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.GlideHelper;

/**
 * 货源适配器
 */
public class GoodsSourceListAdapter extends HeaderSimpleRecAdapter<HomeListInfo.RecordsBean, GoodsSourceListAdapter.GoodsSourceViewHolder, GoodsSourceListAdapter.HeaderGoodsSourceViewHolder, ItemGoodsSourceBinding, SourceHallHeaderBinding> {
    /**
     * Cast to Activity for the Glide avatar load and for AgentDetailActivity. It is used as a
     * plain Context to start ShowRewardWebViewActivity.
     */
    private Context mContext;
    /**
     * The place filter text shown in the header. Null or empty means no place is shown and the
     * delete control is hidden.
     */
    private String placeName;

    public GoodsSourceListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public ItemGoodsSourceBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean isParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public SourceHallHeaderBinding initHeaderViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean isHeaderParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public GoodsSourceViewHolder newViewHolder(int viewType, ItemGoodsSourceBinding binding) {
        return new GoodsSourceViewHolder(binding);
    }

    @Override
    public HeaderGoodsSourceViewHolder newHeaderViewHolder(int headerViewType, SourceHallHeaderBinding headerViewDataBinding) {
        return new HeaderGoodsSourceViewHolder(headerViewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GoodsSourceViewHolder) {
            if (isHasHeader()) {
                //去掉头部占用的位置
                position--;
            }
            GoodsSourceViewHolder goodsSourceViewHolder = (GoodsSourceViewHolder) holder;
            // The bottom line appears only when the index is data.size()-1 or data.size(). For
            // example, with 10 records and a header, adapter position 10 becomes index 9 and shows
            // the line.
            if (position == data.size() || position == (data.size() - 1)) {
                goodsSourceViewHolder.binding.lineView1.setVisibility(View.VISIBLE);
            } else {
                goodsSourceViewHolder.binding.lineView1.setVisibility(View.GONE);
            }

            // This local is effectively final, so the click listeners below capture this exact
            // record instead of reading data again at click time.
            HomeListInfo.RecordsBean recordsBean = data.get(position);

            /**
             *经纪人头像
             */
            GlideHelper.getInstance().LoadAgentCircleImage((Activity) mContext, recordsBean.getBrokerImgUrl(), goodsSourceViewHolder.binding.itemImg);

            // The place text comes from getStartPlaceRemark here, whereas FlowPersonDetailAdapter
            // uses getStartPlaceName.
            if(!TextUtils.isEmpty(recordsBean.getStartPlaceRemark())){
                goodsSourceViewHolder.binding.tvStart.setText(recordsBean.getStartPlaceRemark());
                goodsSourceViewHolder.binding.tvStart.getPaint().setFakeBoldText(true);
            }else{
                goodsSourceViewHolder.binding.tvStart.setText("");
            }

            if(recordsBean.getEndPlaceAuto()==1){
                goodsSourceViewHolder.binding.tagTxt.setVisibility(View.VISIBLE);
            }else{
                goodsSourceViewHolder.binding.tagTxt.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(recordsBean.getGoodsName())){
                goodsSourceViewHolder.binding.nameText.setText(recordsBean.getGoodsName());
            }

            // Set without an empty check, so a null goods number shows as empty text.
            goodsSourceViewHolder.binding.tvGoodsNum.setText(recordsBean.getGoodsNumber());

            // In the order oil, no-info-fee, turnover-high, price-up, each tag's separator line is
            // shown only when a later tag is also shown. For example, with noOil "1", noInfoFee
            // "0", turnover "0" and priceUp "1", the oil tag and oilLine show, the info-fee and
            // turnover tags are hidden, and the price-up tag shows. equals is called directly on
            // the other sign strings, so they are expected to be non-null.
            if ("1".equals(recordsBean.getNoOilSign())) {
                goodsSourceViewHolder.binding.tagTxt1.setVisibility(View.VISIBLE);
                if(!recordsBean.getNoInfoFeeSign().equals("1")&&!recordsBean.getTurnoverHighSign().equals("1")&&!recordsBean.getPriceUpSign().equals("1")){
                    //只有油费补贴的情况下不展示分隔线
                    goodsSourceViewHolder.binding.oilLine.setVisibility(View.GONE);
                }else{
                    goodsSourceViewHolder.binding.oilLine.setVisibility(View.VISIBLE);
                }
            } else {
                goodsSourceViewHolder.binding.tagTxt1.setVisibility(View.GONE);
                goodsSourceViewHolder.binding.oilLine.setVisibility(View.GONE);

            }
            if (recordsBean.getNoInfoFeeSign().equals("1")) {
                goodsSourceViewHolder.binding.tagTxt2.setVisibility(View.VISIBLE);
                if(!recordsBean.getTurnoverHighSign().equals("1")&&!recordsBean.getPriceUpSign().equals("1")) {
                    //后面没有标签时不展示分隔线
                    goodsSourceViewHolder.binding.infoFeeLine.setVisibility(View.GONE);
                }else{
                    goodsSourceViewHolder.binding.infoFeeLine.setVisibility(View.VISIBLE);
                }

            } else {
                goodsSourceViewHolder.binding.infoFeeLine.setVisibility(View.GONE);
                goodsSourceViewHolder.binding.tagTxt2.setVisibility(View.GONE);
            }

            // These two tags test for "0" rather than "1", so any value other than "0", such as
            // "2", shows them.
            if(recordsBean.getTurnoverHighSign().equals("0")){
                goodsSourceViewHolder.binding.tagTxt5.setVisibility(View.GONE);
                goodsSourceViewHolder.binding.turnoverHighLine.setVisibility(View.GONE);
            }else{
                goodsSourceViewHolder.binding.tagTxt5.setVisibility(View.VISIBLE);
                if(recordsBean.getPriceUpSign().equals("1")){
                    goodsSourceViewHolder.binding.turnoverHighLine.setVisibility(View.VISIBLE);
                }else{
                    goodsSourceViewHolder.binding.turnoverHighLine.setVisibility(View.GONE);
                }
            }
            if(recordsBean.getPriceUpSign().equals("0")){
                goodsSourceViewHolder.binding.tagTxt6.setVisibility(View.GONE);
            }else{
                goodsSourceViewHolder.binding.tagTxt6.setVisibility(View.VISIBLE);
            }


            // The exclusive icon shows only when the int flag is exactly 1.
            if(recordsBean.getExclusive() == 1){
                goodsSourceViewHolder.binding.exclusiveIcon.setVisibility(View.VISIBLE);
            }else{
                goodsSourceViewHolder.binding.exclusiveIcon.setVisibility(View.GONE);
            }


            if(!TextUtils.isEmpty(recordsBean.getEndPlaceRemark())){
                goodsSourceViewHolder.binding.tvEnd.setText(recordsBean.getEndPlaceRemark());
                goodsSourceViewHolder.binding.tvEnd.getPaint().setFakeBoldText(true);
            }else{
                goodsSourceViewHolder.binding.tvEnd.setText("");
            }


            // A missing supplier shows as "供应商：无" (supplier: none).
            if (!TextUtils.isEmpty(recordsBean.getSupplier())) {
                goodsSourceViewHolder.binding.supplierTv.setText("供应商："+recordsBean.getSupplier());
            } else {
                goodsSourceViewHolder.binding.supplierTv.setText("供应商：无");
            }

            if(!TextUtils.isEmpty(recordsBean.getCreateTime())){
                String time = CommonUtil.getTimeFormatTxt(CommonUtil.getStringToDate(recordsBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss")) + "发布";
                goodsSourceViewHolder.binding.timeTxt.setText(time);
            }


            if (!TextUtils.isEmpty(recordsBean.getSurplusWeight())) {
                goodsSourceViewHolder.binding.tvNum.setText(recordsBean.getSurplusWeight() + "吨");
            }

            if (!TextUtils.isEmpty(recordsBean.getUnitPrice())) {
                // A present price goes through CommonUtil.formatMoney and gets a "元" suffix; an
                // empty price shows "无".
                goodsSourceViewHolder.binding.tvPrice.setText(CommonUtil.formatMoney(recordsBean.getUnitPrice()) + "元");
            }else{
                goodsSourceViewHolder.binding.tvPrice.setText("无");
            }

            // An empty remark hides the whole noteLayout, so the "无" text written into remindTxt
            // is not visible.
            if (!TextUtils.isEmpty(recordsBean.getRemarks())) {
                goodsSourceViewHolder.binding.remindTxt.setText(recordsBean.getRemarks());
                goodsSourceViewHolder.binding.noteLayout.setVisibility(View.VISIBLE);
            } else {
                goodsSourceViewHolder.binding.remindTxt.setText("无");
                goodsSourceViewHolder.binding.noteLayout.setVisibility(View.GONE);
            }

            goodsSourceViewHolder.binding.itemImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgentDetailActivity.startAction((Activity) mContext, recordsBean.getBrokerId());
                }
            });

            //是否展示奖励按钮
            if(recordsBean.getRewardFlag() == 0){
                goodsSourceViewHolder.binding.rewardIcon.setVisibility(View.GONE);
            }else{
                goodsSourceViewHolder.binding.rewardIcon.setVisibility(View.VISIBLE);
            }
            // Opens ShowRewardWebViewActivity with the record id under the extra key "goodsId".
            // The listener is set even when the icon is hidden.
            goodsSourceViewHolder.binding.rewardIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShowRewardWebViewActivity.class);
                    intent.putExtra("goodsId",recordsBean.getId());
                    mContext.startActivity(intent);
                }
            });

            // Needed because position was decremented above, so it is no longer effectively final
            // and the anonymous class cannot capture it. The value passed is the data index, not
            // the adapter position.
            int finalPosition = position;
            goodsSourceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(finalPosition, recordsBean, 0, goodsSourceViewHolder);
                    }
                }
            });

        } else if (holder instanceof HeaderGoodsSourceViewHolder) {
            // Header controls are bound only when a listener exists. Without one, placeTxt and
            // searchDelLayout keep their layout defaults and get no click handlers.
            if (getRecItemClick() != null) {
                HeaderGoodsSourceViewHolder headerGoodsSourceViewHolder = (HeaderGoodsSourceViewHolder) holder;

                // The delete control is visible only while a place name is set, so there is
                // something to clear.
                if(TextUtils.isEmpty(placeName)){
                    headerGoodsSourceViewHolder.headerBinding.placeTxt.setText("");
                    headerGoodsSourceViewHolder.headerBinding.searchDelLayout.setVisibility(View.GONE);
                }else{
                    headerGoodsSourceViewHolder.headerBinding.placeTxt.setText(placeName);
                    headerGoodsSourceViewHolder.headerBinding.searchDelLayout.setVisibility(View.VISIBLE);
                }

                // Each header action reports position 0 and a null record, with codes searchLayout
                // → 1, ivFilter → 2 and searchDelLayout → 3.
                headerGoodsSourceViewHolder.headerBinding.searchLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecItemClick().onItemClick(0, null, 1, headerGoodsSourceViewHolder);
                    }
                });

                headerGoodsSourceViewHolder.headerBinding.ivFilter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecItemClick().onItemClick(0, null, 2, headerGoodsSourceViewHolder);
                    }
                });

                headerGoodsSourceViewHolder.headerBinding.searchDelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecItemClick().onItemClick(0, null, 3, headerGoodsSourceViewHolder);
                    }
                });

            }
        }


    }

    /**
     * 更新地名
     */
    public void updatePlaceName(String name){
        // Stores the name and rebinds only adapter position 0, the header. When there is no header
        // the name is stored and no row is refreshed.
        this.placeName = name;
        //更新数据
        if (isHasHeader()) {
            notifyItemChanged(0);
        }
    }

    /**
     * Wraps an item row's binding for direct access to its views in onBindViewHolder.
     */
    class GoodsSourceViewHolder extends RecyclerView.ViewHolder {
        ItemGoodsSourceBinding binding;

        public GoodsSourceViewHolder(ItemGoodsSourceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps the header binding; the holder's class is what onBindViewHolder checks to choose the
     * header branch.
     */
    class HeaderGoodsSourceViewHolder extends RecyclerView.ViewHolder {
        SourceHallHeaderBinding headerBinding;

        public HeaderGoodsSourceViewHolder(SourceHallHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            this.headerBinding = headerBinding;
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.source_hall_header;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_source;
    }


}
