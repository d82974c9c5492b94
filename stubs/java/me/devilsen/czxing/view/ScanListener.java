/* Stand-in for the CZXing scanner library (me.devilsen.czxing.view.ScanListener). */
package me.devilsen.czxing.view;

public interface ScanListener {
    void onScanSuccess(String result);

    void onOpenCameraError();
}
