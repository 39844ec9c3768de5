package com.brivolix.lhjs.model.entity;

/**
 * A page the mine tab links to, and whether it is open.
 */
public class MineShareBean {
    private String path;
    private String state;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
