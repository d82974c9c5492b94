/*
 * A ListView adapter that shows enterprise entries from MallDetailBean. Each row shows the
 * organisation name in bold and then either an exchange button or a no-score label, chosen by
 * isUsable. Rows are reused through the convertView-and-tag holder pattern. Taps on the exchange
 * button are reported by position to an OnExchangeClickListener registered with
 * setOnClickListener. setData swaps in a new list and asks the ListView to redraw.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.MallDetailBean;

import java.util.ArrayList;

public class MallDetailAdapter extends BaseAdapter {

    /**
     * Stays null until setOnClickListener is called; taps are ignored while it is null.
     */
    OnExchangeClickListener exchangeClickListener;
    /**
     * Holds a reference to the caller's list without copying it. getCount reads its size, so the
     * list must not be null.
     */
    private ArrayList<MallDetailBean.EnterpriseListBean> mArrayList;
    private Context mContext;

    public MallDetailAdapter(Context context, ArrayList<MallDetailBean.EnterpriseListBean> arrayList) {
        mContext = context;
        mArrayList = arrayList;
    }

    /**
     * notifyDataSetChanged makes the ListView call getCount and getView again against the new
     * list.
     */
    public void setData(ArrayList<MallDetailBean.EnterpriseListBean> arrayList) {
        mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean; the bean is reachable only inside this
        // adapter.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Inflates and caches views only when no recycled row is offered; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_detail_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleTxt = convertView.findViewById(R.id.item_mall_txt);
            viewHolder.noScoreTxt = convertView.findViewById(R.id.item_no_score_txt);
            viewHolder.exchangeLayout = convertView.findViewById(R.id.item_exchange_layout);
            viewHolder.prizeTxt = convertView.findViewById(R.id.item_mall_prize_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty name leaves the title as it was, so a recycled row may keep an earlier name.
        if (!TextUtils.isEmpty(mArrayList.get(position).getOrgName())) {
            viewHolder.titleTxt.setText(mArrayList.get(position).getOrgName());
            viewHolder.titleTxt.getPaint().setFakeBoldText(true);//加粗
        }
        // Only isUsable == 1 shows the exchange button; any other value shows the no-score label.
        // Both branches set both views, so recycled rows are always reset.
        if (mArrayList.get(position).getIsUsable() == 1) {
            viewHolder.exchangeLayout.setVisibility(View.VISIBLE);
            viewHolder.noScoreTxt.setVisibility(View.GONE);
        } else {
            viewHolder.exchangeLayout.setVisibility(View.GONE);
            viewHolder.noScoreTxt.setVisibility(View.VISIBLE);
        }
        viewHolder.titleTxt.setTextColor(mContext.getResources().getColor(R.color.common_303235));
        // A fresh listener per bind captures this row's position, so the callback receives the
        // index into mArrayList.
        viewHolder.exchangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exchangeClickListener != null) {
                    exchangeClickListener.OnClickListener(position);
                }
            }
        });
        return convertView;
    }

    public void setOnClickListener(OnExchangeClickListener listener) {
        exchangeClickListener = listener;
    }

    class ViewHolder {
        TextView titleTxt;
        TextView noScoreTxt;
        LinearLayout exchangeLayout;
        TextView prizeTxt;
    }

    /**
     * Receives the position of the row whose exchange button was tapped.
     */
    public interface OnExchangeClickListener {
        void OnClickListener(int position);
    }
}
