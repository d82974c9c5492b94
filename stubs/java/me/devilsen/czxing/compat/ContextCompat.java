/* Stand-in for the CZXing scanner library (me.devilsen.czxing.compat.ContextCompat): permission check through the platform. */
package me.devilsen.czxing.compat;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
