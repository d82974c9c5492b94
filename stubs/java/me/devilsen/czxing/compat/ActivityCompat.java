/* Stand-in for the CZXing scanner library (me.devilsen.czxing.compat.ActivityCompat): runtime permission request through the platform. */
package me.devilsen.czxing.compat;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
