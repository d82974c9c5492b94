/* Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.SynthesizerListener). */
package com.iflytek.cloud;

/**
 * The SDK's listener also has begin, progress, pause, resume and event callbacks; this stub keeps
 * only onCompleted.
 */
public interface SynthesizerListener {
    /** Speaking ended; error is null when it went well. */
    void onCompleted(SpeechError error);
}
