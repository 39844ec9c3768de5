package com.brivolix.lhjs.model.entity;

/**
 * The patient info kept for the consultation form. type "0" is the user, "1" a relative; age 0
 * means not given.
 */
public class ExpertsWriteUserInfoBean {
    private String id;
    private String type;
    private String name;
    private int age;
    private String sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
