/* Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.SpeechListener). */
package com.iflytek.cloud;

import android.os.Bundle;

public interface SpeechListener {
    void onEvent(int eventType, Bundle params);

    void onBufferReceived(byte[] buffer);

    void onCompleted(SpeechError error);
}
