/*
 * Builds a focusable popup from a layout resource and dims the host window while it is shown.
 * Builder collects the layout, size, animation, dim level and a callback; create() inflates the
 * layout, applies the settings, then passes the inflated view to ViewInterface.getChildView so the
 * caller can bind its controls before the popup is returned. The dim level is copied into
 * mBackGroundLevel and applied in the four-argument showAsDropDown, and dismiss resets the window
 * alpha to 1.0. Dimming only takes effect when the Context is an Activity.
 */
package com.dorrabex.newtrunk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹框（城市选择等）：由 Builder 设置布局、宽高、动画、背景变暗程度，
 * 布局加载后交给 ViewInterface.getChildView 初始化其中的控件。
 */
public class CommonCityPopupWindow extends PopupWindow {

    private Context mContext;
    /**
     * Window alpha applied on show, copied from the Builder; 1.0 leaves the window as it is, and
     * 0.5 makes it half transparent.
     */
    private float mBackGroundLevel = 1.0f;

    private CommonCityPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setWindowAlpha(mBackGroundLevel);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 关闭时恢复窗口亮度
        setWindowAlpha(1.0f);
    }

    /**
     * Changes the alpha of the whole host window through its LayoutParams; with a non-Activity
     * context the call does nothing.
     */
    private void setWindowAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private Context context;
        private int layoutResId;
        /**
         * Width and height stay 0 when setWidthAndHeight is never called, and create() passes them
         * to the popup unchanged.
         */
        private int width;
        private int height;
        /**
         * -1 means "not set", so create() keeps the PopupWindow's default animation.
         */
        private int animationStyle = -1;
        private ViewInterface listener;
        private float backGroundLevel = 1.0f;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * @param level 弹框显示时窗口的透明度，0.0-1.0，1.0 为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public CommonCityPopupWindow create() {
            CommonCityPopupWindow popupWindow = new CommonCityPopupWindow(context);
            // Inflated with no parent, so the layout root's own layout_ size is not applied; the
            // popup's size comes only from width and height.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.mBackGroundLevel = backGroundLevel;
            popupWindow.setFocusable(true);
            // A non-null background lets outside touches and back-press dismiss the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            if (listener != null) {
                // Called last, on a fully configured popup; the layout id lets one callback tell
                // apart several layouts.
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
