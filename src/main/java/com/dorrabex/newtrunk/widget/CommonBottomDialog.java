/*
 * Builds one bottom popup whose content depends on type: 0 gives a cancel-reason picker, 2 a
 * photo-source picker, and any other value a detail list filled by one of the three info
 * constructors. The content is built on the first showPop, and the same PopupWindow is reused
 * after that. Every user action goes to a listener. Apart from a cancel with no listener, the
 * dialog never dismisses itself, so the callbacks must call disMissPop.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.AgentScanOrderInfo;
import com.dorrabex.newtrunk.bean.SourceDetailInfo;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹框，按 type 显示不同内容：
 * 0 取消运单原因（确认时回调原因序号 1-5），2 拍照/相册选择/取消，4 货物明细，5 运单明细。
 * The window is not dimmed here: callers dim it before showPop and restore it in their callbacks,
 * which also dismiss the popup through disMissPop.
 */
public class CommonBottomDialog {

    /**
     * Order matters: a reason's 1-based position here is the number passed to onConfirmClick, and
     * selectReason uses it to index this array.
     */
    private static final String[] REASONS = {"装车排队等待时间太长", "手误 ，抢错货源运单", "运费变价不能接受", "工作人员态度恶劣", "其他"};

    private Context mContext;
    private int type;
    private String detailTitle;
    /**
     * Label–value pairs in insertion order, which is also the display order; only the three info
     * constructors fill it.
     */
    private List<String[]> detailRows = new ArrayList<>();
    private PopupWindow mPopupWindow;
    // 选中的取消原因，1-5，0 为未选
    private int reasonPos = 0;
    /**
     * Entry i is the view for reason i+1.
     */
    private List<TextView> reasonViews = new ArrayList<>();

    private OnCancelClickListener onCancelListener;
    private OnConfirmClickListener onConfirmListener;
    private OnTakeClickListener onTakeListener;
    private OnChooseClickListener onChooseListener;
    private OnPicCancelClickListener onPicCancelListener;

