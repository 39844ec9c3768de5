/*
 * Holds one goods item as five strings (id, name, picture URL, integral and disPrice), each with a
 * plain getter and setter and no checks.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A goods item of the coin mall shown on the account screen.
 */
public class AccountShoppingBean {
    private String id;
    private String name;
    private String picUrl;
    /**
     * These are kept as strings, so integral and disPrice must be parsed before any arithmetic;
     * unset values are null.
     */
    private String integral;
    private String disPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }
}
