package com.brivolix.lhjs.model.entity;

/**
 * The name and id card the user followed doctors with; an empty name means none yet.
 */
public class ExpertsAttentionDoctorWayBean {
    private String name;
    private String idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
