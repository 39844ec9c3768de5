/*
 * Holds an int type, a title and data as raw text. data is not parsed here, so each reader decodes
 * it and must cope with null or malformed text.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A system message. data is a JSON string of MessageSystemDataBean.
 */
public class MessageSystemBean {
    private int type;
    private String title;
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
