/*
 * Holds only a long loginToken, which reads 0 until setLoginToken is called.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class LoginTokenBean extends BaseBean {
    private long loginToken;

    public void setLoginToken(long loginToken) {
        this.loginToken = loginToken;
    }

    public long getLoginToken() {
        return loginToken;
    }
}
