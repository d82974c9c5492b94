/*
 * Starts location upload for a transport order through the location SDK, and holds the helpers
 * that the send and stop classes reuse. toShippingNotes turns the order into the one-element
 * shipping-note array the SDK takes. resultOf wraps an OnStartResultListener so that, on SDK
 * success, the returned upload interval and send count are copied onto the order before the caller
 * hears of it. Each of the three classes keeps one shared instance built from the application
 * context.
 */
package com.dorrabex.newtrunk.api;

import android.app.Activity;
import android.content.Context;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;

import java.util.List;

/**
 * 开始上传位置（装货后调用）
 */
public class StartLocationApi {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile StartLocationApi mInstance;
    private Context mContext;
    private OnStartResultListener resultListener;

    private StartLocationApi(Context context) {
        mContext = context;
    }

    /**
     * Only the first call's activity matters, and it keeps that activity's application context
     * rather than the activity itself; later arguments are ignored.
     */
    public static StartLocationApi getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (StartLocationApi.class) {
                if (mInstance == null) {
                    mInstance = new StartLocationApi(activity.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void setStartResultListener(OnStartResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setStartLocationUpload(TransportOrderInfo orderInfo) {
        // The listener is captured when this call is made, so replacing it later does not redirect
        // this start's result.
        LocationOpenApi.start(mContext, orderInfo.getVehicleNumber(), orderInfo.getDriverName(), "",
                toShippingNotes(orderInfo), resultOf(orderInfo, resultListener));
    }

    /**
     * 由订单生成货物对象数组（一次只上传一个运单）
     */
    static ShippingNoteInfo[] toShippingNotes(TransportOrderInfo orderInfo) {
        ShippingNoteInfo[] shippingNoteInfo = {new ShippingNoteInfo()};
        shippingNoteInfo[0].setShippingNoteNumber(orderInfo.getShippingNoteNumber());    //承运商货运单号
        shippingNoteInfo[0].setSerialNumber("0000");    //承运商平台货运单号编号
        shippingNoteInfo[0].setStartCountrySubdivisionCode(orderInfo.getStartPlaceCode());    //出发地行政区划代码
        shippingNoteInfo[0].setEndCountrySubdivisionCode(orderInfo.getEndPlaceCode());    //目的地行政区划代码
        shippingNoteInfo[0].setStartLongitude(orderInfo.getStartLongitude());
        shippingNoteInfo[0].setStartLatitude(orderInfo.getStartLatitude());
        shippingNoteInfo[0].setEndLongitude(orderInfo.getEndLongitude());
        shippingNoteInfo[0].setEndLatitude(orderInfo.getEndLatitude());
        shippingNoteInfo[0].setStartLocationText(orderInfo.getStartLocationText());
        shippingNoteInfo[0].setEndLocationText(orderInfo.getEndLocationText());
        return shippingNoteInfo;
    }

    /**
     * SDK结果回调：成功时把SDK返回的上传间隔和次数写回订单
     */
    static OnResultListener resultOf(final TransportOrderInfo orderInfo, final OnStartResultListener listener) {
        return new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfo) {
                // A null or empty list leaves the order's interval and count as they were, but the
                // listener is still told of success.
                if (shippingNoteInfo != null && !shippingNoteInfo.isEmpty()) {
                    orderInfo.setInterval(shippingNoteInfo.get(0).getInterval());
                    orderInfo.setSendCount(shippingNoteInfo.get(0).getSendCount());
                }
                if (listener != null) {
                    listener.onSuccess(orderInfo);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (listener != null) {
                    listener.onFailure(orderInfo, code, message);
                }
            }
        };
    }

    /**
     * Shared by the start, send and stop classes; both callbacks hand back the same order object
     * that was passed in.
     */
    public interface OnStartResultListener {
        void onSuccess(TransportOrderInfo orderInfo);

        void onFailure(TransportOrderInfo orderInfo, String code, String message);
    }
}
