/*
 * Connects the image picker's ImageLoader interface to Glide. Local paths become file Uris and
 * network previews load the path as given. Base64 previews are decoded to a bitmap and handed to
 * GlideHelper.
 */
package com.dorrabex.newtrunk.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lzy.imagepicker.loader.ImageLoader;
import com.dorrabex.newtrunk.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // For thumbnails, the image is rounded with a radius argument of 4, and ALL caches both
        // the original and the transformed result on disk.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))                 //加载本地文件地址
                .transform(new GlideRoundTransform(activity,4))
                .error(R.drawable.ic_default_image)     //设置错误图片
                .placeholder(R.drawable.ic_default_image)   //设置占位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayNetworkImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // skipMemoryCache(false) keeps the memory cache in use, which is also Glide's default.
        Glide.with(activity)
                .load(path)
                .asBitmap()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayBitmapImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // A PNG data URI header is put in front of path before CommonUtil.stringToBitmap; the
        // bitmap then goes through GlideHelper.loadBitmapImg, which compresses it back to PNG
        // bytes.
        Bitmap bitmap = CommonUtil.stringToBitmap("data:image/png;base64," + path);
        GlideHelper.getInstance().loadBitmapImg(activity,bitmap,imageView);
    }

    @Override
    public void clearMemoryCache() {

    }

    @Override
    public void displayRadius(Activity context, String url, ImageView imageView) {
        // Works like GlideHelper's displayRadius, but for a local file path, and uses the
        // application context so the request is not tied to the activity.
        Glide.with(context.getApplicationContext())
                .load(Uri.fromFile(new File(url)))
                .transform(new CenterCrop(context), new GlideRoundTransform(context, 4))
                .into(imageView);
    }
}
