/*
 * Resubmits the current order's shipping details to the location SDK through
 * LocationOpenApi.restart and passes the outcome on. getInstance builds one shared instance that
 * holds the first context given. reStartLocation copies the order's note number, region codes,
 * coordinates and place texts into a one-element ShippingNoteInfo array. The SDK's answer goes to
 * whichever OnSDKResultListener is set when it arrives, and on success the order takes on the
 * interval and send count the SDK returns.
 */
package com.dorrabex.newtrunk.locationSDK;

import android.content.Context;
import android.util.Log;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;
import com.dorrabex.newtrunk.util.SPHelper;

import java.util.List;

/**
 * 重新录入运单号、经纬度等信息
 */
public class LocationApi {
    private Context mContext;
    private static volatile LocationApi mInstance;
    /**
     * There is a single listener slot, and each setSDKResultListener call replaces the previous
     * one, so callers set it just before reStartLocation.
     */
    OnSDKResultListener resultListener;
    private LocationApi(Context context) {
        mContext = context;
    }

    /**
     * Once the instance exists, later contexts are ignored. The lock taken is the
     * LocationSDKManager class object.
     */
    public static LocationApi getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LocationSDKManager.class) {
                if (mInstance == null) {
                    mInstance = new LocationApi(context);
                }
            }
        }
        return mInstance;

    }

    /**
     * 重新录入运单号、经纬度等信息
     */
    public void reStartLocation(TransportOrderInfo orderInfo) {
        ShippingNoteInfo[] shippingNoteInfo ={new ShippingNoteInfo()};    //货物对象数组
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


        LocationOpenApi.restart(mContext
                ,orderInfo.getVehicleNumber()    //车牌号
                ,orderInfo.getDriverName()    //车辆司机姓名
                ,"",
                shippingNoteInfo
                , new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> shippingNoteInfo) {
                        // The saved flag isStopLocation is cleared on each successful restart.
                        SPHelper.save("isStopLocation",false);
                        // Only the first returned note is read; a null or empty list leaves the
                        // order's interval and send count as they were.
                        if (shippingNoteInfo != null && !shippingNoteInfo.isEmpty()) {
                            orderInfo.setInterval(shippingNoteInfo.get(0).getInterval());
                            orderInfo.setSendCount(shippingNoteInfo.get(0).getSendCount());
                        }
                        if (resultListener != null) {
                            resultListener.onSuccess(orderInfo);
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // Failures are logged with the order's province before being forwarded.
                        Log.d("good-driver", orderInfo.getProvince() + "失败restart上传位置," + "code =" + code + ",message = " + message);
                        if (resultListener != null) {
                            resultListener.onFailure(orderInfo, code, message);
                        }
                    }
                });
    }

    public void setSDKResultListener(OnSDKResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface OnSDKResultListener {
        void onSuccess(TransportOrderInfo orderInfo);
        void onFailure(TransportOrderInfo orderInfo, String code, String message);
    }

}
