/*
 * Holds the service page url, an int orderChannel and a discount kept as text. The discount is not
 * parsed, so a caller doing arithmetic must convert it and handle null.
 */
package com.brivolix.lhjs.model.entity;

/**
 * The service page of an IM team and its discount.
 */
public class IMTeamServiceDetailBean {
    private String url;
    private int orderChannel;
    private String discount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
