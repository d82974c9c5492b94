/* Stand-in for VerificationCodeView (com.jyn.vcview 1.0.x): an input of 6 digits shown one per box; when all 6 are
   typed, the listener's onComplete gets the code. */
package com.jyn.vcview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {
    /**
     * The box count is fixed at 6, and attrs go only to FrameLayout; the library's view reads its
     * box count and look from XML attributes instead.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke((int) density, Color.GRAY);
            box.setBackground(frame);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density));
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            boxes.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        input.setCursorVisible(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (s.length() == CODE_LENGTH && mListener != null) {
                    mListener.onComplete(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }
}
