/*
 * Pairs a display name with a type string. The only constructor sets the name alone, so type stays
 * null until setType is called.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A record type of the data page filter.
 */
public class DataHealthTypeBean {
    private String name;
    private String type;

    public DataHealthTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
