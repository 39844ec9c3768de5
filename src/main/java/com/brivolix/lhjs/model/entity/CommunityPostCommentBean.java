/*
 * Models one comment with its author, optional addressee, text, time, city and photo, plus a list
 * of nested ListEntity entries. The nested entries use parallel field names with a c prefix. Every
 * member is a field with a setter and getter and no logic, so ids default to 0 and strings and the
 * list to null until set.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

public class CommunityPostCommentBean {

    private int commentId;
    private int fromUserId;
    private String fromUserName;
    private String content;
    private String fromTime;
    /**
     * Nothing here checks that toUserId and toUserName agree with each other or differ from the
     * from-user values.
     */
    private int toUserId;
    private String toUserName;
    private String cityName;
    private String photo;
    /**
     * Null until setList is called, so readers must handle both null and an empty list; the setter
     * stores the caller's list reference as is.
     */
    private List<ListEntity> list;

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getContent() {
        return content;
    }

    public String getFromTime() {
        return fromTime;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPhoto() {
        return photo;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Static nested entry type holding the same kinds of fields as the outer class under
     * c-prefixed names, except commentId, which keeps its plain name.
     */
    public static class ListEntity {
        /**
         * Independent of the outer class's commentId; nothing here links an entry's value to its
         * parent's.
         */
        private int commentId;
        private int cfromUserId;
        private String cfromUserName;
        private String ccontent;
        private String cfromTime;
        /**
         * ctoUserId is 0 by default, which cannot be told apart from an explicitly set 0.
         */
        private int ctoUserId;
        private String ctoUserName;

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCfromUserId(int cfromUserId) {
            this.cfromUserId = cfromUserId;
        }

        public void setCfromUserName(String cfromUserName) {
            this.cfromUserName = cfromUserName;
        }

        public void setCcontent(String ccontent) {
            this.ccontent = ccontent;
        }

        public void setCfromTime(String cfromTime) {
            this.cfromTime = cfromTime;
        }

        public void setCtoUserId(int ctoUserId) {
            this.ctoUserId = ctoUserId;
        }

        public void setCtoUserName(String ctoUserName) {
            this.ctoUserName = ctoUserName;
        }

        public int getCfromUserId() {
            return cfromUserId;
        }

        public String getCfromUserName() {
            return cfromUserName;
        }

        public String getCcontent() {
            return ccontent;
        }

        public String getCfromTime() {
            return cfromTime;
        }

        public int getCtoUserId() {
            return ctoUserId;
        }

        public String getCtoUserName() {
            return ctoUserName;
        }
    }
}
