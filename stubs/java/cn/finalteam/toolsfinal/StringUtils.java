/* Stand-in for the toolsfinal library (cn.finalteam.toolsfinal): the one string check the app uses. */
package cn.finalteam.toolsfinal;

public class StringUtils {
    /** True for null or a text of length 0. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
