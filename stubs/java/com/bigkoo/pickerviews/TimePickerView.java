/* Stand-in for the app's renamed copy of Android-PickerView 2.x (com.bigkoo.pickerviews.TimePickerView): the app only
   implements its cancel callback (a local addition); no time picker is opened through it. */
package com.bigkoo.pickerviews;

public class TimePickerView {

    public interface OnTimeCancelListener {
        void onTimeCancel();
    }
}
