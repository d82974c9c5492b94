/* Stand-in for the CZXing scanner library (me.devilsen.czxing.util.BarCodeUtil): the library's debug-log switch. */
package me.devilsen.czxing.util;

public class BarCodeUtil {
    /**
     * Nothing here reads it, so nothing is logged.
     */
    private static boolean debug;

    public static void setDebug(boolean debug) {
        BarCodeUtil.debug = debug;
    }
}
