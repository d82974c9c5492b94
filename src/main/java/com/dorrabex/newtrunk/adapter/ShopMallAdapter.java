/*
 * Lists merchant shop records in a ListView with one row per RecordsBean, reusing rows through a
 * holder kept in the view tag. Each bind fills in the name, category, exchange amount and
 * description, picks an availability badge, and loads the product image through GlideHelper. The
 * phone area opens the dialer with the record's number. The navigation area hands the record's
 * coordinate and business name to the OnNavListener set from outside. The adapter only reads the
 * list, and setData swaps it and redraws.
 */
package com.dorrabex.newtrunk.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.ShopMallListInfo;
import com.dorrabex.newtrunk.util.GlideHelper;

import java.util.ArrayList;

public class ShopMallAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ShopMallListInfo.PageQueryBean.RecordsBean> mArrayList;

    public ShopMallAdapter(Context context, ArrayList<ShopMallListInfo.PageQueryBean.RecordsBean> arrayList) {
        this.mContext = context;
        this.mArrayList = arrayList;
    }

    /**
     * Only the list reference is replaced, and then all visible rows are rebound.
     */
    public void setData(ArrayList<ShopMallListInfo.PageQueryBean.RecordsBean> arrayList) {
        this.mArrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // This returns the position boxed as an Integer, not the record, so a caller reads records
        // from its own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        // Views are looked up only when a row is first inflated, and recycled rows reuse them from
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shopmall_layout, viewGroup, false);
            mViewHolder = new ViewHolder();
            //初始化组件
            mViewHolder.itemImg = view.findViewById(R.id.item_img);
            mViewHolder.itemNameTxt = view.findViewById(R.id.item_name_txt);
            mViewHolder.itemFlagImg = view.findViewById(R.id.item_flag_img);
            mViewHolder.itemGoodsTxt = view.findViewById(R.id.item_goods_txt);
            mViewHolder.itemUnitTxt = view.findViewById(R.id.item_unit_txt);
            mViewHolder.telephoneLayout = view.findViewById(R.id.telephone_layout);
            mViewHolder.navLayout = view.findViewById(R.id.nav_layout);
            mViewHolder.itemDetailsTxt = view.findViewById(R.id.item_details_txt);
            mViewHolder.goodsTypeTxt = view.findViewById(R.id.tv_goods_type);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getBusinessName())) {
            mViewHolder.itemNameTxt.setText(mArrayList.get(position).getBusinessName());
            // Fake bold is set on the TextView's own paint, so it stays on when the view is
            // reused.
            mViewHolder.itemNameTxt.getPaint().setFakeBoldText(true);
        }
        // The "use" badge needs both conditions. A record with isUsable 1 that is not enabled
        // still shows item_unuse.
        if (mArrayList.get(position).getIsUsable() == 1 && mArrayList.get(position).isEnabled()) {
            mViewHolder.itemFlagImg.setImageResource(R.mipmap.item_use);
        } else {
            mViewHolder.itemFlagImg.setImageResource(R.mipmap.item_unuse);
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getTypeName())) {
            mViewHolder.itemGoodsTxt.setText(mArrayList.get(position).getTypeName());
            mViewHolder.itemGoodsTxt.getPaint().setFakeBoldText(true);
        }
        if (!TextUtils.isEmpty(mArrayList.get(position).getExchangeAmount())) {
            mViewHolder.itemUnitTxt.setText(mArrayList.get(position).getExchangeAmount());
            mViewHolder.itemUnitTxt.getPaint().setFakeBoldText(true);
        }
        // With no description, fixed placeholder text is shown, so this field is rewritten on
        // every bind.
        if (!TextUtils.isEmpty(mArrayList.get(position).getDescription())) {
            mViewHolder.itemDetailsTxt.setText(mArrayList.get(position).getDescription());
        } else {
            mViewHolder.itemDetailsTxt.setText("暂无商品描述");
        }
        //用来显示商品在商家的哪个类型
        if (!TextUtils.isEmpty(mArrayList.get(position).getTypeItemName())){
            mViewHolder.goodsTypeTxt.setText(mArrayList.get(position).getTypeItemName());
        }
        // The image is requested again on every bind, so a recycled row gets the current record's
        // product image.
        GlideHelper.displayCustomerRadius(mContext, mArrayList.get(position).getProductImg(), mViewHolder.itemImg, 4, R.mipmap.occupation_map);
        mViewHolder.telephoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission. A null phone becomes the text "tel:null".
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mArrayList.get(position).getPhone()));
                // This flag is needed because mContext may not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        mViewHolder.navLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the navigation tap does nothing.
                if (navListener != null) {
                    navListener.OnNavListener(mArrayList.get(position).getCoordinate(), mArrayList.get(position).getBusinessName());
                }
            }
        });
        return view;
    }

    class ViewHolder {
        //初始化组件
        ImageView itemImg, itemFlagImg;
        TextView itemNameTxt, itemDetailsTxt, itemGoodsTxt, itemUnitTxt,goodsTypeTxt;
        LinearLayout telephoneLayout, navLayout;

    }

    public interface OnNavListener {
        void OnNavListener(String coordinate, String businessName);
    }

    OnNavListener navListener;

    public void setOnNavListener(OnNavListener listener) {
        this.navListener = listener;
    }
}
