package com.brivolix.lhjs.model.entity;

/**
 * One row of the AI chat. type "0" is the assistant, "1" the user; aiQuestionBean is set only
 * when content is the "有结果" marker.
 */
public class AIBean {
    private String type;
    private String content;
    private AIQuestionBean aiQuestionBean;

    public AIBean(String type, String content, AIQuestionBean aiQuestionBean) {
        this.type = type;
        this.content = content;
        this.aiQuestionBean = aiQuestionBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AIQuestionBean getAiQuestionBean() {
        return aiQuestionBean;
    }

    public void setAiQuestionBean(AIQuestionBean aiQuestionBean) {
        this.aiQuestionBean = aiQuestionBean;
    }
}
