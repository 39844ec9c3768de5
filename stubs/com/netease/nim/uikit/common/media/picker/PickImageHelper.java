/*
 * Stand-in for the NIM UIKit's PickImageHelper (com.netease.nim.uikit, a source module not served):
 * asks whether to take a photo or choose one from the album, then picks it through
 * PickImageActivity, whose result comes back to the activity under the request code. One image is
 * picked at a time.
 */
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;

public class PickImageHelper {

    public static class PickImageOption {

        public int titleResId;

        public boolean multiSelect = true;

        public int multiSelectMaxCount = 9;

        // 是否裁剪
        public boolean crop = false;

        public int cropOutputImageWidth = 720;

        public int cropOutputImageHeight = 720;

        // 图片存放路径, a temporary file when not set
        public String outputPath;
    }

    public static void pickImage(final Activity activity, final int requestCode, final PickImageOption option) {
        new AlertDialog.Builder(activity)
                .setTitle(option.titleResId)
                .setItems(new String[]{"拍照", "从相册中选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int from = which == 0 ? PickImageActivity.FROM_CAMERA : PickImageActivity.FROM_LOCAL;
                        PickImageActivity.start(activity, requestCode, from, option.outputPath, option.crop,
                                option.cropOutputImageWidth, option.cropOutputImageHeight);
                    }
                })
                .show();
    }
}
