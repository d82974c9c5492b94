/*
 * Shows a full-screen bottom popup with a freight amount, the account's available balance and two
 * cost figures, and passes taps to listeners the caller supplies. The first showPop inflates the
 * layout, binds the views and shows the window. setData must come after that, since the views it
 * writes to only exist once init has run. Taps reach onClick, which hands this dialog to whichever
 * of the four listeners is set and skips any that are null. Only the close button dismisses the
 * window itself; confirm, detail and transfer-in leave closing to the listener through disMissPop.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;

public class CommonWalletBottomDialog implements View.OnClickListener {

    private TextView confirmTxt, ableTxt, flagTxt, moneyTxt, costTxt, costAddTxt, transferInTxt, moneyTipsTxt;
    private ImageView closeImg, detailImg;
    private Context mContext;
    private View view;
    private PopupWindow mPopupWindow;

    /**
     * Passed to the confirm listener; nothing in this class assigns it, so confirm always reports
     * 0.
     */
    private int pos = 0;

    public void setOnConfirmClickListener(CommonWalletBottomDialog.OnConfirmClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelClickListener(CommonWalletBottomDialog.OnCancelClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnShowClickListener(CommonWalletBottomDialog.OnShowClickListener onShowClickListener) {
        this.onShowClickListener = onShowClickListener;
    }

    public void setOnTransferInClickListener(OnTransferInClickListener onTransferInClickListener) {
        this.onTransferInClickListener = onTransferInClickListener;
    }

    private OnConfirmClickListener onConfirmListener;
    private OnCancelClickListener onCancelListener;
    private OnShowClickListener onShowClickListener;
    private OnTransferInClickListener onTransferInClickListener;

    /**
     * Only the context is kept; no views are built here, they are created on the first showPop.
     */
    public CommonWalletBottomDialog(Context context, int textSize) {
        this.mContext = context;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm does not dismiss the popup. When setData has set state 0 the button is
            // disabled and this case is not reached.
            case R.id.confirm_text:
                if (onConfirmListener != null){
                    onConfirmListener.onConfirmClick(this, pos);
                }
                break;
            case R.id.close_img:
                // Dismissed before the cancel callback, so the listener already sees the window
                // closed.
                mPopupWindow.dismiss();
                if (onCancelListener != null){
                    onCancelListener.onCancelClick(this);
                }
                break;
            case R.id.img_detail:
                if (onShowClickListener != null){
                    onShowClickListener.onShowClick(this);
                }
                break;
            case R.id.transfer_in_txt:
                if (onTransferInClickListener != null){
                    onTransferInClickListener.onTransferInClick(this);
                }
                break;
            // base_layout is also registered with this listener but has no case, so taps on it end
            // here with no action.
            default:
                break;
        }
    }

    /**
     * 初始化钱包弹框
     */
    private void init(View parent) {
        // Inflated without a parent because the PopupWindow created below becomes its container.
        View pwView = LayoutInflater.from(mContext).inflate(R.layout.wallet_bottom_dialog_layout, null);
        confirmTxt = (TextView) pwView.findViewById(R.id.confirm_text);
        closeImg = (ImageView) pwView.findViewById(R.id.close_img);
        detailImg = (ImageView) pwView.findViewById(R.id.img_detail);
        moneyTxt = (TextView) pwView.findViewById(R.id.total_price_text);
        flagTxt = (TextView) pwView.findViewById(R.id.flag_txt);
        ableTxt = (TextView) pwView.findViewById(R.id.able_txt);
        transferInTxt = (TextView) pwView.findViewById(R.id.transfer_in_txt);
        costTxt = (TextView) pwView.findViewById(R.id.cost_txt);
        costAddTxt = (TextView) pwView.findViewById(R.id.cost_add_txt);
        LinearLayout linearLayout = (LinearLayout) pwView.findViewById(R.id.base_layout);
        moneyTipsTxt = (TextView) pwView.findViewById(R.id.money_tips_txt);

        // For a user whose type is "2" the transfer-in button is hidden and a different tip is
        // set; every other type sees the button. The tip itself only becomes visible when setData
        // gets state 0.
        if("2".equals(LoginManager.getUserInfo().getType())){
            transferInTxt.setVisibility(View.GONE);
            moneyTipsTxt.setText("温馨提示：当前账户可用余额不能满足转入运费金额，请先转账到账户可用余额，再进行运费转入；");
        }else {
            transferInTxt.setVisibility(View.VISIBLE);
            moneyTipsTxt.setText("温馨提示：当前账户可用余额不能满足预付运费金额时，请通过钱包或登录经纪人管理平台（电脑端）转入资金到账户余额，再进行运费充值。");
        }

        linearLayout.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);
        detailImg.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        transferInTxt.setOnClickListener(this);

        // Full width and height with focusable true, given a background drawable and anchored to
        // the bottom of the parent's window.
        mPopupWindow = new PopupWindow(pwView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    public interface OnConfirmClickListener {
        void onConfirmClick(CommonWalletBottomDialog widget, int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick(CommonWalletBottomDialog widget);
    }

    public interface OnShowClickListener {
        void onShowClick(CommonWalletBottomDialog widget);
    }

    public interface OnTransferInClickListener {
        void onTransferInClick(CommonWalletBottomDialog widget);
    }

    /**
     * 设置数据
     *
     * @param money
     * @param available
     * @param cost
     * @param costAdd
     * @param state     1余额可用，0余额不可用
     */
    public void setData(String money, double available, String cost, String costAdd, int state) {
        // An empty money string leaves the earlier amount text in place; otherwise it is formatted
        // by CommonUtil.formatMoney and prefixed with "¥".
        if (!TextUtils.isEmpty(money)) {
            moneyTxt.setText("¥" + CommonUtil.formatMoney(money));
        }
        if (!TextUtils.isEmpty(String.valueOf(available))) {
            // The balance arrives as a double, is turned into a string before formatting, and gets
            // the "元" suffix rather than a prefix.
            ableTxt.setText(CommonUtil.formatMoney(String.valueOf(available)) + "元");
        }
        if (!TextUtils.isEmpty(String.valueOf(cost))) {
            costTxt.setText("¥" + CommonUtil.formatMoney(cost));
        }
        if (!TextUtils.isEmpty(String.valueOf(costAdd))) {
            costAddTxt.setText("¥" + CommonUtil.formatMoney(costAdd));
        }

        // State 0 greys the balance, swaps in the unselected button shape, disables confirm and
        // shows the tip; state 1 reverses each of these. Any other value leaves all four as an
        // earlier call set them.
        if (state == 0) {
            flagTxt.setText("账户可用余额不足");
            ableTxt.setTextColor(mContext.getResources().getColor(R.color.common_AAABAC));
            confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
            confirmTxt.setEnabled(false);
            moneyTipsTxt.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            flagTxt.setText("账户可用余额");
            ableTxt.setTextColor(mContext.getResources().getColor(R.color.common_303235));
            confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
            confirmTxt.setEnabled(true);
            moneyTipsTxt.setVisibility(View.GONE);
        }
    }

    /**
     * The first call builds and shows the popup. A later call dismisses the existing one and
     * shows it again.
     */
    public CommonWalletBottomDialog showPop(View view){
        // Dismissing first lets a later call re-anchor the same window to another view; views and
        // listeners are reused, not rebuilt.
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }else {
            init(view);
        }

        return this;
    }

    /**
     * Returns whether the popup was showing at the time of the call, and false if showPop was
     * never called.
     */
    public boolean disMissPop(){
        boolean show = false;
        if (mPopupWindow != null){
            show = mPopupWindow.isShowing();
            mPopupWindow.dismiss();
        }
        return show;
    }
}
