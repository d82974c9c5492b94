/* Stand-in for Android-PickerView 4.x's CustomListener (com.bigkoo.pickerview.listener): hands over the custom layout. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
