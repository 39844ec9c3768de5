/*
 * Stand-in for the NIM UIKit's StorageUtil (com.netease.nim.uikit, a source module not served):
 * paths of files in the UIKit's folders, in the app's external files folder, else its internal one.
 */
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

import java.io.File;

public class StorageUtil {

    public static String getWritePath(String fileName, StorageType type) {
        Context context = NimUIKit.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, type.path);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
