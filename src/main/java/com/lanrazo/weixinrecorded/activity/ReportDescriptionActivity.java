/*
 * Collects a short upload description and returns it to the calling screen. Callers start it with
 * startActivity, which uses REPORT_DES_REQUEST_CODE, and read the text under INTENT_REPORT_DES.
 * Each of the four preset text views goes through onClick: resetState clears the highlight on all
 * four, then the tapped preset's text is copied into the edit field and that preset is
 * highlighted. Typing updates a length counter shown against 15. Confirm rejects blank input with
 * a toast, and otherwise returns the trimmed text with RESULT_OK and closes.
 */
package com.lanrazo.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lanrazo.weixinrecorded.R;
import com.lanrazo.weixinrecorded.databinding.ActivityReportDescriptionBinding;

public class ReportDescriptionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public and static but not final, so the caller compares its result code against whatever
     * value this field holds at that moment.
     */
    public static int REPORT_DES_REQUEST_CODE = 1001;
    public static String INTENT_REPORT_DES = "intent_report_des";

    private ActivityReportDescriptionBinding dataBinding;


    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ReportDescriptionActivity.class), REPORT_DES_REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_description);
        dataBinding.backIv.setOnClickListener(this);
        dataBinding.titleTv.setText("上传说明");
        dataBinding.des1Tv.setOnClickListener(this);
        dataBinding.des2Tv.setOnClickListener(this);
        dataBinding.des3Tv.setOnClickListener(this);
        dataBinding.des4Tv.setOnClickListener(this);
        dataBinding.confirmTv.setOnClickListener(this);
        dataBinding.desEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length out of 15, for example "7/15" after seven characters.
                // This listener only displays the count and does not cut the text.
                dataBinding.textLengthTv.setText(charSequence.length() + "/15");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.des1_tv) {
            // resetState runs first so that only the tapped preset stays highlighted, even when
            // another preset was picked before.
            resetState();
            dataBinding.desEt.setText(dataBinding.des1Tv.getText().toString());
            // Puts the cursor at the end of the copied text. The trimmed length can never exceed
            // the full length, so the index is always valid, but trailing spaces in a preset would
            // sit after the cursor.
            dataBinding.desEt.setSelection(dataBinding.des1Tv.getText().toString().trim().length());
            dataBinding.des1Tv.setBackgroundResource(R.drawable.report_des_checked_bg);
            // Opaque ARGB blue marks the selected preset. resetState restores the grey 0xff7E848B.
            dataBinding.des1Tv.setTextColor(0xff2D80FF);
        } else if (v.getId() == R.id.des2_tv) {
            resetState();
            dataBinding.desEt.setText(dataBinding.des2Tv.getText().toString());
            dataBinding.desEt.setSelection(dataBinding.des2Tv.getText().toString().trim().length());
            dataBinding.des2Tv.setBackgroundResource(R.drawable.report_des_checked_bg);
            dataBinding.des2Tv.setTextColor(0xff2D80FF);
        } else if (v.getId() == R.id.des3_tv) {
            resetState();
            dataBinding.desEt.setText(dataBinding.des3Tv.getText().toString());
            dataBinding.desEt.setSelection(dataBinding.des3Tv.getText().toString().trim().length());
            dataBinding.des3Tv.setBackgroundResource(R.drawable.report_des_checked_bg);
            dataBinding.des3Tv.setTextColor(0xff2D80FF);
        } else if (v.getId() == R.id.des4_tv) {
            resetState();
            dataBinding.desEt.setText(dataBinding.des4Tv.getText().toString());
            dataBinding.desEt.setSelection(dataBinding.des4Tv.getText().toString().trim().length());
            dataBinding.des4Tv.setBackgroundResource(R.drawable.report_des_checked_bg);
            dataBinding.des4Tv.setTextColor(0xff2D80FF);
        } else if (v.getId() == R.id.confirm_tv) {
            // Trims before checking, so input made only of spaces counts as empty and the screen
            // stays open.
            if (dataBinding.desEt.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "请录入上传说明", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent data = new Intent();
            // The returned text is trimmed, so it can be shorter than the count the counter
            // showed.
            data.putExtra(INTENT_REPORT_DES, dataBinding.desEt.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        }

    }

    /**
     * Returns all four presets to the unchecked background and grey text. Each preset branch in
     * onClick calls this before highlighting its own view.
     */
    private void resetState() {
        dataBinding.des1Tv.setBackgroundResource(R.drawable.report_des_unchecked_bg);
        dataBinding.des1Tv.setTextColor(0xff7E848B);
        dataBinding.des2Tv.setBackgroundResource(R.drawable.report_des_unchecked_bg);
        dataBinding.des2Tv.setTextColor(0xff7E848B);
        dataBinding.des3Tv.setBackgroundResource(R.drawable.report_des_unchecked_bg);
        dataBinding.des3Tv.setTextColor(0xff7E848B);
        dataBinding.des4Tv.setBackgroundResource(R.drawable.report_des_unchecked_bg);
        dataBinding.des4Tv.setTextColor(0xff7E848B);
    }

}
