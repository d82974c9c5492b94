/*
 * Runs a listener's doInBackground on a newly created thread and then posts exactly one of
 * onFinish or onError back through a Handler on the main looper, so callers touch views only in
 * those two callbacks.
 */
package com.lanrazo.weixinrecorded.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work off the main thread and delivers its result (or error) on the main thread.
 */
public class RxJavaUtil {

    public static <T> void run(final OnRxAndroidListener<T> listener) {
        // The Handler is bound to the main looper explicitly, so run may be called from any
        // thread, not only the main one.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Catching Throwable sends Errors as well as exceptions to onError, and a null
                // result still goes to onFinish.
                try {
                    final T result = listener.doInBackground();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(result);
                        }
                    });
                } catch (final Throwable e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    public interface OnRxAndroidListener<T> {
        /** Runs on a worker thread. */
        T doInBackground() throws Throwable;

        /** Runs on the main thread with doInBackground's result. */
        void onFinish(T result);

        /** Runs on the main thread when doInBackground threw. */
        void onError(Throwable e);
    }
}
