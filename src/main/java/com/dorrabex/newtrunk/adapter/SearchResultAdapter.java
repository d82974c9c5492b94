/*
 * Shows AMap input tips (Tip from the AMap search SDK) in a ListView, each row with the place name
 * in bold and its address beneath it. getCount and getItem treat a null list as empty, and getView
 * reuses rows through a Holder kept in each view's tag. The last row hides its divider, and a tip
 * with no address hides the address line.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.dorrabex.newtrunk.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private Context mContext;
    private List<Tip> mListTips;
    private LayoutInflater layoutInflater;

    public SearchResultAdapter(Context mContext, List<Tip> mListTips){
        this.mContext = mContext;
        this.mListTips = mListTips;
        // The inflater is taken once from the constructor's context and reused for every row.
        layoutInflater = (LayoutInflater)  mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (mListTips != null){
            return mListTips.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mListTips != null){
            return mListTips.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any Throwable from building or binding is swallowed, and getView still returns whatever
        // convertView holds at that point.
        try {
            Holder holder;
            if (convertView == null){
                holder = new Holder();
                convertView = layoutInflater.inflate(R.layout.search_result_item,null);
                holder.titleTxt = (TextView) convertView.findViewById(R.id.title_txt);
                holder.contentTxt= (TextView) convertView.findViewById(R.id.content_txt);
                holder.lineView = (ImageView) convertView.findViewById(R.id.line_view);
                convertView.setTag(holder);
            }else {
                holder = (Holder)convertView.getTag();
            }

            if (mListTips == null){
                return convertView;
            }

            // e.g. with 3 tips, position 2 hides the divider and positions 0 and 1 show it; both
            // branches set visibility so reused rows are reset.
            if (position == mListTips.size()-1){
                holder.lineView.setVisibility(View.GONE);
            }else {
                holder.lineView.setVisibility(View.VISIBLE);
            }

            holder.titleTxt.setText(mListTips.get(position).getName());
            holder.titleTxt.getPaint().setFakeBoldText(true);
            String contentTxt = mListTips.get(position).getAddress();
            // Visibility is set in both branches for the same reason, so a reused row never keeps
            // a hidden address line.
            if (TextUtils.isEmpty(contentTxt)){
                holder.contentTxt.setVisibility(View.GONE);
            }else {
                holder.contentTxt.setVisibility(View.VISIBLE);
                holder.contentTxt.setText(contentTxt);
            }


        }catch (Throwable e){}

        return convertView;
    }

    class Holder{
        TextView titleTxt;
        TextView contentTxt;
        ImageView lineView;
    }
}
