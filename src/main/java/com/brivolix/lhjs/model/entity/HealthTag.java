/*
 * Carries two title strings, firstTitle and sercordTitle, on a class that extends BaseBean; both
 * read null until their setters are called.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class HealthTag extends BaseBean{
    private String firstTitle ;
    private String sercordTitle;

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public String getSercordTitle() {
        return sercordTitle;
    }

    public void setSercordTitle(String sercordTitle) {
        this.sercordTitle = sercordTitle;
    }
}
