/*
 * Drives the location-upload SDK for one current order: starting the upload, sending positions on
 * a timer, and stopping it. startLocation, sendLocation and stopLocation check isInitSdk and
 * either run their step at once or call initLocation with a FLAG value naming the step to resume
 * afterwards. SDK failures with certain codes go through reInitLocation, which re-initialises or
 * restarts the order and then resumes the same step. Sends repeat through handler, each success
 * scheduling the next after the SDK's interval while the order state is "300". setBean must come
 * before the other calls, since most paths read bean directly.
 */
package com.dorrabex.newtrunk.locationSDK;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.dorrabex.newtrunk.api.InitLocationApi;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.api.SendLocationApi;
import com.dorrabex.newtrunk.api.StartLocationApi;
import com.dorrabex.newtrunk.api.StopLocationApi;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;

/**
 * 位置上传SDK管理类，用于管理SDK的初始化和位置上传
 */
public class LocationSDKManager {

    /**
     * These are keys in the application SharedPreferences; a successful initLocation writes the
     * flag, province and time, and isInitSdk and isExpired read them.
     */
    public static final String IS_INIT_SDK = "initSdk";
    public static final String SEND_INTERVAL = "interval";
    public static final String INIT_PROVINCE = "sdkInitProvince";
    public static final String INIT_TIME = "sdkInitTime";
    /**
     * These name the step to resume after an init or restart: FLAG_START runs startUpload,
     * FLAG_SEND runs sendSDkLocation and FLAG_STOP runs stopUpload. recordUpload sends the flag as
     * type and picks the place code from it.
     */
    public static final int FLAG_START = 0;
    public static final int FLAG_SEND = 1;
    public static final int FLAG_STOP = 2;
    private static volatile LocationSDKManager mInstance;

    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
     * scheduled sends run there.
     */
    private Handler handler = new Handler();
    private TransportOrderInfo bean;
    /**
     * At most one send is pending, because startTimer removes this runnable before posting a new
     * one.
     */
    private Runnable timerRunnable;
    /**
     * This is set while a stop request is in flight, so a second stopUpload call does nothing;
     * both stop callbacks clear it.
     */
    private boolean isStop = false;

    private LocationSDKManager() {
    }

