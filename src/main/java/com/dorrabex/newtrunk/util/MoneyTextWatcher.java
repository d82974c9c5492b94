/*
 * Input filter for money amounts. It builds the text the edit would produce and accepts it,
 * rejects it, or rewrites a leading dot.
 */
package com.dorrabex.newtrunk.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位；以小数点开头时自动补0
 */
public class MoneyTextWatcher implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: dest "12.3" with "4" typed at the end gives "12.34", which matches; another
        // digit would give "12.345" and is rejected.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0,2})?") || (result.equals(".") && end == start)) {
            // 不符合规则（或删除后只剩小数点）：保持原来的文字
            return dest.subSequence(dstart, dend);
        }
        if (result.startsWith(".") && dstart == 0 && end > start) {
            // Typing "." into an empty field inserts "0.".
            return "0" + source.subSequence(start, end);
        }
        // Null tells the framework to accept the input unchanged.
        return null;
    }
}
