/*
 * Gives typed access to the views of the item_goods_source layout and carries one bindable
 * variable, a HomeListInfo.RecordsBean record. Instances come from the static inflate and bind
 * factories. The short overloads add DataBindingUtil's default component and delegate to
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.item_goods_source and cast the result. A subclass constructor locates every view and
 * passes them to the protected constructor here, which stores them in final fields. Data enters
 * through setBean, which subclasses implement, and getBean reads back the protected bean field.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.HomeListInfo;

/**
 * 货源列表布局
 */
public abstract class ItemGoodsSourceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addMoneyShowLayout;
    @NonNull
    public final TextView addMoneyShowTxt;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final ImageView divider1;
    @NonNull
    public final ImageView exclusiveIcon;
    /**
     * Declared as a plain View rather than a text or image view, so callers get only View methods
     * such as setVisibility on it; oilLine and turnoverHighLine are typed the same way.
     */
    @NonNull
    public final View infoFeeLine;
    @NonNull
    public final ImageView itemImg;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView ivReleaseTime;
    @NonNull
    public final TextView lineView;
    @NonNull
    public final TextView lineView1;
    @NonNull
    public final LinearLayout llState;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout noteLayout;
    @NonNull
    public final View oilLine;
    /**
     * A ConstraintLayout from androidx, the only view of that type among these fields.
     */
    @NonNull
    public final ConstraintLayout orgLayout;
    @NonNull
    public final TextView remindTxt;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final TextView supplierTv;
    @NonNull
    public final TextView supplierTxt;
    @NonNull
    public final TextView tagTxt;
    @NonNull
    public final TextView tagTxt1;
    @NonNull
    public final TextView tagTxt2;
    @NonNull
    public final TextView tagTxt5;
    @NonNull
    public final TextView tagTxt6;
    @NonNull
    public final TextView timeTxt;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final View turnoverHighLine;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvGoodsNum;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView typeFlagTxt;
    @NonNull
    public final RelativeLayout typeLayout;
    @Bindable
    protected HomeListInfo.RecordsBean bean;

    /**
     * Parameters are in the same alphabetical order as the field declarations, and each is stored
     * unchanged. Many share a type (TextView, LinearLayout, View), so a reordered argument would
     * compile and silently attach the wrong view to a field.
     */
    protected ItemGoodsSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addMoneyShowLayout, TextView addMoneyShowTxt, LinearLayout addressLayout,
        LinearLayout centerLayout, ImageView divider1, ImageView exclusiveIcon, View infoFeeLine,
        ImageView itemImg, LinearLayout itemLayout, ImageView ivReleaseTime, TextView lineView,
        TextView lineView1, LinearLayout llState, TextView nameText, LinearLayout noteLayout,
        View oilLine, ConstraintLayout orgLayout, TextView remindTxt, ImageView rewardIcon,
        TextView supplierTv, TextView supplierTxt, TextView tagTxt, TextView tagTxt1, TextView tagTxt2,
        TextView tagTxt5, TextView tagTxt6, TextView timeTxt, RelativeLayout titleLayout,
        View turnoverHighLine, TextView tvEnd, TextView tvGoodsNum, TextView tvNum, TextView tvPrice,
        TextView tvStart, TextView typeFlagTxt, RelativeLayout typeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMoneyShowLayout = addMoneyShowLayout;
        this.addMoneyShowTxt = addMoneyShowTxt;
        this.addressLayout = addressLayout;
        this.centerLayout = centerLayout;
        this.divider1 = divider1;
        this.exclusiveIcon = exclusiveIcon;
        this.infoFeeLine = infoFeeLine;
        this.itemImg = itemImg;
        this.itemLayout = itemLayout;
        this.ivReleaseTime = ivReleaseTime;
        this.lineView = lineView;
        this.lineView1 = lineView1;
        this.llState = llState;
        this.nameText = nameText;
        this.noteLayout = noteLayout;
        this.oilLine = oilLine;
        this.orgLayout = orgLayout;
        this.remindTxt = remindTxt;
        this.rewardIcon = rewardIcon;
        this.supplierTv = supplierTv;
        this.supplierTxt = supplierTxt;
        this.tagTxt = tagTxt;
        this.tagTxt1 = tagTxt1;
        this.tagTxt2 = tagTxt2;
        this.tagTxt5 = tagTxt5;
        this.tagTxt6 = tagTxt6;
        this.timeTxt = timeTxt;
        this.titleLayout = titleLayout;
        this.turnoverHighLine = turnoverHighLine;
        this.tvEnd = tvEnd;
        this.tvGoodsNum = tvGoodsNum;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvStart = tvStart;
        this.typeFlagTxt = typeFlagTxt;
        this.typeLayout = typeLayout;
    }

    /**
     * Abstract, so the concrete binding decides how a new record is stored and whether any view
     * refreshes; null is permitted by the annotation.
     */
    public abstract void setBean(@Nullable HomeListInfo.RecordsBean bean);

    /**
     * Returns whatever the subclass's setBean last stored, or null before any call.
     */
    @Nullable
    public HomeListInfo.RecordsBean getBean() {
        return bean;
    }

    /**
     * attachToRoot true adds the inflated item to root at once; list adapters normally pass false
     * and let the list attach it.
     */
    public static ItemGoodsSourceBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsSourceBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // The cast assumes R.layout.item_goods_source maps to this binding type; any other type
        // would throw ClassCastException.
        return (ItemGoodsSourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_source, root, attachToRoot, component);
    }

    public static ItemGoodsSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsSourceBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, layout parameters from the item's root are not resolved against a
        // container.
        return (ItemGoodsSourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_source, null, false, component);
    }

    /**
     * Binds to an item view that was already inflated, for example one being recycled, without
     * inflating again.
     */
    public static ItemGoodsSourceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGoodsSourceBinding bind(View view, Object component) {
        // The layout id lets the base class choose the binding to build for this view.
        return (ItemGoodsSourceBinding)bind(component, view, R.layout.item_goods_source);
    }
}
