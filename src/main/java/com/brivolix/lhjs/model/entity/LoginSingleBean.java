package com.brivolix.lhjs.model.entity;

/**
 * The login check: state 0 means the login token is still valid.
 */
public class LoginSingleBean {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
