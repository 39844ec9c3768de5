package com.brivolix.lhjs.model.entity;

import java.io.Serializable;

/**
 * A followed disease. Serializable because LoginBean, which holds a list of them, is kept in the
 * saved instance state.
 */
public class DiseaseListEntity implements Serializable {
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
