/*
 * Limits an input field to numbers with at most two decimal places whose value lies between two
 * bounds. filter builds the text as it would read after the edit, trims or refuses extra decimal
 * digits, then parses the result and accepts it only if isInRange holds.
 */
package com.dorrabex.newtrunk.listener;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private int min,max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions are accepted without any range check.
        if ("".equals(source.toString())) return null;
        //通过dest根据分割“.”获取，获取小数点余位数
        String result = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
        CharSequence out = null;
        String[] tem=result.split("\\.");
        if(tem.length>1){
            //只能输入两位小数
            int num=tem[1].length()-2;
            if(num>0){
                // Example: "1.23" plus "4" has an excess of 1, the whole input, so it is refused;
                // "1.2" plus "45" keeps only "4", giving "1.24".
                if (num >= end - start) return "";
                out = source.subSequence(start,end-num);
                result = dest.toString().substring(0, dstart) + out + dest.toString().substring(dend);
            }
        }
        try {
            //通过截取的字符串，获取用户输入数据范围，不范围内不让输入
            double input = Double.parseDouble(result);
            if (isInRange(min, max, input)) {
                // null accepts the input unchanged, and a trimmed out replaces it. Text that won't
                // parse, such as "-", falls through to the refusal.
                return out;
            }
        } catch (Exception ignored) {}
        return "";
    }

    private boolean isInRange(int min, int max, double value) {
        // The bounds work in either order.
        return max > min ? value >= min && value <= max : value >= max && value <= min;
    }
}
