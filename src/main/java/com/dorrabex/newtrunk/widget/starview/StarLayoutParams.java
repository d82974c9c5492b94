/*
 * Chained setters fill a plain holder that StarLinearLayout reads through package-private getters;
 * only the selected count can be read back from outside the package.
 */
package com.dorrabex.newtrunk.widget.starview;

import android.graphics.drawable.Drawable;

/**
 * 星级控件的参数：未选中/选中的星图、是否可点选、选中个数、总个数、星间距（dp）。
 * StarLinearLayout keeps the selected count here up to date as the user taps the stars.
 */
public class StarLayoutParams {

    private Drawable normalStar;
    private Drawable selectedStar;
    private boolean selectable;
    /**
     * Not clamped: 0 shows no selected stars, and a value above the total shows every star as
     * selected.
     */
    private int selectedStarNum;
    /**
     * Five stars unless set otherwise.
     */
    private int totalStarNum = 5;
    /**
     * In dp; StarLinearLayout converts it to pixels and puts that gap before every star except the
     * first.
     */
    private int starHorizontalSpace;

    public StarLayoutParams setNormalStar(Drawable normalStar) {
        this.normalStar = normalStar;
        return this;
    }

    public StarLayoutParams setSelectedStar(Drawable selectedStar) {
        this.selectedStar = selectedStar;
        return this;
    }

    public StarLayoutParams setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public StarLayoutParams setSelectedStarNum(int selectedStarNum) {
        this.selectedStarNum = selectedStarNum;
        return this;
    }

    public StarLayoutParams setTotalStarNum(int totalStarNum) {
        this.totalStarNum = totalStarNum;
        return this;
    }

    public StarLayoutParams setStarHorizontalSpace(int starHorizontalSpace) {
        this.starHorizontalSpace = starHorizontalSpace;
        return this;
    }

    /**
     * 当前选中的星数
     */
    public int getCurStarNum() {
        return selectedStarNum;
    }

    Drawable getNormalStar() {
        return normalStar;
    }

    Drawable getSelectedStar() {
        return selectedStar;
    }

    boolean isSelectable() {
        return selectable;
    }

    int getTotalStarNum() {
        return totalStarNum;
    }

    int getStarHorizontalSpace() {
        return starHorizontalSpace;
    }
}
