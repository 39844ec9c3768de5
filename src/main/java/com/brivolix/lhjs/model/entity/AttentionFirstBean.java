/*
 * Carries a single firstDepartMent string on top of BaseBean; its getter turns a null value into
 * an empty string, so callers need no null check.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class AttentionFirstBean extends BaseBean {
    private String firstDepartMent;

    public String getFirstDepartMent() {
        return firstDepartMent == null ? "" : firstDepartMent;
    }

    public void setFirstDepartMent(String firstDepartMent) {
        this.firstDepartMent = firstDepartMent;
    }
}
