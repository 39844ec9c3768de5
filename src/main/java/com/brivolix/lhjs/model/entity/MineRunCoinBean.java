/*
 * Pairs a phone text with a coin count for one notice line. Unlike most beans here it is built
 * through a constructor, and both fields can still be changed later through the setters.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A line of the scrolling coin notices.
 */
public class MineRunCoinBean {
    private String phone;
    private int coin;

    public MineRunCoinBean(String phone, int coin) {
        this.phone = phone;
        this.coin = coin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
