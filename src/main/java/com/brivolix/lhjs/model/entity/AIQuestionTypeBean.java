/*
 * Holds one question's text together with a page number, set through the constructor and
 * changeable afterwards; no checking is done, so the text may be null and the page any int.
 */
package com.brivolix.lhjs.model.entity;

public class AIQuestionTypeBean {
    private String questionContent;
    private int pageNum;

    public AIQuestionTypeBean(String questionContent, int pageNum) {
        this.questionContent = questionContent;
        this.pageNum = pageNum;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
