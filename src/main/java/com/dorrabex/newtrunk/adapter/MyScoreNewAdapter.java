/*
 * A ListView adapter that shows one row per BusinessIntegralBean: the organisation name, a diesel
 * integral line and a natural-gas integral line. Each amount goes through CommonUtil.formatMoney
 * and follows a fixed label. Rows are reused through the convertView-and-tag holder pattern. Every
 * field is cleared when its value is empty, so recycled rows never show another entry's data.
 * setData replaces the list and refreshes the ListView, and a callback set with setOnClickListener
 * is held in clickListener.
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
import com.dorrabex.newtrunk.bean.BusinessIntegralBean;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.util.ArrayList;

public class MyScoreNewAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount reads its size, so it must be non-null.
     */
    private ArrayList<BusinessIntegralBean> mArrayList;
    private Context mContext;
    OnClickListener clickListener;

    public MyScoreNewAdapter(Context context, ArrayList<BusinessIntegralBean> arrayList){
        mContext = context;
        mArrayList = arrayList;
    }

    public void setData(ArrayList<BusinessIntegralBean> arrayList) {
        mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Inflates item_myscore_layout_new and caches its views only when there is no row to
        // recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myscore_layout_new, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTxt = convertView.findViewById(R.id.imgVew_name);
            viewHolder.oilIntegralTxt = convertView.findViewById(R.id.tv_caiyou_integral);
            viewHolder.gasIntegralTxt = convertView.findViewById(R.id.tv_gas_integral);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The else branch writes "", so a row reused from an entry that had a name shows nothing
        // rather than the old name.
        if (!TextUtils.isEmpty(mArrayList.get(position).getOrgName())) {
            viewHolder.nameTxt.setText(mArrayList.get(position).getOrgName());
        } else {
            viewHolder.nameTxt.setText("");
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getOilIntegral())) {
            // The text is the diesel label, a space, then the formatted amount. An empty oil
            // integral blanks the line instead of showing the label alone.
            viewHolder.oilIntegralTxt.setText("柴油积分 " + CommonUtil.formatMoney(mArrayList.get(position).getOilIntegral()));
        } else {
            viewHolder.oilIntegralTxt.setText("");
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getGasIntegral())) {
            // Built the same way with the natural-gas label; an empty gas integral clears the
            // line.
            viewHolder.gasIntegralTxt.setText("天然气积分 " + CommonUtil.formatMoney(mArrayList.get(position).getGasIntegral()));
        } else {
            viewHolder.gasIntegralTxt.setText("");
        }
        return convertView;
    }

    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    class ViewHolder {
        TextView nameTxt;
        TextView oilIntegralTxt;
        TextView gasIntegralTxt;
    }

    /**
     * Callback with a position and an int named isExchangeMall, registered through
     * setOnClickListener.
     */
    public interface OnClickListener {
        void OnClickListener(int position, int isExchangeMall);
    }
}
