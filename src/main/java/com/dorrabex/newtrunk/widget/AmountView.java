/*
 * A horizontal minus, count, plus stepper built in code, with two square buttons and a wider label
 * in the middle. Both buttons share one click handler, which changes the count, refreshes the
 * label and then notifies the listener.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;

/**
 * 数量加减控件：“-”、数量、“+”，数量从 0 开始、不小于 0，每次变化回调 onAmountChange。
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 0;
    private TextView minusTxt, amountTxt, plusTxt;
    private OnAmountChangeListener mListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusTxt = createText("-");
        amountTxt = createText(String.valueOf(amount));
        plusTxt = createText("+");
        minusTxt.setOnClickListener(this);
        plusTxt.setOnClickListener(this);
        // 32 dp in pixels; at density 2 this gives 64 px buttons and a 96 px wide count label.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(minusTxt, new LayoutParams(size, size));
        addView(amountTxt, new LayoutParams(size * 3 / 2, size));
        addView(plusTxt, new LayoutParams(size, size));
    }

    private TextView createText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(getResources().getColor(R.color.common_303235));
        tv.setBackgroundResource(R.drawable.common_e7ecf1_shape);
        return tv;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons have this listener, so any other view that reaches here is the plus
        // button.
        if (v == minusTxt) {
            // At zero a minus tap is ignored entirely: the text is not updated and no callback
            // runs.
            if (amount == 0) {
                return;
            }
            amount--;
        } else {
            amount++;
        }
        amountTxt.setText(String.valueOf(amount));
        if (mListener != null) {
            // The position argument is always 0 here.
            mListener.onAmountChange(this, amount, 0);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount, int position);
    }
}
