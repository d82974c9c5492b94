/*
 * Stand-in for the LanSo video editor SDK's entry class (com.lansosdk.videoeditor.LanSoEditor):
 * the SDK loads its native ffmpeg libraries here; this host has none, so there is nothing to set up.
 */
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {

    public static void initSDK(Context context, String keyFileName) {
        // no native library to load
    }
}
