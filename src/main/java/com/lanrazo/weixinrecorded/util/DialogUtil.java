/*
 * Holds one shared progress dialog in a static field, along with helpers that adjust dialog
 * windows. showProgress dismisses any dialog still held, inflates the progress layout with the
 * given message (or a default when it is null), and shows it as non-cancelable. It returns the
 * message's TextView so callers can update the text. dismissProgress closes whichever dialog is
 * currently held, so a later showProgress replaces an earlier one and only one progress dialog is
 * shown at a time.
 */
package com.lanrazo.weixinrecorded.util;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrazo.weixinrecorded.R;

public class DialogUtil {
    /**
     * Shared by every caller; dismissProgress acts on this dialog no matter which context opened
     * it.
     */
    private static Dialog sDialog;

    public static TextView showProgress(Context context, String message) {
        if (sDialog != null) {
            dismissProgress();
            sDialog = null;
        }
        sDialog = new Dialog(context, R.style.CustomProgressDialog);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_progress, null);
        TextView contentTv = view.findViewById(R.id.content_tv);
        if (message == null) {
            // A null message falls back to the default text.
            message = "上传中...";
        }
        contentTv.setText(message);
        sDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Neither back nor an outside touch closes it, so only dismissProgress does.
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
        // Returning the label lets callers change the message while the dialog stays up.
        return contentTv;
    }

    //全面屏
    @TargetApi(Build.VERSION_CODES.P)
    public static void fullScreen(Dialog dialog) {
        // Lays content out behind the status bar and hides the bar; short-edges mode then lets the
        // window extend into a display cutout, which needs API 28.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        dialog.getWindow().setAttributes(lp);
    }

    private static void transparentStatusBar(Dialog dialog, boolean useGrayPadding) {
        if (sDialog.getWindow() != null) {
            // On API 21 and above the window draws its own status bar background in white instead
            // of a translucent one; older versions only get a translucent status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                dialog.getWindow().setStatusBarColor(Color.WHITE);
            } else {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= 23) {
                // Dark status bar icons over the white bar are requested only when gray padding is
                // not wanted, and only on API 23 and above.
                if (!useGrayPadding) {
                    dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    public static void dismissProgress() {
        // The isShowing check keeps a dialog that was already closed from being dismissed again;
        // sDialog itself stays set until the next showProgress.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
    }


}
