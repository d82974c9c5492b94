/*
 * Lists the articles under one help category inside the outer QuickHelpAdapter, and colors the
 * outer adapter's current search keyword in each title. The last row can also carry a
 * more/collapse bar. Whether that bar shows, and which label it has, comes from hasMore and
 * isExpandMore, so both flags must be set before rows are bound; onBindViewHolder reads them on
 * every bind. Tapping a row opens HelpDetailActivity with the parent category's question name and
 * the article's title and id. Tapping the bar is passed to the registered LoadMoreCallback.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.HelpDetailActivity;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.HelpBean;
import com.dorrabex.newtrunk.databinding.ItemInnerQuickHelpBinding;

/**
 * 常见问题里的详细问题列表适配器
 */
public class QuickHelpItemAdapter extends SimpleRecAdapter<HelpBean.SubHelpBean, QuickHelpItemAdapter.InnerQuickHelpViewHolder, ItemInnerQuickHelpBinding> {
    /**
     * Outer adapter, read on each bind for the current search keyword.
     */
    private QuickHelpAdapter quickHelpAdapter;
    private boolean hasMore = false,isExpandMore = false;//hasMore控制是否有更多，isExpandMore控制是展开还是收起
    /**
     * Category these articles belong to; its question name is passed to the detail screen.
     */
    private HelpBean parent;
    /**
     * May stay null, in which case taps on the more/collapse bar do nothing.
     */
    private LoadMoreCallback loadMoreCallback;


    public QuickHelpItemAdapter(Context context, HelpBean parent, QuickHelpAdapter adapter) {
        super(context);
        this.parent = parent;
        this.quickHelpAdapter = adapter;
    }


    /**
     * Neither setter notifies the adapter, so a new value shows only on rows bound after the call.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setExpandMore(boolean isExpandMore) {
        this.isExpandMore = isExpandMore;
    }

    /**
     * attachToRoot is always false whatever mountToRoot says, because RecyclerView attaches each
     * row to the parent itself.
     */
    @Override
    public ItemInnerQuickHelpBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean mountToRoot) {
        ItemInnerQuickHelpBinding binding =  DataBindingUtil.inflate(
                inflater,layoutId,parent,false
        );
        return binding;
    }

    @Override
    public InnerQuickHelpViewHolder newViewHolder(int viewType, ItemInnerQuickHelpBinding viewDataBinding) {
        return new InnerQuickHelpViewHolder(viewDataBinding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_inner_quick_help;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(InnerQuickHelpViewHolder holder, final int position) {
        // A null or empty keyword means no search is active, so the plain title is shown.
        if(quickHelpAdapter.getKeyword() != null && !quickHelpAdapter.getKeyword().isEmpty()){
            SpannableString spannableString = new SpannableString(data.get(position).getArticleTitle());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2D80FF"));
            // contains is case-sensitive and indexOf finds only the first match, so only that
            // occurrence is colored; e.g. title "Withdraw to bank card" with keyword "bank" gives
            // indexOf 12 and a span over characters 12 to 16.
            if(data.get(position).getArticleTitle().contains(quickHelpAdapter.getKeyword())) {
                spannableString.setSpan(foregroundColorSpan,
                        data.get(position).getArticleTitle().indexOf(quickHelpAdapter.getKeyword()),
                        data.get(position).getArticleTitle().indexOf(quickHelpAdapter.getKeyword()) + quickHelpAdapter.getKeyword().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.binding.titleTv.setText(spannableString);
            }else{
                holder.binding.titleTv.setText(data.get(position).getArticleTitle());
            }

        }else{
            holder.binding.titleTv.setText(data.get(position).getArticleTitle());
        }
        // Only the last row may show the bar; every other row hides it, which also resets reused
        // rows.
        if(position == data.size() - 1 ) {
            if (hasMore) {
                holder.binding.moreLl.setVisibility(View.VISIBLE);
                // isExpandMore true shows the 更多问题 label with the down icon and makes a tap call
                // onLoadMoreClick; false shows 收起 with the up icon and makes a tap call
                // onPutAwayClick.
                if(isExpandMore){
                    holder.binding.desTxt.setText("更多问题");
                    holder.binding.iconIv.setImageResource(R.mipmap.help_down);
                }else{
                    holder.binding.desTxt.setText("收起");
                    holder.binding.iconIv.setImageResource(R.mipmap.help_up);
                }
            } else {
                holder.binding.moreLl.setVisibility(View.GONE);
            }
        }else{
            holder.binding.moreLl.setVisibility(View.GONE);
        }

        // The listener goes on the row's root view, so a tap anywhere on the row opens the
        // article.
        holder.binding.titleTv.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context must be an Activity, or this cast throws.
                HelpDetailActivity.startAction((Activity) context,parent.getQuestionName(),data.get(position).getArticleTitle(),data.get(position).getId());
            }
        });
        holder.binding.moreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getLoadMoreCallback() != null){
                    if(isExpandMore)
                        getLoadMoreCallback().onLoadMoreClick(position);
                    else
                        getLoadMoreCallback().onPutAwayClick(position);
                }
            }
        });
    }


    public class InnerQuickHelpViewHolder extends RecyclerView.ViewHolder{
        ItemInnerQuickHelpBinding binding;
        public InnerQuickHelpViewHolder(ItemInnerQuickHelpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public LoadMoreCallback getLoadMoreCallback() {
        return loadMoreCallback;
    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    /**
     * Both hooks default to no-ops, so a subclass overrides only the one it needs; each receives
     * the position of the row whose bar was tapped.
     */
    public static abstract class LoadMoreCallback {
        public void onLoadMoreClick(int position){}
        public void onPutAwayClick(int position){}
    }
}
