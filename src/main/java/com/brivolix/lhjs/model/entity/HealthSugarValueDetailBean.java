/*
 * Carries three display strings for one target (title, sugarMsg and content) with plain accessors;
 * no field is derived from another and none is checked, so each is null until set.
 */
package com.brivolix.lhjs.model.entity;

/**
 * Explanation of one blood sugar target.
 */
public class HealthSugarValueDetailBean {
    private String title;
    private String sugarMsg;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSugarMsg() {
        return sugarMsg;
    }

    public void setSugarMsg(String sugarMsg) {
        this.sugarMsg = sugarMsg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
