package com.brivolix.lhjs.push;

/**
 * The wrapper Huawei puts around a pass-through message; content is the message itself.
 */
public class XgHuaPushBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
