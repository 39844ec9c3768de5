/*
 * Serializable holder of an id, a name and a department, with public fields that callers may read
 * or write directly as well as through the accessors. The hospital-named accessors read and write
 * the same id and name fields, and imgVisible starts false.
 */
package com.brivolix.lhjs.model.entity;

import java.io.Serializable;

public class AttentionMode implements Serializable {
    public String id;
    public String name;
    public String DepartMent;
    public boolean imgVisible = false;

    /**
     * Leaves DepartMent null; use the three-argument constructor or setDepartMent to fill it.
     */
    public AttentionMode(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public AttentionMode(String name, String id, String departMent) {
        this.name = name;
        this.id = id;
        DepartMent = departMent;
    }

    public String getName() {
        return name;
    }

    public String getDepartMent() {
        return DepartMent;
    }

    public void setDepartMent(String departMent) {
        DepartMent = departMent;
    }

    public void setHospitalName(String name) {
        this.name = name;
    }

    public String getHospitalId() {
        return id;
    }

    public void setHospitalId(String id) {
        this.id = id;
    }
}
