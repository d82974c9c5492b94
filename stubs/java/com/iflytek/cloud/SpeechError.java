/* Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.SpeechError). */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(Throwable cause) {
        super(cause);
    }
}
