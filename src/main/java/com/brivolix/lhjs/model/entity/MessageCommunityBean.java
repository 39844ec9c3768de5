/*
 * Holds one community message as a mutable bag of values. Each setter stores its argument straight
 * into a private field, and each getter returns that field as is, with no checks, conversion or
 * copying. Int fields read as 0 and reference fields read as null until they are set. No method
 * calls another, so setters and getters can run in any order and in any subset.
 */
package com.brivolix.lhjs.model.entity;

/**
 * @Describe 社区消息
 */
public class MessageCommunityBean {


    /**
     * Neither equals nor hashCode is overridden, so two beans holding identical values are still
     * unequal and count as separate keys in a HashMap or HashSet.
     */
    private String attachment;
    private String chiefPhysician;
    /**
     * classic, like the other int fields, cannot be null, so callers of getClassic see no
     * difference between an unset value and an explicit 0.
     */
    private int classic;
    private String collectionTime;
    private int commentNo;
    private String content;
    private int contentType;
    private String createTime;
    private String departName;
    private String hospName;
    private String name;
    private String namePhysician;
    private String photo;
    /**
     * time is the only Object field here, while createTime and collectionTime are Strings; getTime
     * gives no static type, so callers must test with instanceof before casting.
     */
    private Object time;
    private String title;
    /**
     * Ids mix types: topicId and userId are int, while typeId below is a String, so matching
     * typeId needs equals where the others use ==.
     */
    private int topicId;
    private String type;
    private String typeId;
    private String typeName;
    private int userId;
    private String videoMd5;
    /**
     * As an int, videoSize tops out at 2147483647; a larger long value would have to be narrowed
     * before setVideoSize accepts it.
     */
    private int videoSize;
    private String videoUrl;
    private int viewNo;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }

    public void setViewNo(int viewNo) {
        this.viewNo = viewNo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setClassic(int classic) {
        this.classic = classic;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setChiefPhysician(String chiefPhysician) {
        this.chiefPhysician = chiefPhysician;
    }

    public void setNamePhysician(String namePhysician) {
        this.namePhysician = namePhysician;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accepts any object or null and keeps the reference, so later changes to a mutable argument
     * show through getTime.
     */
    public void setTime(Object time) {
        this.time = time;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public int getViewNo() {
        return viewNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getClassic() {
        return classic;
    }

    public int getContentType() {
        return contentType;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public String getChiefPhysician() {
        return chiefPhysician;
    }

    public String getNamePhysician() {
        return namePhysician;
    }

    public String getHospName() {
        return hospName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getTime() {
        return time;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public String getType() {
        return type;
    }
}
