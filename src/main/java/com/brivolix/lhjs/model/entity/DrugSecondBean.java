/*
 * Pairs an id with a display value, both strings unlike DrugFirstBean's int id, through plain
 * getters and setters.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A second-level drug category.
 */
public class DrugSecondBean {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
