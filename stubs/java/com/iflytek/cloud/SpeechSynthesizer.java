/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.SpeechSynthesizer). There is no speech
 * engine: the engine reports a successful init (code 0) on the main thread, and every text given
 * to startSpeaking is appended to SpeechSynthesizer.SPOKEN (read by tests) and then reported as
 * finished to the listener, if any.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeechSynthesizer {
    /** Every text spoken since the process started, in order. */
    public static final List<String> SPOKEN = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /**
     * No audio is made in this stub: completion is posted at once, where the SDK calls onCompleted
     * only after the text has been spoken.
     */
    public void startSpeaking(String text, final SynthesizerListener listener) {
        SPOKEN.add(text);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(null);
                }
            });
        }
    }
}
