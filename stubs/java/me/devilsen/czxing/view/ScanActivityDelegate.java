/* Stand-in for the CZXing scanner library (me.devilsen.czxing.view.ScanActivityDelegate): the shared receiver of scan results, if one was registered. */
package me.devilsen.czxing.view;

public class ScanActivityDelegate {
    private static final ScanActivityDelegate INSTANCE = new ScanActivityDelegate();

    private OnScanDelegate scanDelegate;

    private ScanActivityDelegate() {
    }

    public static ScanActivityDelegate getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing in this stub sets the delegate, so this stays null, while the library lets the
     * caller register one.
     */
    public OnScanDelegate getScanDelegate() {
        return scanDelegate;
    }

    public interface OnScanDelegate {
        void onScanResult(String result);
    }
}
