/*
 * Maps each character to the lowercase initial of its pinyin, for sorting by initial. A character
 * is encoded in GB2312, and its zone and position numbers are combined into one code. That code is
 * then found among the boundaries to pick a letter. ASCII and anything outside the first-level
 * range are returned unchanged.
 */
package com.dorrabex.newtrunk.util;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（用于按首字母排序）。
 * <p>
 * GB2312 一级汉字按拼音排列，每个首字母的第一个字的区位码见 BOUNDARY；
 * 二级汉字及其他字符原样保留。
 */
public class PinyinUtils {

    /**
     * Sorted ascending, one boundary per letter in LETTERS; both have 23 entries.
     */
    private static final int[] BOUNDARY = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    /**
     * i, u and v are missing, so the index into BOUNDARY picks the right letter.
     */
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    /**
     * 一级汉字之后的第一个区位码
     */
    private static final int END = 5590;

    /**
     * 每个汉字换成它的拼音首字母（小写），如 "平安" → "pa"
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char ch : inputString.toCharArray()) {
            sb.append(firstLetter(ch));
        }
        return sb.toString();
    }

    private static char firstLetter(char ch) {
        // ASCII passes through unchanged, and so does its case.
        if (ch < 0x80) {
            return ch;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
        } catch (RuntimeException e) {
            return ch;
        }
        // Characters GB2312 cannot encode don't come back as two bytes, so they are kept as they
        // are.
        if (bytes.length != 2) {
            return ch;
        }
        // Subtracting 0xA0 from each byte gives the zone and position, combined as zone * 100 +
        // position.
        int code = ((bytes[0] & 0xff) - 0xA0) * 100 + ((bytes[1] & 0xff) - 0xA0);
        if (code < BOUNDARY[0] || code >= END) {
            return ch;
        }
        // Searches down for the last boundary not above code. Example: code 1700 passes 1833 and
        // stops at 1637, index 1, which gives 'b'.
        int i = BOUNDARY.length - 1;
        while (code < BOUNDARY[i]) {
            i--;
        }
        return LETTERS.charAt(i);
    }
}
