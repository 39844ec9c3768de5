/*
 * Stand-in for the NIM UIKit's ImageUtil (com.netease.nim.uikit, a source module not served): the
 * scaled copy of a picked image that is sent, and its thumbnail.
 */
package com.netease.nim.uikit.common.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ImageUtil {

    // 发送图片的最长边
    private static final int MAX_SIDE = 1280;

    private static final int THUMB_SIDE = 350;

    /**
     * The image scaled to at most MAX_SIDE on its longer side, as a JPEG named by the MD5 of its
     * bytes in the image folder; null when the file is not an image or cannot be written. The JPEG
     * the callers ask for is the only type made.
     */
    public static File getScaledImageFileWithMD5(File imageFile, String mimeType) {
        Bitmap bitmap = decodeScaled(imageFile.getAbsolutePath(), MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        try {
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes.toByteArray())));
            File file = new File(StorageUtil.getWritePath(md5 + ".jpg", StorageType.TYPE_IMAGE));
            FileOutputStream out = new FileOutputStream(file);
            out.write(bytes.toByteArray());
            out.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the thumbnail of the image, under the same name in the thumbnail folder, and returns
     * its path; null when it cannot be made.
     */
    public static String makeThumbnail(Context context, File imageFile) {
        Bitmap bitmap = decodeScaled(imageFile.getAbsolutePath(), THUMB_SIDE);
        if (bitmap == null) {
            return null;
        }
        String path = StorageUtil.getWritePath(imageFile.getName(), StorageType.TYPE_THUMB_IMAGE);
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decodeScaled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
