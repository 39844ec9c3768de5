/*
 * Models a custom attachment in two levels: the outer object keeps a type string and a DataBean,
 * and DataBean keeps thirteen string fields. No field is tied to a particular type here, so any
 * field that was never set stays null. Every field has a plain getter and setter.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A custom chat attachment as stored in the chat history: {"type":..,"data":{..}}. data holds
 * the union of the keys the link, video, blood-sugar and drug attachments write.
 */
public class AttachmentDataBean {
    /**
     * This is a string here, while AttachmentTypeBean reads the same key as an int.
     */
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String articleType;
        /**
         * bloodType and bloodValue are strings too, so a numeric reading must be parsed before it
         * is compared.
         */
        private String bloodType;
        private String bloodValue;
        private String factory;
        private String format;
        /**
         * This id is a string, while some other beans use int ids, so compare it by its string
         * value.
         */
        private String id;
        private String name;
        private String target;
        /**
         * Kept as a string, unlike the long createTime of CommunityInfo, so any date math needs
         * parsing first.
         */
        private String time;
        private String title;
        /**
         * url, video and videoImg are plain strings; nothing here checks that they hold valid
         * addresses.
         */
        private String url;
        private String video;
        private String videoImg;

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public String getBloodType() {
            return bloodType;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public String getBloodValue() {
            return bloodValue;
        }

        public void setBloodValue(String bloodValue) {
            this.bloodValue = bloodValue;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }
    }
}