    public CommonBottomDialog(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    /**
     * 货物明细
     */
    public CommonBottomDialog(Context context, int type, SourceDetailInfo info) {
        // Which labels appear depends on the constructor called, not on type; a null info leaves
        // the list empty.
        this(context, type);
        detailTitle = "货物明细";
        if (info != null) {
            addRow("货物名称", info.getGoodsName());
            addRow("发货单位", info.getFhdwName());
            addRow("收货单位", info.getShdwName());
            addRow("装货地址", info.getStartPlaceFullName());
            addRow("卸货地址", info.getEndPlaceFullName());
            // Example: "08:00" and "18:00" give "08:00 至 18:00"; if only one is set, that one is
            // shown alone.
            addRow("装货时间", joinTime(info.getLoadingStartTime(), info.getLoadingEndTime()));
            addRow("运费单价", unit(info.getUnitPrice(), "元/吨"));
            addRow("货物总量", unit(info.getTotalWeight(), "吨"));
            addRow("备注", info.getRemarks());
        }
    }

    /**
     * 扫码运单明细
     */
    public CommonBottomDialog(Context context, int type, AgentScanOrderInfo info) {
        this(context, type);
        detailTitle = "运单明细";
        if (info != null) {
            addRow("运单号", info.getOrderNumber());
            addRow("货物名称", info.getOrderGoodsName());
            addRow("发货单位", info.getOrderFhdwName());
            addRow("收货单位", info.getOrderShdwName());
            addRow("装货地址", info.getScanStartPlaceFullName());
            addRow("卸货地址", info.getScanEndPlaceFullName());
            addRow("车牌号", info.getScanVehicleNumber());
            addRow("司机", info.getDriveName());
            // Unlike the other price rows, this one always appears, because the concatenated text
            // is never empty.
            addRow("运费单价", info.getScanUnitPrice() + "元/吨");
        }
    }

    /**
     * 装卸车页面的运单明细
     */
    public CommonBottomDialog(Context context, int type, TransportOrderInfo info) {
        this(context, type);
        detailTitle = "运单明细";
        if (info != null) {
            addRow("运单号", info.getOrderNumber());
            addRow("货物名称", info.getGoodsName());
            addRow("发货单位", info.getFhdwName());
            addRow("收货单位", info.getShdwName());
            addRow("装货地址", info.getStartPlaceFullName());
            addRow("卸货地址", info.getEndPlaceFullName());
            addRow("车牌号", info.getVehicleNumber());
            addRow("司机", info.getDriverName());
            // unit returns null for an empty value, so addRow drops the row; "12.5" becomes
            // "12.5元/吨".
            addRow("运费单价", unit(info.getScanUnitPrice(), "元/吨"));
            addRow("备注", info.getRemark());
        }
    }

    private void addRow(String label, String value) {
        // Empty values are left out rather than shown as blank rows.
        if (!TextUtils.isEmpty(value)) {
            detailRows.add(new String[]{label, value});
        }
    }

    private String unit(String value, String unit) {
        return TextUtils.isEmpty(value) ? null : value + unit;
    }

    private String joinTime(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            // With one side empty, this returns the other side, which may itself be empty and so
            // drop the row.
            return TextUtils.isEmpty(start) ? end : start;
        }
        return start + " 至 " + end;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnTakeClickListener(OnTakeClickListener onTakeListener) {
        this.onTakeListener = onTakeListener;
    }

    public void setOnChooseClickListener(OnChooseClickListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public void setOnPicCancelClickListener(OnPicCancelClickListener onPicCancelListener) {
        this.onPicCancelListener = onPicCancelListener;
    }

    /**
     * 在 parent 所在窗口底部显示弹框
     */
    public void showPop(View parent) {
        // Built lazily on the first show and kept afterwards, so the chosen reason survives a
        // dismiss and a later show. The popup is focusable and fills the window.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(createContentView(), LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, true);
            // A transparent background lets whatever is behind show through the empty space above
            // the panel.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Gravity.BOTTOM with zero offsets; parent only supplies the window to attach to.
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void disMissPop() {
        // Does nothing before the first showPop.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // Tapping the empty area above the panel counts as cancel.
        View space = new View(mContext);
        space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        root.addView(space, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(color(R.color.common_ffffff));
        // Clickable so the panel itself consumes taps on its gaps.
        panel.setClickable(true);
        root.addView(panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        if (type == 0) {
            panel.addView(text("请选择取消原因", 16, R.color.common_303235, Gravity.CENTER));
            for (int i = 0; i < REASONS.length; i++) {
                // 1-based, and final so the click listener can capture it.
                final int pos = i + 1;
                TextView reason = text(REASONS[i], 15, R.color.common_303235, Gravity.CENTER_VERTICAL);
                reason.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectReason(pos);
                    }
                });
                reasonViews.add(reason);
                // A divider goes before each reason, so the title and every reason are separated;
                // one more is added after the last reason.
                addLine(panel);
                panel.addView(reason);
            }
            addLine(panel);
            LinearLayout btnLayout = new LinearLayout(mContext);
            TextView cancelTxt = text("取消", 16, R.color.common_7E848B, Gravity.CENTER);
            TextView confirmTxt = text("确定", 16, R.color.common_ffffff, Gravity.CENTER);
            confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
            cancelTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            confirmTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming without a choice only shows a toast. With a choice, it reports
                    // the number and leaves dismissing to the listener.
                    if (reasonPos == 0) {
                        ToastUtil.showShort("请选择取消原因");
                    } else if (onConfirmListener != null) {
                        onConfirmListener.onConfirmClick(CommonBottomDialog.this, reasonPos);
                    }
                }
            });
            btnLayout.addView(cancelTxt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            btnLayout.addView(confirmTxt, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            panel.addView(btnLayout);
        } else if (type == 2) {
            TextView takeTxt = text("拍照", 16, R.color.common_303235, Gravity.CENTER);
            TextView chooseTxt = text("从手机相册选择", 16, R.color.common_303235, Gravity.CENTER);
            TextView cancelTxt = text("取消", 16, R.color.common_7E848B, Gravity.CENTER);
            takeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTakeListener != null) {
                        // Photo actions report fixed positions: 0 for take, 1 for choose and 2 for
                        // cancel through onPicCancelClick.
                        onTakeListener.onTakeClick(CommonBottomDialog.this, 0);
                    }
                }
            });
            chooseTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChooseListener != null) {
                        onChooseListener.onChooseClick(CommonBottomDialog.this, 1);
                    }
                }
            });
            cancelTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            panel.addView(takeTxt);
            addLine(panel);
            panel.addView(chooseTxt);
            addLine(panel);
            panel.addView(cancelTxt);
        } else {
            // 明细：标题栏右侧“关闭”
            LinearLayout titleLayout = new LinearLayout(mContext);
            titleLayout.addView(text(detailTitle, 16, R.color.common_303235, Gravity.CENTER_VERTICAL),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView closeTxt = text("关闭", 15, R.color.common_2D80FF, Gravity.CENTER);
            closeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
            titleLayout.addView(closeTxt);
            panel.addView(titleLayout);
            addLine(panel);
            for (String[] row : detailRows) {
                LinearLayout rowLayout = new LinearLayout(mContext);
                // Labels get a fixed 100 dp column and values take the rest, so values line up
                // across rows.
                rowLayout.addView(text(row[0], 14, R.color.common_7E848B, Gravity.START),
                        new LinearLayout.LayoutParams(dp(100), LinearLayout.LayoutParams.WRAP_CONTENT));
                rowLayout.addView(text(row[1], 14, R.color.common_303235, Gravity.START),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                panel.addView(rowLayout);
            }
        }
        return root;
    }

    private void selectReason(int pos) {
        // Example: pos 3 marks index 2 with "✓ " and the highlight colour, and resets every other
        // reason to plain text and the normal colour.
        reasonPos = pos;
        for (int i = 0; i < reasonViews.size(); i++) {
            TextView view = reasonViews.get(i);
            boolean checked = i + 1 == pos;
            view.setText(checked ? "✓ " + REASONS[i] : REASONS[i]);
            view.setTextColor(color(checked ? R.color.common_2D80FF : R.color.common_303235));
        }
    }

    /**
     * 取消：拍照弹框回调 onPicCancelClick，其他回调 onCancelClick；没有监听时直接关闭
     */
    private void cancel() {
        // Routing example: a type 2 dialog with only an OnCancelClickListener set still just
        // dismisses, because that listener is used only for other types.
        if (type == 2 && onPicCancelListener != null) {
            onPicCancelListener.onPicCancelClick(this, 2);
        } else if (type != 2 && onCancelListener != null) {
            onCancelListener.onCancelClick(this);
        } else {
            disMissPop();
        }
    }

    private TextView text(String content, int sp, int colorRes, int gravity) {
        TextView textView = new TextView(mContext);
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color(colorRes));
        textView.setGravity(gravity);
        textView.setPadding(dp(15), dp(12), dp(15), dp(12));
        return textView;
    }

    private void addLine(LinearLayout parent) {
        View line = new View(mContext);
        line.setBackgroundColor(color(R.color.common_E1E4E7));
        // The height is 1 pixel, not 1 dp, so the line stays a hairline at every density.
        parent.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private int color(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    private int dp(int value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dp at density 2.75 is 41.25,
        // which gives 41.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnCancelClickListener {
        void onCancelClick(CommonBottomDialog dialog);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(CommonBottomDialog dialog, int position);
    }

    public interface OnConfirmEvaluateClickListener {
        void onConfirmEvaluateClick(CommonBottomDialog dialog, int hygz, int fwtd, int jssx, int fyhl, int dhzq, String content);
    }

    public interface OnTakeClickListener {
        void onTakeClick(CommonBottomDialog dialog, int position);
    }

    public interface OnChooseClickListener {
        void onChooseClick(CommonBottomDialog dialog, int position);
    }

    public interface OnPicCancelClickListener {
        void onPicCancelClick(CommonBottomDialog dialog, int position);
    }
}
