/*
 * Holds five strings, tid, tname, icon, orderNo and exist, through plain getters and setters with
 * no checks; each stays null until set.
 */
package com.brivolix.lhjs.model.entity;

/**
 * The IM team of a doctor. exist tells whether the user is in it.
 */
public class ExpertsAttentionDoctorTeamBean {
    private String tid;
    private String tname;
    private String icon;
    private String orderNo;
    /**
     * A string, not a boolean, so a membership test has to compare its text; an unset value is
     * null.
     */
    private String exist;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }
}
