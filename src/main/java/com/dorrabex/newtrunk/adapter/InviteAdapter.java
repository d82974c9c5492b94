/*
 * Lists invite records in a RecyclerView through the data-binding SimpleRecAdapter. getLayoutId
 * names the row layout, initViewDataBinding inflates it, newViewHolder wraps the binding, and
 * onBindViewHolder fills three text fields from the record at the given position: the friend's
 * real name, a role label and a time string.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.InviteRecodeInfo;
import com.dorrabex.newtrunk.databinding.ItemInviteLayoutBinding;

public class InviteAdapter extends SimpleRecAdapter<InviteRecodeInfo.RecordsBean, InviteAdapter.InviteViewHolder, ItemInviteLayoutBinding> {

    private Context mContext;

    public InviteAdapter(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and "" alike. Writing "" in the else branch stops a
        // recycled row from showing the previous record's name.
        if (!TextUtils.isEmpty(data.get(position).getFriendRealName())) {
            holder.binding.itemTxt1.setText(data.get(position).getFriendRealName());
        } else {
            holder.binding.itemTxt1.setText("");
        }
        // Maps identity codes "1", "2" and "3" to the driver, broker and operations labels. An
        // empty value, or any other code, leaves itemTxt2 holding whatever it showed before.
        if (!TextUtils.isEmpty(data.get(position).getFriendIdentity())) {
            if ("1".equals(data.get(position).getFriendIdentity()))
                holder.binding.itemTxt2.setText("司机");
            else if ("2".equals(data.get(position).getFriendIdentity()))
                holder.binding.itemTxt2.setText("经纪人");
            else if ("3".equals(data.get(position).getFriendIdentity()))
                holder.binding.itemTxt2.setText("运营");
        }
        // The time string is shown exactly as received, with no parsing or reformatting. An empty
        // value clears the field.
        if (!TextUtils.isEmpty(data.get(position).getAuthRealnameOptTime())) {
            holder.binding.itemTxt3.setText(data.get(position).getAuthRealnameOptTime());
        } else {
            holder.binding.itemTxt3.setText("");
        }
    }

    @Override
    public ItemInviteLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        // The attachToRoot argument is ignored and false is always passed, because RecyclerView
        // attaches item views itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public InviteViewHolder newViewHolder(int viewType, ItemInviteLayoutBinding bind) {
        return new InviteViewHolder(bind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invite_layout;
    }

    /**
     * Keeps the generated binding so that onBindViewHolder can reach the row's views by field
     * name.
     */
    class InviteViewHolder extends RecyclerView.ViewHolder {
        ItemInviteLayoutBinding binding;

        public InviteViewHolder(ItemInviteLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
