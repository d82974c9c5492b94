/*
 * Downloads the PDF named by the "url" extra and shows every page as a full-width image stacked in
 * a vertical layout. onCreate starts the download. OkHttp copies the body into one fixed cache
 * file on a background thread. The result is posted back to the UI thread, where showPages renders
 * the file with the platform PdfRenderer, or showError reveals the failure text. The loading
 * dialog opened before the request is closed on both the success and failure paths.
 */
package com.dorrabex.base.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PDF 查看：下载 "url" 指向的文件到缓存目录，逐页渲染成图片显示
 */
public class PDFActivity extends BaseActivity {

    private LinearLayout pageLayout;
    private TextView errorTxt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_layout);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("合同详情");
        pageLayout = findViewById(R.id.pdf_page_layout);
        errorTxt = findViewById(R.id.pdf_error_txt);
        downloadPdf(getIntent().getStringExtra("url"));
    }

    private void downloadPdf(String url) {
        // One fixed file name is used, so each download overwrites the contract saved by the
        // previous one.
        final File file = new File(getCacheDir(), "contract.pdf");
        Request request;
        // Request.Builder.url rejects a missing or malformed url by throwing, so a bad extra shows
        // the error text at once instead of opening a dialog that would never close.
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            showError();
            return;
        }
        LoadingDialog.showDialogForLoading(this, "加载中...", true);
        // OkHttp runs these callbacks on a worker thread, which is why every view change below is
        // posted through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.cancelDialogForLoading();
                        showError();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean saved = false;
                // Try-with-resources closes the response and its body even when copying fails. A
                // non-2xx status skips the copy and leaves saved false.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                            // saved is set only after the whole stream has been written, so a read
                            // error part-way through is reported as a failure rather than
                            // rendering a truncated file.
                            saved = true;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The anonymous Runnable can only capture a final local, hence this copy of saved.
                final boolean ok = saved;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.cancelDialogForLoading();
                        if (ok) {
                            showPages(file);
                        } else {
                            showError();
                        }
                    }
                });
            }
        });
    }

    /**
     * 按屏幕宽度渲染每一页
     */
    private void showPages(File file) {
        // The download can finish after the user has left the screen; rendering into a destroyed
        // activity would do wasted work on dead views.
        if (isDestroyed()) {
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The page is scaled to the screen width, keeping its aspect ratio with
                    // integer division. For example, a 612 by 792 page on a 1080-pixel screen
                    // gives 1080 * 792 / 612 = 1397 pixels of height.
                    int height = width * page.getHeight() / page.getWidth();
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // A new ARGB_8888 bitmap is fully transparent, and PdfRenderer draws only the
                    // page content. Filling it white first gives pages without their own
                    // background a paper look.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pageLayout.addView(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any pages already added are removed, so a failure on a later page leaves only the
            // error text, not a partial document.
            pageLayout.removeAllViews();
            showError();
        }
    }

    private void showError() {
        errorTxt.setText("合同加载失败");
        errorTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // The white bar is used only from API 23, the first level where status-bar icons can be
        // made dark. Older versions get the darker colour so the default light icons stay
        // readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}
