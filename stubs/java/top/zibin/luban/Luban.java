/* Stand-in for Luban (top.zibin.luban, 1.1.x API): launch() compresses the loaded image (file, path or content Uri)
   with BitmapFactory and Bitmap.compress into a JPEG in the target directory, scaling it down so its longer side is
   at most 1280 px, and reports onStart, then onSuccess(file) or onError. Images the filter refuses, and images of
   ignoreBy KB or less, are passed through unchanged (a content Uri's bytes are copied into the target directory). */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context mContext;
    private File mFile;
    private Uri mUri;
    private int mIgnoreKb = 100;
    private String mTargetDir;
    private CompressionPredicate mFilter;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * Each load call replaces the single source kept here, while Luban queues every loaded item
     * and compresses each in turn.
     */
    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban load(String path) {
        mFile = new File(path);
        return this;
    }

    public Luban load(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            mFile = new File(uri.getPath());
        } else {
            mUri = uri;
        }
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        mIgnoreKb = sizeKb;
        return this;
    }

    /** A folder under "/sdcard/" lies in the platform's external storage, as on a phone. */
    public Luban setTargetDir(String dir) {
        mTargetDir = dir != null && dir.startsWith("/sdcard/")
                ? Environment.getExternalStorageDirectory() + dir.substring("/sdcard".length()) : dir;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        mFilter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Compression and all three callbacks run on the calling thread, unlike Luban, which
     * compresses on a background executor and reports to the listener through the main looper.
     */
    public void launch() {
        mListener.onStart();
        try {
            mListener.onSuccess(compress());
        } catch (IOException | RuntimeException e) {
            mListener.onError(e);
        }
    }

    private File compress() throws IOException {
        String path = mFile != null ? mFile.getAbsolutePath() : mUri.getPath();
        byte[] bytes;
        try (InputStream in = mFile != null ? new FileInputStream(mFile) : mContext.getContentResolver().openInputStream(mUri)) {
            if (in == null) {
                throw new IOException("cannot open " + path);
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        }
        File dir = new File(mTargetDir != null ? mTargetDir : new File(mContext.getCacheDir(), "luban_disk_cache").getPath());
        dir.mkdirs();
        boolean compressible = mFilter == null || mFilter.apply(path);
        if (!compressible || bytes.length <= mIgnoreKb * 1024L) {
            if (mFile != null) {
                return mFile;
            }
            File copy = File.createTempFile("luban", ".jpg", dir);
            try (OutputStream out = new FileOutputStream(copy)) {
                out.write(bytes);
            }
            return copy;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        File out = File.createTempFile("luban", ".jpg", dir);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
