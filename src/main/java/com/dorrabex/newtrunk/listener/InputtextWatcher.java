/*
 * Caps an EditText's length. onTextChanged records the current text, and afterTextChanged replaces
 * it with the prefix CommonUtil.getLimitSubstring returns for numLimit and shows a toast.
 */
package com.dorrabex.newtrunk.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

/**
 * 限制输入框的字符长度
 */
public class InputtextWatcher implements TextWatcher {
    private String tempString;
    private String numLimit;//最多可以输入的字数
    private EditText mEditText;
    private Context mContext;

    public InputtextWatcher(String s, String numLimit,EditText eq) {
        this.numLimit = numLimit;
        this.tempString = s;
        this.mEditText = eq;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        tempString = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(tempString)) {
            //CommonUtil.getLimitSubstring获取限制长度以内的子串
            String sub = CommonUtil.getLimitSubstring(tempString, Integer.valueOf(numLimit));
            // Text is replaced only when the limited result is non-empty and differs; the caret is
            // then moved to its end.
            if (!TextUtils.isEmpty(sub) && !sub.equals(tempString)) {
                ToastUtil.showShort("最多可以输入12个字符");
                mEditText.setText(sub);
                mEditText.setSelection(sub.length());
            }
        }

    }
}
