/* Stand-in for the UTDID library's string helper (com.ta.utdid2.a.a.g), as the copied device.b calls it. */
package com.ta.utdid2.a.a;

public class g {
    /** True for a null or empty string. */
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
