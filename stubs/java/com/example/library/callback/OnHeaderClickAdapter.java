/* Stand-in for grouping's OnHeaderClickAdapter (com.example.library.callback, tianyah/grouping 1.0): receives taps on
   the click ids of the pinned header. */
package com.example.library.callback;

import android.view.View;

public abstract class OnHeaderClickAdapter {

    public abstract void onHeaderClick(View view, int id, int position);
}
