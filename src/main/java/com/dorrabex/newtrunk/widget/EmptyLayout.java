/*
 * Covers a screen's content with an opaque white page showing a status: a spinner while loading,
 * an image and text when there is no data, and text for the two error states. setErrorType is the
 * entry point: type 4 hides the view through dismiss, and any other type makes it visible and
 * calls showState. showState stores the type in mErrorState, which later decides whether a tap is
 * passed to the retry listener and what isLoading returns. The no-data text and image can be
 * changed at any time and are redrawn at once if that page is on screen.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

/**
 * 空布局：盖在页面内容上面，显示加载中、无数据、网络异常等状态。
 * setErrorType: 1 网络异常（点击重试），2 加载中，3 无数据，4 隐藏，6 请求失败（点击重试）。
 * A new layout starts in the loading state; the screen hides it with type 4 once its data is shown.
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int REQUEST_ERROR = 6;

    private ProgressBar mLoading;
    private ImageView mImg;
    private TextView mText;
    private TextView mBackTxt;

    /**
     * Current state; the constructor sets NETWORK_LOADING, and dismiss sets HIDE_LAYOUT.
     */
    private int mErrorState;
    /**
     * Text and image for the NODATA state until setNoDataContent replaces them.
     */
    private String mNoDataText = "暂无数据";
    private int mNoDataImg = R.mipmap.empty_order;

    private View.OnClickListener mLayoutClickListener;
    private OnFinishClick mOnFinishClick;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.common_ffffff));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        mLoading = new ProgressBar(context);
        center.addView(mLoading, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mImg = new ImageView(context);
        center.addView(mImg, new LinearLayout.LayoutParams(dp(120), dp(120)));
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setTextColor(getResources().getColor(R.color.common_7E848B));
        mText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        center.addView(mText, textParams);
        // The spinner, image and message are centred together, while the back text is placed on
        // its own in the top-left corner.
        addView(center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 返回按钮，只在 setVisibilityBackImg 之后显示（例如商品已下架时）
        mBackTxt = new TextView(context);
        mBackTxt.setText("〈 返回");
        mBackTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mBackTxt.setTextColor(getResources().getColor(R.color.common_303235));
        mBackTxt.setPadding(dp(15), dp(12), dp(15), dp(12));
        mBackTxt.setVisibility(GONE);
        mBackTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFinishClick != null) {
                    mOnFinishClick.onFinishClick();
                }
            }
        });
        addView(mBackTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        // The layout always takes the touches, so the content under it can't be tapped.
        setOnClickListener(this);
        // Goes to the loading page directly, without setErrorType, because the view is already
        // visible when it is created.
        showState(NETWORK_LOADING);
    }

    @Override
    public void onClick(View v) {
        // Only the error states retry; a tap while loading or on the no-data page does nothing.
        if ((mErrorState == NETWORK_ERROR || mErrorState == REQUEST_ERROR) && mLayoutClickListener != null) {
            mLayoutClickListener.onClick(v);
        }
    }

    /**
     * Unknown types are not rejected: 5 hides the spinner and image, keeps the previous message,
     * and is stored, so taps do not retry.
     */
    public void setErrorType(int type) {
        if (type == HIDE_LAYOUT) {
            dismiss();
            return;
        }
        setVisibility(VISIBLE);
        showState(type);
    }

    private void showState(int type) {
        mErrorState = type;
        // Spinner and image visibility is set for every type before the text, so moving from
        // loading to an error page hides the spinner even though the switch never touches it.
        mLoading.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        mImg.setVisibility(type == NODATA ? VISIBLE : GONE);
        switch (type) {
            case NETWORK_ERROR:
                mText.setText("网络异常，点击重新加载");
                break;
            case NETWORK_LOADING:
                mText.setText("加载中…");
                break;
            case NODATA:
                // The image is set here, not in the constructor, so it always uses the latest
                // mNoDataImg.
                mImg.setImageResource(mNoDataImg);
                mText.setText(mNoDataText);
                break;
            case REQUEST_ERROR:
                mText.setText("加载失败，点击重新加载");
                break;
            default:
                break;
        }
    }

    /**
     * Setting HIDE_LAYOUT makes isLoading return false and stops taps from retrying while the view
     * is hidden.
     */
    public void dismiss() {
        mErrorState = HIDE_LAYOUT;
        setVisibility(GONE);
    }

    public boolean isLoading() {
        return mErrorState == NETWORK_LOADING;
    }

    /**
     * 设置无数据时的文字和图片
     */
    public void setNoDataContent(String text, int imgResource) {
        mNoDataText = text;
        mNoDataImg = imgResource;
        // Only the no-data page is redrawn; in any other state the new values wait for the next
        // NODATA.
        if (mErrorState == NODATA) {
            showState(NODATA);
        }
    }

    /**
     * Same as setNoDataContent, with the arguments in the opposite order.
     */
    public void setErrorImag(int imgResource, String text) {
        setNoDataContent(text, imgResource);
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        mLayoutClickListener = listener;
    }

    /**
     * No call here hides the back text again, so once shown it stays for every later state.
     */
    public void setVisibilityBackImg() {
        mBackTxt.setVisibility(VISIBLE);
    }

    public void setOnFinishClick(OnFinishClick onFinishClick) {
        mOnFinishClick = onFinishClick;
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 1.5 is 22.5, plus 0.5 gives 23;
        // 40dp at density 2.75 is 110, plus 0.5 gives 110.5, which becomes 110.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnFinishClick {
        void onFinishClick();
    }
}
