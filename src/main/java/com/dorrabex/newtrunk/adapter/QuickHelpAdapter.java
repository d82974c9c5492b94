/*
 * Shows help questions, each row with a title and a nested list of sub-entries that opens three at
 * a time. Every bind builds a new QuickHelpItemAdapter for that question and passes this adapter
 * along to it. The child's load-more and put-away callbacks page through the question's sub-list
 * in steps of three. setHasMore and setExpandMore tell the child which control to offer. Row taps
 * go to the registered item callback.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.HelpBean;
import com.dorrabex.newtrunk.databinding.ItemQuickHelpBinding;

/**
 * 快速助力适配器
 */
public class QuickHelpAdapter extends SimpleRecAdapter<HelpBean, QuickHelpAdapter.QuickHelpViewHolder, ItemQuickHelpBinding> {

    /**
     * Stored through setKeyword and returned by getKeyword; nothing else in this class reads it.
     */
    private String keyword;
    public QuickHelpAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemQuickHelpBinding initViewDataBinding(LayoutInflater layoutInflater, int layoutId, ViewGroup parent, Boolean attachToParent) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
    }

    @Override
    public QuickHelpViewHolder newViewHolder(int viewType, ItemQuickHelpBinding mBinging) {
        return new QuickHelpViewHolder(mBinging);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public String getKeyword(){
        return this.keyword;
    }

    @Override
    public void onBindViewHolder(QuickHelpViewHolder holder, int position) {
        holder.binding.titleTv.setText(data.get(position).getQuestionName());

        QuickHelpItemAdapter adapter = new QuickHelpItemAdapter(context, data.get(position),QuickHelpAdapter.this);
        holder.binding.itemRecycler.setAdapter(adapter);

        // A null or empty sub-list clears the child and sets expandMore to true. With 1 to 3
        // entries all are shown and neither flag is set. With more than three, the first three are
        // shown and both flags are set.
        if (data.get(position).getHelpTreeSonList() == null || data.get(position).getHelpTreeSonList().isEmpty()){
            adapter.clearData();
            adapter.setExpandMore(true);
        }else {
            if (data.get(position).getHelpTreeSonList().size() <= 3){
                adapter.setData(data.get(position).getHelpTreeSonList());
                adapter.setHasMore(false);
                adapter.setExpandMore(false);
            }else {
                adapter.setData(data.get(position).getHelpTreeSonList().subList(0,3));
                adapter.setHasMore(true);
                adapter.setExpandMore(true);
            }

            adapter.setLoadMoreCallback(new QuickHelpItemAdapter.LoadMoreCallback(){
                @Override
                public void onLoadMoreClick(int clickPosition) {
                    super.onLoadMoreClick(clickPosition);
                    // Pages by three. For example, with 8 entries and 3 shown, 8 > 6 holds, so
                    // entries 3 to 5 are added. With 6 shown, 8 > 9 fails, so entries 6 and 7 are
                    // added and expandMore turns false.
                    if (data.get(position).getHelpTreeSonList().size() > adapter.getDataSource().size() + 3){
                        adapter.setExpandMore(true);
                        adapter.addData(data.get(position).getHelpTreeSonList().subList(adapter.getDataSource().size(),(adapter.getDataSource().size() + 3)));
                    }else {
                        adapter.addData(data.get(position).getHelpTreeSonList().subList(adapter.getDataSource().size(),data.get(position).getHelpTreeSonList().size()));
                        adapter.setExpandMore(false);
                    }
                }

                @Override
                public void onPutAwayClick(int clickPosition) {
                    super.onPutAwayClick(clickPosition);
                    // Collapsing resets the child to the first three entries, the same view a
                    // fresh bind gives a question with more than three.
                    adapter.clearData();
                    adapter.setData(data.get(position).getHelpTreeSonList().subList(0,3));
                    adapter.setExpandMore(true);
                }
            });
        }


        // The click reports the bind-time position with flag 0, and only when a callback is
        // registered.
        holder.binding.titleTv.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getRecItemClick())
                    getRecItemClick().onItemClick(position, data.get(position), 0, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quick_help;
    }

    public class QuickHelpViewHolder extends RecyclerView.ViewHolder {

        ItemQuickHelpBinding binding;
        /**
         * The layout manager and nested-scrolling setting are applied once per holder, so a rebind
         * only swaps the child adapter; with nested scrolling off, the outer list handles the
         * scrolling.
         */
        public QuickHelpViewHolder(ItemQuickHelpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.itemRecycler.setNestedScrollingEnabled(false);
        }
    }
}
