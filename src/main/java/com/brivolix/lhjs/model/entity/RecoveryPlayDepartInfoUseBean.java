/*
 * Pairs an int count with the text value ifUse; because ifUse is a String, any test on it compares
 * strings and must allow for null until it is set.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class RecoveryPlayDepartInfoUseBean extends BaseBean {

    private int      count;
    private String   ifUse;

    public void setCount(int count) {
        this.count = count;
    }

    public void setIfUse(String ifUse) {
        this.ifUse = ifUse;
    }

    public int getCount() {
        return count;
    }

    public String getIfUse() {
        return ifUse;
    }

}
