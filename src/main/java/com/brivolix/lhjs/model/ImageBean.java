/*
 * Pairs a file path with its Bitmap. Both come in through the constructor and can be replaced
 * later by the setters, with no check on either value.
 */
package com.brivolix.lhjs.model;

import android.graphics.Bitmap;

/**
 * A picked picture waiting for upload. path "0" marks the add-picture tile.
 */
public class ImageBean {
    private String path;
    private Bitmap bitmap;

    public ImageBean(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
