/*
 * Adapts a list of CompanyListInfo to rows of item_choose_company that show each orgName, reusing
 * recycled rows through a ViewHolder kept in the view tag.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.CompanyListInfo;

import java.util.ArrayList;

/**
 * 选择公司弹框的列表，每行显示公司名称
 */
public class ChooseCompanyAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference. A null list counts as zero rows, so getItem is never reached for it.
     */
    private ArrayList<CompanyListInfo> mDataList;

    public ChooseCompanyAdapter(Context context, ArrayList<CompanyListInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated against the parent without attaching, so the row keeps its layout params.
            // The holder is stored as the tag for later reuse.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_company, viewGroup, false);
            holder = new ViewHolder();
            holder.nameTxt = view.findViewById(R.id.company_name_txt);
            view.setTag(holder);
        } else {
            // Recycled rows skip findViewById by reading the holder back from the tag.
            holder = (ViewHolder) view.getTag();
        }
        holder.nameTxt.setText(mDataList.get(position).getOrgName());
        return view;
    }

    private static class ViewHolder {
        TextView nameTxt;
    }
}
