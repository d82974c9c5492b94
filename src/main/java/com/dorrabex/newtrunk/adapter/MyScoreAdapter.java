/*
 * A ListView adapter that shows one row per enterprise from MyScoreInfo, with the organisation
 * name and its integral formatted through CommonUtil.formatMoney. It is marked @Deprecated. Rows
 * are reused through the convertView-and-tag holder pattern, and setData replaces the list and
 * refreshes the ListView. A callback set with setOnClickListener is held in clickListener.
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
import com.dorrabex.newtrunk.bean.MyScoreInfo;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

@Deprecated
public class MyScoreAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount reads its size, so it must be non-null.
     */
    private ArrayList<MyScoreInfo.EnterpriseListBean> mArrayList;
    private Context mContext;
    OnClickListener clickListener;

    public MyScoreAdapter(Context context, ArrayList<MyScoreInfo.EnterpriseListBean> arrayList){
        mContext = context;
        mArrayList = arrayList;
    }

    public void setData(ArrayList<MyScoreInfo.EnterpriseListBean> arrayList) {
        mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the enterprise bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Inflates and caches the three TextViews only for a new row; recycled rows reuse the
        // holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myscore_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTxt = convertView.findViewById(R.id.item_name_txt);
            viewHolder.moneyTxt = convertView.findViewById(R.id.item_money_txt);
            viewHolder.exchangeTxt = convertView.findViewById(R.id.item_exchange_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Empty names and integrals are skipped rather than cleared, so a recycled row can still
        // show an earlier entry's values.
        if (!TextUtils.isEmpty(mArrayList.get(position).getOrgName())) {
            viewHolder.nameTxt.setText(mArrayList.get(position).getOrgName());
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getIntegral())) {
            // The integral arrives as a string and is passed to CommonUtil.formatMoney for
            // display.
            viewHolder.moneyTxt.setText(CommonUtil.formatMoney(mArrayList.get(position).getIntegral()));
        }
        return convertView;
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    class ViewHolder {
        TextView nameTxt;
        TextView moneyTxt;
        TextView exchangeTxt;
    }

    public interface OnClickListener {
        void OnClickListener(int position, int isExchangeMall);
    }
}
