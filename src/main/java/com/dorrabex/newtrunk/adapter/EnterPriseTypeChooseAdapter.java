/*
 * Backs a selection screen that shows a header row and a list of named records in one
 * RecyclerView. The header holds a nested history list whose label depends on the flag passed at
 * construction. Picking a history entry sets result code 1 with that entry under the "data" extra
 * and finishes the hosting Activity. Picking a record row instead hands the row's shown name to
 * the listener set through setOnChooseTypeListener. The header shifts data indices by one, so
 * binding checks the holder type before it reads data.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.HeaderSimpleRecAdapter;
import com.dorrabex.newtrunk.bean.FjcDataUploadInfo;
import com.dorrabex.newtrunk.databinding.HeadListviewLayoutBinding;
import com.dorrabex.newtrunk.databinding.ItemTypeChooseLayoutBinding;

import java.util.ArrayList;

public class EnterPriseTypeChooseAdapter extends HeaderSimpleRecAdapter<FjcDataUploadInfo.RecordsBean, EnterPriseTypeChooseAdapter.EnterPriseTypeViewHolder, EnterPriseTypeChooseAdapter.HeaderEnterPriseTypeViewHolder, ItemTypeChooseLayoutBinding, HeadListviewLayoutBinding> {
    private Context mContext;
    /**
     * One history adapter is built over mHistoryLists in the constructor and shared by every
     * header bind.
     */
    private HistoryTypeAdapter mHistoryAdapter;
    private ArrayList<String> mHistoryLists;
    OnChooseTypeListener chooseTypeListener;
    /**
     * Chosen at construction and read only when the header binds, to pick its label.
     */
    private int flag;

    public EnterPriseTypeChooseAdapter(Context context, int flag) {
        super(context);
        this.mContext = context;
        mHistoryLists = new ArrayList<>();
        mHistoryAdapter = new HistoryTypeAdapter(context, mHistoryLists);
        this.flag = flag;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.head_listview_layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, decides which branch binds, since header rows and
        // item rows use different bindings.
        if (holder instanceof EnterPriseTypeViewHolder) {
            // the header occupies the first row, so shift the data index
            position = isHasHeader() ? position - 1 : position;
            EnterPriseTypeViewHolder typeViewHolder = (EnterPriseTypeViewHolder) holder;
            typeViewHolder.binding.nameText.setText(data.get(position).getName());
            typeViewHolder.binding.chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the text currently shown in nameText, which is the record name bound
                    // just above.
                    chooseTypeListener.OnChooseTypeListener(((EnterPriseTypeViewHolder) holder).binding.nameText.getText().toString());
                }
            });
        } else if (holder instanceof HeaderEnterPriseTypeViewHolder) {
            // Flag 1 shows 全部供应商 (all suppliers), 2 shows 全部货物名称 (all goods names) and 3 shows
            // 全部煤矿名称 (all coal mine names); any other value leaves the layout's own text.
            switch (flag) {
                case 1:
                    ((HeaderEnterPriseTypeViewHolder) holder).binding.historyTxt.setText("全部供应商");
                    break;
                case 2:
                    ((HeaderEnterPriseTypeViewHolder) holder).binding.historyTxt.setText("全部货物名称");
                    break;
                case 3:
                    ((HeaderEnterPriseTypeViewHolder) holder).binding.historyTxt.setText("全部煤矿名称");
                    break;
            }
            ((HeaderEnterPriseTypeViewHolder) holder).binding.historyListview.setAdapter(mHistoryAdapter);
            // Registered again on every header bind, and a history choice returns straight to the
            // caller instead of going through chooseTypeListener.
            mHistoryAdapter.setOnChooseHistoryTypeListener(new HistoryTypeAdapter.OnChooseHistoryTypeListener() {
                @Override
                public void OnChooseHistoryTypeListener(String data) {
                    // Result code 1 carries the chosen text in the "data" extra, and mContext must
                    // be an Activity for the casts that follow.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    intent.putExtras(bundle);
                    ((Activity) mContext).setResult(1, intent);
                    ((Activity) mContext).finish();
                }
            });
        }
    }

    @Override
    public ItemTypeChooseLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public HeadListviewLayoutBinding initHeaderViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attach) {
        // The header row is inflated the same way, unattached, because RecyclerView adds it to the
        // parent itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public EnterPriseTypeViewHolder newViewHolder(int viewType, ItemTypeChooseLayoutBinding binding) {
        return new EnterPriseTypeViewHolder(binding);
    }

    @Override
    public HeaderEnterPriseTypeViewHolder newHeaderViewHolder(int viewType, HeadListviewLayoutBinding binding) {
        return new HeaderEnterPriseTypeViewHolder(binding);
    }

    public void setOnChooseTypeListener(OnChooseTypeListener listener){
        this.chooseTypeListener = listener;
    }

    class HeaderEnterPriseTypeViewHolder extends RecyclerView.ViewHolder{
        HeadListviewLayoutBinding binding;

        public HeaderEnterPriseTypeViewHolder(HeadListviewLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class EnterPriseTypeViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout itemChooseLayout;
        private TextView itemText;
        ItemTypeChooseLayoutBinding binding;

        public EnterPriseTypeViewHolder(ItemTypeChooseLayoutBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Reports the chosen record name to the screen that owns the list.
     */
    public interface OnChooseTypeListener{
        void OnChooseTypeListener(String type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_type_choose_layout;
    }
}
