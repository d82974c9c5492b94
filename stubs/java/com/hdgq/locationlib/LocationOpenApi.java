/*
 * Stand-in for the national freight-monitoring location SDK (com.hdgq.locationlib.LocationOpenApi).
 * There is no monitoring platform: every call is appended to LocationOpenApi.CALLS (read by tests)
 * as "<call> <vehicle> <waybill numbers>", and answered with success on the main thread. init
 * needs an app id and a security key, and start/send/stop need an init first and at least one
 * waybill number; otherwise the answer is a failure with the platform's code (888888: not
 * initialised, 888884: waybill missing). Each answer gives every waybill the platform's send
 * interval (5 minutes) and its count of positions sent since its start.
 */
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationOpenApi {
    /** Every call made, in order. */
    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    private static final long SEND_INTERVAL = 5 * 60 * 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Integer> SENT = new HashMap<>();
    private static boolean initialised;

    private LocationOpenApi() {
    }

    public static void init(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, final OnResultListener listener) {
        CALLS.add("init " + appId + " " + enterpriseSenderCode + " " + environment);
        initialised = !TextUtils.isEmpty(appId);
        if (initialised) {
            answer(listener, null, null, null);
        } else {
            answer(listener, null, "888889", "appId或appSecurity为空");
        }
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        track("start", vehicleNumber, notes, listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        track("restart", vehicleNumber, notes, listener);
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        track("send", vehicleNumber, notes, listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        track("stop", vehicleNumber, notes, listener);
    }

    private static void track(String call, String vehicleNumber, ShippingNoteInfo[] notes, OnResultListener listener) {
        StringBuilder numbers = new StringBuilder();
        boolean complete = notes != null && notes.length > 0;
        for (int i = 0; notes != null && i < notes.length; i++) {
            numbers.append(i == 0 ? "" : ",").append(notes[i].getShippingNoteNumber());
            complete &= !TextUtils.isEmpty(notes[i].getShippingNoteNumber());
        }
        CALLS.add(call + " " + vehicleNumber + " " + numbers);
        if (!initialised) {
            answer(listener, null, "888888", "SDK未初始化");
            return;
        }
        if (!complete) {
            answer(listener, null, "888884", "运单号为空");
            return;
        }
        synchronized (SENT) {
            for (ShippingNoteInfo note : notes) {
                String number = note.getShippingNoteNumber();
                int count = call.endsWith("start") ? 0 : SENT.containsKey(number) ? SENT.get(number) : 0;
                if (call.equals("send")) {
                    count++;
                }
                SENT.put(number, count);
                note.setSendCount(count);
                note.setInterval(SEND_INTERVAL);
            }
        }
        answer(listener, Arrays.asList(notes), null, null);
    }

    private static void answer(final OnResultListener listener, final List<ShippingNoteInfo> notes,
                               final String code, final String message) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (code == null) {
                    listener.onSuccess(notes);
                } else {
                    listener.onFailure(code, message);
                }
            }
        });
    }
}
