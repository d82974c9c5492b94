/*
 * Rebuilds its children each time setStarParams is called: one fixed-size ImageView per star,
 * spaced by the params' gap and clickable when allowed, after which refreshStars paints the
 * selected or normal drawable. Taps write the count back into the same StarLayoutParams object, so
 * getLogic().getCurStarNum() reads the user's choice.
 */
package com.dorrabex.newtrunk.widget.starview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 一排星星：前 selectedStarNum 颗显示选中星，其余显示未选中星；可点选时点第 n 颗即选中 n 颗。
 */
public class StarLinearLayout extends LinearLayout {

    private StarLayoutParams mParams;

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Must run before getLogic or any tap; it replaces all previous stars and their listeners.
     */
    public void setStarParams(StarLayoutParams params) {
        mParams = params;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // dp to px, truncated: 4 dp at density 2.75 gives 11 px.
        int space = (int) (params.getStarHorizontalSpace() * density);
        // Stars are always 20 dp square, whatever size the drawables have.
        int size = (int) (20 * density);
        for (int i = 0; i < params.getTotalStarNum(); i++) {
            final int starNum = i + 1;
            ImageView star = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Gaps go only between stars, so the first one sits flush.
            if (i > 0) {
                lp.leftMargin = space;
            }
            if (params.isSelectable()) {
                star.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the third star sets 3, even if 3 were already selected, so
                        // tapping can never bring the count back to 0.
                        mParams.setSelectedStarNum(starNum);
                        refreshStars();
                    }
                });
            }
            addView(star, lp);
        }
        refreshStars();
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            // With 2 selected out of 5, indices 0 and 1 get the selected star and 2 to 4 get the
            // normal one.
            Drawable drawable = i < mParams.getCurStarNum() ? mParams.getSelectedStar() : mParams.getNormalStar();
            // Each star gets its own copy: one drawable can't be shown in several views at once.
            if (drawable != null && drawable.getConstantState() != null) {
                drawable = drawable.getConstantState().newDrawable();
            }
            ((ImageView) getChildAt(i)).setImageDrawable(drawable);
        }
    }

    /**
     * 返回当前参数，getCurStarNum() 为用户当前选中的星数
     */
    public StarLayoutParams getLogic() {
        return mParams;
    }
}
