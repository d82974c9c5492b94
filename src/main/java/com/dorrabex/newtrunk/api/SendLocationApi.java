/*
 * Uploads the truck's current position for one transport order through the location SDK's send
 * call. It reuses StartLocationApi's shipping-note builder and result wrapper, so a successful
 * send writes the SDK's interval and count back onto the order.
 */
package com.dorrabex.newtrunk.api;

import android.app.Activity;
import android.content.Context;

import com.hdgq.locationlib.LocationOpenApi;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;

/**
 * 运输途中按SDK给出的间隔上传位置
 */
public class SendLocationApi {
    private static volatile SendLocationApi mInstance;
    private Context mContext;
    private StartLocationApi.OnStartResultListener resultListener;

    private SendLocationApi(Context context) {
        mContext = context;
    }

    public static SendLocationApi getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (SendLocationApi.class) {
                if (mInstance == null) {
                    mInstance = new SendLocationApi(activity.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void setResultListener(StartLocationApi.OnStartResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void sendLocation(TransportOrderInfo orderInfo) {
        // The listener is read at call time, so a listener set after this call does not receive
        // this send's result.
        LocationOpenApi.send(mContext, orderInfo.getVehicleNumber(), orderInfo.getDriverName(), "",
                StartLocationApi.toShippingNotes(orderInfo), StartLocationApi.resultOf(orderInfo, resultListener));
    }
}
