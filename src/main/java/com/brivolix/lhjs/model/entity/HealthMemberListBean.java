/*
 * Holds one member row as six String fields with getter and setter pairs and no logic, each null
 * until its setter runs. Nothing derives typeName from type, so each must be set on its own to
 * keep the two consistent.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A family member with a health record; id is the record's noteId.
 */
public class HealthMemberListBean {
    private String id;
    private String name;
    private String sex;
    /**
     * Age is kept as text, so a numeric comparison or sort needs parsing by the caller; an empty
     * or non-numeric value is stored as is.
     */
    private String age;
    private String type;
    private String typeName;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
