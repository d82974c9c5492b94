/*
 * Shows toasts in three ways. Plain Toast.makeText calls are gated by isShow. SingleToast reuses
 * one Toast and only swaps its text. Custom-layout toasts inflate a fresh view on each call and
 * show it through the shared mToast, and these methods do not check isShow. Every method except
 * showSingleToast uses the application context from BaseApplication.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseApplication;

/**
 *
 * 该工具类用于封装信息提示类
 *
 */
public class ToastUtil {

    protected static  Toast toast;

    /** 通过该变量确定是否显示Toast**/
    public static boolean isShow = true;

    /**
     * Shared by showShort(String), showLong(String) and showCustomShort; it is created once and
     * reused, with a new view set on each call.
     */
    private static  Toast mToast;
    /**
     * A Handler built with no arguments binds to the looper of the thread that first loads this
     * class.
     */
    private static Handler mHandler = new Handler();
    private static long oneTime=0;
    private static long twoTime=0;
    private static String oldMsg;
    /**
     * Cancels mToast and drops it, so the next custom call builds a new one; the methods here only
     * remove pending posts of this runnable from mHandler.
     */
    private static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mToast.cancel();
            mToast = null;
        }
    };

    /**
     * The constructor throws, so the class is used only through its static methods.
     */
    private ToastUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(int resId) {
        if (isShow)
            Toast.makeText(BaseApplication.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        if (isShow)
            Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        if (isShow)
            Toast.makeText(BaseApplication.getAppContext(), resId, Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence text, int duration) {
        if (isShow)
            Toast.makeText(BaseApplication.getAppContext(), text, duration).show();
    }

    public static void show(int resId, int duration) {
        if (isShow)
            Toast.makeText(BaseApplication.getAppContext(), resId, duration).show();
    }

    /**
     * 复用同一个实例的Toast
     */
    public static void showSingleToast(Context context, String message) {
        SingleToast.showSingleToast(context,message);
    }

    /** 通过静态类，来控制Toast的单例**/
    static class SingleToast extends Toast {
        private static  Toast toast;

        private SingleToast(Context context) {
            super(context);
        }

        /**
         * The Toast is created from the first context passed and then kept. Later calls ignore
         * their context and only replace the text, so rapid calls update one toast instead of
         * queueing several.
         */
        public static  void showSingleToast(Context context, String message) {
            if (toast == null) {
                toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            }
            toast.setText(message);
            toast.show();
        }
    }

    public static void showShort(String msg) {
        LayoutInflater inflate = (LayoutInflater)BaseApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.custom_toast_layout,null);
            TextView tv = (TextView) v.findViewById(R.id.toast_message);
            // When mToast is first created, an empty msg leaves the layout's own text. On later
            // calls, an empty msg shows the fixed fallback text instead.
            if (mToast == null) {
                mToast = new Toast(BaseApplication.getAppContext());
                if (!TextUtils.isEmpty(msg)) {
                    tv.setText(msg);
                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    tv.setText(msg);
                } else {
                    tv.setText("数据异常");
                }
            }
            mHandler.removeCallbacks(runnable);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(v);
            mToast.show();


    }
    /**
     * Works like showShort(String) but with the long duration. It has no fallback text for an
     * empty msg and does not remove a pending runnable.
     */
    public static void showLong(String msg) {
        LayoutInflater inflate = (LayoutInflater)BaseApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.custom_toast_layout,null);

            TextView tv = (TextView) v.findViewById(R.id.toast_message);
            if (mToast == null) {
                mToast = new Toast(BaseApplication.getAppContext());
                if (!TextUtils.isEmpty(msg)) {
                    tv.setText(msg);
                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    tv.setText(msg);
                }
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(v);
            mToast.show();
    }


    /**
     * 自定义布局的Toast
     */
    public static void showCustomShort(String msg) {

        // Inflates layout_custom_toast rather than custom_toast_layout and uses the long duration;
        // msg is set even when it is empty.
        LayoutInflater inflate = (LayoutInflater)BaseApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.layout_custom_toast,null);
        TextView tv = (TextView) v.findViewById(R.id.toast_message);
        if (mToast == null) {
            mToast = new Toast(BaseApplication.getAppContext());
            tv.setText(msg);
        } else {
            tv.setText(msg);
        }
        mHandler.removeCallbacks(runnable);

        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(v);
        mToast.show();
    }

}
