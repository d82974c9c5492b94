/*
 * Loads images into views through Glide, mostly from relative paths joined to a fixed image base
 * URL, with per-screen placeholders, corner or circle transforms and cache settings. A shared
 * instance comes from getInstance, though several overloads are static. Activity-based methods
 * skip the request once the activity is destroyed, while Context-based ones load at once, some
 * through the application context so the request is not bound to a screen. Bitmap inputs are first
 * compressed to PNG bytes and then loaded like any other source.
 */
package com.dorrabex.newtrunk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.widget.BlurTransformation;
import com.dorrabex.newtrunk.widget.CircleImageView;
import com.dorrabex.newtrunk.widget.RoundImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class GlideHelper {

    /**
     * Holder-class idiom: the instance is created when getInstance first touches this class, and
     * JVM class initialisation ensures that happens once.
     */
    private static class GlideLoadUtilsHolder {
        private final static GlideHelper INSTANCE = new GlideHelper();
    }

    public static GlideHelper getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * Expects a relative path, which is appended to the image base URL; the default driver image
     * shows while loading and on error.
     */
    public void display(Context context, String url, CircleImageView view) {
        if (context == null) {
            return;
        }
        if (context == null) {
            return;
        }

        Glide.with(context)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .placeholder(R.mipmap.driver_default)
                .error(R.mipmap.driver_default)
                .into(view);
    }

    /**
     * 银行卡页面显示用户账号头像
     */
    public void bankDisplay(Activity activity, String path, CircleImageView view){
        if (activity==null){
            return;
        }
        // Glide binds a request made with an Activity to that activity's lifecycle, so a destroyed
        // activity is turned away before the request starts.
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load("https://img.example/images/" + path)
                .asBitmap()
                .placeholder(R.mipmap.driver_default)
                .error(R.mipmap.driver_default)
                .into(view);
    }

    /**
     * A static overload for zoomable PhotoView images that sets no placeholder or error image.
     */
    public  static void display(Activity activity, String path, PhotoView photoView) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load("https://img.example/images/" + path)
                .asBitmap()
                .into(photoView);
    }

    /**
     * Loads path as given, without the base URL, unlike the three-argument PhotoView overload.
     */
    public static void display(Activity activity, String path, PhotoView photoView, int placeholderId) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load(path)
                .asBitmap()
                .into(photoView);
    }

    /**
     * The argument order (url, view, activity) is what separates this static overload from the
     * instance one below that takes (activity, url, RoundImageView); the two also use different
     * placeholders.
     */
    public static void display(String url, RoundImageView imageView,Activity activity){
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .placeholder(R.mipmap.shbd_icon)
                .error(R.mipmap.shbd_icon)
                .into(imageView);
    }

    //加载接单师傅的头像
    public void display(Activity activity, String url, RoundImageView imageView){
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .placeholder(R.mipmap.head_def_img)
                .error(R.mipmap.head_def_img)
                .into(imageView);
    }

    /**
     * A Context has no destroyed state to check, so only null is turned away; Glide.with picks a
     * lifecycle to match the kind of context passed.
     */
    public void display(Context context, ImageView imageView, String url) {
        if (context == null) {
            return;
        }
        if (context == null) {
            return;
        }

        Glide.with(context)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .into(imageView);
    }

    /**
     * 加载是默认的一张图片
     */
    public  void displayImg(Activity activity,ImageView imageView,String imgUrl){
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }

        // imgUrl is loaded unchanged, without the base URL prefix.
        Glide.with(activity)
                .load(imgUrl)
                .asBitmap()
                .into(imageView);
    }

    public void display(Activity activity, ImageView imageView, String url) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }

        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .into(imageView);
    }

    /**
     * 缓存问题
     */
    public void displayNoCache(Activity activity, ImageView imageView, String url){
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        // Both caches are bypassed, so an image replaced on the server under the same path is
        // fetched again on every call, at the cost of a network load each time.
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
                .into(imageView);
    }

    /**
     * Makes the same request as display(Activity, ImageView, String); only the argument order
     * differs.
     */
    public void display(Activity activity, String url, ImageView imageView) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .into(imageView);
    }

    /**
     * activity must be non-null, because isDestroyed is called on it directly; placeholderId
     * serves as both the loading image and the error image.
     */
    public static void display(Activity activity, String url, ImageView imageView, int placeholderId) {
        if (!activity.isDestroyed()){
            Glide.with(activity)
                    .load("https://img.example/images/" + url)
                    .asBitmap()
                    .error(placeholderId)
                    .placeholder(placeholderId)
                    .into(imageView);
        }
    }

    //钱包 等级图片加载
    public void displayGrade(Activity activity, String url, ImageView imageView){
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .asBitmap()
                .into(imageView);
    }

    /**
     * 加载失败 显示默认图片
     * @param context
     * @param url
     * @param imageView
     * @param placeholderId
     */
    public void displayWithError(Context context, String url, ImageView imageView, int placeholderId) {
        // Uses the application context, so the request is not paused or cleared with the calling
        // screen; url is loaded as given, and placeholderId shows only on failure.
        Glide.with(context.getApplicationContext())
                .load(url)
                .error(placeholderId)
                .into(imageView);
    }

    /**
     * 加载网络图片
     */
    public void displayRadius(Context context, String url, ImageView imageView) {
        // CenterCrop runs before the rounding transform, so the corners are rounded on the bitmap
        // that is already cropped; 4 is passed as GlideRoundTransform's radius argument.
        Glide.with(context.getApplicationContext())
                .load(url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, 4))
                .into(imageView);
    }

    public void display(Context context, String url, ImageView imageView) {
        // Uses the same crop-then-round chain, with a radius argument of 0.
        Glide.with(context.getApplicationContext())
                .load(url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, 0))
                .into(imageView);
    }

    public void displayNoBaseUrl(Activity activity, String url, ImageView imageView) {
        // Takes the application context from the activity, so no destroyed check is made and the
        // load is not tied to the activity's lifecycle.
        Glide.with(activity.getApplicationContext())
                .load(url)
                .transform(new CenterCrop(activity), new GlideRoundTransform(activity, 0))
                .into(imageView);
    }

    /**
     * 指定圆角值
     */
    public void displayCustomerRadius(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .transform(new GlideRoundTransform(context, radius))
                .fitCenter()
                .into(imageView);
    }

    /**
     * 指定圆角值
     */
    public static void displayCustomerRadius(Context context, String url, ImageView imageView, int radius, int placeholderId) {
        // url is appended under the productImg path of the image base; the image is
        // centre-cropped, rounded by radius, and shows placeholderId while loading and on error.
        Glide.with(context.getApplicationContext())
                .load("https://img.example/images//productImg/" + url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius))
                .error(placeholderId)
                .placeholder(placeholderId)
                .into(imageView);
    }
    public static void displayRadius(Context context, String url, ImageView imageView, int placeholderId) {
        // Uses the same productImg path and placeholder handling, with no transform.
        Glide.with(context.getApplicationContext())
                .load("https://img.example/images//productImg/" + url)
                .error(placeholderId)
                .placeholder(placeholderId)
                .into(imageView);
    }

    /**
     * 模糊背景图片
     */
    public static void showBlurImg(Context context,String url,ImageView imageView,int inSampleSize,int placeholderId){
        // inSampleSize is handed to BlurTransformation, and the request is bound to whatever
        // context is passed rather than the application context.
        Glide.with(context)
                .load("https://img.example/images//productImg/" + url)
                .bitmapTransform(new BlurTransformation(context , inSampleSize))
                .error(placeholderId)
                .placeholder(placeholderId)
                .into(imageView);
    }

    public void displayCustomerRadius(Activity activity, Integer url, ImageView imageView, int radius) {
        // Glide treats an Integer source as a drawable resource id; activity must be non-null.
        if (!activity.isDestroyed()){
            Glide.with(activity)
                    .load(url)
                    .transform(new GlideRoundTransform(activity, radius))
                    .into(imageView);
        }

    }

    public void displayRadius(Context context, File file, ImageView imageView) {
        // Loads a local File with a rounding radius argument of 6 and no crop.
        Glide.with(context.getApplicationContext())
                .load(file)
                .transform(new GlideRoundTransform(context, 6))
                .into(imageView);
    }

    public void LoadCircleImage(Activity activity, String url, ImageView imageView) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        // SOURCE keeps only the original download on disk, so the circle crop is rebuilt from it
        // on each load instead of being read from a cached result.
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .centerCrop()
                .placeholder(R.mipmap.driver_default)
                .transform(new GlideCircleTransform(activity))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图
                .into(imageView);
    }

    //货源 司机头像
    public void LoadDriverCircleImage(Activity activity, String url, ImageView imageView) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        // Makes the same circle load as LoadCircleImage, with the driver placeholder.
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .centerCrop()
                .placeholder(R.mipmap.sj_default)
                .transform(new GlideCircleTransform(activity))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图
                .into(imageView);
    }

    /**
     * 加载代理商的头像
     */
    public void LoadAgentCircleImage(Activity activity, String url, ImageView imageView) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }

        // Unlike the other circle loaders, this one keeps Glide's default disk cache strategy.
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .centerCrop()
                .placeholder(R.mipmap.default_headimg)
                .transform(new GlideCircleTransform(activity))
                .into(imageView);
    }

    /**
     * 未实名认证
     */
    public void LoadNoAuthCircleImage(Activity activity, String url, ImageView imageView) {
        if (activity==null){
            return;
        }
        if (activity==null || activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load("https://img.example/images/" + url)
                .centerCrop()
                .placeholder(R.mipmap.default_wrz)
                .transform(new GlideCircleTransform(activity))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图
                .into(imageView);
    }

    public void LoadCircleBitmapImage(Activity activity, Bitmap faceBmp, ImageView imageView) {
        // Compresses the bitmap to PNG bytes so that Glide can load it as a byte array; nothing
        // loads if faceBmp is null, and activity must be non-null because isDestroyed is called on
        // it first.
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        if (!activity.isDestroyed()  && faceBmp!=null){
            faceBmp.compress(Bitmap.CompressFormat.PNG,100,baos);
            byte [] bitmapByte =baos.toByteArray();
            if (activity==null){
                return;
            }
            if (activity==null || activity.isDestroyed()){
                return;
            }
            Glide.with(activity)
                    .load(bitmapByte)
                    .centerCrop()
                    .placeholder(R.mipmap.driver_default)
                    .transform(new GlideCircleTransform(activity))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图
                    .into(imageView);
        }

    }

    public void loadRoundBitmapImg(Activity activity, Bitmap bitmap, ImageView imageView){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!activity.isDestroyed()  && bitmap!=null){
            // PNG is lossless, so Android ignores the quality value 20; the rounding radius
            // argument is 6.
            bitmap.compress(Bitmap.CompressFormat.PNG, 20, baos);
            byte[] bitmapByte =baos.toByteArray();
            if (activity==null){
                return;
            }
            if (activity==null || activity.isDestroyed()){
                return;
            }
            Glide.with(activity)
                    .load(bitmapByte)
                    .centerCrop()
                    .placeholder(R.mipmap.default_round)
                    .transform(new GlideRoundTransform(activity,6))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图
                    .into(imageView);
        }

    }

    public void loadBitmapImg(Activity activity, Bitmap bitmap, ImageView imageView){
        // Loads the bitmap's PNG bytes with no transform; GlideImageLoader sends base64 previews
        // here.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!activity.isDestroyed()  && bitmap!=null){
            bitmap.compress(Bitmap.CompressFormat.PNG, 20, baos);
            byte[] bitmapByte =baos.toByteArray();
            if (activity==null){
                return;
            }
            if (activity==null || activity.isDestroyed()){
                return;
            }
            Glide.with(activity)
                    .load(bitmapByte)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图
                    .into(imageView);
        }

    }

    public void LoadCircleErightImage(Context activity, String url, ImageView imageView) {
        // The circle gets a 2 dp border in the white colour resource, which GlideCircleTransform
        // converts to pixels and adds to its cache id, so bordered and plain circles are cached
        // apart.
        Glide.with(activity)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.driver_default)
                .transform(new GlideCircleTransform(activity, 2,activity.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//原图
                .into(imageView);
    }

    public void displayUri(Activity activity, Uri uri, ImageView mImg) {
        if (activity==null){
            return;
        }
        if (activity==null ){
            return;
        }
        // The Uri is loaded as given, with a rounding radius argument of 4, and no destroyed check
        // is made.
        Glide.with(activity)
                .load(uri)
                .transform( new GlideRoundTransform(activity,4))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mImg);
    }

    public void displayCustomerTopRadius(Activity activity, Integer url, ImageView imageView, int radius) {
        if (!activity.isDestroyed()){
            // The radius goes through CommonUtil.dip2px before it reaches CornerTransform; disk
            // caching is off, so the transform runs on every load.
            CornerTransform transformation = new CornerTransform(activity, CommonUtil.dip2px(activity, radius));
            //只是绘制左上角和右上角圆角
            transformation.setExceptCorner(false, false, true, true);
            Glide.with(activity)
                    .load(url).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform( transformation)
                    .into(imageView);
        }
    }

}
