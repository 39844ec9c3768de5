/*
 * Holds a relation's display name and an optional type string; the constructor sets only the name,
 * so type stays null until setType is called.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A relation a family member can have.
 */
public class HealthMemberBean {
    private String name;
    private String type;

    public HealthMemberBean(String name) {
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
