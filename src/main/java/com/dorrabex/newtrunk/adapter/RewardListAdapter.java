/*
 * Fills a ListView with prize records; each row shows the rank, the prize detail, the prize date
 * and the cargo number. Rows reuse convertView with a ViewHolder stored as its tag, so
 * findViewById runs once per inflated row. setData swaps in the whole list and asks the ListView
 * to redraw.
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
import com.dorrabex.newtrunk.bean.RewardListBean;

import java.util.ArrayList;

public class RewardListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<RewardListBean.RecordsBean> mArrayList;

    public RewardListAdapter(Context mContext, ArrayList<RewardListBean.RecordsBean> mArrayList){
        this.mContext = mContext;
        this.mArrayList = mArrayList;
    }

    /**
     * The list is held directly and must not be null, as getCount reads its size without a check.
     */
    public void setData(ArrayList<RewardListBean.RecordsBean> mArrayList){
        this.mArrayList = mArrayList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    /**
     * Returns the boxed position, not the record.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh inflate builds a holder; a reused view brings its holder back through
        // getTag.
        ViewHolder holder = null;
        if (null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reward_list_layout,parent,false);
            holder = new ViewHolder();
            holder.numTxt = convertView.findViewById(R.id.item_num_txt);
            holder.timeTxt = convertView.findViewById(R.id.time_txt);
            holder.contentTxt = convertView.findViewById(R.id.item_content_txt);
            holder.goodsNumTxt = convertView.findViewById(R.id.goods_num_txt);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The rank is wrapped with two spaces on each side, e.g. rank 3 gives "第  3  名".
        holder.numTxt.setText("第  "+mArrayList.get(position).getRewardRank()+"  名");
        holder.numTxt.getPaint().setFakeBoldText(true);
        holder.contentTxt.getPaint().setFakeBoldText(true);
        // Each text is set when its value is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(mArrayList.get(position).getRewardDetail())){
            holder.contentTxt.setText(mArrayList.get(position).getRewardDetail());
        }else {
            holder.contentTxt.setText("");
        }
        // The date gets the 中奖日期 prefix only when present, so an empty date leaves no bare label.
        if (!TextUtils.isEmpty(mArrayList.get(position).getRewardTime())){
            holder.timeTxt.setText("中奖日期："+mArrayList.get(position).getRewardTime());
        }else {
            holder.timeTxt.setText("");
        }
        // e.g. goods number AB12 gives "货源编号：AB12".
        if (!TextUtils.isEmpty(mArrayList.get(position).getGoodsNumber())){
            holder.goodsNumTxt.setText("货源编号："+mArrayList.get(position).getGoodsNumber());
        }else {
            holder.goodsNumTxt.setText("");
        }

        return convertView;
    }

    class ViewHolder{
        TextView numTxt;
        TextView timeTxt;
        TextView contentTxt;
        TextView goodsNumTxt;
    }
}
