/*
 * Stand-in for the NIM UIKit's StorageType (com.netease.nim.uikit, a source module not served): the
 * UIKit's folders, each under the app's files folder.
 */
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP("nim/temp"),
    TYPE_IMAGE("nim/image"),
    TYPE_THUMB_IMAGE("nim/thumb");

    final String path;

    StorageType(String path) {
        this.path = path;
    }
}
