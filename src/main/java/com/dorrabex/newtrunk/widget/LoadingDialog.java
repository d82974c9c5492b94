/*
 * Keeps at most one loading dialog for the whole app, in a static field. Each show call first
 * cancels the current dialog, then builds a rounded panel in code with a spinner and a message,
 * shows it and stores it. cancelDialogForLoading closes the stored dialog and clears the field.
 * The short overloads use an empty message, cancelable true and type 0, which shows "加载中...".
 */
package com.dorrabex.newtrunk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 全局唯一的加载框：转圈 + 提示文字
 */
public class LoadingDialog {
    /**
     * Shared by all callers: a second show replaces the first, and a cancel from any screen closes
     * whichever dialog is showing.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, "", true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        return showDialogForLoading(context, msg, cancelable, 0);
    }

    /**
     * @param type msg 为空时的默认文字：1 为“提交中...”，其它为“加载中...”
     */
    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable, int type) {
        // Cancelling first means a repeated show never leaves an earlier dialog open with no
        // reference left to close it.
        cancelDialogForLoading();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, padding / 2, 0, 0);
        // An empty or null message falls back by type: type 1 gives "提交中...", and any other value
        // gives "加载中...". A non-empty message ignores type.
        textView.setText(TextUtils.isEmpty(msg) ? (type == 1 ? "提交中..." : "加载中...") : msg);
        layout.addView(textView);

        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(layout);
        // A transparent window background means only the rounded panel is visible.
        mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mLoadingDialog.setCancelable(cancelable);
        // Back press follows cancelable, but a touch outside the panel never closes the dialog.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.cancel();
            }
            // Cleared even when the dialog is no longer showing, so a later call never acts on a
            // dialog that is already closed.
            mLoadingDialog = null;
        }
    }
}
