/*
 * Backs a picture-picking grid where chosen images and a trailing add tile share one list, with a
 * null entry at the end standing for the add tile. getItemViewType tells the two apart, and
 * getView inflates a different layout for each. Taps go to OnAddClickListener or
 * OnImgClickListener. getData returns a new list with null placeholders removed, so callers see
 * only real images. Thumbnails load through ImagePicker's image loader, which needs the context to
 * be an Activity.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.dorrabex.newtrunk.R;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private OnAddClickListener onAddClickListener;
    private OnImgClickListener onImgClickListener;

    public PictureAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * View type codes: NORMAL for an image tile and ADD for the add tile, matching the 0 and 1
     * that getItemViewType returns.
     */
    public static final int NORMAL = 0;
    public static final int ADD = 1;

    private List<ImageItem> data = new ArrayList<>();

    /**
     * Swaps the list without notifying, so the grid shows the change only on its next redraw;
     * updateData also notifies.
     */
    public void setData(List<ImageItem> data) {
        this.data = data;
    }

    public void updateData(List<ImageItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh list on each call; for example [a, b, null] yields [a, b], and changing the
     * result does not touch the adapter's list.
     */
    public List<ImageItem> getData() {
        List<ImageItem> list = new ArrayList();
        for (int i = 0; i < data.size(); i++){
            if (data.get(i) != null){
                list.add(data.get(i));
            }
        }
        return list;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Two view types let the list recycle image tiles and add tiles separately, so a recycled
     * view's tag always holds a ViewHolder of the right shape.
     */
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * A position is the add tile only when it is the last one, the list has at most three entries,
     * and its entry is null; for example [a, null] gives 0 then 1, while [a, b, c, null] gives 0
     * for every position.
     */
    public int getItemViewType(int position) {
        return position == this.data.size()-1 && this.data.size() <= 3 &&null==data.get(position) ? 1 : 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (this.getItemViewType(position)) {
                case 0:
                    convertView = this.inflater.inflate(R.layout.item_picture, parent, false);
                    viewHolder.iv=(ImageView) convertView.findViewById(R.id.pic_iv);
                    viewHolder.line = convertView.findViewById(R.id.line);
                    break;
                case 1:
                    convertView = this.inflater.inflate(R.layout.item_add_picture, parent, false);
                    viewHolder.addIv = (ImageView) convertView.findViewById(R.id.add_pic_iv);
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The divider in the image layout is always hidden.
        if (viewHolder.line != null) {
            viewHolder.line.setVisibility(View.GONE);
        }
        if (viewHolder.addIv != null) {
            viewHolder.addIv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(onAddClickListener != null){
                        onAddClickListener.onAddClick(v);
                    }
                }
            });
            // A list holding only the add slot shows the take-picture icon; once any image is
            // present, the add icon is shown instead.
            if(data.size() == 1){
                ((ViewHolder) convertView.getTag()).addIv.setImageResource(R.mipmap.take_picture);
            }else {
                ((ViewHolder) convertView.getTag()).addIv.setImageResource(R.mipmap.add_pic);
            }

        }
        if (viewHolder.iv != null) {
            // The position captured here is what onImgClick receives, and it indexes the same
            // list, including any trailing null.
            ImagePicker.getInstance().getImageLoader().displayRadius((Activity) context,data.get(position).path,((ViewHolder) convertView.getTag()).iv);
            ((ViewHolder) convertView.getTag()).iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(onImgClickListener != null){
                        onImgClickListener.onImgClick(position);
                    }
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView iv;
        public ImageView addIv;
        public View line;

    }

    public interface OnAddClickListener {
        void onAddClick(View v);
    }

    public interface OnImgClickListener {
        void onImgClick(int position);
    }
}
