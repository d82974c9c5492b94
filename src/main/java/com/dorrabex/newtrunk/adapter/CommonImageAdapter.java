/*
 * Shows picked images (ImageItem from the lzy image picker library) in a RecyclerView, loading
 * each path through GlideHelper.displayRadius. A divider line appears under every row except the
 * last. Taps on the picture report the row position to an optional OnImgClickListener, and rows
 * are built by SimpleRecAdapter through getLayoutId, initViewDataBinding and newViewHolder.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.databinding.ItemPictureBinding;
import com.dorrabex.newtrunk.util.GlideHelper;

public class CommonImageAdapter extends SimpleRecAdapter<ImageItem, CommonImageAdapter.CommonImageViewHolder, ItemPictureBinding> {

    private Context context;
    public CommonImageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CommonImageViewHolder holder, int position) {
        // path is read directly from the picker's item and handed to Glide for loading.
        GlideHelper.getInstance().displayRadius(context, data.get(position).path, holder.binding.picIv);

        // A new listener is attached on every bind and captures the bind-time position; it does
        // nothing when no listener is set.
        holder.binding.picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImgClickListener != null){
                    onImgClickListener.onImgClick(position);
                }
            }
        });
        // The last row hides the line; with 3 images, rows 0 and 1 show it and row 2 hides it.
        // Both branches run because holders are recycled between positions.
        if(position == (data.size()-1)){
            holder.binding.line.setVisibility(View.GONE);
        }else{
            holder.binding.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemPictureBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup, Boolean create) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    @Override
    public CommonImageViewHolder newViewHolder(int viewType, ItemPictureBinding viewDataBinding) {
        return new CommonImageViewHolder(viewDataBinding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_picture;
    }

    public class CommonImageViewHolder extends RecyclerView.ViewHolder {

        ItemPictureBinding binding;

        public CommonImageViewHolder(ItemPictureBinding binder) {
            super(binder.getRoot());
            binding = binder;
        }
    }

    /**
     * Only one listener is held, and each setter call replaces it.
     */
    private OnImgClickListener onImgClickListener;

    public interface OnImgClickListener {
        void onImgClick(int position);
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    /**
     * Ids follow the row position, not the image shown in that row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
