/*
 * Shows a list of order reports, each row pairing its update time with a two-column grid of that
 * report's pictures and videos. Every bind builds a fresh OrderReportPicAdapter from the report's
 * picture list. It also hooks that adapter's item clicks, so an image opens a preview screen and
 * anything else opens a video player. The context given to the constructor is cast to Activity
 * when a tile is clicked, so it must be one.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.OrderReportBean;
import com.dorrabex.newtrunk.bean.PictureBean;
import com.dorrabex.newtrunk.databinding.ItemOrderReportBinding;
import com.lanrazo.weixinrecorded.activity.VideoPreviewActivity;

/**
 * 订单上报
 */
public class OrderReportAdapter extends SimpleRecAdapter<OrderReportBean, OrderReportAdapter.ViewHolder, ItemOrderReportBinding> {

    private Context context;

    /**
     * Keeps the context for the nested adapters, grid layout managers and preview launches made
     * while binding.
     */
    public OrderReportAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ItemOrderReportBinding initViewDataBinding(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, Boolean aBoolean) {
        return DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
    }

    @Override
    public ViewHolder newViewHolder(int viewType, ItemOrderReportBinding t) {
        return new ViewHolder(t);
    }

    /**
     * A new child adapter and GridLayoutManager are made on each bind, so a recycled row never
     * keeps the pictures of the report it showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.binding.timeTv.setText("上报时间：" + data.get(i).getUpdateTime());

        OrderReportPicAdapter adapter = new OrderReportPicAdapter(context);
        viewHolder.binding.gridView.setAdapter(adapter);
        viewHolder.binding.gridView.setLayoutManager(new GridLayoutManager(context,2));
        adapter.setRecItemClick(new BaseItemCallback<PictureBean, OrderReportPicAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, PictureBean bean, int flag, OrderReportPicAdapter.ViewHolder holder) {
                super.onItemClick(position, bean, flag, holder);
                // Type 0 marks a still image, previewed by its url; any other type is treated as
                // video and played from its video url.
                if (bean.getType() == 0){
                    ImagePreviewDelActivity.startAction((Activity) context,bean.getUrl());//预览图片
                }else {
                    VideoPreviewActivity.startActivity((Activity) context, bean.getVideoUrl(), null);
                }
            }
        });

        // The report's picture list becomes the grid's contents, and its entries are the
        // PictureBean values the click callback above receives.
        adapter.setData(data.get(i).getPicList());


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_report;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemOrderReportBinding binding;

        public ViewHolder(ItemOrderReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
