/*
 * Stand-in for the NIM UIKit's AttachmentStore (com.netease.nim.uikit, a source module not served).
 */
package com.netease.nim.uikit.common.util.file;

import java.io.File;

public class AttachmentStore {

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
