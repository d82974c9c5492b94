/*
 * Wraps start-up of the LocationOpenApi SDK in an app-wide singleton. Callers get the instance,
 * register success and failure callbacks, then call initLocation with a province code. The SDK
 * result goes to whichever callbacks are registered when it arrives. Because the instance is
 * shared, a later caller's setters replace callbacks set earlier.
 */
package com.dorrabex.newtrunk.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.List;

/**
 * 位置上传SDK初始化。各省监测平台分配的安全码和企业代码放在 AndroidManifest 的 meta-data 中：
 * hdgq_app_security_省份、hdgq_sender_code_省份（省份为 TransportOrderInfo.getProvince() 的值，如 gz、sx），
 * appId 为应用包名。
 */
public class InitLocationApi {
    /**
     * volatile lets the double-checked creation in getInstance see a fully built object from any
     * thread.
     */
    private static volatile InitLocationApi mInstance;
    private Context mContext;
    private InitLocationSuccessCallback successCallback;
    private InitLocationFailCallback failCallback;

    private InitLocationApi(Context context) {
        mContext = context;
    }

    public static InitLocationApi getInstance(Activity activity) {
        if (mInstance == null) {
            synchronized (InitLocationApi.class) {
                if (mInstance == null) {
                    // Keeps the application context rather than the activity, so the singleton
                    // does not hold on to a finished page.
                    mInstance = new InitLocationApi(activity.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    public void setInitLocationSuccessCallback(InitLocationSuccessCallback callback) {
        this.successCallback = callback;
    }

    public void setInitLocationFailCallback(InitLocationFailCallback callback) {
        this.failCallback = callback;
    }

    /**
     * 按省份初始化SDK，结果通过成功/失败回调返回
     */
    public void initLocation(String province) {
        Bundle metaData = null;
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Keys are built from the province: "gz" reads hdgq_app_security_gz and
        // hdgq_sender_code_gz. Missing metadata or a missing key yields an empty string, which is
        // passed to the SDK as is.
        String appSecurity = metaData == null ? "" : metaData.getString("hdgq_app_security_" + province, "");
        String senderCode = metaData == null ? "" : metaData.getString("hdgq_sender_code_" + province, "");
        // The package name is passed as the appId, and "release" as the environment.
        LocationOpenApi.init(mContext, mContext.getPackageName(), appSecurity, senderCode, "release",
                new OnResultListener() {
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        // The returned list is ignored here, and onFailure drops its code and
                        // message. A null callback makes the result silent.
                        if (successCallback != null) {
                            successCallback.OnSuccessCallback();
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (failCallback != null) {
                            failCallback.onFailCallback();
                        }
                    }
                });
    }

    public interface InitLocationSuccessCallback {
        void OnSuccessCallback();
    }

    public interface InitLocationFailCallback {
        void onFailCallback();
    }
}
