/*
 * Turns the version-check JSON into an UpdateEntity for the update library. The only decision it
 * makes is hasUpdate: the server's versionCode must be strictly greater than the installed one.
 * With showNoUpdate set it also shows a toast when nothing newer exists, which is a side effect of
 * parsing.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

/**
 * 解析版本检查接口（FILE-SERVICE/v1.0/version/getNewVersion）的返回：
 * {"versionCode":2,"versionName":"1.1.0","updateContent":"...","downloadUrl":"...","forceUpdate":false}
 * 服务端版本号大于本机版本号时才有更新；showNoUpdate 为 true（手动检查）时，没有更新会提示“已是最新版本”。
 */
public class CustomApkUpdateParser implements IUpdateParser {
    private Context mContext;
    private boolean showNoUpdate;

    public CustomApkUpdateParser(Context context, boolean showNoUpdate) {
        this.mContext = context;
        this.showNoUpdate = showNoUpdate;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject result = new JSONObject(json);
        // A missing versionCode reads as 0, which is never greater than a real local code, so it
        // means no update.
        int versionCode = result.optInt("versionCode");
        boolean hasUpdate = versionCode > getLocalVersionCode();
        if (!hasUpdate && showNoUpdate) {
            ToastUtil.showShort("已是最新版本");
        }
        return new UpdateEntity()
                .setHasUpdate(hasUpdate)
                .setForce(result.optBoolean("forceUpdate"))
                .setVersionCode(versionCode)
                .setVersionName(result.optString("versionName"))
                .setUpdateContent(result.optString("updateContent"))
                .setDownloadUrl(result.optString("downloadUrl"));
    }

    /**
     * Returns 0 if the package cannot be found, so then any positive server version counts as an
     * update.
     */
    private int getLocalVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
