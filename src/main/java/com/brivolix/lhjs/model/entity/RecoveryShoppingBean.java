/*
 * Holds four strings, state, path, backImage and detailPath, each set and read on its own with no
 * checks; all read null until set.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class RecoveryShoppingBean extends BaseBean {

    /**
     * state is text rather than a number or enum, so tests against it go through equals.
     */
    private String state;
    private String path;
    private String backImage;
    private String detailPath;

    public String getDetailPath() {
        return detailPath;
    }

    public void setDetailPath(String detailPath) {
        this.detailPath = detailPath;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getState() {
        return state;
    }

    public String getPath() {
        return path;
    }

    public String getBackImage() {
        return backImage;
    }
}
