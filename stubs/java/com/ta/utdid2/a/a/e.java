/* Stand-in for the UTDID library's phone-info helper (com.ta.utdid2.a.a.e), as the copied device.b calls it. */
package com.ta.utdid2.a.a;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class e {
    /** The device id: the IMEI when the platform gives it, else the Android id; never null. */
    public static String a(Context context) {
        String id = null;
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (RuntimeException ignored) {
            // No permission or no telephony: fall back to the Android id.
        }
        if (g.a(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /** The IMSI when the platform gives it, else "". */
    public static String c(Context context) {
        try {
            String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
