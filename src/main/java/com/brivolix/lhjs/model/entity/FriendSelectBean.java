/*
 * Builds a picked friend in one step through the four-argument constructor, which copies each
 * argument straight into its field; the setters can later replace any of them. Nothing is checked,
 * so a null name or pictureUrl passes through unchanged. There is no no-argument constructor, so
 * every instance must be given all four values.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A friend picked for a video call.
 */
public class FriendSelectBean {
    private int id;
    private int cid;
    private String name;
    private String pictureUrl;

    public FriendSelectBean(int id, int cid, String name, String pictureUrl) {
        this.id = id;
        this.cid = cid;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
