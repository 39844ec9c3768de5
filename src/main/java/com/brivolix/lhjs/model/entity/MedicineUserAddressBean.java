/*
 * Holds one address with a String id, an int state and four display strings. state is a primitive,
 * so an address whose state was never set reads 0 and counts as not the default.
 */
package com.brivolix.lhjs.model.entity;

/**
 * A delivery address of the user; state 1 marks the default one.
 */
public class MedicineUserAddressBean {
    private String id;
    private int state;
    private String name;
    private String phone;
    /**
     * location and address are two separate strings; nothing here joins them or checks either for
     * empty.
     */
    private String location;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
