/*
 * Turns the text of one EditText to upper case as it is typed and keeps the cursor at the end. It
 * belongs on the same EditText that is passed to the constructor.
 */
package com.dorrabex.newtrunk.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 功 能：EditText改变事件回调
 */
public class EditChangedListener implements TextWatcher {

    private EditText et;
    public EditChangedListener(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //关键，这里是监听，赋值前注销监听并在赋值后重新加载监听，避免死循环
        et.removeTextChangedListener(this);
        et.setText(charSequence.toString().toUpperCase());
        //这里是将光标移动到最后
        et.setSelection(charSequence.toString().length());
        et.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
