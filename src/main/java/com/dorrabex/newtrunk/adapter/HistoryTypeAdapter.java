/*
 * Backs an AdapterView with a list of strings, inflating item_type_choose_layout rows and reusing
 * them through a tagged ViewHolder. Tapping a row's choose_layout reports that row's current text
 * to the OnChooseHistoryTypeListener registered with setOnChooseHistoryTypeListener. setData swaps
 * in a new list and asks the view to redraw.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

import java.util.ArrayList;

public class HistoryTypeAdapter extends BaseAdapter {


    private Context mContext;


    private ArrayList<String> mArrayList;

    public HistoryTypeAdapter(Context context, ArrayList<String> arrayList) {
        this.mContext = context;
        this.mArrayList = arrayList;
    }

    /**
     * Keeps the caller's list reference as given and then calls notifyDataSetChanged so the view
     * rereads the count and the rows.
     */
    public void setData(ArrayList<String> arrayList){
        this.mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mArrayList has to be non-null, because its size is read directly.
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the string, so callers read the text from the
        // list or from the listener argument.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once, with the holder stored as the
        // tag. Recycled rows get the holder back from getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_choose_layout, parent,
                    false);
            holder = new ViewHolder();
            holder.itemText = convertView.findViewById(R.id.name_text);
            holder.itemChooseLayout = convertView.findViewById(R.id.choose_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemText.setText(mArrayList.get(position));

        // The copy is effectively final so the anonymous listener can use it. The text is read
        // from the TextView at click time, and a listener has to be set before the first click.
        ViewHolder finalHolder = holder;
        holder.itemChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中显示的文本
                listener.OnChooseHistoryTypeListener(finalHolder.itemText.getText().toString());
            }
        });
        
        
        return convertView;
    }

    class ViewHolder {
        private TextView itemText;
        private RelativeLayout itemChooseLayout;
    }

    /**
     * Set by setOnChooseHistoryTypeListener and called from every row's choose-layout click.
     */
    OnChooseHistoryTypeListener listener;

    public void setOnChooseHistoryTypeListener(OnChooseHistoryTypeListener listener) {
        this.listener = listener;
    }

    //搜索历史关键字
    public interface OnChooseHistoryTypeListener {
        void OnChooseHistoryTypeListener(String string);
    }
}
