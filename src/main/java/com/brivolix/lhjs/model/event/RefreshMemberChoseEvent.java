/*
 * Carries six text fields about the chosen member, all set in the constructor and read through
 * getters only.
 */
package com.brivolix.lhjs.model.event;

/**
 * The family member picked for a measurement or a consultation.
 */
public class RefreshMemberChoseEvent {
    private String noteId;
    private String name;
    private String sex;
    /**
     * Age is text here, unlike the int age in MineHealthBean.InfoEntity, so convert it before
     * comparing.
     */
    private String age;
    private String relation;
    private String relationName;

    /**
     * All six parameters are Strings in a fixed order, so swapping two, such as relation and
     * relationName, still compiles; keep the order noteId, name, sex, age, relation, relationName.
     */
    public RefreshMemberChoseEvent(String noteId, String name, String sex, String age, String relation, String relationName) {
        this.noteId = noteId;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.relation = relation;
        this.relationName = relationName;
    }

    public String getNoteId() {
        return noteId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getRelation() {
        return relation;
    }

    public String getRelationName() {
        return relationName;
    }
}
