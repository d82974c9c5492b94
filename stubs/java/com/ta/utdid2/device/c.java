/*
 * Stand-in for the UTDID library's identifier store (com.ta.utdid2.device.c), as the copied
 * device.b calls it: one identifier per installation, made on first use from the time and random
 * bytes (24 base64 characters) and kept in the app's private preferences.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public class c {
    private static c instance;
    private final SharedPreferences store;

    private c(Context context) {
        store = context.getApplicationContext().getSharedPreferences("utdid", Context.MODE_PRIVATE);
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c(context);
        }
        return instance;
    }

    public synchronized String getValue() {
        String value = store.getString("utdid", null);
        if (value == null) {
            byte[] random = new byte[10];
            new SecureRandom().nextBytes(random);
            byte[] raw = ByteBuffer.allocate(18).putLong(System.currentTimeMillis()).put(random).array();
            value = Base64.encodeToString(raw, Base64.NO_WRAP);
            store.edit().putString("utdid", value).apply();
        }
        return value;
    }
}
