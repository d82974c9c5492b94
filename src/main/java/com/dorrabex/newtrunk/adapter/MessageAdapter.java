/*
 * Shows the message list in a RecyclerView through the data-binding SimpleRecAdapter. Each row
 * shows a title, content, an icon, a detail indicator chosen by sendType, and a send time turned
 * into display text by CommonUtil. Tapping a row branches on the same sendType. Some types call
 * AppManager's finishActivity and post a MsgEvent on the default EventBus so another screen
 * switches page. Others start an activity using mContext cast to Activity, so the adapter must be
 * built with an Activity context.
 */
package com.dorrabex.newtrunk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.MyVehicleActivity;
import com.dorrabex.newtrunk.activity.PaymentMoneyActivity;
import com.dorrabex.newtrunk.activity.RewardListActivity;
import com.dorrabex.newtrunk.activity.ScoreDetailActivity;
import com.dorrabex.newtrunk.base.adapter.SimpleRecAdapter;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.MsgListInfo;
import com.dorrabex.newtrunk.databinding.ItemMessageLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends SimpleRecAdapter<MsgListInfo.RecordsBean, MessageAdapter.MessageViewHolder, ItemMessageLayoutBinding> {

    private Context mContext;

    public MessageAdapter(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Title and content are written only when non-empty; otherwise a recycled row keeps its
        // earlier text.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.binding.itemTitleText.setText(data.get(position).getTitle());
        }
        if (!TextUtils.isEmpty(data.get(position).getContent())) {
            holder.binding.itemContentText.setText(data.get(position).getContent());
        }
        // Picks the icon and the detail-layout visibility by sendType. Types 30, 90 and any
        // unlisted value share news_icon2. Type 60 and unlisted values hide the detail layout;
        // every other listed type shows it.
        switch (data.get(position).getSendType()) {
            case 10:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon5);
                holder.binding.detailLayout.setVisibility(View.VISIBLE);
                break;
            case 20:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon3);
                holder.binding.detailLayout.setVisibility(View.VISIBLE);
                break;
            case 30:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon2);
                holder.binding.detailLayout.setVisibility(View.VISIBLE);
                break;
            case 40:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon4);
                holder.binding.detailLayout.setVisibility(View.VISIBLE);
                break;
            case 50:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon1);
                holder.binding.detailLayout.setVisibility(View.VISIBLE);
                break;
            case 60:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon6);
                holder.binding.detailLayout.setVisibility(View.GONE);
                break;
            case 90:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon2);
                holder.binding.detailLayout.setVisibility(View.VISIBLE);
                break;
            case 100:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon7);
                holder.binding.detailLayout.setVisibility(View.VISIBLE);
                break;
            default:
                holder.binding.iconImg.setImageResource( R.mipmap.news_icon2);
                holder.binding.detailLayout.setVisibility(View.GONE);
                break;
        }
        // The send time is parsed with the pattern "yyyy-MM-dd HH:mm:ss" before CommonUtil formats
        // it for display. An empty time leaves the previous text in place.
        if (!TextUtils.isEmpty(data.get(position).getSendTime())) {
            holder.binding.itemTime.setText(CommonUtil.getTimeFormatTexts(CommonUtil.getStringToDate(data.get(position).getSendTime(),
                    "yyyy-MM-dd HH:mm:ss")));
        }
        // The listener captures the bound position and reads the record again at tap time. Types
        // not listed in this switch, such as 20 and 60, do nothing when tapped.
        holder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.get(position).getSendType()) {
                    case 10:
                        // Types 10 and 50 first call AppManager's finishActivity, then post a
                        // MsgEvent naming the mine page or the wallet page for a subscriber to act
                        // on.
                        AppManager.getAppManager().finishActivity();
                        EventBus.getDefault().post(new MsgEvent("我的", MsgEvent.PAGE_MINE));
                        break;
                    case 30:
                        // Casting mContext to Activity throws ClassCastException if the adapter
                        // was built with a non-Activity context. The same holds for cases 40, 90
                        // and 100.
                        PaymentMoneyActivity.startAction((Activity) mContext, 1);
                        break;
                    case 40:
                        MyVehicleActivity.startAction((Activity) mContext);
                        break;
                    case 50:
                        AppManager.getAppManager().finishActivity();
                        EventBus.getDefault().post(new MsgEvent("我的", MsgEvent.PAGE_WALLET));
                        break;
                    case 90:
                        RewardListActivity.startAction((Activity) mContext, 1);
                        break;
                    case 100:
                        // Passes the record's operationId so the detail screen can show that score
                        // entry.
                        ScoreDetailActivity.startAction((Activity) mContext, data.get(position).getOperationId());
                        break;
                }
            }
        });
    }

    @Override
    public ItemMessageLayoutBinding initViewDataBinding(LayoutInflater inflater, int layoutId, ViewGroup parent, Boolean attachToRoot) {
        // The attachToRoot argument is ignored and false is always passed, because RecyclerView
        // attaches the row itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public MessageViewHolder newViewHolder(int viewType, ItemMessageLayoutBinding bind) {
        return new MessageViewHolder(bind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_layout;
    }

    /**
     * Keeps the generated binding so that binding code can reach the row's views directly.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

       ItemMessageLayoutBinding binding;

        public MessageViewHolder(ItemMessageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
