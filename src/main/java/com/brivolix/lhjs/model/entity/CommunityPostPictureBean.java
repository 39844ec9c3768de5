/*
 * Wraps a single picture URL string, given through the only constructor and replaceable by the
 * setter with no checks.
 */
package com.brivolix.lhjs.model.entity;

/**
 * One picture URL of a post.
 */
public class CommunityPostPictureBean {
    private String pictureUrl;

    public CommunityPostPictureBean(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
