/*
 * Groups search hits into four lists by kind: labels, videos, audio items and posts. VideoBean and
 * AudioBean add no members to HomeDoctorBean, so both carry exactly its fields and differ only in
 * which list holds them. Each getter returns the stored list, which is null until set.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * What a search found, by kind. The audio and video hits are resources like HomeDoctorBean.
 */
public class SearchBean {
    private List<LabelBean> label;
    private List<VideoBean> video;
    private List<AudioBean> audio;
    private List<TopicBean> topic;

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public List<AudioBean> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioBean> audio) {
        this.audio = audio;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    /**
     * A label hit: a name, a resource address and a type, all as text.
     */
    public static class LabelBean {
        private String name;
        private String resourceUrl;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class VideoBean extends HomeDoctorBean {
    }

    public static class AudioBean extends HomeDoctorBean {
    }

    /**
     * A post hit, reduced to its id and title.
     */
    public static class TopicBean {
        private String topicId;
        private String title;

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
    }
}
