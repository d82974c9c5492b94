/* Stand-in for the CZXing scanner library (me.devilsen.czxing.ScannerManager): only the scan screen's colour options. */
package me.devilsen.czxing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only the scan screen's corner, border and scan-line colours; a ScanOption writes them to a
 * Parcel and its CREATOR reads them back in that same order.
 */
public class ScannerManager {
    private ScannerManager() {
    }

    public static class ScanOption implements Parcelable {
        private final int cornerColor;
        private final int borderColor;
        private final List<Integer> scanLineColors;

        ScanOption(int cornerColor, int borderColor, List<Integer> scanLineColors) {
            this.cornerColor = cornerColor;
            this.borderColor = borderColor;
            this.scanLineColors = scanLineColors;
        }

        public int getCornerColor() {
            return cornerColor;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public List<Integer> getScanLineColors() {
            return scanLineColors;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cornerColor);
            dest.writeInt(borderColor);
            dest.writeList(scanLineColors);
        }

        public static final Creator<ScanOption> CREATOR = new Creator<ScanOption>() {
            @Override
            public ScanOption createFromParcel(Parcel in) {
                int corner = in.readInt();
                int border = in.readInt();
                List<Integer> lines = new ArrayList<>();
                in.readList(lines, Integer.class.getClassLoader());
                return new ScanOption(corner, border, lines);
            }

            @Override
            public ScanOption[] newArray(int size) {
                return new ScanOption[size];
            }
        };
    }
}