    public static LocationSDKManager getInstance() {
        if (mInstance == null) {
            synchronized (LocationSDKManager.class) {
                if (mInstance == null) {
                    mInstance = new LocationSDKManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the SDK-reported interval and send count across a bean swap. Example: an old interval
     * of 60000 overwrites a new bean's 0, while an old interval of 0 leaves the new bean's values
     * alone.
     */
    public void setBean(TransportOrderInfo mBean) {
        if (getBean() != null && getBean().getInterval() > 0) {
            mBean.setInterval(getBean().getInterval());
            mBean.setSendCount(getBean().getSendCount());
        }
        this.bean = mBean;
    }

    public TransportOrderInfo getBean() {
        return bean;
    }

    /**
     * 开始上传位置，SDK初始化完成后调用
     */
    protected void startUpload(final Activity activity) {
        // Success schedules the first send after the returned interval and records status 1.
        // Failure records status 0 with the code and may re-initialise or restart before retrying
        // the start.
        final StartLocationApi startLocationApi = StartLocationApi.getInstance(activity);
        startLocationApi.setStartResultListener(new StartLocationApi.OnStartResultListener() {

            @Override
            public void onSuccess(TransportOrderInfo orderInfo) {
                Log.d("good-driver", "成功开始上传位置: " + orderInfo.getProvince() + ",间隔：" + orderInfo.getInterval() + ",sendCount = " + orderInfo.getSendCount());
                startTimer(activity, orderInfo.getInterval());
                recordUpload(FLAG_SEND, activity, 1, "", "");
            }

            @Override
            public void onFailure(TransportOrderInfo orderInfo, String code, String message) {
                recordUpload(FLAG_SEND, activity, 0, code, message);
                reInitLocation(FLAG_START, code, activity);
            }

        });
        startLocationApi.setStartLocationUpload(bean);
    }


    private void reInitLocation(int flag, String code, final Activity activity) {
        // Codes "888888" and "888889" re-run initialisation, and "888884" resubmits the order
        // through LocationApi; any other code ends here with no retry.
        if ("888888".equals(code) || "888889".equals(code)) {
            initLocation(flag, activity);// 重新初始化SDK
        } else if ("888884".equals(code)) {
            reStartLocation(activity, flag);//重新录入运单
        }
    }

    /**
     * 重新录入运单号、经纬度等信息
     */
    private void reStartLocation(final Activity activity, final int type) {
        LocationApi instance = LocationApi.getInstance(activity);
        // A restart failure is dropped, so nothing retries from here.
        instance.setSDKResultListener(new LocationApi.OnSDKResultListener() {
            @Override
            public void onSuccess(TransportOrderInfo orderInfo) {
                Log.d("good-driver", "成功restart位置: " + orderInfo.getProvince() + ",间隔：" + orderInfo.getInterval() + ",sendCount = " + orderInfo.getSendCount());
                if (type == FLAG_STOP) {
                    stopUpload(activity);

                } else if (type == FLAG_SEND) {
                    sendSDkLocation(activity);
                } else if (type == FLAG_START) {
                    startUpload(activity);
                }
            }

            @Override
            public void onFailure(TransportOrderInfo orderInfo, String code, String message) {
            }
        });
        instance.reStartLocation(bean);

    }

    private void startTimer(final Activity activity, long interval) {
        // Cancelling first makes a new schedule replace the old one. Posting only in state "300"
        // lets a state change end the loop at the next reschedule.
        if (timerRunnable != null) {
            handler.removeCallbacks(timerRunnable);
            timerRunnable = null;
        }
        if (bean.getOrderState().equals("300")) {
            timerRunnable = () -> sendLocation(activity);
            handler.postDelayed(timerRunnable, interval);
        }
    }

    public void sendLocation(final Activity activity) {
        // This runs as the timer step and can also be called directly; nothing is sent unless the
        // bean is in state "300" and has a province.
        if (bean != null && bean.getOrderState().equals("300") && bean.getProvince() != null) {
            if (isInitSdk()) {
                sendSDkLocation(activity);
            } else {
                initLocation(FLAG_SEND, activity);
            }
        }

    }

    private void sendSDkLocation(final Activity activity) {
        final SendLocationApi sendLocationApi = SendLocationApi.getInstance(activity);
        // Each success reschedules with the returned interval, which keeps the loop going. Code
        // "100026" reschedules with the known interval, or 250000 ms if there is none. Other codes
        // end the loop unless a re-init or restart succeeds and sends again.
        sendLocationApi.setResultListener(new StartLocationApi.OnStartResultListener() {
            @Override
            public void onSuccess(TransportOrderInfo orderInfo) {
                startTimer(activity, orderInfo.getInterval());
            }

            @Override
            public void onFailure(TransportOrderInfo orderInfo, String code, String message) {
                if ("100026".equals(code)) {
                    if (orderInfo.getInterval() > 0) {
                        startTimer(activity, orderInfo.getInterval());
                    } else {
                        startTimer(activity, 250000L);
                    }
                }
                reInitLocation(FLAG_SEND, code, activity);
            }

        });
        sendLocationApi.sendLocation(bean);
    }

    /**
     * 上报服务器位置已完全结束
     */
    protected void stopUpload(final Activity activity) {
        if (!isStop) {
            isStop = true;
            final StopLocationApi stopLocationApi = StopLocationApi.getInstance(activity);
            stopLocationApi.setStopResultListener(new StartLocationApi.OnStartResultListener() {
                @Override
                public void onSuccess(TransportOrderInfo orderInfo) {
                    isStop = false;
                    Log.d("good-driver", "成功停止上传位置: " + orderInfo.getProvince());
                    recordUpload(FLAG_STOP, activity, 1, "", "");
                }

                @Override
                public void onFailure(TransportOrderInfo orderInfo, String code, String message) {
                    isStop = false;
                    recordUpload(FLAG_STOP, activity, 0, code, message);
                    reInitLocation(FLAG_STOP, code, activity);
                }

            });
            stopLocationApi.setStopLocationUpload(bean);
        }
    }


    /**
     * SDK上传初始化
     */
    private void initLocation(final int type, final Activity activity) {
        InitLocationApi initLocationApi = InitLocationApi.getInstance(activity);
        initLocationApi.setInitLocationSuccessCallback(new InitLocationApi.InitLocationSuccessCallback() {
            @Override
            public void OnSuccessCallback() {
                // The province and time stored here are what isInitSdk compares against; a new
                // province, or an init two hours old, forces a new init.
                BaseApplication.getInstance().getSp().edit().putString(INIT_PROVINCE, bean.getProvince()).commit();
                BaseApplication.getInstance().getSp().edit().putBoolean(IS_INIT_SDK, true).commit();
                BaseApplication.getInstance().getSp().edit().putLong(INIT_TIME, System.currentTimeMillis()).commit();
                if (type == FLAG_START) {
                    startUpload(activity);
                } else if (type == FLAG_STOP) {
                    stopUpload(activity);
                } else if (type == FLAG_SEND) {
                    sendSDkLocation(activity);
                }
            }
        });
        initLocationApi.setInitLocationFailCallback(new InitLocationApi.InitLocationFailCallback() {
            @Override
            public void onFailCallback() {
                // A failed init clears the flag; a pending send keeps the timer running, falling
                // back to 250000 ms when no interval is known.
                BaseApplication.getInstance().getSp().edit().putBoolean(IS_INIT_SDK, false).commit();
                if (type == FLAG_SEND) {
                    startTimer(activity, bean.getInterval() > 0 ? bean.getInterval() : 250000L);
                }
            }
        });
        initLocationApi.initLocation(bean.getProvince());
    }


    public void startLocation(final Activity activity) {
        // With a province but no note number, a failed record with code "10000" is posted and the
        // SDK isn't touched; with no province, nothing happens.
        if (bean != null && bean.getProvince() != null && bean.getShippingNoteNumber() != null) {
            if (isInitSdk()) {
                startUpload(activity);
            } else {
                initLocation(FLAG_START, activity);
            }
        } else {
            if (bean != null && bean.getProvince() != null) {
                recordUpload(FLAG_SEND, activity, 0, "10000", "快货运订单号为空");
            }
        }
    }

    private boolean isExpired() {
        long time = BaseApplication.getInstance().getSp().getLong(INIT_TIME, 0);
        // Integer division truncates to whole hours, so the test is true from 2 full hours.
        // Example: 7,199,999 ms gives 1 (not expired) and 7,200,000 ms gives 2. A missing
        // INIT_TIME reads as 0 and counts as expired.
        long resultTime = (System.currentTimeMillis() - time) / (1000 * 60 * 60);
        if (resultTime > 1.9) {
            return true;
        }
        Log.d("good-driver", "初始化位置SDK未过期" + resultTime);
        return false;
    }

    public void stopLocation(final Activity activity) {
        // Uses the same checks as startLocation, but a missing note number is recorded under
        // FLAG_STOP with the end place code.
        if (bean != null && bean.getProvince() != null && bean.getShippingNoteNumber() != null) {
            if (isInitSdk()) {
                stopUpload(activity);
            } else {
                initLocation(FLAG_STOP, activity);
            }
        } else {
            if (bean != null && bean.getProvince() != null) {
                recordUpload(FLAG_STOP, activity, 0, "10000", "快货运订单号为空");
            }
        }

    }

    /**
     * 判断是否需要初始化
     */
    private boolean isInitSdk() {
        // The SDK counts as ready only if the flag is set, the stored province equals bean's, and
        // the init is under two hours old.
        if (!BaseApplication.getInstance().getSp().getBoolean(IS_INIT_SDK, false)) {
            return false;
        }
        if (bean.getProvince().equals(BaseApplication.getInstance().getSp().getString(INIT_PROVINCE, ""))) {
            if (isExpired()) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 上传记录，用于监控位置上传
     *
     * @param uploadStatus 上传结果
     */
    protected void recordUpload(int flag, Activity mContext, final int uploadStatus,
                                final String code, final String message) {
        // Start records (sent as FLAG_SEND) carry the start place code, and stop records carry the
        // end place code. uploadStatus is 1 on success and 0 on failure, and is also sent as mes.
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        if (flag == FLAG_SEND) {
            jsonObject.put("placeCode", bean.getStartPlaceCode());
        } else {
            jsonObject.put("placeCode", bean.getEndPlaceCode());
        }
        jsonObject.put("failCode", code);
        jsonObject.put("reason", message);
        jsonObject.put("orderId", bean.getOrderId());
        jsonObject.put("uploadStatus", uploadStatus);
        jsonObject.put("mes", uploadStatus);
        jsonObject.put("orderNumber", bean.getOrderNumber());
        jsonObject.put("platform", bean.getMonitorPlatform());
        jsonObject.put("serialNumber",null);
        jsonObject.put("type", flag);
        params.applicationJson(jsonObject);
        HttpRequest.post("https://gate.example/order/v5.7/order/driver/location/upload/record", params, new MyBaseHttpRequestCallback<BaseResult>(mContext) {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
            }
        });
    }

    /**
     * Both overloads do nothing before setBean. Any status other than "300" stops the send loop at
     * its next reschedule.
     */
    public void updateBean(String waybillNumber, String status) {
        if (bean != null) {
            bean.setKhyNumber(waybillNumber);
            bean.setOrderState(status);
        }
    }

    public void updateBean(String status) {
        if (bean != null) {
            bean.setOrderState(status);
        }
    }
}
