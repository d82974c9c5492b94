/*
 * Checks for weak payment passwords: the same character repeated, or digits that go up or down by
 * exactly one at each step.
 */
package com.dorrabex.newtrunk.util;

/**
 * 支付密码规则：不能是相同或者连续的数字
 */
public class PasswordUtil {

    /**
     * 是否全部为同一个字符，如 "111111"
     */
    public static boolean equalStr(String str) {
        // A null or empty string counts as not repeated; a single character counts as repeated.
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != str.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否为递增的连续数字，如 "123456"
     */
    public static boolean isOrderNumeric(String str) {
        return isOrder(str, 1);
    }

    /**
     * 是否为递减的连续数字，如 "654321"
     */
    public static boolean isDescendingNumeric(String str) {
        return isOrder(str, -1);
    }

    private static boolean isOrder(String str, int step) {
        // Needs at least two characters, all digits, so "1" and "12a" are both false.
        if (str == null || str.length() < 2 || !str.matches("\\d+")) {
            return false;
        }
        for (int i = 1; i < str.length(); i++) {
            // Example: "123456" has each difference +1; "13579" fails at once with +2.
            if (str.charAt(i) - str.charAt(i - 1) != step) {
                return false;
            }
        }
        return true;
    }
}
