/*
 * Holds three strings, id, name and secodnDepartMent, through plain getters and setters with no
 * checks; all three stay null until set.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A disease found by name, with its second-level department.
 */
public class AttentionSearchDiseaseBean {
    private String id;
    private String name;
    /**
     * Spelled as it stands in the accessors getSecodnDepartMent and setSecodnDepartMent.
     */
    private String secodnDepartMent;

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

    public String getSecodnDepartMent() {
        return secodnDepartMent;
    }

    public void setSecodnDepartMent(String secodnDepartMent) {
        this.secodnDepartMent = secodnDepartMent;
    }
}
