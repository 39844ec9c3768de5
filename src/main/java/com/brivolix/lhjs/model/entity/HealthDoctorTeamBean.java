/*
 * Holds a team's id, name and order number as three strings with unchecked getters and setters.
 * orderNo is stored beside the team fields, and nothing here checks any link between them. Any
 * field left unset is null.
 */
package com.brivolix.lhjs.model.entity;

/**
 * An IM team the user can send a measurement to.
 */
public class HealthDoctorTeamBean {
    private String teamId;
    private String teamNm;
    private String orderNo;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamNm() {
        return teamNm;
    }

    public void setTeamNm(String teamNm) {
        this.teamNm = teamNm;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
