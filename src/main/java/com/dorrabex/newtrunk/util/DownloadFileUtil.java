/*
 * Downloads a URL with OkHttp into DCIM/saveDir and then asks the media scanner to index the file,
 * so it shows in the gallery. get() returns one lazily created instance, so all downloads share
 * one client. The request is queued asynchronously, and the listener gets progress, then exactly
 * one of success or failure. All of these calls run on OkHttp's thread.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：保存到相册目录（DCIM/saveDir）并通知媒体库。回调在下载线程中执行。
 */
public class DownloadFileUtil {

    private static DownloadFileUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadFileUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadFileUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     下载地址
     * @param saveDir 相册下的保存目录名
     */
    public void download(Context context, String url, String saveDir, OnDownloadListener listener) {
        // Only the application context is kept in the async callback, so the caller's Activity is
        // not held for the download's lifetime.
        final Context appContext = context.getApplicationContext();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), saveDir);
                String name = Uri.parse(url).getLastPathSegment();
                // The file name is the URL's last path segment, or the current time in millis when
                // there is none; an existing file of that name is overwritten.
                File file = new File(dir, TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, no body, or a directory that cannot be created all fail
                    // without writing anything; the early return still closes the body.
                    if (!response.isSuccessful() || body == null || (!dir.exists() && !dir.mkdirs())) {
                        listener.onDownloadFailed();
                        return;
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // contentLength is -1 when the server sends no length, so no progress
                            // is reported then. Example: 4096 of 8192 bytes gives 50.
                            if (total > 0) {
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    }
                } catch (IOException e) {
                    // Removes the partial file so a broken download does not stay in the gallery
                    // folder.
                    file.delete();
                    listener.onDownloadFailed();
                    return;
                }
                // Scanning runs only after the streams have closed, so the scanner sees the
                // complete file.
                MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()}, null, null);
                listener.onDownloadSuccess();
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度（0-100）
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
