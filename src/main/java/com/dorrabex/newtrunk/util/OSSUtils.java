/*
 * Uploads local files one at a time on a new background thread, each as a multipart POST to
 * OSS_HOST + objectKey + file name. initOSS must run first, because uploadFile uses the shared
 * static client it creates. A failure stops the loop at that file, and files already sent stay
 * uploaded. The listener gets exactly one onComplete or onError, always posted to the main thread
 * through mainHandler.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrabex.newtrunk.bean.OssTokenBean;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OSS 文件上传：每个文件以 multipart POST 传到 https://oss.example/ + objectKey + 文件名，
 * 全部成功后在主线程回调 onComplete，任一失败回调 onError。
 */
public class OSSUtils {

    private static final String OSS_HOST = "https://oss.example/";
    /**
     * Tied to the main looper, so posted callbacks can touch views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * 初始化上传客户端
     */
    public static void initOSS(Context context, UploadPictureListener listener) {
        // The client is built only once; later calls keep it.
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * 上传相册选择的图片，文件名取图片名
     */
    public static void upImages(List<ImageItem> imageItems, UploadPictureListener listener, String objectKey) {
        List<File> files = new ArrayList<>();
        for (ImageItem item : imageItems) {
            // Each ImageItem path becomes a File, keeping the selection order.
            files.add(new File(item.path));
        }
        uploadFile(files, listener, objectKey);
    }

    /**
     * 按顺序上传文件，保存名为 objectKey + 本地文件名
     */
    public static void uploadFile(final List<File> files, final UploadPictureListener listener, final String objectKey) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (File file : files) {
                        RequestBody body = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", file.getName(),
                                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                                .build();
                        // objectKey is joined to the name as given, so a key meant as a folder
                        // must end with "/".
                        Request request = new Request.Builder().url(OSS_HOST + objectKey + file.getName()).post(body).build();
                        // try-with-resources closes each response before the next upload.
                        try (Response response = client.newCall(request).execute()) {
                            if (!response.isSuccessful()) {
                                // A non-2xx status becomes an exception, so HTTP errors and
                                // network errors take the same onError path.
                                throw new IOException("HTTP " + response.code());
                            }
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete();
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    public interface UploadPictureListener {
        void onComplete();

        void onError(Throwable throwable);

        void initOSSToken(OssTokenBean ossTokenBean);
    }
}
