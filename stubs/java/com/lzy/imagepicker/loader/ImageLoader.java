/* Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader, fork): how the picker screens draw images; the
   app's GlideImageLoader implements it. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void displayNetworkImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void displayBitmapImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();

    void displayRadius(Activity activity, String url, ImageView imageView);
}
