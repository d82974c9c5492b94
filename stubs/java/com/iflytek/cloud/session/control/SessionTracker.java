/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.session.control.SessionTracker): keeps the
 * client id and gives every executed command session a new session id. There is no engine to run
 * the command, so execution always succeeds (0).
 */
package com.iflytek.cloud.session.control;

import android.content.Context;

import java.util.UUID;

public class SessionTracker {
    private final String clientId = UUID.randomUUID().toString();
    private String sessionId = "";

    public int execute(Context context, SpeechSession session) {
        sessionId = UUID.randomUUID().toString();
        return 0;
    }

    public String getClientID() {
        return clientId;
    }

    public String getSessionID() {
        return sessionId;
    }
}
