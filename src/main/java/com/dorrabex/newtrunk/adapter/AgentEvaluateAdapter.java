/*
 * Fills a ListView-style list with evaluation records: a score with the 分 suffix, a relative
 * creation time and an optional remark. Rows are reused through a ViewHolder kept in each view's
 * tag, and setData swaps the list and redraws.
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
import com.dorrabex.newtrunk.bean.EvaluateListInfo;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

public class AgentEvaluateAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<EvaluateListInfo.RecordsBean> mArrayList;

    public AgentEvaluateAdapter(Context context, ArrayList<EvaluateListInfo.RecordsBean> arrayList) {
        this.mContext = context;
        this.mArrayList = arrayList;
    }

    public void setData(ArrayList<EvaluateListInfo.RecordsBean> arrayList) {
        this.mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated only when there is no view to reuse; otherwise the cached holder
        // comes back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agent_evaluate_layout, parent, false);
            holder = new ViewHolder();
            holder.score = convertView.findViewById(R.id.score_txt);
            holder.time = convertView.findViewById(R.id.time_txt);
            holder.content = convertView.findViewById(R.id.content_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with "" turns the score into a string. The check fails only when that
        // string form is empty, so for example a score of 4.5 shows "4.5分".
        if (!TextUtils.isEmpty("" + mArrayList.get(position).getZhdf())) {
            holder.score.setText(mArrayList.get(position).getZhdf() + "分");
        }

        // The remark view collapses with GONE when there is no remark, so the row shrinks instead
        // of leaving a blank line.
        if (!TextUtils.isEmpty(mArrayList.get(position).getRemarks())) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(mArrayList.get(position).getRemarks());
        } else {
            holder.content.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mArrayList.get(position).getCreateTime())) {
            // createTime is parsed with pattern yyyy-MM-dd HH:mm:ss, then shown as relative text;
            // an empty time leaves the view unchanged.
            holder.time.setText(CommonUtil.getTimeFormatText(CommonUtil.getStringToDate(mArrayList.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
        }

        return convertView;
    }

    class ViewHolder {
        TextView score;
        TextView time;
        TextView content;
    }
}
