/*
 * Fills a ListView with prize tiers, each a rank or rank range with its prize detail. getCount and
 * getItem treat a null list as empty, setData swaps the list and redraws, and getView reuses rows
 * through a ViewHolder kept in each view's tag.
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
import com.dorrabex.newtrunk.bean.RewardBean;

import java.util.ArrayList;

public class RewardShowAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<RewardBean> mDataLists;

    public RewardShowAdapter(Context mContext, ArrayList<RewardBean> mDataLists){
        this.mContext = mContext;
        this.mDataLists = mDataLists;
    }

    public void setData(ArrayList<RewardBean> mDataLists){
        this.mDataLists = mDataLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never reached for it.
        if (mDataLists != null){
            return mDataLists.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mDataLists != null){
            return mDataLists.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_reward_show_layout,parent,false);
            holder = new ViewHolder();
            holder.rankTxt = convertView.findViewById(R.id.item_txt1);
            holder.detailTxt = convertView.findViewById(R.id.item_txt2);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        // A single rank prints as e.g. "第 3 名"; when the end rank differs it prints a range, e.g.
        // start 4 and end 10 give "第 4-10 名".
        if (!TextUtils.isEmpty(mDataLists.get(position).getStartRank())){
            // The end rank is compared as a string, so it must be non-null whenever the start rank
            // is set.
            if (mDataLists.get(position).getEndRank().equals(mDataLists.get(position).getStartRank())){
                holder.rankTxt.setText("第 "+mDataLists.get(position).getStartRank()+" 名");
            }else {
                holder.rankTxt.setText("第 "+mDataLists.get(position).getStartRank()
                        +"-"+mDataLists.get(position).getEndRank()+" 名");
            }
        }
        if (!TextUtils.isEmpty(mDataLists.get(position).getRewardDetail())){
            holder.detailTxt.setText(mDataLists.get(position).getRewardDetail());
        }

        return convertView;
    }

    class ViewHolder{
        TextView rankTxt;
        TextView detailTxt;
    }
}
