/*
 * Describes one news item plus a list of thumbnail images, each a ThumbnailsEntity with width,
 * height, url and note. All members are direct field setters and getters with no checks. The outer
 * bean and each thumbnail are filled separately, and the list links them. Strings and Objects
 * start null, and imgType starts at 0.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

public class NewsInfo {


    private String producer;
    private String recId;
    private String algInfo;
    private String infoId;
    private String infoType;
    private String title;
    private String summary;
    private String source;
    private String category;
    /**
     * sourceLink, largeImgs, deliverId and mark are typed Object, so their getters promise no
     * type; callers must check with instanceof before casting, and any of them may be null.
     */
    private Object sourceLink;
    /**
     * imgType is an int read back as stored; nothing in this class ties its value to how many
     * entries thumbnails holds.
     */
    private int imgType;
    private Object largeImgs;
    private Object deliverId;
    /**
     * Both publish times are kept as text and never parsed here, so any date arithmetic requires
     * the caller to parse them.
     */
    private String publishTime;
    private String originalPublishTime;
    private String channelTag;
    private Object mark;
    private String h5Url;
    /**
     * thumbnails stays null until setThumbnails runs, so a caller iterating it must guard against
     * null as well as an empty list.
     */
    private List<ThumbnailsEntity> thumbnails;

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setAlgInfo(String algInfo) {
        this.algInfo = algInfo;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSourceLink(Object sourceLink) {
        this.sourceLink = sourceLink;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public void setLargeImgs(Object largeImgs) {
        this.largeImgs = largeImgs;
    }

    public void setDeliverId(Object deliverId) {
        this.deliverId = deliverId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setOriginalPublishTime(String originalPublishTime) {
        this.originalPublishTime = originalPublishTime;
    }

    public void setChannelTag(String channelTag) {
        this.channelTag = channelTag;
    }

    public void setMark(Object mark) {
        this.mark = mark;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * Keeps the list reference itself, so adding to or clearing the caller's list afterwards
     * changes this bean's thumbnails too.
     */
    public void setThumbnails(List<ThumbnailsEntity> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getProducer() {
        return producer;
    }

    public String getRecId() {
        return recId;
    }

    public String getAlgInfo() {
        return algInfo;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getSource() {
        return source;
    }

    public String getCategory() {
        return category;
    }

    public Object getSourceLink() {
        return sourceLink;
    }

    public int getImgType() {
        return imgType;
    }

    public Object getLargeImgs() {
        return largeImgs;
    }

    public Object getDeliverId() {
        return deliverId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getOriginalPublishTime() {
        return originalPublishTime;
    }

    public String getChannelTag() {
        return channelTag;
    }

    public Object getMark() {
        return mark;
    }

    public String getH5Url() {
        return h5Url;
    }

    /**
     * Returns the stored list, not a copy, so edits through the returned reference change the
     * bean.
     */
    public List<ThumbnailsEntity> getThumbnails() {
        return thumbnails;
    }

    /**
     * Static nested, so a thumbnail can be created without any NewsInfo instance and holds no
     * reference to one.
     */
    public static class ThumbnailsEntity {

        /**
         * width and height are ints with no bound check, so 0 or negative values are stored as
         * given; note is an untyped Object.
         */
        private int width;
        private int height;
        private String url;
        private Object note;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public Object getNote() {
            return note;
        }
    }
}
