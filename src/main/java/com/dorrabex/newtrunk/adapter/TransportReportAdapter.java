/*
 * Shows photos stored as file paths in WaterMarkBean records, where null entries in the list act
 * as empty slots. getItemViewType turns a trailing null into an add cell while the list has at
 * most three entries. getData returns the entries with the nulls removed. Clicks on add, delete
 * and image all go to the base class's item click callback, with action codes 1, 0 and 2.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bean.WaterMarkBean;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransportReportAdapter extends BaseRecyclerAdapter<WaterMarkBean, TransportReportAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; ADD picks the add-button layout and NORMAL the
     * photo layout.
     */
    public static final int NORMAL = 0;
    public static final int ADD = 1;
    private Context context;
    private OnImgClickListener onImgClickListener;
    private OnAddClickListener onAddClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public TransportReportAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces the list without redrawing, so the caller must notify the adapter afterwards;
     * updateData does both.
     */
    @Override
    public void setData(List<WaterMarkBean> list) {
        this.data = list;
    }

    public void updateData(List<WaterMarkBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list and leaves the adapter's own list untouched; for example, [a, b, null]
     * gives [a, b], so the empty slot never reaches callers.
     */
    public List<WaterMarkBean> getData() {
        List<WaterMarkBean> dataTemp = new ArrayList<>();
        //排除null的图片
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null) {
                dataTemp.add(data.get(i));
            }
        }
        return dataTemp;
    }

    @Override
    public int getItemViewType(int position) {
        //不超过三项且最后一项为空时，最后一项显示添加按钮
        if (data.size() <= 3 && position == data.size() - 1) {
            if (data.get(position) == null) {
                return ADD;
            } else {
                return NORMAL;
            }
        } else {
            return NORMAL;
        }
    }

    @Override
    public TransportReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Holder fields absent from the inflated layout come back null from findViewById, which is
        // why onBindViewHolder checks each one before use.
        if (viewType == ADD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_transport_report, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transport_report, parent, false);
        }
        return new TransportReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransportReportAdapter.ViewHolder holder, final int position) {
        // Action 1 means add; the item passed is data.get(position), which for the add cell is the
        // null placeholder.
        if (holder.addIv != null) {
            holder.addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, data.get(position), 1, holder);
                    }
                }
            });
        }

        if (holder.delete != null) {
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getRecItemClick() != null) {
                        // Action 0 means delete for the photo at this position.
                        getRecItemClick().onItemClick(position, data.get(position), 0, holder);
                    }
                }
            });
        }

        //已有图片时显示图片
        if (holder.iv != null && data.get(position) != null && data.get(position).getPicPath() != null) {
            // The image is decoded from the file path on every bind; a decode that fails gives a
            // null bitmap, which leaves the image view empty.
            final Bitmap bitmap = BitmapFactory.decodeFile(data.get(position).getPicPath());
            holder.iv.setImageBitmap(bitmap);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        // Action 2 means the photo itself was tapped.
                        getRecItemClick().onItemClick(position, data.get(position), 2, holder);
                    }
                }
            });

        }
    }

    /**
     * 图片点击事件监听
     */
    public interface OnImgClickListener {
        void onImgClick(final int position, WaterMarkBean item);
    }

    /**
     * 添加点击事件监听
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * 删除点击事件监听
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(final int position, WaterMarkBean item);
    }

    /**
     * Each field may be null depending on which of the two layouts the holder was made from.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView addIv;
        public ImageView iv;
        public View delete;

        public ViewHolder(View view) {
            super(view);
            addIv = (ImageView) view.findViewById(R.id.add_iv);
            iv = (ImageView) view.findViewById(R.id.pic_iv);
            delete = view.findViewById(R.id.delete);
        }

    }
}
