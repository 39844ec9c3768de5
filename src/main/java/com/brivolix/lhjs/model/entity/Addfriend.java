/*
 * Holds a found user's numeric id, account string and photo string through plain getters and
 * setters; id stays 0 and the strings stay null until set.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A user found when adding a chat friend.
 */
public class Addfriend {
    private int id;
    private String account;
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
