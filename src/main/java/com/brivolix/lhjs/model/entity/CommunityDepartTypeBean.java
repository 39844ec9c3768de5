/*
 * Pairs a string typeId with a tab name through plain getters and setters; both stay null until
 * set.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A tab (post type) of a community department.
 */
public class CommunityDepartTypeBean {
    private String typeId;
    private String name;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
