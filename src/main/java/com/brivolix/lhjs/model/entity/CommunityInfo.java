/*
 * Holds one post in full: its title, the author's id, photo, name and city, the content, the
 * creation time, the view and comment counters, a collected flag and the attachment string. All
 * eleven fields are read and written through plain accessors with no checks.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A community post in full. createTime is in epoch milliseconds, isCollected is 1 when the user
 * collected it.
 */
public class CommunityInfo {
    private String title;
    /**
     * An int like Config.uId, so the two can be compared with ==; it is 0 when never set.
     */
    private int userId;
    private String userPhoto;
    private String userName;
    private String cityName;
    private String content;
    /**
     * A long, so millisecond times fit; for example, 1,500,000,000,000 is far past the int limit
     * of 2,147,483,647.
     */
    private long createTime;
    private String viewNo;
    private String commentNo;
    /**
     * An int rather than a boolean, so test it against 1; 0 is also the value an unset field
     * holds.
     */
    private int isCollected;
    private String attachment;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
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

    public int getIsCollected() {
        return isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
