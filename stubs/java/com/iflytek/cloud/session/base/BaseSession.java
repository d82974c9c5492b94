/*
 * Stand-in for the iFlytek MSC SDK (com.iflytek.cloud.session.base.BaseSession), as the copied
 * SpeechSession uses it: messages sent with sendMsg run onMessage on the given thread; an error
 * thrown there, and exit, end the session through onError (null for a normal end).
 */
package com.iflytek.cloud.session.base;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.param.ParamSet;

public abstract class BaseSession {
    protected Context context;
    private final Handler handler;
    private ParamSet param = new ParamSet();

    public BaseSession(Context context, HandlerThread thread) {
        this.context = context;
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    onMessage(msg);
                } catch (SpeechError e) {
                    onError(e);
                } catch (Throwable t) {
                    onError(new SpeechError(t));
                }
            }
        };
    }

    protected void setParams(ParamSet param) {
        this.param = param == null ? new ParamSet() : param;
    }

    protected ParamSet getParam() {
        return param;
    }

    /** The text encoding named by the "text_encoding" parameter, UTF-8 by default. */
    protected String getParamEncoding() {
        String encoding = param.getString("text_encoding");
        return encoding == null ? "utf-8" : encoding;
    }

    protected void sendMsg(Message msg) {
        handler.sendMessage(msg);
    }

    /** Ends the session: pending messages are dropped and onError(null) reports the normal end. */
    protected void exit(int reason) {
        handler.removeCallbacksAndMessages(null);
        onError(null);
    }

    protected abstract void onMessage(Message message) throws Throwable, SpeechError;

    protected void onError(SpeechError error) {
    }

    public abstract String getClientID();

    public abstract String getSessionID();
}
