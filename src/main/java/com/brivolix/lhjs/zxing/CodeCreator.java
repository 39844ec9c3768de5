/*
 * Renders text as black-and-white bitmaps with zxing. Each public method encodes into a BitMatrix,
 * turns it into pixels through toBitmap, and then may draw more on a Canvas. A WriterException
 * from encoding reaches the caller unchanged.
 */
package com.brivolix.lhjs.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码和条形码 with zxing.
 */
public class CodeCreator {

    /**
     * 生成二维码 of width x height pixels; a logo, if given, is drawn in the middle at a fifth of
     * the width.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded. A margin of 1 keeps the quiet zone
        // to one module.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints));
        if (logo != null) {
            Canvas canvas = new Canvas(bitmap);
            // The logo square is sized from the width on both sides, so it stays square. For
            // 500x500 it is 100 pixels, placed at left 200 and top 200.
            int size = width / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            // A null source rect scales the whole logo into the square.
            canvas.drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    /**
     * 生成条形码 (Code 128) of width x height pixels; displayCode writes the content beneath the
     * bars.
     */
    public static Bitmap createBarcode(String content, int width, int height, boolean displayCode) throws WriterException {
        // For a height of 250 the text band is 50 pixels and the bars get 200.
        int textHeight = displayCode ? height / 5 : 0;
        Bitmap barcode = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height - textHeight));
        if (!displayCode) {
            return barcode;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(barcode, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The text takes 80% of the band: 40 pixels in the 50-pixel example.
        paint.setTextSize(textHeight * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Center alignment puts the text in the middle of the width. The baseline sits 10 pixels
        // above the bottom when the band is 50.
        canvas.drawText(content, width / 2f, height - textHeight * 0.2f, paint);
        return bitmap;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: each set module becomes black and each clear one white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The bitmap takes the matrix's own size, which zxing may make larger than the size
        // requested.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
