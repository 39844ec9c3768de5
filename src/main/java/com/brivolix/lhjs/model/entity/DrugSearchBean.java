/*
 * Extends BaseBean with a commonName and an int num, each stored and returned unchanged by its
 * setter and getter; num reads 0 until set.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class DrugSearchBean extends BaseBean {

    private String commonName;
    private int num;

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCommonName() {
        return commonName;
    }

    public int getNum() {
        return num;
    }
}
