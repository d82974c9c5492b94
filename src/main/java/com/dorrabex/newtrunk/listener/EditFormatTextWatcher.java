package com.dorrabex.newtrunk.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 用于监控自定义输入框
 * 只能输入整数和小数的输入框，带小数点类型
 * 解决多次输入小数点和第一个字符是小数点的问题
 */

public class EditFormatTextWatcher implements TextWatcher {
    private EditText editText;

    public EditFormatTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A lone "." typed as the first character is cleared, so the field never starts with a
        // decimal point.
        if (editText.getText().toString().length() == 1 && editText.getText().toString().equals(".")) {
            editText.setText("");
        }
        if (s.toString().indexOf(".") >= 0) {
            // A second "." exists when one is found after the first; the text just entered is then
            // dropped, wherever it was typed.
            if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".") + 1) > 0) {
                String text = editText.getText().toString();
                editText.setText(text.substring(0, start) + text.substring(start + count));
                // setText moves the caret to the start, so it is put back where the input was.
                editText.setSelection(start);

            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
