/*
 * Shows a clear icon as the right compound drawable only while the field has focus and text. Focus
 * changes and text changes both recompute it. A tap that lands on the icon's area empties the
 * field, and that text change hides the icon again.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorrabex.newtrunk.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示删除图标，点击图标清空内容。
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = getResources().getDrawable(R.mipmap.bar_delete);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here: 16 dp, or 48
        // px at density 3.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the existing left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // The hit area runs from the icon's left edge to the right padding. With width 600,
            // padding 20, a 48 px icon and no drawable padding, x must be between 532 and 580.
            // Returning true stops default editing from handling the same tap.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before mClearDrawable is set.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }
}
