/*
 * Shows a dialog built from the dialog_data_sync layout on a transparent window background, with
 * two image buttons. One button only dismisses the dialog. The other builds a URL from
 * Constants.NEW_APP plus the logged-in user's access token, opens NewAppWebViewActivity with it
 * under the "url" extra, and then dismisses. Every constructor stores the context and then calls
 * initView, so the layout and both listeners exist before the dialog is shown.
 */
package com.dorrabex.newtrunk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.NewAppWebViewActivity;
import com.dorrabex.newtrunk.api.Constants;
import com.dorrabex.newtrunk.db.LoginManager;

public class SyncZYDialog extends Dialog {

    private ImageView imgVewReg;
    private ImageView imgClose;
    private Context mContext;
    private boolean isSync;
    private ConstraintLayout clRoot;
    public SyncZYDialog(Context context, boolean isSync) {
        super(context);
        this.mContext = context;
        initView();
    }

    public SyncZYDialog(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public SyncZYDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    protected SyncZYDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // A tap outside the window does not dismiss the dialog, so the user has to choose one of
        // the two buttons.
        setCanceledOnTouchOutside(false);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so the full-size layout params passed to
        // setContentView below decide its size.
        View dialogView = inflater.inflate(
                R.layout.dialog_data_sync, null);
        setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        imgVewReg = findViewById(R.id.imgVew_reg);
        imgClose = findViewById(R.id.imgVew_close);
        clRoot = findViewById(R.id.cl_root);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncZYDialog.this.dismiss();
            }
        });
        imgVewReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read when the button is tapped, not when the dialog is built, so
                // the URL uses whoever is logged in at that moment.
                String url = Constants.NEW_APP + LoginManager.getUserInfo().getAccess_token();
                Intent intent = new Intent(mContext, NewAppWebViewActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                SyncZYDialog.this.dismiss();
            }
        });
        // A transparent window background means only what the layout itself draws is visible
        // around the content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }


}
