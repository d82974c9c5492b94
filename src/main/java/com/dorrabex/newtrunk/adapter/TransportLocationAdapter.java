/*
 * Drives an ExpandableListView of places grouped by province: each PlaceListInfo is a group
 * showing its province name, and its placesVOList supplies the child rows. A child row shows the
 * place name, an address line, a tag when automatic service is 1, and a delete button. Taps on
 * that button are passed as string positions to the registered OnChooseTypeListener. The
 * constructor's flag hides the delete buttons when it is 1, and group and child views are recycled
 * through holders kept in the view's tag.
 */
package com.dorrabex.newtrunk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.PlaceListInfo;

import java.util.ArrayList;

public class TransportLocationAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<PlaceListInfo> mDataLists;
    OnChooseTypeListener chooseTypeListener;
    /**
     * 1 hides every delete button, and any other value shows them.
     */
    private int flag = 0;

    public TransportLocationAdapter(Context context, ArrayList<PlaceListInfo> list, int flag) {
        mDataLists = list;
        mContext = context;
        this.flag = flag;
    }

    public void setData(ArrayList<PlaceListInfo> list) {
        mDataLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mDataLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's placesVOList must be non-null, since its size is read directly.
        return mDataLists.get(groupPosition).getPlacesVOList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataLists.get(groupPosition).getPlacesVOList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the index within the group is returned, so children at the same index in different
        // groups share an id even though hasStableIds reports true.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_group_layout, parent, false);
            holder = new GroupViewHolder();
            holder.groupTxt = convertView.findViewById(R.id.item_group_text);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(mDataLists.get(groupPosition).getProvinceName())) {
            holder.groupTxt.setText(mDataLists.get(groupPosition).getProvinceName());
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expand_child_layout, parent, false);
            holder = new ChildViewHolder();
            holder.titleTxt = convertView.findViewById(R.id.item_title_text);
            holder.addTxt = convertView.findViewById(R.id.item_add_text);
            holder.lineView = convertView.findViewById(R.id.line_view);
            holder.deleteTxt = convertView.findViewById(R.id.delete_text);
            holder.tagTxt = convertView.findViewById(R.id.tag_txt);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.titleTxt.setText(mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getPlaceName());

        // When province and city are equal the province is left out, so province X, city X and
        // county Y give "X  Y". Otherwise all three are joined with two spaces. getProvinceName
        // must not be null, because equals is called on it.
        if (mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getProvinceName().equals(mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getCityName())) {
            holder.addTxt.setText(mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getCityName() + "  " + mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getCountyName());
        } else {
            holder.addTxt.setText(mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getProvinceName() + "  " + mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getCityName() + "  " + mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getCountyName());
        }

        // Automatic service 1 shows the tag, and any other value hides it; setting both states
        // keeps recycled rows correct.
        if (mDataLists.get(groupPosition).getPlacesVOList().get(childPosition).getAutomaticService() == 1) {
            holder.tagTxt.setVisibility(View.VISIBLE);
        } else {
            holder.tagTxt.setVisibility(View.GONE);
        }

        if (flag == 1) {
            holder.deleteTxt.setVisibility(View.GONE);
        } else {
            holder.deleteTxt.setVisibility(View.VISIBLE);
        }

        // A fresh click listener is attached on every bind, so a recycled row reports its current
        // group and child rather than the ones it was built for. setOnChooseTypeListener must be
        // called before any tap, since the listener is invoked without a null check.
        holder.deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypeListener.OnChooseTypeListener(String.valueOf(groupPosition), String.valueOf(childPosition));
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    /**
     * Static holders keep no reference to the adapter; they only cache looked-up child views.
     */
    private static class GroupViewHolder {
        TextView groupTxt;
    }

    private static class ChildViewHolder {
        TextView titleTxt;
        TextView addTxt;
        ImageView lineView;
        TextView deleteTxt;
        TextView tagTxt;
    }

    /**
     * Receives the tapped row's group and child positions as decimal strings, such as "2" and "0".
     */
    public interface OnChooseTypeListener {
        void OnChooseTypeListener(String parentPosition, String position);
    }

    public void setOnChooseTypeListener(OnChooseTypeListener onChooseTypeListener) {
        this.chooseTypeListener = onChooseTypeListener;
    }
}
