/*
 * Describes one news channel by id, name, tag, order and three int codes for banner, channel and
 * content type. Each field has a plain setter and getter, and no method depends on another.
 */
package com.brivolix.lhjs.model.entity;

public class NewsTitle {


    private String channelId;
    /**
     * bannerType is declared apart from the other channel fields but is accessed the same way, and
     * it reads 0 until set.
     */
    private int bannerType;

    private String channelName;
    /**
     * channelOrder is an int stored as given; the class defines neither Comparable nor equals, so
     * ordering channels by it needs an explicit comparator.
     */
    private int channelOrder;
    private String channelTag;
    private int channelType;
    private int contentType;

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelOrder(int channelOrder) {
        this.channelOrder = channelOrder;
    }

    public void setChannelTag(String channelTag) {
        this.channelTag = channelTag;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChannelOrder() {
        return channelOrder;
    }

    public String getChannelTag() {
        return channelTag;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getContentType() {
        return contentType;
    }


    public static class DataEntity {
    }
}
