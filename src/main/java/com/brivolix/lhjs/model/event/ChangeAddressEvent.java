package com.brivolix.lhjs.model.event;

/**
 * A delivery address picked on the mall page, as the JSON of MedicineUserAddressBean.
 */
public class ChangeAddressEvent {
    private String address;

    public ChangeAddressEvent(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
