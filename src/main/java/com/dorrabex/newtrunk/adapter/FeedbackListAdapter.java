/*
 * Renders each FeedbackBean as a card showing its type badge, reply status and reply, content,
 * submitter name and phone, module, title, creation time and an optional image grid. Every bind
 * creates a new CommonImageAdapter for that entry's image URLs and places it in a three-column
 * nested RecyclerView. Tapping an image opens ImagePreviewDelActivity with all of the row's images
 * and the tapped index. Each section's visibility is set in both branches of its check, so a
 * recycled card does not show sections left over from another entry.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.toolsfinal.StringUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.FeedbackBean;
import com.dorrabex.newtrunk.databinding.ItemFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListAdapter extends SimpleRecAdapter<FeedbackBean, FeedbackListAdapter.FeedbackViewHolder, ItemFeedbackBinding> {
    public FeedbackListAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemFeedbackBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        // Inflates without attaching to the parent; RecyclerView adds the item view itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public FeedbackViewHolder newViewHolder(int viewType, ItemFeedbackBinding dataBind) {
        return new FeedbackViewHolder(dataBind);
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, final int position) {
        final FeedbackBean bean = data.get(position);
        // A complainType of 1 gets the "反馈" label and feedback_bg; every other value gets "投诉" and
        // complaint_bg.
        holder.binding.typeTv.setText(bean.getComplainType() == 1 ? "反馈" : "投诉");
        if(bean.getComplainType() == 1){
            holder.binding.typeTv.setBackgroundResource(R.drawable.feedback_bg);
        }else {
            holder.binding.typeTv.setBackgroundResource(R.drawable.complaint_bg);
        }
        // An isReply of 1 shows the replied icon and reveals the reply time (from updateTime) and
        // the reply text; any other value hides both rows.
        if(bean.getIsReply() == 1){
            holder.binding.replyIv.setImageResource(R.mipmap.replied);
            holder.binding.replyContentLl.setVisibility(View.VISIBLE);
            holder.binding.replyTimeLl.setVisibility(View.VISIBLE);
            holder.binding.replyTimeTv.setText(bean.getUpdateTime());
            holder.binding.replyTv.setText(bean.getReplyContent());
        }else {
            holder.binding.replyIv.setImageResource(R.mipmap.be_replied);
            holder.binding.replyContentLl.setVisibility(View.GONE);
            holder.binding.replyTimeLl.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(bean.getComplainContent())){
            holder.binding.contentTv.setVisibility(View.GONE);
        }else {
            holder.binding.contentTv.setVisibility(View.VISIBLE);
            holder.binding.contentTv.setText(bean.getComplainContent());
        }
        // The name check and the phone check both write submitMethodTv, and the phone check runs
        // second, so the mobile number alone decides the final label. For example, a non-empty
        // name with an empty mobile shows the name row, hides the phone row and ends as "匿名".
        if(StringUtils.isEmpty(bean.getUserName())){
            holder.binding.submitNameLl.setVisibility(View.GONE);
            holder.binding.submitMethodTv.setText("匿名");
        }else {
            holder.binding.submitNameLl.setVisibility(View.VISIBLE);
            holder.binding.submitName.setText(bean.getUserName());
            holder.binding.submitMethodTv.setText("实名");
        }
        if(StringUtils.isEmpty(bean.getMobile())){
            holder.binding.submitPhoneLl.setVisibility(View.GONE);
            holder.binding.submitMethodTv.setText("匿名");
        }else {
            holder.binding.submitPhoneLl.setVisibility(View.VISIBLE);
            holder.binding.submitPhoneTv.setText(bean.getMobile());
            holder.binding.submitMethodTv.setText("实名");
        }

        holder.binding.moduleTv.setText(bean.getModuleName());
        holder.binding.titleTv.setText(bean.getComplainTitle());
        holder.binding.submitTime.setText(bean.getCreateTime());

        // A new adapter and list are built on every bind, so an entry's images never reach another
        // row's grid. The grid is filled only when imageList is non-null and non-empty.
        final CommonImageAdapter adapter = new CommonImageAdapter(context);
        final List<ImageItem> list = new ArrayList<>();
        if(bean.getImageList() != null && !bean.getImageList().isEmpty()){
            for(String s : bean.getImageList()){
                list.add(new ImageItem(s, true));
            }
            adapter.setData(list);
            adapter.setOnImgClickListener(new CommonImageAdapter.OnImgClickListener() {
                @Override
                public void onImgClick(int position) {
                    Intent intent = new Intent(context, ImagePreviewDelActivity.class);
                    // The preview receives every image of this row, plus extra_from_items and
                    // onlyLook both set to true.
                    intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getDataSource());
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    intent.putExtra("onlyLook",true);
                    context.startActivity(intent);
                }
            });
            holder.binding.gridView.setVisibility(View.VISIBLE);
            // The layout manager and the adapter are both replaced on each bind, giving three
            // columns per row of images.
            holder.binding.gridView.setLayoutManager(new GridLayoutManager(context, 3));
            holder.binding.gridView.setAdapter(adapter);
        }else {
            holder.binding.gridView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedback;
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        ItemFeedbackBinding binding;

        public FeedbackViewHolder(ItemFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
