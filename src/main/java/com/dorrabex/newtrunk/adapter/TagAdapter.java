/*
 * Feeds a list of PersonInfo entries to an AdapterView, inflating one item_tag_layout row per
 * entry and reusing rows through a ViewHolder kept in the view's tag. The flag fixed at
 * construction picks the row form: 0 shows only the real name in the main tag text, and 1 hides
 * that text and shows a phone section with the real name and the username.
 */
package com.dorrabex.newtrunk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.PersonInfo;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PersonInfo> mArrayList;
    /**
     * A value other than 0 or 1 makes getView set no text and leave both sections' visibility as
     * inflated.
     */
    private int flag = 0;//0: name only, 1: name with phone

    /**
     * The two-argument form leaves flag at 0, the name-only row.
     */
    public TagAdapter(Context context, ArrayList<PersonInfo> list) {
        mContext = context;
        mArrayList = list;
    }

    public TagAdapter(Context context, ArrayList<PersonInfo> list, int flag) {
        mContext = context;
        mArrayList = list;
        this.flag = flag;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list appear on the next
     * redraw.
     */
    public void setData(ArrayList<PersonInfo> list) {
        mArrayList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the boxed position rather than the PersonInfo, so callers read the entry from their
     * own list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // With no row to recycle, inflate one using parent only for layout params (not attached),
        // and cache its child views in a holder; otherwise reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tag_layout, parent, false);
            holder = new ViewHolder();
            holder.tagTxt = convertView.findViewById(R.id.tag_txt);
            holder.tag2Txt = convertView.findViewById(R.id.tag_txt2);
            holder.phoneLayout = convertView.findViewById(R.id.phone_layout);
            holder.phoneTxt = convertView.findViewById(R.id.phone_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (flag == 0) {
            holder.phoneLayout.setVisibility(View.GONE);
            holder.tagTxt.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mArrayList.get(position).getRealname())) {
                holder.tagTxt.setText(mArrayList.get(position).getRealname());
            }
        } else if (flag == 1) {
            holder.phoneLayout.setVisibility(View.VISIBLE);
            holder.tagTxt.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mArrayList.get(position).getRealname())) {
                holder.tag2Txt.setText(mArrayList.get(position).getRealname());

            }
            if (!TextUtils.isEmpty(mArrayList.get(position).getUsername())) {
                holder.phoneTxt.setText(mArrayList.get(position).getUsername());
            }
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tagTxt, tag2Txt, phoneTxt;
        private LinearLayout phoneLayout;
    }
}
