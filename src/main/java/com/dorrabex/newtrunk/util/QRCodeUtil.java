/*
 * Generates a black-and-white QR code bitmap at the requested size and sets it on an ImageView,
 * with an optional logo in the centre. Invalid input or a failed encoding returns silently, and
 * the ImageView is left unchanged.
 */
package com.dorrabex.newtrunk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtil {

    /**
     * 生成二维码并显示到imageView
     *
     * @param content 二维码内容
     * @param logo    二维码中间的图标，可为null
     */
    public static void createQRImage(String content, int width, int height, Bitmap logo, ImageView imageView) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0 || imageView == null) {
            return;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H error correction lets the code still scan while the centre logo covers part of
        // it.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 module keeps the quiet zone small, so the code fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the matrix to width x height, so every pixel below maps to a
            // matrix cell.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return;
        }
        // One int per pixel in row order, the layout setPixels expects with stride width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // 图标占二维码的1/5，居中绘制
            int w = width / 5;
            int h = height / 5;
            // Example: a 500x500 code gives a 100x100 logo in the rect 200..300 on both axes; the
            // logo is scaled to fit that rect.
            new Canvas(bitmap).drawBitmap(logo, null,
                    new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
        }
        imageView.setImageBitmap(bitmap);
    }
}
