package com.brivolix.lhjs.util.img;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊: a box blur over the pixels, used for the blurred header behind a doctor's photo.
 */
public class UtilBlurBitmap {

    /**
     * Returns a blurred copy of image; radius is the blur radius in pixels (at least 1).
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, float radius) {
        int r = Math.max(1, Math.round(radius));
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // 横向, then 纵向
        blur(pixels, tmp, w, h, r, 1, w);
        blur(tmp, pixels, h, w, r, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with its r neighbours on each side along one direction: len pixels per
     * line, step apart, lines lineStep apart.
     */
    private static void blur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
