/*
 * Adds one secodnDepartMent string to BaseBean; the getter returns an empty string instead of
 * null, so a never-set value reads as empty.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class AttentionSecondBean extends BaseBean {

    private String secodnDepartMent;

    public String getSecodnDepartMent() {
        return secodnDepartMent == null ? "" : secodnDepartMent;
    }

    public void setSecodnDepartMent(String secodnDepartMent) {
        this.secodnDepartMent = secodnDepartMent;
    }
}
