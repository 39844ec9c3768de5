/*
 * Carries one page of candidate questions: the paging numbers pageNum, pageSize and totalPage, a
 * type string, the list of ContentEntity rows, and the question text. The constructor fills all
 * six fields at once, and each can later be replaced through its setter. ContentEntity pairs an id
 * with a title.
 */
package com.brivolix.lhjs.model.entity;

import java.util.List;

/**
 * Candidate questions found for a typed question, one page of them. questionContent is the
 * asked text, copied in locally; the rest comes from the server.
 */
public class AIQuestionBean {
    private String questionContent;
    private String type;
    private int pageNum;
    private int pageSize;
    private int totalPage;
    /**
     * The constructor and the setter keep the given list object itself, not a copy, so later
     * changes the caller makes to that list show up here too; it can also be null.
     */
    private List<ContentEntity> content;

    public AIQuestionBean(String questionContent, String type, int pageNum, int pageSize, int totalPage, List<ContentEntity> content) {
        this.questionContent = questionContent;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.totalPage = totalPage;
        this.content = content;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ContentEntity> getContent() {
        return content;
    }

    public void setContent(List<ContentEntity> content) {
        this.content = content;
    }

    /**
     * Static nested, so rows can be created without an AIQuestionBean; id stays 0 and title null
     * until set.
     */
    public static class ContentEntity {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
