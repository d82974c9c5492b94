/* Stand-in for PreviewLibrary's IThumbViewInfo (com.previewlibrary.enitity, 2.x): what an image entry tells the
   preview screen; the app's ImageBean implements it. */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
