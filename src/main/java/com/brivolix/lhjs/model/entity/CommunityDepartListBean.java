/*
 * Holds one post for a list row as ten string fields, from ids and title through the author's
 * name, photo and type name to the time and counters. Each field has a plain getter and setter.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A post in a community list. attachment holds the picture URLs, comma-separated; content is
 * URL-encoded.
 */
public class CommunityDepartListBean {
    private String topicId;
    private String title;
    /**
     * Stored as received; nothing in this bean decodes it, so a reader must decode it before
     * display.
     */
    private String content;
    /**
     * One string holds all the pictures and must be split on commas to get single URLs; for
     * example, "a.jpg,b.jpg" gives two. The bean itself never splits it.
     */
    private String attachment;
    private String name;
    private String photo;
    private String typeName;
    /**
     * createTime, viewNo and commentNo are strings here, unlike the long createTime in
     * CommunityInfo, so times and counts need parsing before arithmetic.
     */
    private String createTime;
    private String viewNo;
    private String commentNo;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getViewNo() {
        return viewNo;
    }

    public void setViewNo(String viewNo) {
        this.viewNo = viewNo;
    }

    public String getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(String commentNo) {
        this.commentNo = commentNo;
    }
}
