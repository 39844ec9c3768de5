/*
 * Holds one department entry as an icon, an index value, an enable flag, a name and an int id,
 * each stored and returned unchanged by its accessors.
 */
package com.brivolix.lhjs.model.entity;

import com.brivolix.lhjs.model.base.BaseBean;

public class ExpertsHotDepartmentBean extends BaseBean {


    private String icon;
    /**
     * Both yhIndex and enable are Strings, so any ordering on yhIndex compares text, where "10"
     * sorts before "9".
     */
    private String yhIndex;

    private String enable;
    private String name;
    private int id;


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setYhIndex(String yhIndex) {
        this.yhIndex = yhIndex;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYhIndex() {
        return yhIndex;
    }

    public String getEnable() {
        return enable;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
