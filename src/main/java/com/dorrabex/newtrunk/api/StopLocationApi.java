/*
 * Ends location upload for a transport order by calling the location SDK's stop with the same
 * vehicle, driver and shipping-note data that StartLocationApi builds. It reports through the same
 * result wrapper, so a successful stop also copies the SDK's returned interval and send count onto
 * the order.
 */
package com.dorrabex.newtrunk.api;

import android.app.Activity;
import android.content.Context;

import com.hdgq.locationlib.LocationOpenApi;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;

/**
 * 结束上传位置（卸货后调用）
 */
public class StopLocationApi {
    private static volatile StopLocationApi mInstance;
    private Context mContext;
    private StartLocationApi.OnStartResultListener resultListener;

    private StopLocationApi(Context context) {
        mContext = context;
    }

    public static StopLocationApi getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (StopLocationApi.class) {
                if (mInstance == null) {
                    mInstance = new StopLocationApi(activity.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void setStopResultListener(StartLocationApi.OnStartResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The shipping note is rebuilt from the order's current fields on every call, not remembered
     * from the start call.
     */
    public void setStopLocationUpload(TransportOrderInfo orderInfo) {
        LocationOpenApi.stop(mContext, orderInfo.getVehicleNumber(), orderInfo.getDriverName(), "",
                StartLocationApi.toShippingNotes(orderInfo), StartLocationApi.resultOf(orderInfo, resultListener));
    }
}
