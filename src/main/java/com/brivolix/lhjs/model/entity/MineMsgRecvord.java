/*
 * Holds the three text fields of a comment notice: the post's id, who commented and a time label.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A comment notice on one of the user's posts.
 */
public class MineMsgRecvord {
    private String topicId;
    private String fromUserName;
    /**
     * Already-worded time text for display, not a parsed time to compute with.
     */
    private String timeDesc;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
