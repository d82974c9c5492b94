/*
 * Trims the name before matching, so surrounding spaces pass, while null, blank or inner-space
 * input returns true.
 */
package com.dorrabex.newtrunk.util;

/**
 * 输入校验
 */
public class StringUtil {

    /**
     * 车辆所属人只能由汉字、字母、间隔号和括号组成；含有其他字符（数字、符号等）时返回true
     */
    public static boolean inputOwner(String owner) {
        return owner == null || !owner.trim().matches("[\\u4e00-\\u9fa5A-Za-z·•()（）]+");
    }
}
