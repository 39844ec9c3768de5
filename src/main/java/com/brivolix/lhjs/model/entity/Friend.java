/*
 * Plain mutable friend row whose setters store values unchecked. id and cid are ints that default
 * to 0, and check starts false, so a new Friend is unselected until setCheck(true) is called.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A chat friend. check is the local selection mark.
 */
public class Friend {
    private int id;
    private int cid;
    private String name;
    private String photo;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
