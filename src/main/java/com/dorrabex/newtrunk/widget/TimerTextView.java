/*
 * Counts down an hours, minutes and seconds value once per second and shows it as two-digit fields
 * in this text view. setTimes loads the starting values, and beginRun posts the ttt runnable on
 * mHandler after 100 ms. Each run of ttt calls ComputeTime, sends message 0 so mHandler redraws
 * the text through setHms, then reposts itself one second later. The run flag is shared state:
 * stopRun clears it and removes the pending post, and ttt does nothing while it is false. When the
 * count reaches zero, the listener gets onRefreshListener on that tick and onTimerListener on the
 * next, and then the loop ends.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.listener.TimerListener;

public class TimerTextView extends TextView {
    /**
     * Array passed to setTimes, returned by getTimes; the countdown works on the three fields
     * below instead.
     */
    private long[] times;
    /**
     * Checked at the start of every ttt run; set by beginRun and cleared by stopRun or when the
     * count finishes.
     */
    private boolean run = false;
    private boolean isMColon = false;
    private boolean isAddBackgroud = false;
    private Context mContext;
    private TimerListener mTimerListener;

    private long mhour;
    private long mmin;
    private long msecond;
    Paint paint;

    public TimerTextView(Context context) {
        super(context);

    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TimerTextView);
        typedArray.recycle();
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TimerTextView);
        typedArray.recycle();
    }

    public long[] getTimes() {
        return times;
    }

    /**
     * Reads hours, minutes and seconds from indices 0, 1 and 2, so the array needs at least three
     * elements. The text is not shown until the first tick. isMColon picks ":" or two spaces as
     * the separator.
     */
    public void setTimes(long[] times, boolean isMColon, TimerListener listener) {
        this.times = times;
        this.mhour = times[0];
        this.mmin = times[1];
        this.msecond = times[2];
        this.isMColon = isMColon;
        this.mTimerListener = listener;

    }

    /**
     * 倒计时计算
     */
    private void ComputeTime() {
        // Borrows like a clock, so 1:00:00 becomes 0:59:59: seconds go to -1 and wrap to 59 with a
        // minute taken, then minutes go to -1 and wrap to 59 with an hour taken. Hours never wrap,
        // which is why ttt stops before calling this at 0:00:00.
        msecond--;
        if (msecond < 0) {
            mmin--;
            msecond = 59;
            if (mmin < 0) {
                mmin = 59;
                mhour--;
            }
        }

    }

    public boolean isRun() {
        return run;
    }

    public void beginRun() {
        run = true;
        // The first tick comes 100 ms after starting, and ttt spaces later ticks one second apart.
        mHandler.postDelayed(ttt, 100);
    }

    public void stopRun() {
        run = false;
        mHandler.removeCallbacks(ttt);
    }


    /**
     * 是否添加背景
     *
     * @param isAddBackgroud
     */
    public void AddBackgourd(boolean isAddBackgroud) {
        this.isAddBackgroud = isAddBackgroud;
    }

    /**
     * 显示的时分秒
     *
     * @param split
     */
    public void setHms(String split) {
        // Each field is zero padded to two digits after one leading space. For example, hour 5,
        // minute 9 and second 7 with ":" give " 05:09:07".
        String hms = "";
        //设置时
        if (mhour < 10) {
            hms += " 0" + mhour + split;
        } else {
            hms += " " + mhour + split;

        }
        //设置分
        if (mmin < 10) {
            hms += "0" + mmin + split;

        } else {
            hms += mmin + split;
        }
        //设置秒
        if (msecond < 10) {
            hms += "0" + msecond;
        } else {
            hms += msecond;
        }
        //添加背景
        if (isAddBackgroud) {
            SpannableStringBuilder builder = new SpannableStringBuilder(hms);
            // Spans cover hour digits 1..3, then the separator, minutes, separator and seconds,
            // each offset by the separator length so any split keeps the ranges aligned.
            int s = split.length();
            // Worked example with ":" (s = 1) on " 05:09:07": hours at 1..3, separator at 3..4,
            // minutes at 4..6, separator at 6..7, seconds at 7..9. The offsets hold only while
            // every field is exactly two digits.
            builder.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.common_333333)), 1, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 1, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_333333)), 3, 3 + s, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.common_333333)), 3 + s, 5 + s, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 3 + s, 5 + s, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_333333)), 5 + s, 5 + 2 * s, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.common_333333)), 5 + 2 * s, 7 + 2 * s, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 5 + 2 * s, 7 + 2 * s, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            this.setText(builder);
        } else {
            //设置文字
            this.setText(hms);
        }

    }

    /**
     * Runs on the looper of the thread that builds the view. Only message 0 is handled; it redraws
     * the text from the current fields with the separator chosen in setTimes.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (isMColon) {
                    setHms(":");
                } else {
                    setHms("  ");
                }


            }
        }
    };

    /**
     * 每秒执行一次的倒计时任务
     */
    public final Runnable ttt = new Runnable() {
        @Override
        public void run() {
            if (run) {
                //倒计时是否结束
                if (mhour == 0 && mmin == 0 && msecond == 0) {
                    if (mTimerListener != null) {
                        mTimerListener.onTimerListener();
                    }
                    removeCallbacks(this);
                    run = false;
                    return;
                } else {
                    ComputeTime();
                    mHandler.sendEmptyMessage(0);

                    // True right after the tick that reaches 0:00:00, one second before the finish
                    // branch above runs.
                    if(mhour == 0 && mmin == 0 && msecond <= 0){
                        if (mTimerListener != null) {
                            mTimerListener.onRefreshListener();
                        }
                    }
                    // The post is renewed only here, so returning from the finish branch ends the
                    // loop; stopRun also removes the pending post.
                    mHandler.postDelayed(this, 1000);
                }

            }
        }
    };


}
