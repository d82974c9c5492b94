/*
 * Stand-in for the CZXing scanner library (me.devilsen.czxing.view.ScanView): a plain view holding
 * the scan frame; there is no camera. The code "in front of the camera" is the text of the system
 * property czxing.scan.text, set by a run. While the camera is open and scanning, the view reads
 * it on the main thread and, when it is set, delivers it once through
 * ScanListener.onScanSuccess(text); scanning then pauses until startScan or restartScan. While
 * the property is unset it keeps looking (every 500 ms).
 */
package me.devilsen.czxing.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScanView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBox;
    private ScanListener listener;
    private boolean cameraOpen;
    private boolean scanning;
    private boolean cardShown = true;

    private final Runnable decode = new Runnable() {
        @Override
        public void run() {
            if (!cameraOpen || !scanning) {
                return;
            }
            String text = System.getProperty("czxing.scan.text");
            if (text == null) {
                handler.postDelayed(this, 500);
                return;
            }
            scanning = false;
            if (listener != null) {
                listener.onScanSuccess(text);
            }
        }
    };

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScanListener(ScanListener listener) {
        this.listener = listener;
    }

    public ScanBoxView getScanBox() {
        return scanBox;
    }

    /** Hides the "my code" card so only the scan frame shows. */
    public void hideCard() {
        cardShown = false;
    }

    /**
     * Only sets the flag; no camera is opened, and nothing is scanned until startScan is called.
     */
    public void openCamera() {
        cameraOpen = true;
    }

    public void closeCamera() {
        cameraOpen = false;
        handler.removeCallbacks(decode);
    }

    public void startScan() {
        scanning = true;
        handler.removeCallbacks(decode);
        handler.post(decode);
    }

    public void restartScan() {
        startScan();
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(decode);
    }

    public void onDestroy() {
        closeCamera();
        listener = null;
    }
}
