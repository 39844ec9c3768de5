/*
 * Pairs a numeric id with a display value through plain accessors; id stays 0 and value null until
 * set.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A first-level drug category.
 */
public class DrugFirstBean {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
