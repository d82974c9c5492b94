/*
 * Base fragment that ties its HTTP requests to its own lifetime through a per-instance task key,
 * which onDestroy cancels. It also offers window dimming for its host activity and a check of
 * permission results.
 */
package com.dorrabex.newtrunk.base;

import android.content.pm.PackageManager;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.OkHttpFinal;

/**
 * 所有 Fragment 的基类
 */
public class BaseFragment extends Fragment implements HttpCycleContext {

    protected final String HTTP_TASK_KEY = "HttpTaskKey_" + hashCode();

    @Override
    public String getHttpTaskKey() {
        return HTTP_TASK_KEY;
    }

    @Override
    public void onDestroy() {
        OkHttpFinal.getInstance().cancel(HTTP_TASK_KEY);
        super.onDestroy();
    }

    /**
     * 设置所在页面背景透明度（弹窗时变暗）
     */
    public void backgroundAlpha(float bgAlpha) {
        // Does nothing once the fragment is detached, when getActivity returns null.
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 所有权限都已授予时返回 true
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty result, as after an interrupted permission dialog, counts as not granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
