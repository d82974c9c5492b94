/*
 * Regroups a card number field into blocks of four after every edit. It rewrites the whole text,
 * then moves the cursor so it stays after the same character. Attach it through bind, which
 * registers a new watcher on the field.
 */
package com.dorrabex.newtrunk.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入格式化：每 4 位数字后加一个空格，例如 6222 0212 3456 7890。
 * The spaces are only for display; callers strip them before sending the number.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText mEditText;
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.mEditText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below calls afterTextChanged again; this flag stops that nested call from
        // formatting a second time.
        if (formatting) {
            return;
        }
        // Only spaces are removed, so any other character is grouped along with the digits.
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Skipping the replace when the text already fits the grouping avoids moving the cursor on
        // such edits.
        if (!formatted.toString().equals(s.toString())) {
            // Digits before the cursor keep their count, so the cursor stays after the same digit.
            int cursor = mEditText.getSelectionEnd();
            // With no selection (a negative end), the cursor goes after the last character.
            int digitsBefore = cursor < 0 ? digits.length() : s.subSequence(0, Math.min(cursor, s.length())).toString().replace(" ", "").length();
            // Each full group of four before the cursor adds one space. With 5 characters before
            // it: 5 + (4 / 4) = 6, after "1234 5". With 4 before it: 4 + 0 = 4, just before the
            // space.
            int newCursor = digitsBefore + (digitsBefore > 0 ? (digitsBefore - 1) / 4 : 0);
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            mEditText.setSelection(Math.min(newCursor, s.length()));
        }
    }
}
