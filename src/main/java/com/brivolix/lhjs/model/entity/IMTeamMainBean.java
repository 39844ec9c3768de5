/*
 * Holds a single string, consequence, which stays null until setConsequence is called; there is no
 * other state.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class IMTeamMainBean extends BaseBean{

    private String consequence;

    public String getConsequence() {
        return consequence;
    }

    public void setConsequence(String consequence) {
        this.consequence = consequence;
    }
}
