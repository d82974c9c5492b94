/* Stand-in for the CZXing scanner library (me.devilsen.czxing.util.SoundPoolUtil): the beep after a successful scan, played with the platform tone generator. */
package me.devilsen.czxing.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

public class SoundPoolUtil {
    private ToneGenerator tone;

    /**
     * The context is ignored, since the tone needs no sound resource.
     */
    public void loadDefault(Context context) {
        try {
            tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        } catch (RuntimeException e) {
            tone = null;
        }
    }

    public void play() {
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    public void release() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
