/*
 * Stand-in for the NIM UIKit's SendImageHelper (com.netease.nim.uikit, a source module not served):
 * hands the image to send, from the camera preview or from the album, to the callback.
 */
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.common.util.media.ImageUtil;

import java.io.File;

public class SendImageHelper {

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    /**
     * The scaled copy the preview showed.
     */
    public static void sendImageAfterPreviewPhotoActivityResult(Intent data, Callback callback) {
        String path = data.getStringExtra("ImageFilePath");
        if (!TextUtils.isEmpty(path)) {
            callback.sendImage(new File(path), false);
        }
    }

    /**
     * A scaled copy of the image chosen from the album, with its thumbnail.
     */
    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        String path = data.getStringExtra("file_path");
        File scaled = TextUtils.isEmpty(path) ? null : ImageUtil.getScaledImageFileWithMD5(new File(path), "image/jpeg");
        if (scaled == null) {
            Toast.makeText(context, "获取图片出错", Toast.LENGTH_LONG).show();
            return;
        }
        ImageUtil.makeThumbnail(context, scaled);
        callback.sendImage(scaled, false);
    }
}
