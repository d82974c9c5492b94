/* Stand-in for the CZXing scanner library (me.devilsen.czxing.util.ScreenUtil). */
package me.devilsen.czxing.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenUtil {
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
