/*
 * One search hit, reduced to an id and a display name.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A hospital or disease found by name.
 */
public class MineHealthSearchHospitalBean {
    private String id;
    private String name;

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
}
